/*
 * Gives the app one process-wide handle on a private SharedPreferences file, with typed put and
 * get methods and shortcuts for the phone number and device id. Whichever factory method runs
 * first decides which file is opened, and every later call of either one returns that instance.
 * Each put opens its own editor, writes one key and commits, so every call is a separate write to
 * disk.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper over one SharedPreferences file. Every put commits synchronously, and every get falls
 * back to "", false, 0 or an empty set when the key is missing.
 */
public class SharedPreferencesStore {
	/**
	 * Shared by both factory methods. Once set it is never replaced, so the context and file of
	 * the first call stay in use.
	 */
	private static SharedPreferencesStore _instance;
	private SharedPreferences preferences;
	
	public static final String PREFERENCES_NAME = "youp2p_pref";
	public static final String PHONE_NUMBER_KEY = "phone_number";
	public static final String DEVICE_ID_KEY = "device_id";
	
	/**
	 * Lazily created and not synchronized. After the first call the file name is fixed, so a later
	 * getNamedInstance with another name still returns this same file.
	 */
	public static SharedPreferencesStore getInstance(Context context){
		if(_instance==null){
			_instance = new SharedPreferencesStore(context, PREFERENCES_NAME);
		}
		return _instance;
	}
	
	/**
	 * Only honours prefFileName when no instance exists yet; otherwise the name is ignored and the
	 * existing file is returned.
	 */
	public static SharedPreferencesStore getNamedInstance(Context context, String prefFileName){
		if(_instance==null){
			_instance = new SharedPreferencesStore(context, prefFileName);
		}
		return _instance;
	}
	
	private SharedPreferencesStore(Context context, String preferencesName){
		// MODE_PRIVATE keeps the file private to this app. The context passed to the first factory
		// call is the one that opens the file.
		preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
	}
	
	public void putString(String key, String value){
	    SharedPreferences.Editor edit = preferences.edit();
	    edit.putString(key, value);
	    // commit writes to disk on the calling thread and blocks it; its boolean result is
	    // discarded here.
	    edit.commit();
	}
	
	public String getString(String key){
		// A missing key and a stored empty string both come back as "", so callers cannot tell
		// them apart.
		return preferences.getString(key, "");
	}
	
	public void putBoolean(String key, boolean value){
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}
	
	public boolean getBoolean(String key){
		// A missing key reads as false, so a flag that should default to true must be written
		// explicitly.
		return preferences.getBoolean(key, false);
	}
	
	public void putLong(String key, long value){
		SharedPreferences.Editor edit = preferences.edit();
		edit.putLong(key, value);
		edit.commit();
	}
	
	/**
	 * As with every typed getter, reading a key stored under a different type throws
	 * ClassCastException from SharedPreferences.
	 */
	public long getLong(String key){
		// A missing key reads as 0, the same as a stored 0.
		return preferences.getLong(key, 0);
	}
	
	public void putFloat(String key, float value){
		SharedPreferences.Editor edit = preferences.edit();
		edit.putFloat(key, value);
		edit.commit();
	}
	
	public float getFloat(String key){
		return preferences.getFloat(key, 0F);
	}

	public void putInt(String key, int value){
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt(key, value);
		edit.commit();
	}
	
	public int getInt(String key){
		// A missing key reads as 0, the same as a stored 0.
		return preferences.getInt(key, 0);
	}
	
	public void putStringSet(String key, Set<String> stringSet) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putStringSet(key, stringSet);
		edit.commit();
	}
	
	public Set<String> getStringSet(String key){
		// Per the SharedPreferences contract, the returned set must not be modified; copy it
		// before changing and storing it again.
		return preferences.getStringSet(key, new HashSet<String>());
	}

	/**
	 * Same lookup as getString(PHONE_NUMBER_KEY), with the same "" fallback.
	 */
	public String getPhoneNumber() {
		return preferences.getString(PHONE_NUMBER_KEY, "");
	}
	
	public String getDeviceId() {
		return preferences.getString(DEVICE_ID_KEY, "");
	}
}
