/*
 * An empty server-side REI plugin that adds nothing beyond the interface defaults.
 */
package agap.main.Villagers;

import me.shedaniel.rei.api.common.plugins.REIServerPlugin;

public class REIPlugin implements REIServerPlugin {
}
