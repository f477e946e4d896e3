/*
 * Holds one photo's URL, maximum width and height, attributions and source row index as plain
 * values. Equality and hashing use the first four and ignore the row index, and freezing returns
 * the same object.
 */
package unnamed;

import com.google.android.gms.common.data.Freezable;

public class PlacePhotoMetadata implements Freezable {
    private final CharSequence attributions;
    private int dataRow;
    private final String fifeUrl;
    private final int maxHeight;
    private final int maxWidth;

    public PlacePhotoMetadata(String fifeUrl, int maxWidth, int maxHeight, CharSequence attributions, int dataRow) {
        this.fifeUrl = fifeUrl;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.attributions = attributions;
        this.dataRow = dataRow;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PlacePhotoMetadata)) {
            return false;
        }
        PlacePhotoMetadata rhs = (PlacePhotoMetadata) other;
        // Two instances from different rows with the same URL, sizes and attributions compare
        // equal, since dataRow is not compared.
        return rhs.maxWidth == this.maxWidth && rhs.maxHeight == this.maxHeight && Objects.equal(rhs.fifeUrl, this.fifeUrl) && Objects.equal(rhs.attributions, this.attributions);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.maxWidth), Integer.valueOf(this.maxHeight), this.fifeUrl, this.attributions);
    }

    @Override
    public boolean isDataValid() {
        // Returns true unconditionally; every value is held directly in this object.
        return true;
    }

    public Freezable snapshot() {
        // Returns this rather than a new object, so the frozen value and the original are the same
        // instance.
        return this;
    }

    @Override
    public Object freeze() {
        return snapshot();
    }
}
