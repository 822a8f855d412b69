// Stand-in for REI's plugin start-up (not served here): runs the plugins' registrations.
package me.shedaniel.rei.impl;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.screen.ScreenRegistry;

/** Called by the stand-in loader with the rei_server and rei_client entrypoint objects. */
public final class PluginHost {
    private PluginHost() {
    }

    /** Categories of every client plugin first, then their displays, then their screens. */
    public static void registerPlugins(Iterable<?> plugins) {
        for (Object plugin : plugins)
            if (plugin instanceof REIClientPlugin client)
                client.registerCategories(CategoryRegistry.getInstance());
        for (Object plugin : plugins)
            if (plugin instanceof REIClientPlugin client)
                client.registerDisplays(DisplayRegistry.getInstance());
        for (Object plugin : plugins)
            if (plugin instanceof REIClientPlugin client)
                client.registerScreens(ScreenRegistry.getInstance());
    }
}
