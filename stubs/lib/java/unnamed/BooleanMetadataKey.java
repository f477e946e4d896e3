// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class BooleanMetadataKey extends MetadataKey<Boolean> {
    public BooleanMetadataKey(String name, int minVersion) {
        super(name, minVersion);
    }
}
