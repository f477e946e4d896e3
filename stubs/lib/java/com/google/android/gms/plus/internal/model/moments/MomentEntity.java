// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.plus.internal.model.moments;

import java.util.Set;

import unnamed.ItemScope;
import unnamed.Moment;

public class MomentEntity implements Moment {
    private final Set<Integer> fields;
    private final String description;
    private final ItemScopeEntity target;
    private final String type;
    private final ItemScopeEntity result;
    private final String content;

    public MomentEntity(Set<Integer> fields, String description, ItemScopeEntity target, String type,
            ItemScopeEntity result, String content) {
        this.fields = fields;
        this.description = description;
        this.target = target;
        this.type = type;
        this.result = result;
        this.content = content;
    }

    public boolean isDescriptionSet() { return fields.contains(2); }
    public String getDescription() { return description; }
    public boolean isContentSet() { return fields.contains(7); }
    /**
     * Always gives null here, whatever the constructor was given, whereas the Google+ Moment
     * returns its id.
     */
    public String getId() { return null; }
    public boolean isTypeSet() { return fields.contains(5); }
    public String getType() { return type; }
    public boolean isResultSet() { return fields.contains(6); }
    public ItemScope getResult() { return result; }
    public boolean isTargetSet() { return fields.contains(4); }
    public ItemScope getTarget() { return target; }
    public boolean isDataValid() { return true; }
    public Object freeze() { return this; }
}
