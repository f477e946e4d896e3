// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class SpecialFields {
    public static final MetadataField<Object> UNSPECIFIED = new MetadataField<>();
}
