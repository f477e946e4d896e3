// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.plus.internal.model.moments;

import unnamed.ItemScope;

public class ItemScopeEntity implements ItemScope {
}
