/*
 * Keeps an in-memory map of chat groups keyed by group id, saves it to the local database, and
 * mirrors each group into the conversation objects held by FetchConversations. readGroupsFromDB
 * rebuilds the map from the database. updateGroup merges groups from the server into the map and
 * the database. It then calls updateGroupConversations for every incoming group, and that method
 * reads back the member rows just written, so the database step must come first. refreshGroups
 * starts the fetch from the server and notifies its callback whether the fetch succeeds or fails.
 * The map, the database and the conversations map are shared state touched by all of these
 * methods.
 */
package com.quarino.youp2p.activity.groupchat;

import android.content.Context;

import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.PhoneNumberChatCash;
import com.quarino.youp2p.activity.conversation.ChatContact;
import com.quarino.youp2p.activity.conversation.Conversation;
import com.quarino.youp2p.activity.conversation.ConversationsListFragment;
import com.quarino.youp2p.activity.conversation.FetchConversations;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.db.DBGroupChatBean;
import com.quarino.youp2p.utils.db.DBGroupContactBean;
import com.quarino.youp2p.utils.db.DBHelper;

import it.zalravel.mobile.chatcash.services.callbacks.GetGroupsCallback;
import it.zalravel.mobile.chatcash.services.output.ChatGroup;
import it.zalravel.mobile.chatcash.services.output.GetGroupsOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ChatCashServiceProvider;

public class FetchChatGroup {

    /**
     * Group id to ChatGroup. readGroupsFromDB clears and refills it, and updateGroup merges into
     * it. getChatGroupMap returns this same live map, so changes made by callers show up here.
     */
    private HashMap<Long, ChatGroup> chatGroupMap = new HashMap<>();
    private static FetchChatGroup instance;
    private Context context;

    /**
     * Also clears the map set by the field initializer, so a new instance always starts empty.
     */
    private FetchChatGroup(Context context) {
        this.context = context;
        chatGroupMap = new HashMap<>();
    }

    /**
     * Lazy singleton: the context given on the first call is kept, and contexts passed on later
     * calls are ignored.
     */
    public static FetchChatGroup getInstance(Context mContext) {
        if(instance == null) {
            instance = new FetchChatGroup(mContext);
        }
        return instance;
    }

    public HashMap<Long, ChatGroup> getChatGroupMap() {
        return chatGroupMap;
    }

    /**
     * Metodo legge dal DB e popola la hashmap chatGroupMap con i gruppi salvati
     */
    public void readGroupsFromDB(){

        // Cleared first so that groups no longer in the database do not stay in the map.
        chatGroupMap.clear();
        List<DBGroupChatBean> dbGroupChats = DBHelper.getInstance(context).getAllGroupChat();

        for(DBGroupChatBean dbGroupChatBean : dbGroupChats) {
            ChatGroup chatGroup = new ChatGroup();
            chatGroup.setId(dbGroupChatBean.getGroupId());
            chatGroup.setImage(dbGroupChatBean.getImage());
            // The stored modification date is a long and is turned into a Date as epoch
            // milliseconds.
            chatGroup.setLastModificationDate(new Date(dbGroupChatBean.getLastModificationDate()));
            chatGroup.setMute(dbGroupChatBean.isMute());
            chatGroup.setName(dbGroupChatBean.getName());
            chatGroup.setOwner(dbGroupChatBean.getOwner());
            chatGroup.setReadOnly(dbGroupChatBean.isGroupReadOnly());

            ArrayList<String> memebers = new ArrayList<>();
            // One query per group. Members are the phone numbers from that group's contact rows,
            // in the order the query returns them.
            List<DBGroupContactBean> dbGroupContactBeans = DBHelper.getInstance(context).getAllGroupContactByGroupId(dbGroupChatBean.getGroupId());
            for(DBGroupContactBean dbGroupContactBean : dbGroupContactBeans) {
                memebers.add(dbGroupContactBean.getPhoneNumber());
            }
            chatGroup.setMembers(memebers);

            chatGroupMap.put(dbGroupChatBean.getGroupId(), chatGroup);
        }
    }

    /**
     * Metodo fa l'aggiornamento/inserimento dei gruppi sia sulla hashmap sia su db
     */
    public void updateGroup(List<ChatGroup> groups, boolean isGetGroupChat) {

        // A null list skips all merging, but the conversation-list refresh below can still run.
        if(groups != null) {
            DBHelper dbHelper = DBHelper.getInstance(context);
            for(ChatGroup chatGroup : groups) {

                // A group not yet cached is added only if it has at least one member, so groups
                // with null or empty members never enter the map here.
                if(!chatGroupMap.containsKey(chatGroup.getId())) {
                    if(chatGroup.getMembers() != null && chatGroup.getMembers().size() > 0) {
                        chatGroupMap.put(chatGroup.getId(), chatGroup);
                    }
                } else {
                    // A cached group takes the incoming member list only when its own list is null
                    // or empty. Otherwise the cached members are kept, and the incoming list is
                    // used only for the read-only check below.
                    if(chatGroup.getMembers() != null && chatGroup.getMembers().size() > 0 && (chatGroupMap.get(chatGroup.getId()).getMembers() == null || (chatGroupMap.get(chatGroup.getId()).getMembers() != null && chatGroupMap.get(chatGroup.getId()).getMembers().size() == 0))) {
                        chatGroupMap.get(chatGroup.getId()).setMembers(chatGroup.getMembers());
                    }
                    // Set del flag readonly
                    String phoneNumber = PreferencesManager.getInstance(context).getPhoneNumber();
                    // Read-only when the server says so, or when the local user's number is not
                    // among the incoming members; a null incoming member list keeps the current flag.
                    if (chatGroup.isReadOnly() || chatGroup.getMembers() != null)
                    chatGroupMap.get(chatGroup.getId()).setReadOnly(chatGroup.isReadOnly() ? true : chatGroup.getMembers().contains(phoneNumber) ? false : true);
                }

                // The database row for this id decides between inserting a new group and updating
                // the existing one.
                DBGroupChatBean dbGroupChat = dbHelper.getGroup(chatGroup.getId());

                // New groups are saved only when they have members. Their contact rows get colour
                // keys group_chat_member_color_0 through _19 in member order, and the count wraps
                // back to 0 after 19. For example, the 21st member gets _0.
                if(dbGroupChat == null) {
                    if(chatGroup.getMembers() != null && chatGroup.getMembers().size() > 0) {
                        dbHelper.saveNewChatGroup(chatGroup);
                        int countColor = 0;
                        for(String number : chatGroup.getMembers()) {
                            dbHelper.saveNewContactGroup(number, chatGroup.getId(), "group_chat_member_color_"+countColor);
                            if(countColor < 19) {
                                countColor++;
                            } else {
                                countColor = 0;
                            }
                        }
                    }
                } else {
                    // An existing row is updated even when the incoming group has no members.
                    // Member rows are reconciled only when it does.
                    dbHelper.updateChatGroupFromExistentChatGroup(chatGroup, dbGroupChat);

                    if(chatGroup.getMembers() != null && chatGroup.getMembers().size() > 0) {
                        List<DBGroupContactBean> dbGroupContactBeans = dbHelper.getAllGroupContactByGroupId(chatGroup.getId());

                        List<String> oldList = new ArrayList<>();
                        for(DBGroupContactBean dbGroupContactBean : dbGroupContactBeans) {
                            oldList.add(dbGroupContactBean.getPhoneNumber());
                        }

                        // Difference of sets by phone number: for old [A, B] and incoming [B, C],
                        // A is deleted and C is added. When both lists are empty, nothing is
                        // written.
                        List<String> listToDelte = new ArrayList<>(oldList);
                        List<String> listToAdd = new ArrayList<>(chatGroup.getMembers());
                        listToDelte.removeAll(chatGroup.getMembers());
                        listToAdd.removeAll(oldList);

                        if(listToDelte.size() != 0 || listToAdd.size() != 0) {
                            for(String number : listToDelte) {
                                dbHelper.deleteGroupContactByNumberPhoneGroupId(number, chatGroup.getId());
                            }


                            // New members get colours starting at the number of member rows read
                            // before the deletions, unless there were 19 or more rows, in which
                            // case they start at 0. For example, with 3 old rows the first added
                            // member gets _3, then _4.
                            int countColor = 0;
                            if(dbGroupContactBeans.size() < 19) {
                                countColor = dbGroupContactBeans.size();
                            }

                            for(String number : listToAdd) {
                                dbHelper.saveNewContactGroup(number, chatGroup.getId(), "group_chat_member_color_"+countColor);
                                if(countColor < 19) {
                                    countColor++;
                                } else {
                                    countColor = 0;
                                }
                            }
                        }
                    }
                }

                // Runs for every incoming group, including ones skipped above for having no
                // members. In that case it finds no conversation and does nothing unless a
                // conversation already exists.
                updateGroupConversations(chatGroup);

            }
        }

        // The conversation list is refreshed only when the call comes from a server fetch and both
        // the main activity and the conversation list report themselves visible.
        if(isGetGroupChat && MainActivity.isVisible && ConversationsListFragment.isVisible) {
            ConversationsListFragment.refreshMessages();
        }
    }

    /**
     * Metodo aggiorna tutti gli oggeti conversation legati ad un gruppo
     */
    public void updateGroupConversations(ChatGroup chatGroup) {

        // Conversations are keyed by the group id as a string. The member rows come from the
        // database, so they reflect what updateGroup has just saved.
        List<DBGroupContactBean> dbGroupContactBeans = DBHelper.getInstance(context).getAllGroupContactByGroupId(chatGroup.getId());

        // Aggiorno/creo l'oggetto conversation in hashmap
        if(FetchConversations.getInstance(context).getConversations().get(String.valueOf(chatGroup.getId())) == null) {
            if(chatGroup.getMembers() != null && chatGroup.getMembers().size() > 0) {
                List<ChatContact> newContacts = new ArrayList<>();
                for(DBGroupContactBean dbGroupContactBean : dbGroupContactBeans) {
                    Contact tempContact = FetchConversations.getInstance(context).fetchContactFromNumber(dbGroupContactBean.getPhoneNumber());
                    PhoneNumberChatCash phoneNumberChatCash = null;
                    if(tempContact != null) {
                        PhoneNumberChatCash tempPhoneNumberChatCash = tempContact.getPhoneNumberChatCash();
                        if(tempPhoneNumberChatCash != null && tempPhoneNumberChatCash.getPhoneNumber().equals(dbGroupContactBean.getPhoneNumber())){
                            tempPhoneNumberChatCash.setPhoneNumber(tempPhoneNumberChatCash.getPhoneNumber());
                            phoneNumberChatCash = tempPhoneNumberChatCash;
                        }
                    }
                    if(phoneNumberChatCash != null) {
                        // The display name uses getName(true) when the contact has more than one
                        // chat number, and getName(false) otherwise. The colour comes from the
                        // member's database row.
                        newContacts.add(new ChatContact(tempContact.getContactID(),
                                (tempContact.isMultipleChatCashNumber()?tempContact.getName(true):tempContact.getName(false)),
                                tempContact.getPhotoThumbnail(),
                                phoneNumberChatCash,
                                dbGroupContactBean.getColor()));
                    }
                }

                Conversation newConversation = new Conversation(newContacts, null, chatGroup);
                FetchConversations.getInstance(context).getConversations().put(String.valueOf(chatGroup.getId()), newConversation);
            }
        } else {
            // A conversation that exists but has no contacts is rebuilt from the member rows. The
            // rebuilt list replaces the old one only if at least one member could be resolved.
            if(FetchConversations.getInstance(context).getConversations().get(String.valueOf(chatGroup.getId())).getContacts().size() == 0) {
                List<ChatContact> newContacts = new ArrayList<>();
                for(DBGroupContactBean dbGroupContactBean : dbGroupContactBeans) {
                    Contact tempContact = FetchConversations.getInstance(context).fetchContactFromNumber(dbGroupContactBean.getPhoneNumber());
                    PhoneNumberChatCash phoneNumberChatCash = null;
                    if(tempContact != null) {
                        PhoneNumberChatCash tempPhoneNumberChatCash = tempContact.getPhoneNumberChatCash();
                        if(tempPhoneNumberChatCash != null && tempPhoneNumberChatCash.getPhoneNumber().equals(dbGroupContactBean.getPhoneNumber())){
                            tempPhoneNumberChatCash.setPhoneNumber(tempPhoneNumberChatCash.getPhoneNumber());
                            phoneNumberChatCash = tempPhoneNumberChatCash;
                        }
                    }
                    if(phoneNumberChatCash != null) {
                        newContacts.add(new ChatContact(tempContact.getContactID(),
                                (tempContact.isMultipleChatCashNumber()?tempContact.getName(true):tempContact.getName(false)),
                                tempContact.getPhotoThumbnail(),
                                phoneNumberChatCash,
                                dbGroupContactBean.getColor()));
                    }

                }
                if(newContacts != null && newContacts.size() > 0) {
                    FetchConversations.getInstance(context).getConversations().get(String.valueOf(chatGroup.getId())).setContacts(newContacts);
                }
            } else {
                // A copy of the current contacts is used for iterating, so the live list can be
                // added to and removed from inside these loops.
                List<ChatContact> oldContacts = new ArrayList<>(FetchConversations.getInstance(context).getConversations().get(String.valueOf(chatGroup.getId())).getContacts());
                // Members in the database that have no contact with the same number yet are
                // resolved and appended. Members that cannot be resolved are skipped.
                for(DBGroupContactBean dbGroupContactBean : dbGroupContactBeans) {
                    boolean isChatContactPresent = false;
                    for(ChatContact tempChatContact : oldContacts) {
                        if(tempChatContact.getPhoneNumber() != null && tempChatContact.getPhoneNumber().getPhoneNumber().equals(dbGroupContactBean.getPhoneNumber())) {
                            isChatContactPresent = true;
                            break;
                        }
                    }
                    if(!isChatContactPresent) {
                        Contact tempContact = FetchConversations.getInstance(context).fetchContactFromNumber(dbGroupContactBean.getPhoneNumber());
                        PhoneNumberChatCash phoneNumberChatCash = null;
                        if(tempContact != null) {
                            PhoneNumberChatCash tempPhoneNumberChatCash = tempContact.getPhoneNumberChatCash();
                            if(tempPhoneNumberChatCash != null && tempPhoneNumberChatCash.getPhoneNumber().equals(dbGroupContactBean.getPhoneNumber())){
                                tempPhoneNumberChatCash.setPhoneNumber(tempPhoneNumberChatCash.getPhoneNumber());
                                phoneNumberChatCash = tempPhoneNumberChatCash;
                            }
                        }
                        if(phoneNumberChatCash != null) {
                            ChatContact newChatContact = new ChatContact(tempContact.getContactID(),
                                    (tempContact.isMultipleChatCashNumber()?tempContact.getName(true):tempContact.getName(false)),
                                    tempContact.getPhotoThumbnail(),
                                    phoneNumberChatCash,
                                    dbGroupContactBean.getColor());

                            FetchConversations.getInstance(context).getConversations().get(String.valueOf(chatGroup.getId())).getContacts().add(newChatContact);
                        }
                    }
                }

                // Contacts whose number is no longer among the member rows are removed. This is
                // skipped for read-only groups and when the database returned no members, so those
                // conversations keep their last contacts.
                if(!chatGroup.isReadOnly() && dbGroupContactBeans != null && dbGroupContactBeans.size() > 0) {
                    for(ChatContact tempChatContact : oldContacts) {
                        boolean isChatContactPresent = false;
                        for (DBGroupContactBean dbGroupContactBean : dbGroupContactBeans) {
                            if (tempChatContact.getPhoneNumber() != null && dbGroupContactBean.getPhoneNumber().equals(tempChatContact.getPhoneNumber().getPhoneNumber())) {
                                isChatContactPresent = true;
                                break;
                            }
                        }

                        if(!isChatContactPresent) {
                            FetchConversations.getInstance(context).getConversations().get(String.valueOf(chatGroup.getId())).getContacts().remove(tempChatContact);
                        }
                    }
                }

            }

            // The image is replaced only when the incoming group has one. The name below is always
            // overwritten, even with null. These updates run only for a conversation that already
            // existed.
            if(chatGroup.getImage() != null) {
                FetchConversations.getInstance(context).getConversations().get(String.valueOf(chatGroup.getId())).getChatGroup().setImage(chatGroup.getImage());
            }
            FetchConversations.getInstance(context).getConversations().get(String.valueOf(chatGroup.getId())).getChatGroup().setName(chatGroup.getName());
            // Set del flag readonly
            String phoneNumber = PreferencesManager.getInstance(context).getPhoneNumber();
            // Same read-only rule as in updateGroup; a null member list keeps the current flag.
            if (chatGroup.isReadOnly() || chatGroup.getMembers() != null)
            FetchConversations.getInstance(context).getConversations().get(String.valueOf(chatGroup.getId())).getChatGroup().setReadOnly(chatGroup.isReadOnly() ? true : chatGroup.getMembers().contains(phoneNumber) ? false : true);
        }
    }

    /**
     * Invoked by refreshGroups after the server call ends, on success or failure.
     */
    public interface GroupChatCallback{
        void onGroupChatRefresh();
    }

    /**
     * Asynchronous fetch of all groups from the group service. On success the result goes through
     * updateGroup with the refresh flag set. On failure the map and database stay unchanged. The
     * callback is called in both cases, so it must not be null.
     */
    public void refreshGroups(final GroupChatCallback callback){
        ChatCashServiceProvider.getInstance(context).getChatGroupService().getGroups(new GetGroupsCallback() {
            @Override
            public void onGetGroupsSuccess(GetGroupsOutput output) {
                updateGroup(output.getGroups(), true);
                callback.onGroupChatRefresh();
            }

            @Override
            public void onGetGroupsFailed(ErrorBean error, long errorCode) {
                callback.onGroupChatRefresh();
            }
        });
    }

}
