/*
 * Two distinct int constants, 0 and 1, used as invocation type codes.
 */
package com.quarino.youp2p.utils;

public class YouWebInvocationType {

	public static final int ACCESS            = 0;
    public static final int GET_POSITIONS_PLUS = 1;
}
