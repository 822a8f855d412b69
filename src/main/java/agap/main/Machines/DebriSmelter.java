/*
 * Declares an empty class with no fields or methods.
 */
package agap.main.Machines;

public class DebriSmelter {}
