// Stand-in for the GoogleMap wrapper of Google Maps (play-services-maps), which no registry here
// serves. MapFragment hands it out around the map behind it; the app uses it as a MapController.
package unnamed;

public final class GoogleMap extends MapController {

    private final IGoogleMapDelegate delegate;

    public GoogleMap(IGoogleMapDelegate delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    public IGoogleMapDelegate getDelegate() {
        return delegate;
    }
}
