// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class MetadataKey<T> extends MetadataField<T> {
    private final String name;
    private final int minVersion;

    public MetadataKey(String name, int minVersion) {
        this.name = name;
        this.minVersion = minVersion;
    }
}
