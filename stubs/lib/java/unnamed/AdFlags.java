// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public class AdFlags {
    public static final Flag<Boolean> adsEnabledFlag = new Flag<Boolean>(false);
    public static final Flag<Boolean> settingsFlag = new Flag<Boolean>(false);
    public static final Flag<Integer> cacheVersionFlag = new Flag<Integer>(0);

    public static class Flag<T> {
        private final T value;

        Flag(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }
}
