/*
 * The Android phone under the start and the job tests: Robolectric stands in for it, since no device can be had
 * here. It launches the app as Android would (the manifest's Application class, then its launcher activity) and keeps
 * its task: an activity covered by a new one is paused and stopped, resumed when it is on top again, and what an
 * activity started for a result sets reaches its caller's onActivityResult. It answers runtime-permission prompts as
 * the system does, for a user who allows them unless told to refuse one, and lets a user tap (a view by id, text,
 * content description or kind), long-press, type, press keypad keys, pick from the options menu and go back, on the
 * top window showing (a dialog or popup of the current activity, else the activity's).
 * As any phone it has Google Play services and the Play Store (signed with the Google certificate that the Play
 * services client library checks), takes the pushes that the backend stand-in sends to this app's registration and
 * hands them to the app as the push service does (a broadcast to GcmBroadcastReceiver), runs the services the app
 * starts and fires the alarms it sets as its clock reaches them, shows a soft keyboard when asked, and has an address
 * book (Contacts), a media store (Media) and a location. It plays the part of the other apps the app asks for a picture
 * or a video (gallery, camera): the user answers with a file (pick); its crop app crops a picture the app hands it.
 * Video views play what they are given; web views load their pages (WebPage), whose links a user taps by their text.
 * An exit of the app's process (System.exit) ends the app alone: its task is gone and the home screen shows.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.KeyboardView;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import backend.Backend;

import com.android.internal.view.menu.MenuBuilder;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowVideoView;

public class Device {

	private final Application app = RuntimeEnvironment.getApplication();
	private final InputMethodManager input = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
	private final Deque<Task> stack = new ArrayDeque<>();
	private final Queue<Map<String, String>> pushes = new ConcurrentLinkedQueue<>();
	private final Map<VideoView, String> playing = new WeakHashMap<>();
	private final Contacts contacts;
	private final Media media;
	/** The user's answer to the next permission prompt: a refusal, once. */
	private boolean refuse;
	/** The app's request to another app (gallery, camera, ...) that waits for the user's answer. */
	private Task asked;
	/** The last Intent the app handed to another app of the phone (dialer, SMS, mail, store, ...). */
	private Intent handedOn;
	/** The window that the soft keyboard shows over, null while it is hidden. */
	private View keyboard;
	/** The status the app's process exited with (System.exit), null while it runs. */
	private Integer exited;

	/** An activity of the task, or a request to another app, with the activity that asked for its result. */
	private static final class Task {
		Intent intent;
		Activity caller;
		int requestCode;
		ActivityController<? extends Activity> controller;
		boolean stopped;
	}

	public Device(String androidId, String imei) {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
		installPlayServices();
		contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		shadowOf(input).setSoftInputVisibilityHandler(this::keyboard);
		ShadowAlarmManager.setAutoSchedule(true);
		phoneHttp();
		processExit();
		Backend.pushService = (registration, push) -> {
			if (registration.contains(app.getPackageName())) {
				pushes.add(push);
			}
		};
	}

	/**
	 * Google Play services and the Play Store, enabled, at the version the client library asks for and signed with the
	 * first Google certificate the library holds (its GoogleSignatureVerifier compares the packages' signatures with it).
	 */
	private void installPlayServices() {
		try {
			Field certificates = Class.forName("com.google.android.gms.common.zzd$zzd").getDeclaredField("zzafK");
			certificates.setAccessible(true);
			Method bytes = Class.forName("com.google.android.gms.common.zzd$zza").getDeclaredMethod("getBytes");
			bytes.setAccessible(true);
			Signature google = new Signature((byte[]) bytes.invoke(Array.get(certificates.get(null), 0)));
			for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
				PackageInfo info = new PackageInfo();
				info.packageName = name;
				info.versionCode = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
				info.signatures = new Signature[] {google};
				info.applicationInfo = new ApplicationInfo();
				info.applicationInfo.packageName = name;
				info.applicationInfo.enabled = true;
				shadowOf(app.getPackageManager()).installPackage(info);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Play services client library not as expected", e);
		}
	}

	/**
	 * The phone's HttpURLConnection hands the app a 401 to a request with a body as its response; the JDK's throws
	 * HttpRetryException instead when the body is streamed (a fixed length set), so here the body goes whole.
	 */
	private static void phoneHttp() {
		try {
			URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new sun.net.www.protocol.http.Handler() {
				@Override
				protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
					return new sun.net.www.protocol.http.HttpURLConnection(url, proxy, this) {
						@Override
						public void setFixedLengthStreamingMode(int length) {
						}
					};
				}
			});
		} catch (Error alreadySet) {
			// by a Device made earlier in this JVM
		}
	}

	/**
	 * The app's System.exit on its main thread ends the app's process, not the JVM: its task goes, the home screen shows
	 * and nothing of the app runs any more. (An exit on another thread, such as the test runner's, goes through.)
	 */
	private void processExit() {
		Thread main = Thread.currentThread();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				if (Thread.currentThread() == main) {
					if (exited == null) {
						exited = status;
						stack.clear();
						System.out.println("  [the app's process exited: " + status + "]");
					}
					throw new SecurityException("the app's process exits");
				}
			}
		});
	}

	/** The status the app's process exited with, or null while it runs. */
	public Integer exited() {
		return exited;
	}

	/** Starts the manifest's launcher activity, as a tap on the app's icon does. */
	public Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		start(main.setClassName(app, app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name), -1);
		return current();
	}

	/** The activity on top of the app's task; null once the last one finished (the app closed, the home screen shows). */
	public Activity current() {
		return stack.isEmpty() ? null : stack.peek().controller.get();
	}

	private String where() {
		return current() == null ? "the home screen" : current().getClass().getName();
	}

	/** The top window showing: the latest dialog or popup of the current activity (they sit over it), else its own. */
	public View screen() {
		if (current() == null) {
			return null;
		}
		View decor = current().getWindow().getDecorView();
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		for (int i = windows.size() - 1; i >= 0; i--) {
			View window = windows.get(i);
			if (window != decor && window.getVisibility() == View.VISIBLE && activityOf(window.getContext()) == current()) {
				return window;
			}
		}
		return decor;
	}

	private static Context activityOf(Context context) {
		while (!(context instanceof Activity) && context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() != null) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context;
	}

	public boolean dialogShown() {
		return current() != null && screen() != current().getWindow().getDecorView();
	}

	/** A view on the screen by its id name, the app's or Android's. */
	public View view(String idName) {
		return view(idName, View.class);
	}

	/** The first shown view of the type with the id name (list rows may reuse an id). */
	public <T extends View> T view(String idName, Class<T> type) {
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		int anyId = id != 0 ? id : app.getResources().getIdentifier(idName, "id", "android");
		T view = onScreen(type, shown -> shown.getId() == anyId);
		if (view == null) {
			throw new IllegalArgumentException("No view " + idName + " on " + where());
		}
		return view;
	}

	/** A tap on the view lands on it or on the first clickable view around it, a list row included. */
	public void tap(String idName) throws Exception {
		tap(view(idName));
	}

	/** A tap on the text shown, for views that have no id. */
	public void tapText(String text) throws Exception {
		tap(text(text));
	}

	/** A tap on a view that shows neither id nor text: by its content description, else by its class's simple name (a round button). */
	public void tapView(String descriptionOrClass) throws Exception {
		View view = findView(screen(), descriptionOrClass);
		if (view == null) {
			throw new IllegalArgumentException("No view " + descriptionOrClass + " on " + where());
		}
		tap(view);
	}

	private static View findView(View root, String descriptionOrClass) {
		return find(root, View.class, view -> descriptionOrClass.contentEquals(String.valueOf(view.getContentDescription()))
				|| descriptionOrClass.equals(view.getClass().getSimpleName()));
	}

	/** A tap on the k-th row (from 1) of the first list shown, or of the list with the id name. */
	public void tapRow(String listIdName, int k) throws Exception {
		AdapterView<?> list = listIdName == null ? find(screen(), AdapterView.class, View.NO_ID) : view(listIdName, AdapterView.class);
		if (list == null || k < 1 || k > list.getCount()) {
			throw new IllegalArgumentException("No row " + k + " in a list on " + where());
		}
		list.setSelection(k - 1);
		settle(0.2);
		list.performItemClick(list.getChildAt(k - 1 - list.getFirstVisiblePosition()), k - 1, list.getItemIdAtPosition(k - 1));
		settle(0.5);
	}

	/** A long press on the view with the id name, or on the text shown. */
	public void longPress(String idNameOrText) throws Exception {
		int id = app.getResources().getIdentifier(idNameOrText, "id", app.getPackageName());
		View view = id != 0 && find(screen(), View.class, id) != null ? view(idNameOrText) : text(idNameOrText);
		while (!view.isLongClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		if (!view.isLongClickable() && view.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			if (list.getOnItemLongClickListener() != null) {
				list.getOnItemLongClickListener().onItemLongClick(list, view, position, list.getItemIdAtPosition(position));
			}
		} else if (view.isEnabled()) {
			view.performLongClick();
		}
		settle(0.5);
	}

	/** Chooses the item with the title in the current activity's options menu, as the menu key and a tap do. */
	public void menu(String title) throws Exception {
		MenuBuilder menu = new MenuBuilder(current());
		if (current().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) && current().onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
			for (MenuItem item : menu.getVisibleItems()) {
				if (title.contentEquals(item.getTitle()) && item.isEnabled()) {
					current().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
					settle(0.5);
					return;
				}
			}
		}
		throw new IllegalArgumentException("No menu item " + title + " on " + where());
	}

	private View text(String text) {
		View view = onScreen(TextView.class, shown -> text.contentEquals(shown.getText()));
		if (view == null) {
			throw new IllegalArgumentException("No text " + text + " on " + where());
		}
		return view;
	}

	/**
	 * The first shown view that matches on the top window, or on the activity's below a popup that takes no keys (a
	 * touch outside such a popup, as beside the emoji panel, reaches the window below).
	 */
	private <T extends View> T onScreen(Class<T> type, Predicate<T> matches) {
		T view = find(screen(), type, matches);
		return view != null || !dialogShown() || takesKeys(screen()) ? view : find(current().getWindow().getDecorView(), type, matches);
	}

	/** A window that takes keys: a dialog, or a popup made focusable (the others leave keys to the window below). */
	private static boolean takesKeys(View window) {
		return (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0;
	}

	/** A tap on a disabled view does nothing. */
	private void tap(View view) throws Exception {
		while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		if (!view.isClickable() && view.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else if (view.isEnabled()) {
			view.performClick();
		}
		settle(0.5);
	}

	/** The field holds the text, with the cursor after it, as typing leaves it. */
	public void type(String idName, String text) throws Exception {
		EditText field = view(idName, EditText.class);
		field.setText(text);
		field.setSelection(field.length());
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

	/**
	 * Back: leaves another app the app asked for something without an answer, else hides the soft keyboard, else goes
	 * to the dialog or popup on top that takes keys (it closes unless the app says otherwise), else back in the app.
	 */
	public void back() throws Exception {
		if (asked != null) {
			Task ask = asked;
			asked = null;
			shadowOf(ask.caller).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
		} else if (keyboard != null) {
			input.hideSoftInputFromWindow(keyboard.getWindowToken(), 0);
		} else if (dialogShown() && takesKeys(screen())) {
			screen().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (current() != null) {
			current().onBackPressed();
		}
		settle(0.5);
	}

	/**
	 * The soft keyboard, shown when the app asks for it over the window on top that takes keys, until it is hidden,
	 * Back is pressed or another such window comes on top. It takes the bottom two fifths of the window: the display's
	 * app area, which Robolectric reports as a window's visible frame, ends above it.
	 */
	private void keyboard(boolean shown) {
		View window = !shown ? keyboard : takesKeys(screen()) ? screen() : current().getWindow().getDecorView();
		keyboard = shown ? window : null;
		Display display = ShadowDisplay.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		shadowOf(display).setHeight(size.y + (shown ? -1 : 1) * window.getHeight() * 2 / 5);
		window.requestLayout();
	}

	/** The last Intent the app handed to another app of the phone, answered or not, or null. */
	public Intent handedOn() {
		return handedOn;
	}

	/** What the app asked another app for and still waits on (e.g. an ACTION_PICK Intent), or null. */
	public Intent asked() {
		return asked == null ? null : asked.intent;
	}

	/**
	 * The user answers the app's request to another app with a file: the gallery or a file picker gives the file as
	 * an item of the media store; the camera writes it where the app asked (EXTRA_OUTPUT), else into the store.
	 */
	public void pick(File file) throws Exception {
		if (asked == null || !file.isFile()) {
			throw new IllegalStateException(asked == null ? "The app waits for no pick" : "No file " + file);
		}
		Task ask = asked;
		asked = null;
		Uri output = ask.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Intent result = new Intent();
		if (output != null) {
			try (InputStream in = Files.newInputStream(file.toPath()); OutputStream out = app.getContentResolver().openOutputStream(output)) {
				in.transferTo(out);
			}
			media.written(output);
			result.setData(output);
		} else {
			result.setData(media.add(file));
		}
		result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shadowOf(ask.caller).receiveResult(ask.intent, Activity.RESULT_OK, result);
		settle(0.5);
	}

	/**
	 * The phone's crop app, as the user accepts the frame it proposes: the middle of the picture at the asked aspect,
	 * scaled to outputX by outputY, is written as a JPEG at EXTRA_OUTPUT, and the result carries the frame ("rect").
	 */
	private void crop(Task ask) throws Exception {
		Bitmap picture;
		try (InputStream in = app.getContentResolver().openInputStream(ask.intent.getData())) {
			picture = BitmapFactory.decodeStream(in);
		}
		int width = ask.intent.getIntExtra("outputX", 0), height = ask.intent.getIntExtra("outputY", 0);
		float scale = Math.min(picture.getWidth() / (float) width, picture.getHeight() / (float) height);
		Rect frame = new Rect(0, 0, (int) (width * scale), (int) (height * scale));
		frame.offset((picture.getWidth() - frame.width()) / 2, (picture.getHeight() - frame.height()) / 2);
		Bitmap cropped = Bitmap.createScaledBitmap(Bitmap.createBitmap(picture, frame.left, frame.top, frame.width(), frame.height()), width, height, true);
		Uri output = ask.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		System.out.println("  [the crop app saved " + frame.toShortString() + " of " + ask.intent.getData() + " to " + output + "]");
		shadowOf(ask.caller).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(output).putExtra("rect", frame.toShortString()));
	}

	/** A tap on the link that shows the text on the web page shown. */
	public void tapLink(String text) throws Exception {
		WebView page = find(screen(), WebView.class, View.NO_ID);
		if (page == null) {
			throw new IllegalArgumentException("No web page on " + where());
		}
		((WebPage) Shadow.extract(page)).tapLink(text);
		settle(0.5);
	}

	/** A contact saved in the phone's address book. */
	public void addContact(String name, String number) throws Exception {
		contacts.add(name, number);
		if (!stack.isEmpty()) {
			settle(0.5);
		}
	}

	/** The phone's position, from GPS and the network alike. */
	public void location(double latitude, double longitude) throws Exception {
		ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		locations.setLocationEnabled(true);
		for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			locations.setProviderEnabled(provider, true);
			Location location = new Location(provider);
			location.setLatitude(latitude);
			location.setLongitude(longitude);
			location.setAccuracy(10);
			location.setTime(System.currentTimeMillis());
			location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
			locations.simulateLocation(location);
		}
		settle(0.5);
	}

	/** The phone's location turned off in its settings: no provider gives a position. */
	public void locationOff() throws Exception {
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
		settle(0.5);
	}

	/** The notifications the app shows: title, then its text, a line each. */
	public List<String> notifications() {
		List<String> shown = new ArrayList<>();
		for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			shown.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		return shown;
	}

	/** A tap on the notification with the title: its content intent is sent, and one that cancels itself is removed. */
	public void tapNotification(String title) throws Exception {
		StatusBarNotification shown = notification(title);
		shown.getNotification().contentIntent.send();
		if ((shown.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
			((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(shown.getTag(), shown.getId());
		}
		settle(0.5);
	}

	/** The notification with the title swiped away: it is removed and its delete intent sent. */
	public void dismissNotification(String title) throws Exception {
		StatusBarNotification shown = notification(title);
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(shown.getTag(), shown.getId());
		if (shown.getNotification().deleteIntent != null) {
			shown.getNotification().deleteIntent.send();
		}
		settle(0.5);
	}

	private StatusBarNotification notification(String title) {
		for (StatusBarNotification shown : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
			if (title.contentEquals(String.valueOf(shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)))) {
				return shown;
			}
		}
		throw new IllegalArgumentException("No notification " + title);
	}

	/**
	 * Lets the main looper, the clock and the app's worker threads run for the given seconds; the alarms the app set
	 * fire as the clock reaches them, and the services it starts run. In a wait beyond ten seconds, after the first
	 * second the phone's clock moves on at once by all but ten of them, and the last nine pass as in any wait. Once the
	 * app's process exited, nothing of it runs.
	 */
	public void settle(double seconds) throws Exception {
		try {
			if (exited == null) {
				run(seconds);
			}
		} catch (SecurityException e) {
			if (exited == null) {
				throw e;
			}
		}
	}

	private void run(double seconds) throws Exception {
		if (seconds > 10) {
			run(1);
			shadowOf(Looper.getMainLooper()).idleFor((long) ((seconds - 10) * 1000), TimeUnit.MILLISECONDS);
			seconds = 9;
		}
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		do {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			Intent service = shadowOf(app).getNextStartedService();
			if (service != null) {
				String name = service.getComponent().getClassName();
				System.out.println("  [service started: " + name + "]");
				Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create().startCommand(0, 1);
				continue;
			}
			ShadowActivity.IntentForResult next = nextStarted();
			if (next != null) {
				shadowOf(app).getNextStartedActivity();
				start(next.intent, next.requestCode);
				continue;
			}
			Map<String, String> push = pushes.poll();
			if (push != null) {
				deliver(push);
				continue;
			}
			if (finishTop()) {
				continue;
			}
			if (keyboard != null && (screen() == null || !keyboard.isAttachedToWindow() || screen() != keyboard && takesKeys(screen()))) {
				input.hideSoftInputFromWindow(keyboard.getWindowToken(), 0);
				continue;
			}
			if (screen() != null) {
				playVideos(screen());
			}
			Thread.sleep(50);
		} while (exited == null && System.currentTimeMillis() < end);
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
		if (screen() != null) {
			texts(screen(), out);
		}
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
		View root = screen() == null ? null : screen().getRootView();
		if (root == null || root.getWidth() == 0 || root.getHeight() == 0) {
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
	private static <T extends View> T find(View root, Class<T> type, int id) {
		return find(root, type, view -> id == View.NO_ID || view.getId() == id);
	}

	/** The first shown view of the type that matches, in the order the tree is drawn. */
	private static <T extends View> T find(View view, Class<T> type, Predicate<T> matches) {
		if (view == null) {
			return null;
		}
		if (type.isInstance(view) && view.isShown() && matches.test(type.cast(view))) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type, matches);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * An activity the app started: an activity of the app goes on top of the task (the one below paused, and stopped
	 * unless the new one floats over it); an Intent for another app waits for the user's answer (pick, back).
	 */
	private void start(Intent intent, int requestCode) throws Exception {
		Task task = new Task();
		task.intent = intent;
		task.requestCode = requestCode;
		task.caller = stack.isEmpty() ? null : current();
		Class<? extends Activity> type = intent.getComponent() == null ? null : activityClass(intent.getComponent().getClassName());
		if (type == null) {
			if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
				answer(task);
			} else if ("com.android.camera.action.CROP".equals(intent.getAction())) {
				crop(task);
			} else {
				System.out.println("  [the app asks another app: " + intent + "]");
				handedOn = intent;
				asked = requestCode >= 0 ? task : null;
			}
			return;
		}
		Task below = stack.peek();
		if (below != null) {
			below.controller.pause();
		}
		task.controller = Robolectric.buildActivity(type, intent).setup();
		stack.push(task);
		if (below != null && !floats(current())) {
			below.controller.stop();
			below.stopped = true;
		}
		task();
	}

	/**
	 * The system's permission prompt: the user allows, or refuses once after refuse(); the answer reaches the activity
	 * as the system sends it. The prompt floats over the activity, which pauses under it and resumes after the answer.
	 */
	private void answer(Task prompt) {
		Task below = stack.peek();
		below.controller.pause();
		String[] names = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
		int[] results = new int[names.length];
		Arrays.fill(results, refuse ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
		System.out.println("  [permissions " + (refuse ? "refused" : "allowed") + ": " + String.join(", ", names) + "]");
		if (!refuse) {
			shadowOf(app).grantPermissions(names);
		}
		refuse = false;
		Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names);
		shadowOf(prompt.caller).receiveResult(prompt.intent, Activity.RESULT_OK, answer.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
		below.controller.resume();
	}

	/** The user refuses the next permission prompt (the ones after it are allowed). */
	public void refuse() {
		refuse = true;
	}

	private static Class<? extends Activity> activityClass(String name) {
		try {
			return Class.forName(name).asSubclass(Activity.class);
		} catch (ClassNotFoundException | ClassCastException e) {
			return null;
		}
	}

	/** A dialog-like or translucent activity leaves the one below it visible. */
	private static boolean floats(Activity activity) {
		TypedArray style = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
		try {
			return style.getBoolean(0, false) || style.getBoolean(1, false);
		} finally {
			style.recycle();
		}
	}

	/**
	 * Activities that finished leave the task; when the top one goes, its result reaches the activity that started it
	 * for one, and the activity below comes back on top (restarted if it was stopped). When the last one goes the app
	 * is closed: the home screen shows.
	 */
	private boolean finishTop() throws Exception {
		boolean changed = false;
		for (Iterator<Task> below = stack.iterator(); below.hasNext();) {
			Task task = below.next();
			if (task != stack.peek() && task.controller.get().isFinishing()) {
				below.remove();
				(task.stopped ? task.controller : task.controller.stop()).destroy();
				changed = true;
			}
		}
		if (!stack.isEmpty() && current().isFinishing()) {
			Task top = stack.pop();
			top.controller.pause();
			if (top.requestCode >= 0 && top.caller != null && !top.caller.isFinishing()) {
				ShadowActivity finished = shadowOf(top.controller.get());
				shadowOf(top.caller).receiveResult(top.intent, finished.getResultCode(), finished.getResultIntent());
			}
			Task back = stack.peek();
			if (back != null && back.stopped) {
				back.controller.restart();
				back.stopped = false;
			}
			if (back != null) {
				back.controller.resume();
			}
			top.controller.stop().destroy();
			changed = true;
		}
		if (changed) {
			task();
		}
		return changed;
	}

	/**
	 * A push as the push service hands it to the app: a RECEIVE broadcast to the app's package, on the main thread
	 * (without the package's category, since Robolectric registers the manifest's receivers with their actions only).
	 */
	private void deliver(Map<String, String> push) {
		System.out.println("  [push: " + push + "]");
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
		push.forEach(intent::putExtra);
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity the app started (Robolectric's log of them), with its request code, -1 when it wants no result. */
	private static ShadowActivity.IntentForResult nextStarted() throws ReflectiveOperationException {
		Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
		Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
		next.setAccessible(true);
		return (ShadowActivity.IntentForResult) next.invoke(instrumentation);
	}

	/** A video view plays what it is given: its player is prepared from the media and the app's listener told. */
	private void playVideos(View view) throws Exception {
		if (view instanceof VideoView) {
			ShadowVideoView video = shadowOf((VideoView) view);
			String uri = video.getVideoURIString() != null ? video.getVideoURIString() : video.getVideoPath();
			if (uri != null && video.getOnPreparedListener() != null && !uri.equals(playing.get(view))) {
				playing.put((VideoView) view, uri);
				MediaPlayer player = new MediaPlayer();
				try {
					player.setDataSource(app, Uri.parse(uri));
					player.prepare();
				} catch (RuntimeException | IOException e) {
					System.out.println("  [the video view cannot play " + uri + ": " + e.getMessage() + "]");
					return;
				}
				video.setDuration(player.getDuration());
				video.getOnPreparedListener().onPrepared(player);
			}
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			playVideos(((ViewGroup) view).getChildAt(i));
		}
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
