/*
 * Pages through CreditCardFragment instances, one for each string in a private copy of the given
 * list. Each page's fragment is built from the string at its position, and the page count is the
 * size of the copy.
 */
package com.quarino.youp2p.adapter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.app.FragmentStatePagerAdapter;
import unnamed.CreditCardFragment;
import android.support.v4.app.FragmentManager;

public class PortafoglioAdapter extends FragmentStatePagerAdapter {

	private List<String> rapportoPlusInfoMap;

    public PortafoglioAdapter(FragmentManager p, List<String> rapportoPlusInfo) {
            super(p);
            // Copying means that later changes to the caller's list do not change the pages or
            // their count.
            rapportoPlusInfoMap=new ArrayList<String>();
            rapportoPlusInfoMap.addAll(rapportoPlusInfo);
    }

    @Override
    public Fragment getItem(int position) {
            return CreditCardFragment.newInstance(rapportoPlusInfoMap.get(position));
    }

    @Override
    public int getCount() {
            return rapportoPlusInfoMap.size();
    }
    
    // -2: posizione non più valida, le pagine vengono ricreate
    @Override    public int getItemPosition(Object object) {      return -2;    }

}
