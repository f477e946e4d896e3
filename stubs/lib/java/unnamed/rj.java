// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.io.IOException;

public class rj extends IOException {
    public rj(String message) {
        super(message);
    }
}
