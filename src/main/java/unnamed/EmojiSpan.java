/*
 * Text span that draws a drawable resource as a size-by-size square, loading it on the first
 * getDrawable call and reusing it after that.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

class EmojiSpan extends DynamicDrawableSpan {
	private final Context context;
	private final int resId;
	private final int size;
	private Drawable drawable;

	public EmojiSpan(final Context context, final int resourceId, final int size) {
		this.context = context;
		this.resId = resourceId;
		this.size = size;
	}

	@SuppressWarnings("deprecation")
	@Override
	public Drawable getDrawable() {
		// If the resource is missing, drawable stays null, so each later call retries the lookup
		// and returns null; the stack trace is printed only when the configured environment is not
		// prd.
		if (this.drawable == null) {
			try {
				this.drawable = this.context.getResources().getDrawable(this.resId);
				this.drawable.setBounds(0, 0, this.size, this.size);
			} catch (final Resources.NotFoundException e) {
				final String env = PropertiesAppConfig.getInstance().getEnvironment().toLowerCase();
				if (!"prd".equals(env)) {
					e.printStackTrace();
				}
			}
		}
		return this.drawable;
	}
}
