/*
 * Writes a HashMap as a flat JSON object into a StringBuilder, in the map's iteration order, with
 * a null value written as a bare null.
 */
package unnamed;

import java.util.HashMap;

public class JsonMapWriter
{
	public static void appendJsonMap(StringBuilder writer, HashMap<String, String> map)
	{
		writer.append("{");
		// Set after the first entry so a comma comes before every later entry. An empty map yields
		// {}.
		boolean needComma = false;

		for (String key: map.keySet())
		{
			if (needComma)
			{
				writer.append(",");
			}
			else
			{
				needComma = true;
			}
			String value = map.get(key);
			writer.append("\"").append(key).append("\":");
			if (value == null)
			{
				writer.append("null");
			}
			else
			{
				writer.append("\"").append(value).append("\"");
			}
		}
		writer.append("}");
	}
}
