/*
 * Keeps one app's ad session: HTTPS and web view cache settings, per-slot statistics, pending ads
 * waiting to be reported, a request id counter, and CSI and exception reporting. Most accessors
 * and mutators synchronize on a single private lock, so state changed on one thread is seen by
 * others. initialize must run before the methods that read appContext or versionInfo, such as
 * trackThread, reportException, getStringResource and getActivityHelper. Settings arrive through
 * onSettingsUpdated as an AdSettings listener, and buildBundle drains the pending ads into a
 * request bundle.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.Future;

/**
 * Manages ad session state such as settings, slot statistics, pending ads and
 * CSI reporting.
 */
@Marker
public class AdSessionManager implements AdSettings.Listener {
    private final AppInfoCollector appInfoCollector;
    /**
     * Filled by addPendingAd and addPendingAds and emptied by buildBundle; guarded by lock.
     */
    private final HashSet<PendingAd> pendingAds;
    /**
     * Latest SlotStats per slot id; putSlot replaces any earlier entry for the same id.
     */
    private final HashMap<String, SlotStats> slotStats;
    private final String appId;
    private final Object lock = new Object();

    /**
     * Next id handed out by nextRequestId; it starts at 1 and, being a BigInteger, cannot
     * overflow.
     */
    private BigInteger requestCounter = BigInteger.ONE;
    private Context appContext;
    /**
     * Changed only through markInitialized and independent of started, which initialize uses.
     */
    private boolean initialized = false;
    private CsiHelper csiHelper;
    /**
     * True until onSettingsUpdated or setUseHttps changes it.
     */
    private boolean useHttps = true;
    private String sessionId;
    private int webViewCacheVersion = 0;
    private VersionInfoParcel versionInfo;
    /**
     * Set at the end of initialize so that later calls return early.
     */
    private boolean started = false;
    private CsiReporter csiReporter = null;
    private boolean collectingEnabled = true;
    private ActivityMonitor activityMonitor = null;
    private AdActivityHelper activityHelper = null;
    private ActivityRegistry activityRegistry = null;
    private final LinkedList<Thread> threads = new LinkedList<Thread>();
    private final ExceptionReporter exceptionReporter = null;
    private Boolean adsEnabled = null;

    public AdSessionManager(final AdInitParams initParams) {
        appId = initParams.getAppId();
        appInfoCollector = new AppInfoCollector(appId);
        pendingAds = new HashSet<PendingAd>();
        slotStats = new HashMap<String, SlotStats>();
    }

    /**
     * Marks this session manager as initialized, will return the previous
     * initialization state.
     *
     * @return The previous initialization state.
     */
    public boolean markInitialized() {
        // Test-and-set under the lock: the first call returns false and every later call true, so
        // exactly one caller sees false.
        synchronized (lock) {
            boolean alreadyInitialized = initialized;
            initialized = true;
            return alreadyInitialized;
        }
    }

    public String getSessionId() {
        synchronized (lock) {
            return sessionId;
        }
    }

    /**
     * Determine whether the ad system should use HTTPS or not.
     *
     * @return Whether HTTPS should be used.
     */
    public boolean isUseHttps() {
        synchronized (lock) {
            return useHttps;
        }
    }

    public String getAppId() {
        return appId;
    }

    public Boolean getCurrentFlag() {
        synchronized (lock) {
            return adsEnabled;
        }
    }

    /**
     * Under the lock, builds a bundle with key app from appInfoCollector, key slots holding one
     * sub-bundle per slot id, and key ads holding one parcelable per pending ad, then passes the
     * pending set to the listener and empties it.
     */
    public Bundle buildBundle(Context context, AdSetListener adSetListener, String npaOverride) {
        synchronized (lock) {
            Bundle bundle = new Bundle();
            Bundle appInfoBundle = appInfoCollector.collect(context, npaOverride);
            bundle.putBundle("app", appInfoBundle);

            Bundle slotInfoBundle = new Bundle();
            for (String slotId : slotStats.keySet()) {
                SlotStats slotStat = slotStats.get(slotId);
                slotInfoBundle.putBundle(slotId, slotStat.toBundle());
            }
            bundle.putBundle("slots", slotInfoBundle);

            ArrayList adsParcelables = new ArrayList();
            for (PendingAd pendingAd : pendingAds) {
                adsParcelables.add(pendingAd.toParcelable());
            }
            bundle.putParcelableArrayList("ads", adsParcelables);

            // The listener receives the live set, which is cleared as soon as onAdsReady returns,
            // so a listener that keeps the ads must copy them; the call also runs while the lock
            // is held.
            adSetListener.onAdsReady(pendingAds);
            pendingAds.clear();
            return bundle;
        }
    }

    public AppInfoCollector getAppInfoCollector() {
        synchronized (lock) {
            return appInfoCollector;
        }
    }

    @Override
    public void onSettingsUpdated(Bundle settingsBundle) {
        synchronized (lock) {
            // Absent keys keep the current value: a bundle holding only use_https set to false
            // turns HTTPS off and leaves webViewCacheVersion unchanged.
            useHttps = (settingsBundle.containsKey("use_https")) ? settingsBundle.getBoolean("use_https") : useHttps;
            webViewCacheVersion = (settingsBundle.containsKey("webview_cache_version")) ? settingsBundle.getInt("webview_cache_version") : webViewCacheVersion;
        }
    }

    public void addPendingAds(HashSet<PendingAd> ads) {
        synchronized (lock) {
            pendingAds.addAll(ads);
        }
    }

    public void setCollectingEnabled(boolean collectingEnabled) {
        synchronized (lock) {
            this.collectingEnabled = collectingEnabled;
        }
    }

    /**
     * Reads appContext and versionInfo, so it only works after initialize has set them; it is
     * called from initialize while the lock is held. If the factory throws
     * IllegalArgumentException, the error is logged and csiReporter keeps its previous value.
     */
    void initCsiReporter() {
        CsiRequest csiRequest = new CsiRequest();
        csiRequest.setParams(appContext, versionInfo.afmaVersion);
        try {
            csiReporter = AdsGlobals.getCsiFactory().createCsiReporter(csiRequest);
        } catch (IllegalArgumentException e) {
            AdLog.error("Cannot initialize CSI reporter.", e);
        }
    }

    public CsiReporter getCsiReporter() {
        synchronized (lock) {
            return csiReporter;
        }
    }

    public void putSlot(String slotId, SlotStats slotStats) {
        synchronized (lock) {
            this.slotStats.put(slotId, slotStats);
        }
    }

    public void addPendingAd(PendingAd pendingAd) {
        synchronized (lock) {
            pendingAds.add(pendingAd);
        }
    }

    /**
     * Returns null when the value is unchanged; otherwise it stores the new value and returns the
     * Future from AdSettings.setHttps, all under the lock.
     */
    public Future setUseHttps(Context context, boolean useHttps) {
        synchronized (lock) {
            if (useHttps == this.useHttps) {
                return null;
            }
            this.useHttps = useHttps;
            return AdSettings.setHttps(context, this.useHttps);
        }
    }

    /**
     * Passes appContext and versionInfo, which stay null until initialize assigns them.
     */
    public void trackThread(Thread thread) {
        ExceptionReporter.attachThread(appContext, thread, versionInfo);
    }

    public boolean isCollectingEnabled() {
        synchronized (lock) {
            return collectingEnabled;
        }
    }

    /**
     * Returns null when the ads flag is off, the SDK is below Ice Cream Sandwich, or
     * isCollectingEnabled is true. Otherwise it creates the monitor, registry and helper once,
     * reuses them afterwards, and calls start on the helper each time it is returned.
     */
    public AdActivityHelper getActivityHelper(Context context) {
        if (!AdFlags.adsEnabledFlag.get()) {
            return null;
        }
        if (!SdkVersions.isAtLeastIceCreamSandwich()) {
            return null;
        }
        if (isCollectingEnabled()) {
            return null;
        }
        synchronized (lock) {
            if (activityMonitor == null) {
                // The monitor can only be created from an Activity, so until one is passed, every
                // call that gets this far returns null.
                if (!(context instanceof Activity)) {
                    return null;
                }
                activityMonitor = new ActivityMonitor((Application) context
                        .getApplicationContext(), (Activity) context);
            }
            if (activityRegistry == null) {
                activityRegistry = new ActivityRegistry();
            }
            if (this.activityHelper == null) {
                // Created once with an ExceptionReporter for appContext and versionInfo; later
                // calls reuse the same helper.
                ExceptionReporter reporter = new ExceptionReporter(appContext,
                        versionInfo, null, null);
                this.activityHelper = new AdActivityHelper(activityMonitor,
                        activityRegistry, reporter);
            }
            this.activityHelper.start();
            return this.activityHelper;
        }
    }

    /**
     * Return the next request id and updates the members value to ensure the
     * nex id.
     *
     * @return The request id.
     */
    public String nextRequestId() {
        // Returns the current counter as decimal text and then adds one, so successive calls yield
        // "1", "2", "3".
        synchronized (lock) {
            String res = this.requestCounter.toString();
            this.requestCounter = this.requestCounter.add(BigInteger.ONE);
            return res;
        }
    }

    /**
     * Returns the string for the given id, or the default if no resources are
     * available.
     *
     * @param id
     *            The string id.
     * @param defaultStr
     *            The default value.
     * @return The string.
     */
    public String getStringResource(int id, String defaultStr) {
        // When versionInfo.zzNb is true the app's own resources are used, otherwise the remote
        // resources from Google Play services. Only a null Resources yields defaultStr; a missing
        // id makes getString throw Resources.NotFoundException. Both versionInfo and appContext
        // come from initialize.
        Resources remoteRes = null;
        if (versionInfo.zzNb) {
            remoteRes = this.appContext.getResources();
        } else {
            remoteRes = GooglePlayServicesUtil.getRemoteResource(this.appContext);
        }
        return (remoteRes == null) ? defaultStr : remoteRes.getString(id);
    }

    public void initialize(Context context, VersionInfoParcel versionInfo) {
        // Runs its setup only once, because started is set only at the end. A call that throws
        // part-way leaves started false, so a later call repeats the setup. appContext and
        // versionInfo are assigned first because trackThread, CsiHelper and initCsiReporter all
        // read them.
        synchronized (lock) {
            if (started) {
                return;
            }
            this.appContext = context.getApplicationContext();
            this.versionInfo = versionInfo;
            // Registers this object for settings changes, then loads the stored settings with this
            // object as the listener.
            AdSettings.registerListener(context, this);
            AdSettings.loadSettings(context, this);
            trackThread(Thread.currentThread());
            sessionId = AdsGlobals.getAdUtils().getSessionIdentifier(context, versionInfo.afmaVersion);

            csiHelper = new CsiHelper(context.getApplicationContext(), this.versionInfo,
                    new CsiConfig(context.getApplicationContext(), this.versionInfo, AdFlags.settingsFlag.get()));
            initCsiReporter();
            started = true;
        }
    }

    public void setAdsEnabled(Boolean enabled) {
        synchronized (lock) {
            adsEnabled = enabled;
        }
    }

    public void reportException(Throwable ex, boolean caughtException) {
        // Builds a new ExceptionReporter on every call from appContext and versionInfo, so it
        // depends on initialize having run.
        new ExceptionReporter(appContext, versionInfo, null, null).report(ex, caughtException);
    }

    /**
     * The version only moves upward. With a stored 3 and a flag of 5, it saves 5 and returns true;
     * with a flag of 2, it changes nothing and returns false.
     */
    public boolean updateWebViewCacheVersion() {
        synchronized (lock) {
            if (webViewCacheVersion < AdFlags.cacheVersionFlag.get()) {
                webViewCacheVersion = AdFlags.cacheVersionFlag.get();
                AdSettings.saveCacheVersion(this.appContext, webViewCacheVersion);
                return true;
            }
            return false;
        }
    }

    /**
     * Read without the lock; null until initialize has run.
     */
    public CsiHelper getCsiHelper() {
        return csiHelper;
    }
}
