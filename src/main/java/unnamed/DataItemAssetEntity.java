/*
 * Takes a snapshot of a DataItemAsset. The id and the key are each read once in the constructor
 * and never change. getEntity returns the snapshot itself, and isValid always reports true.
 */
package unnamed;

public class DataItemAssetEntity implements DataItemAsset {
    private final String itemId;
    private final String key;

    public DataItemAssetEntity(DataItemAsset dataItemAsset) {
        this.itemId = dataItemAsset.getId();
        this.key = dataItemAsset.getKey();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DataItemAssetEntity[");
        stringBuilder.append("@");
        stringBuilder.append(Integer.toHexString(hashCode()));
        if (this.itemId == null) {
            stringBuilder.append(",noid");
        } else {
            stringBuilder.append(",");
            stringBuilder.append(this.itemId);
        }
        stringBuilder.append(", key=");
        stringBuilder.append(this.key);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Object getEntity() {
        return asEntity();
    }

    public DataItemAsset asEntity() {
        return this;
    }

    @Override
    public String getId() {
        return this.itemId;
    }
}
