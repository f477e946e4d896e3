/*
 * Exposes one row of a DataHolder as a place likelihood, reading the likelihood column and
 * wrapping the same row as a PlaceRef. Freezing copies both into a PlaceLikelihoodEntity.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.internal.PlaceImpl;
import com.google.android.gms.location.places.internal.PlaceLikelihoodEntity;

public class PlaceLikelihoodRef extends DataBufferRef
  implements PlaceLikelihood
{
  private final Context context;

  public PlaceLikelihoodRef(DataHolder paramDataHolder, int paramInt, Context paramContext)
  {
    super(paramDataHolder, paramInt);
    this.context = paramContext;
  }

  public PlaceLikelihood buildLikelihoodEntity()
  {
    // The place is frozen first, so the entity holds the frozen place object rather than a row
    // reference; the cast requires freeze to return a PlaceImpl.
    return PlaceLikelihoodEntity.ˊ((PlaceImpl)getPlace().freeze(), getLikelihood());
  }

  @Override
  public float getLikelihood()
  {
    // -1.0F is the default argument supplied when reading this column.
    return getFloat("place_likelihood", -1.0F);
  }

  @Override
  public Place getPlace()
  {
    return new PlaceRef(dataHolder, dataRow, this.context);
  }

  @Override
  public Object freeze()
  {
    return buildLikelihoodEntity();
  }
}
