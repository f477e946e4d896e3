/*
 * Chains device taps, typing and waits into shared user journeys for end-to-end tests.
 * startEnrolment drives enrolment up to the SMS code, enrol and enrolBankClient continue to the
 * welcome screen, and logIn goes from there to the chat list. Each step asserts that the next
 * screen appeared before acting, so a failure stops at the first screen that did not show. The
 * Backend supplies the SMS code, and ffmpeg makes media files.
 */
package com.quarino.youp2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.activity.MainActivity;

import backend.Backend;
import host.Device;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The steps a user takes that several job tests start from. */
public final class JobSteps {

	private JobSteps() {
	}

	/** J03 up to the SMS code: a guest gives personal data and a phone number, then the code the bank sent. */
	public static void startEnrolment(Device device, Backend backend, String name, String surname, String taxCode, String phone) throws Exception {
		device.launch();
		device.settle(1);
		device.tap("btn_enroll");
		device.tap("termCheckBox1");
		device.tap("termCheckBox2");
		device.tap("button1");
		device.tap("personal_data_credentials_button");
		device.type("edit_enroll_name", name);
		device.type("edit_enroll_surname", surname);
		device.type("edit_enroll_tax_code", taxCode);
		device.tap("btn_enroll_continue");
		assertTrue(device.waitFor("btn_insert_code", 10));
		device.type("edit_enroll_tel", phone);
		device.tap("btn_insert_code");
		assertTrue(device.waitFor("btn_resend_code", 10));
		// The code is taken from the backend's last SMS to this phone, so no real message is
		// needed. This must run after btn_insert_code has asked for the code to be sent.
		device.type("edit_enroll_verify_code_from_sms", backend.lastSms(phone));
	}

	/** J03: a guest enrols with personal data, the SMS code and a new passcode, up to the welcome screen. */
	public static void enrol(Device device, Backend backend, String name, String surname, String taxCode, String phone, String passcode) throws Exception {
		startEnrolment(device, backend, name, surname, taxCode, phone);
		assertTrue(device.waitFor("recessioneCheck", 30));
		for (String box : new String[] {"contenutoInformativaCheck", "clausoleInformativaCheck", "documentazionePrecontrattualeCheck", "recessioneCheck"}) {
			device.tap(box);
		}
		device.tap("btn_enroll_continue");
		// The passcode is typed twice, as entry and confirmation. The assertion then looks for the
		// given name followed by an exclamation mark.
		device.keys(passcode);
		device.keys(passcode);
		// device.texts() is the failure message, so a failed wait prints what the screen showed.
		assertTrue(device.texts(), device.waitFor(name + "!", 10));
	}

	/**
	 * J03 for the bank's home-banking client (Mario Rossi, HB0001): his cards are linked with notifications on and the
	 * current account becomes the main one, up to the welcome screen.
	 */
	public static void enrolBankClient(Device device, Backend backend, String phone, String passcode) throws Exception {
		// Fixed personal data leads this path to the card-linking screens instead of the four
		// contract checkboxes that enrol expects.
		startEnrolment(device, backend, "Mario", "Rossi", "RSSMRA80A01H501U", phone);
		assertTrue(device.texts(), device.waitFor("Collega le tue carte", 30));
		device.tap("btn_continue");
		// homeBanking only types the three fields and taps nothing.
		homeBanking(device);
		assertTrue(device.texts(), device.waitFor("Notifiche carte", 10));
		device.tap("btn_continue");
		device.tap("termCheckBox1");
		device.tap("button1");
		assertTrue(device.texts(), device.waitFor("Conto corrente 100200", 10));
		device.tap("btn_continue");
		device.keys(passcode);
		device.keys(passcode);
		assertTrue(device.texts(), device.waitFor("Mario!", 10));
	}

	/** The bank's home-banking login that links a client's positions: Mario's code HB0001, his PIN and an OTP. */
	public static void homeBanking(Device device) throws Exception {
		device.type("edit_identify_code", "HB0001");
		device.type("edit_pin", "12345");
		device.type("edit_otp", "123456");
	}

	/** J04: from the welcome screen, the first login with the passcode, up to the chat list (its first-time hint closed). */
	public static void logIn(Device device, String passcode) throws Exception {
		device.tap("enter");
		assertTrue(device.waitFor("title_passcode: Inserisci il passcode", 10));
		device.keys(passcode);
		reachChatList(device);
	}

	public static void reachChatList(Device device) throws Exception {
		// Polls up to 75 times, settling 0.2 each time, about 15 in all, until MainActivity is
		// current.
		for (int i = 0; i < 75 && !(device.current() instanceof MainActivity); i++) {
			device.settle(0.2);
		}
		assertTrue(device.texts(), device.current() instanceof MainActivity);
		// The first-time hint is optional. If it shows within 5, button1 dismisses it; otherwise
		// the test goes straight to checking the chat header.
		if (device.waitFor("Premi + per iniziare una nuova chat.", 5)) {
			device.tap("button1");
		}
		assertTrue(device.texts(), device.waitFor("header_text: Chat", 5));
	}

	/** A media file that Debian's ffmpeg makes, as a phone's recorder or camera would. */
	public static File ffmpeg(String name, String... input) throws Exception {
		File file = new File(Files.createTempDirectory("media").toFile(), name);
		// -y overwrites without asking and -loglevel error limits output to errors. The caller's
		// arguments follow, and the output path goes last, as ffmpeg expects.
		List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-loglevel", "error", "-y"));
		command.addAll(Arrays.asList(input));
		command.add(file.getPath());
		// inheritIO sends ffmpeg's output to the test console, and the test fails unless ffmpeg
		// exits with 0.
		assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
		return file;
	}
}
