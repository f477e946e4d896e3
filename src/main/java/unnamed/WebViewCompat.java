/*
 * Selects version-specific behaviour for ad web views and other views: create maps a level to the
 * newest matching subclass, and each subclass overrides only what changed at that level while
 * inheriting the rest. At the oldest levels, most feature methods do nothing and return false,
 * whereas the overriding versions act and return true. At those levels query keys are parsed by
 * hand and no chrome client is created.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

@Marker
public class WebViewCompat {
    /**
     * Thresholds are checked from the highest down, so each level takes the first match: 15 gives
     * the Ice Cream Sandwich variant, 12 and 13 the Honeycomb one, 10 the Gingerbread one, and
     * anything below 9 the base class.
     */
    public static WebViewCompat create(int selectedLevel) {
        if (selectedLevel >= 19) {
            return new KitKatWebViewCompat();
        }
        if (selectedLevel >= 18) {
            return new JellyBeanMr2WebViewCompat();
        }
        if (selectedLevel >= 17) {
            return new JellyBeanMr1WebViewCompat();
        }
        if (selectedLevel >= 16) {
            return new JellyBeanWebViewCompat();
        }
        if (selectedLevel >= 14) {
            return new IceCreamSandwichWebViewCompat();
        }
        if (selectedLevel >= 11) {
            return new HoneycombWebViewCompat();
        }
        if (selectedLevel >= 9) {
            return new GingerbreadWebViewCompat();
        }
        return new WebViewCompat();
    }

    /**
     * Private, so outside code obtains the base variant only through create; the nested subclasses
     * can still call it.
     */
    private WebViewCompat() {
    }

    public int getMinimumVersion() {
        return 1;
    }

    public int getMaxVersion() {
        return 5;
    }

    public int getUserAgent() {
        return 0;
    }

    public boolean configureSettings(Context context, WebSettings settings) {
        return false;
    }

    public boolean configureDownloadRequest(DownloadManager.Request request) {
        return false;
    }

    public boolean enableHardwareAcceleration(Window window) {
        return false;
    }

    public boolean disableLayer(View view) {
        return false;
    }

    public boolean enableLayer(View view) {
        return false;
    }

    public boolean pauseWebView(WebView webView) {
        return false;
    }

    public boolean resumeWebView(WebView webView) {
        return false;
    }

    /**
     * The base and Gingerbread variants return AdWebViewClientBase; from level 11, AdWebViewClient
     * is used instead.
     */
    public AdWebViewClientBase createWebViewClient(AdWebView adWebView, boolean asyncResponse) {
        return new AdWebViewClientBase(adWebView, asyncResponse);
    }

    /**
     * Hand-written parser for levels below 11. It splits the raw query on '&', takes the text
     * before the first '=' in each part, or the whole part when there is none, and decodes it.
     * Keys keep first-seen order without duplicates, so "a=1&b&a=2" gives a, b.
     */
    public Set<String> getQueryParameterKeys(Uri url) {
        if (url.isOpaque()) {
            return Collections.emptySet();
        }
        String encodedQuery = url.getEncodedQuery();
        if (encodedQuery == null) {
            return Collections.emptySet();
        }
        Set<String> keys = new LinkedHashSet<String>();
        int start = 0;
        while (true) {
            int next = encodedQuery.indexOf('&', start);
            int end = next == -1 ? encodedQuery.length() : next;
            int separator = encodedQuery.indexOf('=', start);
            // An '=' found past this part's end belongs to a later part, so the whole part becomes
            // the key: in "b&c=3" the first part yields b.
            if (separator > end || separator == -1) {
                separator = end;
            }
            keys.add(Uri.decode(encodedQuery.substring(start, separator)));
            start = end + 1;
            // A trailing '&' ends the loop here, so "a=1&" gives only a.
            if (start >= encodedQuery.length()) {
                return Collections.unmodifiableSet(keys);
            }
        }
    }

    /**
     * Below level 18, a view counts as attached when it has a window token or its window
     * visibility is anything but GONE.
     */
    public boolean isViewAttached(View view) {
        return view.getWindowToken() != null || view.getWindowVisibility() != View.GONE;
    }

    public void removeLayoutListener(ViewTreeObserver viewTreeObserver,
                                     OnGlobalLayoutListener onGlobalLayoutListener) {
        viewTreeObserver.removeGlobalOnLayoutListener(onGlobalLayoutListener);
    }

    public void removeActivityLayoutListener(Activity activity,
                                             OnGlobalLayoutListener onGlobalLayoutListener) {
        // Does nothing when the activity has no window, decor view or tree observer.
        Window window = activity.getWindow();
        if (window == null || window.getDecorView() == null
                || window.getDecorView().getViewTreeObserver() == null) {
            return;
        }
        removeLayoutListener(window.getDecorView().getViewTreeObserver(), onGlobalLayoutListener);
    }

    public String getDefaultUserAgent(Context context) {
        return "";
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; the KitKat variant
        // uses -1, MATCH_PARENT.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Null below level 11, so callers must cope with having no chrome client.
     */
    public WebChromeClient createChromeClient(AdWebView adWebView) {
        return null;
    }

    public void setViewBackground(View view, Drawable background) {
        // Uses setBackgroundDrawable below level 16; the Jelly Bean variant switches to
        // setBackground.
        view.setBackgroundDrawable(background);
    }

    static class GingerbreadWebViewCompat extends WebViewCompat {
        GingerbreadWebViewCompat() {
        }

        @Override
        public int getMinimumVersion() {
            return 7;
        }

        @Override
        public int getUserAgent() {
            return 6;
        }

        @Override
        public boolean configureDownloadRequest(DownloadManager.Request request) {
            // At levels 9 and 10, downloads only ask for a running notification; the Honeycomb
            // variant uses media scanning and a completion notification instead.
            request.setShowRunningNotification(true);
            return true;
        }
    }

    static class HoneycombWebViewCompat extends GingerbreadWebViewCompat {
        HoneycombWebViewCompat() {
        }

        @Override
        public AdWebViewClientBase createWebViewClient(AdWebView adWebView, boolean asyncInit) {
            return new AdWebViewClient(adWebView, asyncInit);
        }

        @Override
        public boolean configureSettings(Context context, WebSettings settings) {
            // The app cache is enabled only when a cache directory exists; the database, DOM
            // storage and zoom settings are applied either way.
            if (context.getCacheDir() != null) {
                settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
                settings.setAppCacheMaxSize(0);
                settings.setAppCacheEnabled(true);
            }
            settings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDisplayZoomControls(false);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            return true;
        }

        @Override
        public boolean enableHardwareAcceleration(Window window) {
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            return true;
        }

        @Override
        public boolean resumeWebView(WebView webView) {
            webView.onResume();
            return true;
        }

        @Override
        public boolean configureDownloadRequest(DownloadManager.Request request) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            return true;
        }

        @Override
        public boolean enableLayer(View view) {
            // 1 is View.LAYER_TYPE_SOFTWARE; disableLayer sets 0, LAYER_TYPE_NONE.
            view.setLayerType(1, null);
            return true;
        }

        @Override
        public Set<String> getQueryParameterKeys(Uri url) {
            // From level 11, the platform's own parser replaces the hand-written one.
            return url.getQueryParameterNames();
        }

        @Override
        public WebChromeClient createChromeClient(AdWebView adWebView) {
            return new AdChromeClientBasic(adWebView);
        }

        @Override
        public boolean disableLayer(View view) {
            view.setLayerType(0, null);
            return true;
        }

        @Override
        public boolean pauseWebView(WebView webView) {
            webView.onPause();
            return true;
        }
    }

    static class IceCreamSandwichWebViewCompat extends HoneycombWebViewCompat {
        @Override
        public WebChromeClient createChromeClient(AdWebView adWebView) {
            // From level 14, the fuller AdChromeClient replaces AdChromeClientBasic.
            return new AdChromeClient(adWebView);
        }
    }

    static class JellyBeanWebViewCompat extends IceCreamSandwichWebViewCompat {
        @Override
        public void removeLayoutListener(ViewTreeObserver viewTreeObserver,
                                         OnGlobalLayoutListener onGlobalLayoutListener) {
            // From level 16, removeOnGlobalLayoutListener takes the place of the older
            // removeGlobalOnLayoutListener.
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        @Override
        public void removeActivityLayoutListener(Activity activity,
                                                 OnGlobalLayoutListener onGlobalLayoutListener) {
            Window window = activity.getWindow();
            if (window == null || window.getDecorView() == null
                    || window.getDecorView().getViewTreeObserver() == null) {
                return;
            }
            removeLayoutListener(window.getDecorView().getViewTreeObserver(), onGlobalLayoutListener);
        }

        @Override
        public void setViewBackground(View view, Drawable background) {
            view.setBackground(background);
        }
    }

    static class JellyBeanMr1WebViewCompat extends JellyBeanWebViewCompat {
        @Override
        public boolean configureSettings(Context context, WebSettings settings) {
            // Keeps every Honeycomb setting, then lets media play without a user gesture.
            super.configureSettings(context, settings);
            settings.setMediaPlaybackRequiresUserGesture(false);
            return true;
        }

        @Override
        public String getDefaultUserAgent(Context context) {
            // Below level 17 this method returns an empty string; from here on it returns the
            // platform's default user agent.
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    static class JellyBeanMr2WebViewCompat extends JellyBeanMr1WebViewCompat {
        @Override
        public boolean isViewAttached(View view) {
            // At level 18, a non-null window id is accepted as a third sign of attachment.
            return super.isViewAttached(view) || view.getWindowId() != null;
        }

        @Override
        public int getMaxVersion() {
            return 14;
        }
    }

    static class KitKatWebViewCompat extends JellyBeanMr2WebViewCompat {
        @Override
        public boolean isViewAttached(View view) {
            // From level 19, the platform's isAttachedToWindow alone decides, replacing the token,
            // visibility and window id checks.
            return view.isAttachedToWindow();
        }

        @Override
        public ViewGroup.LayoutParams createLayoutParams() {
            return new ViewGroup.LayoutParams(-1, -1);
        }
    }
}
