/*
 * One instance serves a screen. The constructor loads the pad layout into the KeyboardView. Each
 * registered EditText, when focused or clicked, becomes the field that onKey writes into and
 * brings up the pad, while the system keyboard stays closed; losing focus hides the pad. onKey
 * edits the target's text at its selection: digits replace selected text, and delete removes the
 * selection or the character before the cursor. Every other key action is ignored.
 */
package com.quarino.youp2p.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quarino.youp2p.R;

/**
 * The app's own number pad in place of the system keyboard. It drives the KeyboardView
 * (R.id.keyboardview) inside R.id.keyboard_layout of the screen's view; the pad has a comma key
 * for amounts, none for phone numbers and codes.
 */
public class NumericKeyboard implements KeyboardView.OnKeyboardActionListener {

    private static final int KEY_COMMA = 44;

    private final Activity activity;
    private final View keyboardLayout;
    private final KeyboardView keyboardView;
    /**
     * The field onKey writes into: the first field registered, a field given showNow, or the last
     * one focused or clicked. It is null before any registration, and keys then do nothing.
     */
    private EditText currentEditText;

    public NumericKeyboard(Activity activity, View rootView, boolean withComma) {
        this(activity, rootView, withComma, false);
    }

    /** showNow opens the pad at once. */
    public NumericKeyboard(Activity activity, View rootView, boolean withComma, boolean showNow) {
        this.activity = activity;
        this.keyboardLayout = rootView.findViewById(R.id.keyboard_layout);
        this.keyboardView = (KeyboardView) rootView.findViewById(R.id.keyboardview);
        keyboardView.setKeyboard(new Keyboard(activity, withComma ? R.layout.keyboard_with_comma : R.layout.keyboard_without_comma));
        // No enlarged key preview pops up while a key is pressed.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        if (showNow) {
            showNumericKeyboard(rootView);
        }
    }

    public void registerEditText(EditText editText) {
        registerEditText(editText, false);
    }

    /**
     * The pad types into editText while it has the focus; the system keyboard stays closed.
     * showNow gives it the focus and opens the pad at once.
     */
    public void registerEditText(final EditText editText, boolean showNow) {
        // Focus no longer opens the system keyboard on this field.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentEditText = editText;
                    showNumericKeyboard(v);
                } else {
                    hideNumericKeyboard();
                }
            }
        });
        // A click on a field that already has the focus raises no focus change, so this handler is
        // what reopens the pad after it was hidden.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentEditText = editText;
                showNumericKeyboard(v);
            }
        });
        // The first field registered becomes the target at once, so keys work before any field is
        // focused; later fields take over here only with showNow.
        if (currentEditText == null || showNow) {
            currentEditText = editText;
        }
        if (showNow) {
            editText.requestFocus();
            showNumericKeyboard(editText);
        }
    }

    public void showNumericKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any system keyboard that is already open is closed first, so the two never show
            // together.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        keyboardLayout.setVisibility(View.VISIBLE);
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
    }

    public void hideNumericKeyboard() {
        keyboardLayout.setVisibility(View.GONE);
        // The KeyboardView itself stays visible; hiding its parent layout is enough, and
        // showNumericKeyboard sets both again.
        keyboardView.setEnabled(false);
    }

    public boolean isNumericKeyboardVisible() {
        // Only the parent layout is checked, since that is what hideNumericKeyboard changes.
        return keyboardLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (currentEditText == null) {
            return;
        }
        Editable text = currentEditText.getText();
        // Selection ends are -1 when the field has no cursor, and clamping makes keys act at the
        // start of the text. Below, min and max also cover a selection made backwards, where start
        // is past end.
        int start = Math.max(currentEditText.getSelectionStart(), 0);
        int end = Math.max(currentEditText.getSelectionEnd(), 0);
        // With "12345" and 1..3 selected, delete leaves "145"; with the cursor at 3 and no
        // selection it gives "1245"; at position 0 nothing happens.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == KEY_COMMA) {
            // A comma replaces the selection the same way a digit does; whether a second comma is
            // kept is left to the field's own filters.
            text.replace(Math.min(start, end), Math.max(start, end), ",");
        } else if (primaryCode >= 0 && primaryCode <= 9) {
            // Digit keys send their value 0 to 9 as the code, not a character code. With "12345"
            // and 1..3 selected, key 7 gives "1745".
            text.replace(Math.min(start, end), Math.max(start, end), String.valueOf(primaryCode));
        }
    }

    /**
     * The remaining callbacks are required by the listener interface and left empty; only onKey
     * acts.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
