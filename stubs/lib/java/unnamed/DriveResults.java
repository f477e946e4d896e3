// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class DriveResults {
    public interface BufferResult extends com.google.android.gms.common.api.Result {
    }

    public interface MetadataResult extends com.google.android.gms.common.api.Result {
    }
}
