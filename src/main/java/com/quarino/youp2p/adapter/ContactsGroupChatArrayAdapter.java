package com.quarino.youp2p.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.groupchat.GroupChatContact;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;

import java.io.File;
import java.util.List;

/**
 * Contact rows for a group chat; the user's own number gets a fixed label and the locally saved
 * profile picture.
 */
@SuppressLint("NewApi")
public class ContactsGroupChatArrayAdapter extends ArrayAdapter<GroupChatContact> {

	Context ctx;
	List<GroupChatContact> values;
	List<String> tempValues;

	public ContactsGroupChatArrayAdapter(Context ctx, List<GroupChatContact> values) {
		super(ctx, 0, values);
		this.ctx = ctx;
		this.values = values;
	}

	/**
	 * selectedNumber is kept as given and not read anywhere in this class.
	 */
	public ContactsGroupChatArrayAdapter(Context ctx, List<GroupChatContact> values, List<String> selectedNumber) {
		super(ctx, 0, values);
		this.ctx = ctx;
		this.values = values;
		this.tempValues=selectedNumber;
	}

	@Override
	public GroupChatContact getItem(int position) {
		return values.get(position);
	}
	
	/**
	 * Imposto il valore di checked del checkBox su ciascun contatto 
	 * @param bool
	 * @param position
	 */
	public void setAsSelected(boolean bool,int position){
		values.get(position).setSelected(bool);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GroupChatContact item = getItem(position);

		if (view == null)
			view = LayoutInflater.from(getContext()).inflate(R.layout.contacts_list_item, parent, false);

		TextView contactName_ = (TextView) view.findViewById(R.id.contact_name);
		ImageView photo_ = (ImageView) view.findViewById(R.id.contact_photo);
		ImageView arrow =(ImageView) view.findViewById(R.id.icona_dettaglio_contatto);
		TextView lettera_= (TextView) view.findViewById(R.id.contact_letter);
		TextView status_ = (TextView) view.findViewById(R.id.contact_state);
	
		//Imposto nome,numero di telefono e stato di ogni contatto
		
		if(item.getPhoneNumber().equals(PreferencesManager.getInstance(ctx).getPhoneNumber())){
			contactName_.setText(ctx.getResources().getString(R.string.group_own_contact));
			contactName_.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			String mobileNumber = PreferencesManager.getInstance(getContext()).getPhoneNumber();
			// Own profile picture path: media root, then "Chat&Cash/Profile
			// Pictures/<number>.png"; the file exists only after the profile has been saved
			// locally.
			Uri imageUri=Uri.parse(Utils.getValidMediaPath(ctx,Build.VERSION.SDK_INT)+File.separator+"Chat&Cash"+File.separator+"Profile Pictures"+File.separator+mobileNumber+".png");

			if(imageUri != null && new File(imageUri.getPath()).exists()){
				//Siamo nel caso in cui l' utente ha visualizzato il suo profilo almeno una volta e l' immagine del profilo è quella della memoria locale
				lettera_.setVisibility(View.GONE);
				photo_.setVisibility(View.VISIBLE);
				photo_.setImageURI(imageUri);
			}else{//L'immagine del profilo non è stata caricata: mostro l' iniziale del nome
				lettera_.setVisibility(View.VISIBLE);
				photo_.setVisibility(View.GONE);
				lettera_.setText(Utils.getFirstLetter(item.getName()));
			}
			status_.setText(item.getStatus());
		}else{

			contactName_.setText(item.getName());
			contactName_.setGravity(Gravity.START | Gravity.BOTTOM);
			// Photo and status come from the device contacts, matched by phone number; with no
			// match the row shows the name's initial and the group member's own status.
			Contact c= FetchContactsInfo.getInstance(ctx).getContactsList().findContactByPhone(item.getPhoneNumber());
			if(c!= null){
				if(c.getPhotoThumbnail()!= null){
					Uri imageUri = Uri.parse(c.getPhotoThumbnail());
					// Decoding a large thumbnail can run out of memory; on that error the row
					// falls back to the name's initial.
					try{
						lettera_.setVisibility(View.GONE);
						photo_.setVisibility(View.VISIBLE);
						photo_.setImageURI(imageUri);
					}catch(OutOfMemoryError e){
						lettera_.setVisibility(View.VISIBLE);
						photo_.setVisibility(View.GONE);
						lettera_.setText(Utils.getFirstLetter(c.getName(false)));
					}
				}else{
					lettera_.setVisibility(View.VISIBLE);
					photo_.setVisibility(View.GONE);
					lettera_.setText(Utils.getFirstLetter(c.getName(false)));
				}
				if(c.getStatus()!= null)
					status_.setText(c.getStatus());
				else
					status_.setText(item.getStatus());
			}else{
				lettera_.setVisibility(View.VISIBLE);
				photo_.setVisibility(View.GONE);
				lettera_.setText(Utils.getFirstLetter(item.getName()));
				status_.setText(item.getStatus());
			}

		}

		// The detail arrow from the shared row layout is always hidden in this list.
		arrow.setVisibility(View.GONE);		
		return view;
	}
}
