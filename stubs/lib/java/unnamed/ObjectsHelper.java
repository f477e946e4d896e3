// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public final class ObjectsHelper {
    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }
    public static final class ToStringHelper {
        private final StringBuilder text;
        private boolean first = true;
        ToStringHelper(Object instance) {
            text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
        }
        public ToStringHelper add(String name, Object value) {
            text.append(first ? "" : ", ").append(name).append('=').append(value);
            first = false;
            return this;
        }
        public String toString() {
            return text.toString() + '}';
        }
    }
}
