/*
 * After the normal setContentView, inflates each layout resource in positionsLayouts (the map
 * value) and inserts it into the view group with id idViewGroupToDecorate, at the child index
 * given by the key. Subclasses must set both fields before calling setContentView, otherwise
 * nothing is added. Insertions follow map iteration order, so each one shifts the indices of
 * children already placed after it.
 */
package com.quarino.youp2p.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.Map;

public class ActivityLayoutDecorator extends FragmentActivity {
    protected Map<Integer, Integer> positionsLayouts;
    protected Integer idViewGroupToDecorate;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (positionsLayouts != null && !positionsLayouts.isEmpty() && idViewGroupToDecorate != null) {
            Iterator iterator = positionsLayouts.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> pair = (Map.Entry) iterator.next();
                ViewGroup parent = (ViewGroup) findViewById(idViewGroupToDecorate);
                View view = getLayoutInflater().inflate(pair.getValue(), parent, false);
                // The index must not exceed the parent's current child count. For example, keys 0
                // and 5 on a parent with two children fail at 5.
                parent.addView(view, pair.getKey());
            }
        }
    }
}
