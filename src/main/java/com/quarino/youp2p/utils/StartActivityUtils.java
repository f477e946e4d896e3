/*
 * Routes the user from a start screen into one of the app's main activities, but only after local
 * data has been refreshed. startMainActivity fills in defaults, schedules a repeating
 * contacts-pull alarm once per process and picks the target intent. It then fires two asynchronous
 * jobs, dynamic chats and contacts with an optional blacklist download, whose callbacks each set a
 * static flag and call checkFinished; checkFinished opens the target once both flags are set,
 * unless the fast path at the end already opened it. The static flags and intent are shared by all
 * calls, so an overlapping call resets them, and further server calls run two seconds later on a
 * background executor.
 */
package com.quarino.youp2p.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.ShopsActivity;
import com.quarino.youp2p.activity.SplashScreenActivity;
import com.quarino.youp2p.activity.WalletActivity;
import com.quarino.youp2p.activity.callback.CheckContactsCallback;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.intentservice.PullContactsService;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBRetrieveDynamicChatOutputBean;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.GetBlackListCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetDynamicChatsCallback;
import it.zalravel.mobile.chatcash.services.callbacks.StoreUrlCallback;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInputObject;
import it.zalravel.mobile.chatcash.services.output.GetBlackListOutput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.enroll.services.callbacks.EnrollCallback;
import it.zalravel.mobile.common.enroll.services.input.EnrollUserInput;
import it.zalravel.mobile.common.enroll.services.output.EnrollUserOutput;
import it.zalravel.mobile.common.security.services.callbacks.MenuFunctionSecurityCallback;
import it.zalravel.mobile.common.security.services.output.GetMenuFunctionSecurityOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ChatCashServiceProvider;
import unnamed.PropertiesAppConfig;
import unnamed.EnrollServiceProvider;
import unnamed.SecurityServiceProvider;

public class StartActivityUtils {

    /**
     * Delay in milliseconds before the background security, store-URL and re-enroll calls run.
     */
    private static final long TIMER = 2000;

    public enum StartActivityType {CHAT, ESERCENTI, PORTAFOGLIO, ENTE};
    /**
     * Set by the two job callbacks and reset to false at the start of each navigating call, so an
     * earlier run cannot satisfy checkFinished.
     */
    private static boolean dynamicChatFinished = false, contactsFinished = false;
    /**
     * Target of the navigation. The callbacks read this field when they fire, not when they were
     * created, so a later call replaces the intent that an earlier pending run will open.
     */
    private static Intent intent;

    public static void startMainActivity(final Context context, final boolean isActivityHub,
                                         final StartActivityType type) {

        final PreferencesManager preferences = PreferencesManager.getInstance(context);

        String ringtoneUriStr = preferences.getRingtoneUri();
        // A missing or empty ringtone preference is replaced by the packaged ping sound as an
        // android.resource URI and stored, so later calls keep it.
        if(ringtoneUriStr == null || ringtoneUriStr.isEmpty()) {
            ringtoneUriStr = ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + context.getPackageName() + "/" + R.raw.ping;
            preferences.setRingtoneUri(ringtoneUriStr);
        }

        // The application flag limits alarm scheduling to once per process; registering the same
        // PendingIntent again would replace the existing alarm anyway.
        if(!YouP2PApplication.isSecondaryFlag()) {
            final PropertiesAppConfig propertiesAppConfig = PropertiesAppConfig.getInstance();
            int minutes = propertiesAppConfig.getInt("pullContactsMinutes");

            // This local intent shadows the static field only inside this block.
            Intent intent = new Intent(context, PullContactsService.class);
            PendingIntent pullContactsTimeout = PendingIntent.getService(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.
                    ALARM_SERVICE);
            // ELAPSED_REALTIME does not wake the device; the first pull fires minutes from now and
            // then repeats at that interval. With 30 minutes both values are 1,800,000 ms; the
            // product is an int, so more than 35,791 minutes would overflow.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + (minutes * 1000 * 60),
                    (minutes * 1000 * 60), pullContactsTimeout);
            YouP2PApplication.setSecondaryFlag(true);
        }

        // Navigation happens only with the app in the foreground and none of the main or
        // conversation screens showing; otherwise only the ringtone and alarm setup take effect.
        if(Utils.isAppInForeground(context)
                && !ConversationActivity.isVisible && !MainActivity.isVisible && !ConversationGroupActivity.isVisible) {

            DialogUtils.show(context, 0);
            boolean updatingBlackList = false;
            // The blacklist is downloaded again when coming from enrollment, or when no earlier
            // download succeeded.
            if(context instanceof EnrollActivity || !preferences.isUpdatedBlackList()) {
                updatingBlackList = true;
            }
            // A null type behaves like CHAT, and the ENTE case reuses ShopsActivity with DONAZIONI
            // as the dynamicType extra.
            if(type == null) {
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                switch (type) {
                    case CHAT:
                        intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case ESERCENTI:
                        intent = new Intent(context, ShopsActivity.class);
                        break;
                    case PORTAFOGLIO:
                        intent = new Intent(context, WalletActivity.class);
                        break;
                    case ENTE:
                        intent = new Intent(context, ShopsActivity.class);
                        intent.putExtra("dynamicType", RetrieveDynamicChatOutputObject.DynamicChatOutputType.
                                DONAZIONI);
                        break;
                }
            }

            // addFlags keeps the FLAG_ACTIVITY_NEW_TASK set above for the MainActivity cases.
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            dynamicChatFinished = false;
            contactsFinished = false;
            final RetrieveDynamicChatInput retrieveDynamicChatInput =
                    new RetrieveDynamicChatInput();
            List<RetrieveDynamicChatInputObject> list = new ArrayList<>();
            retrieveDynamicChatInput.setRetrieveDynamicChatInputObjectList(list);
            final DBHelper dbHelper = DBHelper.getInstance(context);
            // Each stored chat becomes a request entry carrying its formatted number and
            // last-update time in epoch milliseconds.
            List<DBRetrieveDynamicChatOutputBean> chatDB = dbHelper.getAllDynamicChat();

            boolean cfEsiste = false, ypEsiste = false;
            for(DBRetrieveDynamicChatOutputBean chat : chatDB) {
                RetrieveDynamicChatInputObject input = new RetrieveDynamicChatInputObject();
                String phoneNumber = Utils.formatToDynamicChatPhoneNumberInvocation(chat.
                        getPhoneNumber());
                if("CF".equals(phoneNumber)) {
                    cfEsiste = true;
                }
                if("YP".equals(phoneNumber)) {
                    ypEsiste = true;
                }
                input.setPhoneNumber(phoneNumber);
                input.setLastUpdate(chat.getLastUpdate().getTime());
                retrieveDynamicChatInput.getRetrieveDynamicChatInputObjectList().add(input);
            }
            // CF and YP are always requested, and one missing from the database is added without a
            // last update. With only CF stored, the list is CF with its time, then YP alone.
            if(!cfEsiste) {
                addDynamicInput("CF", retrieveDynamicChatInput);
            }

            if(!ypEsiste) {
                addDynamicInput("YP", retrieveDynamicChatInput);
            }

            final boolean finalUpdatingBlackList = updatingBlackList;
            ChatCashServiceProvider.getInstance(context).getDynamicChatService().
                    getDynamicChats(retrieveDynamicChatInput, new GetDynamicChatsCallback() {
                        @Override
                        public void onGetDynamicChatsSuccess(RetrieveDynamicChatOutput output) {
                            FetchDynamicChat fetchDynamicChat =  FetchDynamicChat.getInstance
                                    (context);
                            fetchDynamicChat.updateDynamicChat(output.
                                    getRetrieveDynamicChatObjectList(), true, true);
                            dynamicChatFinished = true;
                            checkFinished(finalUpdatingBlackList, context, intent);
                        }

                        @Override
                        public void onGetDynamicChatsFailed(ErrorBean errorBean) {
                            // A failure still marks the job finished so navigation is not blocked;
                            // the alert reports the error.
                            dynamicChatFinished = true;
                            String title = context.getResources().getString(R.string.
                                    dialog_error_title);
                            AlertUtils.showAlert(context, title, errorBean);
                            checkFinished(finalUpdatingBlackList, context, intent);
                        }
                    });

            final FetchContactsInfo contactsInfo = FetchContactsInfo.getInstance(context);
            contactsInfo.checkContacts(new CheckContactsCallback() {
                @Override
                public void contactsChecked() {
                    // The contacts job waits on the blacklist service only when a download is
                    // needed; otherwise the locked and muted contacts already stored fill the
                    // in-memory lists.
                    if(finalUpdatingBlackList) {
                        ChatCashServiceProvider.getInstance(context).getBlackListService().
                                getBlackList(new GetBlackListCallback() {
                                    @Override
                                    public void onGetBlackListSuccess(GetBlackListOutput output) {
                                        for(String contact : output.getBlacklist()) {
                                            // Unknown numbers get a new contact entity, and known
                                            // ones are marked locked.
                                            if(dbHelper.getContactEntity(contact) == null) {
                                                dbHelper.saveNewContactEntity(contact, null, null, null,
                                                        true, "", "");
                                            } else {
                                                dbHelper.setContactLocked(contact, true);
                                            }
                                            contactsInfo.addElementInToBlackArrayList(contact);
                                        }
                                        // The preference is set only on success, so a failed
                                        // download leaves it false and the next call downloads
                                        // again.
                                        preferences.setUpdatedBlackList(true);
                                        contactsFinished = true;
                                        checkFinished(finalUpdatingBlackList, context, intent);
                                    }

                                    @Override
                                    public void onGetBlackListFailed(ErrorBean errorBean) {
                                        // Failure counts as finished so navigation still proceeds.
                                        contactsFinished = true;
                                        checkFinished(finalUpdatingBlackList, context, intent);
                                    }
                                });
                    } else {
                        contactsFinished = true;
                        for(String contact : dbHelper.getContactsLocked()) {
                            contactsInfo.addElementInToBlackArrayList(contact);
                        }
                        for(String contact : dbHelper.getContactsMuted()) {
                            contactsInfo.addElementInToMuteArrayList(contact);
                        }
                        checkFinished(finalUpdatingBlackList, context, intent);
                    }
                }
            });

            // Single-thread executor, so both delayed tasks run TIMER ms later on the same
            // background thread, one after the other.
            ScheduledExecutorService execService = Executors.newSingleThreadScheduledExecutor();
            execService.schedule(new Runnable() {
                public void run() {
                    PreferenceEditSettingSecurityHelper.readEditSettingAndPopulatePreference(
                            context);
                    // Security-list failures are ignored, and a successful result is passed to
                    // upgradeSecurityList.
                    SecurityServiceProvider.getInstance(context).getMenuFunctionSecurityService().
                            getListPlaces(new MenuFunctionSecurityCallback() {
                                @Override
                                public void onMenuFunctionSecuritySuccess(GetMenuFunctionSecurityOutput
                                                                                  menuFunctionSecurityOutput) {
                                    DBHelper dbHelper = DBHelper.getInstance(context);
                                    dbHelper.upgradeSecurityList(menuFunctionSecurityOutput);
                                }

                                @Override
                                public void onMenuFunctionSecurityFailed(ErrorBean errorMsg) {
                                }
                            });

                    ChatCashServiceProvider.getInstance(context).getStoreUrlService().
                            getUrl(new StoreUrlCallback() {

                                @Override
                                public void onStoreUrlSuccess(String storeUrl) {
                                    preferences.setStoreUrl(storeUrl);
                                }

                                @Override
                                public void onStoreUrlFailed(ErrorBean errorMsg) {
                                    Log.e(SplashScreenActivity.class.getName(),
                                            "Error obtaining store URL: " + errorMsg.
                                                    getErrorMessage());
                                }

                            });
                }
            }, TIMER, TimeUnit.MILLISECONDS);

            // The profile re-enroll is skipped when coming from EnrollActivity.
            if(!(context instanceof EnrollActivity)) {
                execService.schedule(new Runnable() {
                    public void run() {

                        // Lowers the priority of the executor's thread, which stays lowered for
                        // anything it runs afterwards.
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                        String phoneNumber = preferences.getPhoneNumber();
                        // The stored number is passed through formatPhoneNumberFromZeroToPlus and
                        // trimmed before sending.
                        phoneNumber = CommonUtils.formatPhoneNumberFromZeroToPlus(phoneNumber).
                                trim();
                        EnrollUserInput enrollUserInput = new EnrollUserInput();
                        enrollUserInput.setDevice(DeviceUtils.getDevice());
                        enrollUserInput.setOsVersion(DeviceUtils.getOSVersion());
                        enrollUserInput.setPhoneNumber(phoneNumber);
                        enrollUserInput.setAppVersion(PropertiesAppConfig.getInstance().
                                getAppVersion());
                        enrollUserInput.setFlagUserUpdate(true);
                        enrollUserInput.setFlagPrivacy(preferences.isDatiPersonaliUtilizzoChecked());
                        EnrollServiceProvider.getInstance(context).getEnrollService().
                                enrollUser(enrollUserInput, new EnrollCallback() {

                                    // Success needs no action; only errors surface, as an alert.
                                    @Override
                                    public void onEnrollSuccess(EnrollUserOutput arg0) {
                                    }

                                    @Override
                                    public void onEnrollError(ErrorBean errorBean) {

                                        String title =  context.getResources().getString(R.
                                                string.servizio_error_enroll);
                                        AlertUtils.showAlert(context, title, errorBean);
                                    }

                                });
                    }
                }, TIMER, TimeUnit.MILLISECONDS);
            }

            // Fast path: with no blacklist download pending and dynamic chats updated at least
            // once before, the target opens now while both jobs keep running. Their later
            // checkFinished calls then fail its first condition, so the activity is never opened
            // twice.
            if(!updatingBlackList && preferences.getUpdatedDynamicChat()) {
                openActivity(context, intent);
            }
        }
    }

    /**
     * Opens the target once both jobs report finished, but only if a blacklist update was running
     * or dynamic chats had never been updated, the cases the fast path skipped. Example: with
     * updatingBlackList false and the preference false, it waits for both jobs, then stores true
     * so the next start takes the fast path.
     */
    private static void checkFinished(boolean updatingBlackList, Context context, Intent intent) {

        if((updatingBlackList || !PreferencesManager.getInstance(
                context).getUpdatedDynamicChat()) && contactsFinished && dynamicChatFinished) {
            PreferencesManager.getInstance(context).setUpdatedDynamicChat(true);
            openActivity(context, intent);
            DialogUtils.hide();
        }

    }

    /**
     * Adds a request entry holding only a phone number, with no last-update time.
     */
    private static void addDynamicInput(final String phoneNumber, final RetrieveDynamicChatInput
            retrieveDynamicChatInput) {
        RetrieveDynamicChatInputObject input = new RetrieveDynamicChatInputObject();
        input.setPhoneNumber(phoneNumber);
        retrieveDynamicChatInput.getRetrieveDynamicChatInputObjectList().add(input);
    }

    /**
     * Starts the target, hides the progress dialog and any alert, and finishes the calling
     * activity when context is one, which removes it from the back stack.
     */
    private static void openActivity(final Context context, Intent intent) {
        context.startActivity(intent);
        if(DialogUtils.isShown())
            DialogUtils.hide();
        AlertUtils.hideDialogIfExist();
        if(context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

}
