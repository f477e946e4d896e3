/*
 * Feeds an expandable list that shows a shop's profile. The first group is drawn as a picture
 * header built from that group's first entry. Some groups become single buttons that hand off to
 * the hosting shops screen. The rest are collapsible sections whose children are text, link or
 * toggle rows. Toggle rows send mute or blacklist changes to the chat service, and the blacklist
 * change first asks for the passcode and has the security service check it. Header titles are
 * matched against localized strings that the constructor loads into static fields.
 */
package com.quarino.youp2p.activity.shops;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.ShopsActivity;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import it.zalravel.mobile.chatcash.services.callbacks.MuteUserCallback;
import it.zalravel.mobile.chatcash.services.callbacks.PutBlackListUserCallback;
import it.zalravel.mobile.chatcash.services.input.BlackListUserInput;
import it.zalravel.mobile.chatcash.services.input.MuteUserInput;
import it.zalravel.mobile.chatcash.services.output.GetBlackListOutput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback;
import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ChatCashServiceProvider;
import unnamed.SecurityServiceProvider;

public class ExpandableListAdapterShop extends BaseExpandableListAdapter {

	private Activity activity;
	private Context context;
	private List<String> listDataHeader;
	/**
	 * Children are keyed by header title. Every header in listDataHeader needs an entry here,
	 * because getChild and getChildrenCount look it up without a null check.
	 */
	private HashMap<String, List<ShopDetail>> listDataChild;
	/**
	 * Holds the passcode prompt from the latest lock toggle, so its callbacks can dismiss it or
	 * show its alert.
	 */
	private PassCodeUtils passCodeUtils;
	
	/**
	 * These are static, so every adapter instance shares them. Each constructor call overwrites
	 * them with strings from its own activity.
	 */
	private static String HEADER_STRING; 
	private static String MOVIMENTI_HEADER_STRING; 
	private static String ACQUISTI_HEADER_STRING; 
	private static String OPEN_APP_STRING;
	
	private FetchDynamicChat fetchDyanmic;
	
	private String shopName;
	
	private String phoneNumber;

	public ExpandableListAdapterShop(Activity activity, Context context, List<String> listDataHeader, HashMap<String, List<ShopDetail>> listDataChild, String phoneNumber, String shopName) {
		super();
		this.activity = activity;
		this.context = context;
		this.listDataHeader = listDataHeader;
		this.listDataChild = listDataChild;
		this.phoneNumber = phoneNumber;
		this.shopName = shopName;

		// Shared chat cache; the mute listener updates its entries after a successful call.
		fetchDyanmic = FetchDynamicChat.getInstance(context);
		
		HEADER_STRING = this.activity.getString(R.string.header_contact);
		MOVIMENTI_HEADER_STRING = this.activity.getString(R.string.ente_shop);
		ACQUISTI_HEADER_STRING = this.activity.getString(R.string.buy_shop);
		OPEN_APP_STRING = this.activity.getString(R.string.open_android_store);
	}
	
    @Override
    public Object getChild(int groupPosition, int childPosititon) { 
        // A child is found first by its group's header title, then by its position in that group's
        // list.
        Object child = this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosititon); 
        if (child != null) { 
            return child; 
        } else { 
            return 0; 
        } 
    } 

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not treat them
        // as lasting across data changes.
        return childPosition; 
    } 

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) { 
        // Each call inflates a new row in place of convertView, since every row type has its own
        // layout.
        final ShopDetail childItem = (ShopDetail) getChild(groupPosition, childPosition);
        TextView title;
        TextView description;
        switch(childItem.getType()){ 
            case SWITCH: 
                convertView = LayoutInflater.from(context).inflate(R.layout.contact_profile_switch_item, parent, false); 
                title = (TextView) convertView.findViewById(R.id.phone_textView); 
                title.setText(childItem.getTitle());
                description = (TextView) convertView.findViewById(R.id.phone_number); 
                description.setText(childItem.getDescription()); 
                ImageView blockImage = (ImageView) convertView.findViewById(R.id.blocca_contatto);
                Switch switchButton = (Switch) convertView.findViewById(R.id.switch_button);
                // The action of a toggle row is picked by comparing its title with localized
                // strings. A toggle row with any other title gets no change listener.
                if(childItem.getTitle().equals(activity.getResources().getString(R.string.text_mute))){
                	blockImage.setImageResource(childItem.getIdImage());
                	switchButton.setChecked(childItem.isMute());
                	switchButton.setOnCheckedChangeListener(getOnCheckedListenerMute(phoneNumber));
                } else if(childItem.getTitle().equals(activity.getResources().getString(R.string.lock_notification_shop))){
                	blockImage.setImageResource(childItem.getIdImage());
                	switchButton.setChecked(childItem.isLocked());
                	switchButton.setOnCheckedChangeListener(getOnCheckedListenerLock(phoneNumber));
                }
                // Consuming ACTION_MOVE keeps drags from reaching the switch, so sliding the thumb
                // does not toggle it. Taps still get through because every other action returns
                // false.
                switchButton.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getActionMasked() == MotionEvent.ACTION_MOVE){
							return true;
						} else {
							return false;
						}
					}
				});
                break; 
            case TEXT: 
                convertView = LayoutInflater.from( context).inflate(R.layout.fragment_operator_profile_item, parent, false); 
                TextView titolo = (TextView) convertView.findViewById(R.id.operator_content_textView); 
                TextView desc = (TextView) convertView.findViewById(R.id.operator_detail); 
                titolo.setText(childItem.getTitle());
                // Only the row titled with the address label is drawn bold.
                if(activity.getResources().getString(R.string.address_title).equals(childItem.getTitle())){
                    titolo.setTypeface(null, Typeface.BOLD);
                }else{
                    titolo.setTypeface(null, Typeface.NORMAL);
                }
                desc.setText(childItem.getDescription()); 
                break; 
            case URL: 
                // Filled the same way as TEXT rows; only the link row layout differs.
                convertView = LayoutInflater.from( context).inflate(R.layout.fragment_operator_profile_url_item, parent, false); 
                titolo = (TextView) convertView.findViewById(R.id.operator_content_textView); 
                desc = (TextView) convertView.findViewById(R.id.operator_detail); 
                titolo.setText(childItem.getTitle());
                if(activity.getResources().getString(R.string.address_title).equals(childItem.getTitle())){
                    titolo.setTypeface(null, Typeface.BOLD);
                }else{
                    titolo.setTypeface(null, Typeface.NORMAL);
                }
                desc.setText(childItem.getDescription()); 
                break; 
		default:
			break; 
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
    	int size = this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
        // Group 0 reports no children, so it never expands. Its entries are read only by
        // getGroupView, which draws the profile header from them.
        return groupPosition != 0 ? size : 0;
    }

    @Override
    public Object getGroup(int groupPosition) { 
        return this.listDataHeader.get(groupPosition); 
    } 

    @Override
    public int getGroupCount() { 
        return this.listDataHeader.size(); 
    } 

    @Override
    public long getGroupId(int groupPosition) { 
        return groupPosition; 
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) { 
        String headerTitle = (String) getGroup(groupPosition); 
        // Header data always comes from the first child of group 0, whichever group is being
        // drawn. Only the HEADER_STRING branch uses it.
        ShopDetail itemHeaderForHeader = (ShopDetail) getChild(0, 0);
        View header = null;
        if (HEADER_STRING.equals(headerTitle)){ 
            header = LayoutInflater.from(activity).inflate(R.layout.list_contact_picture_detail_item, parent, false); 
            EmojiconTextView status = (EmojiconTextView) header.findViewById(R.id.status); 
            EmojiconTextView nome = (EmojiconTextView) header.findViewById(R.id.username); 
            ImageView photo = (ImageView) header.findViewById(R.id.contact_photo); 
            TextView initial = (TextView) header.findViewById(R.id.contact_letter);
            ImageView icon = (ImageView) header.findViewById(R.id.icona_ente);
            
            status.setText(itemHeaderForHeader.getDescription()); 
            nome.setText(itemHeaderForHeader.getTitle());
            
            if(itemHeaderForHeader.getUriImage() != null){
            	// If the Base64 picture fails to decode, the catch takes any Throwable and falls
            	// back to the initial-letter display used for a missing picture.
            	try {
            		photo.setImageBitmap(Utils.getBitmapFromBase64String(itemHeaderForHeader.getUriImage()));
                    photo.setVisibility(View.VISIBLE);
                    initial.setVisibility(View.GONE);
				} catch (Throwable e) {
					initial.setText(Utils.getFirstLetter(itemHeaderForHeader.getTitle()));
		            initial.setVisibility(View.VISIBLE);
		            photo.setVisibility(View.GONE);
				}
            }else{
            	initial.setText(Utils.getFirstLetter(itemHeaderForHeader.getTitle()));
                initial.setVisibility(View.VISIBLE);
                photo.setVisibility(View.GONE);
            }
            
            // An image id of -1 marks a shop with no badge icon, and the icon is hidden.
            if (itemHeaderForHeader.getIdImage() != -1) { 
                icon.setVisibility(View.VISIBLE); 
                icon.setImageResource(itemHeaderForHeader.getIdImage()); 
            }else{ 
                icon.setVisibility(View.GONE); 
            } 
        } else if(MOVIMENTI_HEADER_STRING.equals(headerTitle) || ACQUISTI_HEADER_STRING.equals(headerTitle)){
        	header = LayoutInflater.from(context).inflate(R.layout.contacts_profile_single_button , parent, false);
        	LinearLayout buttonLayout = (LinearLayout) header.findViewById(R.id.buttonLinear);
    	    TextView button = (TextView) header.findViewById(R.id.textView);
        	button.setText(headerTitle);
        	// The movements and purchases buttons share one click handler from the activity, which
        	// receives the phone number and the shop name. The cast requires the hosting activity
        	// to be a ShopsActivity.
        	buttonLayout.setOnClickListener(((ShopsActivity)activity).getOnClickListenerMovement(phoneNumber, shopName));
        } else if(OPEN_APP_STRING.equals(headerTitle)){
        	header = LayoutInflater.from(context).inflate(R.layout.contacts_profile_single_button , parent, false);
        	LinearLayout buttonLayout = (LinearLayout) header.findViewById(R.id.buttonLinear);
    	    TextView button = (TextView) header.findViewById(R.id.textView);
        	button.setText(headerTitle);
        	// Only the phone number is passed to the store-opening handler.
        	buttonLayout.setOnClickListener(((ShopsActivity)activity).getOnClickOpenStore(phoneNumber));
        } else{ 
            header = LayoutInflater.from(activity).inflate(R.layout.contact_profile_list_header, parent, false); 
            TextView titoloSezione = (TextView) header.findViewById(R.id.user_info); 
            ImageView iconaFreccia = (ImageView) header.findViewById(R.id.arrow);
            titoloSezione.setText(headerTitle); 
            // The arrow follows the expanded state and points up while the section is open.
            if (isExpanded) { 
                iconaFreccia.setImageResource(R.drawable.header_button_up_grey); 
            } else { 
                iconaFreccia.setImageResource(R.drawable.header_button_down_grey); 
            } 
        }
        return header; 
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
	 * Creazione Listener Mute
	 */
	public CompoundButton.OnCheckedChangeListener getOnCheckedListenerMute(final String phoneNumber){
		return new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				// The progress dialog stays up and the switch stays unclickable until the mute
				// call answers, so a second toggle cannot overlap the first.
				DialogUtils.show(context);
				buttonView.setClickable(false);
				MuteUserInput muteUserInput = new MuteUserInput();
				muteUserInput.setMuted(isChecked);
				muteUserInput.setPhoneNumberMuted(phoneNumber);
				ChatCashServiceProvider.getInstance(context).getMuteUserService().muteUser(muteUserInput, new MuteUserCallback() {
					@Override
					public void onMuteUserSuccess() {
						// On success the cached chat for this number gets the new mute state and
						// is stored. The map is expected to hold an entry for the number.
						RetrieveDynamicChatOutputObject object = fetchDyanmic.getDynamicChatMap().get(phoneNumber);
						object.setMuteOn(isChecked);
						fetchDyanmic.updateDynamicChat(object, false, false);
						buttonView.setClickable(true);
						DialogUtils.hide();
					}
					
					@Override
					public void onMuteUserError(ErrorBean errorBean) {
						DialogUtils.hide();
						String title = activity.getResources().getString(R.string.dialog_error_title);
						AlertUtils.showAlert(activity, title, errorBean);
						buttonView.setClickable(true);
					}
				});
			}
		};
	}
	
	/**
	 * Creazione Listener Lock
	 */
	public CompoundButton.OnCheckedChangeListener getOnCheckedListenerLock(final String phoneNumber){
		return new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				if(isChecked){
					// Called from inside this listener, setChecked does not call it again (the
					// switch skips nested broadcasts); the switch stays off until the lock succeeds.
					buttonView.setChecked(false);
				}
				
				// A new passcode prompt is built on each toggle. The blacklist change goes ahead
				// only after the security service accepts the entered code.
				passCodeUtils = new PassCodeUtils(context, new PassCodeCallback() {
					@Override
					public void gotPassCode(final String passCode) {
						
						// The current time as epoch milliseconds in decimal, sent to the check
						// together with the passcode.
						String timestampFormat = String.valueOf(new Date().getTime());	
						
						DialogUtils.show(context);
						//Double Check Passcode
						SecurityServiceProvider.getInstance(context).getPassCodeService().checkPasscode(null, passCode, timestampFormat, new CheckPasscodeCallback() {
							
							@Override
							public void onCheckPasscodeSuccess(TimestampOutput timestamp, String passCode, String timestampFormat) {	
								// The prompt closes as soon as the code passes, before the
								// blacklist call starts.
								passCodeUtils.dismissPassCode();
								
								buttonView.setClickable(false);
								//Preparare chiamata
								BlackListUserInput blackListUserInput = new BlackListUserInput();
								// isChecked is the state the user asked for, not the switch's
								// present state, which was forced off above when locking.
								blackListUserInput.setBlacklist(isChecked);
								blackListUserInput.setUserPhoneNumber(phoneNumber);
								
								ChatCashServiceProvider.getInstance(context).getBlackListService().putBlackListUser(blackListUserInput, new PutBlackListUserCallback() {
									@Override
									public void onPutBlackListUserSuccess(GetBlackListOutput getBlackListOutput) {
										FetchContactsInfo fetchContactsInfo = FetchContactsInfo.getInstance(context);
										// The local database, the contacts blacklist and the
										// switch change only after the server accepts the request.
										DBHelper.getInstance(context).setChatDynamicLocked(phoneNumber, isChecked);
										if(isChecked){
											fetchContactsInfo.addElementInToBlackArrayList(phoneNumber);
										} else {
											fetchContactsInfo.removeElementFromBlackArrayList(phoneNumber);
										}
										buttonView.setClickable(true);
										// Detaching the listener before setChecked stops this
										// programmatic change from starting the passcode flow
										// again. A new listener is attached afterwards.
										buttonView.setOnCheckedChangeListener(null);
										buttonView.setChecked(isChecked);
										buttonView.setOnCheckedChangeListener(getOnCheckedListenerLock(phoneNumber));
										DialogUtils.hide();
									}
									
									@Override
									public void onPutBlackListUserFailed(ErrorBean errorBean) {
										buttonView.setClickable(true);
										buttonView.setOnCheckedChangeListener(null);
										// Sets the opposite of the request. A failed lock leaves
										// the switch off, where it was already forced; a failed
										// unlock puts it back on.
										buttonView.setChecked(!isChecked);
										buttonView.setOnCheckedChangeListener(getOnCheckedListenerLock(phoneNumber));
										DialogUtils.hide();
									}
								});
							}
							
							@Override
							public void onCheckPasscodeFailed(ErrorBean errorBean) {
								DialogUtils.hide();
								// A rejected passcode shows the prompt's alert. The prompt is not
								// dismissed here and the switch is left as it is.
								passCodeUtils.showAlert();
							}
						});
					}
				});
				
				// The LOGIN-type prompt appears at once; everything above runs only after the user
				// enters a code.
				passCodeUtils.showPassCode(PassCodeUtils.PassCodeType.LOGIN);
			}
		};
	}
}
