// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

public class ArgumentKeys {
    public static String arguments() {
        return null;
    }

    public static ValueTypes.Value functionName() {
        return null;
    }
}
