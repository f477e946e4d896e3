// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query;

import unnamed.FilterVisitor;

public class Filter {
    public <F> F ˎ(FilterVisitor<F> visitor) {
        return null;
    }
}
