/*
 * A row view for one recipient's part of a group payment or payment request. It shows the amount,
 * the receiver and a status icon with text. The constructor inflates the incoming or outgoing
 * layout and binds its views. setChildStatus then turns a message's payment flag, payment-request
 * state and message state into an icon, a label and a colour, and returns a status code.
 * Long-pressing the amount opens a dialog that copies it to the clipboard.
 */
package com.quarino.youp2p.activity.groupchat;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.PaymentRequestState;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBMessageBean;

import java.math.BigDecimal;

public class GroupChatChildLayout extends RelativeLayout {

    private TextView messageMoney;
    private TextView moneyReceiver;
    private ImageView messageStatusIcon;
    private TextView messageStatusText;

    /**
     * Codes returned by setChildStatus that match the colour family of the status it shows.
     */
    public static final int STATUS_RED = 0;
    public static final int STATUS_YELLOW = 1;
    public static final int STATUS_GREEN = 2;
    public static final int STATUS_GRAY = 3;
    public static final int STATUS_BLUE = 4;


    public GroupChatChildLayout(Context context, String receiver, BigDecimal amount, boolean incoming, ViewGroup root) {
        super(context);

        // Both layouts must provide the ids looked up below and message_money_container, which
        // setChildOnClickListener uses.
        if(incoming){
            LayoutInflater.from(context).inflate(
                    R.layout.incoming_group_message_money_detail, this, true);
        }else{
            LayoutInflater.from(context).inflate(
                    R.layout.outgoing_group_message_money_detail, this, true);

        }

        // A null amount is shown as zero instead of failing.
        if (amount == null) {
            amount = new BigDecimal(0);
        }

        messageMoney = (TextView) findViewById(R.id.message_money);
        // The absolute value is formatted, so a negative amount is shown without its sign.
        messageMoney.setText(context.getResources().getString(
                R.string.group_payment_single_message, Utils.formatTwoDecimal(amount.abs(), false)));

        // A long press on the amount opens the copy dialog built by longClick.
        messageMoney.setOnLongClickListener(longClick(root, this, messageMoney));

        moneyReceiver = (TextView)findViewById(R.id.money_receiver);
        moneyReceiver.setText(receiver);

        messageStatusIcon = (ImageView)findViewById(R.id.message_status_icon);

        messageStatusText = (TextView)findViewById(R.id.message_status_text);
    }

    /**
     * Payments are handled by direction. For requests, an error is checked first, then any request
     * state other than SENT, and only SENT requests fall back to the message state. Any
     * combination not matched returns 0, the same value as STATUS_RED, and leaves the icon and
     * text as they were.
     */
    public int setChildStatus(DBMessageBean childMessage){

        Resources res = getContext().getResources();

        if(childMessage.isPayment()){
            // Incoming payments always show as received in blue, whatever their message state.
            if(childMessage.isIncoming()){ // receive payment status
                messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_azur));
                messageStatusText.setText(res.getString(R.string.chat_message_received));
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_B2_blue));

                return GroupChatChildLayout.STATUS_BLUE;
            }else{ // sent payment status
                // The request-state error is checked before the custom error flag. Both show the
                // not-sent text, but with different icons.
                if (childMessage.getPaymentRequestState() == PaymentRequestState.ERROR) {

                    messageStatusIcon.setImageResource(R.drawable.alert_errore);
                    messageStatusText.setText(res.getString(R.string.chat_message_not_sent));
                    messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_R2_red));

                    return GroupChatChildLayout.STATUS_RED;

                } else if(childMessage.getCustomStatusFlag() != null && childMessage.getCustomStatusFlag().equals("P2P_STATUS_ERROR")){
                    messageStatusIcon.setImageResource(R.drawable.inviato_red);
                    messageStatusText.setText(res.getString(R.string.chat_message_not_sent));
                    messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_R2_red));

                    return GroupChatChildLayout.STATUS_RED;
                }
                else if (childMessage.getMessageState() == -1) {
                    messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_grey));
                    messageStatusText.setText(res.getString(R.string.chat_message_outgoing));
                    messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_text_K3_gray));

                    return GroupChatChildLayout.STATUS_GRAY;

                } else if (childMessage.getMessageState() == 0) {
                    messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_grey));
                    messageStatusText.setText(res.getString(R.string.chat_message_sent));
                    messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_text_K3_gray));

                    return GroupChatChildLayout.STATUS_GRAY;

                } else if (childMessage.getMessageState() == 1) {
                    messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_grey));
                    messageStatusText.setText(res.getString(R.string.chat_message_delivered));
                    messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_text_K3_gray));

                    return GroupChatChildLayout.STATUS_GRAY;

                } else if (childMessage.getMessageState() == 2) {
                    messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_azur));
                    messageStatusText.setText(res.getString(R.string.chat_message_seen));
                    messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_B2_blue));

                    return GroupChatChildLayout.STATUS_BLUE;
                }
            }
        }
        else if (childMessage.getPaymentRequestState() == PaymentRequestState.ERROR || childMessage.getMessageState() == -3) {
            messageStatusIcon.setImageResource(R.drawable.alert_errore);
            messageStatusText.setText(res.getString(R.string.chat_message_not_sent_request));
            messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_text_K3_gray));

            return GroupChatChildLayout.STATUS_RED;

        }else if(childMessage.getPaymentRequestState() != PaymentRequestState.SENT){
            if(childMessage.getPaymentRequestState() == PaymentRequestState.ACCEPTED){ // request accepted
                messageStatusIcon.setImageResource(R.drawable.inviato_green);
                messageStatusText.setText(res.getString(R.string.chat_message_accepted_request));
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_G1_green));

                return GroupChatChildLayout.STATUS_GREEN;

            }else if(childMessage.getPaymentRequestState() == PaymentRequestState.DELAYED) { // request pending
                messageStatusIcon.setImageResource(R.drawable.inviato_yellow);
                messageStatusText.setText(res.getString(R.string.chat_message_suspended_request));
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_Y1_yellow));

                return GroupChatChildLayout.STATUS_YELLOW;

            }else if(childMessage.getPaymentRequestState() == PaymentRequestState.REFUSED){ // request rejected
                messageStatusIcon.setImageResource(R.drawable.inviato_red);
                messageStatusText.setText(res.getString(R.string.chat_message_rejected_request));
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_R2_red));

                return GroupChatChildLayout.STATUS_RED;

            } else if(childMessage.getPaymentRequestState() == PaymentRequestState.SENDING){
                messageStatusIcon.setImageResource(R.drawable.inviato_grey);
                messageStatusText.setText(res.getString(R.string.chat_message_outgoing_request));
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_text_K3_gray));

                return GroupChatChildLayout.STATUS_GRAY;
            }
            else { // request seen status
                messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_azur));
                if(childMessage.isIncoming()){
                    messageStatusText.setText(res.getString(R.string.chat_message_incoming_seen_request));
                }else{
                    messageStatusText.setText(res.getString(R.string.chat_message_outgoing_seen_request));
                }
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_B2_blue));

                return GroupChatChildLayout.STATUS_BLUE;
            }
        }
        else { // request status from the message state
            // Same mapping of message states -1, 0, 1 and 2 as for outgoing payments, but with the
            // request labels. Message state 2 picks its label by direction.
            if (childMessage.getMessageState() == -1) {
                messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_grey));
                messageStatusText.setText(res.getString(R.string.chat_message_outgoing_request));
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_text_K3_gray));

                return GroupChatChildLayout.STATUS_GRAY;

            } else if (childMessage.getMessageState() == 0) {
                messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_grey));
                messageStatusText.setText(res.getString(R.string.chat_message_sent_request));
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_text_K3_gray));

                return GroupChatChildLayout.STATUS_GRAY;

            } else if (childMessage.getMessageState() == 1) {
                messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_grey));
                messageStatusText.setText(res.getString(R.string.chat_message_delivered_request));
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_text_K3_gray));

                return GroupChatChildLayout.STATUS_GRAY;

            } else if (childMessage.getMessageState() == 2) {
                messageStatusIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.inviato_azur));
                if(childMessage.isIncoming()){
                    messageStatusText.setText(res.getString(R.string.chat_message_incoming_seen_request));
                }else{
                    messageStatusText.setText(res.getString(R.string.chat_message_outgoing_seen_request));
                }
                messageStatusText.setTextColor(Utils.getColorStateList(getContext(), R.color.youp2p_B2_blue));

                return GroupChatChildLayout.STATUS_BLUE;
            }
        }
        return 0;
    }

    /**
     * The listener is set on both the amount text and its container, so a tap on either triggers
     * it.
     */
    public void setChildOnClickListener(OnClickListener onClickListener) {
        messageMoney.setOnClickListener(onClickListener);
        findViewById(R.id.message_money_container).setOnClickListener(onClickListener);
    }

    /**
     * Builds a listener that creates a new dialog on each long press. The copied text is read from
     * messageText when the copy button is tapped.
     */
    private OnLongClickListener longClick(final ViewGroup root, final View group, final TextView messageText){

        OnLongClickListener l = new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                final Dialog dialog =  new Dialog(getContext(),
                        android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
                dialog.setContentView(R.layout.dialog_message_actions);

                TextView firstButton = (TextView)dialog.findViewById(R.id.first_button);
                firstButton.setText(getContext().getResources().getString(R.string.dialog_copy_message));
                firstButton.setOnClickListener(new OnClickListener() {

                    ClipboardManager clipboardManager;
                    ClipData clipData;

                    @Override
                    public void onClick(View v) {

                        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the text as displayed, which is the formatted string from the
                        // resource, not the raw amount.
                        clipData = ClipData.newPlainText("text", messageText.getText());
                        clipboardManager.setPrimaryClip(clipData);

                        Toast.makeText(getContext(), R.string.copy_import, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });

                TextView secondButton = (TextView)dialog.findViewById(R.id.second_button);
                secondButton.setText(getContext().getResources().getString(R.string.dialog_delete_message));
                // The second button is labelled as delete but hidden, so the dialog offers only
                // copy.
                secondButton.setVisibility(GONE);
                dialog.show();

                // Returning true consumes the long press, so the click listener on the same view
                // does not also fire.
                return true;
            }
        };
        return l;
    }


}
