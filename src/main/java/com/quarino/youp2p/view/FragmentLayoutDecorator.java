/*
 * Inflates extra layouts into a container at chosen child positions. Callers fill the map from
 * getPositionsLayouts, keyed by child index with layout resource ids as values, before calling
 * decorateView.
 */
package com.quarino.youp2p.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FragmentLayoutDecorator {

    private Map<Integer,Integer> positionsLayouts = new HashMap<Integer, Integer>();

    public void decorateView(LayoutInflater factory,ViewGroup container) {
        if ( positionsLayouts != null && !positionsLayouts.isEmpty()) {
            for (Map.Entry<Integer,Integer> entry : positionsLayouts.entrySet() ) {
            // With attachToRoot false the container only supplies layout params, so addView can
            // place the view at the chosen index.
            View addedView = factory.inflate(entry.getValue(),container,false);
            container.addView(addedView,entry.getKey());
            }
        }
    }

    public Map<Integer, Integer> getPositionsLayouts() {
        return positionsLayouts;
    }

}
