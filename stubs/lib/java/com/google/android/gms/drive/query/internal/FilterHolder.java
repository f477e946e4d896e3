// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.FilterHolderCreator;

public class FilterHolder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new FilterHolderCreator();

    public ComparisonFilter ˋ;
    public int ˎ;
    public FieldOnlyFilter ॱ;
    public LogicalFilter ˊ;
    public NotFilter ˏ;
    public InFilter ʻ;
    public MatchAllFilter ᐝ;
    public HasFilter ˊॱ;
    public FullTextSearchFilter ʽ;
    public OwnedByMeFilter ʼ;

    public FilterHolder(int i, ComparisonFilter comparisonFilter, FieldOnlyFilter fieldOnlyFilter, LogicalFilter logicalFilter, NotFilter notFilter, InFilter inFilter, MatchAllFilter matchAllFilter, HasFilter hasFilter, FullTextSearchFilter fullTextSearchFilter, OwnedByMeFilter ownedByMeFilter) {
        ˎ = i;
        ˋ = comparisonFilter;
        ॱ = fieldOnlyFilter;
        ˊ = logicalFilter;
        ˏ = notFilter;
        ʻ = inFilter;
        ᐝ = matchAllFilter;
        ˊॱ = hasFilter;
        ʽ = fullTextSearchFilter;
        ʼ = ownedByMeFilter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FilterHolderCreator.writeFilterHolder(this, parcel, flags);
    }
}
