/*
 * Abstract base for expandable list adapters that keeps the group items in the list given to the
 * constructor, which is stored without copying, so group count and lookup follow that list's
 * current contents.
 */
package com.quarino.youp2p.activity.contact;

import android.widget.BaseExpandableListAdapter;

import java.util.List;

public abstract class CustomExpandableArrayAdapter<T> extends BaseExpandableListAdapter {
	
	private List<T> groupItems; 

	public CustomExpandableArrayAdapter(List<T> itemsList) {
		this.groupItems = itemsList;
	}
	
	public List<T> getGroupItems() {
		return this.groupItems;
	}

	@Override
	public T getGroup(int groupPosition) {
		return this.groupItems.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groupItems.size();
	}
}
