/*
 * Read-only view of one autocomplete prediction: an id, a list of integer types, the full text,
 * and substrings that each mark a span of that text by offset and length.
 */
package unnamed;

import com.google.android.gms.common.data.Freezable;

import java.util.List;

public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
	String getId();

	List<Integer> getTypes();

	String getFullText();

	List<? extends Substring> getSubstrings();

	interface Substring {
		int getOffset();

		int getLength();
	}
}
