// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public class MomentEntityBuffer extends DataHolderRow implements Moment {
    public MomentEntityBuffer(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }

    public boolean isDescriptionSet() { return hasValue("description"); }
    public String getDescription() { return getString("description"); }
    public boolean isContentSet() { return hasValue("content"); }
    public String getId() { return getString("id"); }
    public boolean isTypeSet() { return hasValue("type"); }
    public String getType() { return getString("type"); }
    public boolean isResultSet() { return false; }
    public ItemScope getResult() { return null; }
    public boolean isTargetSet() { return false; }
    public ItemScope getTarget() { return null; }
    public Object freeze() {
        Moment.MomentBuilder builder = new Moment.MomentBuilder();
        if (isDescriptionSet()) builder.setDescription(getDescription());
        if (isContentSet()) builder.setContent(getString("content"));
        if (isTypeSet()) builder.setType(getType());
        return builder.build();
    }
}
