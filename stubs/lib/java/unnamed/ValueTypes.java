// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

public class ValueTypes {
    public static class Value {
        public Value[] instanceNames;
        public Value[] arguments;
    }
}
