/*
 * Sets up process-wide state when the app starts and exposes it through static accessors. onCreate
 * stores the application context, loads configuration, turns on crash reporting if configured,
 * reads an optional enable-all override, remaps the default typefaces, pins the font scale to 1
 * and checks whether the device maker is on the energy-saving whitelist. The other static fields
 * are flags and a set of checked positions that other code reads and writes through the getters
 * and setters; they last only as long as the process.
 */
package com.quarino.youp2p.application;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.WindowManager;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.FontsOverride;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

import unnamed.ConfigLoader;
import unnamed.PropertiesAppConfig;

/**
 * Crash reports carry the app and Android versions, phone model, a user comment, stack trace and
 * logcat; in dialog mode ACRA asks the user before the report is sent by mail.
 */
@ReportsCrashes(customReportContent = {ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME,
        ReportField.ANDROID_VERSION, ReportField.PHONE_MODEL, ReportField.USER_COMMENT,
        ReportField.STACK_TRACE, ReportField.LOGCAT}, mailTo = "crash-reports@mail.example", mode = ReportingInteractionMode.DIALOG,
        resDialogText = R.string.crash_dialog_text,
        resDialogIcon = android.R.drawable.ic_dialog_alert,
        resDialogTitle = R.string.crash_dialog_title,
        resDialogCommentPrompt = R.string.crash_dialog_comment_prompt,
        resDialogOkToast = R.string.crash_dialog_ok_toast,
        resToastText = R.string.crash_toast_text
)
public class YouP2PApplication extends MultiDexApplication {

    // Timeouts in milliseconds: 3, 5 and 10 seconds.
    public static final long TIMEOUT_SHORT_MS = 3000;

    public static final long TIMEOUT_MEDIUM_MS = 5000;

    public static final long TIMEOUT_LONG_MS = 10000;

    // 3 hours
    public static final long SESSION_TIMEOUT_MS = 10800000L;

    // ms
    public static final int DELAY_ONE_SECOND_MS = 1000;
    public static final int RETRY_COUNT = 3;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_FIVE = 5;

    // Assigned in onCreate; null until the application object has been created.
    private static Context appContext;

    private static String currentKey;

    // Positions that were never marked read as false.
    private static SparseBooleanArray checkedPositions = new SparseBooleanArray();

    private static boolean enabledFlag = true;
    private static boolean busyFlag = false;

    private static Integer lastMarkedId = null;
    private static boolean selectionFlag = false;
    private static boolean secondaryFlag = false;
    // True until the first login has opened the main screen (DoLogin clears it).
    private static boolean startFlag = true;
    // Null when the property is absent or empty, meaning no override; otherwise it holds the
    // parsed value.
    private static Boolean enableAllOverride;
    private static boolean energySavingWhitelisted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The configuration loader receives the application context before the properties object
        // is fetched and read.
        ConfigLoader.getInstance(appContext);
        PropertiesAppConfig config = PropertiesAppConfig.getInstance();
        if (config.isAcraEnabled()) {
            ACRA.init(this);
        }
        String enableAll = config.getProperty("overrideflagEnableAll");
        if (enableAll != null && !enableAll.isEmpty()) {
            // parseBoolean yields true only for "true" in any letter case; any other non-empty
            // text, such as "yes", gives false.
            enableAllOverride = Boolean.parseBoolean(enableAll);
        }
        // All four standard typeface families are remapped to the same bundled font.
        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/Lato-Regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/Lato-Regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/Lato-Regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/Lato-Regular.ttf");
        adjustFontScale(appContext, this.getResources().getConfiguration());
        String whitelistEnergySaving = config.getProperty("whitelist_energy_saving");
        // The property is a semicolon-separated list of manufacturer names; for example,
        // "acme;other" whitelists a device whose Build.MANUFACTURER is "ACME", because the match
        // ignores case.
        String[] manufacturerWhitelistedEnergySaving = whitelistEnergySaving.split(";");
        for (String manufacturer : manufacturerWhitelistedEnergySaving) {
            if (Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                energySavingWhitelisted = true;
                break;
            }
        }

    }

    public static Context getAppContext() {
        return appContext;
    }
    public static boolean isEnergySavingWhitelisted() {
        return energySavingWhitelisted;
    }

    public static boolean isChecked(int position) {
        return checkedPositions.get(position);
    }

    // Also records the position as the last marked one; clearChecked leaves that record, and only
    // clearLastMarked resets it.
    public static void markChecked(int position) {
        checkedPositions.put(position, true);
        lastMarkedId = position;
    }

    public static void clearChecked() {
        checkedPositions.clear();
    }

    public static boolean getSelectionFlag() {
        return selectionFlag;
    }

    public static void setSelectionFlag(boolean enabled) {
        selectionFlag = enabled;
    }

    public static boolean getEnabledFlag() {
        return enabledFlag;
    }

    public static void setEnabledFlag(boolean enabled) {
        enabledFlag = enabled;
    }

    public static void clearLastMarked() {
        lastMarkedId = null;
    }

    public static boolean hasLastMarked() {
        return lastMarkedId != null;
    }

    public void adjustFontScale(Context context, Configuration configuration) {
        // Forces the font scale back to 1 so that the system text-size setting does not enlarge
        // text. scaledDensity is reset to density (for example 2.0 instead of 2.0 × 1.3 = 2.6) and
        // the resources are updated; nothing changes when the scale is already 1.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A copy is adjusted so that the configuration object passed in by the system is left
        // unchanged.
        Configuration config = new Configuration(newConfig);
        adjustFontScale(appContext, config);
    }

    public static Boolean getEnableAllOverride() {
        return enableAllOverride;
    }

    public static boolean isBusy() {
        return busyFlag;
    }

    public static void setBusy(boolean busy) {
        YouP2PApplication.busyFlag = busy;
    }

    public static String getCurrentKey() {
        return currentKey;
    }

    public static void setCurrentKey(String currentKey) {
        YouP2PApplication.currentKey = currentKey;
    }

    public static void setSecondaryFlag(boolean secondaryFlag) {
        YouP2PApplication.secondaryFlag = secondaryFlag;
    }

    public static boolean isSecondaryFlag() {
        return secondaryFlag;
    }

    public static boolean getStartFlag() {
        return startFlag;
    }

    public static void setStartFlag(boolean startFlag) {
        YouP2PApplication.startFlag = startFlag;
    }
}
