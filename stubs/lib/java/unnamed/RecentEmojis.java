// Stand-in for the recent-emoji store of the emojicon library, which no registry here serves.
// Keeps the emoji picked last (newest first, each once) and the page the popup last showed, and
// saves both in the app's shared preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RecentEmojis {

    private static final String PREFERENCES = "emojicon";
    private static final String KEY_RECENTS = "recent_emojis";
    private static final String KEY_PAGE = "recent_page";

    private static RecentEmojis instance;

    private final SharedPreferences preferences;
    private final List<Emojicon> emojicons = new ArrayList<Emojicon>();
    private int currentPage;

    private RecentEmojis(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        currentPage = preferences.getInt(KEY_PAGE, 0);
        String saved = preferences.getString(KEY_RECENTS, "");
        if (saved.length() > 0) {
            for (String emoji : saved.split("\n")) {
                emojicons.add(new Emojicon(emoji));
            }
        }
    }

    public static synchronized RecentEmojis getInstance(Context context) {
        if (instance == null) {
            instance = new RecentEmojis(context);
        }
        return instance;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    public int size() {
        return emojicons.size();
    }

    /** Puts the emoji first, removing its earlier place. */
    void push(Emojicon emojicon) {
        for (int i = 0; i < emojicons.size(); i++) {
            if (emojicons.get(i).getEmoji().equals(emojicon.getEmoji())) {
                emojicons.remove(i);
                break;
            }
        }
        emojicons.add(0, emojicon);
    }

    Emojicon[] toArray() {
        return emojicons.toArray(new Emojicon[emojicons.size()]);
    }

    public void save() {
        List<String> emojis = new ArrayList<String>();
        for (Emojicon emojicon : emojicons) {
            emojis.add(emojicon.getEmoji());
        }
        preferences.edit().putString(KEY_RECENTS, TextUtils.join("\n", emojis)).putInt(KEY_PAGE, currentPage).apply();
    }
}
