package com.quarino.youp2p.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Build;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.MapShowActivity;
import com.quarino.youp2p.activity.ShopsActivity;
import com.quarino.youp2p.utils.Utils;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J13, J21 and J27 after the phone reset the permissions of an app left unused, the app opening again where it
 * was: each screen that finds them missing asks for them, as the user never refused one, and the map then shows the
 * places near.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsResetTest extends JobTest {

	@Test
	public void permissionsResetByThePhoneAreAskedForAgain() throws Exception {
		backend.addUser("+393339999999", "Bruno", "Verdi");
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		device.addContact("Bruno Verdi", "+39 333 9999999");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");
		backend.deliverMessage("+393339999999", "+393331234567", "Dove sei?");
		JobSteps.logIn(device, "13579");

		device.tapText("Bruno Verdi");
		device.location(45.4642, 9.19);
		device.tap("chat_add_button");
		reset();
		device.tapText("Condividi posizione");
		askedAgain(device, MapShowActivity.class);
		assertTrue(device.texts(), device.waitFor("place_name: Trattoria Duomo", 10));
		device.back();
		reset();
		device.back();
		askedAgain(device, MainActivity.class);
		JobSteps.reachChatList(device);

		device.tapText("Contatti");
		reset();
		device.tapText("Bruno Verdi");
		askedAgain(device, ContactActivity.class);
		device.back();
		reset();
		device.tapText("Esercenti");
		askedAgain(device, ShopsActivity.class);
	}

	private static void reset() {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/** The screen asked for the permissions (the user allowed them) instead of sending the user out of the app. */
	private static void askedAgain(Device device, Class<?> screen) {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(screen, device.current().getClass());
		assertFalse(device.texts(), device.texts().contains(app.getString(R.string.permission_dialog_message)));
		assertEquals(0, Utils.getMissingPermission(app, Build.VERSION.SDK_INT, false).length);
	}
}
