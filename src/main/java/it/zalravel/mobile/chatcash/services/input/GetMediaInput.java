/*
 * Request bean that names a message by numeric id and the kind of media wanted from it. Its enum
 * maps each media kind to an integer code and back.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class GetMediaInput extends InputBean {

    private static final long serialVersionUID = -2834499942605609021L;

    public GetMediaInput() {
		super();
    }

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long messageId;
    public void setMessageId(long messageId) { this.messageId = messageId; }
    public long getMessageId() { return messageId; }

    private MediaType type;
    public void setType(MediaType type) { this.type = type; }
    public MediaType getType() { return type; }

    public enum MediaType {
        TEXT(0),
        IMAGE_PREVIEW(1),
        IMAGE_FULL(2),
        VIDEO(3),
        AUDIO(4),
        CONTACT(6);

        private final int intValue;
        private static final long serialVersionUID = 1;

        MediaType(int i) {
            intValue = i;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Maps a code back to its kind. Any code without a case, such as 5 or -1, falls back to
         * TEXT, so parseInt(CONTACT.getIntValue()) gives CONTACT but parseInt(5) gives TEXT.
         */
        public static MediaType parseInt(int value) {
            switch (value) {
                case 0: return MediaType.TEXT;
                case 1: return MediaType.IMAGE_PREVIEW;
                case 2: return MediaType.IMAGE_FULL;
                case 3: return MediaType.VIDEO;
                case 4: return MediaType.AUDIO;
                case 6: return MediaType.CONTACT;
                default: return MediaType.TEXT;
            }
        }
    }

}
