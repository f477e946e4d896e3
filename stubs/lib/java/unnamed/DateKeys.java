// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.Date;

public class DateKeys {
    public static final MetadataField<Date> createdDate = new MetadataField<>();
    public static final MetadataField<Date> lastModifiedDate = new MetadataField<>();
    public static final MetadataField<Date> lastViewedByMeDate = new MetadataField<>();
    public static final MetadataField<Date> modifiedByMeDate = new MetadataField<>();
    public static final MetadataField<Date> sharedDate = new MetadataField<>();
}
