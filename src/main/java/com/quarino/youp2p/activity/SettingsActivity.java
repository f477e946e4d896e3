/*
 * Shows the settings list and pushes each page as a fragment over it in settingsContentContainer.
 * Every push goes on the back stack. Back first hides the tutorial pager, then pops one page, then
 * leaves. returnToMainFragment pops every page at once. The passcode change is gated by the static
 * canChangeSetting. The current passcode is checked on a LOGIN pad first, and only then is the
 * CHANGE page pushed with the encrypted old passcode. onBackStackChanged wires the ringtone row
 * whenever the chat page is on top. The other step callbacks do nothing.
 */
package com.quarino.youp2p.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.CheckPasscodeFailForLoadFragmentCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.settings.ChangePhoneNumberFragment;
import com.quarino.youp2p.activity.settings.ChatSettingsFragment;
import com.quarino.youp2p.activity.settings.ExtinctionUserFragment;
import com.quarino.youp2p.activity.settings.MainSettingsFragment;
import com.quarino.youp2p.activity.settings.PrivacySettingsFragment;
import com.quarino.youp2p.activity.settings.RingtoneNotificationFragment;
import com.quarino.youp2p.activity.settings.UsefulContactsFragment;
import com.quarino.youp2p.adapter.TutorialAdapter;
import com.quarino.youp2p.utils.PassCodeFragment;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.view.AlertUtils;

import it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback;
import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;

import java.util.List;

import unnamed.SecurityServiceProvider;

/**
 * Impostazioni: the list of the settings pages. Each page is a step fragment put over the list in
 * settingsContentContainer and kept on the back stack, so Back and returnToMainFragment bring the
 * list back.
 */
public class SettingsActivity extends BottomBarBaseFragmentActivity implements IFuelOrSettingsStep,
        FragmentManager.OnBackStackChangedListener {

    /**
     * False while a passcode asked from the settings is open, so a second entry cannot start
     * another one. The passcode screens set it back to true when they close.
     */
    public static boolean canChangeSetting = true;

    /** Argument key that PassCodeFragment reads for the current passcode in CHANGE mode. */
    private static final String OLD_PASSCODE = "oldPassCode";

    /**
     * Shown over the list for the tutorial entry. Back hides it before anything else.
     */
    private ViewPager tutorialPager;

    /**
     * Held so the check callbacks can dismiss the same pad or show alerts on it.
     */
    private PassCodeUtils passCodeUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, because window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_settings_fragment);

        // Lets the ringtone row be wired again each time the chat page returns from the back
        // stack.
        getFragmentManager().addOnBackStackChangedListener(this);
        tutorialPager = (ViewPager) findViewById(R.id.view_pager);

        // The order of the entries is the order of the cases in openSettingsPage.
        String[] entries = new String[] {
                getString(R.string.impostazioni_riepilogo_text_account),
                getString(R.string.impostazioni_riepilogo_text_sicurezza),
                getString(R.string.impostazioni_account_privacy),
                getString(R.string.impostazioni_riepilogo_text_chat),
                getString(R.string.impostazioni_riepilogo_text_informazioni),
                getString(R.string.impostazioni_riepilogo_text_supporto),
                getString(R.string.impostazioni_riepilogo_text_tutorial)
        };
        ListView settingsListView = (ListView) findViewById(R.id.settingsListView);
        settingsListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
        settingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openSettingsPage(position);
            }
        });
    }

    /**
     * Position 6, the tutorial, goes to default. Any position outside 0 to 5 goes there too.
     */
    private void openSettingsPage(int position) {
        switch (position) {
        case 0:
            showFragment(MainSettingsFragment.getInstance(MainSettingsFragment.SettingsType.ACCOUNT.name()), null, true, null, null);
            break;
        case 1:
            showFragment(MainSettingsFragment.getInstance(MainSettingsFragment.SettingsType.SECURITY.name()), null, true, null, null);
            break;
        case 2:
            showFragment(new PrivacySettingsFragment(), null, true, null, null);
            break;
        case 3:
            showFragment(ChatSettingsFragment.getInstance(), null, true, null, null);
            break;
        case 4:
            showFragment(MainSettingsFragment.getInstance(MainSettingsFragment.SettingsType.INFOAPP.name()), null, true, null, null);
            break;
        case 5:
            showFragment(UsefulContactsFragment.getInstance(), null, true, null, null);
            break;
        default:
            // The adapter is made on the first opening only. Later openings restart at page 0.
            if (tutorialPager.getAdapter() == null) {
                tutorialPager.setAdapter(new TutorialAdapter(getSupportFragmentManager()));
            }
            tutorialPager.setCurrentItem(0);
            tutorialPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row of the account page (impostazioni_account).
     */
    public void onChangePhoneNumberClick(View view) {
        showFragment(new ChangePhoneNumberFragment(), null, true, null, null);
    }

    /**
     * Row of the account page: the current passcode is asked and checked first, then PassCodeFragment CHANGE
     * asks the new one twice and sends both.
     */
    public void onChangePassCodeClick(View view) {
        // Blocks a second pad while one is open. A tap meanwhile is dropped.
        if (!canChangeSetting) {
            return;
        }
        canChangeSetting = false;
        passCodeUtils = new PassCodeUtils(this, new PassCodeCallback() {
            @Override
            public void gotPassCode(String passCode) {
                // Checked first, as the other passcode pads do: a wrong one keeps this pad open with its alert.
                SecurityServiceProvider.getInstance(SettingsActivity.this).getPassCodeService().checkPasscode(null, passCode,
                        String.valueOf(System.currentTimeMillis()), new CheckPasscodeCallback() {
                    @Override
                    public void onCheckPasscodeSuccess(TimestampOutput timestamp, String encryptedPassCode, String plainPassCode) {
                        // The pad is closed and the gate reopened before the CHANGE page is
                        // pushed.
                        passCodeUtils.dismissPassCode();
                        canChangeSetting = true;
                        PassCodeFragment changePassCodeFragment = PassCodeFragment.getInstance(false, PassCodeUtils.PassCodeType.CHANGE);
                        // Sent as the old passcode, encrypted like every passcode the app sends.
                        changePassCodeFragment.getArguments().putString(OLD_PASSCODE, encryptedPassCode);
                        showFragment(changePassCodeFragment, null, true, null, null);
                    }

                    @Override
                    public void onCheckPasscodeFailed(ErrorBean errorBean) {
                        // The short error code's suffix picks the case. With a wrong passcode the
                        // pad stays open and the gate stays closed. With attempts exhausted the
                        // gate reopens. Any other error, or a null errorBean, closes the pad and
                        // shows the generic alert.
                        if (errorBean != null && errorBean.getErrorCodeShort().endsWith(PassCodeUtils.PASSCODE_ERRATO)) {
                            passCodeUtils.showAlert();
                        } else if (errorBean != null && errorBean.getErrorCodeShort().endsWith(PassCodeUtils.PASSCODE_ESAURITI)) {
                            canChangeSetting = true;
                            passCodeUtils.showAlertTentativiEsauriti(errorBean);
                        } else {
                            passCodeUtils.dismissPassCode();
                            canChangeSetting = true;
                            AlertUtils.showAlert(SettingsActivity.this, getString(R.string.servizio_error_passcode), errorBean);
                        }
                    }
                });
            }
        });
        passCodeUtils.showPassCode(PassCodeUtils.PassCodeType.LOGIN);
    }

    /**
     * Row of the account page.
     */
    public void onDeleteAccountClick(View view) {
        showFragment(ExtinctionUserFragment.getInstance(), null, true, null, null);
    }

    /**
     * The ringtone row of ChatSettingsFragment has no action of its own. Its view is made again
     * each time the page comes back from the back stack, so the row is joined to
     * RingtoneNotificationFragment whenever the chat page is on top.
     */
    @Override
    public void onBackStackChanged() {
        // The fragment now in the container, that is, the page on top.
        Fragment current = getFragmentManager().findFragmentById(R.id.settingsContentContainer);
        // Its view can be null before the view is created, so the row is only wired when it
        // exists.
        if (current instanceof ChatSettingsFragment && current.getView() != null) {
            current.getView().findViewById(R.id.tonoNotifiche).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFragment(RingtoneNotificationFragment.getInstance(), null, true, null, null);
                }
            });
        }
    }

    /**
     * The name, direction, title and callback arguments are ignored. Every page gets the same
     * slide animations and its own back-stack entry.
     */
    @Override
    public void showFragment(Fragment targetFragment, String targetFragmentName, boolean rightToLeft, String title,
            CheckPasscodeFailForLoadFragmentCallback checkPasscodeFailForLoadFragmentCallback) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_to_left, R.animator.slide_from_right, R.animator.pop_slide_from_right,
                R.animator.pop_slide_to_left);
        transaction.addToBackStack(null);
        transaction.replace(R.id.settingsContentContainer, targetFragment);
        // This commit also runs after the state is saved, and then the transaction can be lost on
        // restore. executePendingTransactions applies it at once, so the page is in the container
        // when the method returns.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void returnToMainFragment() {
        if (!isFinishing() && !isDestroyed()) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving the bare list.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        // With the tutorial shown, Back only hides it and leaves the pages below untouched.
        if (tutorialPager.getVisibility() == View.VISIBLE) {
            tutorialPager.setVisibility(View.GONE);
        } else if (fragmentManager.getBackStackEntryCount() >= 1) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStep() {
        // Step pages go back through the same order as the hardware key.
        onBackPressed();
    }

    /**
     * This and the step callbacks below have no role on this screen and do nothing.
     */
    @Override
    public void setTitle(String title) {
        // do nothing
    }

    @Override
    public void stepYouWebCredentials() {
        // do nothing
    }

    @Override
    public void setPositionsPlus(GetPositionsPlusOutput positionsPlus) {
        // do nothing
    }

    @Override
    public void stepManagedNotificationsPositionsPlus(GetPositionsPlusOutput positionsPlus,
            List<RapportoNotificationPlus> notificationsPlus) {
        // do nothing
    }

    @Override
    public void stepSetRapportoPrincipale(String rapportoCode, String ibanCBI, boolean isPlus) {
        // do nothing
    }

    @Override
    public void hideLeftHeaderImage() {
        // do nothing
    }

    @Override
    public void showLeftHeaderImage() {
        // do nothing
    }

    @Override
    public void showRightHeaderImage(int id, OnClickListener handler) {
        // do nothing
    }

    @Override
    public void hideRightHeaderImage() {
        // do nothing
    }

    @Override
    public void setImageFileUri(Uri uri) {
        // do nothing
    }

    @Override
    public Uri getImageFileUri() {
        // No image is kept here, so callers always get null.
        return null;
    }

    @Override
    public void restoreMainLayout() {
        // do nothing
    }

    @Override
    public String getTargetFragment() {
        return null;
    }
}
