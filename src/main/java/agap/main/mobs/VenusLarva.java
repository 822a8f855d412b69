/*
 * Declares an empty VenusLarva class in agap.main.mobs with no fields or methods.
 */
package agap.main.mobs;

public class VenusLarva {
}
