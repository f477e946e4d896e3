/*
 * Adapts a list of Contact items to an ExpandableListView: each group row is either a separator
 * header or a contact, and a contact's phone numbers are its child rows. Group rows pick their
 * layout and their click action from the owning fragment's contacts list type. Sharing opens a
 * share fragment, ALL opens contact details, NOT_SUBSCRIBED sends an invite, and SUBSCRIBED
 * toggles selection for a new group, forwards content or opens a money-exchange conversation.
 * Selection lives on the Contact and PhoneNumber objects, so the views only mirror it and must be
 * re-synced on every bind. The intent field is shared between the forward paths and the
 * asynchronous profile callbacks that finally start the activity.
 */
package com.quarino.youp2p.activity.contact;

import static com.quarino.youp2p.activity.contact.PhoneContactsCommonFragment.ContactsListType.ALL;
import static com.quarino.youp2p.activity.contact.PhoneContactsCommonFragment.ContactsListType.NOT_SUBSCRIBED;
import static com.quarino.youp2p.activity.contact.PhoneContactsCommonFragment.ContactsListType.SHARABLE;
import static com.quarino.youp2p.activity.contact.PhoneContactsCommonFragment.ContactsListType.SUBSCRIBED;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.ConversationBaseActivity;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.activity.conversation.ShareContactFragment;
import com.quarino.youp2p.activity.groupchat.FetchChatGroup;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import it.zalravel.mobile.chatcash.services.output.ChatGroup;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandableContactsArrayAdapter extends CustomExpandableArrayAdapter<Contact>{

	/**
	 * Row type ids for group views; getGroupType must return values from 0 up to
	 * ITEM_VIEW_TYPE_COUNT - 1, so recycled views only come back to rows of the same type.
	 */
	private final static int ITEM_VIEW_TYPE_CONTACT = 0;
	private final static int ITEM_VIEW_TYPE_SEPARATOR = 1;
	private final static int ITEM_VIEW_TYPE_COUNT = 2;

	private PhoneContactsCommonFragment currentFragment;
	private ExpandableListView listView;
	private Context context;
	/**
	 * When true, contact rows in new-group mode are written as unselected on each bind until
	 * firstUserAction becomes true.
	 */
	private boolean uncheckAll = false;
	private boolean firstUserAction = false;
	/**
	 * Set together with isForForward by setUriString; handed to the conversation screens as the
	 * forwarded content.
	 */
	private String uriString = null;
	private boolean isForForward = false;
	private boolean listClicked;
	/**
	 * Held as a field so the asynchronous profile callbacks can add abilityEuro to the intent
	 * built before the request and then start it.
	 */
	private Intent intent;
	/**
	 * Reference to this adapter for the anonymous listeners that call notifyDataSetChanged.
	 */
	private final ExpandableContactsArrayAdapter adapter =this;
	private Dialog dialog;
	private boolean isMissingContactsPermission;
	
	
	/**
	 * Leaves uncheckAll false, so stored contact selections show as they are.
	 */
	public ExpandableContactsArrayAdapter(Context context, PhoneContactsCommonFragment currentFragment, List<Contact> contacts, ExpandableListView listView, boolean isMissingContactsPermission) {
		super(contacts);
		this.context = context;
		this.currentFragment = currentFragment;
		this.listView = listView;
		this.isMissingContactsPermission = isMissingContactsPermission;
	}
	public ExpandableContactsArrayAdapter(Context context, PhoneContactsCommonFragment currentFragment, List<Contact> contacts, ExpandableListView listView, boolean uncheckAll, boolean isMissingContactsPermission) {
		super(contacts);
		this.context = context;
		this.currentFragment = currentFragment;
		this.listView = listView;
		this.uncheckAll = uncheckAll;
		this.isMissingContactsPermission = isMissingContactsPermission;
	}
	/**
	 * Turns on forward mode for SUBSCRIBED rows that are not in new-group mode; nothing in the
	 * adapter turns it off again.
	 */
	public void setUriString(String uriString) {
		this.isForForward = true;
		this.uriString = uriString;
	}

	@Override
	public int getGroupTypeCount() {
		return ITEM_VIEW_TYPE_COUNT;
	}

	@Override
	public int getGroupType(int position) {
		// A contact flagged as a separator is drawn as a header; every other contact uses the
		// contact layout.
		return getGroup(position).isSeparator() ? ITEM_VIEW_TYPE_SEPARATOR : ITEM_VIEW_TYPE_CONTACT;
	}

	/**
	 * Inflates a view or reuses one, then binds it and attaches a fresh click listener on every
	 * call, because the listener captures this row's contact and position.
	 */
	@Override
	public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
		View view;
		final Contact contact = getGroup(position);
		int type = getGroupType(position);
		ContactViewHolder contactHolder=null;
		SeparatorViewHolder separatorHolder=null;
		if(convertView==null){
			int layoutResourceID = 0;
			if (type==ITEM_VIEW_TYPE_SEPARATOR)
				layoutResourceID = R.layout.contacts_list_separator_item;
			else if (type==ITEM_VIEW_TYPE_CONTACT) {
				// Checkbox layout only for a SUBSCRIBED list in new-group mode; a SUBSCRIBED list
				// must be hosted by PhoneContactsNewGroupMoneyExchangeFragment, or the cast throws
				// ClassCastException.
				if (currentFragment != null && !SUBSCRIBED.equals(currentFragment.getContactsListType()))
					layoutResourceID = R.layout.contacts_list_item;
				else if (currentFragment != null && SUBSCRIBED.equals(currentFragment.getContactsListType()) ) {
					if (((PhoneContactsNewGroupMoneyExchangeFragment) currentFragment).isNewGroup())
						layoutResourceID = R.layout.contacts_list_item_checkbox;
					else
						layoutResourceID = R.layout.contacts_list_item;
				}
			}

			// Passing parent with attach false gives the view the parent's layout params while
			// leaving attachment to the list.
			view = LayoutInflater.from(context).inflate(layoutResourceID, parent, false);

			if(type==ITEM_VIEW_TYPE_CONTACT){

				contactHolder = new ContactViewHolder();
				contactHolder.setNameText((EmojiconTextView) view.findViewById(R.id.contact_name));
				contactHolder.setLetterText((TextView) view.findViewById(R.id.contact_letter));
				contactHolder.setPhotoImage((ImageView) view.findViewById(R.id.contact_photo));
				contactHolder.setDetailIcon((ImageView) view.findViewById(R.id.icona_dettaglio_contatto));
				contactHolder.setStateText((TextView) view.findViewById(R.id.contact_state));
				// The checkbox is looked up only for the new-group layout; the same condition
				// guards every later read of it.
				if (SUBSCRIBED.equals(currentFragment.getContactsListType()) &&
						((PhoneContactsNewGroupMoneyExchangeFragment) currentFragment).isNewGroup()) {
					View checkbox = view.findViewById(R.id.contact_confirm);
					contactHolder.setCheckBox((CheckBox) checkbox);
					contactHolder.getCheckBox().setChecked(contact.isSelected());
				}
				view.setTag(contactHolder);

			}else{

				separatorHolder = new SeparatorViewHolder();
				separatorHolder.setSeparatorText((TextView) view.findViewById(R.id.contact_separator));
				view.setTag(separatorHolder);

			}

		}else{
			if(type==ITEM_VIEW_TYPE_CONTACT){

				// Safe cast, because a recycled view is only offered to a row with the same group
				// type and so carries the matching holder.
				contactHolder = (ContactViewHolder) convertView.getTag();

			}else{

				separatorHolder = (SeparatorViewHolder) convertView.getTag();

			}

			view = convertView;

		}



		if(type==ITEM_VIEW_TYPE_CONTACT){

			EmojiconTextView nameText = contactHolder.getNameText();
			TextView letterText = contactHolder.getLetterText();
			ImageView photoImage = contactHolder.getPhotoImage();
			ImageView detailImage = contactHolder.getDetailIcon();
			TextView stateText = contactHolder.getStateText();

			// The same name is reused in the forward confirmation message.
			final String name = contact.getName(contact.isMultipleChatCashNumber());

			if(currentFragment!=null&&SUBSCRIBED.equals(currentFragment.getContactsListType())&&((PhoneContactsNewGroupMoneyExchangeFragment)currentFragment).isNewGroup()){

				CheckBox checkBox = contactHolder.getCheckBox();

				// Not clickable, so a tap reaches the row listener, which toggles contact
				// selection; the checkbox only mirrors the model.
				checkBox.setClickable(false);
				// until the user touches a row, every contact starts unselected
				if(uncheckAll&&!firstUserAction) {
					contact.setSelected(false);
				}
				// Set on every bind because a recycled view may still show the previous contact's
				// state.
				checkBox.setChecked(contact.isSelected());

			}

			nameText.setText(name);
			// On the invite screen, expansion follows the number count: a contact with two or more
			// numbers shows them as choices, and one with one or no number stays collapsed.
			if(currentFragment instanceof PhoneContactsInviteFragment) {
				if(contact.getPhonesList() != null && contact.getPhonesList().size() > 1) {
					listView.expandGroup(position); 
				} else {
					listView.collapseGroup(position);
				}
			}

			boolean setImage = false;
			if(contact.isGroup()){

				// Group images come from the FetchChatGroup map keyed by the contact id; a decode
				// or display failure falls back to the name's first letter.
				ChatGroup group = (ChatGroup) (FetchChatGroup.getInstance(context).getChatGroupMap()).get(contact.getContactID());

				String groupImage = group.getImage();
				try{
					photoImage.setVisibility(View.VISIBLE);
					letterText.setVisibility(View.INVISIBLE);
					Bitmap memFigure=Utils.getBitmapFromBase64String(groupImage);
					photoImage.setImageBitmap(memFigure);	
					setImage = true;
				}catch(Throwable e){
					photoImage.setVisibility(View.INVISIBLE);
					letterText.setVisibility(View.VISIBLE);
					letterText.setText(Utils.getFirstLetter((contact.getName(false))));
				}
			}else{
				// Only OutOfMemoryError from loading the thumbnail URI is caught here.
				if(contact.getPhotoThumbnail() != null) {
					try{
						photoImage.setVisibility(View.VISIBLE);
						letterText.setVisibility(View.INVISIBLE);
						photoImage.setImageURI(Uri.parse(contact.getPhotoThumbnail()));
						setImage = true;
					}catch(OutOfMemoryError e){
						photoImage.setVisibility(View.INVISIBLE);
						letterText.setVisibility(View.VISIBLE);
						letterText.setText(Utils.getFirstLetter((contact.getName(false))));
					}
				}
			}

			// Also covers a non-group contact without a thumbnail, which the branches above leave
			// untouched.
			if(!setImage){
				photoImage.setVisibility(View.INVISIBLE);
				letterText.setVisibility(View.VISIBLE);
				letterText.setText(Utils.getFirstLetter((contact.getName(false))));
			}


			stateText.setText(contact.getStatus());

			// -1 means no detail icon; GONE keeps the empty icon from taking space.
			int drawable = Utils.calculateContactDetailIcon(context, contact);
			if(drawable==-1){
				detailImage.setVisibility(View.GONE);
			} else{
				detailImage.setVisibility(View.VISIBLE);
				detailImage.setImageResource(drawable);
			}

			view.setOnClickListener(new OnClickListener(){


				@Override
				public void onClick(View v) {

					// Saves the scroll position in a static field before any navigation so the
					// contacts screen can restore it.
					PhoneContactsFragment.lastVisibleContact = listView.getFirstVisiblePosition();
					if (currentFragment != null) {
						if (SHARABLE.equals(currentFragment.getContactsListType())) {
							// Requires the hosting activity to be a ConversationBaseActivity;
							// executePendingTransactions applies the replace at once, and
							// commitAllowingStateLoss lets the commit go through even after the
							// state was saved.
							FragmentManager fragmentManager = ((ConversationBaseActivity) context).getFragmentManager();
							FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
							fragmentTransaction.addToBackStack(null);
							fragmentTransaction.replace(R.id.container, ShareContactFragment.getInstance(contact, true));
							fragmentTransaction.commitAllowingStateLoss();
							fragmentManager.executePendingTransactions();
						} else if (ALL.equals(currentFragment.getContactsListType())) {
							Intent intent = new Intent(context, ContactActivity.class);
							intent.putExtra("isContact", true);
							intent.putExtra("contact",contact);
							// The cast requires ALL lists to run inside PhoneContactsActivity;
							// abilityEuro is read from its static flag.
							PhoneContactsActivity phoneContactsActivity=(PhoneContactsActivity) context;
							intent.putExtra("abilityEuro", PhoneContactsActivity.iCanExchangeEuro);

							// Contacts with verified phones are opened for a result with request
							// code 2, which returns to the fragment.
							if (contact.hasVerifiedPhones())
								currentFragment.startActivityForResult(intent, 2);
							else
								currentFragment.startActivity(intent);
						} else if (NOT_SUBSCRIBED.equals(currentFragment.getContactsListType())) {
							((PhoneContactsInviteFragment) currentFragment).inviteUser(contact, (contact.getPhonesList().get(0)).getPhoneNumber());
							// The invite above always uses the first phone number; the rows are
							// rebound afterwards.
							adapter.notifyDataSetChanged();

						} else if (SUBSCRIBED.equals(currentFragment.getContactsListType())) {
							// The first tap sets firstUserAction, which stops uncheckAll from
							// clearing selections on later binds.
							if (((PhoneContactsNewGroupMoneyExchangeFragment) currentFragment).isNewGroup()) {
								if (!firstUserAction)
									firstUserAction = true;
								// Flips the model flag; the checkbox catches up on the next bind.
								contact.setSelected(!contact.isSelected());
								((PhoneContactsNewGroupMoneyExchangeFragment) currentFragment).addOrRemoveContactFromGroupText(contact);

							} else if (isForForward) {
								// Forward mode asks for confirmation first, naming the chosen
								// contact.
								String message = String.format(context.getString(R.string.dialog_alert_forward_message), name);
								AlertUtils.showConfirmOperation(
										context,
										context.getString(R.string.dialog_alert_forward_title),
										message,
										new ConfirmAlertDialogCallback() {

											@Override
											public void pressOk() {
												// Cleared so a group forward builds its own intent;
												// a single contact goes through isMoneyExchange,
												// which sets the field itself.
												intent = null;
												if (!contact.isGroup()) {
													isMoneyExchange(contact, false);
												} else {
													intent = new Intent(context,
															ConversationGroupActivity.class);
													intent.putExtra(
															"groupId",
															contact.getContactID());
													intent.putExtra(
															"uriString",
															uriString);
													intent.putExtra(
															"fromForward",
															true);
													// abilityEuro depends on the user's profile, so the
													// group conversation starts only when the profile
													// callback returns.
													ProfileP2PPlus.getInstance(context).getProfilePlus(
															new GetProfilePlusCallback() {

																@Override
																public void getProfilePlus(
																		ProfileP2PPlusOutput output) {
																	// abilityEuro is false when there is no profile, its
																	// type is "L" or its flag is off, and true
																	// otherwise.
																	if (null == output || output.getRapportoPlusType().equals("L") || !output.isFlagRapportoPlus()) {
																		intent.putExtra(
																				"abilityEuro",
																				false);
																	} else {
																		intent.putExtra(
																				"abilityEuro",
																				true);
																	}
																	currentFragment
																			.startActivity(intent);

																}
															});
												}
											}
										}, true);

							} else if (contact.isGroup()) {

								// Outside forward mode, a group opens straight into money exchange
								// with abilityEuro always true.
								Intent intent = new Intent(context, ConversationGroupActivity.class);
								intent.putExtra("groupId", contact.getContactID());
								intent.putExtra("openMoneyExchange", true);
								intent.putExtra("abilityEuro", true);
								currentFragment.startActivity(intent);



							} else if (!contact.hasVerifiedPhones()) {
								// With unverified phones, several numbers expand so the user picks
								// one as a child row; a single number is invited at once, which
								// needs a non-empty list.
								if(contact.getPhonesList() != null && contact.getPhonesList().size() > 1) {
									listView.expandGroup(position); 
								} else {
									listView.collapseGroup(position);
									PhoneContactsInviteFragment.sendInvitation(context, contact, contact.getPhonesList().get(0).getPhoneNumber());
								}
							} else if (contact.isAbilityEuro()) {
								// A contact able to use euro opens its conversation directly in
								// money exchange.
								isMoneyExchange(contact, true);
							} else {
								// Otherwise only a warning dialog with a title and a message is
								// shown.
								AlertDialog.Builder dialog=new AlertDialog.Builder(context);
								dialog.setTitle(context.getString(R.string.warning));
								dialog.setMessage(context.getString(R.string.not_enable_euro_dialog_messagge));
								dialog.show();

							}
						}
					}
				}});

		}else{
			SeparatorViewHolder sizeViewHolder = separatorHolder;

			TextView name = sizeViewHolder.getSeparatorText();

			String nameGroup = contact.getName(false);
			name.setText(nameGroup);
			// Separator rows have no click action.
			view.setOnClickListener(null);
		}





		return view;
	}

	/**
	 * One child row per phone number; a contact with 3 numbers gives 3 rows, and a null list gives
	 * 0.
	 */
	@Override
	public int getChildrenCount(int paramInt) {
		int childrenSize = 0;
		Contact contact = (Contact) getGroup(paramInt);
		ArrayList<PhoneNumber> phonesList = contact.getPhonesList();
		if(phonesList != null) {
			childrenSize = phonesList.size();
		}
		return childrenSize;
	}

	/**
	 * Reads straight from the group items, so the child at childPosition is that contact's phone
	 * number at the same index.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		List<Contact> items = getGroupItems();
		return items.get(groupPosition).getPhonesList().get(childPosition);
	}

	/**
	 * Ids are plain positions, which is why hasStableIds reports false.
	 */
	@Override
	public long getGroupId(int paramInt) {
		return paramInt;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}


	/**
	 * Child rows show one phone number with a checkbox, and the selection rule keeps exactly one
	 * number checked when none was chosen yet.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final Contact contact = (Contact) getGroup(groupPosition);

		final PhoneNumber phoneNumber = (PhoneNumber) getChild(groupPosition,
				childPosition);
		PhoneNumberViewHolder phoneViewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.contacts_list_item_fragment, parent, false);
			phoneViewHolder = new PhoneNumberViewHolder();
			phoneViewHolder.setCheckBox((CheckBox) convertView.findViewById(R.id.checkBox_phone_number));
			phoneViewHolder.setPhoneNumberText((TextView) convertView.findViewById(R.id.phone_number));
			convertView.setTag(phoneViewHolder);
		}else{
			phoneViewHolder = (PhoneNumberViewHolder) convertView.getTag();
		}
		final CheckBox checkBox = phoneViewHolder.getCheckBox();
		boolean isSelected = false;
		final ArrayList<PhoneNumber> phonesList = ((Contact)getGroup(groupPosition)).getPhonesList();
		// Looks for any selected number in this contact before deciding how to show this child.
		if(phonesList != null && !phonesList.isEmpty()) {
			for(PhoneNumber number : phonesList) {
				if(number.isSelected()) {
					isSelected = true;
					break;
				}
			}
		}

		// with no number selected yet, the first one is selected by default
		if(isSelected) {
			// Once some number is selected, each row mirrors its own flag.
			checkBox.setChecked(phoneNumber.isSelected());
		} else {
			if(childPosition == 0) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			// Writes the default into the model. With numbers A, B, C and none selected, binding A
			// marks it selected; when B and C bind, a selection exists, so they show their own
			// false flags.
			phoneNumber.setSelected(checkBox.isChecked());
		}

		phoneViewHolder.getPhoneNumberText().setText(CommonUtils.formatPhoneNumberFromZeroToPlus(phoneNumber.getPhoneNumber()));
		// On the invite screen a tap makes this number the only selection and invites with it;
		// elsewhere the invitation is sent without changing the selection.
		convertView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(currentFragment instanceof PhoneContactsInviteFragment) {
					updateCheckBox(checkBox, phonesList, phoneNumber);
					((PhoneContactsInviteFragment) currentFragment).inviteUser(contact, phoneNumber.getPhoneNumber());
				} else {
					PhoneContactsInviteFragment.sendInvitation(context, contact, phoneNumber.getPhoneNumber());
				}
			}
		});

		return convertView;
	}
	
	/**
	 * Acts only when the checkbox was unchecked: it checks it and deselects every other number
	 * whose string differs, then rebinds so the other rows update. Numbers with a null string, and
	 * duplicates equal to the chosen one, keep their flag.
	 */
	private void updateCheckBox(CheckBox checkBox, ArrayList<PhoneNumber> phonesList, PhoneNumber customPhoneNumber) {
		
		if(!checkBox.isChecked()) {
			checkBox.setChecked(true);
			customPhoneNumber.setSelected(true);
			if(phonesList != null && !phonesList.isEmpty()) {
				for(PhoneNumber number : phonesList) {
					if(number.getPhoneNumber() != null && customPhoneNumber.getPhoneNumber() != null 
							&& !customPhoneNumber.getPhoneNumber().equals(number.getPhoneNumber())) {
						number.setSelected(false);
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public boolean isChildSelectable(int paramInt1, int paramInt2) {
		return true;
	}


	/**
	 * Caches the contact row's subviews so a recycled view skips findViewById; checkBox is set
	 * only for the new-group layout.
	 */
	private static class ContactViewHolder{

		private EmojiconTextView nameText;
		private TextView letterText;
		private ImageView photoImage;
		private ImageView detailIcon;
		private TextView stateText;
		private CheckBox checkBox;
		
		public ContactViewHolder(){

		}
		
		public CheckBox getCheckBox() {
			return checkBox;
		}

		public void setCheckBox(CheckBox checkBox) {
			this.checkBox = checkBox;
		}

		public EmojiconTextView getNameText() {
			return nameText;
		}

		public void setNameText(EmojiconTextView nameText) {
			this.nameText = nameText;
		}

		public TextView getLetterText() {
			return letterText;
		}

		public void setLetterText(TextView letterText) {
			this.letterText = letterText;
		}

		public ImageView getPhotoImage() {
			return photoImage;
		}

		public void setPhotoImage(ImageView photoImage) {
			this.photoImage = photoImage;
		}
		
		public ImageView getDetailIcon() {
			return detailIcon;
		}

		public void setDetailIcon(ImageView detailIcon) {
			this.detailIcon = detailIcon;
		}

		public TextView getStateText() {
			return stateText;
		}

		public void setStateText(TextView stateText) {
			this.stateText = stateText;
		}

	}


	/**
	 * Caches the header text view of a separator row.
	 */
	private static class SeparatorViewHolder{


		private TextView separatorText;

		public SeparatorViewHolder(){}

		public TextView getSeparatorText() {
			return separatorText;
		}

		public void setSeparatorText(TextView separatorText) {
			this.separatorText = separatorText;
		}

	}

	/**
	 * Caches a child row's checkbox and number text.
	 */
	private static class PhoneNumberViewHolder {

		private TextView phoneNumberText;
		private CheckBox checkBox;
		public PhoneNumberViewHolder() {
			
		}
		public TextView getPhoneNumberText() {
			return phoneNumberText;
		}
		public void setPhoneNumberText(TextView phoneNumberText) {
			this.phoneNumberText = phoneNumberText;
		}
		public CheckBox getCheckBox() {
			return checkBox;
		}
		public void setCheckBox(CheckBox checkBox) {
			this.checkBox = checkBox;
		}

	}
	
	/**
	 * Opens a one-to-one conversation on the contact's chat-cash number. With openContact true it
	 * starts at once in money exchange with abilityEuro true. Otherwise it forwards uriString and
	 * starts only after the profile callback has set abilityEuro, using the same rule as the group
	 * forward.
	 */
	private void isMoneyExchange(Contact contact, boolean openContact) {
		if (openContact) {
			intent = new Intent(context, ConversationActivity.class);
			intent.putExtra(
					"phoneNumber", contact
					.getPhoneNumberChatCash().getPhoneNumber());
			intent.putExtra(
					"openMoneyExchange",
					true);
			intent.putExtra("abilityEuro", true);
			currentFragment.startActivity(intent);
		} else{
			intent = new Intent(context,
					ConversationActivity.class);
			intent.putExtra("phoneNumber",
					contact.getPhoneNumberChatCash()
					.getPhoneNumber());
			intent.putExtra("uriString",
					uriString);
			intent.putExtra("fromForward",
					true);
			ProfileP2PPlus.getInstance(context).getProfilePlus(
					new GetProfilePlusCallback() {

						@Override
						public void getProfilePlus(
								ProfileP2PPlusOutput output) {
							if (null == output || output.getRapportoPlusType().equals("L") || !output.isFlagRapportoPlus()) {
								intent.putExtra(
										"abilityEuro",
										false);
							} else {
								intent.putExtra(
										"abilityEuro",
										true);
							}
							currentFragment
							.startActivity(intent);

						}
					});
		}
	}
}
