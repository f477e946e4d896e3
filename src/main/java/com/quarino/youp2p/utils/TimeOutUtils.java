/*
 * Keeps one lazily created instance holding a timestamp set at creation and again by reset;
 * getTimeElapsedFromLast returns the milliseconds elapsed since then.
 */
package com.quarino.youp2p.utils;

import java.util.Date;

public class TimeOutUtils {

    private static TimeOutUtils instance_;
    private Date timestamp_ = new Date();

    public static TimeOutUtils getInstance() {
        if(instance_ == null) {
            instance_ = new TimeOutUtils();
        }
        return instance_;
    }

    private long checkTimeout() {
        return new Date().getTime() - timestamp_.getTime();
    }
    
    public void reset() {
        this.timestamp_ = new Date();
    }

    public static long getTimeElapsedFromLast() {
        return getInstance().checkTimeout();
    }

}
