package com.quarino.youp2p.activity.callback;

import android.graphics.Bitmap;

/**
 * Receives a bitmap once it is available; the bitmap may arrive asynchronously.
 */
public interface GetBitmapCallback {

	void getBitmap(Bitmap bitmap);
}
