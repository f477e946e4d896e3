/*
 * Holds the configuration of one dynamic chat as returned to the client: contact details,
 * visibility and permission flags, money thresholds, enabled operations, geographic settings and
 * app store links. The constants give two fixed chat ids with their display names, and two
 * patterns that recognise a dynamic chat string. The nested enum converts between the one-letter
 * codes used in those patterns and the numbers 1 to 4. Most accessors just store and return a
 * value. The exceptions are the threshold getters, which turn null into zero on read, and the
 * enabled-operations setters and list getters, which upper-case the pipe-separated text on write
 * and split it on read.
 */
package it.zalravel.mobile.chatcash.services.output;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class RetrieveDynamicChatOutputObject {

    public static final String CHAT_AND_CASH_DYNAMIC_ID = "YP";
    public static final String CHAT_AND_CASH = "Chat&Cash";

    public static final String CARTA_CHAT_AND_CASH_DYNAMIC_ID = "CF";
    public static final String CARTA_CHAT_AND_CASH = "Carta Chat&Cash";

    /**
     * Matches either a code letter B, C, E or N followed by a literal pipe and any text, or one of
     * the two display names. The letters are the same codes as in DynamicChatOutputType, and the
     * pipe sits in a character class because a bare pipe means alternation. With String.matches,
     * "N|shop" and "Chat&Cash" pass while "X|shop" does not.
     */
    public static final String REGEX_DYNAMIC_CHAT = "(^[BCEN][|](.*))|((" + CHAT_AND_CASH + ")|(" + CARTA_CHAT_AND_CASH + "))";
    /**
     * Same shape, but only the C code is accepted before the pipe, so "C|x" matches and "B|x" does
     * not; the two display names still match.
     */
    public static final String REGEX_DYNAMIC_CHAT_WITH_PAYMENTS = "(^[C][|](.*))|((" + CHAT_AND_CASH + ")|(" + CARTA_CHAT_AND_CASH + "))";


    /**
     * Each constant pairs a one-letter code with a number, and the two fromValue lookups convert
     * either form back to the constant.
     */
    public enum DynamicChatOutputType {

        BANCA("B", 1),
        CARTA("C", 2),
        DONAZIONI("E", 3),
        NEGOZIO("N", 4);

        private int tipo;
        private String tipoStringa;

        public int getTipo() {
            return tipo;
        }

        public String getTipoStringa() {
            return tipoStringa;
        }

        /**
         * When tipo is nonzero the letter is derived from the number and the tipoStringa argument
         * is not read. Every constant here passes a nonzero number, so CARTA, for example, gets
         * "C" from 2.
         */
        DynamicChatOutputType(String tipoStringa, int tipo) {

            if (tipo != 0) {

                this.tipo = tipo;
                switch (tipo) {

                    case 1: {

                        this.tipoStringa = "B";
                        break;
                    }

                    case 2: {

                        this.tipoStringa = "C";
                        break;
                    }

                    case 3: {

                        this.tipoStringa = "E";
                        break;
                    }

                    case 4: {

                        this.tipoStringa = "N";
                        break;
                    }

                }

            } else {

                // With tipo 0 the number is derived from the letter instead; a letter outside B,
                // C, E and N leaves tipo at 0.
                this.tipoStringa = tipoStringa;

                if ("B".equals(tipoStringa)) {

                    this.tipo = 1;

                } else if ("C".equals(tipoStringa)) {

                    this.tipo = 2;

                } else if ("E".equals(tipoStringa)) {

                    this.tipo = 3;

                } else if ("N".equals(tipoStringa)) {

                    this.tipo = 4;

                }

            }

        }

        /**
         * Scans every constant without stopping and keeps the last one whose number equals value.
         * The numbers are distinct, so fromValue(3) gives DONAZIONI, and a value with no constant,
         * such as 0 or 5, gives null.
         */
        public static DynamicChatOutputType fromValue(int value) {

            DynamicChatOutputType ret = null;

            for (DynamicChatOutputType index : DynamicChatOutputType.values()) {

                if (index.tipo == value) {

                    ret = index;
                }
            }

            return ret;
        }

        /**
         * Stops at the first constant whose letter equals value, so fromValue("N") gives NEGOZIO.
         * The comparison is case-sensitive, so "n" gives null. A null argument also gives null,
         * because equals is called on the constant's letter rather than on the argument.
         */
        public static DynamicChatOutputType fromValue(String value) {

            DynamicChatOutputType ret = null;

            for (DynamicChatOutputType index : DynamicChatOutputType.values()) {

                if (index.tipoStringa.equals(value)) {

                    ret = index;
                    break;

                }
            }

            return ret;
        }

    }

    private String phoneNumber;
    private String name;
    private String description;
    private String address;
    private String openingTime;
    private String email;
    private String infoPhoneNumber;
    private String pIVA;
    private String type;
    private String descr;
    /**
     * This and the other boolean flags start false on a new instance, so each permission stays off
     * until its setter is called.
     */
    private boolean visible;
    private boolean visibleP2P;
    private boolean muteOn;
    private String image;
    private String imageFull;
    private String status;
    private String link;
    private Date startDate;
    private Date endDate;
    private boolean chatDeletable;
    private boolean msgDeletable;
    private boolean renameEnabled;
    private boolean receiveMessageEnabled;
    /**
     * Null until set, but read through its getter, which replaces null with zero.
     */
    private BigDecimal sendMoneyThresholdAmount;
    private boolean receiveMoneyEnabled;
    private BigDecimal requestMoneyThresholdAmount;
    private boolean requestMoneyInEnabled;
    private Long requestInExpiry;
    /**
     * Pipe-separated operation codes, kept upper case by the setter and split by
     * getEnabledOperationsList.
     */
    private String enabledOperations;
    private String enabledOperationsPlus;
    private boolean receiveAudioEnabled;
    private boolean receivePhotoEnabled;
    private boolean receiveVideoEnabled;
    private boolean locked;
    /**
     * May be null; the getter returns the stored list itself rather than a copy.
     */
    private List<ChatConfigurationGeoOutputObject> listChatConfGeo;
    private String iosStoreUrl;
    private String androidStoreUrl;
    private String windowsStoreUrl;

    public RetrieveDynamicChatOutputObject() {

    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {

        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpeningTime() {

        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getEmail() {

        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInfoPhoneNumber() {

        return infoPhoneNumber;
    }

    public void setInfoPhoneNumber(String infoPhoneNumber) {
        this.infoPhoneNumber = infoPhoneNumber;
    }

    public String getpIVA() {

        return pIVA;
    }

    public void setpIVA(String pIVA) {
        this.pIVA = pIVA;
    }

    public String getType() {

        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescr() {

        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public boolean isVisible() {

        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisibleP2P() {

        return visibleP2P;
    }

    public void setVisibleP2P(boolean visibleP2P) {
        this.visibleP2P = visibleP2P;
    }

    public boolean isMuteOn() {

        return muteOn;
    }

    public void setMuteOn(boolean muteOn) {
        this.muteOn = muteOn;
    }

    public String getImage() {

        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageFull() {
        return imageFull;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public String getStatus() {

        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLink() {

        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Date getStartDate() {

        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {

        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public boolean isChatDeletable() {

        return chatDeletable;
    }

    public void setChatDeletable(boolean chatDeletable) {
        this.chatDeletable = chatDeletable;
    }

    public boolean isMsgDeletable() {

        return msgDeletable;
    }

    public void setMsgDeletable(boolean msgDeletable) {
        this.msgDeletable = msgDeletable;
    }

    public boolean isRenameEnabled() {

        return renameEnabled;
    }

    public void setRenameEnabled(boolean renameEnabled) {
        this.renameEnabled = renameEnabled;
    }

    public boolean isReceiveMessageEnabled() {

        return receiveMessageEnabled;
    }

    public void setReceiveMessageEnabled(boolean receiveMessageEnabled) {
        this.receiveMessageEnabled = receiveMessageEnabled;
    }

    /**
     * Replaces a null threshold with BigDecimal.ZERO and stores it, so callers can compare the
     * result without a null check. Setting null later makes the next read store zero again.
     */
    public BigDecimal getSendMoneyThresholdAmount() {
        if (this.sendMoneyThresholdAmount == null) {
            this.sendMoneyThresholdAmount = BigDecimal.ZERO;
        }

        return sendMoneyThresholdAmount;
    }

    public void setSendMoneyThresholdAmount(BigDecimal sendMoneyThresholdAmount) {
        this.sendMoneyThresholdAmount = sendMoneyThresholdAmount;
    }

    public boolean isReceiveMoneyEnabled() {

        return receiveMoneyEnabled;
    }

    public void setReceiveMoneyEnabled(boolean receiveMoneyEnabled) {
        this.receiveMoneyEnabled = receiveMoneyEnabled;
    }

    /**
     * Same rule as the send threshold: a missing request threshold is read as zero and written
     * back to the field.
     */
    public BigDecimal getRequestMoneyThresholdAmount() {
        if (this.requestMoneyThresholdAmount == null) {
            this.requestMoneyThresholdAmount = BigDecimal.ZERO;
        }

        return requestMoneyThresholdAmount;
    }

    public void setRequestMoneyThresholdAmount(BigDecimal requestMoneyThresholdAmount) {
        this.requestMoneyThresholdAmount = requestMoneyThresholdAmount;
    }

    public boolean isRequestMoneyInEnabled() {

        return requestMoneyInEnabled;
    }

    public void setRequestMoneyInEnabled(boolean requestMoneyInEnabled) {
        this.requestMoneyInEnabled = requestMoneyInEnabled;
    }

    public Long getRequestInExpiry() {

        return requestInExpiry;
    }

    public void setRequestInExpiry(Long requestInExpiry) {
        this.requestInExpiry = requestInExpiry;
    }

    public String getEnabledOperations() {

        return enabledOperations;
    }

    public void setEnabledOperations(String enabledOperations) {

        // Upper-cases with the Italian locale so codes compare the same whatever case they arrive
        // in; for example "a|b" is stored as "A|B". Null stays null.
        this.enabledOperations = enabledOperations != null ? enabledOperations.toUpperCase(Locale.ITALIAN) : enabledOperations;
    }

    public String getEnabledOperationsPlus() {
        return enabledOperationsPlus;
    }

    public void setEnabledOperationsPlus(String enabledOperationsPlus) {
        // Same normalisation as for enabledOperations, applied to the separate plus string.
        this.enabledOperationsPlus = enabledOperationsPlus != null ? enabledOperationsPlus.toUpperCase(Locale.ITALIAN) : enabledOperationsPlus;
    }

    public boolean isReceiveAudioEnabled() {

        return receiveAudioEnabled;
    }

    public void setReceiveAudioEnabled(boolean receiveAudioEnabled) {
        this.receiveAudioEnabled = receiveAudioEnabled;
    }

    public boolean isReceivePhotoEnabled() {

        return receivePhotoEnabled;
    }

    public void setReceivePhotoEnabled(boolean receivePhotoEnabled) {
        this.receivePhotoEnabled = receivePhotoEnabled;
    }

    public boolean isReceiveVideoEnabled() {

        return receiveVideoEnabled;
    }

    public void setReceiveVideoEnabled(boolean receiveVideoEnabled) {
        this.receiveVideoEnabled = receiveVideoEnabled;
    }

    public boolean isLocked() {

        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public List<ChatConfigurationGeoOutputObject> getListChatConfGeo() {

        return listChatConfGeo;
    }

    public void setListChatConfGeo(List<ChatConfigurationGeoOutputObject> listChatConfGeo) {
        this.listChatConfGeo = listChatConfGeo;
    }

    public String getIosStoreUrl() {
        return iosStoreUrl;
    }

    public void setIosStoreUrl(String iosStoreUrl) {
        this.iosStoreUrl = iosStoreUrl;
    }

    public String getAndroidStoreUrl() {
        return androidStoreUrl;
    }

    public void setAndroidStoreUrl(String androidStoreUrl) {
        this.androidStoreUrl = androidStoreUrl;
    }

    public String getWindowsStoreUrl() {
        return windowsStoreUrl;
    }

    public void setWindowsStoreUrl(String windowsStoreUrl) {
        this.windowsStoreUrl = windowsStoreUrl;
    }

    public String[] getEnabledOperationsList() {
        // Splits on a literal pipe via Pattern.quote, because split takes a regex in which a bare
        // "|" is an empty alternation that would split between every character. "A|B" gives ["A",
        // "B"], and null or empty gives an empty array. Split drops trailing empty entries, so
        // "A|" gives ["A"], while "|A" keeps a leading empty string.
        return enabledOperations != null && !enabledOperations.isEmpty() ? enabledOperations.split(Pattern.quote("|")) : new String[0];
    }

    public String[] getEnabledOperationsPlusList() {
        // Same splitting rules as getEnabledOperationsList, applied to the plus operations.
        return enabledOperationsPlus != null && !enabledOperationsPlus.isEmpty() ? enabledOperationsPlus.split(Pattern.quote("|")) : new String[0];
    }

}
