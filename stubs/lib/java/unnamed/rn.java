// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.io.IOException;

public final class rn {
    public static final int[] ˊ = {};
    public static final String[] ʽ = {};
    public static final byte[][] ˊॱ = {};

    private rn() {
    }

    // Counts the run of fields with this tag, starting with the one just read, and rewinds.
    public static int ˏ(rh input, int tag) throws IOException {
        int arrayLength = 1;
        int startPos = input.ʻॱ();
        input.skipField(tag);
        while (input.ॱ() == tag) {
            input.skipField(tag);
            arrayLength++;
        }
        input.ᐝ(startPos);
        return arrayLength;
    }
}
