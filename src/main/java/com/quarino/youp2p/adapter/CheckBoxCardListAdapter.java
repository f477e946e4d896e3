/*
 * Backs an ExpandableListView of settings sections (Sezione) and their subsections (SottoSezione).
 * Group and child titles are names of string resources looked up at runtime. Each child row shows
 * either a check image or a forward arrow, depending on isBox. isGray switches the check images to
 * disabled-looking variants for the whole list, and positions serve as ids.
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

public class CheckBoxCardListAdapter extends BaseExpandableListAdapter
{
	private Context context;
	private List<Sezione> listDataHeader;

	/**
	 * When true, every checked and unchecked image uses its disabled variant.
	 */
	private boolean isGray;

	public CheckBoxCardListAdapter(Context context, List<Sezione> listDataHeader, boolean isGray)
	{
		this.isGray = isGray;
		this.context = context;
		this.listDataHeader = listDataHeader;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon)
	{
		return listDataHeader.get(groupPosition).getSottoSezioni().get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	public void setIfBox(final ImageView check, ImageView avanti, final boolean box, boolean checked)
	{
		// Both branches set the visibility of the check and the arrow, since the row may be recycled.
		if (box)
		{
			// se è box vedo il check altrimenti vedo l'immagine
			check.setVisibility(View.VISIBLE);
			avanti.setVisibility(View.GONE);
			setBackgroundForCheckbox(check, checked);
		}
		else
		{
			check.setVisibility(View.GONE);
			avanti.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Picks one of four drawables from checked and isGray. Example: checked with isGray true gives
	 * check_grey_with_box_disabled; unchecked with isGray false gives uncheck_grey.
	 */
	public void setBackgroundForCheckbox(final ImageView check, boolean checked)
	{
		if (checked)
		{
			if (isGray)
				check.setBackgroundResource(R.drawable.check_grey_with_box_disabled);
			else
				check.setBackgroundResource(R.drawable.check_grey_with_box);
		}
		else
		{
			if (isGray)
				check.setBackgroundResource(R.drawable.uncheck_grey_disabled);
			else
				check.setBackgroundResource(R.drawable.uncheck_grey);
		}
	}


	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		// Name, checked state and box flag all come from the same SottoSezione at this position.
		final String childText = ((SottoSezione) getChild(groupPosition, childPosition)).getNome();
		final boolean checked = ((SottoSezione) getChild(groupPosition, childPosition)).isChecked();
		final boolean box = ((SottoSezione) getChild(groupPosition, childPosition)).isBox();
		if (convertView == null)
		{
			LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_child_item_checkbox, null);
		}

		TextView txtListChild = (TextView) convertView.findViewById(R.id.item_title_settings);

		// "@string/" plus the name with a null type resolves a string resource of that name in
		// this package. The result is 0 when none exists, and then the text is not set here.
		// Example: a name "privacy" resolves to R.string.privacy if that resource exists.
		int resID = context.getResources().getIdentifier("@string/" + childText, null, this.context.getPackageName());
		if (resID != 0)
			txtListChild.setText(context.getResources().getString(resID));

		ImageView check = (ImageView) convertView.findViewById(R.id.item_check_settings);
		ImageView avanti = (ImageView) convertView.findViewById(R.id.item_avanti_settings);

		setIfBox(check, avanti, box, checked);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return this.listDataHeader.get(groupPosition).getSottoSezioni().size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return this.listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return this.listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		Sezione headerTitle = (Sezione) getGroup(groupPosition);
		if (convertView == null)
		{
			LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_parent_item, null);
		}
		String headerText = headerTitle.getNome();
		TextView txtListChild = (TextView) convertView.findViewById(R.id.item_title);

		// Uses the same name-to-string-resource lookup as the child rows.
		int resID = context.getResources().getIdentifier("@string/" + headerText, null, this.context.getPackageName());
		if (resID != 0)
			txtListChild.setText(context.getResources().getString(resID));

		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	/**
	 * Clears the old list object before swapping the reference, so any other holder of that list
	 * sees it emptied. No change notification is sent here, so the view updates only when
	 * notifyDataSetChanged is called.
	 */
	public void reloadData(List<Sezione> newlistDataHeader)
	{
		if (this.listDataHeader != null)
			this.listDataHeader.clear();
		this.listDataHeader = newlistDataHeader;
	}
}
