// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

public class Values {
    public static String asString(ValueTypes.Value value) {
        return null;
    }

    public static ValueTypes.Value nullValue() {
        return new ValueTypes.Value();
    }

    public static ValueTypes.Value of(Object object) {
        return new ValueTypes.Value();
    }
}
