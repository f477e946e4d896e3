/*
 * Immutable local copy of one geographic chat setting, with every value fixed in the constructor.
 * It holds the same values as ChatConfigurationGeoOutputObject plus the phone number of the chat
 * the row belongs to.
 */
package com.quarino.youp2p.utils.db;

/**
 * A row of dynamicChatConfGeo: one geographic configuration of a dynamic chat.
 */
public class DBChatConfigurationGeoOutputBean {

    private final String phoneNumber;
    private final long chatGeoId;
    /**
     * Position of this setting among the chat's geographic settings.
     */
    private final long order;
    private final String category;
    private final String coordinates;
    private final int range;

    /**
     * Values are stored as given, so null strings stay null.
     */
    public DBChatConfigurationGeoOutputBean(String phoneNumber, long chatGeoId, long order, String category,
                                            String coordinates, int range) {
        this.phoneNumber = phoneNumber;
        this.chatGeoId = chatGeoId;
        this.order = order;
        this.category = category;
        this.coordinates = coordinates;
        this.range = range;
    }

    public long getChatGeoId() {
        return chatGeoId;
    }

    public long getOrder() {
        return order;
    }

    public String getCategory() {
        return category;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public int getRange() {
        return range;
    }
}
