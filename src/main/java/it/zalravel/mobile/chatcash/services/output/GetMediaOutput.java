/*
 * Carries a list of MessageMedium entries. Each entry ties a message id to a medium string, a
 * medium key, an int type and a from-gallery flag. The list is null until set and is returned by
 * reference.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

public class GetMediaOutput implements DataWrapperOutput {
	private List<MessageMedium> media;

	public List<MessageMedium> getMedia() {
		return media;
	}

	public void setMedia(List<MessageMedium> media) {
		this.media = media;
	}

	public static class MessageMedium {
		/**
		 * Stored as a boxed Long but set and read as a primitive long. getMessageId must therefore
		 * be called only after setMessageId, or unboxing null throws a NullPointerException.
		 */
		private Long messageId;
		private String medium;
		private String mediumKey;
		private int type;
		private boolean fromGallery;

		public void setMessageId(long messageId) {
			this.messageId = messageId;
		}
		public long getMessageId() {
			return messageId;
		}
		public void setMedium(String medium) {
			this.medium = medium;
		}
		public String getMedium() {
			return medium;
		}
		public void setType(int type) {
			this.type = type;
		}
		public int getType() {
			return type;
		}
		public void setFromGallery(boolean fromGallery) {
			this.fromGallery = fromGallery;
		}
		public boolean isFromGallery() {
			return fromGallery;
		}
		public String getMediumKey() {
			return mediumKey;
		}
		public void setMediumKey(String mediumKey) {
			this.mediumKey = mediumKey;
		}
	}
}
