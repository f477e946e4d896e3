// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import unnamed.IDataTypeCallback;

/**
 * Not Parcelable in this stub, unlike Play services.
 */
public class DataTypeCreateRequest {
    private final DataTypeCreateRequest request;
    private final IDataTypeCallback callback;
    private final String packageName;

    public DataTypeCreateRequest(DataTypeCreateRequest request, IDataTypeCallback callback, String packageName) {
        this.request = request;
        this.callback = callback;
        this.packageName = packageName;
    }
}
