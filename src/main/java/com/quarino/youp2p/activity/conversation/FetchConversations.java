/*
 * Keeps one in-memory map of the app's conversations, keyed by the interlocutor's phone number for
 * private and dynamic chats and by the group id as a string for group chats. Building the
 * singleton fills the map in a fixed order. First come dynamic chats from the dynamic chat cache,
 * then every stored message replayed through addMessage, then an empty conversation for each
 * cached group that still has none, and last an asynchronous group sync with the service.
 * addMessage is the one entry point that creates a conversation on its first message and appends
 * later ones with duplicate checks. The lookup and delete methods scan every conversation in the
 * map.
 */
package com.quarino.youp2p.activity.conversation;

import android.content.Context;
import android.util.Log;

import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.contact.PhoneNumber;
import com.quarino.youp2p.activity.contact.PhoneNumberChatCash;
import com.quarino.youp2p.activity.groupchat.FetchChatGroup;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBGroupContactBean;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import it.zalravel.mobile.chatcash.services.callbacks.GetGroupsCallback;
import it.zalravel.mobile.chatcash.services.output.ChatGroup;
import it.zalravel.mobile.chatcash.services.output.GetGroupsOutput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import unnamed.ChatCashServiceProvider;

public class FetchConversations{

    /**
     * Keys are either a phone number or String.valueOf(groupId), both in one namespace, so
     * addMessage and the group fill step check for an existing key before putting.
     */
    private HashMap<String, Conversation> conversationsMap;
    /**
     * Shared instance; refreshConversations replaces it with a newly built one.
     */
    private static FetchConversations instance;
    private Context context;

    final private static String TAG = FetchConversations.class.getName();

    /**
     * Builds the instance on first use, or again if its map is null; the context of the building
     * call is the one kept. The stored messages and group contacts are read on the calling thread
     * while building.
     */
    public static FetchConversations getInstance(Context ctx){
        if (instance == null || instance.getConversations() == null) {
            instance = new FetchConversations(ctx);
        }
        return instance;
    }

    private FetchConversations(final Context ctx){
        this.context = ctx;
        this.conversationsMap = new HashMap<>();

        //QUERY DB To fetch Groups
        FetchChatGroup.getInstance(context).readGroupsFromDB();

        //QUERY DB To fetch DynamicChat/Servizi
        FetchDynamicChat dynamicChat = FetchDynamicChat.getInstance(this.context);
        // Dynamic chats go in first, keyed by phone number, so messages replayed afterwards for
        // those numbers are appended to these conversations instead of creating new ones.
        Collection<RetrieveDynamicChatOutputObject> dynamicChatCollection = dynamicChat.getDynamicChatMap().values();
        for(RetrieveDynamicChatOutputObject chat: dynamicChatCollection){
            Conversation conversation = FetchDynamicChat.createConversationFromDynamicChatOutput(chat);
            conversationsMap.put(chat.getPhoneNumber(),conversation);
        }

        //QUERY DB To fetch P2P Conversations
        readConversations();


        //ADDED TO FILL CHAT GROUP
        FetchChatGroup groupService = FetchChatGroup.getInstance(ctx);
        // Runs after the messages, so groups that already got a conversation from a stored message
        // are skipped; only groups with no conversation and a non-empty member list get one here.
        Collection<ChatGroup> groups = groupService.getChatGroupMap().values();
        for(ChatGroup group: groups){
            if( conversationsMap.get(String.valueOf(group.getId())) == null && group.getMembers() != null && group.getMembers().size() > 0){
                List<ChatContact> members = new ArrayList<>();
                // Members come from the stored group contacts; group.getMembers() only decides
                // whether the group is filled at all.
                List<DBGroupContactBean> dbGroupContacts = DBHelper.getInstance(context).getAllGroupContactByGroupId(group.getId());
                for(DBGroupContactBean dbGroupContact : dbGroupContacts) {
                    Contact contact = this.fetchContactFromNumber(dbGroupContact.getPhoneNumber());
                    PhoneNumberChatCash nrcc = null;
                    // A stored member is kept only when the matched contact's ChatCash number
                    // equals the stored number exactly; others are left out of the member list.
                    if(contact != null && contact.getPhoneNumberChatCash() != null && contact.getPhoneNumberChatCash().getPhoneNumber().equals(dbGroupContact.getPhoneNumber())){
                        nrcc = contact.getPhoneNumberChatCash();
                    }

                    if(nrcc != null){
                        ChatContact member = new ChatContact(contact.getContactID(),
                                contact.getName(false),
                                contact.getPhotoThumbnail(),
                                nrcc,
                                dbGroupContact.getColor());
                        members.add(member);
                    }
                }
                // Built with no message, so the group has a conversation before anyone writes in
                // it.
                Conversation conversation = new Conversation(members, null, group);
                conversationsMap.put(String.valueOf(group.getId()), conversation);
            }
        }

        //Sincronizzo i gruppi
        ChatCashServiceProvider.getInstance(ctx).getChatGroupService().getGroups(new GetGroupsCallback() {
            // This callback only hands the returned groups to FetchChatGroup.updateGroup; the
            // conversations built above are not changed here.
            @Override
            public void onGetGroupsSuccess(GetGroupsOutput response) {

                //Aggiorna la lista del gruppi con tutti i gruppi dell'utenza
                FetchChatGroup.getInstance(context).updateGroup(response.getGroups(), true);

            }

            // Failure is ignored, so the groups read from the database stay as they are.
            @Override
            public void onGetGroupsFailed(ErrorBean error, long requestId) {

            }
        });


    }

    /**
     * Returns the live map, not a copy; FetchDynamicChat puts conversations into it directly.
     */
    public HashMap<String, Conversation> getConversations(){
        return this.conversationsMap;
    }

    /**
     * Scans conversations in HashMap order and returns the first message with this app id, or null
     * when none has it.
     */
    public DBMessageBean getMessage(String appId) {
        DBMessageBean message = null;
        for(Conversation c : this.conversationsMap.values() ) {
            message = c.getMessageByAppId(appId);
            if( message != null) {
                break;
            }
        }
        return message;
    }

    /**
     * Deletes from every conversation, so the app id is removed wherever it appears.
     */
    public void deleteMessage(String appId) {
        for(Conversation c : this.conversationsMap.values() ) {
            c.deleteMessageByAppId(appId);
        }
    }

    public void deleteMessage(long id) {
        for(Conversation c : this.conversationsMap.values() ) {
            c.deleteMessageById(id);
        }
    }

    /**
     * Returns the first non-null list any conversation gives for this id; when none does, a new
     * empty list, so callers never get null.
     */
    public List<DBMessageBean> getMessagesListByMessageGroupId(long messageGroupId) {
        for(Conversation c : this.conversationsMap.values() ) {
            List<DBMessageBean> messages = c.getMessageByMessageGroupId(messageGroupId);
            if( messages != null) {
                return messages;
            }
        }
        return new ArrayList<DBMessageBean>();
    }

    public List<DBMessageBean> getMessagesListByMessageGroupAppId(String messageGroupAppId) {
        for(Conversation c : this.conversationsMap.values() ) {
            List<DBMessageBean> messages = c.getMessageByMessageGroupAppId(messageGroupAppId);
            if( messages != null) {
                return messages;
            }
        }
        return new ArrayList<DBMessageBean>();
    }

    public DBMessageBean getMessage(long id) {
        DBMessageBean message = null;
        for(Conversation c : this.conversationsMap.values() ) {
            message = c.getMessageById(id);
            if( message != null) {
                break;
            }
        }
        return message;
    }

    /**
     * Resolves a number in three ways: the address-book list first; for a dynamic chat number, a
     * Contact made from the cached dynamic chat config; otherwise the number is registered as
     * unknown and looked up again. A dynamic chat number with no cached config gives null.
     */
    public Contact fetchContactFromNumber(String contactPhoneNumber){

        FetchContactsInfo contacts = FetchContactsInfo.getInstance(this.context);
        Contact contact = contacts.getContactsList().findContactByPhone(contactPhoneNumber);

        if(contact == null){

            if(Utils.isDynamicChatInterlocutor(contactPhoneNumber)){

                FetchDynamicChat dc = FetchDynamicChat.getInstance(this.context);
                RetrieveDynamicChatOutputObject dynamicChatOutput = dc.getDynamicChatMap().get(contactPhoneNumber);

                if(dynamicChatOutput != null) {
                    // The id is the current time in milliseconds, so each call gives a new id for
                    // the same dynamic chat.
                    contact = new Contact(System.currentTimeMillis(),dynamicChatOutput.getName(),dynamicChatOutput.getImage(),false);
                }else {
                    Log.i(TAG,"Impossibile recuperare la configurazione per la chat dinamica con numero: "+contactPhoneNumber);
                }

            }else {

                // Contatto non trovato: lo aggiungo alla lista e lo ricarico.
                contacts.addUnkownNumber(contactPhoneNumber);

                // The lookup is repeated after addUnkownNumber so the entry it added can be
                // returned.
                contact = contacts.getContactsList().findContactByPhone(contactPhoneNumber);

            }
        }
        return contact;
    }

    /**
     * Routes by group id: any value other than -1 or 0 means a group message under that id,
     * otherwise a private message under the interlocutor phone. Example: groupId 42 goes to key
     * "42"; groupId 0 with interlocutor P goes to key P. A message whose group or contact can't be
     * resolved is dropped without notice.
     */
    public void addMessage(DBMessageBean message){

        if(message.getGroupId() != -1 && message.getGroupId() != 0){ //messaggio diretto ad un gruppo
            
            Conversation p2p = this.conversationsMap.get(String.valueOf(message.getGroupId()));
            
            // First message for this group: the conversation is built from the cached ChatGroup
            // and the stored group contacts and holds this message; a group missing from the cache
            // drops the message.
            if(p2p == null){
                //Costruisco la conversazione e aggiungo il messaggio
                HashMap<Long,ChatGroup> chatGroups = FetchChatGroup.getInstance(this.context).getChatGroupMap();
                //TODO: recupera chatgroup se manca
                if(chatGroups != null)
                {
                    ChatGroup chatGroup = chatGroups.get(message.getGroupId());
                    List<ChatContact> chatContactList = new ArrayList<>();
                    if (chatGroup != null) {
                        List<DBGroupContactBean> dbGroupContacts = DBHelper.getInstance(context).getAllGroupContactByGroupId(message.getGroupId());
                        for (DBGroupContactBean dbGroupContact : dbGroupContacts) {
                            Contact contact_ = this.fetchContactFromNumber(dbGroupContact.getPhoneNumber());
                            PhoneNumberChatCash nrcc = null;

                            if(contact_ != null && contact_.getPhoneNumberChatCash() != null && contact_.getPhoneNumberChatCash().getPhoneNumber().equals(dbGroupContact.getPhoneNumber())){
                                nrcc = contact_.getPhoneNumberChatCash();
                            }

                            if (contact_ != null && nrcc != null) {
                                ChatContact chatContact = new ChatContact(contact_.getContactID(),
                                        contact_.getName(false),
                                        contact_.getPhotoThumbnail(),
                                        nrcc,
                                        dbGroupContact.getColor());
                                chatContactList.add(chatContact);
                            }
                        }
                        Conversation newConv = new Conversation(chatContactList, message, chatGroup);
                        conversationsMap.put(String.valueOf(message.getGroupId()), newConv);
                    }
                }
            }else{
                //Aggiungo il messaggio alla conversazione

                //si aggiunge solo se non esiste già un message con quello stesso id oppure id = 0
                if((!p2p.getMessages().contains(message) && (p2p.getMessageById(message.getId()) == null)) || message.getId() == 0){
                    p2p.addMessage(message);
                }else{

                    // Si aggiorna il messaggio se ha ricevuto una conferma in caso di un messaggio pagamento
                    if((message.isPaymentRequest() || message.isPayment()) && (p2p.getMessageById(message.getId()) != null)){
                        DBMessageBean existMessage = p2p.getMessageById(message.getId());
                        existMessage.setPaymentRequestState(message.getPaymentRequestState());
                        existMessage.setMessageState(message.getMessageState());
                        existMessage.setUserUpToDate(message.isUserUpToDate());

                    }
                }
            }
        }else{ //TODO messaggi privati da aggiornare per evitare duplicati

            // Address book first; fetchContactFromNumber repeats that lookup and then handles
            // dynamic chat and unknown numbers. If both give null the message is dropped.
            Contact contact = FetchContactsInfo.getInstance(this.context).getContactsList().findContactByPhone(message.getInterlocutorPhone());

            if(contact == null){
                contact = fetchContactFromNumber(message.getInterlocutorPhone());
            }

            if(contact != null){

                Conversation p2p = this.conversationsMap.get(message.getInterlocutorPhone());
                if(p2p == null){
                    //Costruisco la conversazione e aggiungo il messaggio

                    PhoneNumber nrcc = null;

                    // The ChatCash number is taken when it equals the interlocutor phone, but the
                    // loop below overrides it with the last matching entry of the contact's phone
                    // list, so a number that is not ChatCash is still shown.
                    if(contact.getPhoneNumberChatCash() != null && contact.getPhoneNumberChatCash().getPhoneNumber().equals(message.getInterlocutorPhone())){
                        nrcc = contact.getPhoneNumberChatCash();
                    }
                    //se il numero non è ChatCash il numero viene visualizzato come interlocutore della conversazione
                    for (PhoneNumber number : contact.getPhonesList()){
                        if(number.getPhoneNumber().equals(message.getInterlocutorPhone())){
                            nrcc = number;
                        }
                    }
                    //Al momento, per visualizzare il messaggio della chat dinamica frutto della notifica non ha un nrcc.
                    if(nrcc != null || Utils.isDynamicChatInterlocutor(message.getInterlocutorPhone())){
                        ChatContact chatContact = new ChatContact(contact.getContactID(),contact.getName(false),contact.getPhotoThumbnail(),nrcc,"");
                        Conversation newConv = new Conversation(chatContact, message);
                        conversationsMap.put(message.getInterlocutorPhone(), newConv);
                    }
                }else{
                    //Aggiungo il messaggio alla conversazione
                    boolean m1 = false;
                    // A stored message is a duplicate if both app ids are non-null and equal, or,
                    // failing that, if both ids are non-zero and equal. Example: stored appId "a"
                    // id 7 and incoming appId null id 7 is a duplicate; an incoming id 0 never
                    // matches by id.
                    for(DBMessageBean dbMessage : p2p.getMessages()){
                        if(dbMessage.getAppId() != null && message.getAppId() != null && dbMessage.getAppId().equals(message.getAppId())){
                            m1 = true;
                        }else{
                            if(dbMessage.getId() != 0 && message.getId() != 0) {
                                if (dbMessage.getId() == message.getId()) {
                                    m1 = true;
                                }
                            }
                        }
                    }

                    if(!m1) {
                        p2p.addMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Replays every stored message through addMessage, which builds conversations as it goes; the
     * constructor calls it after the dynamic chats are in the map and the groups are read.
     */
    private void readConversations(){
        final DBHelper helper = DBHelper.getInstance(this.context);

        List<DBMessageBean> chat = helper.getAllMessages();
        for(DBMessageBean message: chat){
            addMessage(message);
        }
    }

    /**
     * Swaps the shared instance for a newly built one; this object and any reference to it keep
     * the old map, so callers must call getInstance again to see the new data.
     */
    public void refreshConversations(){
        instance = new FetchConversations(this.context);
    }

}
