/*
 * Declares two metadata keys, an Integer and a Boolean, both built with the same numeric argument.
 */
package unnamed;

public class CacheKeys {

    public static final MetadataKey<Integer> contentAvailabilityKey = new IntegerMetadataKey("contentAvailability", 4300000);
    public static final MetadataKey<Boolean> isPinnableKey = new BooleanMetadataKey("isPinnable", 4300000);
}
