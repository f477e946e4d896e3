/*
 * Keeps one process-wide cache of the phone's contacts, of which numbers use the app, and of the
 * blocked and muted numbers. checkContacts rereads the phone and sends its numbers to the server.
 * For each verified number it fills in the app number and key, adds a DB row if none exists, marks
 * the relationship active and fetches the photo. It then refreshes whichever contacts screen the
 * static list type names. The blocked and muted lists are loaded from the DB once and afterwards
 * change only through the add and remove methods. Shared fields are guarded by this object's lock.
 */
package com.quarino.youp2p.activity.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.Base64;

import com.quarino.youp2p.activity.callback.CheckContactsCallback;
import com.quarino.youp2p.activity.callback.GetContactsListCallback;
import com.quarino.youp2p.activity.callback.UserProfileRetrieveCallback;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;

import it.zalravel.mobile.chatcash.services.input.CheckContactsInput;
import it.zalravel.mobile.chatcash.services.output.CheckContactsOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetUserProfileCallback;
import it.zalravel.mobile.common.userprofile.services.impl.HandleUserProfileServiceImpl;
import it.zalravel.mobile.common.userprofile.services.output.UserInfo;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChatCashServiceProvider;

/**
 * The contacts cache the screens share: the phone's contacts (ContactsContract), which of their
 * numbers use the app (/p2p/checkContacts), the blocked and muted numbers, and the profile
 * photos (/user/info, kept as Chat&Cash/Profile Pictures/&lt;number&gt;.png). Numbers are kept in
 * the 0039... form of CommonUtils.formatPhoneNumber; the DB's contactEntity rows follow each check.
 */
public class FetchContactsInfo {

    /**
     * Created on the first getInstance and kept for the life of the process.
     */
    private static FetchContactsInfo instance;

    private final Context context;
    private ContactsList contactsList;
    private final ArrayList<String> blackArrayList = new ArrayList<>();
    private final ArrayList<String> mutedArrayList = new ArrayList<>();

    private FetchContactsInfo(Context context) {
        // The application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        DBHelper dbHelper = DBHelper.getInstance(this.context);
        // Read once here. Later DB changes reach these lists only through the add and remove
        // methods below.
        blackArrayList.addAll(dbHelper.getContactsLocked());
        mutedArrayList.addAll(dbHelper.getContactsMuted());
    }

    public static synchronized FetchContactsInfo getInstance(Context context) {
        if (instance == null) {
            instance = new FetchContactsInfo(context);
        }
        return instance;
    }

    /** The phone's contacts, read the first time they are asked for. */
    public synchronized ContactsList getContactsList() {
        // A lazy first read. It yields an empty list until READ_CONTACTS is granted, and that
        // empty list stays until checkContacts replaces it.
        if (contactsList == null) {
            contactsList = readPhoneContacts();
        }
        return contactsList;
    }

    /** The contacts that use the app. */
    public List<Contact> getContactsChatCash() {
        // Built anew on each call from the current list, so it reflects the last check.
        List<Contact> result = new ArrayList<>();
        for (Contact contact : getContactsList().getContactsList()) {
            if (contact.hasVerifiedPhones()) {
                result.add(contact);
            }
        }
        return result;
    }

    /** The contacts that use the app, as a list of their own, for a new group. */
    public void getFavouriteContacts(GetContactsListCallback callback) {
        ContactsList favourites = new ContactsList();
        for (Contact contact : getContactsChatCash()) {
            favourites.addContact(contact);
        }
        // The callback runs synchronously, before this method returns.
        callback.getContactsList(favourites);
    }

    /**
     * Reads the phone's contacts again and asks the server which numbers use the app; those
     * contacts get their app number and public key, the DB its contactEntity rows, and their
     * photos are fetched. The callback is told when the check is over, whatever its outcome.
     */
    public void checkContacts(final CheckContactsCallback callback) {
        // The provider query runs outside the lock. The swap happens under it, so readers see
        // either the old list or the new one.
        final ContactsList phoneContacts = readPhoneContacts();
        synchronized (this) {
            contactsList = phoneContacts;
        }
        CheckContactsInput input = new CheckContactsInput();
        input.setContactsPhoneNumbers(phoneContacts.getPhoneNumbersList());
        ChatCashServiceProvider.getInstance(context).getCheckContactsService().checkContacts(input,
                new it.zalravel.mobile.chatcash.services.callbacks.CheckContactsCallback() {
                    @Override
                    public void onCheckContactsSuccess(CheckContactsOutput output) {
                        // With no output or no verified numbers the loop is skipped. The screens
                        // are still refreshed and the callback still called.
                        if (output != null && output.getVerifiedContactsPhoneNumbers() != null) {
                            DBHelper dbHelper = DBHelper.getInstance(context);
                            for (String number : output.getVerifiedContactsPhoneNumbers()) {
                                // The server may return a number the phone list has no contact
                                // for. Such a number is skipped.
                                Contact contact = phoneContacts.findContactByPhone(number);
                                if (contact == null) {
                                    continue;
                                }
                                phoneContacts.setPhoneNumberChatCash(contact.getContactID(), number, dbHelper.getChatEncryptionKey(number));
                                phoneContacts.addContact(contact);
                                // The locked state comes from the in-memory black list, not the
                                // DB.
                                boolean locked = blackArrayList.contains(number);
                                contact.setLocked(locked);
                                // An existing contactEntity row is left as it is, but its
                                // relationship status is set on every check.
                                if (dbHelper.getContactEntity(number) == null) {
                                    dbHelper.saveNewContactEntity(number, null, null, contact.getStatus(), locked,
                                            dbHelper.getChatEncryptionKey(number), "");
                                }
                                dbHelper.setRelationshipStatus(number, PhoneContactsCommonFragment.CONNECTED_AND_ACTIVE);
                                // One profile request per verified number. The photos arrive after
                                // the callback below.
                                fetchProfilePhoto(contact, number);
                            }
                        }
                        // the contacts list shown (its type is set with its view) shows the new list
                        if (PhoneContactsCommonFragment.contactsListType == PhoneContactsCommonFragment.ContactsListType.ALL) {
                            PhoneContactsFragment.showContacts(context, phoneContacts);
                        } else if (PhoneContactsCommonFragment.contactsListType == PhoneContactsCommonFragment.ContactsListType.NOT_SUBSCRIBED) {
                            PhoneContactsInviteFragment.reloadContacts(context, phoneContacts);
                        }
                        callback.contactsChecked();
                    }

                    @Override
                    public void onCheckContactsError(ErrorBean errorBean) {
                        // On error the cache still holds the fresh phone read, but with no app
                        // numbers marked.
                        callback.contactsChecked();
                    }
                });
    }

    /** The user's own contact, with the photo of the profile on the server. */
    public void getContactUser(Activity activity, final UserProfileRetrieveCallback callback) {
        final PreferencesManager preferences = PreferencesManager.getInstance(context);
        final String phoneNumber = preferences.getPhoneNumber();
        // Id -1 and no thumbnail. The thumbnail is set only if the server profile has an image.
        final Contact user = new Contact(-1, preferences.getUserName(), null, false);
        user.setPhoneNumberChatCash(new PhoneNumberChatCash(0, null, phoneNumber, null));
        // Called with no number, unlike fetchProfilePhoto.
        HandleUserProfileServiceImpl.getInstance(activity).getUserProfile(null, null, new GetUserProfileCallback() {
            @Override
            public void onGetUserProfileSuccess(UserInfo output, String profile) {
                user.setPhotoThumbnail(saveProfilePhoto(phoneNumber, output));
                callback.onProfileRetrieved(true, user);
            }

            @Override
            public void onGetUserProfileFailed(ErrorBean error) {
                callback.onProfileRetrieved(false, user);
            }
        });
    }

    /** A number that wrote to the user and is not in the phone: a contact named by the number. */
    public synchronized void addUnkownNumber(String phoneNumber) {
        // The creation time serves as the id. The number, turned from its zero form to its plus
        // form, serves as the name.
        Contact contact = new Contact(System.currentTimeMillis(), CommonUtils.formatPhoneNumberFromZeroToPlus(phoneNumber), null, false);
        contact.setPhoneNumberChatCash(new PhoneNumberChatCash(0, null, phoneNumber,
                DBHelper.getInstance(context).getChatEncryptionKey(phoneNumber)));
        contact.setLocked(blackArrayList.contains(phoneNumber));
        getContactsList().addContact(contact);
    }

    public synchronized ArrayList<String> getBlackArrayList() {
        // Copies, so callers cannot change the cache.
        return new ArrayList<>(blackArrayList);
    }

    public synchronized ArrayList<String> getMutedArrayList() {
        return new ArrayList<>(mutedArrayList);
    }

    public synchronized boolean checkIfNumberIsBlocked(String phoneNumber) {
        // A null number counts as not blocked.
        return phoneNumber != null && blackArrayList.contains(phoneNumber);
    }

    public synchronized boolean checkIfNumberIsMuted(String phoneNumber) {
        return phoneNumber != null && mutedArrayList.contains(phoneNumber);
    }

    public synchronized void addElementInToBlackArrayList(String phoneNumber) {
        // A number already present is not added twice.
        if (!blackArrayList.contains(phoneNumber)) {
            blackArrayList.add(phoneNumber);
        }
    }

    public synchronized void removeElementFromBlackArrayList(String phoneNumber) {
        // Removes one occurrence. An absent number is a no-op.
        blackArrayList.remove(phoneNumber);
    }

    public synchronized void addElementInToMuteArrayList(String phoneNumber) {
        if (!mutedArrayList.contains(phoneNumber)) {
            mutedArrayList.add(phoneNumber);
        }
    }

    public synchronized void removeElementFromMuteArrayList(String phoneNumber) {
        mutedArrayList.remove(phoneNumber);
    }

    private ContactsList readPhoneContacts() {
        ContactsList list = new ContactsList();
        // Since Android M the permission is checked at run time. Without it an empty list is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.LABEL,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                // Index 5 is NUMBER, by the projection's order. Empty or blank numbers are
                // skipped.
                String number = cursor.getString(5);
                if (number == null || number.trim().isEmpty()) {
                    continue;
                }
                // One call per phone row, so a contact with two numbers comes twice with the same
                // CONTACT_ID. Rows arrive sorted by display name.
                list.addPhoneNumber(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                        cursor.getString(4), CommonUtils.formatPhoneNumber(number), true);
            }
        } finally {
            // Closed even if a row throws.
            cursor.close();
        }
        return list;
    }

    private void fetchProfilePhoto(final Contact contact, final String phoneNumber) {
        HandleUserProfileServiceImpl.getInstance(context).getUserProfile(phoneNumber, null, new GetUserProfileCallback() {
            @Override
            public void onGetUserProfileSuccess(UserInfo output, String profile) {
                String path = saveProfilePhoto(phoneNumber, output);
                // Without an image the contact keeps the thumbnail it had.
                if (path != null) {
                    contact.setPhotoThumbnail(path);
                }
            }

            @Override
            public void onGetUserProfileFailed(ErrorBean error) {
            }
        });
    }

    /** Writes the profile's picture as Chat&Cash/Profile Pictures/&lt;number&gt;.png; its path, or null without one. */
    private String saveProfilePhoto(String phoneNumber, UserInfo info) {
        // A missing or empty image yields null and writes nothing.
        if (info == null || info.getImage() == null || info.getImage().isEmpty()) {
            return null;
        }
        File dir = new File(Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash"
                + File.separator + "Profile Pictures");
        // The result of mkdirs is not checked. A directory that could not be made shows up as an
        // IOException when the file is opened.
        dir.mkdirs();
        // One file per number, overwritten on every fetch.
        File file = new File(dir, phoneNumber + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Bad Base64 throws IllegalArgumentException, which is caught below and gives null.
            out.write(Base64.decode(info.getImage(), Base64.DEFAULT));
            out.close();
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            CommonUtils.printStackTrace(e);
            return null;
        }
    }
}
