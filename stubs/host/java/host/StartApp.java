/*
 * Host of the README's start (Robolectric stands in for the Android device; see Device). It starts the backend
 * stand-in, launches the app, and after the launch and each step prints the current activity and the texts on
 * screen and saves a PNG of the screen under target/screens/ (or the folder the property "screens" names).
 * Properties: "androidId" and "imei" of the device; "steps", separated by ';': tap:<id name>, type:<id name>=<text>,
 * keys:<digits> (on the keypad shown, '<' deletes), back, wait:<seconds>, shot:<file.png>. The text
 * {sms:<number>} types the last code that the backend stand-in sent to that number.
 */
package host;

import backend.Backend;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	private int shots;

	@Test
	public void start() throws Exception {
		Backend backend = Backend.start();
		try {
			Device device = new Device(System.getProperty("androidId", "3f1c2a9b7d4e5f60"), System.getProperty("imei", "356938035643809"));
			device.launch();
			show(device, "launch");
			device.settle(1);
			show(device, "start");
			for (String step : System.getProperty("steps", "").split(";")) {
				step = step.trim();
				String arg = step.substring(step.indexOf(':') + 1);
				if (step.startsWith("shot:")) {
					screenshot(device, arg);
					continue;
				} else if (step.startsWith("tap:")) {
					device.tap(arg);
				} else if (step.startsWith("type:")) {
					String text = arg.substring(arg.indexOf('=') + 1);
					if (text.startsWith("{sms:") && text.endsWith("}")) {
						text = backend.lastSms(text.substring(5, text.length() - 1));
					}
					device.type(arg.substring(0, arg.indexOf('=')), text);
				} else if (step.startsWith("keys:")) {
					device.keys(arg);
				} else if (step.equals("back")) {
					device.back();
				} else if (step.startsWith("wait:")) {
					device.settle(Double.parseDouble(arg));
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

	private void show(Device device, String step) throws Exception {
		System.out.println("== after " + step + ": " + device.current().getClass().getName() + (device.dialogShown() ? " (dialog)" : ""));
		System.out.print(device.texts().replaceAll("(?m)^", "  "));
		screenshot(device, String.format("%02d.png", shots++));
	}

	private void screenshot(Device device, String name) throws Exception {
		File file = new File(System.getProperty("screens", "target/screens"), name);
		if (device.screenshot(file)) {
			System.out.println("  [screen saved to " + file + "]");
		}
	}
}
