/*
 * Box type with no state or members of its own.
 */
package unnamed;

public class PaddingBox implements Box {

}
