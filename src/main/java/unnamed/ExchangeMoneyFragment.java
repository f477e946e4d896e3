/*
 * Collects a money amount, and optionally a note, and reports a send or request action to the
 * hosting activity. The receiver type and note flag come in through the arguments and are read in
 * onCreate. In onCreateView they decide which buttons exist and whether the note field shows. The
 * amount field is driven by a custom numeric keyboard and an amount input filter. Each button
 * first validates the amount, warning and clearing the field on failure, then calls the
 * ExchangeMoneyCallback that onAttach took from the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.conversation.ExchangeMoneyCallback;
import com.quarino.youp2p.utils.NumericKeyboard;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;

import java.math.BigDecimal;

public class ExchangeMoneyFragment extends Fragment {

    private static final String MONEY_RECEIVER_KEY = "MONEY_RECEIVER";
    private static final String INSERT_NOTE_KEY = "INSERT_NOTE";
    private NumericKeyboard keyboard;
    private Button sendButton;
    private Button requestButton;
    private TextView amountView;
    private EditText amountEdit;
    private boolean insertNote;
    private String receiver;
    private Context context;
    /**
     * Set in onAttach from the hosting activity, so it is available before any button can be
     * pressed.
     */
    private ExchangeMoneyCallback callback;

    public static ExchangeMoneyFragment newInstance(String receiver, boolean insertNote) {
        ExchangeMoneyFragment fragment = new ExchangeMoneyFragment();
        Bundle b = new Bundle();
        b.putString(MONEY_RECEIVER_KEY, receiver);
        b.putBoolean(INSERT_NOTE_KEY, insertNote);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Values the receiver argument is compared with in onCreateView to pick the button layout.
     */
    public static final String PEOPLE_TYPE = "PEOPLE";
    public static final String SHOP_TYPE = "SHOP";
    public static final String ABILITY_EURO_KEY = "abilityEuro";
    private static final String GROUP_CHAT_TYPE = "GROUP_CHAT";
    public static final String ERROR_MESSAGE = "iCanExchangeEuro isn't inizialized";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = getArguments().getString(MONEY_RECEIVER_KEY);
        insertNote = getArguments().getBoolean(INSERT_NOTE_KEY);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_exchange_money, container, false);

        // SHOP swaps the two-button bar for one send button and leaves requestButton null. PEOPLE
        // and GROUP_CHAT use the send and request pair, with GROUP_CHAT relabeling both.
        if (SHOP_TYPE.equals(receiver)) {
            root.findViewById(R.id.send_money_people_buttons_bar).setVisibility(View.GONE);
            root.findViewById(R.id.send_money_shop_button).setVisibility(View.VISIBLE);
            sendButton = (Button) root.findViewById(R.id.send_money_shop_button);
        } else if (PEOPLE_TYPE.equals(receiver)) {
            sendButton = (Button) root.findViewById(R.id.send_btn);
            requestButton = (Button) root.findViewById(R.id.request_btn);
        } else if (GROUP_CHAT_TYPE.equals(receiver)) {
            sendButton = (Button) root.findViewById(R.id.send_btn);
            requestButton = (Button) root.findViewById(R.id.request_btn);
            sendButton.setText(R.string.send_to);
            requestButton.setText(R.string.request_from);
        }

        amountEdit = (EditText) root.findViewById(R.id.money_amount_payment);
        amountEdit.requestFocus();
        // Every change moves the caret to the end of the text, so digits entered on the custom
        // keyboard land at the end.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int end = String.valueOf(s).length();
                amountEdit.setSelection(end);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        keyboard = new NumericKeyboard(getActivity(), root, true, true);
        keyboard.registerEditText(amountEdit);
        amountView = (TextView) root.findViewById(R.id.txt_money_view);

        // When a note can be entered, focusing the note view hides the numeric keyboard and
        // leaving it shows the keyboard again, so the two input methods do not overlap.
        if (insertNote) {
            amountView.setVisibility(View.VISIBLE);

            amountView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        keyboard.hideNumericKeyboard();
                    } else {
                        keyboard.showNumericKeyboard(root);
                    }
                }
            });
        } else {
            amountView.setVisibility(View.INVISIBLE);
        }
        amountEdit.setFilters(new InputFilter[]{Utils.getAmountFilterForSingleEditText()});

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the note text first and the amount text second, as typed,
                // commas included.
                if (isAmountValid()) {
                    callback.onSendMoneyOperation(amountView.getText().toString(),
                            amountEdit.getText().toString());
                }
            }
        });

        // Null in the SHOP layout, where no request button exists.
        if (requestButton != null) {
            requestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAmountValid()) {
                        callback.onRequestMoneyOperation(amountView.getText().toString(),
                                amountEdit.getText().toString());
                    }
                }
            });
        }

        return root;
    }

    /**
     * Rejects empty text, text that BigDecimal cannot parse, and amounts below 0.001. A comma is
     * turned into a dot first, so "12,50" parses as 12.50 and passes, while "0,0001" becomes
     * 0.0001 and fails the minimum. Each failure shows the same warning.
     */
    private boolean isAmountValid() {
        String amountText = amountEdit.getText().toString();

        if (amountText == null || amountText.isEmpty()) {
            showEmptyAmountWarning();
            return false;
        }

        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.replace(",", "."));
        } catch (NumberFormatException e) {
            showEmptyAmountWarning();
            return false;
        }

        if (amountText.isEmpty() || amount.floatValue() < 0.001) {
            showEmptyAmountWarning();
            return false;
        }
        return true;
    }

    private void showEmptyAmountWarning() {
        // Clearing the field means the user starts over after any rejected amount.
        amountEdit.setText("");
        String warning = getString(R.string.warning);
        String msg = getString(R.string.money_empty);
        AlertUtils.show(context, warning, msg);
    }

    @Override
    public void onDestroyView() {
        // Hides the custom keyboard before the view it was created with is destroyed.
        keyboard.hideNumericKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ExchangeMoneyCallback fails here at attach time, with a
        // message naming the activity, rather than later on a button press.
        try {
            callback = (ExchangeMoneyCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ExchangeMoneyCallback");
        }
    }
}
