// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public final class ufb8c {
    private ufb8c() {
    }

    public static <T> T ˊ(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void ˋ(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
