package com.quarino.youp2p.activity;

import android.app.Fragment;
import android.net.Uri;
import android.view.View;

import com.quarino.youp2p.activity.callback.CheckPasscodeFailForLoadFragmentCallback;
import com.quarino.youp2p.activity.callback.IRapportiPlusStep;

/**
 * Host contract for step fragments: header images, fragment navigation, title and image URI.
 */
public interface IFuelOrSettingsStep extends IRapportiPlusStep {

    void hideLeftHeaderImage();

    void showLeftHeaderImage();

    /**
     * id selects the image to show. The handler runs when that image is clicked.
     */
    void showRightHeaderImage(final int id, final View.OnClickListener handler);

    void hideRightHeaderImage();

    /**
     * metodo per visualizzare fragment
     *
     * @param newFragment
     * @param addBack
     * @param callback
     */
    void showFragment(Fragment newFragment, String tag, boolean addBack, String title, CheckPasscodeFailForLoadFragmentCallback callback);

    /**
     * imposta il titolo del fragment
     *
     * @param title
     */
    void setTitle(String title);

    /**
     * imposta l'uri dell'immagine
     *
     * @param uri
     */
    void setImageFileUri(Uri uri);

    /**
     * restituisce l'uri dell'immagine
     *
     * @return
     */
    Uri getImageFileUri();

    /**
     * Puts the host's main layout back after a fragment has changed it.
     */
    void restoreMainLayout();

    /**
     * Restituisce il nome del fragment da ripristinare
     *
     * @return
     */
    String getTargetFragment();

    /**
     * Esegue il pop dei fragment del back stack fino al fragment principale
     */
    void returnToMainFragment();
}
