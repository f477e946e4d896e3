/*
 * Holds no members; the private constructor stops instances from being made.
 */
package unnamed;

public final class ConstantsP {
    private ConstantsP() {

    }
}
