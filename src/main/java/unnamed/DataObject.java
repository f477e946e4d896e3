package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Base for all data plugins.  All descendants of this object must provide a default constructor.
 *
 */
public abstract class DataObject<T extends DataObject> {
   /**
   * Converts a value to its display string.
   * @param o Any object form.
   * @return A display friendly string representation of the object, {@code "ERROR: Recursive
   * toString calls"}: if a recursive data structure is found, {@code ""}: if null was passed in.
   */
public static String toDisplayString(Object o) {
  return formatValue(o, 0);
}

/**
 * Converts a provided object to a display string.
 * @param o The object to convert.
 * @param level The current recursion level, 0 => top-level.  > 10 fails.
 * @return The display friendly string representation of the object, {@code "ERROR: Recursive
 * toString calls"}: if a recursive data structure is found, {@code ""}: if null was passed in.
 */
private static String formatValue(Object o, int level) {
  // The depth cap stops infinite recursion in self-containing lists or maps; past depth 10 a
  // marker string is returned instead.
  if (level > 10) {
    return "ERROR: Recursive toString calls";
  }

  if (o == null) {
    return "";
  }

  // Default values (empty string, zero, false) format as "" so callers can skip them.
  if (o instanceof String) {
    if (TextUtils.isEmpty((String) o)) {
      return "";
    }
    return o.toString();
  }

  if (o instanceof Integer) {
    if (((Integer) o) == 0) {
      return "";
    }
    return o.toString();
  }

  if (o instanceof Long) {
    if (((Long) o) == 0) {
      return "";
    }
    return o.toString();
  }

  if (o instanceof Double) {
    // 0.0 == -0.0 is true, so negative zero also formats as "".
    if (((Double) o) == 0.0) {
      return "";
    }
    return o.toString();
  }

  if (o instanceof Boolean) {
    if (!((Boolean) o)) {
      return "";
    }
    return o.toString();
  }

  if (o instanceof List) {
    StringBuffer sb = new StringBuffer();
    // Brackets are added only when nested; a top-level list prints bare.
    if (level > 0) {
      sb.append("[");
    }

    List list = (List) o;
    int baseLen = sb.length();

    for (Object item : list) {
      // Empty items still get a separator, so [a, "", b] prints "a, , b".
      if (sb.length() > baseLen) {
        sb.append(", ");
      }
      sb.append(formatValue(item, level + 1));
    }

    if (level > 0) {
      sb.append("]");
    }

    return sb.toString();
  }

  if (o instanceof Map) {
    StringBuffer sb = new StringBuffer();

    // The TreeMap sorts keys for stable output; keys must be mutually comparable, and the cast
    // below requires String keys.
    Map map = new TreeMap((Map) o);

    boolean opened = false;
    int baseLen = 0;
    for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
      String stringValue = formatValue(entry.getValue(), level + 1);

      // skip over empty
      if (TextUtils.isEmpty(stringValue)) {
        continue;
      }

      // Braces open only at the first non-empty value, so a nested map with no non-empty values
      // prints "" and can be skipped by its parent.
      if (level > 0 && !opened) {
        sb.append("{");
        opened = true;
        baseLen = sb.length();
      }

      if (sb.length() > baseLen) {
        sb.append(", ");
      }
      sb.append((String) entry.getKey());
      sb.append('=');
      sb.append(stringValue);
    }

    if (opened) {
      sb.append("}");
    }

    return sb.toString();
  }

  return o.toString();
}


/**
 * Format the provided map as if it were a top-level toString call.
 *
 * @param map The map to format.
 * @return Display friendly string.
 */
public static String formatMap(Map map) {
  // Level 1 makes the map print inside braces.
  return formatValue(map, 1);
}

  public abstract void copyTo(T newInstance);
}
