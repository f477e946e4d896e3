/*
 * Holds two JSON helpers. escapeJson backslash-escapes quote, slash, backslash and the b, f, n, r
 * and t control characters, and returns the input itself when nothing needs escaping. jsonEquals
 * compares org.json values by structure: it recurses through objects regardless of key order and
 * through arrays index by index.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils
{
	/**
	 * Matches one character that must be escaped. The forward slash is included, so a/b becomes
	 * a\/b.
	 */
	private static final Pattern escapeCharPattern = Pattern.compile("[\\\\\"/\b\f\n\r\t]");
	private static final Pattern backslashEscapePattern = Pattern.compile("\\\\.");

	public static String escapeJson(String json)
	{
		if (!TextUtils.isEmpty(json))
		{
			Matcher m = escapeCharPattern.matcher(json);
			// The buffer is created only on the first match, so input with nothing to escape is
			// never copied.
			StringBuffer sb = null;

			while (m.find())
			{
				if (sb == null) sb = new StringBuffer();
				switch (m.group().charAt(0))
				{
					case '\"':
						// appendReplacement treats backslash as an escape in replacement text, so
						// every output backslash is doubled once more. This literal reaches the
						// matcher as \\\" and emits \", which turns a"b into a\"b.
						m.appendReplacement(sb, "\\\\\\\"");
						break;
					case '/':
						m.appendReplacement(sb, "\\\\/");
						break;
					case '\\':
						// Four backslashes reach the matcher and two are emitted, so a single
						// backslash becomes \\.
						m.appendReplacement(sb, "\\\\\\\\");
						break;
					case '\b':
						m.appendReplacement(sb, "\\\\b");
						break;
					case '\f':
						m.appendReplacement(sb, "\\\\f");
						break;
					case '\n':
						m.appendReplacement(sb, "\\\\n");
						break;
					case '\r':
						m.appendReplacement(sb, "\\\\r");
						break;
					case '\t':
						m.appendReplacement(sb, "\\\\t");
						break;
				}
			}
			// When nothing matched, the original String is returned and no new one is built.
			if (sb == null) return json;

			m.appendTail(sb);
			return sb.toString();
		}
		// Null or empty input is returned as is.
		return json;
	}

	public static boolean jsonEquals(Object a, Object b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		else if (a != null && b != null)
		{
			if (a instanceof JSONObject && b instanceof JSONObject)
			{
				JSONObject objA = (JSONObject)a;
				JSONObject objB = (JSONObject)b;
				// Equal lengths plus every key of objA being present in objB means the two key
				// sets are identical. The values are then compared recursively.
				if (objA.length() != objB.length())
				{
					return false;
				}
				Iterator<String> iterator = objA.keys();

				while (iterator.hasNext())
				{
					String key = (String)iterator.next();
					if (!objB.has(key))
					{
						return false;
					}
					try
					{
						if (!jsonEquals(objA.get(key), objB.get(key)))
						{
							return false;
						}
					}
					catch (JSONException e)
					{
						// A failed get is reported as inequality rather than thrown.
						return false;
					}
				}
			}
			else if (a instanceof JSONArray && b instanceof JSONArray)
			{
				JSONArray arrayA = (JSONArray)a;
				JSONArray arrayB = (JSONArray)b;
				if (arrayA.length() != arrayB.length()) return false;

				for (int i = 0; i < arrayA.length(); ++i)
				{
					try
					{
						if (!jsonEquals(arrayA.get(i), arrayB.get(i)))
						{
							return false;
						}
					}
					catch (JSONException e)
					{
						return false;
					}
				}
			}
			else
			{
				// Leaves and mismatched pairs fall back to equals, so an Integer 1 and a Long 1
				// compare unequal.
				return a.equals(b);
			}
			return true;
		}
		else
		{
			return false;
		}
	}
}
