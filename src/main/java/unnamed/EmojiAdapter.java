/*
 * Grid adapter that shows each Emojicon's text in a recycled item view and forwards a tap on that
 * text to the callback given to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarino.youp2p.R;

import java.util.List;

class EmojiAdapter extends ArrayAdapter<Emojicon> {
	EmojiSelectorView.EmojiSelectedCallback listener;

	public EmojiAdapter(final Context context, final List<Emojicon> emojicons) {
		super(context, R.layout.emojicon_item, emojicons);
	}

	public EmojiAdapter(final Context context, final Emojicon[] emojicons) {
		super(context, R.layout.emojicon_item, emojicons);
	}

	public void setListener(final EmojiSelectorView.EmojiSelectedCallback listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// Only newly inflated views get a ViewHolder; recycled views already carry one in their
		// tag, which is read back below.
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.emojicon_item, null);
			final ViewHolder holder = new ViewHolder();
			holder.iconView = (TextView) convertView.findViewById(R.id.emojicon_icon);
			convertView.setTag(holder);
		}

		final Emojicon emoticon = getItem(position);
		final ViewHolder holder = (ViewHolder) convertView.getTag();

		holder.iconView.setText(emoticon.getText());

		// A new click listener replaces the old one on every bind, so a recycled view reports the
		// item at its current position. listener is called directly, so setListener must run
		// before the first tap.
		holder.iconView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				listener.onEmojiClick(getItem(position));
			}

		});

		return convertView;

	}

	static class ViewHolder {
		TextView iconView;

	}

}
