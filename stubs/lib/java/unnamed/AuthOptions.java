// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Bundle;

public class AuthOptions {
    public static final Object OPTION_KEY = new Object();

    public static class Extras {
        public Bundle toBundle() {
            return new Bundle();
        }
    }
}
