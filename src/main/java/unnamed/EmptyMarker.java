/*
 * A ClientMarker implementation that adds no members of its own.
 */
package unnamed;

public class EmptyMarker implements ClientMarker{
}
