// Stand-in for MapsInitializer of Google Maps (play-services-maps), which no registry here serves.
// The real one readies the maps factories from Play services; the stand-in's factories need no
// readying.
package unnamed;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
