// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ri {
    private ri() {
    }

    // Null arrays count as empty, and null elements are left out, as they are when written.
    private static Object[] nonNull(Object[] values) {
        List<Object> list = new ArrayList<>();
        if (values != null) {
            for (Object value : values) {
                if (value != null) {
                    list.add(value);
                }
            }
        }
        return list.toArray();
    }

    public static boolean ˎ(String[] a, String[] b) {
        return Arrays.deepEquals(nonNull(a), nonNull(b));
    }

    public static boolean ˊ(byte[][] a, byte[][] b) {
        return Arrays.deepEquals(nonNull(a), nonNull(b));
    }

    public static boolean ॱ(int[] a, int[] b) {
        if (a == null || a.length == 0) {
            return b == null || b.length == 0;
        }
        return Arrays.equals(a, b);
    }

    public static int ॱ(String[] values) {
        return Arrays.deepHashCode(nonNull(values));
    }

    public static int ˎ(byte[][] values) {
        return Arrays.deepHashCode(nonNull(values));
    }

    public static int ˋ(int[] values) {
        return values == null || values.length == 0 ? 0 : Arrays.hashCode(values);
    }
}
