// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;

import unnamed.ue21;

/**
 * Status only; the real result also lists sessions.
 */
public class SessionReadResult implements ue21 {
    private final Status status;

    private SessionReadResult(Status status) {
        this.status = status;
    }

    @Override
    public Status ॱ() {
        return status;
    }

    public static SessionReadResult ˋ(Status status) {
        return new SessionReadResult(status);
    }
}
