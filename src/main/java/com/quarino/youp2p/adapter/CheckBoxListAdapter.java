/*
 * Adapts a list of Sezione groups, each holding SottoSezione children, to an expandable list in
 * which every row shows a localized title and each child row also shows a checked or unchecked
 * picture. A title is found by looking up the item's name as a string resource in the app package.
 * Group and child ids are simply positions, and hasStableIds returns false. reloadData replaces
 * the backing list, and the rows change only after the list view is told the data set changed.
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

public class CheckBoxListAdapter extends BaseExpandableListAdapter {

	private Context context_;
	/**
	 * Held by reference, so reloadData's clear() also empties the list object the caller passed
	 * in.
	 */
	private List<Sezione> listDataHeader_;

	public CheckBoxListAdapter(Context context,List<Sezione> listDataHeader){
		context_ = context;
		listDataHeader_ = listDataHeader;	
	}

	public Object getChild(int groupPosition, int childPosition) {
		return listDataHeader_.get(groupPosition).getSottoSezioni().get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// getChild is called twice on the same position; both calls read the same SottoSezione,
		// one for the name and one for the checked flag.
		final String nome = ((SottoSezione) getChild(groupPosition, childPosition)).getNome();
		final boolean isChecked=((SottoSezione) getChild(groupPosition, childPosition)).isChecked();
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context_.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated only when the list has no view to recycle, so every field set
			// below must be reset on each call.
			convertView = infalInflater.inflate(R.layout.list_child_item_checkbox, null);
		}

			TextView item = (TextView) convertView.findViewById(R.id.item_title_settings);
			// getIdentifier returns 0 when no string resource has this name.
			int resid = context_.getResources().getIdentifier("@string/"+nome, null, context_.getPackageName());
			// With no matching resource the text is left untouched, so a recycled row keeps the
			// title of whatever child it showed before.
			if (resid != 0){
				item.setText(context_.getResources().getString(resid));
			}
			
			//Imposto lo sfondo a seconda della preferenza
			ImageView sfondo = (ImageView) convertView.findViewById(R.id.item_check_settings);
			setBackgroundForCheckbox(sfondo,isChecked);

		return convertView;
	}

	/**
	 * The background drawable, not a CheckBox widget, shows the checked state: check_grey_with_box
	 * when true, uncheck_grey when false.
	 */
	public void setBackgroundForCheckbox(ImageView imageView, boolean isChecked){

		if(isChecked)
			imageView.setBackgroundResource(R.drawable.check_grey_with_box);
		else
			imageView.setBackgroundResource(R.drawable.uncheck_grey);
		
	}
	
	public int getChildrenCount(int groupPosition) {
		return listDataHeader_.get(groupPosition).getSottoSezioni().size();
	}

	public Object getGroup(int groupPosition) {
		return listDataHeader_.get(groupPosition);
	}

	public int getGroupCount() {
		return listDataHeader_.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			Sezione Section = (Sezione) getGroup(groupPosition);
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) context_.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_parent_item, null);
			}

			String nome = Section.getNome();
			TextView item = (TextView) convertView.findViewById(R.id.item_title);		
			int resid = context_.getResources().getIdentifier("@string/"+nome, null, context_.getPackageName());
			if (resid != 0){
				item.setText(context_.getResources().getString(resid));
			}

		return convertView;
	}


	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * Svuoto e riempio la lista di dati per la visualizzazione 
	 * @param listData
	 */
	public void reloadData(List<Sezione> listData) {
		// The null check keeps a first reload from failing when the adapter was built with a null
		// list.
		if (listDataHeader_ != null){
			listDataHeader_.clear();
		}
		listDataHeader_ = listData;
	}
}
