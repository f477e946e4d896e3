// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import java.util.Arrays;

public class ProtoInternal {
    public static final Object LOCK = new Object();

    public static boolean arrayEquals(Object[] a, Object[] b) {
        return Arrays.equals(a, b);
    }

    public static int arrayHashCode(Object[] array) {
        return Arrays.hashCode(array);
    }
}
