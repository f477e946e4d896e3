// Stand-in for StreetViewPanorama of Google Maps (play-services-maps), which no registry here
// serves. The wrapper StreetViewFragment hands out around the panorama behind it.
package unnamed;

public final class StreetViewPanorama {

    private final IStreetViewPanoramaDelegate delegate;

    public StreetViewPanorama(IStreetViewPanoramaDelegate delegate) {
        this.delegate = delegate;
    }

    public IStreetViewPanoramaDelegate getDelegate() {
        return delegate;
    }
}
