/*
 * Feeds a contact profile screen's expandable list from a list of header strings and a map from
 * each header to its ContactDetail rows. Each group view is one of three kinds, chosen by
 * comparing the header to strings loaded from resources: the contact card, a single action button
 * (movements, chat or invite), or a plain collapsible section header. Child rows show numbers,
 * emails and addresses, or the mute and block switches. Each switch sends its change to a remote
 * service, and blocking also needs a passcode check first. Only after the service reports success
 * does a switch move to its new position, update the shared FetchContactsInfo lists and write the
 * DBHelper flag.
 */
package com.quarino.youp2p.activity.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.contact.ContactActivity.DetailType;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.settings.MovementListFragment;
import com.quarino.youp2p.utils.CheckSectionIdCallback;
import com.quarino.youp2p.utils.CheckSectionIdUtils;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.DialogUtils;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import it.zalravel.mobile.chatcash.services.callbacks.MuteUserCallback;
import it.zalravel.mobile.chatcash.services.callbacks.PutBlackListCallback;
import it.zalravel.mobile.chatcash.services.input.BlackListInput;
import it.zalravel.mobile.chatcash.services.input.MuteUserInput;
import it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ChatCashServiceProvider;
import unnamed.SecurityServiceProvider;

public class ContactDetailsExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listDataHeader;
    private HashMap<String, List<ContactDetail>> listDataChild;
    private Contact contact;
    private Activity activity;
    /**
     * Static, so every adapter instance shares these header labels; each constructor call
     * overwrites them with the strings from its own activity, and getGroupView compares headers
     * against them to pick a layout.
     */
    private static String HEADER_STRING;
    private static String MOVEMENT_HEADER_STRING;
    private static String CHAT_HEADER_STRING;
    private static String INVITA_HEADER_STRING;
    /**
     * Working copy of the shared blacklist: it is edited in place and sent whole to the server,
     * and only after success are the FetchContactsInfo cache and the database updated.
     */
    private List<String> blackList;
    private List<String> muteList;
    private FetchContactsInfo fetchContactsInfo;
    private DBHelper dbHelper;
    private PassCodeUtils passCodeUtils;
    private ProfileP2PPlus profileP2PPlus;
    /**
     * Phone number of the last mute request, set on click and read again by the success callback.
     */
    private String numberVerified = null;
    /**
     * Null until a mute change succeeds; afterwards it overrides the ContactDetail's stored flag,
     * so a rebound row keeps the confirmed state instead of the stale one.
     */
    private Boolean confirmedMuted = null;
    /**
     * Same rule as confirmedMuted, for the block switch.
     */
    private Boolean confirmedLocked = null;

    public ContactDetailsExpandableListAdapter(Activity activity, Context context,
                                               List<String> listDataHeader,
                                               HashMap<String, List<ContactDetail>> listChildData,
                                               Contact contact) {
        this.activity = activity;
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
        this.contact = contact;
        blackList = new ArrayList<String>();
        muteList = new ArrayList<>();
        // Both lists are copied here once, so later changes to the shared lists are not seen by
        // this adapter unless it makes them itself.
        blackList.addAll(FetchContactsInfo.getInstance(context).getBlackArrayList());
        muteList.addAll(FetchContactsInfo.getInstance(context).getMutedArrayList());
        fetchContactsInfo = FetchContactsInfo.getInstance(context);
        dbHelper = DBHelper.getInstance(context);
        HEADER_STRING = activity.getString(R.string.header_contact);
        MOVEMENT_HEADER_STRING = activity.getString(R.string.text_mov);
        CHAT_HEADER_STRING = activity.getString(R.string.text_start);
        INVITA_HEADER_STRING = activity.getString(R.string.text_invita);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the header name for the group, then the row at childPosititon in that header's
        // list; a null row is replaced by the Integer 0.
        Object object = this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosititon);
        return object != null ? object : 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        View view = convertView;
        // One ContactDetail per row; its type decides which of the two layouts is inflated.
        final ContactDetail child = (ContactDetail) getChild(groupPosition, childPosition);
        // A new view is inflated on every call rather than reusing convertView; a row of any other
        // type returns convertView unchanged.
        if (child.getType() == DetailType.NUMBER || child.getType() == DetailType.EMAIL || child.getType() == DetailType.INDIRIZZO) {
            LayoutInflater infalInflater = LayoutInflater.from(activity);
            view = infalInflater.inflate(R.layout.contact_profile_expandable_item, parent, false);
            ImageView moneyImageView = (ImageView) view.findViewById(R.id.moneytext_phone_number_count);
            TextView title_phoneTextView = (TextView) view
                    .findViewById(R.id.phone_textView);
            title_phoneTextView.setText(child.getTitle());

            TextView description_phoneTextView = (TextView) view
                    .findViewById(R.id.phone_number);
            description_phoneTextView.setText(child.getDescription());
            // Details flagged as p2p show the money icon and use the highlighted text style; the
            // others hide the icon and use the normal style.
            if (child.isP2p()) {
                moneyImageView.setVisibility(View.VISIBLE);
                description_phoneTextView.setTextAppearance(activity, R.style.text_phone_number_count);
            } else {
                moneyImageView.setVisibility(View.GONE);
                description_phoneTextView.setTextAppearance(activity, R.style.text_phone_number);
            }
        } else if (child.getType() == DetailType.SWITCH) {

            LayoutInflater infalInflater = LayoutInflater.from(activity);
            view = infalInflater.inflate(R.layout.contact_profile_switch_item, parent, false);
            TextView title_phoneTextView = (TextView) view
                    .findViewById(R.id.phone_textView);
            title_phoneTextView.setText(child.getTitle());
            TextView description_phoneTextView = (TextView) view
                    .findViewById(R.id.phone_number);
            description_phoneTextView.setText(child.getDescription());
            ImageView imageView = (ImageView) view.findViewById(R.id.blocca_contatto);
            Switch mySwitch = (Switch) view.findViewById(R.id.switch_button);
            // Which switch this is comes from matching the row title against the localized mute
            // and blocked strings; a title matching neither gets no icon and no listener.
            if (child.getTitle().equals(activity.getResources().getString(R.string.text_mute))) {
                imageView.setImageResource(R.drawable.mute);
                // Example: if the stored detail says muted but a later unmute was confirmed,
                // confirmedMuted is false and the switch is drawn off.
                mySwitch.setChecked(confirmedMuted != null ? confirmedMuted : child.isMute());
                mySwitch.setOnClickListener(getOnMuteChecked());
            } else if (child.getTitle().equals(activity.getResources().getString(R.string.text_blocked))) {
                imageView.setImageResource(R.drawable.blocca_grey);
                mySwitch.setChecked(confirmedLocked != null ? confirmedLocked : child.isLocked());
                mySwitch.setOnClickListener(getOnBlockChecked());
            }
            // Swallow drag gestures so the switch only toggles through its click listener
            mySwitch.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consuming ACTION_MOVE stops a swipe from sliding the switch; returning false
                    // for other events lets taps reach the click listener.
                    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 is the contact card, whose detail is read directly by getGroupView, so it never
        // expands; the size lookup still runs and still needs a list for that header.
        int size = this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
        return groupPosition == 0 ? 0 : size;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        View view = null;
        final String header = (String) getGroup(groupPosition);
        // The first detail of the first group carries the contact's name, status and image, and is
        // used only when the header is the contact card.
        final ContactDetail child = (ContactDetail) getChild(0, 0);

        if (HEADER_STRING.equals(header)) {
            LayoutInflater infalInflater = LayoutInflater.from(activity);
            view = infalInflater.inflate(R.layout.list_contact_picture_detail_item, parent, false);
            EmojiconTextView statusTextView = (EmojiconTextView) view.findViewById(R.id.status);
            EmojiconTextView nameSurnameTextView = (EmojiconTextView) view.findViewById(R.id.username);
            ImageView contact_photo_iv = (ImageView) view.findViewById(R.id.contact_photo);
            TextView contact_letter_tv = (TextView) view.findViewById(R.id.contact_letter);
            statusTextView.setText(child.getDescription());
            nameSurnameTextView.setText(child.getTitle());
            // With no image URI, the first letter of the name is shown in place of the photo.
            if (child.getUriImage() != null) {
                contact_photo_iv.setImageURI(child.getUriImage());
                contact_photo_iv.setVisibility(View.VISIBLE);
                contact_letter_tv.setVisibility(View.GONE);
            } else {
                String firstLetter = Utils.getFirstLetter(child.getTitle());
                contact_letter_tv.setText(firstLetter);
                contact_letter_tv.setVisibility(View.VISIBLE);
                contact_photo_iv.setVisibility(View.GONE);

            }
        } else if (MOVEMENT_HEADER_STRING.equals(header) || CHAT_HEADER_STRING.equals(header) || INVITA_HEADER_STRING.equals(header)) {
            LayoutInflater infalInflater = LayoutInflater.from(activity);
            view = infalInflater.inflate(R.layout.contacts_profile_single_button, parent, false);
            LinearLayout linearButtonLayout = (LinearLayout) view.findViewById(R.id.buttonLinear);
            TextView textView = (TextView) view.findViewById(R.id.textView);
            textView.setText(header);
            // The listener captures the header string and branches on it again at click time, so
            // one listener serves all three action buttons.
            linearButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MOVEMENT_HEADER_STRING.equals(header)) {
                        // Opening movements goes through the section check in openMovimenti before
                        // any fragment is shown.
                        openMovimenti(contact.getPhoneNumberChatCash().getPhoneNumber());
                    } else if (CHAT_HEADER_STRING.equals(header)) {
                        // The ProfileP2PPlus instance is fetched lazily on the first chat tap and
                        // kept for later taps.
                        if (profileP2PPlus == null) {
                            profileP2PPlus = ProfileP2PPlus.getInstance(context);
                        }
                        profileP2PPlus.getProfilePlus(new GetProfilePlusCallback() {
                            @Override
                            public void getProfilePlus(ProfileP2PPlusOutput output) {
                                Intent intent = new Intent(activity, ConversationActivity.class);
                                // Euro ability is granted only when a profile came back, its type
                                // is not "L", and the plus flag is set; for example, type "L" with
                                // the flag set still gives false.
                                if (output != null && !output.getProfileType().equals("L") && output.isFlagRapportoPlus()) {
                                    intent.putExtra("abilityEuro", true);
                                } else {
                                    intent.putExtra("abilityEuro", false);
                                }
                                intent.putExtra("phoneNumber", contact.getPhoneNumberChatCash().getPhoneNumber());
                                activity.startActivity(intent);
                            }
                        });
                    } else if (INVITA_HEADER_STRING.equals(header)) {
                        Utils.sendContactToSocial(activity, contact);
                    }
                }
            });
        } else {
            LayoutInflater infalInflater = LayoutInflater.from(activity);
            view = infalInflater.inflate(R.layout.contact_profile_list_header, parent, false);
            TextView lblListHeader = (TextView) view
                    .findViewById(R.id.user_info);
            ImageView arrowImageView = (ImageView) view
                    .findViewById(R.id.arrow);
            lblListHeader.setText(header);
            if (isExpanded) {
                arrowImageView.setImageResource(R.drawable.header_button_up_grey);
            } else {
                arrowImageView.setImageResource(R.drawable.header_button_down_grey);
            }
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Positions are used as IDs, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Builds the click handler for the block switch: passcode entry, then a passcode check, then
     * the blacklist upload, then the cache and database updates.
     */
    private View.OnClickListener getOnBlockChecked() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Switch mySwitch = (Switch) v;
                // By the time onClick runs, the Switch has already toggled, so isChecked is the
                // requested state; it is flipped back at once, so the switch shows the old state
                // until the server confirms.
                final boolean locked = mySwitch.isChecked();
                mySwitch.setChecked(!locked);
                // The timestamp is taken when the switch is tapped, not when the passcode is
                // entered, and is sent with the passcode check.
                final String timestamp = String.valueOf(new Date().getTime());
                // A new PassCodeUtils is created per tap and kept in the field, so the nested
                // callbacks can dismiss it or show its alert.
                passCodeUtils = new PassCodeUtils(context, new PassCodeCallback() {
                    @Override
                    public void gotPassCode(String passCode) {
                        DialogUtils.show(context);
                        SecurityServiceProvider.getInstance(context).getPassCodeService().checkPasscode(null,
                                passCode, timestamp, new CheckPasscodeCallback() {
                                    @Override
                                    public void onCheckPasscodeSuccess(TimestampOutput timestampOutput, String signature,
                                                                       String digest) {
                                        final BlackListInput blackListInput = new BlackListInput();
                                        // Snapshot taken before editing, so a failed upload can
                                        // restore the exact previous list.
                                        final List<String> previousBlackList = new ArrayList<String>(blackList);
                                        // Blocking adds every phone of the contact plus its
                                        // ChatCash number, skipping numbers already listed so none
                                        // appear twice; unblocking removes each one that is
                                        // present.
                                        if (locked) {
                                            for (PhoneNumber phoneNumber : contact.getPhonesList()) {
                                                String phone = phoneNumber.getPhoneNumber();
                                                if (!blackList.contains(phone)) {
                                                    blackList.add(phone);
                                                }
                                            }
                                            if (contact.getPhoneNumberChatCash() != null && !blackList.contains(contact.getPhoneNumberChatCash().getPhoneNumber())) {
                                                blackList.add(contact.getPhoneNumberChatCash().getPhoneNumber());
                                            }
                                        } else {
                                            for (PhoneNumber phoneNumber : contact.getPhonesList()) {
                                                String phone = phoneNumber.getPhoneNumber();
                                                if (blackList.contains(phone)) {
                                                    blackList.remove(phone);
                                                }
                                            }
                                            if (contact.getPhoneNumberChatCash() != null && blackList.contains(contact.getPhoneNumberChatCash().getPhoneNumber())) {
                                                blackList.remove(contact.getPhoneNumberChatCash().getPhoneNumber());
                                            }
                                        }
                                        // The local list is changed before the server answers. If
                                        // the call fails, it is put back as it was, as the switch,
                                        // caches and database stay.
                                        blackListInput.setBlacklistedPhoneNumbers(blackList);
                                        // The full list, not just this contact's numbers, is sent
                                        // as the new blacklist.
                                        ChatCashServiceProvider.getInstance(context).getBlackListService().putBlackList(blackListInput,
                                                new PutBlackListCallback() {
                                                    @Override
                                                    public void onPutBlackListSuccess() {
                                                        // On success each of the contact's phones is added
                                                        // to or removed from the shared cache and gets its
                                                        // locked flag in the database; the ChatCash number
                                                        // is handled the same way when present.
                                                        for (PhoneNumber phoneNumberPut : contact.getPhonesList()) {
                                                            String phoneToAdd = phoneNumberPut.getPhoneNumber();
                                                            if (locked) {
                                                                fetchContactsInfo.addElementInToBlackArrayList(phoneToAdd);
                                                            } else {
                                                                fetchContactsInfo.removeElementFromBlackArrayList(phoneToAdd);
                                                            }
                                                            dbHelper.setContactLocked(phoneNumberPut.getPhoneNumber(), locked);
                                                        }
                                                        if (contact.getPhoneNumberChatCash() != null) {
                                                            if (locked) {
                                                                fetchContactsInfo.addElementInToBlackArrayList(contact.getPhoneNumberChatCash().getPhoneNumber());
                                                            } else {
                                                                fetchContactsInfo.removeElementFromBlackArrayList(contact.getPhoneNumberChatCash().getPhoneNumber());
                                                            }
                                                            dbHelper.setContactLocked(contact.getPhoneNumberChatCash().getPhoneNumber(), locked);
                                                        }
                                                        // Recorded so that later rebinds of this row show
                                                        // the confirmed state rather than the detail's
                                                        // original flag.
                                                        confirmedLocked = locked;
                                                        mySwitch.setChecked(locked);
                                                        DialogUtils.hide();
                                                    }

                                                    @Override
                                                    public void onPutBlackListFailed(ErrorBean errorBean) {
                                                        // Only the working list is rolled back; the switch
                                                        // was already reverted on click, so it keeps showing
                                                        // the old state.
                                                        blackList.clear();
                                                        blackList.addAll(previousBlackList);
                                                        DialogUtils.hide();
                                                    }
                                                });
                                        // The passcode screen is closed as soon as the upload
                                        // starts, without waiting for its result.
                                        passCodeUtils.dismissPassCode();
                                    }

                                    @Override
                                    public void onCheckPasscodeFailed(ErrorBean errorBean) {
                                        // On a wrong passcode the progress dialog closes and an
                                        // alert is shown; the blacklist is left untouched.
                                        DialogUtils.hide();
                                        passCodeUtils.showAlert();
                                    }
                                });
                    }
                });
                // Shows the passcode dialog; everything above runs only once a passcode is
                // supplied through gotPassCode.
                passCodeUtils.showPassCode(PassCodeUtils.PassCodeType.LOGIN);
            }
        };
    }

    /**
     * Builds the click handler for the mute switch, which, unlike blocking, needs no passcode.
     */
    private View.OnClickListener getOnMuteChecked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Switch muteSwitch = (Switch) v;
                // As with blocking, isChecked already holds the requested state, and the switch is
                // turned back until the server answers.
                final boolean muted = muteSwitch.isChecked();
                muteSwitch.setChecked(!muted);
                DialogUtils.show(context);
                // The switch stays unclickable until either callback runs, so a second request
                // cannot start while one is pending.
                muteSwitch.setClickable(false);
                // Only the contact's ChatCash number is muted, unlike blocking, which covers all
                // of its phones.
                numberVerified = contact.getPhoneNumberChatCash().getPhoneNumber();
                MuteUserInput muteUserInput = new MuteUserInput();
                muteUserInput.setMuted(muted);
                muteUserInput.setPhoneNumberMuted(numberVerified);
                ChatCashServiceProvider.getInstance(context).getMuteUserService().muteUser(muteUserInput, new MuteUserCallback() {
                    @Override
                    public void onMuteUserSuccess() {
                        muteSwitch.setClickable(true);
                        // On success the shared mute list, the database flag and confirmedMuted
                        // all take the requested state before the switch is moved to it.
                        if (muted) {
                            fetchContactsInfo.addElementInToMuteArrayList(numberVerified);
                        } else {
                            fetchContactsInfo.removeElementFromMuteArrayList(numberVerified);
                        }
                        dbHelper.setContactMuted(numberVerified, muted);
                        confirmedMuted = muted;
                        DialogUtils.hide();
                        muteSwitch.setChecked(muted);
                    }

                    @Override
                    public void onMuteUserError(ErrorBean errorBean) {
                        // On error the switch becomes clickable again and keeps the old state it
                        // was reset to on click.
                        muteSwitch.setClickable(true);
                        DialogUtils.hide();
                    }
                });
            }
        };
    }

    /**
     * Opens the movement list for one number after the server approves the "elenco_movimenti"
     * section, using a timestamp taken when the button is tapped.
     */
    private void openMovimenti(final String phoneNumber) {
        final String timestamp = String.valueOf((new Date()).getTime());

        CheckSectionIdUtils checkSection = new CheckSectionIdUtils("elenco_movimenti", context, new CheckSectionIdCallback() {
            @Override
            public void onSectionIdChecked(String signature, String digest) {
                // The fragment is opened through ContactActivity, so this adapter must be built
                // with that activity for the cast to work.
                MovementListFragment f = MovementListFragment.getInstance(phoneNumber, contact.getName(false));
                ((ContactActivity) activity).executeTransition(f);
            }
        }, timestamp);
        // The check runs asynchronously; nothing opens until onSectionIdChecked is called.
        checkSection.checkSectionId();
    }

}
