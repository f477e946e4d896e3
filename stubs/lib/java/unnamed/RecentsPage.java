// Stand-in for the recent-emoji page of the emojicon library, which no registry here serves.
// An emoji grid that shows the recent emoji and takes each emoji picked on the other pages.
package unnamed;

import android.content.Context;
import android.widget.GridView;

import com.quarino.youp2p.R;

public class RecentsPage extends EmojiSelectorView implements EmojiSink {

    /** Without emojicons of its own the page shows the recent emoji. */
    public RecentsPage(Context context, Emojicon[] emojicons, EmojiSink listener, EmojiPopupWindow popup) {
        super(context, emojicons != null ? emojicons : RecentEmojis.getInstance(context).toArray(), listener, popup);
    }

    /** Records the pick and shows the grid again with it in front, keeping the grid's click handling. */
    @Override
    public void onEmojiSelected(Context context, Emojicon emojicon) {
        RecentEmojis recents = RecentEmojis.getInstance(context);
        recents.push(emojicon);
        GridView gridView = (GridView) view.findViewById(R.id.Emoji_GridView);
        EmojiAdapter shown = (EmojiAdapter) gridView.getAdapter();
        EmojiAdapter adapter = new EmojiAdapter(context, recents.toArray());
        adapter.setListener(shown.listener);
        gridView.setAdapter(adapter);
    }
}
