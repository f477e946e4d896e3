/*
 * Builds the rows of an expandable contacts list from static state that every instance shares.
 * prepareContactsToShow takes a contact source and drops unsaved entries and the user's own entry.
 * It sets each contact's euro ability from the stored relationship status and keeps the contacts
 * that fit the current list type. It then sorts verified contacts first and by name, and appends
 * section separators and group rows to contactsListForAdapter before refreshing the list's
 * adapter. filterContacts narrows the stored contactsList by a query, optionally excluding given
 * phone numbers, and sends the result back through the same path. Because all of this is static,
 * contactsListView, contactsListType and contactsListForAdapter must be set before these methods
 * run.
 */
package com.quarino.youp2p.activity.contact;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.db.DBHelper;

import it.zalravel.mobile.chatcash.services.output.ChatGroup;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneContactsCommonFragment extends Fragment {
    /**
     * Replaced by every constructor call; filterContacts uses it to reach an activity when an
     * empty query reloads the full list.
     */
    static Fragment currentFragment;
    /**
     * The rows the adapter shows; each rebuild clears it and appends to it, so it must be non-null
     * before a rebuild.
     */
    public static ArrayList<Contact> contactsListForAdapter;
    /**
     * The relationship status value that setAbilityEuro treats as allowing euro exchange.
     */
    public static final String CONNECTED_AND_ACTIVE = "1";
    private static PreferencesManager preferencesManager;
    /**
     * The set that filterContacts searches; prepareContactsToShow replaces it only when it is
     * given a phoneNumbers list.
     */
    protected static ContactsList contactsList;
    protected static ExpandableListView contactsListView;
    /**
     * The context from the most recent prepareContactsToShow call; setAbilityEuro uses it to open
     * the database helper.
     */
    private static Context ctx;
    /**
     * Taken from the first non-null map only, and used again when an empty query reloads the list.
     */
    private static HashMap<Long, ChatGroup> mapGroups;
    protected static ContactsListType contactsListType;
    public static ArrayList<Contact> onlyRegisteredContacts = new ArrayList<>();

    /**
     * The type chooses which contacts filterEnrolledNotEnrolledContacts keeps and which separators
     * are added; SHARABLE also prunes phone numbers in filterSavedContacts.
     */
    public enum ContactsListType {
        ALL,                 // auto (parted enrolled + not enrolled contacts) + Groups
        NOT_SUBSCRIBED,      // not_enrolled
        SUBSCRIBED,          // enrolled
        GROUP,               // groups
        SHARABLE
    }

    public PhoneContactsCommonFragment() {
        currentFragment = this;
    }

    public ContactsListType getContactsListType() {
        return contactsListType;
    }

    /**
     * With a non-null phoneNumbers list, only contacts whose chat number is not in it are kept,
     * contactsList becomes that subset, and no groups are shown. For example, with phoneNumbers
     * ["A"], chat number "B" stays, "A" is dropped, and a contact without a chat number is
     * dropped. With null phoneNumbers, every contact is taken and groups from mapChatGroups are
     * appended. onlyGroups skips collecting the contacts.
     */
    protected static void prepareContactsToShow(ContactsList realContactsList, HashMap<Long, ChatGroup> mapChatGroups,
            List<String> phoneNumbers, boolean onlyGroups, Context context, boolean checkForAllContactsChoosable) {

        // Cleared first because addSeparatorContacts appends to this list rather than replacing
        // it.
        if (contactsListForAdapter != null)
            contactsListForAdapter.clear();

        if (preferencesManager == null)
            preferencesManager = PreferencesManager.getInstance(ctx);

        // Only the first non-null map is stored; maps passed in later calls do not replace it.
        if (mapGroups == null)
            mapGroups = mapChatGroups;

        ctx = context;
        if (phoneNumbers != null) {
            contactsList = new ContactsList();
            ArrayList<Contact> contacts = new ArrayList<>();
            if (!onlyGroups) {
                for (Contact contact : realContactsList.getContactsList()) {
                    if (contact.getPhoneNumberChatCash() != null && !phoneNumbers.contains(contact.getPhoneNumberChatCash().getPhoneNumber())) {
                        contacts.add(contact);
                        contactsList.addContact(contact);
                    }
                }
            }
            filterSavedContacts(contacts);
            setAbilityEuro(contacts);
            sortAndAddSeparatorContacts(filterEnrolledNotEnrolledContacts(contacts, checkForAllContactsChoosable), null);
        } else {
            ArrayList<Contact> contacts = new ArrayList<>();
            ArrayList<ChatGroup> chatGroups = null;
            if (!onlyGroups) {
                if (mapChatGroups != null) {
                    chatGroups = new ArrayList<>();
                    for (Map.Entry<Long, ChatGroup> entry : mapChatGroups.entrySet()) {
                        chatGroups.add(entry.getValue());
                    }
                }
                contacts.addAll(realContactsList.getContactsList());
            }
            filterSavedContacts(contacts);
            setAbilityEuro(contacts);
            sortAndAddSeparatorContacts(filterEnrolledNotEnrolledContacts(contacts, checkForAllContactsChoosable), chatGroups != null ? chatGroups : null);
        }
    }

    /**
     * Looks up each chat number's stored relationship status: only "1" enables euro, while any
     * other status or a missing chat number disables it.
     */
    private static void setAbilityEuro(ArrayList<Contact> contacts) {
        DBHelper dbHelper = DBHelper.getInstance(ctx);
        for (Contact contact : contacts) {
            if (contact.getPhoneNumberChatCash() != null) {
                if (CONNECTED_AND_ACTIVE.equals(dbHelper.getRelationshipStatus(contact.getPhoneNumberChatCash().getPhoneNumber()))) {
                    contact.setAbilityEuro(true);
                } else {
                    contact.setAbilityEuro(false);
                }
            } else {
                contact.setAbilityEuro(false);
            }
        }
    }

    private static void filterSavedContacts(ArrayList<Contact> contacts) {
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();

        Iterator<Contact> iterator = contacts.iterator();
        while (iterator.hasNext()) {
            Contact contact = iterator.next();

            //skip separators
            if (!contact.isSeparator() && !contact.isSavedOnPhone() && !contact.isGroup()) {
                iterator.remove();
                continue;
            }
            // A saved contact is dropped entirely when any of its numbers equals the user's own
            // number.
            if (contact.isSavedOnPhone()) {
                //se sono un utente su chatcash prima dell'enrollment mi compare in rubrica
                //per indicare la mia presenza è presente tra i numeri di contact.getPhonesList()
                //voglio escluderla
                ArrayList<PhoneNumber> phones = new ArrayList<>();
                //per evitare ConcurrentModificationException
                phones.addAll(contact.getPhonesList());

                Iterator<PhoneNumber> phonesIterator = phones.iterator();
                while (phonesIterator.hasNext()) {
                    PhoneNumber _phoneNumber = phonesIterator.next();
                    if (_phoneNumber.getPhoneNumber().equals(preferencesManager.getPhoneNumber())) {
                        // The outer iterator removes the whole contact, and the break stops
                        // checking its other numbers.
                        iterator.remove();
                        break;
                    } else {
                        if (ContactsListType.SHARABLE.equals(contactsListType)) {
                            try {
                                //some phone numbers start with +
                                Phonenumber.PhoneNumber parsedPhoneNumber = instance.parse(CommonUtils.formatPhoneNumberFromZeroToPlus(_phoneNumber.getPhoneNumber()), "IT");
                                // keep only numbers whose national part starts with 3
                                if (instance.isValidNumber(parsedPhoneNumber) && String.valueOf(parsedPhoneNumber.getNationalNumber()).startsWith("3"))
                                    continue;
                                phonesIterator.remove();
                            } catch (NumberParseException e) {
                                CommonUtils.printStackTrace(e);
                            }
                        }
                    }
                }
                // A SHARABLE contact with no chat number and no numbers left after pruning is
                // removed.
                if (ContactsListType.SHARABLE.equals(contactsListType) && contact.getPhoneNumberChatCash() == null && phones.isEmpty())
                    iterator.remove();
            }
        }
    }

    protected static void sortAndAddSeparatorContacts(ArrayList<Contact> contacts, ArrayList<ChatGroup> groups) {

        // Verified contacts come before unverified ones, and ties compare names ignoring case; for
        // example, verified "zoe" sorts ahead of unverified "anna". Contacts with several chat
        // numbers are compared by getName(true).
        Collections.sort(contacts, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareVerifiedThenName((Contact) o1, (Contact) o2);
            }

            public int compareVerifiedThenName(Contact contact1, Contact contact2) {
                String name1;
                if (contact1.isMultipleChatCashNumber())
                    name1 = contact1.getName(true);
                else
                    name1 = contact1.getName(false);
                String name2;
                if (contact2.isMultipleChatCashNumber())
                    name2 = contact2.getName(true);
                else
                    name2 = contact2.getName(false);
                if (contact1.hasVerifiedPhones() && !contact2.hasVerifiedPhones()) {
                    return -1;
                } else if (!contact1.hasVerifiedPhones() && contact2.hasVerifiedPhones()) {
                    return 1;
                } else {
                    return name1.compareToIgnoreCase(name2);
                }
            }
        });

        addSeparatorContacts(contacts, groups != null ? groups : null);

    }

    /**
     * The enrolled header is added only for ALL, SHARABLE or SUBSCRIBED and only when some contact
     * is verified. The not-enrolled header goes before the first unverified contact, which relies
     * on the sort having put verified contacts first. For example, [V1, V2, U1] under ALL becomes
     * [enrolled header, V1, V2, not-enrolled header, U1].
     */
    protected static void addSeparatorContacts(ArrayList<Contact> contacts, ArrayList<ChatGroup> groups) {

        ArrayList<Contact> tempContacts = new ArrayList<>();
        boolean addEnrolledContactsSeparator = false;
        if ((ContactsListType.ALL.equals(contactsListType) ||
                ContactsListType.SHARABLE.equals(contactsListType) ||
                ContactsListType.SUBSCRIBED.equals(contactsListType)) && contacts.size() > 0) {
            for (Contact contact : contacts) {
                if (contact.hasVerifiedPhones()) {
                    addEnrolledContactsSeparator = true;
                    break;
                }
            }
        }
        if (addEnrolledContactsSeparator)
            tempContacts.add(new Contact(true, YouP2PApplication.getAppContext().getResources().getString(R.string.enrolled_contacts)));
        boolean addNotEnrolledContactsSeparator = false;
        boolean fillRegisteredContacts = onlyRegisteredContacts.isEmpty() && (ContactsListType.ALL.equals(contactsListType) || ContactsListType.SHARABLE.equals(contactsListType));
        for (Contact contact : contacts) {
            // onlyRegisteredContacts is filled only when it is empty at the start of a pass, so it
            // keeps the first verified set it sees and is never refreshed.
            if (fillRegisteredContacts) {
                if (contact.hasVerifiedPhones())
                    onlyRegisteredContacts.add(contact);
            }

            if (!contact.hasVerifiedPhones() && !addNotEnrolledContactsSeparator) {
                addNotEnrolledContactsSeparator = true;
                String accountType = YouP2PApplication.getAppContext().getResources().getString(R.string.not_enrolled_contacts);
                tempContacts.add(new Contact(true, accountType));
            }
            tempContacts.add(contact);
        }

        // Groups get their own header, and each group becomes a Contact flagged as a group, built
        // from the group's id, name and image.
        if (groups != null && !groups.isEmpty()) {
            tempContacts.add(new Contact(true, YouP2PApplication.getAppContext().getResources().getString(R.string.group_separator)));
            for (ChatGroup chatGroup : groups) {
                Contact contact = new Contact(chatGroup.getId(), chatGroup.getName(), chatGroup.getImage(), false);
                contact.setGroup(true);
                tempContacts.add(contact);
            }
        }
        // Appends instead of replacing, which is why callers clear the list first; the list view's
        // adapter must be an ExpandableContactsArrayAdapter.
        contactsListForAdapter.addAll(tempContacts);
        ExpandableContactsArrayAdapter expandableContactsArrayAdapter = (ExpandableContactsArrayAdapter) contactsListView.getExpandableListAdapter();
        expandableContactsArrayAdapter.notifyDataSetChanged();
    }


    /**
     * ALL and SHARABLE keep everything, NOT_SUBSCRIBED keeps unverified contacts, SUBSCRIBED keeps
     * verified ones, and groups are kept under any type. With checkForAllContactsChoosable, an
     * empty result falls back to every input contact; for example, SUBSCRIBED with three
     * unverified contacts yields all three.
     */
    protected static ArrayList<Contact> filterEnrolledNotEnrolledContacts(ArrayList<Contact> contacts, boolean checkForAllContactsChoosable) {
        ArrayList<Contact> contactsList = new ArrayList<>();
        for (Contact contact : contacts) {
            if ((ContactsListType.ALL.equals(contactsListType))
                    || ContactsListType.SHARABLE.equals(contactsListType)
                    || (ContactsListType.NOT_SUBSCRIBED.equals(contactsListType) && !contact.hasVerifiedPhones())
                    || (ContactsListType.SUBSCRIBED.equals(contactsListType) && contact.hasVerifiedPhones())
                    || contact.isGroup())
                contactsList.add(contact);
        }
        if (checkForAllContactsChoosable) {
            if (contactsList.isEmpty()) {
                for (Contact contact : contacts)
                    contactsList.add(contact);
            }
        }
        return contactsList;
    }

    public static void filterContacts(String query, List<String> phoneNumbers, boolean checkForAllContactsChoosable) {
        ContactsList tempContactsList = new ContactsList();
        if (phoneNumbers == null) {
            // A contact matches if its name contains the query ignoring case, or if its chat
            // number or any of its phone numbers contains the lowercased query.
            if (!query.isEmpty()) {
                if (contactsList != null) {
                    for (Contact contact : contactsList.getContactsList()) {
                        String name;
                        if (contact.isMultipleChatCashNumber())
                            name = contact.getName(true);
                        else
                            name = contact.getName(false);
                        if (name.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                            tempContactsList.addContact(contact);
                        } else if (contact.getPhoneNumberChatCash() != null && contact.getPhoneNumberChatCash().getPhoneNumber().contains(query.toLowerCase(Locale.getDefault()))) {
                            tempContactsList.addContact(contact);
                        } else {
                            for (PhoneNumber number : contact.getPhonesList()) {
                                if (number.getPhoneNumber().contains(query.toLowerCase(Locale.getDefault()))) {
                                    tempContactsList.addContact(contact);
                                }
                            }
                        }
                    }
                }
                // Group rows are not in contactsList, so they are matched by name from the rows
                // currently shown.
                if (contactsListForAdapter != null) {
                    for (Contact contact : contactsListForAdapter) {
                        if (contact.isGroup()) {
                            String name;
                            if (contact.isMultipleChatCashNumber())
                                name = contact.getName(true);
                            else
                                name = contact.getName(false);
                            if (name.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                                tempContactsList.addContact(contact);
                            }
                        }
                    }
                }
                contactsListForAdapter.clear();
                // Matched groups pass through as ordinary entries, which filterSavedContacts keeps
                // because they are groups, so they are sorted among the contacts rather than under
                // a group header.
                prepareContactsToShow(tempContactsList, null, null, false, ctx, checkForAllContactsChoosable);
                ExpandableContactsArrayAdapter expandableContactsArrayAdapter = (ExpandableContactsArrayAdapter) contactsListView.getExpandableListAdapter();
                expandableContactsArrayAdapter.notifyDataSetChanged();
            } else {
                // An empty query resets contactsList to the full fetched list and brings back the
                // stored groups; currentFragment must be attached for getActivity.
                contactsList = FetchContactsInfo.getInstance(currentFragment.getActivity()).getContactsList();
                PhoneContactsCommonFragment.prepareContactsToShow(FetchContactsInfo.getInstance(currentFragment.getActivity()).getContactsList(), mapGroups, null, false, ctx, checkForAllContactsChoosable);
            }
        } else {
            // Only contacts with a chat number outside phoneNumbers are considered, matched by
            // name or chat number; an empty query matches all of them.
            if (contactsList != null) {
                for (Contact contact : contactsList.getContactsList()) {
                    if (contact.getPhoneNumberChatCash() == null)
                        continue;
                    String phoneNumberChatCash;
                    phoneNumberChatCash = contact.getPhoneNumberChatCash().getPhoneNumber();
                    String name;
                    if (contact.isMultipleChatCashNumber())
                        name = contact.getName(true);
                    else
                        name = contact.getName(false);
                    if (!phoneNumbers.contains(contact.getPhoneNumberChatCash().getPhoneNumber())
                            && (name.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))
                            || phoneNumberChatCash.contains(query.toLowerCase(Locale.getDefault())))
                            ) {
                        tempContactsList.addContact(contact);
                    }
                }
            }
            contactsListForAdapter.clear();
            // In this mode prepareContactsToShow replaces contactsList with the filtered subset,
            // so the full set is saved and restored to keep later searches running over every
            // contact.
            ContactsList savedContactsList = contactsList;
            prepareContactsToShow(tempContactsList, null, phoneNumbers, false, ctx, checkForAllContactsChoosable);
            contactsList = savedContactsList;
            ExpandableContactsArrayAdapter expandableContactsArrayAdapter = (ExpandableContactsArrayAdapter) contactsListView.getExpandableListAdapter();
            expandableContactsArrayAdapter.notifyDataSetChanged();
        }
    }
}
