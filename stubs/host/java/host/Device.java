/*
 * The Android device under the start and the job tests: Robolectric stands in for it, since no device can be had
 * here. It launches the app as Android would (the manifest's Application class, then its launcher activity),
 * follows the activities the app starts and finishes, reports them as the app's task, answers runtime-permission
 * prompts as a user who allows them, and lets a user tap, type, press keypad keys and go back.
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;

public class Device {

	private final Application app = RuntimeEnvironment.getApplication();
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private ShadowActivity.PermissionsRequest answered;

	public Device(String androidId, String imei) {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
	}

	/** Starts the manifest's launcher activity, as a tap on the app's icon does. */
	public Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		launch(main.setClassName(app, app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name));
		return current();
	}

	public Activity current() {
		return stack.peek().get();
	}

	/** The window on top: a dialog the app shows, else the current activity's. */
	public View screen() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			return dialog.getWindow().getDecorView();
		}
		return current().getWindow().getDecorView();
	}

	public boolean dialogShown() {
		return screen() != current().getWindow().getDecorView();
	}

	/** A view on the screen by its id name, the app's or Android's. */
	public View view(String idName) {
		return view(idName, View.class);
	}

	/** The first shown view of the type with the id name (list rows may reuse an id). */
	public <T extends View> T view(String idName, Class<T> type) {
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		T view = find(screen(), type, id != 0 ? id : app.getResources().getIdentifier(idName, "id", "android"));
		if (view == null) {
			throw new IllegalArgumentException("No view " + idName + " on " + current().getClass().getName());
		}
		return view;
	}

	/** A tap on the view lands on it or on the first clickable view around it, a list row included. */
	public void tap(String idName) throws Exception {
		tap(view(idName));
	}

	/** A tap on the text shown, for views that have no id. */
	public void tapText(String text) throws Exception {
		View view = findText(screen(), text);
		if (view == null) {
			throw new IllegalArgumentException("No text " + text + " on " + current().getClass().getName());
		}
		tap(view);
	}

	private static View findText(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void tap(View view) throws Exception {
		while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		if (!view.isClickable() && view.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
		settle(0.5);
	}

	public void type(String idName, String text) throws Exception {
		view(idName, EditText.class).setText(text);
		settle(0.5);
	}

	/** Presses digits on the keypad shown ('<' deletes), as its keys report a press. */
	public void keys(String digits) throws Exception {
		KeyboardView pad = find(screen(), KeyboardView.class, View.NO_ID);
		Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		listener.setAccessible(true);
		for (char key : digits.toCharArray()) {
			((KeyboardView.OnKeyboardActionListener) listener.invoke(pad)).onPress(key == '<' ? -1 : key - '0');
			settle(0.2);
		}
	}

	public void back() throws Exception {
		current().onBackPressed();
		settle(0.5);
	}

	/** Lets the main looper, the clock and the app's worker threads run for the given seconds. */
	public void settle(double seconds) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		do {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				launch(next);
				continue;
			}
			ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
			if (asked != null && asked != answered) {
				answered = asked;
				System.out.println("  [permissions allowed: " + String.join(", ", asked.requestedPermissions) + "]");
				shadowOf(app).grantPermissions(asked.requestedPermissions);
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

	/** Settles until the screen shows the text, for at most the given seconds; true if it shows. */
	public boolean waitFor(String text, double seconds) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!texts().contains(text) && System.currentTimeMillis() < end) {
			settle(0.2);
		}
		return texts().contains(text);
	}

	/** The texts shown on the screen, a line each, with the id name of the view where it has one. */
	public String texts() {
		StringBuilder out = new StringBuilder();
		texts(screen(), out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
			out.append(id).append(((TextView) view).getText()).append('\n');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), out);
		}
	}

	/** Saves a PNG of the screen; false where Robolectric renders none. */
	public boolean screenshot(File file) throws Exception {
		View root = screen().getRootView();
		if (root.getWidth() == 0 || root.getHeight() == 0) {
			return false;
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return true;
	}

	/** The first shown view of the type, with the id unless the id is NO_ID. */
	private static <T extends View> T find(View view, Class<T> type, int id) {
		if (type.isInstance(view) && view.isShown() && (id == View.NO_ID || view.getId() == id)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type, id);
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
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
	}
}
