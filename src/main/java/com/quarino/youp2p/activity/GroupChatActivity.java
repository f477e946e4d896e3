/*
 * Runs one screen in two modes chosen by the isNewGroup extra: creating a chat group from a name,
 * an optional photo and a candidate contact list, or showing an existing group as an expandable
 * list of header, participants and actions. In modify mode onResume rebuilds the group state from
 * the cached conversation and the database each time it runs, and onBackPressed calls it directly,
 * so any return to the screen refreshes the rows. Rename, photo and member-removal requests go
 * through modifyGroup, which fills every field the caller left unset from this activity's current
 * state before sending. Rename, photo, member removal, delete and leave copy a successful change
 * into the conversations cache, the chat group map and the database, and setMute does the same for
 * the mute flag. Photos go from the camera or the gallery through a 200 by 200 crop into a
 * quality-50 JPEG, which is kept as Base64 in image.
 */
package com.quarino.youp2p.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetContactsListCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.UserProfileRetrieveCallback;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.ContactsList;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.contact.PhoneContactsNewGroupMoneyExchangeFragment;
import com.quarino.youp2p.activity.contact.PhoneNumberChatCash;
import com.quarino.youp2p.activity.conversation.ChatContact;
import com.quarino.youp2p.activity.conversation.Conversation;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.activity.conversation.FetchConversations;
import com.quarino.youp2p.activity.groupchat.CallbackAddNumberGroup;
import com.quarino.youp2p.activity.groupchat.CallbackModifyGroup;
import com.quarino.youp2p.activity.groupchat.FetchChatGroup;
import com.quarino.youp2p.activity.groupchat.GroupChatContact;
import com.quarino.youp2p.activity.groupchat.GroupChatExpandableListAdapter;
import com.quarino.youp2p.activity.groupchat.GroupDetail;
import com.quarino.youp2p.adapter.ContactsGroupChatArrayAdapter;
import com.quarino.youp2p.adapter.ListDialogAdapter;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.cropcamera.CropImageIntentBuilder;
import com.quarino.youp2p.utils.db.DBGroupContactBean;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;
import com.quarino.youp2p.view.FloatingActionButton;
import com.quarino.youp2p.view.RoundedImageView;

import it.zalravel.mobile.chatcash.services.callbacks.DeleteGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.LeaveGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendGroupCallback;
import it.zalravel.mobile.chatcash.services.input.SendGroupInput;
import it.zalravel.mobile.chatcash.services.output.ChatGroup;
import it.zalravel.mobile.chatcash.services.output.SaveChatGroupOutput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import unnamed.ChatCashServiceProvider;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Implements ConfirmAlertDialogCallback with an empty pressOk, so a dialog that uses the activity
 * as its callback only informs. It also implements LeaveGroupCallback, which receives the outcome
 * of the deleteGroup call started by the leave button.
 */
@SuppressLint("NewApi")
public class GroupChatActivity extends BottomBarBaseFragmentActivity implements
        ConfirmAlertDialogCallback,
        LeaveGroupCallback {

    /**
     * Static, so every instance of this activity shares it. In modify mode it is set from the
     * "groupId" extra on each onResume, and it is written to and read back from the saved instance
     * state. modifyGroup, delete, leave, the photo path and the add-contact fragment all read it.
     */
    public static long groupId;

    /**
     * Request codes for requestPermissions. A refusal under COMPULSORY_PERMISSIONS sends the user
     * to MainActivity with an EXIT extra. The camera request uses NOT_COMPULSORY_PERMISSIONS, so a
     * refusal there has no such effect here.
     */
    private static int COMPULSORY_PERMISSIONS = 0;
    private static int NOT_COMPULSORY_PERMISSIONS = 1;

    private Bundle arguments;
    public EditText editGroupName;
    private TextView setImgTxt;
    private ListView contactsListView;
    /**
     * Holds a copy of a new photo that has just been sent with modifyGroup. onResume takes it in
     * place of group.getImage() once and then clears it. onActivityResult runs before onResume, so
     * a reload that happens while the request is still pending keeps showing the new photo rather
     * than the cached one.
     */
    private String imageSentGW;
    private TextView createGroup;

    // group modify view
    private ExpandableListView expListView;
    /**
     * Created only once, by handleGroupModify, from the first header list and childListDetail.
     * Later rebuilds change the entries of that same map, and notifyDataSetChanged then shows
     * them.
     */
    private GroupChatExpandableListAdapter groupAdapter;
    /**
     * Rows of each section, keyed by the header texts in nameGroupListDetail: index 0 is the photo
     * header, 1 the participants, and 2 the user actions, which exist only when the group is not
     * read-only.
     */
    private HashMap<String, List<GroupDetail>> childListDetail;
    private List<String> nameGroupListDetail;
    /**
     * Comes from the "abilityEuro" extra, which modify mode requires. It picks the floating
     * button's icon and decides whether a click opens the exchange or only shows an explanatory
     * alert.
     */
    protected boolean iCanExchangeEuro;
    private FloatingActionButton fabButton;

    private TextView groupLetter;
    private Bitmap imageBitmap;
    private ArrayList<GroupChatContact> newMembers;
    public String groupName;
    private String image;
    private boolean isMute;
    private boolean isAdmin;
    public String phoneAdmin;

    /**
     * Phone numbers of the current members. It is the member list sent by every modification and
     * the list handed to the add-contact fragment. Removing a member or leaving the group takes
     * numbers out of this list.
     */
    private List<String> membersInGroup;
    /**
     * In create mode, the numbers of every entry in the candidate list. Its first element becomes
     * the new group's owner, and that element is the user's own number because addMyNumberInGroup
     * adds that entry before any contact.
     */
    private List<String> newMembersSelected;

    private ImageView backButton;
    private ContactsGroupChatArrayAdapter contactAdapter;
    private RoundedImageView groupPhoto;
    private int width;
    private Context context;

    private ArrayList<GroupChatContact> newGroupChatContactList;

    private Contact contactUser;
    private List<GroupChatContact> listContact;
    private ChatGroup group;
    private Conversation conversation;
    private boolean isReadOnly;

    private boolean fromMain;

    private boolean isNewGroup;

    private DisplayMetrics metrics;

    /**
     * Row kinds in the expandable list: HEADER is the photo and name, CONTACT is a member, ADD is
     * the admin-only add row, SWITCH is the mute toggle and BUTTON is delete or leave.
     */
    public enum GroupDetailType {ADD, CONTACT, SWITCH, BUTTON, HEADER}

    /**
     * Member rows rebuilt and sorted on every onResume in modify mode. setLabelGroup turns them
     * into CONTACT rows, and the photo success path rebuilds the list model from them again.
     */
    public ArrayList<GroupChatContact> membersContactsList = new ArrayList<GroupChatContact>();

    /**
     * Request codes for startActivityForResult. Camera and gallery results both start the crop
     * activity with PICTURE_TAKEN_FROM_CROP, and only the crop result produces a bitmap.
     */
    private final int PICTURE_TAKEN_FROM_CAMERA = 1;
    private final int PICTURE_TAKEN_FROM_GALLERY = 2;
    private final int PICTURE_TAKEN_FROM_CROP = 3;

    /**
     * Keeps onResume, which runs again when the system permission dialog closes, from starting a
     * second request or dialog. It is reset only in onRequestPermissionsResult.
     */
    private boolean permissionShowing = false;
    private boolean resumeOk = true;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this comes before both
        // setContentView calls below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        width = metrics.widthPixels;

        arguments = getIntent().getExtras();

        context = this;

        // Bundle.getBoolean returns false for a missing key, so without the extra the screen opens
        // in modify mode.
        isNewGroup = arguments.getBoolean("isNewGroup");

        // Read only when present. The value is passed on to the conversation screen that is opened
        // after a group is created.
        if (arguments.containsKey("fromMain")) {
            fromMain = arguments.getBoolean("fromMain");
        }

        // An optional list from the caller. When present, handleGroupCreation uses it as the
        // candidate members in place of the favourite contacts.
        ArrayList<GroupChatContact> listContact = arguments.getParcelableArrayList("newGroupContacts");
        if (listContact != null) {
            newGroupChatContactList = arguments.getParcelableArrayList("newGroupContacts");
        }

        // Create mode binds the creation layout; handleGroupCreation then loads candidates and
        // wires the create and photo actions.
        if (isNewGroup) {
            setContentView(R.layout.create_group_chat);

            editGroupName = (EditText) findViewById(R.id.groupName_textView);
            contactsListView = (ListView) findViewById(R.id.contacts_list);
            setImgTxt = (TextView) findViewById(R.id.groupPhoto_textView);

            //Layout Header
            createGroup = (TextView) findViewById(R.id.new_button);

            groupPhoto = (RoundedImageView) findViewById(R.id.group_photo);

            backButton = (ImageView) findViewById(R.id.back_imageView);

            handleGroupCreation();
        } else {
            // Modify mode cannot choose the floating button without this flag, so a missing extra
            // stops the activity here with a RuntimeException.
            if (!arguments.containsKey("abilityEuro")) {
                throw new RuntimeException("iCanExchangeEuro isn't inizialized");
            }

            iCanExchangeEuro = arguments.getBoolean("abilityEuro");

            setContentView(R.layout.group_profile_fragment);

            contactsListView = (ListView) findViewById(R.id.contacts_list);
            expListView = (ExpandableListView) findViewById(R.id.group_settings_expandable);
            // childListDetail exists only in modify mode, and setLabelGroup writes into it.
            membersContactsList = new ArrayList<GroupChatContact>();
            childListDetail = new HashMap<String, List<GroupDetail>>();

            // The two layouts use different back view ids. Binding one of them in each branch lets
            // the shared listener below work in both modes.
            backButton = (ImageView) findViewById(R.id.backClickHeader);
        }

        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        String[] permissions = Utils.getMissingPermission(getBaseContext(), Build.VERSION.SDK_INT, false);

        // Only a non-empty set of missing permissions triggers this, and only when no request or
        // dialog from an earlier resume is still open.
        if (permissions.length > 0 && !permissionShowing) {
            permissionShowing =  true;
            boolean showRationale = true;

            // If any missing permission was refused before (the splash remembers a refusal) and is
            // both ungranted and not eligible for a rationale (the system will no longer show its
            // dialog), an in-app explanation is shown instead of requesting.
            for (int i = 0; i < permissions.length; i++) {
                if (PreferencesManager.getInstance(this).permissionsAlreadyDenied() && !shouldShowRequestPermissionRationale(permissions[i]) && 
                        checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    showRationale = false;
                    break;
                }
            }

            // The explanation dialog uses this activity as its callback, and pressOk here is
            // empty, so confirming only closes it.
            if (!showRationale) {
                AlertUtils.showConfirmOperation(this,
                        getString(R.string.dialog_alert),
                        getString(R.string.permission_dialog_message),
                        this, false);
            } else {
                // Requested under the compulsory code, so refusing any of them leads to the exit
                // intent in onRequestPermissionsResult.
                requestPermissions(permissions, COMPULSORY_PERMISSIONS);
            }
        }

        // Modify mode reloads the group on every resume, so changes made by the add-contact
        // fragment or elsewhere appear when the screen comes back.
        if (!isNewGroup) {
            // The extra is a String. Long.valueOf throws NumberFormatException if it is missing or
            // not numeric. This overwrites any value restored from the instance state.
            groupId = Long.valueOf(arguments.getString("groupId"));

            // The conversations cache is keyed by the group id as a String.
            conversation = FetchConversations.getInstance(this).getConversations().get(String.valueOf(groupId));

            // With no cached conversation, group keeps its value from the last resume, or null on
            // the first one, and the rebuild below is skipped while it is null.
            if (conversation != null) {
                group = conversation.getChatGroup();
            }
            
            membersContactsList = new ArrayList<GroupChatContact>();

            if(group != null) {
                isReadOnly = group.isReadOnly();

                // Database rows of the group's members. Their count is the reference that the
                // cached member list and contact list are checked against.
                List<DBGroupContactBean> companies = DBHelper.getInstance(this).getAllGroupContactByGroupId(groupId);

                // Resyncs when the cached members or contacts are missing or their count differs
                // from the database. For example, if 4 numbers are cached and the database holds 3
                // rows, both lists are rebuilt from those 3 rows.
                if (group.getMembers() == null || (group.getMembers() != null && group.getMembers().size() != companies.size()) ||
                        conversation.getContacts() == null || (conversation.getContacts() != null && conversation.getContacts().size() != companies.size())) {

                    List<String> phoneNumbers = new ArrayList<String>();
                    List<ChatContact> chatContacts = new ArrayList<ChatContact>();

                    // Every row adds its number to the member list, but a ChatContact is built
                    // only when an address-book contact exists whose chat number, after
                    // formatPhoneNumberFromZeroToPlus, equals the row's number. Unmatched numbers
                    // remain members without a contact entry.
                    for (DBGroupContactBean groupContactBean: companies) {
                        phoneNumbers.add(groupContactBean.getPhoneNumber());

                        Contact contact = FetchConversations.getInstance(this).fetchContactFromNumber(groupContactBean.getPhoneNumber());

                        PhoneNumberChatCash phoneNumberChatCash = null;

                        if (contact != null) {
                            PhoneNumberChatCash contactNumber = contact.getPhoneNumberChatCash();

                            if (contactNumber != null && CommonUtils.formatPhoneNumberFromZeroToPlus(contactNumber.getPhoneNumber()).equals(groupContactBean.getPhoneNumber())) {
                                contactNumber.setPhoneNumber(contactNumber.getPhoneNumber());
                                phoneNumberChatCash = contact.getPhoneNumberChatCash();
                            }
                        }

                        if (phoneNumberChatCash != null) {
                            chatContacts.add(new ChatContact(contact.getContactID(), contact.isMultipleChatCashNumber() ? contact.getName(true) : contact.getName(false), contact.getPhotoThumbnail(), phoneNumberChatCash, groupContactBean.getColor()));
                        }
                    }

                    // The contact list is replaced only when at least one row matched, so an empty
                    // result leaves the earlier list in place.
                    if (chatContacts != null && chatContacts.size() > 0) {
                        conversation.setContacts(chatContacts);
                    }

                    group.setMembers(phoneNumbers);
                    conversation.getChatGroup().setMembers(phoneNumbers);
                }

                groupName = group.getName();

                // A photo sent by onActivityResult but not yet confirmed takes priority over the
                // group's cached image, and it is used only once.
                if (imageSentGW != null) {
                    image = imageSentGW;
                    imageSentGW = null;
                } else {
                    image = group.getImage();
                }

                isMute = group.isMute();

                membersInGroup = new ArrayList<String>();
                newMembersSelected = new ArrayList<String>();

                // The user counts as admin when the group owner equals the phone number stored in
                // preferences. This chooses between the delete and leave actions and decides
                // whether the ADD row appears.
                isAdmin = group.getOwner().equals(PreferencesManager.getInstance(this).getPhoneNumber());
                FetchContactsInfo fetchContactsInfo = FetchContactsInfo.getInstance(this);

                // One row per member number. A number found in the contacts list gets that
                // contact's name, thumbnail, saved flag and status; otherwise the formatted number
                // serves as the name, with no photo and an empty status. Whether the number equals
                // the owner is passed in for each row.
                for(String phone: group.getMembers()) {

                    GroupChatContact groupChatContact = null;

                    Contact contact = fetchContactsInfo.getContactsList().findContactByPhone(phone);
                    if(contact != null) {
                        groupChatContact = new GroupChatContact(
                                (contact.isMultipleChatCashNumber()? contact.getName(true): contact.getName(false)),
                                contact.getPhotoThumbnail(),
                                phone,
                                true,
                                group.getOwner().equals(phone),
                                contact.isSavedOnPhone(),
                                contact.getStatus());
                    } else {
                        groupChatContact = new GroupChatContact(CommonUtils.formatPhoneNumberFromZeroToPlus(phone),
                                null,
                                phone,
                                true,
                                group.getOwner().equals(phone),
                                false,
                                "");
                    }

                    // If more than one row reports isAdmin, the last one in member order is kept.
                    if(groupChatContact.isAdmin()) {
                        phoneAdmin = groupChatContact.getPhoneNumber();
                    }

                    membersContactsList.add(groupChatContact);
                    membersInGroup.add(groupChatContact.getPhoneNumber());

                }

                // Rows that report isAdmin come first; the rest are ordered by String.compareTo,
                // which is case-sensitive. For example, names "bob", "Anna" and admin "Carl" sort
                // as Carl, Anna, bob, because uppercase letters sort before lowercase.
                Collections.sort(membersContactsList, new Comparator(){
                    public int compare(Object o1, Object o2) {
                        int ret = compareMembers((GroupChatContact)o1, (GroupChatContact)o2);
                        return ret;
                    }

                    public int compareMembers(GroupChatContact o1, GroupChatContact o2) {
                        if(o1.isAdmin())
                            return -1;
                        else if(o2.isAdmin())
                            return 1;
                        else
                            return o1.getName().compareTo(o2.getName());
                    }

                });

                // Rebuild the section map first, then attach the adapter or refresh it, so the
                // list never shows a half-built model.
                setLabelGroup(membersContactsList);

                handleGroupModify();
            }
        }
    }

    /**
     * Copied from the group on the last resume that found one; false before that.
     */
    public boolean isReadOnly(){
        return isReadOnly;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared before anything else so that the next onResume may ask again.
        permissionShowing = false;
        boolean allPermissionGranted = true;

        // Any refused entry marks the request as failed. If the request is interrupted the arrays
        // are empty, the flag stays true and no exit happens.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allPermissionGranted = false;
            }
        }

        // Only the compulsory set forces the exit. A refused camera permission falls through to
        // super only.
        if (requestCode == COMPULSORY_PERMISSIONS && !allPermissionGranted) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Takes a View so that it can serve as a click handler; it behaves like the system back key.
     */
    public void pressBack(View view) {
        onBackPressed();
    }

    /**
     * Reloads the modify-mode state before the default handling. When the add-contact fragment is
     * on the back stack, super pops it and the refreshed members are already in place.
     */
    @Override
    public void onBackPressed() {
        resumeActivity();
        super.onBackPressed();
    }

    public void resumeActivity() {
        onResume();
    }

    /**
     * Returns the field itself, so the add-contact fragment receives the same list that later
     * edits change.
     */
    public List<String> getContactsList() {
        return membersInGroup;
    }

    /**
     * Builds the three sections from scratch. The header shows the photo, or a letter when there
     * is no image or decoding runs out of memory. Participants begin with an ADD row for admins,
     * followed by one row per member in sorted order. Actions hold the mute switch and delete for
     * an admin, or leave for anyone else. It also creates the floating button when the group is
     * writable.
     */
    private void setLabelGroup(List<GroupChatContact> listGroup) {

        List<GroupDetail> listGroupName = new ArrayList<GroupDetail>();
        List<GroupDetail> listUserAction = new ArrayList<GroupDetail>();

        nameGroupListDetail = new ArrayList<String>();

        nameGroupListDetail.add(getResources().getString(R.string.header_group));
        nameGroupListDetail.add(getResources().getString(R.string.text_part));
        if (!group.isReadOnly()) {
            nameGroupListDetail.add(getResources().getString(R.string.gest_utente));
        }

        GroupDetail imageU = new GroupDetail();
        // The test is made on the group's stored image, but the row receives image, which may be
        // the newer photo taken from imageSentGW.
        if (group.getImage() != null && group.getImage() !=null) {
            try {
                imageU.setPhotoIsLetter(false);
                imageU.setImage(image);
            } catch (OutOfMemoryError r) {
                imageU.setPhotoIsLetter(true);
            }

        } else {
            imageU.setPhotoIsLetter(true);
        }

        imageU.setTitle(groupName);
        imageU.setType(GroupDetailType.HEADER);
        // The header row carries the read-only flag.
        imageU.setActive(isReadOnly);

        listGroupName.add(imageU);
        // put replaces the earlier entry under the same header text, so rebuilding on each resume
        // does not duplicate rows, and the adapter, which keeps the first header list, still finds
        // the sections by the same keys.
        childListDetail.put(nameGroupListDetail.get(0), listGroupName);

        List<GroupDetail> listText = new ArrayList<GroupDetail>();

        GroupDetail elemSwitch = new GroupDetail();
        //Mette il layout anche per il mute
        elemSwitch.setType(GroupDetailType.SWITCH);
        elemSwitch.setTitle(getResources().getString(R.string.text_mute));
        elemSwitch.setDescription(getResources().getString(R.string.desc_mute));
        elemSwitch.setMute(isMute);
        listUserAction.add(elemSwitch);

        // Only the admin gets the add row and the delete button; every other member gets the leave
        // button instead.
        if (isAdmin) {
            GroupDetail add = new GroupDetail();
            add.setType(GroupDetailType.ADD);

            listText.add(add);

            GroupDetail elemButton = new GroupDetail();
            elemButton.setType(GroupDetailType.BUTTON);
            elemButton.setTitle(getResources().getString(R.string.text_delete));
            elemButton.setDescription(getResources().getString(R.string.desc_delete));
            elemButton.setDelete(true);
            listUserAction.add(elemButton);
        } else {
            GroupDetail elemLeaved = new GroupDetail();
            elemLeaved.setType(GroupDetailType.BUTTON);
            elemLeaved.setTitle(getResources().getString(R.string.text_abbandona));
            elemLeaved.setDescription(getResources().getString(R.string.desc_abbandona));
            elemLeaved.setAbbandona(true);
            listUserAction.add(elemLeaved);
        }

        // Contact rows follow the optional ADD row, in the order of the list passed in.
        for (GroupChatContact contact : listGroup) {

            GroupDetail contactAdd = new GroupDetail();
            contactAdd.setContact(contact);
            contactAdd.setType(GroupDetailType.CONTACT);

            listText.add(contactAdd);
        }

        childListDetail.put(nameGroupListDetail.get(1), listText);

        // A read-only group gets no action section, so neither mute nor delete or leave is
        // offered.
        if (!group.isReadOnly()) {
            childListDetail.put(nameGroupListDetail.get(2), listUserAction);
        }

        // The floating button exists only for writable groups. When exchange is allowed it opens
        // the money exchange; otherwise a click fetches the profile and shows the alert that
        // explains why it is unavailable.
        if (!isReadOnly) {
            int drawableResourceId = iCanExchangeEuro ? R.drawable.scambia_denaro : R.drawable.scambia_denaro_no;

            fabButton = new FloatingActionButton.Builder(this)
                    .withDrawable(Utils.getDrawable(this, drawableResourceId))
                    .withMargins(0, 0, 16, 16)
                    .create();

            if (iCanExchangeEuro) {
                fabButton.setOnClickListener(getOnEuroClickListener());
            } else {
                fabButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ProfileP2PPlus.getInstance(context).getProfilePlus(
                                new GetProfilePlusCallback() {
                                    @Override
                                    public void getProfilePlus(ProfileP2PPlusOutput profile) {
                                        AlertUtils.showAlertEuro(profile, null, context, true);
                                    }
                                });
                    }
                });
            }
        }
    }

    /**
     * Save handler for the inline name editor. On success it updates the header title and the
     * stored group, as the photo, mute and member paths do; on failure it restores the old name.
     * Either way it swaps the pencil back to edit mode.
     */
    private OnClickListener afterClickListener(final View viewGroup){
        OnClickListener onClickListener = new OnClickListener() {

            @Override
            public void onClick(final View v) {

                // The editor is found inside the header row view that the adapter passed in, the
                // same view that getPencilListener uses.
                final EditText groupName = (EditText) viewGroup.findViewById(R.id.group_name);

                String nameGroup = groupName.getText().toString();

                // Same rule as at creation: between 1 and 25 characters. A name that fails keeps
                // the field in edit mode and shows an alert.
                if (nameGroup != null && !nameGroup.isEmpty() && nameGroup.length() <= 25) {
                    SendGroupInput input = new SendGroupInput();

                    input.setName(nameGroup);

                    // Sent only when set. modifyGroup would otherwise fill it from the same field.
                    if (image != null) {
                        input.setImage(image);
                    }

                    input.setMembers(membersInGroup);
                    input.setGroupId(groupId);

                    modifyGroup(context, input, new CallbackModifyGroup() {
                        @Override
                        public void onModifyGroupCompleted(boolean result) {
                            // Whatever the outcome, editing ends and the pencil goes back to its
                            // edit handler.
                            groupName.setEnabled(false);
                            v.setOnClickListener(getPencilListener(viewGroup));
                            DialogUtils.hide();

                            if (result) {
                                GroupChatActivity.this.groupName = groupName.getText().toString();
                                // The header is the first and only row of section 0, so renaming
                                // it there updates the title without a rebuild.
                                GroupDetail elem = childListDetail.get(nameGroupListDetail.get(0)).get(0);
                                elem.setTitle(GroupChatActivity.this.groupName);

                                // Each store is updated only when it holds this group, so a
                                // missing cache entry is skipped rather than failing.
                                if (FetchConversations.getInstance(GroupChatActivity.this).getConversations().get(String.valueOf(groupId)) != null && FetchConversations.getInstance(GroupChatActivity.this).getConversations().get(String.valueOf(groupId)).getChatGroup() != null)
                                    FetchConversations.getInstance(GroupChatActivity.this).getConversations().get(String.valueOf(groupId)).getChatGroup().setName(GroupChatActivity.this.groupName);

                                if (FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap() != null && FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap().get(groupId) != null)
                                    FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap().get(groupId).setName(GroupChatActivity.this.groupName);

                                DBHelper.getInstance(GroupChatActivity.this).setGroupName(groupId, GroupChatActivity.this.groupName);
                                handleGroupModify();
                            } else {
                                // On failure the field shows the last saved name again.
                                groupName.setText(GroupChatActivity.this.groupName);
                                Toast.makeText(context, "Impossibile cambiare il nome",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } else {
                    AlertUtils.show(context, getString(R.string.group_chat_alert_title),
                            getString(R.string.group_chat_alert_message));
                }
            }
        };
        return onClickListener;
    }

    /**
     * Shows a progress dialog and then fills every field the caller left null (id, name, image,
     * members) from the activity's state, so a caller sets only what changes. For example,
     * removing a member sets only the members, and the current name, image and mute flag go along
     * with it.
     */
    public void modifyGroup(Context context, SendGroupInput input, final CallbackModifyGroup callback) {
        DialogUtils.show(context);

        if (input.getGroupId() == null) {
            input.setGroupId(groupId);
        }

        if (input.getName() == null) {
            input.setName(groupName);
        }

        if (input.getImage() == null) {
            input.setImage(image);
        }

        if (input.getMembers() == null) {
            input.setMembers(membersInGroup);
        }

        // A mute value in the input is copied into isMute before the request is sent, whatever its
        // result. Without one, the current flag is sent.
        if (input.isMute() != null) {
            if (input.isMute().booleanValue() != isMute)
                isMute = input.isMute();
        } else {
            input.setMute(isMute);
        }


        // Both outcomes hide the progress dialog and report only success or failure to the caller;
        // the response content is not passed on.
        ChatCashServiceProvider.getInstance(context).getChatGroupService().sendGroup(input, new SendGroupCallback() {
            @Override
            public void onSendGroupSuccess(SaveChatGroupOutput variable) {
                DialogUtils.hide();
                callback.onModifyGroupCompleted(true);
            }

            @Override
            public void onSendGroupFailed(ErrorBean errorBean) {
                DialogUtils.hide();
                callback.onModifyGroupCompleted(false);
            }
        });
    }

    /**
     * Asks for confirmation, then deletes the group on the server. On success the group is marked
     * read-only in the conversations cache, the chat group map and the database, and onBackPressed
     * reloads and leaves the screen.
     */
    public OnClickListener getDeleteGroupListener() {

        return new OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                AlertUtils.showConfirmOperation(
                        GroupChatActivity.this,
                        getResources().getString(R.string.group_chat_alert),
                        getResources().getString(R.string.confirm_delete_group),
                        new ConfirmAlertDialogCallback() {

                            @Override
                            public void pressOk() {
                                DialogUtils.show(GroupChatActivity.this, 0.0F);
                                ChatCashServiceProvider.getInstance(context)
                                        .getChatGroupService()
                                        .deleteGroup(groupId, new DeleteGroupCallback() {

                                            @Override
                                            public void onDeleteGroupSuccess() {
                                                DialogUtils.hide();

                                                if (FetchConversations.getInstance(GroupChatActivity.this).getConversations()
                                                        .get(String.valueOf(groupId)) != null && FetchConversations.getInstance(GroupChatActivity.this).getConversations()
                                                        .get(String.valueOf(groupId)).getChatGroup() != null) {
                                                    FetchConversations.getInstance(GroupChatActivity.this).getConversations()
                                                            .get(String.valueOf(groupId)).getChatGroup().setReadOnly(true);
                                                }

                                                if (FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap() != null
                                                        && FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap().get(groupId) != null) {
                                                    FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap().get(groupId).setReadOnly(true);
                                                }

                                                DBHelper.getInstance(GroupChatActivity.this).setGroupReadOnly(groupId, true);

                                                onBackPressed();
                                            }

                                            @Override
                                            public void onDeleteGroupFailed(ErrorBean errorBean) {
                                                // Only error code "9007" shows an alert; other
                                                // failures just close the progress dialog.
                                                if (errorBean.getErrorCode().equals("9007"))
                                                    AlertUtils.showAlert(GroupChatActivity.this, getResources().getString(R.string.dialog_error_title), errorBean);

                                                DialogUtils.hide();
                                            }
                                        });
                            }
                        },
                        true);

            }
        };
    }


    /**
     * Calls the same deleteGroup service as the delete button but passes this activity, so its
     * LeaveGroupCallback methods handle the result, and locally the group is left rather than
     * deleted.
     */
    public OnClickListener getLeaveGroupListener() {

        return new OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                AlertUtils.showConfirmOperation(
                        GroupChatActivity.this,
                        getResources().getString(R.string.group_chat_alert),
                        getResources().getString(
                                R.string.confirm_disband_group),
                        new ConfirmAlertDialogCallback() {

                            @Override
                            public void pressOk() {
                                DialogUtils.show(GroupChatActivity.this, 0.0F);
                                ChatCashServiceProvider.getInstance(context)
                                        .getChatGroupService().deleteGroup(groupId, GroupChatActivity.this);
                            }
                        }, true
                );

            }
        };
    }

    /**
     * Takes the user's own number out of the member list, pushes that list into the cached group
     * and chat group map, and marks the group read-only in both. It then marks it read-only in the
     * database and deletes the user's member row. List.remove removes only the first match and
     * does nothing when the number is absent.
     */
    @Override
    public void onLeaveGroupSuccess() {
        DialogUtils.hide();

        membersInGroup.remove(PreferencesManager.getInstance(this).getPhoneNumber());

        if (FetchConversations.getInstance(this).getConversations().get(String.valueOf(groupId)) != null && FetchConversations.getInstance(this).getConversations().get(String.valueOf(groupId)).getChatGroup() != null) {
            FetchConversations.getInstance(this).getConversations().get(String.valueOf(groupId)).getChatGroup().setMembers(membersInGroup);
            FetchConversations.getInstance(this).getConversations().get(String.valueOf(groupId)).getChatGroup().setReadOnly(true);
        }

        if (FetchChatGroup.getInstance(this).getChatGroupMap() != null && FetchChatGroup.getInstance(this).getChatGroupMap().get(groupId) != null) {
            FetchChatGroup.getInstance(this).getChatGroupMap().get(groupId).setMembers(membersInGroup);
            FetchChatGroup.getInstance(this).getChatGroupMap().get(groupId).setReadOnly(true);
        }

            DBHelper.getInstance(this).setGroupReadOnly(groupId, true);

        DBHelper.getInstance(this).deleteGroupContactByNumberPhoneGroupId(PreferencesManager.getInstance(this).getPhoneNumber(), groupId);

        onBackPressed();
    }

    /**
     * Same handling as a failed delete: an alert only for error code "9007".
     */
    @Override
    public void onLeaveGroupFailed(ErrorBean errorBean) {
        if (errorBean.getErrorCode().equals("9007"))
            AlertUtils.showAlert(this, getResources().getString(R.string.dialog_error_title), errorBean);

        DialogUtils.hide();
    }

    /**
     * Fetches the user's own contact first, because addMyNumberInGroup needs it and puts the user
     * at the head of the candidate list. The rest comes from the favourite contacts or, when the
     * caller passed a list, from that list. The create and photo buttons are wired only after the
     * profile arrives.
     */
    private void handleGroupCreation() {

        final FetchContactsInfo fetchContactsInfo = FetchContactsInfo.getInstance(context);

        fetchContactsInfo.getContactUser(this, new UserProfileRetrieveCallback() {
            @Override
            public void onProfileRetrieved(boolean registered, Contact contact) {
                contactUser = contact;
                listContact = new ArrayList<GroupChatContact>();
                if(newGroupChatContactList == null) {
                    addMyNumberInGroup(new CallbackAddNumberGroup() {
                        @Override
                        public void onAddContactInGroupCompleted(boolean result) {
                            if (result) {
                                fetchContactsInfo.getFavouriteContacts(new GetContactsListCallback() {
                                    @Override
                                    public void getContactsList(ContactsList contactsList) {
                                        listContact.addAll(getNewGroupChatContacts(contactsList));

                                        contactAdapter = new ContactsGroupChatArrayAdapter(context, listContact);

                                        contactsListView.setAdapter(contactAdapter);
                                    }
                                });
                            }
                        }
                    });
                } else {

                    addMyNumberInGroup(new CallbackAddNumberGroup() {
                        @Override
                        public void onAddContactInGroupCompleted(boolean result) {
                            if (result) {
                                fetchContactsInfo.getFavouriteContacts(new GetContactsListCallback() {
                                    @Override
                                    public void getContactsList(ContactsList contactsList) {

                                        // Here the caller's list fills the rows after the user's
                                        // own entry; the favourites passed to this callback are
                                        // not added.
                                        listContact.addAll(newGroupChatContactList);

                                        contactAdapter = new ContactsGroupChatArrayAdapter(context, listContact);

                                        contactsListView.setAdapter(contactAdapter);
                                    }
                                });
                            }
                        }
                    });
                }

                createGroup.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listContact != null || !listContact.isEmpty()) {
                            createGroup(listContact);
                        }
                    }
                });
                // A null view keeps the photo view bound in onCreate as the target for the chosen
                // picture.
                setImgTxt.setOnClickListener(getOnCameraClickListener(null));
            }
        });
    }

    /**
     * Each entry of the given list, the user's own included, becomes a member number sent with the
     * request.
     */
    private void createGroup(List<GroupChatContact> listContact) {
        newMembersSelected = new ArrayList<String>();

        for (GroupChatContact newMember : listContact) {
            newMembersSelected.add(newMember.getPhoneNumber());
        }

        groupName = editGroupName.getText().toString();
        // 1 to 25 characters sends the request. A longer name gets the too-long alert, and an
        // empty one the general alert; for example, a 30-character name reaches the second branch.
        if (groupName != null && !groupName.isEmpty() && groupName.length() <= 25) {
            final SendGroupInput input = new SendGroupInput();

            input.setName(groupName);
            // The photo is sent only when one was picked, so a new group may have no image.
            if (image != null && !image.isEmpty()) {
                input.setImage(image);
            }
            input.setMembers(newMembersSelected);

            DialogUtils.show(context);

            ChatCashServiceProvider.getInstance(context)
                    .getChatGroupService()
                    .sendGroup(input, new SendGroupCallback() {

                        @Override
                        public void onSendGroupSuccess(SaveChatGroupOutput response) {

                            // The local group record is built from the request plus the returned
                            // id, which Long.parseLong reads from a String. Its owner is the first
                            // member, the user's own number.
                            ChatGroup chatGroup = new ChatGroup();

                            chatGroup.setId(Long.parseLong(response.getGroupId()));
                            chatGroup.setImage(input.getImage());
                            chatGroup.setMembers(input.getMembers());
                            chatGroup.setName(input.getName());
                            chatGroup.setOwner(newMembersSelected.get(0));


                            FetchChatGroup.getInstance(context).updateGroupConversations(chatGroup);

                            // The flags make the group conversation the root of a new task, so
                            // this screen is not returned to. The id goes in as a String, the same
                            // form that onResume here reads.
                            final Intent intent = new Intent(context, ConversationGroupActivity.class);

                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("groupId", response.getGroupId());

                            ProfileP2PPlus.getInstance(context).getProfilePlus(
                                    new GetProfilePlusCallback() {
                                        @Override
                                        public void getProfilePlus(ProfileP2PPlusOutput profile) {
                                            // Exchange is enabled only when a profile exists, its
                                            // type is not "L" and its flag is set.
                                            // getOnEuroClickListener applies the same test.
                                            if (profile != null && !profile.getRapportoPlusType().equals("L") && profile.isFlagRapportoPlus()) {
                                                intent.putExtra("abilityEuro", true);
                                            } else {
                                                intent.putExtra("abilityEuro", false);
                                            }

                                            intent.putExtra("fromMain", fromMain);

                                            context.startActivity(intent);

                                            // The progress dialog closes and the activity finishes
                                            // only after the profile answer, once the next screen
                                            // has started.
                                            DialogUtils.hide();
                                            finish();
                                        }
                                    });
                        }

                        @Override
                        public void onSendGroupFailed(ErrorBean errorBean) {
                            // On failure the screen stays open with its data so that the user can
                            // retry.
                            AlertUtils.showAlert(context, context.getResources().getString(R.string.dialog_error_title), errorBean);

                            DialogUtils.hide();
                        }
                    });
        } else if (groupName != null && !groupName.isEmpty()) {
            AlertUtils.show(context, getString(R.string.group_chat_alert_title),
                    getString(R.string.group_chat_alert_message_too_long));
        } else {
            AlertUtils.show(context, getString(R.string.group_chat_alert_title),
                    getString(R.string.group_chat_alert_message));
        }


    }

    /**
     * The first call creates the adapter, giving it this activity and the current header list and
     * map; later calls only notify it, relying on the map being the same instance.
     */
    public void handleGroupModify() {

        if (groupAdapter == null) {
            groupAdapter = new GroupChatExpandableListAdapter(context, this,
                    nameGroupListDetail, childListDetail);

            expListView.setAdapter(groupAdapter);
        }

        groupAdapter.notifyDataSetChanged();
    }

    /**
     * With a row view, the photo target switches to that row's contact_photo, so a successful
     * upload updates the header row. The returned listener opens a dialog listing the
     * load_photo_array options: position 0 is the camera and 1 the gallery, while any other
     * position does nothing and leaves the dialog open.
     */
    public OnClickListener getOnCameraClickListener(final View viewGroup) {
        if(viewGroup != null)
            groupPhoto = (RoundedImageView) viewGroup.findViewById(R.id.contact_photo);

        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                ListView lv = new ListView(GroupChatActivity.this);

                ArrayList<String> listElem = new ArrayList<String>();

                String[] elemArray = (String[]) getResources().getStringArray(R.array.load_photo_array);

                for (int i = 0; i < elemArray.length; i++) {
                    listElem.add(elemArray[i]);
                }

                lv.setAdapter(new ListDialogAdapter(GroupChatActivity.this, R.layout.custom_spinner, listElem));
                AlertDialog.Builder builder = new AlertDialog.Builder(GroupChatActivity.this);
                builder.setView(lv);

                final AlertDialog dialog = builder.create();
                dialog.show();

                lv.setOnItemClickListener(new OnItemClickListener() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                String[] permissions = {Manifest.permission.CAMERA};

                                // With the permission in place the camera opens at once. Without
                                // it, a false rationale for an ungranted permission gets an in-app
                                // message, and any other case requests it under the non-compulsory
                                // code.
                                if(Utils.checkMediaPermission(context, Build.VERSION.SDK_INT, permissions[0])) {
                                    getPictureFromCamera();
                                }else {
                                    boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);

                                    if (!showRationale &&
                                            (context.checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED))
                                        showRationale = true;

                                    if (!showRationale) {
                                        AlertUtils.show(context,
                                                getString(R.string.dialog_alert),
                                                getString(R.string.permission_camera_dialog_message));
                                    } else {
                                        requestPermissions(permissions, NOT_COMPULSORY_PERMISSIONS);
                                    }
                                }
                                dialog.dismiss();
                                break;
                            case 1:
                                getPictureFromGallery();
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        };
    }

    /**
     * Lets any app that returns image content pick the picture; its Uri comes back in the result
     * data and is cropped next.
     */
    private void getPictureFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICTURE_TAKEN_FROM_GALLERY);
    }

    /**
     * Target file for the camera shot. It is kept in the saved instance state across recreation
     * and deleted once a crop result arrives.
     */
    private Uri imageFileUri;

    /**
     * Does nothing when no app can take a picture. The shot goes into the app subfolder under the
     * media base path when that folder exists, otherwise directly into the base path, with a fixed
     * file name, so each new shot replaces the last one.
     */
    private void getPictureFromCamera() {
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (camera_intent.resolveActivity(getPackageManager()) != null) {
            String directory = "";
            //Controllo se esiste su memoria esterna la directory dell'applicazione
            String basePath = Utils.getValidMediaPath(this, Build.VERSION.SDK_INT);
            Uri fileUri = Uri.parse("file:///" + basePath + "/Chat&Cash");
            if (fileUri != null) {
                File directoryFile = new File(fileUri.getPath());
                if (directoryFile != null && directoryFile.exists()) {
                    directory = "/Chat&Cash";
                }
            }
            imageFileUri = Uri.parse("file:///" + basePath + directory + "/chatcashpicture.jpg");

            camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);

            startActivityForResult(camera_intent, PICTURE_TAKEN_FROM_CAMERA);
        }
    }

    /**
     * Saves the camera target and the static group id so that both survive while the camera or
     * crop app has the foreground.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (imageFileUri != null) {
            savedInstanceState.putString("cameraImageUri", imageFileUri.toString());
        }
        savedInstanceState.putLong("groupId", groupId);
    }

    /**
     * Puts back the camera target before onActivityResult needs it to find and delete the shot.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("cameraImageUri")) {
            imageFileUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
        }

        if (savedInstanceState.containsKey("groupId")) {
            groupId = savedInstanceState.getLong("groupId");
        }
    }

    /**
     * Any result other than RESULT_OK skips the whole switch. Camera and gallery results start a
     * 200 by 200 crop whose output goes to a fixed file in the private files directory. The crop
     * result then yields the bitmap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            imageBitmap = null;
            File filesDir = getFilesDir();
            File imageFile = new File(filesDir, "prova.jpg");
            switch (requestCode) {
                case PICTURE_TAKEN_FROM_CAMERA:

                    if (resultCode == Activity.RESULT_OK) {
                        Uri croppedOutput = Uri.fromFile(imageFile);
                        CropImageIntentBuilder cropImage = new CropImageIntentBuilder(200, 200, croppedOutput);
                        cropImage.setOutlineColor(0xFF03A9F4);
                        cropImage.setSourceImage(imageFileUri);

                        startActivityForResult(cropImage.getIntent(GroupChatActivity.this), PICTURE_TAKEN_FROM_CROP);
                    }

                    break;
                case PICTURE_TAKEN_FROM_GALLERY:

                    if (resultCode == Activity.RESULT_OK) {
                        Uri galleryFile = Uri.fromFile(imageFile);
                        CropImageIntentBuilder cropImage = new CropImageIntentBuilder(200, 200, galleryFile);
                        cropImage.setOutlineColor(0xFF03A9F4);
                        cropImage.setSourceImage(data.getData());

                        startActivityForResult(cropImage.getIntent(GroupChatActivity.this), PICTURE_TAKEN_FROM_CROP);
                    }

                    break;

                case PICTURE_TAKEN_FROM_CROP:

                    // The camera shot is deleted on every crop result, including a gallery crop
                    // that follows an earlier camera use. A failed delete is only logged.
                    if (imageFileUri != null) {
                        File imageTaked = new File(imageFileUri.getPath());
                        if (imageTaked != null && imageTaked.exists()) {
                            boolean result = imageTaked.delete();

                            if (!result) {
                                Log.i(GroupChatActivity.class.getCanonicalName(), "Error deleting file \"" + imageFileUri.getPath() + "\"");
                            }
                        }
                    }

                    if (resultCode == Activity.RESULT_OK) {

                        Bundle extras = data.getExtras();
                        // The bitmap comes from the "data" extra when the crop returns one;
                        // otherwise the cropped file is decoded.
                        if (extras.get("data") != null) {
                            imageBitmap = (Bitmap) extras.get("data");
                        } else if (imageFile != null) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inDensity = 9;
                            options.inScaled = true;
                            imageBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                        }
                    }
                    break;
            }
        }

        // On a RESULT_OK result, imageBitmap was cleared above and the camera and gallery steps
        // leave it null, so only a crop result is encoded here.
        if (imageBitmap != null) {
            ByteArrayOutputStream baos = null;

            baos = new ByteArrayOutputStream();

            // Quality 50 keeps the payload small. Base64.DEFAULT inserts line breaks into the
            // encoded text.
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

            image = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

            // In modify mode the photo is sent at once. In create mode it is only previewed and
            // goes out later with createGroup.
            if (!isNewGroup) {

                DialogUtils.show(GroupChatActivity.this, 0.0F);
                SendGroupInput input = new SendGroupInput();
                input.setGroupId(groupId);
                input.setImage(image);
                // Copied before sending so that the next onResume shows this photo even though the
                // caches change only on success.
                imageSentGW = new String(image);

                this.modifyGroup(context, input, new CallbackModifyGroup() {

                    @Override
                    public void onModifyGroupCompleted(boolean result) {
                        // Only success updates the view, the caches and the database and rebuilds
                        // the list; modifyGroup has already closed the progress dialog on failure.
                        if (result == true) {
                            DialogUtils.hide();

                            groupPhoto.setImageBitmap(imageBitmap);
                            groupPhoto.setVisibility(View.VISIBLE);

                            if (FetchConversations.getInstance(GroupChatActivity.this).getConversations().get(String.valueOf(groupId)) != null && FetchConversations.getInstance(GroupChatActivity.this).getConversations().get(String.valueOf(groupId)).getChatGroup() != null)
                                FetchConversations.getInstance(GroupChatActivity.this).getConversations().get(String.valueOf(groupId)).getChatGroup().setImage(image);

                            if (FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap() != null && FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap().get(groupId) != null)
                                FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap().get(groupId).setImage(image);

                            DBHelper.getInstance(GroupChatActivity.this).setGroupImage(groupId, image);

                            setLabelGroup(membersContactsList);
                            handleGroupModify();
                        }
                    }
                });

            } else {
                groupPhoto.setImageBitmap(imageBitmap);
                groupPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Confirm handler for dialogs that use the activity as their callback, such as the permission
     * explanation; nothing further happens.
     */
    @Override
    public void pressOk() {
    }

    /**
     * Sends nothing itself. It writes the current isMute, which modifyGroup updates when a request
     * carries a mute value, to the database and both caches, then closes the progress dialog.
     */
    public void setMute() {

        DBHelper.getInstance(this).setIsMute(groupId, isMute);
        if (FetchConversations.getInstance(this).getConversations().get(String.valueOf(groupId)) != null && FetchConversations.getInstance(this).getConversations()
                .get(String.valueOf(groupId)).getChatGroup() != null) {
            FetchConversations.getInstance(this).getConversations()
                    .get(String.valueOf(groupId)).getChatGroup().setMute(isMute);
        }

        if (FetchChatGroup.getInstance(this).getChatGroupMap() != null && FetchChatGroup.getInstance(this).getChatGroupMap().get(groupId) != null) {
            FetchChatGroup.getInstance(this).getChatGroupMap().get(groupId).setMute(isMute);
        }

        DialogUtils.hide();
    }

    /**
     * Confirms the removal of one member row. The number is taken out of membersInGroup before the
     * request, and the request sends only the members. On success the row leaves the participants
     * section, both caches get the list and the member's database row is deleted.
     */
    public void alertDialog(final GroupDetail delMember) {

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.setCanceledOnTouchOutside(true);

        alertDialog.setMessage(context.getResources().getString(R.string.delete_member));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources()
                .getString(R.string.ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                membersInGroup.remove(delMember.getContact().getPhoneNumber());

                SendGroupInput input = new SendGroupInput();

                input.setMembers(membersInGroup);

                modifyGroup(context, input, new CallbackModifyGroup() {

                    @Override
                    public void onModifyGroupCompleted(boolean result) {

                        if (result == true) {

                            List<GroupDetail> listContact = childListDetail.get(nameGroupListDetail.get(1));
                            // Removes the row object itself from the participants section, so the
                            // ADD row and other members stay put.
                            listContact.remove(delMember);

                            if (FetchConversations.getInstance(GroupChatActivity.this).getConversations().get(String.valueOf(groupId)) != null &&
                                    FetchConversations.getInstance(GroupChatActivity.this).getConversations().get(String.valueOf(groupId)).getChatGroup() != null)
                                FetchConversations.getInstance(GroupChatActivity.this).getConversations().get(String.valueOf(groupId)).getChatGroup().setMembers(membersInGroup);

                            if (FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap() != null && FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap().get(groupId) != null)
                                FetchChatGroup.getInstance(GroupChatActivity.this).getChatGroupMap().get(groupId).setMembers(membersInGroup);

                            DBHelper.getInstance(GroupChatActivity.this).deleteGroupContactByNumberPhoneGroupId(delMember.getContact().getPhoneNumber(), groupId);

                            handleGroupModify();

                            DialogUtils.hide();
                        }
                    }
                });
            }
        });

        // Cancel does nothing beyond the dialog closing itself.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources()
                .getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.show();
    }

    /**
     * One candidate per favourite contact, using its chat number and its name in the
     * multiple-number form when the contact has several chat numbers.
     */
    public ArrayList<GroupChatContact> getNewGroupChatContacts(ContactsList contactsList) {

        ArrayList<GroupChatContact> listContact = new ArrayList<GroupChatContact>();

        for (Contact contact : contactsList.getContactsList()) {

            listContact.add(new GroupChatContact(contact.isMultipleChatCashNumber() ? contact.getName(true) : contact.getName(false), contact.getPhotoThumbnail(), contact.getPhoneNumberChatCash().getPhoneNumber()));
        }

        return listContact;
    }

    /**
     * Adds the user first, using the number stored in preferences rather than the contact's, then
     * reports success at once and on the same call. contactUser and listContact must already be
     * set, which handleGroupCreation does first.
     */
    private void addMyNumberInGroup(CallbackAddNumberGroup callback) {
        GroupChatContact user = new GroupChatContact(contactUser.getName(false), contactUser.getPhotoThumbnail(), PreferencesManager.getInstance(context).getPhoneNumber());
        user.setStatus(contactUser.getStatus());
        listContact.add(user);
        callback.onAddContactInGroupCompleted(true);
    }

    /**
     * Opens the group conversation with the money exchange requested. The exchange flag is
     * computed again from a fresh profile rather than taken from iCanExchangeEuro.
     */
    public OnClickListener getOnEuroClickListener() {

        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                final Intent exchangeEuro = new Intent(context, ConversationGroupActivity.class);
                exchangeEuro.putExtra("groupId", String.valueOf(group.getId()));
                ProfileP2PPlus.getInstance(context).getProfilePlus(
                        new GetProfilePlusCallback() {
                            @Override
                            public void getProfilePlus(ProfileP2PPlusOutput profile) {
                                if (profile != null && !profile.getRapportoPlusType().equals("L") && profile.isFlagRapportoPlus()) {
                                    exchangeEuro.putExtra("abilityEuro", true);
                                } else {
                                    exchangeEuro.putExtra("abilityEuro", false);
                                }
                                exchangeEuro.putExtra("openMoneyExchange", true);
                                startActivity(exchangeEuro);
                            }
                        });
            }
        };
    }

    /**
     * Unlocks the name field with the cursor at its end and shows the keyboard. The first text
     * change turns the pencil into the save handler, and the Done key clicks the pencil. Until the
     * text changes, the pencil keeps the listener it already had.
     */
    public OnClickListener getPencilListener(final View viewGroup) {
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                final EditText groupName = (EditText) viewGroup.findViewById(R.id.group_name);
                final ImageView pencilIcon = (ImageView) viewGroup.findViewById(R.id.pencil_edit);

                groupName.setEnabled(true);
                groupName.setSelection(groupName.getText().length());
                groupName.setCursorVisible(true);

                //showing keyboard
                Utils.showKeyboard(context, groupName);

                //managing EditText changed
                groupName.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // Any edit, even one that restores the same text, arms the save handler.
                    @Override
                    public void afterTextChanged(Editable s) {
                        //setting save onClickListener
                        pencilIcon.setOnClickListener(afterClickListener(viewGroup));
                    }
                });

                groupName.setOnEditorActionListener(new OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Done acts as a tap on the pencil and consumes the key; any other action
                        // is left to the default handling.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            pencilIcon.performClick();
                            return true;
                        }
                        return false;
                    }
                });
            }
        };
    }

    /**
     * Hides the floating button and shows the contact picker in frame_container, passing the live
     * member list, the group id and the name. The transaction goes on the back stack, so back pops
     * it and onBackPressed reloads the members.
     */
    public OnClickListener onAddContactGroupListener() {
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (fabButton != null) {
                    fabButton.hideFloatingActionButton();
                }

                FragmentManager fragmentManager = ((GroupChatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.addToBackStack(null);

                PhoneContactsNewGroupMoneyExchangeFragment contactsFragment = PhoneContactsNewGroupMoneyExchangeFragment.getInstance(GroupChatActivity.this.getContactsList(), groupId, groupName);
                Bundle args = new Bundle();
                args.putBoolean("isNewGroup", true);
                contactsFragment.setArguments(args);

                fragmentTransaction.replace(R.id.frame_container, contactsFragment);
                fragmentTransaction.commit();
                // Runs the commit now rather than later, so the fragment is in place before this
                // click returns.
                fragmentManager.executePendingTransactions();
            }
        };
    }
}
