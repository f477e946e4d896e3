/*
 * The list that owns the row sets the position, the amount before editing and the callback.
 * onKeyPreIme reads all three when the back key is released, before the keyboard closes, and calls
 * the callback with that position and old amount.
 */
package com.quarino.youp2p.activity.groupchat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Amount field of one member row in a group payment. Closing the keyboard with the back key
 * commits the typed amount like the done key or a focus loss does: the row's callback is told when
 * the value differs from the amount the row had before editing.
 */
public class PaymentAmountEditText extends EditText {

	/**
	 * Index of the row, passed back so the callback knows which member's amount changed.
	 */
	private int position;
	private BigDecimal oldValue;
	private PaymentContactListLayout.UpdateAmountsInterface updateAmountsCallback;

	public PaymentAmountEditText(Context context) {
		super(context);
	}

	public PaymentAmountEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setOldValue(BigDecimal oldValue) {
		this.oldValue = oldValue;
	}

	public void setUpdateAmountsCallback(PaymentContactListLayout.UpdateAmountsInterface updateAmountsCallback) {
		this.updateAmountsCallback = updateAmountsCallback;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& updateAmountsCallback != null && oldValue != null) {
			// A comma becomes a point so that "10,5" parses as 10.5. With oldValue 10, "10,00"
			// compares equal and nothing is sent, while "10,5" calls the callback; an empty field
			// or a lone point always counts as a change.
			String amount = getText().toString().replace(",", ".");
			// the same change test as the row's done and focus handlers
			if (amount.equals("") || amount.equals(".") || oldValue.floatValue() != new BigDecimal(amount).floatValue()) {
				updateAmountsCallback.updateAmounts(position, oldValue, this);
			}
		}
		// Returning the default result leaves the back key to the keyboard, so it still closes.
		return super.onKeyPreIme(keyCode, event);
	}
}
