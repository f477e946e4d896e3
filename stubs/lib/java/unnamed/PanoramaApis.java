// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public final class PanoramaApis {
    public static final ApiResults.ClientKey<PanoramaClient> PANORAMA_CLIENT_KEY = Panorama.PANORAMA_CLIENT_KEY;
}
