/*
 * Holds the state of one ad response: values taken from the request and response parcels, the web
 * view showing the ad, and slot, config and app details supplied by the caller. The second
 * constructor flattens an AdRequestInput into the first constructor, which wraps the three URL
 * lists read-only and stores every other argument as given. isWebViewReady asks the web view's
 * state whether it is ready, treating a missing view or state as not ready.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.ads.internal.request.AdResponseParcel;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * A bundle containing the response state, combined from the response for the
 * request and meta information associated with the AdRequest.
 */
@Marker
public class AdRequestBundle {
    public final AdRequestParcel adRequest;

    public final AdWebView adWebView;

    /**
     * Read-only view of the caller's list, or null when none was passed; manualImpressionUrls and
     * fetchedUrls follow the same rule.
     */
    public final List<String> impressionUrls;

    public final int adIndex;

    public final List<String> manualImpressionUrls;

    public final List<String> fetchedUrls;

    public final int errorCode;

    public final long timeout;

    public final String baseUrl;

    public final boolean autoRefresh;

    /**
     * The slot info.
     */
    public final SlotInfo slotInfo;

    /**
     * The response configuration.
     */
    public final ResponseConfig responseConfig;

    /**
     * Supplied by the caller rather than read from the parcels.
     */
    public final String requestId;

    /**
     * The response metadata.
     */
    public final ResponseMetadata responseMetadata;

    /**
     * The loader config.
     */
    public final LoaderConfig loaderConfig;

    public final long loadTime;

    public final AdSizeParcel adSize;

    public final long creationTime;

    public final long delay;

    public final long responseTime;

    public final String contentUrl;

    /**
     * Taken from AdRequestInput.extras, not from the response parcel.
     */
    public final JSONObject extras;

    public final AdsHost.AppInfo appInfo;

    public final String bodyHtml;

    /**
     * No argument is checked, so any reference field, including the lists, may end up null.
     */
    public AdRequestBundle(AdRequestParcel adRequest,
                           AdWebView adWebView, List<String> impressionUrls, int adIndex,
                           List<String> manualImpressionUrls,
                           List<String> fetchedUrls, int errorCode, long timeout, String baseUrl,
                           boolean autoRefresh, SlotInfo slotInfo, ResponseConfig responseConfig,
                           String requestId, ResponseMetadata responseMetadata,
                           LoaderConfig loaderConfig, long loadTime, AdSizeParcel adSize,
                           long creationTime, long delay, long responseTime, String contentUrl,
                           JSONObject extras, AdsHost.AppInfo appInfo, String bodyHtml) {
        this.adRequest = adRequest;
        this.adWebView = adWebView;
        if (impressionUrls != null) {
            // Collections.unmodifiableList wraps rather than copies, so later changes by whoever
            // holds the original list still show through this field.
            impressionUrls = Collections.unmodifiableList(impressionUrls);
        }
        this.impressionUrls = impressionUrls;
        this.adIndex = adIndex;
        if (manualImpressionUrls != null) {
            manualImpressionUrls = Collections.unmodifiableList(manualImpressionUrls);
        }
        this.manualImpressionUrls = manualImpressionUrls;
        if (fetchedUrls != null) {
            fetchedUrls = Collections.unmodifiableList(fetchedUrls);
        }
        this.fetchedUrls = fetchedUrls;
        this.errorCode = errorCode;
        this.timeout = timeout;
        this.baseUrl = baseUrl;
        this.autoRefresh = autoRefresh;
        this.slotInfo = slotInfo;
        this.responseConfig = responseConfig;
        this.requestId = requestId;
        this.responseMetadata = responseMetadata;
        this.loaderConfig = loaderConfig;
        this.loadTime = loadTime;
        this.adSize = adSize;
        this.creationTime = creationTime;
        this.delay = delay;
        this.responseTime = responseTime;
        this.contentUrl = contentUrl;
        this.extras = extras;
        this.appInfo = appInfo;
        this.bodyHtml = bodyHtml;
    }

    public AdRequestBundle(AdRequestInput input, AdWebView adWebView, SlotInfo slotInfo,
                           ResponseConfig responseConfig, String requestId,
                           LoaderConfig loaderConfig,
                           AdsHost.AppInfo appInfo) {
        // Maps the parcels onto the bundle: adRequest comes from requestInfo.zzHt, baseUrl from
        // requestInfo.zzHv and bodyHtml from requestInfo.zzHw, while the three URL lists,
        // errorCode, timeout, autoRefresh, loadTime, creationTime and contentUrl come from fields
        // of responseInfo. input, input.requestInfo and input.responseInfo must all be non-null or
        // this throws NullPointerException.
        this(input.requestInfo.zzHt, adWebView, input.responseInfo.zzBQ,
                input.adIndex, input.responseInfo.zzHV,
                input.responseInfo.zzBR, input.responseInfo.errorCode,
                input.responseInfo.zzHS, input.requestInfo.zzHv,
                input.responseInfo.zzHT, slotInfo, responseConfig, requestId,
                input.responseMetadata, loaderConfig, input.responseInfo.zzHU, input.adSize,
                input.responseInfo.zzBU, input.delay, input.responseTime,
                input.responseInfo.zzEF, input.extras, appInfo, input.requestInfo.zzHw);
    }

    /**
     * Returns false when there is no web view or it has no state yet; otherwise it returns the
     * state's own isReady answer.
     */
    public boolean isWebViewReady() {
        boolean isReady = false;
        if (adWebView != null && adWebView.getWebViewState() != null) {
            isReady = adWebView.getWebViewState().isReady();
        }
        return isReady;
    }

    /**
     * Container for the arguments of an {@link AdRequestBundle}.
     */
    @Marker
    public static final class AdRequestInput {
        /**
         * The ad request info.
         */
        public final AdRequestInfoParcel requestInfo;

        /**
         * The ad response info.
         */
        public final AdResponseParcel responseInfo;

        /**
         * The response metadata.
         */
        public final ResponseMetadata responseMetadata;

        /**
         * The Ad size.
         */
        public final AdSizeParcel adSize;

        /**
         * Passed unchanged to the bundle's adIndex.
         */
        public final int adIndex;

        public final long delay;

        public final long responseTime;

        public final JSONObject extras;

        /**
         * Stores the arguments unchecked; the bundle's second constructor dereferences requestInfo
         * and responseInfo, so those two must be non-null by the time it runs.
         */
        public AdRequestInput(AdRequestInfoParcel requestInfo, AdResponseParcel responseInfo,
                       ResponseMetadata responseMetadata,
                       AdSizeParcel adSize, int adIndex, long delay, long responseTime,
                       JSONObject extras) {
            this.requestInfo = requestInfo;
            this.responseInfo = responseInfo;
            this.responseMetadata = responseMetadata;
            this.adSize = adSize;
            this.adIndex = adIndex;
            this.delay = delay;
            this.responseTime = responseTime;
            this.extras = extras;
        }
    }
}
