/*
 * An EditText that wraps its input connection so that every delete-key press the keyboard sends
 * through it first runs the IContactSearchAction set with setEditAction. Then it passes the key on
 * unchanged. If no action is set, it behaves like a plain EditText.
 */
package com.quarino.youp2p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class ContactSearchEditText extends EditText {
    InputConnection ic;
    private IContactSearchAction editAction;

    public IContactSearchAction getEditAction() {
        return editAction;
    }

    public void setEditAction(IContactSearchAction editAction) {
        this.editAction = editAction;
    }


    public ContactSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContactSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactSearchEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every new input connection the keyboard requests is wrapped, so the delete hook survives
        // the connection being recreated.
        return new KeySensingInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class KeySensingInputConnection extends InputConnectionWrapper {

        public KeySensingInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }


        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down of DEL triggers the action, so one press fires it once rather than
            // again on release. The event is still forwarded below, so the character is deleted as
            // usual.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (editAction != null) {
                    editAction.executeAction();
                }
            }
            return super.sendKeyEvent(event);
        }

    }
}
