/*
 * One pager page: it inflates a grid layout and fills it with an EmojiAdapter over the given
 * emojis, using PeopleEmojis.DATA when the array is null. Each tap goes first to the popup's
 * gridListener, then to the EmojiSink, skipping whichever is null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.quarino.youp2p.R;

import java.util.Arrays;

public class EmojiSelectorView {

	public View view;
	EmojiSink listener;
	EmojiPopupWindow popup;

	public EmojiSelectorView(final Context context, final Emojicon[] arrayEmoji, final EmojiSink listener,
			final EmojiPopupWindow popup) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.popup = popup;
		view = inflater.inflate(R.layout.emojicon_grid, null);
		setListener(listener);

		final GridView gridView = (GridView) view.findViewById(R.id.Emoji_GridView);
		// A non-null array is copied through a list into a new Emojicon array, so the adapter does
		// not hold the caller's array.
		final Emojicon[] emoticons = (arrayEmoji == null) ? PeopleEmojis.DATA : Arrays.asList((Object[]) arrayEmoji)
				.toArray(new Emojicon[arrayEmoji.length]);

		final EmojiAdapter emoticonsAdapter = new EmojiAdapter(view.getContext(), emoticons);
		emoticonsAdapter.setListener(new EmojiSelectedCallback() {

			@Override
			public void onEmojiClick(final Emojicon emojicon) {
				// popup must be non-null here, since gridListener is read from it directly.
				if (EmojiSelectorView.this.popup.gridListener != null) {
					EmojiSelectorView.this.popup.gridListener.onEmojiClick(emojicon);
				}
				if (EmojiSelectorView.this.listener != null) {
					EmojiSelectorView.this.listener.onEmojiSelected(view.getContext(), emojicon);
				}
			}
		});
		gridView.setAdapter(emoticonsAdapter);
	}

	private void setListener(final EmojiSink listener) {
		this.listener = listener;

	}

	public interface EmojiSelectedCallback {
		public void onEmojiClick(Emojicon emojicon);
	}
}
