// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.Arrays;

public class Objects {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
