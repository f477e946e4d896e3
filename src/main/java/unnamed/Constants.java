package unnamed;

/**
 * Holder for shared constants; it cannot be instantiated.
 */
public final class Constants {

    private Constants() {
    } // Private constructor to avoid instantiation.

}
