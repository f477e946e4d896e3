/*
 * Marker Box implementation with no members of its own.
 */
package unnamed;

public class DataBox implements Box {
}
