/*
 * Response holder that pairs a CardLimits with a MobileLimits. Both are null until set, so callers
 * must check each one before reading its amounts.
 */
package it.zalravel.mobile.common.creditcard.services.output;

public class Limits {
    private CardLimits cardLimits;
    private MobileLimits mobileLimits;

    public CardLimits getCardLimits() {
        return cardLimits;
    }

    public void setCardLimits(CardLimits cardLimits) {
        this.cardLimits = cardLimits;
    }

    public MobileLimits getMobileLimits() {
        return mobileLimits;
    }

    public void setMobileLimits(MobileLimits mobileLimits) {
        this.mobileLimits = mobileLimits;
    }
}
