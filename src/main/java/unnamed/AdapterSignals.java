/*
 * Computes and caches a hex bitmask of which adapter classes, from a comma-separated list, are
 * present in another package's code, and lazily creates one shared CSI reporter. Both values live
 * in static fields guarded by one static lock. getSignals and getCsiReporter only read them and
 * return null until a value is computed or created.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Locale;

/**
 * Utility class for generating third party adapter signals.
 */
@Marker
public final class AdapterSignals {
    private static final Object lock = new Object();
    private static String adapterSignals = null;
    private static CsiReporter csiReporter = null;

    /**
     * Loads MediationAdapter through a class loader for gmsApk's code, and any failure stores
     * "err", which is non-null and so is never recomputed. Otherwise bit i is set when adapter i
     * is found: for "a,b,c" with a and c present, bits 0 and 2 give 5, formatted as "5", and
     * finding none gives "0".
     */
    private static void computeSignals(Context context, String adapters, String gmsApk) {
        ClassLoader loader = null;
        Class<?> mediationAdapterBase = null;
        try {
            Context gmsContext = context.createPackageContext(gmsApk,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            loader = gmsContext.getClassLoader();
            mediationAdapterBase = Class.forName("com.google.ads.mediation.MediationAdapter",
                    false, loader);
        } catch (Throwable ex) {
            adapterSignals = "err";
            return;
        }
        // A one-byte zero array makes a zero BigInteger to set bits on, so lists of any length fit
        // in the mask.
        BigInteger res = new BigInteger(new byte[1]);
        String[] adaptersList = adapters.split(",");
        for (int i = 0; i < adaptersList.length; ++i) {
            if (AdsGlobals.getAdUtils()
                    .hasAdapter(loader, mediationAdapterBase, adaptersList[i])) {
                res = res.setBit(i);
            }
        }
        adapterSignals = String.format(Locale.US, "%X", res);
    }

    public static String getSignals() {
        synchronized (lock) {
            return adapterSignals;
        }
    }

    public static CsiReporter getCsiReporter() {
        synchronized (lock) {
            return csiReporter;
        }
    }

    public static String getOrComputeSignals(Context context, String adapters,
                                             String gmsApk) {
        synchronized (lock) {
            // Computes only while nothing is cached and adapters is non-empty. Later calls return
            // the cached value even for a different adapter list, and an empty list returns null
            // until something has been computed.
            if (adapterSignals == null && !TextUtils.isEmpty(adapters)) {
                computeSignals(context, adapters, gmsApk);
            }
            return adapterSignals;
        }
    }

    public static void initCsiReporter(Context context, String loggingId) {
        synchronized (lock) {
            // Creates the reporter only once. If the factory throws IllegalArgumentException, the
            // message is logged and the field stays null, so a later call tries again.
            if (csiReporter != null) {
                return;
            }
            CsiRequest csiRequest = new CsiRequest();
            csiRequest.setParams(context, loggingId);
            try {
                csiReporter = AdsGlobals.getCsiFactory()
                        .createCsiReporterSafe(csiRequest);
            } catch (IllegalArgumentException e) {
                AdLog.error("Cannot initialize CSI reporter." + e.getMessage());
            }
        }
    }
}
