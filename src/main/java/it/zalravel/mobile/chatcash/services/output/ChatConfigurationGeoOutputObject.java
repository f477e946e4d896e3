/*
 * Mutable bean with a getter and a setter for each geographic chat value. It holds the same values
 * as DBChatConfigurationGeoOutputBean except the phone number, and its numeric fields stay 0 until
 * set.
 */
package it.zalravel.mobile.chatcash.services.output;

/**
 * Geographic setting of a dynamic chat: category, coordinates and range, in display order.
 */
public class ChatConfigurationGeoOutputObject {

	private long chatGeoId;
	private long order;
	private String category;
	private String coordinates;
	private int range;

	public long getChatGeoId() {
		return chatGeoId;
	}

	public void setChatGeoId(long chatGeoId) {
		this.chatGeoId = chatGeoId;
	}

	public long getOrder() {
		return order;
	}

	public void setOrder(long order) {
		this.order = order;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCoordinates() {
		return coordinates;
	}

	/**
	 * Coordinates are one string, stored as received without parsing.
	 */
	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}
}
