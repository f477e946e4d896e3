/*
 * Turns JSON text into a ContentsInfo of function calls. unwrapJson recursively converts a
 * JSONObject into nested HashMaps, keeps scalar values as they are, and rejects arrays and JSON
 * nulls. parseFunctionCalls wraps the result as a Value and adds one FunctionCall for each entry
 * of its parallel instanceNames and arguments arrays.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResourceModel.ContentsInfo;
import unnamed.ResourceModel.ContentsInfoBuilder;
import unnamed.ResourceModel.FunctionCall;
import unnamed.ValueTypes.Value;

class JsonConverter {
    static Object unwrapJson(Object json) throws JSONException {
        // Arrays and nulls throw RuntimeException, so a single such value anywhere in the tree
        // fails the whole parse.
        if (json instanceof JSONArray) {
            throw new RuntimeException("JSONArrays are not supported");
        } else if (JSONObject.NULL.equals(json)) {
            throw new RuntimeException("JSON nulls are not supported");
        } else if (!(json instanceof JSONObject)) {
            // Strings, numbers and booleans pass through unchanged.
            return json;
        } else {
            JSONObject jsonObject = (JSONObject) json;
            Map<String, Object> m = new HashMap<>();
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                // Recursion handles nested objects: for example, {"a":{"b":1}} becomes a map whose
                // "a" entry is a map holding "b" -> 1.
                m.put(key, unwrapJson(jsonObject.get(key)));
            }
            return m;
        }
    }

    private static Value toValue(Object json) throws JSONException {
        return Values.of(unwrapJson(json));
    }

    public static ContentsInfo parseFunctionCalls(String json) throws JSONException {
        Value rules = toValue(new JSONObject(json));
        ContentsInfoBuilder container = ContentsInfo.builder();
        // instanceNames and arguments are read at the same index, so arguments must be at least as
        // long as instanceNames.
        for (int i = 0; i < rules.instanceNames.length; i++) {
            // Each call gets its instance name, the function name from ArgumentKeys.functionName()
            // and the matching arguments entry.
            container.add(FunctionCall.builder().put(Keys.INSTANCE_NAME.toString(), rules.instanceNames[i]).put(Keys.FUNCTION.toString(), Values.asString(ArgumentKeys.functionName())).put(ArgumentKeys.arguments(), rules.arguments[i]).build());
        }
        return container.build();
    }
}
