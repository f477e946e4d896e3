/*
 * Callback that reports whether adding a contact to a group succeeded.
 */
package com.quarino.youp2p.activity.groupchat;

public interface CallbackAddNumberGroup {
    void onAddContactInGroupCompleted(boolean result);
}
