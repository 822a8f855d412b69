// Stand-in for REI's REIServerPlugin (not served here).
package me.shedaniel.rei.api.common.plugins;

/** A plugin of the server side; the stand-in gives it nothing to register. */
public interface REIServerPlugin {
}
