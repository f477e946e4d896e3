/*
 * Passes the choices straight to ArrayAdapter, which fills each row's TextView with one string.
 */
package com.quarino.youp2p.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * List of plain choices shown in a dialog; each row is the given layout, a TextView, with the
 * choice's text.
 */
public class ListDialogAdapter extends ArrayAdapter<String> {

    public ListDialogAdapter(Activity context, int id, ArrayList<String> values) {
        super(context, id, values);
    }
}
