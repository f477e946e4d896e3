package com.quarino.youp2p.utils;

/**
 * Delivery states of a payment request; negative values are sending or error states.
 */
public class PaymentRequestState {

	public static final int ERROR = -2;
	public static final int ERROR_NO_RESEND = -3;
	public static final int SENDING = -1; // sta inviando OK
	public static final int SENT = 0; // inviato OK
	public static final int ACCEPTED = 1; // accettato OK
	public static final int REFUSED = 2; // rifiutato OK
	public static final int DELAYED = 3; // in attesa di accettare OK

}
