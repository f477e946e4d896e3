package com.quarino.youp2p.activity.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quarino.youp2p.R;

import java.util.List;

/**
 * List adapter showing one row per phone number, with a checkbox and the number text.
 */
public class PhoneNumbersArrayAdapter extends ArrayAdapter<PhoneNumber>{

	private Context context;
	private List<PhoneNumber> phoneNumberList;
	
	public PhoneNumbersArrayAdapter(Context context,
			List<PhoneNumber> phoneNumberList) {
		// Passing 0 as the resource is possible because getView inflates its own layout and never
		// relies on the default one.
		super(context, 0, phoneNumberList);
		this.context = context;
		this.phoneNumberList = phoneNumberList;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    PhoneNumber phoneNumber = getItem(position);
	    ViewHolder viewHolder = null; // view lookup cache stored in tag
	    // Inflate and look up child views only for new rows; recycled rows reuse the holder stored
	    // in the tag.
	    if (convertView == null) {
	       LayoutInflater inflater = LayoutInflater.from(getContext());
	       convertView = inflater.inflate(R.layout.contacts_list_item_fragment, parent, false);
	       
	       // Lookup view for data population
	       viewHolder = new ViewHolder();
	       viewHolder.setCheckBox((CheckBox) convertView.findViewById(R.id.checkBox_phone_number));
	       viewHolder.setPhoneNumberView((TextView) convertView.findViewById(R.id.phone_number));
	       // Cache the viewHolder object inside the fresh view
	       convertView.setTag(viewHolder);
	    } else {
	      // View is being recycled, retrieve the viewHolder object from tag
	      viewHolder = (ViewHolder) convertView.getTag();
	    }
	    
	    // Populate the data from the data object via the viewHolder object
	    CheckBox checkBox = viewHolder.getCheckBox();
	    checkBox.setOnCheckedChangeListener(null);
	    checkBox.setChecked(phoneNumber.isSelected());
	    final PhoneNumber boundNumber = phoneNumber;
	    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	        @Override
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	            boundNumber.setSelected(isChecked);
	        }
	    });
	    
	    // The checkbox is bound to the item's selected flag, so a recycled row shows the state of
	    // the item it now displays.
	    TextView phoneNumberView = viewHolder.getPhoneNumberView();
	    phoneNumberView.setText(phoneNumber.getPhoneNumber());
	    // Return the completed view to render on screen
	    return convertView;
	}
	
	// View lookup cache
	private static class ViewHolder {
		private CheckBox checkBox;
		private TextView phoneNumberView;
		
		public CheckBox getCheckBox() {
			return checkBox;
		}
		public void setCheckBox(CheckBox checkBox) {
			this.checkBox = checkBox;
		}
		public TextView getPhoneNumberView() {
			return phoneNumberView;
		}
		public void setPhoneNumberView(TextView phoneNumberView) {
			this.phoneNumberView = phoneNumberView;
		}
		
		
	}
}
