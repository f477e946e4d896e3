/*
 * Shows one contact as a list with a header row (name, status, thumbnail) followed by its phone
 * numbers, and in sharing mode offers a share button that hands the contact's vCard text to the
 * host activity. getInstance stores the contact and mode in the arguments bundle, onCreate reads
 * them back, and onCreateView builds the rows and the button. The host activity is cast to
 * ShareContactCallback in onAttach, which runs before onCreate, so the callback is already set by
 * the time the share button can be tapped.
 */
package com.quarino.youp2p.activity.conversation;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.PhoneNumber;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareContactFragment extends Fragment {
	
	/**
	 * Bundle keys shared by getInstance (writes) and onCreate (reads); changing one without the
	 * other leaves the fields at their defaults.
	 */
	private static final String CONTACT_DATA = "contact";
	private static final String FLAG = "isSharing";
	
	private ShareContactCallback callback;
	/**
	 * Decides the title text and whether the share button is visible; read once in onCreate.
	 */
	private boolean isSharing;
	private Contact contact;
	
	/**
	 * Get a new instance of {@linkplain ShareContactFragment}
	 * 
	 * @param contact
	 * @param isSharing true if the contact is being shared, false if it is only shown
	 */
	public static ShareContactFragment getInstance(Contact contact, boolean isSharing) {
		// Uses the arguments bundle rather than constructor parameters, so the contact and mode
		// are still there when the framework recreates the fragment.
		ShareContactFragment fragment = new ShareContactFragment();
		
		Bundle args = new Bundle();
		args.putParcelable(CONTACT_DATA, contact);
		args.putBoolean(FLAG, isSharing);
		
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		// Expects the bundle set by getInstance; a missing flag reads as false, which means
		// show-only mode.
		isSharing = args.getBoolean(FLAG);
		contact = args.getParcelable(CONTACT_DATA);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager inserts the returned view into the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_share_contact, container, false);
		
		rootView.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		
		final TextView share = (TextView) rootView.findViewById(R.id.share);
		final TextView shareContact = (TextView) rootView.findViewById(R.id.share_contact);
		ListView detailList = (ListView) rootView.findViewById(R.id.detail_list);
		
		// Row order is the header first, then the detail rows; the adapter picks each row's layout
		// from the item's type.
		List<ShareContact> contactArray = new ArrayList<ShareContact>();
		
		if(isSharing) {
			shareContact.setText(getString(R.string.share_contact));
			share.setVisibility(View.VISIBLE);
			share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					//operation to convert the contact in v_card
					DialogUtils.show(getActivity());
					// The vCard is built on the UI thread between showing and hiding the dialog,
					// and the result goes straight to the host activity through the callback.
					String vCardContact = VCardUtils.getVCard(getActivity(), contact);
					DialogUtils.hide();
					callback.onShareContactOperation(vCardContact);
				}
			});
		} else {
			
			shareContact.setText(getString(R.string.show_share_contact));
			// GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
			share.setVisibility(View.GONE);
		}
		
		if(contact != null) {

			// Uses the contact's name with getName(false), the same call VCardUtils uses for the
			// vCard's formatted name.
			ShareContact itemHeader = new ShareContact(contact.getName(false), contact.getStatus(), contact.getPhotoThumbnail());
			contactArray.add(itemHeader);
			
			// Every number row gets this same label, whichever list the number came from.
			String type = getString(R.string.share_contact_mobile);
			
			// if the contact has a Chat&Cash number only that one is shown,
			// otherwise we put all the numbers
			if (contact.getPhoneNumberChatCash() != null) {
				
				// Example: a contact with a chat number and three phone-book numbers yields two
				// rows in all, the header and this one.
				String number = CommonUtils.formatPhoneNumberFromZeroToPlus(contact.getPhoneNumberChatCash().getPhoneNumber());
				ShareContact itemDetail = new ShareContact(number, type);
				contactArray.add(itemDetail);
				
			}else {
				// An empty phone list leaves only the header row.
				for (PhoneNumber phnunit : contact.getPhonesList()) {
					
					String number = CommonUtils.formatPhoneNumberFromZeroToPlus(phnunit.getPhoneNumber());
					ShareContact itemDetail = new ShareContact(number, type);
					contactArray.add(itemDetail);
				}
				
			}
			
		}
		
		// Built even when contact is null; the list then has no rows and only the title and back
		// button show.
		ShareContactListAdapter adapter = new ShareContactListAdapter(getActivity(), contactArray);
		detailList.setAdapter(adapter);
		
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			// Fails fast when the fragment is attached, instead of with a null callback at the
			// first tap on share.
			callback = (ShareContactCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ShareContactCallback");
		}
    }

}
