/*
 * Single-method callback through which the chosen contact's vCard text reaches the conversation.
 */
package com.quarino.youp2p.activity.conversation;

/**
 * Told the vCard of the contact the user chose to share in the conversation.
 */
public interface ShareContactCallback {

    void onShareContactOperation(String vCard);
}
