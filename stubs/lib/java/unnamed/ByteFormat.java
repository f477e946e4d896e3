// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import java.util.Arrays;

public class ByteFormat {
    public static String format(byte[] bytes) {
        return Arrays.toString(bytes);
    }
}
