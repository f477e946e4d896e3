/*
 * Holds three integer priority constants; the private constructor blocks instantiation.
 */
package unnamed;

public final class ResultCodes
{
    public static final int PRIORITY_HIGH = 9;
    public static final int PRIORITY_HIGHEST = 10;
    public static final int PRIORITY_LOW = 8;

    private ResultCodes() {}
}
