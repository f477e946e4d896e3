// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.messages.internal;

import android.os.IBinder;
import com.google.android.gms.nearby.messages.Strategy;

public class PublishRequest {
    public final int versionCode;
    public final MessageWrapper messageWrapper;
    public final Strategy strategy;
    private final IBinder binder;
    public final String packageName;
    public final String clientPackageName;
    public PublishRequest(int versionCode, MessageWrapper messageWrapper, Strategy strategy, IBinder binder, String packageName, String clientPackageName) {
        this.versionCode = versionCode;
        this.messageWrapper = messageWrapper;
        this.strategy = strategy;
        this.binder = binder;
        this.packageName = packageName;
        this.clientPackageName = clientPackageName;
    }
    public IBinder getBinder() { return binder; }
}
