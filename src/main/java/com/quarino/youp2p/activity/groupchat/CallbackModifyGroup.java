/*
 * Callback that reports whether modifying a group succeeded.
 */
package com.quarino.youp2p.activity.groupchat;

public interface CallbackModifyGroup {
    void onModifyGroupCompleted(boolean result);
}
