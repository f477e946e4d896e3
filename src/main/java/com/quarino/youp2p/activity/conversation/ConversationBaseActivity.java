/*
 * Base activity for conversation screens that play audio messages: the proximity sensor switches
 * playback between earpiece and speaker and turns the screen off while something is near. onCreate
 * finds the sensor and builds a wake lock, onResume registers the sensor listener, in-call audio
 * mode and a contacts observer, and onPause undoes all three. Subclasses supply the actual audio
 * routing through playAudioInEar and stopAllAudio, and contact sharing through
 * openShareContactFragment.
 */
package com.quarino.youp2p.activity.conversation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;

import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.PhoneContactsNewGroupMoneyExchangeFragment;
import com.quarino.youp2p.utils.PhoneContactsObserver;

import java.lang.reflect.Field;

public abstract class ConversationBaseActivity extends FragmentActivity
		implements ShareContactCallback, SensorEventListener {
	protected boolean iCanExchangeEuro;
	protected AudioManager mAudioManager;

	protected SensorManager mSensorManager;
	protected Sensor mProximity;
	/**
	 * Used as a two-value near/far flag rather than an accuracy: SENSOR_STATUS_UNRELIABLE means
	 * something is near the sensor, SENSOR_STATUS_ACCURACY_HIGH means nothing is.
	 */
	protected int stateSensor = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;

	private PowerManager.WakeLock wakeLock;
	private PowerManager powerManager;
	/**
	 * Wake lock level passed to newWakeLock; this initial value is kept when the reflective lookup
	 * below throws.
	 */
	private int field = 0x00000020;

	protected PhoneContactsNewGroupMoneyExchangeFragment contactsListFragment;
	protected ShareContactFragment showShareContactFragment;
	private boolean proximitySensorAvailable;

	private PhoneContactsObserver contentObserver;

	protected String CANCEL_STRING;
	protected String GALLERY_PICTURE_STRING;
	protected String TAKE_PICTURE_STRING;
	protected String GALLERY_VIDEO_STRING;
	protected String TAKE_VIDEO_STRING;
	protected String SHARE_POSITION_STRING;
	protected String REGISTER_AUDIO_STRING;
	protected String SHARE_CONTACT_STRING;

	/**
	 * Request codes passed to startActivityForResult so results from camera, gallery, position,
	 * video and contact-save screens can be told apart.
	 */
	protected static final int PICTURE_TAKEN_FROM_CAMERA = 4;
	protected static final int PICTURE_TAKEN_FROM_GALLERY = 5;
	protected static final int PICTURE_TAKEN_FROM_ACTIVITY = 6;
	protected static final int SEND_POSITION_ACTIVITY = 7;
	protected static final int REQUEST_VIDEO_CAPTURE = 8;
	protected static final int VIDEO_TAKEN_FROM_ACTIVITY = 9;
	protected static final int SAVE_SHARE_CONTACT_INTENT = 10;

	protected boolean backToActivity = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contactsListFragment = null;
		showShareContactFragment = null;
		// Every sensor and wake-lock step below is guarded by this flag, so without a proximity
		// sensor mProximity, powerManager and wakeLock stay null and are never used.
		proximitySensorAvailable = getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_SENSOR_PROXIMITY);

		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		if (proximitySensorAvailable) {
			mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
			// Any failure of the lookup is swallowed, leaving field at its initial value.
			try {
				Class<?> c = PowerManager.class;
				Field f = c.getClass().getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK");
				field = f.getInt(null);
			} catch (Throwable ignored) {
			}

			powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(field, getLocalClassName());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (proximitySensorAvailable) {
			mSensorManager.unregisterListener(this);
		}

		// Undoes the in-call mode set in onResume; the observer is dropped so the next onResume
		// registers one again.
		mAudioManager.setMode(AudioManager.MODE_NORMAL);

		if (contentObserver != null) {
			getContentResolver().unregisterContentObserver(
					contentObserver);
			contentObserver = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (proximitySensorAvailable) {
			mSensorManager.registerListener(this, mProximity,
					SensorManager.SENSOR_DELAY_NORMAL);
		}

		mAudioManager.setMode(AudioManager.MODE_IN_CALL);

		// The null check keeps a single observer registered across repeated resumes.
		if (contentObserver == null) {
			contentObserver = PhoneContactsObserver.getInstance(this);
			getContentResolver().registerContentObserver(
					ContactsContract.Contacts.CONTENT_URI, true, contentObserver);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (proximitySensorAvailable) {
			// A reading below the sensor's maximum range counts as near. The state checks make
			// each branch act only on a near/far change, so repeated identical readings do not
			// re-route audio or touch the wake lock again.
			if (event.values[0] < mProximity.getMaximumRange()) {
				if (stateSensor != SensorManager.SENSOR_STATUS_UNRELIABLE) {
					stateSensor = SensorManager.SENSOR_STATUS_UNRELIABLE;
					// The screen is darkened only if the subclass accepted routing to the
					// earpiece; otherwise the wake lock is released.
					boolean playInEar = playAudioInEar(true);
					if (playInEar)
						obscureScreen(true);
					else
						obscureScreen(false);
				}
			} else {
				if (stateSensor != SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
					stateSensor = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
					playAudioInEar(false);
					obscureScreen(false);
				}
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Applies the current near/far state on demand: near darkens the screen and turns the
	 * speakerphone off, far lights it and turns the speakerphone on. Without a proximity sensor it
	 * changes nothing and returns false.
	 */
	public boolean hasToPlayInEar() {
		if (proximitySensorAvailable) {
			boolean playInEar = (stateSensor == SensorManager.SENSOR_STATUS_UNRELIABLE);

			obscureScreen(playInEar);
			mAudioManager.setSpeakerphoneOn(!playInEar);

			return playInEar;
		} else {
			return false;
		}
	}

	private void obscureScreen(boolean playInEar) {
		if (proximitySensorAvailable) {
			if (playInEar) {
				// The isHeld checks keep acquire and release paired one to one, since the lock is
				// acquired without a timeout and stays held until released.
				if (!wakeLock.isHeld()) {
					wakeLock.acquire();
				}
			} else {
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
			}
		}
	}

	protected abstract void stopAllAudio();

	public abstract boolean playAudioInEar(boolean b);

	public AudioManager getAudioManager() {
		return mAudioManager;
	}

	/**
	 * Resets to the far state and lights the screen once playback ends, so a later near reading
	 * triggers routing again.
	 */
	public void allAudioIsFinished() {
		stateSensor = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
		obscureScreen(false);
	}

	protected void openShareContactConversation(String noMobileNumber) {
		backToActivity = true;

		Intent openConversation = new Intent(ConversationBaseActivity.this,
				ConversationActivity.class);
		// The new conversation receives the number and this screen's euro-exchange ability as
		// extras.
		openConversation.putExtra("phoneNumber", noMobileNumber);
		openConversation.putExtra("abilityEuro", iCanExchangeEuro);
		startActivity(openConversation);
	}

	protected void saveVCardContact(String vCard, Contact contact) {
		// The result arrives in onActivityResult under SAVE_SHARE_CONTACT_INTENT.
		startActivityForResult(
				VCardUtils.getIntentFromVCardContact(this, vCard, contact),
				SAVE_SHARE_CONTACT_INTENT);
	}

	protected abstract void openShareContactFragment(Contact contact);
}
