/*
 * Holds a request's network, action and target strings and merges them into another request. Only
 * the fields that are non-empty on this request are written, so the other request keeps its own
 * values elsewhere. copyTo casts its argument, so it accepts only another ActionRequest.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class ActionRequest extends DataObject {

    public String action;

    public String network;

    public String target;

    @Override
    public void copyTo(DataObject dataObject) {
        // A DataObject of any other type fails here with ClassCastException.
        ActionRequest other = (ActionRequest)dataObject;
        copyNonEmptyTo(other);
    }

    @Override
    public String toString() {
        Map<String, String> map = new HashMap<>();
        map.put("network", this.network);
        map.put("action", this.action);
        map.put("target", this.target);
        // Formatting is left to the inherited formatMap; HashMap gives no fixed order for the
        // three entries.
        return formatMap(map);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String str) {
        this.action = str;
    }

    public String getNetwork() {
        return this.network;
    }

    public void setNetwork(String str) {
        this.network = str;
    }

    public String getTarget() {
        return this.target;
    }

    public void setTarget(String str) {
        this.target = str;
    }

    // Copies only the fields that are set on this request.
    public void copyNonEmptyTo(ActionRequest actionRequest) {
        // TextUtils.isEmpty treats null and "" alike, so a blank field never clears the other
        // request's value. For example, network "wifi" with an empty action copies only the
        // network.
        if (!TextUtils.isEmpty(this.network)) {
            actionRequest.setNetwork(this.network);
        }
        if (!TextUtils.isEmpty(this.action)) {
            actionRequest.setAction(this.action);
        }
        if (!TextUtils.isEmpty(this.target)) {
            actionRequest.setTarget(this.target);
        }
    }

}
