/*
 * Splash screen that holds app startup until the runtime permissions are granted, then either runs
 * an automatic login or opens HomeActivity. Each onResume asks Utils which permissions are
 * missing. It requests them directly only on a first run: no earlier denial and not enrolled.
 * Otherwise it shows a confirm alert whose OK button requests them again.
 * onRequestPermissionsResult saves any denial in PreferencesManager. After a denial it re-shows
 * the alert if the request came straight from onResume, and otherwise ends the process.
 */
package com.quarino.youp2p.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.Window;
import android.webkit.CookieSyncManager;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.utils.DoLogin;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashScreenActivity extends Activity {
    /**
     * True while a system permission dialog or the confirm alert is pending, so that an onResume
     * fired when that dialog closes does not start a second request.
     */
    private boolean permissionShowing = false;
    /**
     * True only when the request was made directly from onResume; it decides whether a denial
     * leads to the alert or to exiting the app.
     */
    private boolean firstPermissionRequest = false;
    private SplashScreenActivity context;

    /**
     * The Android system calls a method named onCreate() when your activity is first created.
     * The savedInstanceState parameter is a Bundle that preserves the state of the activity from its
     * last execution. If you have never shutdown your activity, the value is null.
     * @param savedInstanceState
     */
    @TargetApi(23)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("PerformanceTag", "SplashScreenActivity start");

        super.onCreate(savedInstanceState);

        // CookieSyncManager is only initialised below API 21.
        if (android.os.Build.VERSION.SDK_INT < 21)
            CookieSyncManager.createInstance(this);

        context = this;
        // nasconde la barra del titolo
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_splashscreen);
    }


    @TargetApi(23)
    @Override
    protected void onResume() {
        super.onResume();

        String[] permissionsMissing = Utils.getMissingPermission(this, Build.VERSION.SDK_INT, false);

        if (permissionsMissing.length > 0) {
            if (!permissionShowing) {
                permissionShowing = true;

                boolean granted = true;
                PreferencesManager preferencesManager =
                        PreferencesManager.getInstance(context);
                boolean permissionsAlreadyDenied = preferencesManager.permissionsAlreadyDenied();
                // The loop clears granted when a permission was denied before, the system will no
                // longer show a rationale, and it is still not granted. For example, a saved
                // denial plus showRationale false for one ungranted permission sends the user to
                // the alert, since a direct request would not show a dialog.
                for (int i = 0; i < permissionsMissing.length; i++) {
                    boolean showRationale = shouldShowRequestPermissionRationale(permissionsMissing[i]);
                    boolean notGranted = checkSelfPermission(permissionsMissing[i]) != PackageManager.PERMISSION_GRANTED;

                    if (permissionsAlreadyDenied && !showRationale && notGranted) {
                        granted = false;
                        break;
                    }
                }

                if (!granted) {

                    // "never ask again" have been selected
                    showAlertPermisssions(permissionsMissing);

                } else {
                    // A direct system request happens only on a clean first run; every later case
                    // goes through the explanatory alert first.
                    if (!permissionsAlreadyDenied && !preferencesManager.isEnrolled()) {
                        firstPermissionRequest = true;
                        requestPermissions(permissionsMissing, 0);
                    } else {
                        showAlertPermisssions(permissionsMissing);
                    }
                }
            }
        } else {
            launchSplashScreen();
        }
    }


    /**
     * alert for showing that some permissions are missing
     */
    @TargetApi(23)
    private void showAlertPermisssions(final String[] permissionsMissing) {
        // generic alert is showing
        AlertUtils.showConfirmOperation(this,
                getString(R.string.warning),
                getString(R.string.richiesta_permessi),
                new ConfirmAlertDialogCallback() {
                    @Override
                    public void pressOk() {
                        // Clearing firstPermissionRequest means that a denial after this alert
                        // ends the app instead of showing the alert again.
                        permissionShowing = true;
                        firstPermissionRequest = false;
                        requestPermissions(permissionsMissing, 0);
                    }
                }, false);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Cleared so the next onResume evaluates the permissions from scratch.
        permissionShowing = false;
        boolean granted = true;
        List<String> missingGrants = new ArrayList<String>();
        // Index i pairs permissions with grantResults. With permissions [A, B] and results
        // [granted, denied], missingGrants becomes [B] and the denial flag is saved.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                PreferencesManager preferencesManager =
                        PreferencesManager.getInstance(context);
                preferencesManager.setPermissionsAlreadyDenied(true);
                missingGrants.add(permissions[i]);
            }
        }
        if (granted) {
            // onResume runs right after this callback and starts the splash flow.
        } else {

            // After the first direct request is denied, the alert re-requests only the denied
            // permissions. Setting permissionShowing stops the following onResume from stacking
            // another request.
            if (firstPermissionRequest) {
                permissionShowing = true;
                showAlertPermisssions(missingGrants.toArray(new String[missingGrants.size()]));
            } else {
                // After a denial that followed the alert, the activity finishes and System.exit
                // ends the whole process.
                finish();
                System.exit(0);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void launchSplashScreen() {
        Log.d("PerformanceTag", "SplashScreenActivity launching");

        final PreferencesManager preferencesManager =
                PreferencesManager.getInstance(context);

        // The device ID is taken from ANDROID_ID only once, when the stored value is empty.
        if (preferencesManager.getDeviceID().equalsIgnoreCase("")) {
            String android_id = Secure.getString(getContentResolver(),
                    Secure.ANDROID_ID);
            preferencesManager.setDeviceID(android_id);
        }

        // Enrolled users with the carousel disabled go through DoLogin, and this activity is not
        // finished here.
        if (preferencesManager.isEnrolled() && preferencesManager.isDisabledCarousel()) {
            DoLogin doLogin = DoLogin.getInstance(this);
            doLogin.login();

        } else if (Utils.isAppInForeground(context)) {
            Intent i = new Intent(this, HomeActivity.class);
            startActivity(i);
            // close this activity
            finish();
        }
    }

    /**
     * nel caso in cui si stiano visualizzando allerts viene chiusi
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Closes any alert shown through AlertUtils when the activity loses focus.
        AlertUtils.hideDialogIfExist();
    }

    @Override
    public void onBackPressed() {
        // the splashscreen background is disabled for the user
        Intent i = new Intent();
        // Back opens the launcher home screen instead of closing the splash.
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }
}
