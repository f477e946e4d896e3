/*
 * Adapts a list of Sezione groups with SottoSezione children to an expandable list. Group rows
 * show the section name as it stands. Child rows resolve their name as a string resource and their
 * icon as a drawable resource by name. Ids are positions and are not stable, and reloadData swaps
 * the backing list after clearing the old one.
 */
package com.quarino.youp2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.listparser.Sezione;
import com.quarino.youp2p.utils.listparser.SottoSezione;

import java.util.List;

public class ListAdapter extends BaseExpandableListAdapter {

	private Context context_;
	private List<Sezione> listDataHeader_;
	
	
	public ListAdapter(Context context,List<Sezione> listDataHeader){
		context_ = context;
		listDataHeader_ = listDataHeader;	
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listDataHeader_.get(groupPosition).getSottoSezioni().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		//cerco il nome e l'icona collegati al sottoelemento della lista
		final String nome = ((SottoSezione) getChild(groupPosition, childPosition)).getNome();
		// The icon name is used as a drawable resource name in getChildView.
		final String icona =((SottoSezione) getChild(groupPosition, childPosition)).getIcona();
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context_.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_child_item, null);
		}
		
		TextView item = (TextView) convertView.findViewById(R.id.item_title);
		// A lookup result of 0 means no string resource has this name; the title is then left as
		// it was, which on a recycled row is the previous child's text.
		int resid = context_.getResources().getIdentifier("@string/"+nome, null, context_.getPackageName());
		if (resid != 0){
			item.setText(context_.getResources().getString(resid));
		}
		
		//Se presente, imposto l'immagine del figlio 
		ImageView icon = (ImageView) convertView.findViewById(R.id.item_icon);
		// Same lookup for the icon. When no drawable matches, the ImageView keeps its current
		// image rather than being cleared.
		int residicon = context_.getResources().getIdentifier("@drawable/"+icona, null, context_.getPackageName());
		if (residicon != 0){
			icon.setImageResource(residicon);
		}
		return convertView;
	}

	@Override
	public int getChildTypeCount() {
		// Reports one child view type per group, so the count changes whenever the number of
		// sections changes.
		return listDataHeader_.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listDataHeader_.get(groupPosition).getSottoSezioni().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listDataHeader_.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return listDataHeader_.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		Sezione Section = (Sezione) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context_.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_parent_item, null);
		}
		
		TextView item = (TextView) convertView.findViewById(R.id.item_title);
		// Unlike child rows, the group name is shown directly and is not looked up as a resource.
		item.setText(Section.getNome());
		return convertView;
	}


	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * Svuoto e riempio la lista dei dati a supporto di una Expandable List View
	 * @param listData
	 */
	public void reloadData(List<Sezione> listData) {
		if (listDataHeader_ != null){
			// Clearing the old list also empties the caller's list if it is the same object.
			listDataHeader_.clear();
		}
		listDataHeader_ = listData;
	}
}
