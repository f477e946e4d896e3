/*
 * Shows a contact's details in an expandable list or, when the intent's "isContact" extra is
 * false, a screen for renaming a dynamic chat. In contact mode onCreate reads the contact and the
 * euro ability from the extras and decides whether a mobile number is present. setListAdapter then
 * builds the group titles and child rows, and setLayout hands them to
 * ContactDetailsExpandableListAdapter. A floating button either opens the money exchange in
 * ConversationActivity or shows an alert built from the P2P profile. onResume asks for missing
 * runtime permissions, and a refusal sends the user back to MainActivity with an EXIT extra.
 */
package com.quarino.youp2p.activity.contact;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.callback.CheckPasscodeFailForLoadFragmentCallback;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.IRapportiPlusStep;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.FloatingActionButton;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.UserInfo;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.NumberParseException;
import unnamed.StepFragment;

/**
 * Contact Activity -> show all information about the selected contact
 * fabButton in the right-bottom of the screen opens the p2p money exchange with the contact,
 * or, when the exchange is not available, shows an alert about it.
 * Without a contact, the activity lets the user rename a dynamic chat.
 */

public class ContactActivity extends Activity implements IFuelOrSettingsStep, IRapportiPlusStep, ConfirmAlertDialogCallback {

    public StepFragment<IFuelOrSettingsStep> currentFragment;
    public static final int REQUEST_CODE_CONTACT_DETAIL = 2;
    private static final String TAG = ContactActivity.class.getName();
    private Context context;
    private ExpandableListView expListView;
    private List<String> nameGroupListDetail;
    private HashMap<String, List<ContactDetail>> childListDetail;
    protected Contact contact;
    protected String newDynamicChatName;
    private Uri uriImage;
    private String statusContact;
    private boolean mobilePhoneIsPresent;
    /**
     * Relationship status that the database stores for a connected and active link; only this
     * value lets the euro button become active.
     */
    private static String CONNECTED_AND_ACTIVE = "1";
    /**
     * Kind of each row in the details list; setListAdapter tags the rows it builds with HEADER,
     * NUMBER, EMAIL, INDIRIZZO or SWITCH.
     */
    public enum DetailType
    {
        NUMBER, EMAIL, INDIRIZZO, SWITCH, BUTTON, HEADER;
    };

    private DisplayMetrics metrics;
    /**
     * Screen width in pixels, set in onCreate before setLayout uses it to place the group
     * indicator at the right edge.
     */
    private int width;
    private FloatingActionButton fabButton;
    /**
     * Comes from the required "abilityEuro" extra; false forces the inactive euro button whatever
     * the relationship status is.
     */
    private boolean iCanExchangeEuro;
    private boolean euroIsActive;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content view is set, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        context = this;
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;

        // This boolean extra picks between the contact profile and the rename screen; getExtras()
        // is dereferenced directly, so the launcher must always pass extras.
        if(getIntent().getExtras().getBoolean("isContact")) {

            // In contact mode the euro ability extra is mandatory; a missing key fails at once
            // with a RuntimeException rather than defaulting to false.
            if (getIntent().getExtras().containsKey("abilityEuro"))
                iCanExchangeEuro = getIntent().getExtras().getBoolean("abilityEuro");
            else
                throw new RuntimeException("iCanExchangeEuro isn't inizialized");

            setContentView(R.layout.contact_profile_fragment);


            expListView = (ExpandableListView) findViewById(R.id.lvExpPortafoglioCartaK2);
            //Prendo l'oggetto inviato come parametro
            contact = (Contact) getIntent().getExtras().getParcelable("contact");

            PhoneNumberChatCash phoneNumberChatCash = contact.getPhoneNumberChatCash();
            PhoneNumberUtil phoneNumberParser = PhoneNumberUtil.getInstance();

            // A non-null ChatCash number counts as a mobile phone at once, so the unverified
            // phones are scanned only when it is absent.
            mobilePhoneIsPresent = phoneNumberChatCash != null;
            if (!mobilePhoneIsPresent) {
                // look for an Italian mobile number (starting with 3) among the unverified phones
                for (PhoneNumber phoneNumber : contact.getUnverifiedPhones()) {
                    try {
                        // "IT" is the default region, so numbers without a country prefix are read
                        // as Italian; a NumberParseException is only logged and the loop moves on
                        // to the next number.
                        Phonenumber.PhoneNumber parsedPhoneNumber = phoneNumberParser.parse(phoneNumber.getPhoneNumber(), "IT");
                        // Counts only numbers the parser reports as valid whose national
                        // number starts with 3, e.g. 3331234567.
                        mobilePhoneIsPresent = phoneNumberParser.isValidNumber(parsedPhoneNumber) && String.valueOf(parsedPhoneNumber.getNationalNumber()).startsWith("3");

                        if (mobilePhoneIsPresent) {
                            // The flag is reassigned on every pass, so the loop has to stop at the
                            // first match or a later non-matching number would reset it to false.
                            break;
                        }
                    } catch (NumberParseException e) {
                        CommonUtils.printStackTrace(e);
                    }
                }
            }

            //Recupero lo stato
            if (contact != null && contact.getStatus() != null)
                statusContact = contact.getStatus();
            // An empty thumbnail string is treated like a missing one: uriImage stays null and the
            // header row gets no image.
            if (contact != null && contact.getPhotoThumbnail() != null && !contact.getPhotoThumbnail().isEmpty())
                uriImage = Uri.parse(contact.getPhotoThumbnail());
            // setListAdapter must run before setLayout, because it fills nameGroupListDetail and
            // childListDetail, which setLayout passes to the adapter.
            setListAdapter();

            setLayout();

            // The fab is created only when a mobile number was found and the contact has verified
            // phones; otherwise fabButton stays null, which onBackPressed and executeTransition
            // check for.
            if (mobilePhoneIsPresent && contact.hasVerifiedPhones()) {

                boolean showEuroButton = true;

                // equals is called on the constant, so a null status from the database simply
                // counts as not active; either a non-active status or no euro ability picks the
                // inactive button.
                if (!CONNECTED_AND_ACTIVE.equals(DBHelper.getInstance(context).getRelationshipStatus(contact.getPhoneNumberChatCash().getPhoneNumber())) || !iCanExchangeEuro)
                    showEuroButton = false;
                if (showEuroButton) {
                    Drawable drawable = Utils.getDrawable(this, R.drawable.scambia_denaro);
                    // Active icon; a click opens the money exchange through getEuroClickListener.
                    fabButton = new FloatingActionButton.Builder(this)
                            .withDrawable(drawable)
                            .withMargins(0, 0, 16, 16)
                            .create();


                    // cliccando nel fab button inviamo il denaro
                    fabButton.setOnClickListener(getEuroClickListener());

                } else {
                    // The inactive icon still reacts to clicks: it fetches the P2P profile and, in
                    // the callback, lets AlertUtils show the euro alert for this contact.
                    Drawable drawable = Utils.getDrawable(this, R.drawable.scambia_denaro_no);
                    fabButton = new FloatingActionButton.Builder(this)
                            .withDrawable(drawable)
                            .withMargins(0, 0, 16, 16)
                            .create();
                    fabButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            ProfileP2PPlus.getInstance(context).getProfilePlus(new GetProfilePlusCallback() {
                                @Override
                                public void getProfilePlus(ProfileP2PPlusOutput profileP2PPlusOutput) {
                                    AlertUtils.showAlertEuro(profileP2PPlusOutput, contact, context, false);
                                }
                            });
                        }
                    });
                }
            }

        } else {
            // Rename mode: the dynamic chat is looked up in FetchDynamicChat's map by the
            // "dynamicChatPhoneNumber" extra, and its current name fills both the title and the
            // edit field.
            setContentView(R.layout.activity_modify_dynamic_chat);
            final EmojiconTextView nameContact = (EmojiconTextView) findViewById(R.id.contact_name);
            String dynamicChatMapKey = getIntent().getExtras().getString("dynamicChatPhoneNumber");
            final RetrieveDynamicChatOutputObject dynamicChat = FetchDynamicChat.getInstance(ContactActivity.this).getDynamicChatMap().get(dynamicChatMapKey);
            nameContact.setText(dynamicChat.getName());
            final EditText dynamicChatName = (EditText) findViewById(R.id.editDynamicChatName);
            final Button endButton = (Button) findViewById(R.id.endButton);
            dynamicChatName.setText(dynamicChat.getName());
            dynamicChatName.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                // After each edit the end button is enabled only for a non-empty name that differs
                // from the chat's current one; for example, clearing the field or typing the old
                // name again disables it.
                @Override
                public void afterTextChanged(Editable s) {
                    newDynamicChatName = dynamicChatName.getText().toString();
                    if (newDynamicChatName != null && !newDynamicChatName.equals(dynamicChat.getName()) && !newDynamicChatName.isEmpty())
                        endButton.setEnabled(true);
                    else
                        endButton.setEnabled(false);
                }
            });

            // The keyboard's Done action takes the same path as tapping the end button, but only
            // while the button is enabled; returning false leaves the default editor action
            // handling in place.
            dynamicChatName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (endButton.isEnabled())
                            endButton.performClick();
                    }
                    return false;
                }
            });

            endButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // newDynamicChatName stays null until the first text change, so a tap before
                    // any edit does nothing; a valid new name is set on the chat, stored through
                    // updateDynamicChat, and the screen closes.
                    if (newDynamicChatName != null && !newDynamicChatName.equals(dynamicChat.getName()) && !newDynamicChatName.isEmpty()) {
                        dynamicChat.setName(newDynamicChatName);
                        //aggiorno db
                        FetchDynamicChat.getInstance(ContactActivity.this).updateDynamicChat(dynamicChat, false, false);
                        finish();
                    }
                }
            });
        }
    }


    /**
     * Stops onResume from starting a second permission request while one is pending;
     * onRequestPermissionsResult clears it.
     */
    private boolean permissionShowing = false;
    private UserInfo userInfo = null;
    private boolean loadComplete = false;

    /**
     * Takes a View so it can be bound as a click handler; it goes through onBackPressed so the
     * result intent is set as it is for the hardware back key.
     */
    public void pressBack(View view) {
        onBackPressed();
    }

    @SuppressLint("NewApi")
    private void setLayout() {

        ContactDetailsExpandableListAdapter listAdapter = new ContactDetailsExpandableListAdapter(this, ContactActivity.this, nameGroupListDetail, childListDetail, contact);
        // The indicator occupies the rightmost 50 dp; on a 1080 px screen where 50 dp is 150 px,
        // the bounds are 930 to 1080. setIndicatorBoundsRelative only exists from JELLY_BEAN_MR2
        // on, so older devices use the absolute variant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            expListView.setIndicatorBounds(width - Utils.GetPixelFromDips(context, 50), width);
        } else {
            expListView.setIndicatorBoundsRelative(width - Utils.GetPixelFromDips(context, 50), width);
        }
        expListView.setAdapter(listAdapter);
    }

    /**
     * Builds a listener that opens a title-less dialog with the contact's photo, or the large
     * placeholder drawable when there is no thumbnail.
     */
    public View.OnClickListener getOnClickPhotoListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(context);
                // The no-title feature has to be requested on the dialog's window before its
                // content view is set.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_image);

                ImageView imageView = (ImageView) dialog.findViewById( R.id.image_dialog );


                //imposto l'immagine
                if (contact != null && contact.getPhotoThumbnail() != null)
                    imageView.setImageURI(Uri.parse(contact.getPhotoThumbnail()));
                else
                    imageView.setImageDrawable(Utils.getDrawable(context, R.drawable.contact_large_square));


                dialog.show();
            }
        };
    }


    /**
     * The interface callbacks from here to stepSetRapportoPrincipale do nothing in this activity,
     * and the two getters return null.
     */
    @Override
    public void setPositionsPlus(GetPositionsPlusOutput positionsPlus) {

    }

    @Override
    public void onBackStep() {

    }

    @Override
    public void stepManagedNotificationsPositionsPlus(GetPositionsPlusOutput positionsPlus, List<RapportoNotificationPlus> rapportiNotification) {

    }

    @Override
    public void setTitle(String titolo) {

    }

    @Override
    public void showFragment(Fragment fragment, String tag, boolean operation, String method, CheckPasscodeFailForLoadFragmentCallback checkPasscodeFailForLoadFragmentCallback) {

    }

    @Override
    public void stepYouWebCredentials() {

    }

    @Override
    public void restoreMainLayout() {

    }

    @Override
    public void hideLeftHeaderImage() {

    }

    @Override
    public void returnToMainFragment() {

    }

    @Override
    public void showRightHeaderImage(int idRes, View.OnClickListener onClickListener) {

    }

    @Override
    public void hideRightHeaderImage() {

    }

    @Override
    public void showLeftHeaderImage() {

    }

    @Override
    public Uri getImageFileUri() {
        return null;
    }

    @Override
    public void setImageFileUri(Uri imageUri) {

    }

    @Override
    public String getTargetFragment() {
        return null;
    }

    @Override
    public void stepSetRapportoPrincipale(String tel, String prodotto, boolean multiproduct) {

    }


    /**
     * The contact goes into the result before super.onBackPressed so the caller receives it. Once
     * the back press leaves no fragment on the back stack, the fab that executeTransition hid is
     * shown again.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("contact", contact);
        setResult(RESULT_OK, data);
        super.onBackPressed();
        if (getFragmentManager().getBackStackEntryCount() == 0)
            if (fabButton != null)
                fabButton.showFloatingActionButton();
    }

    @Override
    @TargetApi(23)
    protected void onResume() {
        super.onResume();
        // The permission flow starts only when this array is non-empty and no request is already
        // in flight.
        String permission[] = Utils.getMissingPermission(ContactActivity.this.getBaseContext(), Build.VERSION.SDK_INT, false);
        if (permission.length > 0 && !permissionShowing) {
            permissionShowing = true;
            boolean allPermission = true;
            for (int i = 0; i < permission.length; i++) {
                // A permission refused before (the splash remembers a refusal) that is denied with
                // no rationale to show means the user chose not to be asked again; requesting it
                // would fail silently, so the app shows an explanatory dialog instead.
                if (PreferencesManager.getInstance(this).permissionsAlreadyDenied() && !shouldShowRequestPermissionRationale(permission[i]) && checkSelfPermission(permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    allPermission = false;
                    break;
                }
            }
            // If any permission is refused for good, the confirm dialog is shown and its OK ends
            // up in pressOk, which exits; otherwise the system request runs and its outcome
            // arrives in onRequestPermissionsResult.
            if (!allPermission) {
                AlertUtils.showConfirmOperation(ContactActivity.this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message), this, false);
            } else {
                requestPermissions(permission, 0);
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Clearing the flag lets a later onResume ask again. One denied entry is enough to exit,
        // e.g. results GRANTED, DENIED; an empty result array leaves allPermission true, so the
        // screen stays open.
        permissionShowing = false;
        boolean allPermission = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allPermission = false;
            }
        }
        if (!allPermission) {
            // CLEAR_TOP together with the EXIT extra hands control back to MainActivity, and
            // finish removes this screen.
            Intent startMain = new Intent(this, MainActivity.class);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startMain.putExtra("EXIT", true);
            startActivity(startMain);
            finish();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Confirm-dialog callback; it leaves the same way as a denied permission, returning to
     * MainActivity with the EXIT extra and finishing this screen.
     */
    @Override
    public void pressOk() {
        Intent startMain = new Intent(ContactActivity.this, MainActivity.class);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startMain.putExtra("EXIT", true);
        startActivity(startMain);
        finish();
    }

    /**
     * Group 0 holds the header row. Group 1 lists the ChatCash number, the other phones, the
     * emails and the addresses, in that order. Group 2 holds the block and mute switches and
     * exists only for contacts with verified phones, which also get two more titles; a contact
     * with only an unverified mobile gets an invite title. None of these extra titles gets an
     * entry in childListDetail.
     */
    private void setListAdapter() {
        nameGroupListDetail = new ArrayList<String>();
        childListDetail = new HashMap<String, List<ContactDetail>>();

        // Adding group names
        nameGroupListDetail.add(getResources().getString(R.string.header_contact));
        nameGroupListDetail.add(getResources().getString(R.string.info_utente));

        // Both flags start false and are set only from the ChatCash number, so a contact without
        // one shows both switches off.
        boolean isBlocked = false;
        boolean isMute = false;

        // aggiungo la prima lista: HEADER: Nome contatto, Stato, immagine contatto
        List<ContactDetail> childList = new ArrayList<ContactDetail>();
        ContactDetail contactDetail = new ContactDetail();
        contactDetail.setTitle(contact.getName(false));
        if (statusContact != null)
            contactDetail.setDescription(statusContact);

        if (uriImage != null)
            contactDetail.setUriImage(uriImage);
        contactDetail.setP2p(contact.hasVerifiedPhones());//scambio denaro, chiama, chatta

        contactDetail.setType(DetailType.HEADER);
        childList.add(contactDetail);
        childListDetail.put(nameGroupListDetail.get(0), childList);

        //aggiungo la lista telefono e lista email

        childList = new ArrayList<ContactDetail>();
        if (contact.getPhoneNumberChatCash() != null) {
            contactDetail = new ContactDetail();

            // The custom label argument is empty, so a number of custom type gets an empty title.
            contactDetail.setTitle(ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), contact.getPhoneNumberChatCash().getPhoneType(), "").toString());
            String formatPhoneNumber = CommonUtils.formatPhoneNumberFromZeroToPlus(contact.getPhoneNumberChatCash().getPhoneNumber());
            // The block and mute lookups use the raw number, while the row shows the formatted
            // one.
            if (!isBlocked)
                isBlocked = FetchContactsInfo.getInstance(context).checkIfNumberIsBlocked(contact.getPhoneNumberChatCash().getPhoneNumber());

            if (!isMute)
                isMute = FetchContactsInfo.getInstance(context).checkIfNumberIsMuted(contact.getPhoneNumberChatCash().getPhoneNumber());

            contactDetail.setDescription(formatPhoneNumber);
            // This is always true here, inside the null check; this is the only row in group 1
            // marked as p2p.
            contactDetail.setP2p(contact.getPhoneNumberChatCash() != null);
            contactDetail.setType(DetailType.NUMBER);
            childList.add(contactDetail);
        }

        //aggiungo i contatti telefonici se esistono second la struttura della lista telefonica
        for (PhoneNumber phoneNumber : contact.getPhonesList()) {
            contactDetail = new ContactDetail();
            contactDetail.setTitle(ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), phoneNumber.getPhoneType(), "").toString());
            contactDetail.setDescription(CommonUtils.formatPhoneNumberFromZeroToPlus(phoneNumber.getPhoneNumber()));
            contactDetail.setType(DetailType.NUMBER);

            childList.add(contactDetail);
        }

        //aggiungo le mail se esiste second la struttura della lista mail
        for (Map.Entry<Integer, String> mail : contact.getMailsList().entrySet()) {
            contactDetail = new ContactDetail();
            contactDetail.setTitle(context.getResources().getString(R.string.email_title));
            contactDetail.setDescription(mail.getValue());
            contactDetail.setP2p(false);
            contactDetail.setType(DetailType.EMAIL);
            childList.add(contactDetail);
        }

        //aggiungo gli indirizzi se esiste second la struttura della lista indirizzi
        for (Map.Entry<Integer, String> address : contact.getAddressList().entrySet()) {
            contactDetail = new ContactDetail();
            contactDetail.setTitle(context.getResources().getString(R.string.address_title));
            contactDetail.setDescription(address.getValue());
            contactDetail.setP2p(false);
            contactDetail.setType(DetailType.INDIRIZZO);

            childList.add(contactDetail);
        }

        childListDetail.put(nameGroupListDetail.get(1), childList);

        childList = new ArrayList<ContactDetail>();
        if (contact.hasVerifiedPhones()) {

            contactDetail = new ContactDetail();
            contactDetail.setType(DetailType.SWITCH);

            contactDetail.setTitle(getResources().getString(R.string.text_blocked));
            contactDetail.setDescription(getResources().getString(R.string.desc_blocked));
            contactDetail.setLocked(isBlocked);
            childList.add(contactDetail);

            contactDetail = new ContactDetail();
            contactDetail.setType(DetailType.SWITCH);
            contactDetail.setTitle(getResources().getString(R.string.text_mute));
            contactDetail.setDescription(getResources().getString(R.string.desc_mute));
            contactDetail.setMute(isMute);

            childList.add(contactDetail);
            nameGroupListDetail.add(getResources().getString(R.string.gest_utente));
            // Index 2 is safe here because exactly two titles were added before it.
            childListDetail.put(nameGroupListDetail.get(2), childList);


            nameGroupListDetail.add(getResources().getString(R.string.text_mov));

            nameGroupListDetail.add(getResources().getString(R.string.text_start));

        } else if (mobilePhoneIsPresent) {
            nameGroupListDetail.add(getResources().getString(R.string.text_invita));
        }
    }

    /**
     * Opens ConversationActivity on the ChatCash number with extras asking it to open the money
     * exchange at once. The number is read without a null check, as onCreate already used it for
     * the relationship lookup before attaching this listener.
     */
    public View.OnClickListener getEuroClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ConversationActivity.class);

                String phone = contact.getPhoneNumberChatCash().getPhoneNumber();

                intent.putExtra("phoneNumber", phone);
                intent.putExtra("openMoneyExchange", true);
                // abilityEuro is sent as true because this listener is attached only to the active
                // euro button.
                intent.putExtra("abilityEuro", true);
                startActivity(intent);
            }
        };
    }

    /**
     * Hides the fab and puts the given fragment into containerMovement on the back stack, so back
     * pops it and onBackPressed shows the fab again.
     */
    public void executeTransition(Fragment movementFragment) {

        if (fabButton != null)
            fabButton.hideFloatingActionButton();

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.slide_to_left, R.animator.slide_from_right, R.animator.pop_slide_from_right,
                R.animator.pop_slide_to_left);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.containerMovement, movementFragment);
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // and executePendingTransactions applies it at once rather than on a later loop.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

    }


}
