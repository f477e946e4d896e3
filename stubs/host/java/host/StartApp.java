/*
 * Host of the README's start (Robolectric stands in for the Android device; see Device). It starts the backend
 * stand-in, fills the phone's address book, launches the app, and after the launch and each step prints the current
 * activity, the texts on screen and any new notification, and saves a PNG of the screen under target/screens/ (or the
 * folder the property "screens" names). Properties: "androidId" and "imei" of the device; "contacts", the address
 * book as Name=number pairs separated by ';'; "steps", separated by ';':
 * tap:<id name>, text:<text shown> (a tap on it), view:<content description or class name> (a tap on a view
 * with neither id nor text), link:<text> (a tap on the link with the text on the web page shown),
 * row:<k> or row:<list id name>=<k> (a tap on the k-th row of a list),
 * long:<id name or text> (a long press), menu:<title> (an options-menu item), type:<id name>=<text>,
 * keys:<digits> (on the keypad shown, '<' deletes), back, wait:<seconds> (beyond 10 s the phone's clock moves on at
 * once by all but ten of them, firing the alarms that fall due), shot:<file.png>,
 * pick:<file> (answers the app's request to the gallery or camera with the file), location:<lat>,<lon>,
 * contact:<Name>=<number> (saved in the address book), message:<number>=<text> (another user writes to this one),
 * refuse (the user refuses the next permission prompt; as the first step, the launch's).
 * In type and keys, {sms:<number>} stands for the last code that the backend stand-in sent to that number.
 */
package host;

import backend.Backend;

import com.quarino.youp2p.utils.PreferencesManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	private int shots;
	private final Set<String> notified = new HashSet<>();

	@Test
	public void start() throws Exception {
		Backend backend = Backend.start();
		try {
			Device device = new Device(System.getProperty("androidId", "3f1c2a9b7d4e5f60"), System.getProperty("imei", "356938035643809"));
			for (String contact : System.getProperty("contacts", "").split(";")) {
				if (contact.contains("=")) {
					device.addContact(contact.substring(0, contact.indexOf('=')).trim(), contact.substring(contact.indexOf('=') + 1).trim());
				}
			}
			String[] steps = System.getProperty("steps", "").split(";");
			if (steps[0].trim().equals("refuse")) {
				device.refuse();
				steps[0] = "";
			}
			device.launch();
			show(device, "launch");
			device.settle(1);
			show(device, "start");
			for (String step : steps) {
				step = step.trim();
				String arg = step.substring(step.indexOf(':') + 1);
				String key = arg.substring(0, Math.max(0, arg.indexOf('='))), value = arg.substring(arg.indexOf('=') + 1);
				if (step.startsWith("shot:")) {
					screenshot(device, arg);
					continue;
				} else if (step.startsWith("tap:")) {
					device.tap(arg);
				} else if (step.startsWith("text:")) {
					device.tapText(arg);
				} else if (step.startsWith("view:")) {
					device.tapView(arg);
				} else if (step.startsWith("link:")) {
					device.tapLink(arg);
				} else if (step.startsWith("row:")) {
					device.tapRow(key.isEmpty() ? null : key, Integer.parseInt(value));
				} else if (step.startsWith("long:")) {
					device.longPress(arg);
				} else if (step.startsWith("menu:")) {
					device.menu(arg);
				} else if (step.startsWith("type:")) {
					device.type(key, sms(backend, value));
				} else if (step.startsWith("keys:")) {
					device.keys(sms(backend, arg));
				} else if (step.equals("refuse")) {
					device.refuse();
					continue;
				} else if (step.equals("back")) {
					device.back();
				} else if (step.startsWith("wait:")) {
					device.settle(Double.parseDouble(arg));
				} else if (step.startsWith("pick:")) {
					device.pick(new File(arg));
				} else if (step.startsWith("location:")) {
					device.location(Double.parseDouble(arg.split(",")[0]), Double.parseDouble(arg.split(",")[1]));
				} else if (step.startsWith("contact:")) {
					device.addContact(key, value);
				} else if (step.startsWith("message:")) {
					backend.deliverMessage(key, PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).getPhoneNumber(), value);
					device.settle(1);
				} else if (!step.isEmpty()) {
					throw new IllegalArgumentException("Unknown step " + step);
				} else {
					continue;
				}
				show(device, step);
			}
		} finally {
			backend.stop();
		}
	}

	/** The text, or for {sms:<number>} the last code that the backend stand-in sent to the number. */
	private static String sms(Backend backend, String text) {
		return text.startsWith("{sms:") && text.endsWith("}") ? backend.lastSms(text.substring(5, text.length() - 1)) : text;
	}

	private void show(Device device, String step) throws Exception {
		System.out.println("== after " + step + ": " + (device.current() == null ? "the home screen (the app closed)"
				: device.current().getClass().getName() + (device.dialogShown() ? " (dialog)" : "")));
		System.out.print(device.texts().replaceAll("(?m)^", "  "));
		for (String notification : device.notifications()) {
			if (notified.add(notification)) {
				System.out.println("  [notification: " + notification + "]");
			}
		}
		if (device.asked() != null) {
			System.out.println("  [waiting for a pick: " + device.asked().getAction() + "]");
		}
		screenshot(device, String.format("%02d.png", shots++));
	}

	private void screenshot(Device device, String name) throws Exception {
		File file = new File(System.getProperty("screens", "target/screens"), name);
		if (device.screenshot(file)) {
			System.out.println("  [screen saved to " + file + "]");
		}
	}
}
