/*
 * Reads photo metadata columns from one DataHolder row and freezes them into a PlacePhotoMetadata
 * value.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.Freezable;

public class PlacePhotoRef extends DataBufferRef
  implements Freezable
{
  /**
   * Field initializers run after the super constructor, so the holder and row are already set when
   * this column is read. The URL is read once per instance, while the other columns are read on
   * each getter call.
   */
  private final String fifeUrl = getColumnString("photo_fife_url");

  public PlacePhotoRef(DataHolder paramDataHolder, int paramInt)
  {
    super(paramDataHolder, paramInt);
  }

  public Freezable buildPhotoMetadata()
  {
    return new PlacePhotoMetadata(this.fifeUrl, getMaxWidth(), getMaxHeight(), getAttributions(), dataRow);
  }

  public CharSequence getAttributions()
  {
    return getString("photo_attributions", (String) null);
  }

  public int getMaxHeight()
  {
    return getInt("photo_max_height", 0);
  }

  public int getMaxWidth()
  {
    return getInt("photo_max_width", 0);
  }

  @Override
  public Object freeze()
  {
    return buildPhotoMetadata();
  }
}
