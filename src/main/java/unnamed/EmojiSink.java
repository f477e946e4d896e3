/*
 * Callback for an emoji picked in a grid, with that grid's Context.
 */
package unnamed;

import android.content.Context;

public interface EmojiSink {
	public void onEmojiSelected(Context context, Emojicon emojicon);
}
