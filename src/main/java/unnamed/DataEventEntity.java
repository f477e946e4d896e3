/*
 * Takes a snapshot of a DataEvent. The constructor copies the event's type and the entity of its
 * data item, and the getters return those copies. getEntity returns the snapshot itself.
 */
package unnamed;

public class DataEventEntity implements DataEvent {
    private DataItem dataItem;
    private int type;

    public DataEventEntity(DataEvent dataEvent) {
        this.type = dataEvent.getType();
        // getEntity is called on the source's data item, so a source without a data item fails
        // here.
        this.dataItem = dataEvent.getDataItem().getEntity();
    }

    @Override
    public String toString() {
        // Type 1 prints as changed, 2 as deleted, and any other value as unknown.
        return "DataEventEntity{ type=" + (getType() == 1 ? "changed" : getType() == 2 ? "deleted" : "unknown") + ", dataitem=" + getDataItem() + " }";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public Object getEntity() {
        return asEntity();
    }

    @Override
    public DataItem getDataItem() {
        return this.dataItem;
    }

    public DataEvent asEntity() {
        return this;
    }
}
