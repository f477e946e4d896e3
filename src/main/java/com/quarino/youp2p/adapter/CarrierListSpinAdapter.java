/*
 * Adapts a list of Carrier objects to a Spinner, showing carrier names and mapping between a
 * carrier code and its list position. The same values list backs both ArrayAdapter and these
 * overrides.
 */
package com.quarino.youp2p.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarino.youp2p.R;

import it.zalravel.mobile.common.phone.services.output.Carrier;

import java.util.List;

/**
 * Carrier list Spinner adapter
 */
public class CarrierListSpinAdapter extends ArrayAdapter<Carrier>
{
	private Activity context;
	private List<Carrier> values;

	public CarrierListSpinAdapter(Activity context, int textViewResourceId, List<Carrier> values)
	{
		super(context, textViewResourceId, values);

		this.context = context;
		this.values = values;

		setDropDownViewResource(R.layout.custom_spinner);
	}

	@Override
	public int getCount()
	{
		return values.size();
	}

	@Override
	public Carrier getItem(int index)
	{
		return values.get(index);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Linear search returning the first position whose code equals carrierId, or -1 when none
	 * does.
	 */
	public int getPositionFromId(String carrierId)
	{
		for (int i = 0; i < values.size(); ++i)
		{
			if (values.get(i).getCarrierCode().equals(carrierId))
				return i;
		}

		return -1;
	}

	/**
	 * Accepts the -1 from getPositionFromId. Example: with three carriers, positions -1 and 3 both
	 * give an empty string.
	 */
	public String getCarrierCodeFromPosition(int position)
	{
		if (position != -1 && position < values.size())
			return values.get(position).getCarrierCode();
		else
			return "";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The closed spinner builds a new black TextView on each call. The dropdown instead
		// inflates custom_spinner.
		TextView label = new TextView(context);
		label.setTextColor(Color.BLACK);
		label.setText(values.get(position).getCarrierName());

		return label;
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent)
	{
		// get textview
		TextView textview = (TextView) context.getLayoutInflater().inflate(R.layout.custom_spinner, parent, false);

		textview.setText(values.get(position).getCarrierName());

		return textview;
	}
}
