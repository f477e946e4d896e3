/*
 * Empty implementation of ResourceMarkerInterface that adds no members of its own.
 */
package unnamed;

public class ResourceMarker implements ResourceMarkerInterface {

}
