/*
 * Host of the README's start: Robolectric stands in for the Android device, which can't be had here.
 * It starts the backend stand-in, launches the app as Android would (the manifest's Application class, then its
 * launcher activity), follows the activities the app starts, answers the runtime-permission prompts as a user who
 * allows them, and after each step prints the current activity and the texts on screen and saves a PNG of the screen.
 * The device's ANDROID_ID and IMEI are the properties "androidId" and "imei" (fixed defaults otherwise).
 * Steps (system property "steps", separated by ';'): tap:<id name>, type:<id name>=<text>, back, wait:<seconds>,
 * shot:<file.png>, keys:<digits> (pressed on the keypad shown, '<' deletes). The text {sms:<number>} types the last code that the backend stand-in sent to that number. Screens go to target/screens/ unless the property "screens" names another folder.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private int shots;
	private Backend backend;
	private ShadowActivity.PermissionsRequest answered;

	@Test
	public void start() throws Exception {
		backend = Backend.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("androidId", "3f1c2a9b7d4e5f60"));
			shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(System.getProperty("imei", "356938035643809"));
			Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
			List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
			launch(main.setClassName(app, launchers.get(0).activityInfo.name));
			show("launch");
			settle(1);
			show("start");
			String steps = System.getProperty("steps", "");
			for (String step : steps.split(";")) {
				step = step.trim();
				if (step.startsWith("shot:")) {
					screenshot(step.substring(5));
				} else if (!step.isEmpty()) {
					run(step);
					show(step);
				}
			}
		} finally {
			backend.stop();
		}
	}

	private void run(String step) throws Exception {
		String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
		if (step.startsWith("tap:")) {
			view(arg).performClick();
		} else if (step.startsWith("type:")) {
			String text = arg.substring(arg.indexOf('=') + 1);
			if (text.startsWith("{sms:") && text.endsWith("}")) {
				text = backend.lastSms(text.substring(5, text.length() - 1));
			}
			((EditText) view(arg.substring(0, arg.indexOf('=')))).setText(text);
		} else if (step.startsWith("keys:")) {
			KeyboardView pad = find(screen(), KeyboardView.class);
			Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
			listener.setAccessible(true);
			for (char key : arg.toCharArray()) {
				((KeyboardView.OnKeyboardActionListener) listener.invoke(pad)).onPress(key == '<' ? -1 : key - '0');
				settle(0.2);
			}
		} else if (step.equals("back")) {
			current().onBackPressed();
		} else if (step.startsWith("wait:")) {
			settle(Double.parseDouble(arg));
			return;
		} else {
			throw new IllegalArgumentException("Unknown step " + step);
		}
		settle(0.5);
	}

	private View view(String idName) {
		Activity activity = current();
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		View view = screen().findViewById(id != 0 ? id : activity.getResources().getIdentifier(idName, "id", "android"));
		if (view == null) {
			throw new IllegalArgumentException("No view " + idName + " on " + activity.getClass().getName());
		}
		return view;
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view) && view.isShown()) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void launch(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		stack.push(Robolectric.buildActivity(type, intent).setup());
		task();
	}

	/** The app's task, as the system reports it to ActivityManager.getAppTasks(). */
	private void task() {
		ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
		info.numActivities = stack.size();
		ActivityManager.AppTask task = ShadowAppTask.newInstance();
		shadowOf(task).setTaskInfo(info);
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setAppTasks(Collections.singletonList(task));
	}

	private Activity current() {
		return stack.peek().get();
	}

	/** The window on top: a dialog the app shows, else the current activity's. */
	private View screen() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			return dialog.getWindow().getDecorView();
		}
		return current().getWindow().getDecorView();
	}

	/** Lets the main looper, the clock and the app's worker threads run for the given seconds, following started and finished activities. */
	private void settle(double seconds) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		do {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				launch(next);
				continue;
			}
			ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
			if (asked != null && asked != answered) {
				answered = asked;
				System.out.println("  [permissions allowed: " + String.join(", ", asked.requestedPermissions) + "]");
				shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
				int[] results = new int[asked.requestedPermissions.length];
				Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
				current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
				continue;
			}
			while (stack.size() > 1 && current().isFinishing()) {
				stack.pop().pause().stop().destroy();
				stack.peek().resume();
				task();
			}
			Thread.sleep(50);
		} while (System.currentTimeMillis() < end);
	}

	private void show(String step) throws Exception {
		Activity activity = current();
		View screen = screen();
		System.out.println("== after " + step + ": " + activity.getClass().getName()
				+ (screen == activity.getWindow().getDecorView() ? "" : " (dialog)"));
		texts(screen, "  ");
		screenshot(String.format("%02d.png", shots++));
	}

	private void texts(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
			System.out.println(indent + id + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}

	private void screenshot(String name) throws Exception {
		View root = screen().getRootView();
		if (root.getWidth() == 0 || root.getHeight() == 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File(System.getProperty("screens", "target/screens"), name);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  [screen saved to " + file + "]");
	}
}
