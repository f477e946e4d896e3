/*
 * Shows a list of phone contacts and shop items, each with a checkbox for its locked state, split
 * into a locked section and an unlocked section by separator rows. The constructor keeps a copy of
 * the starting items in completeContactList. prepareContactToShow rebuilds the shown rows from
 * that copy by sorting, inserting separators and filtering by name, and it also adds locked
 * numbers to currentBlackList. Tapping a row builds the new blacklist and sends it with
 * putBlackList. Only on success does it flip the item's flag, write the numbers through
 * FetchContactsInfo and DBHelper and rebuild the rows; on failure the list is restored. Until
 * prepareContactToShow is first called, the rows are the list passed to the constructor, unsorted
 * and without separators.
 */
package com.quarino.youp2p.activity.contact;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.settings.ContactShopItemWrapper;
import com.quarino.youp2p.activity.shops.ShopItem;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import it.zalravel.mobile.chatcash.services.callbacks.PutBlackListCallback;
import it.zalravel.mobile.chatcash.services.input.BlackListInput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import unnamed.ChatCashServiceProvider;

/**
 * ArrayAdapter for List of Contacts locked/unlocked.
 */
public class LockUnlockContactsArrayAdapter extends ArrayAdapter<ContactShopItemWrapper> {

	/**
	 * View type ids must run from 0 to getViewTypeCount() - 1, as Android's Adapter contract
	 * requires, so the count here is 2.
	 */
	private static final int ITEM_VIEW_TYPE_CONTACT = 0;
	private static final int ITEM_VIEW_TYPE_SEPARATOR = 1;
	private static final int ITEM_VIEW_TYPE_COUNT = ITEM_VIEW_TYPE_SEPARATOR + 1;

	/**
	 * Used by the click callbacks for the progress dialog, the alerts and the service and database
	 * singletons.
	 */
	private Context context;
	/**
	 * Phone numbers sent as the whole blacklist on each put. initBlackList only adds to it, while
	 * row clicks add or remove numbers and restore a snapshot when the call fails. The getter
	 * hands out this same list, not a copy.
	 */
	private List<String> currentBlackList;
	/**
	 * Full set of items with no filtering and no separators. clear() in prepareContactToShow
	 * empties the adapter's own rows, so each rebuild starts from this list instead.
	 */
	private List<ContactShopItemWrapper> completeContactList;


    /**
     * Taken from the application context and used only for the separator titles.
     */
    private Resources resources;

    public List<String> getCurrentBlackList() {
        return currentBlackList;
    }

    /**
     * Resource id 0 is passed because getView inflates its own layouts. The blacklist starts empty
     * and is filled by the first prepareContactToShow call.
     */
    public LockUnlockContactsArrayAdapter(Context context,
			List<ContactShopItemWrapper> objects) {
		super(context, 0, objects);
		this.context = context;
		this.currentBlackList = new ArrayList<String>();

        resources = YouP2PApplication.getAppContext().getResources();

		// Must run after super so that getCount and getItem see the passed objects.
		initCompleteContactList();
	}


	@Override
	public boolean isEnabled(int position) {
		// Separator rows report themselves disabled, so the list does not treat them as clickable
		// items.
		if (getItemViewType(position) ==  ITEM_VIEW_TYPE_SEPARATOR) return false;
		return super.isEnabled(position);
	}

	//initialize the completeContactList taking all elements from the original list
	private void initCompleteContactList(){
		completeContactList = new ArrayList<ContactShopItemWrapper>();
		// Copies the references into a separate list, so later clear() calls on the adapter leave
		// it intact. The item objects stay shared, so lock flags set in the click callbacks are
		// seen here too.
		for(int i=0; i< this.getCount();i++){
			ContactShopItemWrapper wrapper = this.getItem(i);
			this.completeContactList.add(wrapper);
		}
	}

	//fetch the elements from the completeContactList to re-build the black list
	private void initBlackList(){
		// Only adds numbers. Numbers of items that were unlocked are removed by the click
		// handlers, never here. A contact contributes every number in getPhonesList, and a shop
		// item contributes its single phone number. contains() keeps each number once, so two
		// contacts sharing a number add it only once.
		for (ContactShopItemWrapper wrapper : this.completeContactList){
			if (wrapper.getContact() != null && !wrapper.getContact().isSeparator()){

				Contact contact = wrapper.getContact();
				if(contact.isLocked() && contact.getPhonesList() != null){
					for (PhoneNumber number : contact.getPhonesList()) {
						String phoneNumber = number.getPhoneNumber();
						if(!currentBlackList.contains(phoneNumber)){
							currentBlackList.add(phoneNumber);
						}
					}
				}
			}else{
				// This branch also receives separator contacts; the getShopItem null check passes
				// over them when they carry no shop item.
				if(wrapper.getShopItem() != null){

					ShopItem shopItem = wrapper.getShopItem();

					if(shopItem.getRetrieveDynamicChatOutputObject() != null && shopItem.getRetrieveDynamicChatOutputObject().isLocked() && shopItem.getRetrieveDynamicChatOutputObject() != null && shopItem.getRetrieveDynamicChatOutputObject().getPhoneNumber() != null){
						if(!currentBlackList.contains(shopItem.getRetrieveDynamicChatOutputObject().getPhoneNumber())){
							this.currentBlackList.add(shopItem.getRetrieveDynamicChatOutputObject().getPhoneNumber());
						}
					}

				}
			}
		}
	}


	@Override
	public int getViewTypeCount() {
		return ITEM_VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Only contacts flagged as separators get the separator type; shop items are always drawn
		// as contact rows.
		ContactShopItemWrapper contactWrapper = getItem(position);

		if (contactWrapper.getContact() != null && contactWrapper.getContact().isSeparator()) {
			return ITEM_VIEW_TYPE_SEPARATOR;
		}

		return ITEM_VIEW_TYPE_CONTACT;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;

        final ContactShopItemWrapper wrapper = getItem(position);
        final String name;

        // For separator rows, this name is what the title view shows.
        if(wrapper.getContact() != null){
            name = wrapper.getContact().getName(false);
        }else{
            name = wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getName();
        }

        int type = getItemViewType(position);
		ContactViewHolder contactViewHolder = null;
		SeparatorViewHolder separatorViewHolder = null;

		// A holder is built only for a fresh view. Because getViewTypeCount reports two types, a
		// recycled convertView comes from a row of the same type, so its tag holds the matching
		// holder.
		if (view == null) {
			int layout;

			if (type == ITEM_VIEW_TYPE_SEPARATOR) {
				layout = R.layout.list_separator_with_image;
			} else {
				layout = R.layout.contacts_list_item_checkbox;
			}

			// attachToRoot is false, so the ListView attaches the row itself while the parent's
			// layout params still apply.
			view = (View) LayoutInflater.from(getContext()).inflate(layout, parent, false);

			if (type == ITEM_VIEW_TYPE_CONTACT) {		
				contactViewHolder = new ContactViewHolder();
				contactViewHolder.setName((EmojiconTextView) view.findViewById(R.id.contact_name));
				contactViewHolder.setLetter((TextView) view.findViewById(R.id.contact_letter));
				contactViewHolder.setPhoto((ImageView) view.findViewById(R.id.contact_photo));
				contactViewHolder.setDetailIcon((ImageView) view.findViewById(R.id.icona_dettaglio_contatto));
				contactViewHolder.setStatus((TextView) view.findViewById(R.id.contact_state));
				contactViewHolder.setCheckBox((CheckBox) view.findViewById(R.id.contact_confirm));
				view.setTag(contactViewHolder);
			} else {
				separatorViewHolder = new SeparatorViewHolder();
				separatorViewHolder.setTitle((TextView) view.findViewById(R.id.contact_separator));
                separatorViewHolder.setImage((ImageView) view.findViewById(R.id.separator_image));
				view.setTag(separatorViewHolder);
			}
		} else {			
			if (type == ITEM_VIEW_TYPE_CONTACT) {				
				contactViewHolder = (ContactViewHolder) view.getTag();			
			} else {
				separatorViewHolder = (SeparatorViewHolder) view.getTag();
			}		

		}


		if (type == ITEM_VIEW_TYPE_CONTACT) {
			final EmojiconTextView nameTextView = contactViewHolder.getName();
			final TextView letterTextView = contactViewHolder.getLetter();
			final ImageView contactImageView = contactViewHolder.getPhoto();
			ImageView iconaDettaglioImageView = contactViewHolder.getDetailIcon();
			TextView statoTextView = contactViewHolder.getStatus();

			if(wrapper.getContact() != null){

				// The checkbox is set on every bind, because the view may be recycled from a row
				// with a different state.
				contactViewHolder.getCheckBox().setChecked(wrapper.getContact().isLocked());
				nameTextView.setText(name);


                // If there is no thumbnail, or loading it runs out of memory, the photo view is
                // hidden and the first letter of the name is shown instead.
                if (wrapper.getContact().getPhotoThumbnail() != null) {
                    try{
                        contactImageView.setVisibility(View.VISIBLE);
                        letterTextView.setVisibility(View.INVISIBLE);
                        contactImageView.setImageURI(Uri.parse(wrapper.getContact().getPhotoThumbnail()));
                    } catch (OutOfMemoryError e) {
                        contactImageView.setVisibility(View.INVISIBLE);
                        letterTextView.setVisibility(View.VISIBLE);
                        letterTextView.setText(Utils.getFirstLetter(wrapper.getContact().getName(false)));
                    }
                } else {
                    contactImageView.setVisibility(View.INVISIBLE);
                    letterTextView.setVisibility(View.VISIBLE);
                    letterTextView.setText(Utils.getFirstLetter(wrapper.getContact().getName(false)));
                }



				statoTextView.setText(wrapper.getContact().getStatus());


				
				// Contacts never show the detail icon. It is set explicitly because a recycled row
				// may have shown it for a shop item.
				iconaDettaglioImageView.setVisibility(View.GONE);

				// A new listener is set on each bind so that it captures this row's wrapper.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Contact contact = wrapper.getContact();
						
						// The target state is stored on the contact only in onPutBlackListSuccess,
						// so a failed call leaves the contact and its checkbox unchanged.
						final boolean newLocked = !(contact.isLocked());
						
						BlackListInput blackListInput = new BlackListInput();


						// The snapshot is taken before any edit, so that onPutBlackListFailed can
						// restore the list exactly.
						final List<String> previousBlackList = new ArrayList<String>(currentBlackList);
						// Example: locking a contact with numbers A and B while the list holds [X]
						// gives [X, A, B], and unlocking it removes A and B again. Null and empty
						// phone-list numbers are skipped.
						if (newLocked) {
							if (contact.getPhoneNumberChatCash() != null) {
								currentBlackList.add(contact.getPhoneNumberChatCash().getPhoneNumber());
							}
							if (contact.getPhonesList() != null)
							for (PhoneNumber phoneNumber : contact.getPhonesList()) {
								String stringPhoneNumber = phoneNumber.getPhoneNumber();
								if (stringPhoneNumber != null && !stringPhoneNumber.isEmpty() && !currentBlackList.contains(stringPhoneNumber)) {
									currentBlackList.add(stringPhoneNumber);
								}
							}
						} else {
							if (contact.getPhoneNumberChatCash() != null) {
								currentBlackList.remove(contact.getPhoneNumberChatCash().getPhoneNumber());
							}
							if (contact.getPhonesList() != null)
							for (PhoneNumber phoneNumber : contact.getPhonesList()) {
								String stringPhoneNumber = phoneNumber.getPhoneNumber();
								if (stringPhoneNumber != null && !stringPhoneNumber.isEmpty() && currentBlackList.contains(stringPhoneNumber)) {
									currentBlackList.remove(stringPhoneNumber);
								}
							}
						}

						// The progress dialog is shown before the asynchronous call and hidden in
						// both callbacks.
						DialogUtils.show(context);
						
						// creazione input
						blackListInput.setBlacklistedPhoneNumbers(currentBlackList);

						ChatCashServiceProvider.getInstance(context).getBlackListService().putBlackList(blackListInput, new PutBlackListCallback() {

							@Override
							public void onPutBlackListSuccess() {
								Contact contactBlock = wrapper.getContact();
								contactBlock.setLocked(newLocked);
								FetchContactsInfo fetch = FetchContactsInfo.getInstance(context);
								DBHelper dbHelper = DBHelper.getInstance(context);

								if (contactBlock.getPhoneNumberChatCash() != null) {
									if (newLocked) {
										fetch.addElementInToBlackArrayList(contactBlock.getPhoneNumberChatCash().getPhoneNumber());
										dbHelper.setContactLocked(contactBlock.getPhoneNumberChatCash().getPhoneNumber(), true);
									} else {
										fetch.removeElementFromBlackArrayList(contactBlock.getPhoneNumberChatCash().getPhoneNumber());
										dbHelper.setContactLocked(contactBlock.getPhoneNumberChatCash().getPhoneNumber(), false);
									}
								}
								if (contactBlock.getPhonesList() != null)
								for (PhoneNumber phoneNumber : contactBlock.getPhonesList()) {
									if (newLocked) {
										fetch.addElementInToBlackArrayList(phoneNumber.getPhoneNumber());
										dbHelper.setContactLocked(phoneNumber.getPhoneNumber(), true);
									} else {
										fetch.removeElementFromBlackArrayList(phoneNumber.getPhoneNumber());
										dbHelper.setContactLocked(phoneNumber.getPhoneNumber(), false);
									}
								}

								// Marks every number still in the list as locked, so the local
								// black array and the database match the list just accepted,
								// including numbers that initBlackList added.
								for (String stringPhoneNumber : currentBlackList) {
									fetch.addElementInToBlackArrayList(stringPhoneNumber);
									dbHelper.setContactLocked(stringPhoneNumber, true);
								}

								// Rebuilds the rows so that the contact moves to its new section.
								// The null argument drops any name filter that was in use.
								prepareContactToShow(null);
								notifyDataSetChanged();
								DialogUtils.hide();
							}
							
							@Override
							public void onPutBlackListFailed(ErrorBean error) {
								DialogUtils.hide();
								String title = context.getResources().getString(R.string.lista_bloccati_title);
								// On failure the contact's flag is left unchanged. The numbers
								// changed above are restored in currentBlackList.
								currentBlackList.clear();
								currentBlackList.addAll(previousBlackList);
								AlertUtils.showAlert(context, title, error);
							}
						});
						
					}
				});
			}else{
				
				// Shop items keep their lock state on RetrieveDynamicChatOutputObject rather than
				// on a Contact.
				contactViewHolder.getCheckBox().setChecked(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().isLocked());
				nameTextView.setText(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getName());


                if(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getImage() != null){
                    try{
                        contactImageView.setVisibility(View.VISIBLE);
                        letterTextView.setVisibility(View.INVISIBLE);
                        // Any Throwable while decoding the Base64 image, not only running out of
                        // memory, falls back to the first letter of the name.
                        contactImageView.setImageBitmap(Utils.getBitmapFromBase64String(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getImage()));
                    }catch (Throwable e){
                        contactImageView.setVisibility(View.INVISIBLE);
                        letterTextView.setVisibility(View.VISIBLE);
                        letterTextView.setText(Utils.getFirstLetter(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getName()));
                    }
                }else {
                    contactImageView.setVisibility(View.INVISIBLE);
                    letterTextView.setVisibility(View.VISIBLE);
                    letterTextView.setText(Utils.getFirstLetter(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getName()));
                }

				statoTextView.setText(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getStatus());
				if(wrapper.getShopItem().getRetrieveDynamicChatOutputObject() != null){
					
					// NEGOZIO hides the detail icon, and DONAZIONI shows ente_convenzionato.
					// getType is compared with each enum's getTipoStringa value.
					if(RetrieveDynamicChatOutputObject.DynamicChatOutputType.NEGOZIO.getTipoStringa().equals(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getType())){
						iconaDettaglioImageView.setVisibility(View.GONE);
					}else if(RetrieveDynamicChatOutputObject.DynamicChatOutputType.DONAZIONI.getTipoStringa().equals(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getType())){
						iconaDettaglioImageView.setImageResource(R.drawable.ente_convenzionato);
						iconaDettaglioImageView.setVisibility(View.VISIBLE);
					}
				}

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final boolean newLocked = !(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().isLocked());
						
						BlackListInput blackListInput = new BlackListInput();
						blackListInput.setBlacklistedPhoneNumbers(currentBlackList);
						// This snapshot lets onPutBlackListFailed undo the add or remove below.
						final List<String> previousBlackList = new ArrayList<String>(currentBlackList);

						// A shop item adds or removes only its one number, and adding checks for
						// duplicates first.
						if (newLocked) {
							if (wrapper.getShopItem().getRetrieveDynamicChatOutputObject() != null && wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber() != null) {
								if (!currentBlackList.contains(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber())) {
									currentBlackList.add(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber());
								}
							}
						} else {
							if (wrapper.getShopItem().getRetrieveDynamicChatOutputObject() != null && wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber() != null) {
								currentBlackList.remove(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber());
							}
						}

						DialogUtils.show(context);
						
						ChatCashServiceProvider.getInstance(context).getBlackListService().putBlackList(blackListInput, new PutBlackListCallback() {

							@Override
							public void onPutBlackListSuccess() {
								wrapper.getShopItem().getRetrieveDynamicChatOutputObject().setLocked(newLocked);
								FetchContactsInfo fetch = FetchContactsInfo.getInstance(context);
								DBHelper dbHelper = DBHelper.getInstance(context);

								// This reads back the flag just set, so the branch follows
								// newLocked. Shop numbers go through setChatDynamicLocked rather
								// than setContactLocked.
								if (wrapper.getShopItem().getRetrieveDynamicChatOutputObject().isLocked()) {
									fetch.addElementInToBlackArrayList(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber());
									dbHelper.setChatDynamicLocked(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber(), true);
								} else {
									fetch.removeElementFromBlackArrayList(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber());
									dbHelper.setChatDynamicLocked(wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber(), false);
								}

								for (String stringPhoneNumber : currentBlackList) {
									fetch.addElementInToBlackArrayList(stringPhoneNumber);
									dbHelper.setChatDynamicLocked(stringPhoneNumber, true);
								}

								// prepareContactToShow ends with notifyDataSetChanged, so the rows
								// refresh here too.
								prepareContactToShow(null);
								DialogUtils.hide();
							}
							
							@Override
							public void onPutBlackListFailed(ErrorBean error) {
								DialogUtils.hide();
								String title = context.getResources().getString(R.string.lista_bloccati_title);
								// The item's flag was never changed before the call, so restoring
								// the snapshot undoes the whole click.
								currentBlackList.clear();
								currentBlackList.addAll(previousBlackList);
								AlertUtils.showAlert(context, title, error);
							}
						});
					}
				});
				
			}


		} else {	
			// The image is gestione_sicurezza_azur for the locked section and
			// contatti_iscritti_azur otherwise, based on the lock flag that prepareContactToShow
			// gives each separator.
			separatorViewHolder.getTitle().setText(name);

            separatorViewHolder.getImage().setImageResource((wrapper.getContact().isLocked() ? R.drawable.gestione_sicurezza_azur : R.drawable.contatti_iscritti_azur));
			view.setOnClickListener(null);

		}

		return view;
	}



	/**
	 * Passing null shows every item. A non-null filter keeps items whose name contains it,
	 * ignoring case in the default locale, and the separators are added whatever the filter.
	 * Example: with locked Bob and Carl, unlocked Anna and the filter "a", the rows become locked
	 * separator, Carl, unlocked separator, Anna.
	 */
	public void prepareContactToShow(String filter) {


		// Runs first, so the numbers of items that are already locked are in currentBlackList
		// before any click sends it.
		initBlackList();
		// This empties only the adapter's rows; completeContactList keeps every item.
		clear();

		ArrayList<ContactShopItemWrapper> contactToShow = new ArrayList<ContactShopItemWrapper>();
		
		//sorting the list: locked elements first, then alphabetically
		Collections.sort(completeContactList, new Comparator() {
			@Override
			public int compare(Object o1, Object o2){
				ContactShopItemWrapper contactWrapper1 = (ContactShopItemWrapper) o1;
				ContactShopItemWrapper contactWrapper2 = (ContactShopItemWrapper) o2;

				// Locked items come before unlocked ones, and ties are broken by String.compareTo,
				// which is case-sensitive, so "bob" sorts after "Carl". Which getters are used
				// depends on whether the first wrapper holds a Contact. Contacts with more than
				// one ChatCash number are compared by getName(true).
				if(contactWrapper1.getContact() != null){

					String name1;
					String name2;

					if (contactWrapper1.getContact().isMultipleChatCashNumber()){
						name1 = contactWrapper1.getContact().getName(true);
					}else{
						name1 = contactWrapper1.getContact().getName(false);
					}

					if (contactWrapper2.getContact().isMultipleChatCashNumber()){
						name2 = contactWrapper2.getContact().getName(true);
					}else{
						name2 = contactWrapper2.getContact().getName(false);
					}

					if (contactWrapper1.getContact().isLocked() && contactWrapper2.getContact().isLocked()) {

						return name1.compareTo(name2);

					} else if (!contactWrapper1.getContact().isLocked() && contactWrapper2.getContact().isLocked()) {
						return 1;
					} else if (contactWrapper1.getContact().isLocked() && !contactWrapper2.getContact().isLocked()) {
						return -1;
					} else {
						return name1.compareTo(name2);
					}

				}else{

					if (contactWrapper1.getShopItem().getRetrieveDynamicChatOutputObject().isLocked() && contactWrapper2.getShopItem().getRetrieveDynamicChatOutputObject().isLocked()) {
						return contactWrapper1.getShopItem().getRetrieveDynamicChatOutputObject().getName().compareTo(contactWrapper2.getShopItem().getRetrieveDynamicChatOutputObject().getName());
					} else if (!contactWrapper1.getShopItem().getRetrieveDynamicChatOutputObject().isLocked() && contactWrapper2.getShopItem().getRetrieveDynamicChatOutputObject().isLocked()) {
						return 1;
					} else if (contactWrapper1.getShopItem().getRetrieveDynamicChatOutputObject().isLocked() && !contactWrapper2.getShopItem().getRetrieveDynamicChatOutputObject().isLocked()) {
						return -1;
					} else {
						return contactWrapper1.getShopItem().getRetrieveDynamicChatOutputObject().getName().compareTo(contactWrapper2.getShopItem().getRetrieveDynamicChatOutputObject().getName());
					}
				}
			}
		});
		
		// Ensures that at most one unlocked separator is inserted during the walk.
		boolean separatorAdded =false;

		//add the locked separator at the top of the list only if the first element is locked
		
		if( !completeContactList.isEmpty() && ( (completeContactList.get(0).getContact() != null && !completeContactList.get(0).getContact().isSeparator() && completeContactList.get(0).getContact().isLocked() ) || (completeContactList.get(0).getShopItem() != null && completeContactList.get(0).getShopItem().getRetrieveDynamicChatOutputObject() != null && completeContactList.get(0).getShopItem().getRetrieveDynamicChatOutputObject().isLocked()) ) ){
			// This separator is marked locked so that getView picks the locked image for it.
			Contact contact = new Contact(true, resources.getString(R.string.lista_bloccati_title).toUpperCase());
			contact.setLocked(true);

			ContactShopItemWrapper wrapper = new ContactShopItemWrapper();
			wrapper.setContact(contact);

			contactToShow.add(wrapper);
		
		}
		
		//walk the sorted list, adding the unlocked separator before the first unlocked element
    	for (ContactShopItemWrapper wrapper : completeContactList) {

			boolean addTuList = false;
			
			//skip separators
			if((wrapper.getContact() != null && !wrapper.getContact().isSeparator()) || wrapper.getContact()==null){

				// In the sorted list, the first unlocked item marks the section boundary. The
				// separator goes in even if that item is then filtered out.
				if (!separatorAdded && ((wrapper.getContact() != null && !wrapper.getContact().isLocked())||(wrapper.getShopItem() != null && !wrapper.getShopItem().getRetrieveDynamicChatOutputObject().isLocked()))) {

                    String title = null;

                    // Inside this loop, a contact gets lista_non_bloccati_title and a shop item
                    // gets lista_contatti_convezionati_title, so the title depends on which kind
                    // of item is the first unlocked one.
                    if (wrapper.getContact() != null && !wrapper.getContact().isSeparator()) {
                        title = resources.getString(R.string.lista_non_bloccati_title).toUpperCase();
                    }else{
                        title = resources.getString(R.string.lista_contatti_convezionati_title).toUpperCase();
                    }

					//add the unlocked section separator
					Contact contact = new Contact(true, title);
					contact.setLocked(false);

					ContactShopItemWrapper w = new ContactShopItemWrapper();
					w.setContact(contact);

					contactToShow.add(w);
					separatorAdded = true;
				}
				
				String name;

				if(wrapper.getContact() != null){
					name= wrapper.getContact().getName(false);
				}else{
					name = wrapper.getShopItem().getRetrieveDynamicChatOutputObject().getName();
				}
				

				// Without a filter, every non-separator item is kept.
				if (filter != null) {
					if (filter != null && name.toLowerCase(Locale.getDefault()).contains(filter.toLowerCase(Locale.getDefault()))) {
						addTuList = true;
					}
				} else {
					addTuList = true;
				}

				if (addTuList)
					contactToShow.add(wrapper);

			}

		}

		// Rows are appended in the order built: locked separator, locked items, unlocked
		// separator, unlocked items.
		this.addAll(contactToShow);
		this.notifyDataSetChanged();
		
	}
	

	

	
	
	/**
	 * Holds a separator row's title and image views and is stored as that row's tag.
	 */
	private static class SeparatorViewHolder {

        private ImageView imageView;

		private TextView titleView;

		public TextView getTitle() {
			return titleView;
		}

		public void setTitle(TextView titleView) {
			this.titleView = titleView;
		}

        public ImageView getImage() {
            return imageView;
        }

        public void setImage(ImageView imageView) {
            this.imageView = imageView;
        }

	}

	/**
	 * Holds a contact row's child views so that rebinding a recycled row skips findViewById.
	 */
	private static class ContactViewHolder {

		private EmojiconTextView nameView;
		private TextView statusView;
		private ImageView photoView;
		private ImageView detailIconView;			
		private CheckBox checkBox;
		private TextView letterView;
		

		public CheckBox getCheckBox() {
			return checkBox;
		}

		public void setCheckBox(CheckBox checkBox) {
			this.checkBox = checkBox;
		}

		public EmojiconTextView getName() {
			return nameView;
		}

		public void setName(EmojiconTextView nameView) {
			this.nameView = nameView;
		}

		public TextView getLetter() {
			return letterView;
		}

		public void setLetter(TextView letterView) {
			this.letterView = letterView;
		}


		public ImageView getPhoto() {
			return photoView;
		}

		public void setPhoto(ImageView photoView) {
			this.photoView = photoView;
		}

		public ImageView getDetailIcon() {
			return detailIconView;
		}

		public void setDetailIcon(ImageView iconaDettaglio) {
			this.detailIconView = iconaDettaglio;
		}

		public TextView getStatus() {
			return statusView;
		}

		public void setStatus(TextView statusView) {
			this.statusView = statusView;
		}


	}
	

}
