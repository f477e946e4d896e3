/*
 * Shows only contacts not yet subscribed, filters them as the user types, and sends an invitation
 * to the chosen one. inviteUser records the chosen contact and number, puts the name in the search
 * field and shows the action button. Tapping that button calls the static sendInvitation. If the
 * contact has an e-mail address, it offers a dialog with e-mail, phone and cancel entries;
 * otherwise it sends directly through Utils.sendToSocial. The static reloadContacts works on the
 * most recently inflated view through rootView and the inherited contactsListView.
 */
package com.quarino.youp2p.activity.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.adapter.ListDialogContactsAdapter;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;

import java.util.ArrayList;

public class PhoneContactsInviteFragment extends PhoneContactsCommonFragment
{
    /**
     * Class.toString gives "class " plus the qualified name; this is the application's current key
     * while the fragment is resumed.
     */
    public static final String CLASS_NAME = PhoneContactsInviteFragment.class.toString();

    /**
     * Static so that the static reloadContacts can take its context.
     */
    static View rootView;

    /**
     * Hides the inherited static field of the same name; this file writes
     * PhoneContactsCommonFragment.contactsList by its qualified name instead.
     */
    static ContactsList contactsList;

    private EditText search_editText;

    /**
     * The contact chosen for invitation; null means none, and clearing the search text sets it
     * back to null.
     */
    private Contact user;

    private TextView action;

    /**
     * Phone number chosen with user; sendInvitation uses it when the contact has exactly one phone
     * or no e-mail.
     */
    private String selectedNumber;

    public static final String ARG_OBJECT = "object";

    public static int lastVisibleContact = 0;

    public PhoneContactsInviteFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Restricts this list to contacts that are not subscribed, unlike the main list's ALL.
        contactsListType = ContactsListType.NOT_SUBSCRIBED;

        // This screen has its own search field, so the host's search bar is hidden;
        // PhoneContactsFragment shows it again when its view is created.
        getActivity().findViewById(R.id.search_layout_container).setVisibility(View.GONE);

        rootView = inflater.inflate(R.layout.contacts_invite_fragment, container, false);

        /* ---- Inizio gestione lista -------------- */
        contactsListView = (ExpandableListView)rootView.findViewById(R.id.contacts_list);

        ImageView functionBack = (ImageView)rootView.findViewById(R.id.contacts_function_back);
        functionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                getActivity().onBackPressed();
            }
        });

        action = (TextView)rootView.findViewById(R.id.contacts_function_action);
        // Hidden until a contact is chosen; afterTextChanged and inviteUser change its visibility.
        action.setVisibility(View.GONE);

        search_editText = (EditText)rootView.findViewById(R.id.search_editText);
        // Every change in the text filters the list; afterTextChanged then keeps the action button
        // in step with user.
        search_editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
            {
                // When user changed the Text

                filterContacts(cs.toString(), null, false);
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Empty text drops the chosen contact. Other edits keep user, so the button stays
                // visible even if the text no longer matches the name.
                if (editable == null || editable.length() == 0)
                {
                    user = null;
                    action.setVisibility(View.GONE);
                }
                else if (user != null)
                {
                    action.setVisibility(View.VISIBLE);
                }
                else
                {
                    action.setVisibility(View.GONE);
                }
            }
        });

        // Starts empty; prepareContactsToShow below fills the rows for the adapter.
        contactsListForAdapter = new ArrayList<Contact>();
        ExpandableContactsArrayAdapter adapter = new ExpandableContactsArrayAdapter(rootView.getContext(), this,
                contactsListForAdapter, contactsListView, YouP2PApplication.isBusy());
        contactsListView.setAdapter(adapter);
        ((ExpandableContactsArrayAdapter)contactsListView.getExpandableListAdapter()).notifyDataSetChanged();

        // Publishes the cached list in the shared static field of the common fragment.
        PhoneContactsCommonFragment.contactsList = FetchContactsInfo.getInstance(getActivity()).getContactsList();

        // No chat group map and a busy flag of false are passed, unlike the main list, which
        // passes the map and isBusy.
        prepareContactsToShow(FetchContactsInfo.getInstance(rootView.getContext()).getContactsList(), null, null, false,
                rootView.getContext(), false);

        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (user != null)
                {
                    // Nothing is sent until inviteUser has chosen a contact.
                    sendInvitation(getActivity(), user, selectedNumber);
                }
            }
        });

        return rootView;
    }

    /**
     * user is set before setText, because setText fires afterTextChanged, and with user still null
     * that listener would hide the action button.
     */
    public void inviteUser(Contact contact, String phoneNumber)
    {
        user = contact;
        String name = user.getName(false);
        search_editText.setText(name);
        // Moves the cursor to the end of the filled-in name.
        search_editText.setSelection(search_editText.getText().length());
        action.setVisibility(View.VISIBLE);

        selectedNumber = phoneNumber;
    }

    /**
     * Static so it can be called without this fragment; context must be an Activity, because it is
     * cast for the dialog's adapter. The invite text is built by formatting the store URL into the
     * invite_no_money string.
     */
    public static void sendInvitation(final Context context, Contact user, String selectedNumber)
    {

        PreferencesManager preferencesManager = PreferencesManager.getInstance(context);
        final String messageText = String.format(context.getString(R.string.invite_no_money), preferencesManager.getStoreUrl());

        if (user.getMailsList() != null && !user.getMailsList().isEmpty())
        {
            final ArrayList<ContactItem> items = new ArrayList<ContactItem>();
            if (user.getMailsList() != null && !user.getMailsList().isEmpty())
            {
                // Only the first address, in the map's iteration order, is offered.
                String entry = user.getMailsList().values().iterator().next();
                ContactItem contactItem = new ContactItem();
                contactItem.setContactItemType(ContactItem.ContactItemType.EMAIL);
                contactItem.setContactItemValue(entry);
                items.add(contactItem);
            }

            final ListView modeList = new ListView(context);
            // With two or more phones, only the first one marked selected is added, and if none is
            // selected no phone entry appears. With exactly one phone, the selectedNumber argument
            // is used. For example, three phones with the second selected add that second number.
            if (user.getPhonesList() != null && !user.getPhonesList().isEmpty() && user.getPhonesList().size() > 1)
            {
                for (PhoneNumber p : user.getPhonesList())
                {
                    if (p.isSelected())
                    {
                        ContactItem contactItem = new ContactItem();
                        contactItem.setContactItemType(ContactItem.ContactItemType.PHONE_NUMBER);
                        contactItem.setContactItemValue(p.getPhoneNumber());
                        items.add(contactItem);
                        break;
                    }
                }
            }
            else if (user.getPhonesList() != null && !user.getPhonesList().isEmpty())
            {
                ContactItem contactItem = new ContactItem();
                contactItem.setContactItemType(ContactItem.ContactItemType.PHONE_NUMBER);
                contactItem.setContactItemValue(selectedNumber);
                items.add(contactItem);
            }

            // Cancel is always the last entry; tapping it matches neither branch below and only
            // dismisses the dialog.
            ContactItem contactItem = new ContactItem();
            contactItem.setContactItemType(ContactItem.ContactItemType.CANCEL);
            items.add(contactItem);

            modeList.setAdapter(new ListDialogContactsAdapter((Activity)context, R.layout.custom_spinner, items));

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(modeList);
            final AlertDialog dialog = builder.create();

            dialog.show();

            modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The type "message/rfc822" limits the chooser to mail apps, and a toast is
                    // shown if none is installed.
                    if (items.get(position).getContactItemType().equals(ContactItem.ContactItemType.EMAIL))
                    {
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("message/rfc822");
                        email.putExtra(Intent.EXTRA_EMAIL, new String[] {
                            items.get(position).getContactItemValue()
                        });
                        email.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_object));
                        email.putExtra(Intent.EXTRA_TEXT, messageText);
                        try
                        {
                            // the user can choose the email client
                            context.startActivity(Intent.createChooser(email, "Send mail..."));
                        }
                        catch (ActivityNotFoundException ex)
                        {
                            // the user does not have a email client
                            // installed...
                            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (items.get(position).getContactItemType().equals(ContactItem.ContactItemType.PHONE_NUMBER))
                    {
                        // Phone entries send the same text to that number through
                        // Utils.sendToSocial.
                        Utils.sendToSocial(context, messageText, items.get(position).getContactItemValue());
                    }
                    dialog.dismiss();
                }
            });
        }
        else
        {
            // With no e-mail address, no dialog is shown, and the invite goes straight to
            // selectedNumber.
            Utils.sendToSocial(context, messageText, selectedNumber);
        }
    }

    /**
     * On show, hides the search and retries payment limits only after a failed load; on hide,
     * resets the saved position and scrolls to the top before calling the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        if (visible)
        {
            MainActivity mainActivity = (MainActivity)getActivity();
            if (mainActivity != null)
                mainActivity.hideSearch(null);

            if (PaymentLimits.lastLoadInError)
            {
                RelativeLayout paymentLimitsLayout = (RelativeLayout)getActivity().findViewById(R.id.payment_limits_layout);
                if (paymentLimitsLayout != null)
                {
                    PaymentLimits paymentLimits = PaymentLimits.getInstance(getActivity(), paymentLimitsLayout, PaymentLimits.Position.CHAT);
                    if (paymentLimits != null)
                    {
                        paymentLimits.loadPaymentLimits();
                        paymentLimits.inflatePaymentLimits();
                    }
                }
            }
        }
        else
        {
            lastVisibleContact = 0;
            if (contactsListView != null)
                contactsListView.setSelectionFromTop(lastVisibleContact, 0);
        }

        super.setUserVisibleHint(visible);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Set here and cleared in onPause, so the key names this screen only while it is resumed.
        YouP2PApplication.setCurrentKey(CLASS_NAME);

        // Rebuilds the rows from the cached list on every resume, without fetching.
        reloadContacts(rootView.getContext(), FetchContactsInfo.getInstance(rootView.getContext()).getContactsList());

        if (PhoneContactsInviteFragment.lastVisibleContact != 0)
            contactsListView.setSelectionFromTop(PhoneContactsInviteFragment.lastVisibleContact, 0);
    }

    /**
     * Does nothing until the adapter exists; it rebuilds with no chat map and a busy flag of
     * false, then notifies the adapter. The list is used as given.
     */
    public static void reloadContacts(Context context, ContactsList contactsList)
    {
        if (contactsListView != null && contactsListView.getExpandableListAdapter() != null)
        {
            prepareContactsToShow(contactsList, null, null, false, rootView.getContext(), false);

            ((ExpandableContactsArrayAdapter)contactsListView.getExpandableListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        YouP2PApplication.setCurrentKey(null);
    }

}
