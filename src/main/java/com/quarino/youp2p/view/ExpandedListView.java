/*
 * Expandable list that expands every group present when its adapter is set and consumes group
 * clicks, so groups cannot be collapsed or toggled. All three constructors install the click
 * listener through init.
 */
package com.quarino.youp2p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * {@link ExpandableListView} that keeps all groups expanded and ignores group clicks.
 */
public class ExpandedListView extends ExpandableListView {

    public ExpandedListView(final Context context) {
        super(context);
        init();
    }

    public ExpandedListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandedListView(final Context context, final AttributeSet attrs, final int style) {
        super(context, attrs, style);
        init();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {

        super.setAdapter(adapter);
        
        // The adapter must be non-null, and only the groups it reports now are expanded; for
        // example, a count of 3 expands positions 0, 1 and 2.
        int count = adapter.getGroupCount();
        for (int position=0 ;position<count ;position++){
        	expandGroup(position);
        }
        
    }
    
    
    private void init() {

    	// Returning true marks the click as handled, which stops the list's default
    	// expand/collapse toggle.
    	setOnGroupClickListener(new OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View view,
					int groupPosition, long id) {
				//disabledClick
				return true;
			}
		});
    }
}
