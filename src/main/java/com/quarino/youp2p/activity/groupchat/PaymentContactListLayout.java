/*
 * Shows one row per group member for splitting a payment, where child view i displays entry i of
 * membersContactsList. refreshAmounts rebinds every row from that list: name, photo, check mark,
 * and either a fixed amount text with a tap listener or an editable amount field. A tap on a fixed
 * row, through selectContact, toggles that member's selection and re-splits totalAmount over the
 * selected members. An edit in a free field is passed to UpdateAmountsInterface, and
 * handleFreeChange rewrites the selected amounts after a free change. Both paths change the shared
 * list, read totalAmount, and end in refreshAmounts, so setTotalAmount must run before either.
 */
package com.quarino.youp2p.activity.groupchat;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PaymentContactListLayout extends LinearLayout {

    static String TAG = PaymentContactListLayout.class.getCanonicalName();

    Context ctx;
    protected View focusedView;
    /**
     * Index i must match child row i: refreshAmounts loops over the child count and reads this
     * list by the same index, so the list needs at least as many entries as there are rows.
     */
    private List<GroupChatContact> membersContactsList = new ArrayList<>();
    private BigDecimal totalAmount;
    private float totalAmountFloat;
    private UpdateAmountsInterface updateAmountsCallback;
    private BigDecimal importEdited;
    private Context context;
    public interface UpdateAmountsInterface {
        /**
         * Receives the row index, the amount the row held at its last refresh, and the field that
         * holds the newly typed text.
         */
        void updateAmounts(int position, BigDecimal oldAmount, TextView editText);
    }

    public PaymentContactListLayout(Context context) {
        super(context);
        this.context = context;
    }

    public PaymentContactListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PaymentContactListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public List<GroupChatContact> getMembersContactsList() {
        // Returns the same list instance this layout reads and changes, so edits made through it
        // show up on the next refreshAmounts.
        return this.membersContactsList;
    }

    public void setAmountMembersContactsList(BigDecimal amount, int position) {
        // Only changes the model entry; the row shows the new amount after the next
        // refreshAmounts.
        this.membersContactsList.get(position).setAmount(amount);
    }

    public void setSelectedMembersContactsList(boolean status, int position) {
        this.membersContactsList.get(position).setSelected(status);
    }

    /** The amount that the selected contacts share; a row's tap and handleFreeChange split it. */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
        this.totalAmountFloat = totalAmount.floatValue();
    }

    /** Told of a free amount changed in a row; refreshAmounts hands it to each row's field. */
    public void setUpdateAmountsCallback(UpdateAmountsInterface updateAmountsCallback) {
        this.updateAmountsCallback = updateAmountsCallback;
    }

    protected boolean isTextChanging = false;

    /**
     * Rebuilds each row's content and listeners from membersContactsList, so it must run after any
     * change to amounts or selection flags.
     */
    public void refreshAmounts() {
        // Never reset inside the loop, so once a free-amount row is met, this row and every later
        // row get the input filter and the field listeners below.
        boolean freeAmount = false;
        for (int i = 0; i < this.getChildCount(); i++) {
            final GroupChatContact contact = this.membersContactsList.get(i);
            final int position = i;
            LinearLayout linearLayout = (LinearLayout) this.getChildAt(i);
            // Captured before any edit so the listeners below can compare the typed value against
            // it and pass it to the callback.
            final BigDecimal oldAmount = contact.getAmount();

            TextView contactName = (TextView) linearLayout.findViewById(R.id.contact_name);
            ImageView contactPhoto = (ImageView) linearLayout.findViewById(R.id.contact_photo);
            ImageView selectionImage = (ImageView) linearLayout.findViewById(R.id.contact_selection_image);
            final TextView importPayment = (TextView) linearLayout.findViewById(R.id.import_payment);
            final PaymentAmountEditText importFree = (PaymentAmountEditText) linearLayout.findViewById(R.id.import_payment_edit);
            // Position, old value and callback are pushed into the field on every refresh so they
            // match the current list order and amounts.
            importFree.setPosition(position);
            importFree.setOldValue(oldAmount);
            importFree.setUpdateAmountsCallback(this.updateAmountsCallback);
            View contactSelectionImagePayment = linearLayout.findViewById(R.id.contact_selection_image_payment);

            // The own contact is recognised by matching the stored phone number; its photo is a
            // png named after that number under the app's media path.
            if (PreferencesManager.getInstance(this.context).getPhoneNumber().equals(contact.getPhoneNumber())) {
                contactName.setText(this.getResources().getString(R.string.group_own_contact));
                contactPhoto.setImageURI(Uri.parse(Utils.getValidMediaPath(this.context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + "Profile Pictures" + File.separator + contact.getPhoneNumber() + ".png"));
            } else {
                contactName.setText(contact.getName());
            }
            importPayment.setText(Utils.formatTwoDecimal(contact.getAmount(), true));

            // Runs after the own-contact branch, so a thumbnail replaces the profile picture; the
            // own contact without a thumbnail keeps the profile picture, and others get the
            // default drawable.
            if (contact.getPhotoThumbnail() != null) {
                contactPhoto.setImageURI(Uri.parse(contact.getPhotoThumbnail()));
            } else if (!contact.getPhoneNumber().equals(PreferencesManager.getInstance(this.context).getPhoneNumber())) {
                contactPhoto.setImageDrawable(Utils.getDrawable(this.context, R.drawable.contact));
            }

            // An edited contact shows the check mark even if not selected, and selectContact
            // toggles on this visibility, not on isSelected.
            if (contact.isSelected() || contact.isEdited()) {
                selectionImage.setVisibility(View.VISIBLE);
            } else {
                selectionImage.setVisibility(View.INVISIBLE);
            }

            if (contact.isFreeAmount()) {
                importFree.setText(Utils.formatTwoDecimal(contact.getAmount(), false));
                importPayment.setVisibility(View.GONE);
                importFree.setVisibility(View.VISIBLE);
                contactSelectionImagePayment.setVisibility(View.GONE);
                // Free-amount rows drop the tap listener, so tapping them no longer toggles
                // selection; their amount changes only through the field.
                linearLayout.setOnClickListener(null);
                freeAmount = true;
            } else {
                importPayment.setVisibility(View.VISIBLE);
                importFree.setVisibility(View.GONE);
                contactSelectionImagePayment.setVisibility(View.VISIBLE);
                linearLayout.setOnClickListener(selectContact(linearLayout, position));
            }

            if (freeAmount) {
                importFree.setFilters(new InputFilter[]{Utils.getAmountFilterForSingleEditText()});
                importFree.setFilters(new InputFilter[]{Utils.getAmountFilterForSingleEditText()});
                importFree.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            String importEnte = importFree.getText().toString();
                            // Commas become dots so a decimal comma parses. The empty and
                            // lone-separator checks come first so those strings never reach the
                            // BigDecimal constructor. With old amount 5.00, text "5,5" gives 5.5,
                            // which differs, and the callback fires; "5,00" gives 5.0 and nothing
                            // fires.
                            if (importEnte.equals("") || importEnte.replace(",", ".").toString().equals(".") || oldAmount.floatValue() != new BigDecimal(importEnte.replace(",", ".")).floatValue()) {
                                updateAmountsCallback.updateAmounts(position, oldAmount, importFree);
                            }
                        }
                    }
                });
                importFree.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        // Stays false when the value is unchanged, so the editor's default done
                        // handling still runs.
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            String importEnte = importFree.getText().toString().replace(",", ".");
                            if (importEnte.equals("") || importEnte.equals(".") || oldAmount.floatValue() != new BigDecimal(importEnte).floatValue()) {
                                updateAmountsCallback.updateAmounts(position, oldAmount, importFree);
                                handled = true;
                            }
                        }
                        return handled;
                    }
                });
            }
        }
        // Closes the soft keyboard after every rebind, including when a tap caused the refresh.
        InputMethodManager mgr = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(this.getWindowToken(), 0);

    }

    /**
     * Every selected contact whose phone matches gets diffAmount, but any selected contact that is
     * not edited is then set to oldAmount, overwriting it. diffRest sums those oldAmount shares
     * and oldRest sums the edited amounts.
     */
    public void handleFreeChange(String phoneNumber, BigDecimal diffAmount, BigDecimal oldAmount) {
        BigDecimal diffRest = new BigDecimal(0);
        BigDecimal oldRest = new BigDecimal(0);
        for (int i = 0; i < this.membersContactsList.size(); i++){
            if (this.membersContactsList.get(i).isSelected()) {
                if (this.membersContactsList.get(i).getPhoneNumber().equals(phoneNumber)) {
                    this.membersContactsList.get(i).setAmount(diffAmount);
                }

                if (!this.membersContactsList.get(i).isEdited()) {
                    this.membersContactsList.get(i).setAmount(oldAmount);
                    diffRest = diffRest.add(oldAmount);
                } else {
                    oldRest = oldRest.add(this.membersContactsList.get(i).getAmount());
                }
            }
        }

        // compareTo ignores scale, so 10 and 10.00 count as equal here.
        if (totalAmount.compareTo(diffRest.add(oldRest)) != 0) {
            diffRest = totalAmount.subtract(oldRest.add(diffRest));
            // Each selected, unedited contact in list order gets oldAmount plus one cent while the
            // leftover drops by a cent. The loop stops at the first index where the leftover has
            // fallen below zero.
            for (int i = 0; i < this.membersContactsList.size() && diffRest.compareTo(new BigDecimal(0.0)) != -1; i++){
                if (this.membersContactsList.get(i).isSelected() && !this.membersContactsList.get(i).isEdited()) {
                    this.membersContactsList.get(i).setAmount(oldAmount.add(new BigDecimal("0.01")));
                    diffRest = diffRest.subtract(new BigDecimal("0.01"));
                }
            }
        } else {
            diffRest = new BigDecimal(0);
        }

        // If more than a cent is still unaccounted for, the remaining shortfall is added to the
        // first unedited selected contact's amount.
        if (diffRest.compareTo(new BigDecimal(0.01)) == 1) {
            for (int i = 0; i < this.membersContactsList.size(); i++) {
                if (this.membersContactsList.get(i).isSelected() && !this.membersContactsList.get(i).isEdited()) {
                    this.membersContactsList.get(i).setAmount(this.membersContactsList.get(i).getAmount().add(diffRest));
                    break;
                }
            }
        }

        // Redraws the rows so the new amounts and the listeners bound to them take effect.
        this.refreshAmounts();
    }

    /**
     * Builds the tap listener for a fixed-amount row; linearLayout is the row whose check mark is
     * toggled, and position indexes membersContactsList.
     */
    private OnClickListener selectContact(final LinearLayout linearLayout, final int position) {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupChatContact contact = membersContactsList.get(position);
                int dimensioneCon = 0;
                for (GroupChatContact gruppoContact : membersContactsList) {
                    if (gruppoContact.isSelected()) {
                        dimensioneCon++;
                    }
                }
                // A tap on the only selected contact is ignored, so at least one member always
                // stays selected through this path.
                if (!(dimensioneCon == 1 && contact.isSelected())) {
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.contact_selection_image);
                    if (imageView.getVisibility() == View.INVISIBLE) {
                        imageView.setVisibility(View.VISIBLE);
                        contact.setSelected(true);
                        dimensioneCon += 1;
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                        contact.setSelected(false);
                        dimensioneCon -= 1;
                    }

                    // Copies the total through its string form so the subtractions below leave
                    // totalAmount unchanged.
                    BigDecimal newAmount = new BigDecimal(totalAmount.toString());
                    List<GroupChatContact> contactsSort = new ArrayList<>();
                    // The sorted copy holds the same contact objects, so setAmount and setSelected
                    // on it change the entries in membersContactsList.
                    contactsSort.addAll(membersContactsList);
                    Collections.sort(contactsSort, new Comparator<GroupChatContact>() {
                        @Override
                        public int compare(GroupChatContact lhs, GroupChatContact rhs) {
                            return compareContacts(lhs, rhs);
                        }

                        public int compareContacts(GroupChatContact lhs, GroupChatContact rhs) {
                            // Orders by amount ascending in whole cents, truncating the float
                            // difference; on a tie the own contact sorts after the other.
                            int sort = (int) (lhs.getAmount().floatValue() * 100 - rhs.getAmount().floatValue() * 100);
                            if (sort == 0) {
                                String myPhoneNumber = PreferencesManager.getInstance(context).getPhoneNumber();
                                if (lhs.getPhoneNumber().equals(myPhoneNumber)) {
                                    return 1;
                                }
                                if (rhs.getPhoneNumber().equals(myPhoneNumber)) {
                                    return -1;
                                }
                            }
                            return sort;
                        }
                    });

                    // Fewer cents than selected members: e.g. total 0.02 with three selected gives
                    // about 0.0067 each, so the first two selected in sorted order get 0.01 and
                    // the third is set to 0 and deselected.
                    if (newAmount.floatValue()/(float)dimensioneCon < 0.01) {
                        BigDecimal onePenny = new BigDecimal("0.01");
                        while(newAmount.floatValue() > 0) {
                            for (int i = 0; i < contactsSort.size(); i++) {
                                if (contactsSort.get(i).isSelected() && newAmount.floatValue() > 0) {
                                    contactsSort.get(i).setAmount(onePenny);
                                    contactsSort.get(i).setSelected(true);
                                    newAmount = newAmount.subtract(onePenny);
                                } else {
                                    contactsSort.get(i).setAmount(new BigDecimal(0));
                                    contactsSort.get(i).setSelected(false);
                                    // Deselection is also written to the matching list entry found
                                    // by phone number, since the check mark and later counts read
                                    // membersContactsList.
                                    for (GroupChatContact grupoContact : membersContactsList) {
                                        if (grupoContact.getPhoneNumber().equals(contactsSort.get(i).getPhoneNumber())) {
                                            grupoContact.setSelected(false);
                                            break;
                                        }
                                    }
                                    contactsSort.get(i).setSelected(false);
                                }
                            }
                        }
                    } else {
                        for(int i=0;i<contactsSort.size();i++) {
                            if (contactsSort.get(i).isSelected()) {
                                // Rounds down to cents (mode 1), then divides what is left by
                                // those still to be served. For 10.00 over three: 3.33 leaves
                                // 6.67; 6.67/2 gives 3.33, leaving 3.34; the last gets 3.34. The
                                // extra cents land on the later, larger or own entries.
                                BigDecimal calculateAmount = newAmount.divide(new BigDecimal(dimensioneCon), 2, 1);//BigDecimal.ROUND_DOWN
                                contactsSort.get(i).setAmount(calculateAmount);
                                newAmount = newAmount.add(calculateAmount.negate());
                                dimensioneCon -= 1;
                            } else {
                                // Unselected members always end with a zero amount after a tap.
                                contactsSort.get(i).setAmount(new BigDecimal(0));
                            }
                        }
                    }

                    refreshAmounts();
                }
            }
        };
    }
}
