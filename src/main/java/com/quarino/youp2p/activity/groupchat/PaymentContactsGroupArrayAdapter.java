/*
 * Backs a list of group chat members among whom the user splits a fixed total payment, showing
 * each member's share in an editable field next to a selection checkbox. Rows are drawn from a
 * list that may be filtered, while amounts, selection and edited flags are kept on the full member
 * list. Typed amounts go through updateAmounts, while checkbox and select-all changes go through
 * refreshAmounts. Both end in notifyDataSetChanged, which hands the full list to the callback.
 * Edited amounts stay fixed, and whatever is left of the total is split in cents among the
 * selected members that were not edited.
 */
package com.quarino.youp2p.activity.groupchat;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class PaymentContactsGroupArrayAdapter extends ArrayAdapter<GroupChatContact> {

    static String TAG = PaymentContactsGroupArrayAdapter.class.getCanonicalName();

    private Context context;
    /**
     * Full member list; every sum and every selection or edited flag is read from and written to
     * these objects, whatever is currently filtered.
     */
    private List<GroupChatContact> membersContactsList;
    /**
     * Rows currently shown. getCount, getItem and the position passed to updateAmounts all index
     * this list, not the full one; refreshAmounts points it back at the full list.
     */
    private List<GroupChatContact> membersContactsFilteredList;
    /**
     * Built from a string, so this holds exactly one cent; sums that add it several times stay
     * exact.
     */
    private BigDecimal oneCent = new BigDecimal("0.01");
    private BigDecimal zero = new BigDecimal(0);
    /**
     * The total to split; a typed amount is accepted only if the edited amounts together do not
     * exceed it.
     */
    private BigDecimal totalAmount;
    private float totalAmountFloat;
    private RefreshContactsExchangeMoneyCallback callback;
    private PreferencesManager preferencesManager;
    private String myPhoneNumber;
    /**
     * While true, notifyDataSetChanged skips the callback, so a filtered view does not rewrite the
     * chat text.
     */
    private boolean isFiltering;
    /**
     * The amount field that last gained focus; the Done action hides the keyboard from it and then
     * clears it.
     */
    private EditText editTextOnFocus;
    private BigDecimal importEdited;

    /**
     * Receives the full member list after each data change made outside filtering.
     */
    public interface RefreshContactsExchangeMoneyCallback {
        void addOrRemoveContactFromGroupText(List<GroupChatContact> paymentDataList);
    }

    public PaymentContactsGroupArrayAdapter(Context context, List<GroupChatContact> membersContactsList, BigDecimal totalAmount, RefreshContactsExchangeMoneyCallback callback) {
        super(context, 0, membersContactsList);
        this.context = context;
        this.membersContactsList = membersContactsList;
        this.membersContactsFilteredList = membersContactsList;
        this.totalAmount = totalAmount;
        this.totalAmountFloat = totalAmount.floatValue();
        this.callback = callback;
        this.preferencesManager = PreferencesManager.getInstance(context);
        this.myPhoneNumber = preferencesManager.getPhoneNumber();
    }

    public List<GroupChatContact> getMembersContactsList() {
        return membersContactsList;
    }

    /**
     * Replaces only the displayed list, not the full one, and redraws nothing; the rows change
     * only once notifyDataSetChanged runs.
     */
    public void setMembersContactsList(List<GroupChatContact> membersContactsFilteredList, boolean isFiltering) {
        this.membersContactsFilteredList = membersContactsFilteredList;
        this.isFiltering = isFiltering;
    }

    @Override
    public int getCount() {

        return membersContactsFilteredList.size();
    }

    @Override
    public GroupChatContact getItem(int position) {

        return membersContactsFilteredList.get(position);
    }

    private class ViewHolder {
        private RelativeLayout layout;
        private CheckBox checkBox;
        private TextView name;
        private TextView state;
        private TextView letter;
        private ImageView photo;
        private EditText importEdit;

        public RelativeLayout getLayout() {
            return layout;
        }

        public void setLayout(RelativeLayout layout) {
            this.layout = layout;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public void setCheckBox(CheckBox checkBox) {
            this.checkBox = checkBox;
        }

        public TextView getName() {
            return name;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public TextView getState() {
            return state;
        }

        public void setState(TextView state) {
            this.state = state;
        }

        public TextView getLetter() {
            return letter;
        }

        public void setLetter(TextView letter) {
            this.letter = letter;
        }

        public ImageView getPhoto() {
            return photo;
        }

        public void setPhoto(ImageView photo) {
            this.photo = photo;
        }

        public EditText getImportEdit() {
            return importEdit;
        }

        public void setImportEdit(EditText importEdit) {
            this.importEdit = importEdit;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final ViewHolder holder;
        final GroupChatContact contact = getItem(position);

        // Amount at bind time. The listeners below compare the typed value against it and pass it
        // to updateAmounts, so a rejected edit can be shown again.
        final BigDecimal amount = contact.getAmount();
        // Rows are recycled: a view is inflated only when none is passed in, and its child views
        // are cached in a ViewHolder stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.contacts_group_payment_list_item_fase3, parent, false);
            holder.setLayout((RelativeLayout) convertView.findViewById(R.id.contact_layout));
            holder.setCheckBox((CheckBox) convertView.findViewById(R.id.contact_checkbox));
            holder.setName((TextView) convertView.findViewById(R.id.contact_name));
            holder.setState((TextView) convertView.findViewById(R.id.contact_state));
            holder.setLetter((TextView) convertView.findViewById(R.id.contact_letter));
            holder.setPhoto((ImageView) convertView.findViewById(R.id.contact_photo));
            holder.setImportEdit((EditText) convertView.findViewById(R.id.import_payment_edit));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RelativeLayout contactLayout = holder.getLayout();
        final CheckBox contactCheckbox = holder.getCheckBox();
        TextView contactName = holder.getName();
        TextView contactState = holder.getState();
        TextView contactLetter = holder.getLetter();
        ImageView contactPhoto = holder.getPhoto();
        final EditText importEdit = holder.getImportEdit();

        // The row for the device owner's number shows the user's own name from preferences and a
        // profile picture found on storage by phone number. When that file is absent, it shows the
        // first letter of the name instead.
        if (myPhoneNumber.equals(contact.getPhoneNumber())) {
            String name = preferencesManager.getUserName();
            String surname = preferencesManager.getUserSurname();
            String ownContactString = context.getResources().getString(R.string.exchange_money_group_own_contact);

            String ownName = String.format(ownContactString, name, surname);
            contactName.setText(ownName);

            String profilePicturePath = Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + "Profile Pictures" + File.separator + contact.getPhoneNumber() + ".png";
            Uri photoUri = Uri.parse(profilePicturePath);

            if (photoUri != null && new File(photoUri.getPath()).exists()) {
                contactPhoto.setImageURI(photoUri);
            } else {
                contactPhoto.setVisibility(View.GONE);
                contactLetter.setVisibility(View.VISIBLE);
                contactLetter.setText(Utils.getFirstLetter(name));
            }

        } else {
            contactName.setText(contact.getName());
            String thumbnailPath = contact.getPhotoThumbnail();
            if (thumbnailPath != null) {
                contactPhoto.setImageURI(Uri.parse(thumbnailPath));
            } else {
                contactPhoto.setVisibility(View.GONE);
                contactLetter.setVisibility(View.VISIBLE);
                contactLetter.setText(Utils.getFirstLetter(contact.getName()));
            }
        }

        contactState.setText(contact.getStatus() != null ? contact.getStatus() : "");

        //in caso di reset a zero del messaggio
        if (contact.getAmount().floatValue() == 0) {
            contact.setSelected(false);
            contact.setIsEdited(false);
        }

        //abilitato al pagamento
        if (contact.isEnableForExchange()) {

            importEdit.setEnabled(true);
            contactCheckbox.setEnabled(true);
            contactCheckbox.setClickable(true);
            contactCheckbox.setChecked(contact.isSelected());
            // The click is applied to the matching contact in the full list, found by phone
            // number, because the row item may come from the filtered list; refreshAmounts then
            // redistributes the total.
            contactCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (GroupChatContact item : membersContactsList) {
                        if (item.getPhoneNumber().equals(contact.getPhoneNumber())) {
                            item.setSelected(contactCheckbox.isChecked());
                            break;
                        }
                    }
                    refreshAmounts();
                }
            });
            // Tapping anywhere on the row toggles the checkbox through its own click handler.
            contactLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactCheckbox.performClick();
                }
            });
        }
        //non abilitato al pagameto
        else {
            // Members not enabled for exchange get a disabled, unchecked row with no click
            // handlers, which also clears handlers left over on a recycled view.
            importEdit.setEnabled(false);
            contactCheckbox.setEnabled(false);
            contactCheckbox.setChecked(false);
            contactCheckbox.setClickable(false);
            contactCheckbox.setOnClickListener(null);
            contactLayout.setOnClickListener(null);
        }

        importEdit.setText(Utils.formatTwoDecimal(contact.getAmount(), false));
        importEdit.setFilters(new InputFilter[]{Utils.getAmountFilterForSingleEditText()});

        // On focus gain the text is trimmed and the cursor moved to its end. On focus loss the
        // trimmed text is compared as a float with the bound amount, and updateAmounts runs only
        // when they differ; for example, bound 3.33 and typed 3,33 compare equal, so nothing
        // changes.
        importEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                EditText amountEditText = (EditText) view;
                if (hasFocus) {
                    editTextOnFocus = amountEditText;
                    String trimmedImport = amountEditText.getText().toString().trim();
                    amountEditText.setText(trimmedImport);
                    amountEditText.setSelection(trimmedImport.length());
                } else {
                    String otherAmount = amountEditText.getText().toString();
                    importEdit.setText(otherAmount.trim());
                    String newImportString = importEdit.getText().toString();
                    // An empty field or a lone separator always triggers an update, which then
                    // treats the value as zero.
                    if (newImportString.isEmpty() || newImportString.replace(",", ".").equals(".") || amount.floatValue() != new BigDecimal(newImportString.replace(",", ".")).floatValue()) {
                        updateAmounts(position, amount, importEdit);
                    }
                }
            }
        });

        // The Done key hides the keyboard and applies the same change test as focus loss. It
        // reports the action as handled only when an update ran; otherwise the default Done
        // handling goes ahead.
        importEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyboard(context, editTextOnFocus);
                    editTextOnFocus = null;
                    String newImportString = importEdit.getText().toString();

                    if (newImportString.isEmpty() || newImportString.replace(",", ".").equals(".") || amount.floatValue() != new BigDecimal(newImportString.replace(",", ".")).floatValue()) {
                        updateAmounts(position, amount, importEdit);
                        return true;
                    }
                }
                return false;
            }
        });

        return convertView;
    }

    /**
     * Checks a typed amount for the row at position and, if it fits, stores it as that contact's
     * fixed share. Other edited amounts plus the new value must not exceed the total. Example:
     * total 10.00 with another contact fixed at 6.00; typing 5.00 gives 10.00 - 11.00 = -1.00, so
     * the field is reset to amountBeforeEdit, while typing 4.00 leaves 0.00 and is accepted.
     */
    public void updateAmounts(int position, BigDecimal amountBeforeEdit, EditText amountEditText) {
        GroupChatContact thisContact = membersContactsFilteredList.get(position);

        GroupChatContact selectedContact = null;
        // Looks up the same contact in the full list by phone number, so the change lands on the
        // object used for the sums; the displayed item is used only when none matches.
        for (GroupChatContact item : membersContactsList) {
            if (item.getPhoneNumber().equals(thisContact.getPhoneNumber())) {
                selectedContact = item;
                break;
            }
        }
        if (selectedContact == null)
            selectedContact = thisContact;

        // After commas become dots, empty or unparsable text counts as zero.
        BigDecimal importEdited = zero;
        try {
            String editedText = amountEditText.getText().toString().replace(",", ".").trim();
            if (!editedText.isEmpty()) {
                importEdited = new BigDecimal(editedText);
            }
        } catch (NumberFormatException exception) {
            Log.d(TAG, "Trying to parse \"" + amountEditText.getText().toString() + "\" as BigDecimal.");
        }

        BigDecimal totalEdited = zero;
        for (int i = 0; i < membersContactsList.size(); i++) {
            GroupChatContact co = membersContactsList.get(i);
            if (co.isEdited()) {
                totalEdited = totalEdited.add(co.getAmount());
            }
        }

        // Takes off this contact's own previous fixed amount, so the new value replaces it instead
        // of being counted twice.
        if (selectedContact.isEdited()) {
            BigDecimal beforeEdit = selectedContact.getAmount();
            totalEdited = totalEdited.subtract(beforeEdit);
        }

        BigDecimal remainingAmount = totalAmount.subtract(totalEdited.add(importEdited));

        if (remainingAmount.floatValue() >= 0) {
            // Accepting also selects the contact, so a typed amount always includes it in the
            // split.
            selectedContact.setIsEdited(true);
            selectedContact.setSelected(true);
            selectedContact.setAmount(importEdited);
            refreshAmounts();
        } else {
            amountEditText.setText(Utils.formatTwoDecimal(amountBeforeEdit, false));
        }
    }

    /**
     * Recomputes every share from the flags on the full list. Selected, enabled, edited contacts
     * keep their amounts, which are taken off the total, and the rest is counted for an even
     * split. Contacts that are unselected or not enabled are zeroed and lose their edited flag. It
     * ends by showing the full list again and notifying, so the callback runs every time.
     */
    public void refreshAmounts() {

        BigDecimal remainingAmount = new BigDecimal(totalAmount.toString());
        int remainingContact = 0;

        for (GroupChatContact contact : membersContactsList) {
            if (contact.isEnableForExchange() && contact.isSelected()) {
                if (contact.isEdited()) {
                    remainingAmount = remainingAmount.subtract(contact.getAmount());
                } else {
                    remainingContact++;
                }
            } else {
                contact.setAmount(zero);
                contact.setIsEdited(false);
            }
        }

        //SE CI SONO CONTATTI NON EDITATI E RIMANE AMMONTARE DA DIVIDERE
        if (remainingContact != 0 && remainingAmount.floatValue() > 0) {

            // Shares are handed out over a sorted copy, so that the cents left over from rounding
            // go first to the contacts with the smallest current amount; the device owner comes
            // after others of equal amount.
            List<GroupChatContact> tempContactList = new ArrayList<>();
            tempContactList.addAll(membersContactsList);
            Collections.sort(tempContactList, new Comparator() {
                @Override
                public int compare(Object t0, Object t1) {
                    return compareContacts((GroupChatContact) t0, (GroupChatContact) t1);
                }

                public int compareContacts(GroupChatContact gc0, GroupChatContact gc1) {
                    // Difference in cents computed from float amounts and truncated to int, so
                    // amounts less than a cent apart sort as equal.
                    int sortValue = (int) (gc0.getAmount().floatValue() * 100 - gc1.getAmount().floatValue() * 100);
                    if (sortValue == 0) {
                        if (gc0.getPhoneNumber().equals(myPhoneNumber)) {
                            return 1;
                        } else if (gc1.getPhoneNumber().equals(myPhoneNumber)) {
                            return -1;
                        }
                    }

                    return sortValue;
                }
            });

            //imposto il valore condiviso fra tutti e si salva il valore teorico da dare a ciascuno
            BigDecimal scale = (remainingAmount.divide((new BigDecimal(remainingContact)), 2, BigDecimal.ROUND_DOWN));
            //calcolo il totale effettivo assegnato
            BigDecimal assignedTotalAmount = scale.multiply(new BigDecimal(remainingContact));

            // Each share is the remainder divided by the count and rounded down to cents. The
            // cents still missing are handed out one per contact in sorted order. Example: 10.00
            // over 3 gives 3.33 each and 9.99 assigned, so the first unedited contact gets 3.34
            // and the other two get 3.33.
            for (int i = 0; i < tempContactList.size(); i++) {
                if (tempContactList.get(i).isSelected()) {
                    if (tempContactList.get(i).isEdited()) {
                        tempContactList.get(i).setAmount(tempContactList.get(i).getAmount());
                    } else {
                        //se la differenza fra totale e assegnato effettivo è minore di un millesimo non uso altre cifre decimali
                        BigDecimal difference = remainingAmount.subtract(assignedTotalAmount);

                        // The gap is recomputed after every extra cent, so no more than the
                        // rounding remainder is added; a gap under 0.001 counts as none.
                        if (difference.floatValue() < 0.001) {
                            tempContactList.get(i).setAmount(scale);
                        } else {
                            tempContactList.get(i).setAmount(scale.add(oneCent));
                            assignedTotalAmount = assignedTotalAmount.add(oneCent);
                        }
                    }
                } else {
                    tempContactList.get(i).setAmount(zero);
                }
            }
        } else {
            // With no unedited selected contact or nothing positive left over, unedited selections
            // are zeroed and cleared, so only fixed amounts stay selected.
            for (GroupChatContact contact : membersContactsList) {
                if (contact.isEnableForExchange() && contact.isSelected()) {
                    if (!contact.isEdited()) {
                        contact.setAmount(zero);
                        contact.setSelected(false);
                    }
                }
            }
        }

        // Any filter is dropped here so the rows match the amounts just recomputed, and so the
        // notifyDataSetChanged below reaches the callback.
        isFiltering = false;
        membersContactsFilteredList = membersContactsList;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        //faccio scrivere al callback il testo della chat solo se non sto facendo un filtro
        if (!isFiltering) {
            // The callback gets the full list, never the filtered one.
            callback.addOrRemoveContactFromGroupText(membersContactsList);
        }
    }

    /**
     * Clearing every edited flag means that, when selecting, the refresh that follows splits the
     * whole total evenly among the enabled contacts.
     */
    public void setAllContactsSelected(boolean allSelected) {

        for (GroupChatContact contact : membersContactsList) {
            if (contact.isEnableForExchange()) {
                contact.setSelected(allSelected);
                contact.setIsEdited(false);
            } else if (!contact.isEnableForExchange()) {
                contact.setSelected(false);
                contact.setIsEdited(false);
            }
        }

        refreshAmounts();
    }

    public EditText getEditTextOnFocus() {
        return editTextOnFocus;
    }

    public void setEditTextOnFocus(EditText editTextOnFocus) {
        this.editTextOnFocus = editTextOnFocus;
    }
}
