/*
 * Caches dynamic chat configurations in memory, keyed by phone number, and keeps their
 * conversations in FetchConversations in step with them. The cache is filled from the database
 * when the singleton is first requested. updateDynamicChat writes service results to the database,
 * caches the visible ones and refreshes or creates the conversation for every cached entry.
 * mapFromDBToService turns stored beans into the service model used here and by the conversations.
 */
package com.quarino.youp2p.activity.conversation;

import android.content.Context;

import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.contact.PhoneNumber;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBChatConfigurationGeoOutputBean;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBRetrieveDynamicChatOutputBean;

import it.zalravel.mobile.chatcash.services.output.ChatConfigurationGeoOutputObject;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FetchDynamicChat {

    /**
     * Phone number to configuration. Loading from the database puts every stored chat, while
     * updateDynamicChat puts only visible ones and removes none.
     */
    private HashMap<String, RetrieveDynamicChatOutputObject> dynamicChatMap = new HashMap<>();

    private static FetchDynamicChat instance;
    private Context context;

    private FetchDynamicChat(Context ctx){
        this.context = ctx;
        this.dynamicChatMap = new HashMap<>();
    }

    /**
     * The database is read only when the instance is first made; the inner getInstance call
     * returns the instance just assigned. Later calls keep the first context and do not reload.
     */
    public static FetchDynamicChat getInstance(Context ctx){
        if(instance == null){
            instance = new FetchDynamicChat(ctx);
            FetchDynamicChat.getInstance(ctx).readDynamicChatFromDB();
        }
        return instance;
    }

    public HashMap<String, RetrieveDynamicChatOutputObject> getDynamicChatMap() {
        return dynamicChatMap;
    }

    /**
     * Cleared first so no entries from an earlier read remain; each bean is copied into a new
     * service object.
     */
    private void readDynamicChatFromDB(){
        dynamicChatMap.clear();

        DBHelper dbHelper = DBHelper.getInstance(this.context);
        List<DBRetrieveDynamicChatOutputBean> dynamicChatList = dbHelper.getAllDynamicChat();

        for (DBRetrieveDynamicChatOutputBean dynamicChat: dynamicChatList){
            RetrieveDynamicChatOutputObject chat = new RetrieveDynamicChatOutputObject();
            mapFromDBToService(dynamicChat, chat);
            dynamicChatMap.put(dynamicChat.getPhoneNumber(),chat);
        }
    }



    /**
     * Reads the in-memory map, not the database, and returns the entries whose key starts with
     * "E", in HashMap order.
     */
    public List<RetrieveDynamicChatOutputObject> getOperatorDynamicChatFromDB(){
        Iterator<Map.Entry<String,RetrieveDynamicChatOutputObject>> dynamicChatIterator = dynamicChatMap.entrySet().iterator();
        List<RetrieveDynamicChatOutputObject> dynamicChatList = new ArrayList<>();
        while (dynamicChatIterator.hasNext()){
            Map.Entry<String,RetrieveDynamicChatOutputObject> entry = dynamicChatIterator.next();
            if(entry.getKey().toString().substring(0,1).equals("E"))
                dynamicChatList.add(entry.getValue());
        }
        return dynamicChatList;
    }

    public void mapFromDBToService(DBRetrieveDynamicChatOutputBean dbObject, RetrieveDynamicChatOutputObject serviceObject){
        serviceObject.setPhoneNumber(dbObject.getPhoneNumber());
        // A custom name wins when non-null and non-empty; e.g. custom name "" and name "Bar" gives
        // "Bar".
        String name = (dbObject.getCustomName() != null && !dbObject.getCustomName().isEmpty()) ? dbObject.getCustomName() : dbObject.getName();
        serviceObject.setName(name);
        serviceObject.setDescription(dbObject.getDescription());
        serviceObject.setAddress(dbObject.getAddress());
        serviceObject.setOpeningTime(dbObject.getOpeningTime());
        serviceObject.setEmail(dbObject.getEmail());
        serviceObject.setInfoPhoneNumber(dbObject.getInfoPhoneNumber());
        serviceObject.setpIVA(dbObject.getpIVA());
        serviceObject.setType(dbObject.getType());
        serviceObject.setDescr(dbObject.getDescr());
        serviceObject.setVisible(dbObject.isVisible());
        serviceObject.setVisibleP2P(dbObject.isVisibleP2P());
        serviceObject.setMuteOn(dbObject.isMuteOn());
        serviceObject.setLocked(dbObject.isLocked());
        serviceObject.setImage(dbObject.getImage());
        serviceObject.setImageFull(dbObject.getImageFull());
        serviceObject.setStatus(dbObject.getStatus());
        serviceObject.setLink(dbObject.getLink());
        serviceObject.setStartDate(dbObject.getStartDate());
        serviceObject.setEndDate(dbObject.getEndDate());
        serviceObject.setChatDeletable(dbObject.isChatDeletable());
        serviceObject.setMsgDeletable(dbObject.isMsgDeletable());
        serviceObject.setRenameEnabled(dbObject.isRenameEnabled());
        serviceObject.setReceiveMessageEnabled(dbObject.isReceiveMessageEnabled());
        serviceObject.setSendMoneyThresholdAmount(dbObject.getSendMoneyThresholdAmount());
        serviceObject.setReceiveMoneyEnabled(dbObject.isReceiveMoneyEnabled());
        serviceObject.setRequestMoneyThresholdAmount(dbObject.getRequestMoneyThresholdAmount());
        serviceObject.setRequestMoneyInEnabled(dbObject.isRequestMoneyInEnabled());
        serviceObject.setRequestInExpiry(dbObject.getRequestInExpiry());
        serviceObject.setEnabledOperations(dbObject.getEnabledOperations());
        serviceObject.setEnabledOperationsPlus(dbObject.getEnabledOperationsPlus());
        serviceObject.setReceiveAudioEnabled(dbObject.isReceiveAudioEnabled());
        serviceObject.setReceivePhotoEnabled(dbObject.isReceivePhotoEnabled());
        serviceObject.setReceiveVideoEnabled(dbObject.isReceiveVideoEnabled());
        // The geo list is rebuilt as a new list of element copies, so the service object shares no
        // list with the bean.
        serviceObject.setListChatConfGeo(new ArrayList<ChatConfigurationGeoOutputObject>());
        for(DBChatConfigurationGeoOutputBean elem: dbObject.getListChatConfGeo()){
            ChatConfigurationGeoOutputObject object = new ChatConfigurationGeoOutputObject();
            object.setChatGeoId(elem.getChatGeoId());
            object.setOrder(elem.getOrder());
            object.setCategory(elem.getCategory());
            object.setCoordinates(elem.getCoordinates());
            object.setRange(elem.getRange());
            serviceObject.getListChatConfGeo().add(object);
        }
        serviceObject.setIosStoreUrl(dbObject.getIosStoreUrl());
        serviceObject.setAndroidStoreUrl(dbObject.getAndroidStoreUrl());
        serviceObject.setWindowsStoreUrl(dbObject.getWindowsStoreUrl());


    }



    /**
     * Wraps a single chat so both overloads run the same logic.
     */
    public void updateDynamicChat(RetrieveDynamicChatOutputObject dynamicChat, boolean createConversation, boolean renameIfNeeded){
        List<RetrieveDynamicChatOutputObject> dynamicChatOutputObjectList = new ArrayList<RetrieveDynamicChatOutputObject>();
        dynamicChatOutputObjectList.add(dynamicChat);
        updateDynamicChat(dynamicChatOutputObjectList, createConversation, renameIfNeeded);
    }

    /**
     * Each phone number is normalised first, and only numbers that then count as dynamic chat
     * interlocutors are saved: new ones inserted, existing ones updated, keeping the name the
     * update returns. Afterwards every cached entry, not just those updated, gets its conversation
     * refreshed; renames apply only to entries updated in this call.
     */
    public void updateDynamicChat(List<RetrieveDynamicChatOutputObject> dynamicChatOutputObjectList, boolean createConversation, boolean renameIfNeeded){

        HashMap<String,String> renameConversationNameMap = new HashMap<>();

        if(dynamicChatOutputObjectList != null){

            DBHelper dbHelper = DBHelper.getInstance(this.context);

            for (RetrieveDynamicChatOutputObject dynamicChat : dynamicChatOutputObjectList) {

                // Mutates the caller's object, so the normalised number is what gets stored and
                // used as the cache key.
                dynamicChat.setPhoneNumber(Utils.formatToDynamicChatPhoneNumber(dynamicChat.getPhoneNumber()));

                if (Utils.isDynamicChatInterlocutor(dynamicChat.getPhoneNumber())) {
                    DBRetrieveDynamicChatOutputBean dbDynamicChat = dbHelper.getDynamicChat(dynamicChat.getPhoneNumber());
                    if (dbDynamicChat == null) {
                        dbHelper.saveNewDynamicChat(dynamicChat);
                    } else {
                        //Ottengo il nome per aggiornare la conversazione
                        String newConversationName = dbHelper.updateExistingDynamicChat(dynamicChat, renameIfNeeded);
                        renameConversationNameMap.put(dynamicChat.getPhoneNumber(), newConversationName);
                    }
                    // Chats that aren't visible are still written to the database but not cached;
                    // an entry already cached stays.
                    if (dynamicChat.isVisible()) {
                        dynamicChatMap.put(dynamicChat.getPhoneNumber(), dynamicChat);
                    }
                }
            }

        }
        // Runs even when the list is null, so such a call still re-syncs all cached conversations.
        for(Map.Entry<String, RetrieveDynamicChatOutputObject> entry : dynamicChatMap.entrySet()){
            updateDynamicChatConversations(entry.getValue(), renameConversationNameMap.get(entry.getKey()));
        }

        // The list screen is refreshed only when requested and when both the activity and the list
        // fragment report being visible.
        if(createConversation && MainActivity.isVisible && ConversationsListFragment.isVisible){
            ConversationsListFragment.refreshMessages();
        }

    }


    /**
     * The type value is mapped through DynamicChatOutputType to a label for the PhoneNumber; the
     * ChatContact id is the current time in milliseconds, so repeated calls give different ids.
     */
    public static Conversation createConversationFromDynamicChatOutput(RetrieveDynamicChatOutputObject dynamicChatOutput){
        Conversation conv = null;

        PhoneNumber phoneNumber = new PhoneNumber(RetrieveDynamicChatOutputObject.DynamicChatOutputType.fromValue(dynamicChatOutput.getType()).getTipo(),null,dynamicChatOutput.getPhoneNumber());
        ChatContact chatContact = new ChatContact(System.currentTimeMillis(),dynamicChatOutput.getName(),dynamicChatOutput.getImage(),phoneNumber,"");

        conv = new Conversation(chatContact,dynamicChatOutput);
        return conv;
    }


    private void updateDynamicChatConversations(RetrieveDynamicChatOutputObject outputObject, String newConversationName){
        String key = outputObject.getPhoneNumber();

        // If FetchConversations isn't built yet, getInstance builds it, and building already adds
        // every cached dynamic chat, so the lookup then finds one. Otherwise a missing
        // conversation is created and put; an existing one gets the new model and any non-empty
        // new name.
        Conversation conv = FetchConversations.getInstance(this.context).getConversations().get(key);
        if(conv == null){
            conv = createConversationFromDynamicChatOutput(outputObject);
            FetchConversations.getInstance(this.context).getConversations().put(key,conv);
        }else{
            //Put del modello cosi' in tutta l'app lo attualizzo
            conv.setDynamicChatOutput(outputObject);
            //Aggiorna il nome della chat
            if(newConversationName !=null && !newConversationName.isEmpty()){
                conv.getDynamicChatOutput().setName(newConversationName);
            }
        }

    }
}
