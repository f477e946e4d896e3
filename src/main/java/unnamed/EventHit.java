package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * An object representing a specific interaction with a user as part of an event in an application.
 *
 * <p/>
 * Use the {@link #setCategory(String)} method to define the Event category.
 * Use the {@link #setAction(String)} method to define the Event action.
 * Use the {@link #setLabel(String)} method to define the Event label.
 * Use the {@link #setValue(long)} method to define the Event value.
 *
 */
public final class EventHit extends DataObject<EventHit> {
    private String category;
    private String action;
    private String label;
    private long value;

    @Override
    public String toString() {
        // HashMap gives no fixed field order, so the text layout can differ between runs. The
        // value field is boxed and always present, even when it is 0.
        Map<String, Object> fieldsMap = new HashMap<String, Object>();
        fieldsMap.put("category", category);
        fieldsMap.put("action", action);
        fieldsMap.put("label", label);
        fieldsMap.put("value", value);

        return formatMap(fieldsMap);
    }


	/* Getters and Setters */

    public String getAction() {
        return action;
    }

    public void setValue(long value) {
        this.value = value;
    }


    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Copies every field that is set on this hit into the given one.
     */
    @Override
    public void copyTo(EventHit to) {
        // Only set fields are copied. Null or empty strings are skipped, so they never overwrite a
        // value already on the target.
        if (!TextUtils.isEmpty(category)) {
            to.setCategory(category);
        }

        if (!TextUtils.isEmpty(action)) {
            to.setAction(action);
        }

        if (!TextUtils.isEmpty(label)) {
            to.setLabel(label);
        }

        // A value of 0 counts as unset and is never copied. For example, copying value 0 onto a
        // hit holding 5 leaves it at 5.
        if (value != 0) {
            to.setValue(value);
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getValue() {
        return value;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
