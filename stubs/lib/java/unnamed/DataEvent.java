// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public interface DataEvent {
    boolean isValid();

    int getType();

    Object getEntity();

    DataItem getDataItem();
}
