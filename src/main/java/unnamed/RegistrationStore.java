/*
 * Persists a push registration id in the shared preferences file, then sends it to the push
 * notification service; save simply delegates to saveRegistrationId. The server call is
 * asynchronous and its outcome is only logged, so a stored id does not show whether the server
 * accepted it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import it.zalravel.mobile.common.pushnotification.services.callbacks.RegisterPushNotificationCallback;
import it.zalravel.mobile.common.pushnotification.services.input.RegisterPushNotificationInput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * The push registration id: kept in the preferences and registered on the server
 * (/user/registerPushNotification), at the first login and whenever GCM hands out a new one.
 */
public class RegistrationStore {

    private static final String TAG = RegistrationStore.class.getName();
    public static final String REGISTRATION_ID_KEY = "registration_id";

    /** The id that GCM gave at registration. */
    public static void save(String registrationId, Context context) {
        saveRegistrationId(registrationId, context);
    }

    /** Stores the id and registers it on the server. */
    public static void saveRegistrationId(String registrationId, Context context) {
        // Null or empty ids are dropped before anything happens: the previously stored id stays
        // and no server call is made.
        if (registrationId == null || registrationId.isEmpty()) {
            return;
        }
        // Stored before the server call, so the id is kept even when registration fails later.
        // SharedPreferencesStore commits synchronously on the calling thread.
        SharedPreferencesStore.getInstance(context).putString(REGISTRATION_ID_KEY, registrationId);
        RegisterPushNotificationInput input = new RegisterPushNotificationInput();
        input.setRegistrationId(registrationId);
        // The request is handed to the push service and this method returns at once. Neither
        // callback retries or changes the stored id.
        PushServiceProvider.getInstance(context).getPushNotificationService().registerPush(input,
                new RegisterPushNotificationCallback() {
                    @Override
                    public void onRegisterPushNotificationSuccess() {
                        Log.i(TAG, "Push registration id registered");
                    }

                    @Override
                    public void onRegisterPushNotificationError(ErrorBean errorBean) {
                        Log.e(TAG, "Push registration failed: " + errorBean.getErrorMessage());
                    }
                });
    }
}
