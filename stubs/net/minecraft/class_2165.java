// Stand-in for Minecraft 1.19.2 server.command.CommandOutput (not served here).
package net.minecraft;

/**
 * Declares no methods, unlike Minecraft's, which sends messages and reports feedback flags.
 */
public interface class_2165 {
}
