/*
 * Emoji keyboard shown in a PopupWindow pinned to the bottom of an anchor view and sized to match
 * the soft keyboard it covers. The constructor builds a ViewPager of six pages, recents first and
 * then five emoji sets, with matching tab views and a backspace button that repeats while held.
 * watchKeyboard must be called for showing to ever become true; until then showOrDefer only
 * records a pending show, which the layout listener performs once it sees the keyboard. Emoji taps
 * go from each page's grid to gridListener and, through this class as EmojiSink, into the recents
 * page; the chosen page and the recent list live in the RecentEmojis singleton, which is saved on
 * dismiss.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.quarino.youp2p.R;

import java.util.Arrays;
import java.util.List;

public class EmojiPopupWindow extends PopupWindow implements ViewPager.OnPageChangeListener, EmojiSink {
	EmojiSelectorView.EmojiSelectedCallback gridListener;
	EmojiPopupCallback popupListener;
	BackspaceKeyListener backspaceListener;
	private View[] tabViews;
	View anchorView;

	Context context;
	private ViewPager pager;

	private RecentEmojis recents;

	/**
	 * Index of the selected tab; -1 means none yet, so the first onPageSelected call always goes
	 * through.
	 */
	private int currentPage = -1;

	/**
	 * Last measured keyboard height in pixels, set by the layout listener when it detects a
	 * keyboard.
	 */
	private int keyboardHeight = 0;
	/**
	 * Set by showOrDefer when the keyboard is not up; the layout listener shows the popup and
	 * clears this once a keyboard appears.
	 */
	private Boolean pendingShow = false;
	/**
	 * True while the layout listener last judged the keyboard visible; isKeyboardShown returns it.
	 */
	private Boolean showing = false;

	public EmojiPopupWindow(final View anchorView, final Context context) {
		super(context);

		this.context = context;
		this.anchorView = anchorView;
		setContentView(createView());
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		// Initial size until watchKeyboard measures a keyboard; the listener then sets width
		// MATCH_PARENT and height to the measured keyboard height.
		setSize((int) context.getResources().getDimension(R.dimen.keyboard_height), WindowManager.LayoutParams.MATCH_PARENT);
	}

	public void setPopupListener(final EmojiPopupCallback listener) {
		this.popupListener = listener;
	}

	public void setGridListener(final EmojiSelectorView.EmojiSelectedCallback listener) {
		this.gridListener = listener;
	}

	public void setBackspaceListener(final BackspaceKeyListener listener) {
		this.backspaceListener = listener;
	}

	public void showAtBottom() {
		showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Shows at once if the keyboard is known to be up; otherwise the show waits for the next
	 * layout pass that detects a keyboard.
	 */
	public void showOrDefer() {
		if (isKeyboardShown()) {
			showAtBottom();
		} else {
			this.pendingShow = true;
		}
	}

	public Boolean isKeyboardShown() {
		return this.showing;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Saves the recent emojis each time the popup closes.
		RecentEmojis.getInstance(this.context).save();
	}

	/**
	 * The listener runs on every global layout pass of the anchor's tree, so keyboard state stays
	 * current while the anchor is attached; each call adds another listener.
	 */
	public void watchKeyboard() {
		this.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				final Rect r = new Rect();
				// r will be populated with the coordinates of your view that
				// area still visible.
				EmojiPopupWindow.this.anchorView.getWindowVisibleDisplayFrame(r);

				// get screen height and calculate the difference with the
				// usable area from the r
				int height = EmojiPopupWindow.this.anchorView.getRootView().getHeight();
				// Pixels of the root view hidden below the visible frame, e.g. root height 1920
				// with visible top 75 and bottom 1100 gives 1920 - 1025 = 895.
				int diff = height - (r.bottom - r.top);

				// status bar height
				final int resourceId = EmojiPopupWindow.this.context.getResources().getIdentifier("status_bar_height", "dimen",
						"android");
				// getIdentifier returns 0 when the resource does not exist, so the status bar is
				// subtracted only when the platform defines it; in the example a 75-pixel bar
				// leaves diff 820, above the 100 threshold.
				if (resourceId > 0) {
					diff -= EmojiPopupWindow.this.context.getResources().getDimensionPixelSize(resourceId);
				}

				// if more than 100 pixels, its probably a keyboard...
				if (diff > 100) {
					EmojiPopupWindow.this.keyboardHeight = diff;

					// The popup is resized to the keyboard area before it may be shown below.
					EmojiPopupWindow.this.setSize(WindowManager.LayoutParams.MATCH_PARENT, EmojiPopupWindow.this.keyboardHeight);

					// onKeyboardShown fires only on the hidden-to-shown change, not on each layout
					// pass while the keyboard stays up.
					if (!EmojiPopupWindow.this.showing && (EmojiPopupWindow.this.popupListener != null)) {
						EmojiPopupWindow.this.popupListener.onKeyboardShown(EmojiPopupWindow.this.keyboardHeight);
					}

					EmojiPopupWindow.this.showing = true;

					if (EmojiPopupWindow.this.pendingShow) {
						showAtBottom();
						EmojiPopupWindow.this.pendingShow = false;
					}
				} else {
					// Unlike onKeyboardShown, onKeyboardHidden is called on every layout pass that
					// finds no keyboard.
					EmojiPopupWindow.this.showing = false;
					if (EmojiPopupWindow.this.popupListener != null) {
						EmojiPopupWindow.this.popupListener.onKeyboardHidden();
					}
				}

			}
		});
	}

	public void setSize(final int width, final int height) {
		setWidth(width);
		setHeight(height);
	}

	private View createView() {

		final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View rootView = inflater.inflate(R.layout.emojicons, null, false);

		this.pager = (ViewPager) rootView.findViewById(R.id.emojis_pager);

		this.pager.setOnPageChangeListener(this);

		// Page order must match tabViews indexes 0 to 5 and the cases in onPageSelected; the
		// single RecentsPage is the one getRecentsPage returns.
		final EmojiPagerAdapter adapter = new EmojiPagerAdapter(Arrays.asList(new RecentsPage(this.context, null, null,
				this), new EmojiSelectorView(this.context, PeopleEmojis.DATA, this, this), new EmojiSelectorView(this.context,
				NatureEmojis.DATA, this, this), new EmojiSelectorView(this.context, ObjectEmojis.DATA, this, this),
				new EmojiSelectorView(this.context, CarEmojis.DATA, this, this), new EmojiSelectorView(this.context,
						PunctuationEmojis.DATA, this, this)));

		this.pager.setAdapter(adapter);

		this.tabViews = new View[6];
		this.tabViews[0] = rootView.findViewById(R.id.emojis_tab_0_recents);
		this.tabViews[1] = rootView.findViewById(R.id.emojis_tab_1_people);
		this.tabViews[2] = rootView.findViewById(R.id.emojis_tab_2_nature);
		this.tabViews[3] = rootView.findViewById(R.id.emojis_tab_3_objects);
		this.tabViews[4] = rootView.findViewById(R.id.emojis_tab_4_cars);
		this.tabViews[5] = rootView.findViewById(R.id.emojis_tab_5_punctuation);

		// index is copied to a final local so each anonymous listener keeps its own tab number.
		for (int i = 0; i < this.tabViews.length; i++) {
			final int index = i;
			this.tabViews[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					EmojiPopupWindow.this.pager.setCurrentItem(index);
				}

			});
		}

		// Backspace fires once on press, again after 1000 ms, then every 50 ms while held.
		rootView.findViewById(R.id.emojis_backspace).setOnTouchListener(
				new RepeatTouchListener(1000, 50, new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						if (EmojiPopupWindow.this.backspaceListener != null) {
							EmojiPopupWindow.this.backspaceListener.onBackspace(v);
						}

					}
				}));

		this.recents = RecentEmojis.getInstance(rootView.getContext());
		int currPage = this.recents.getCurrentPage();
		// A saved page of 0 with no recent emojis is replaced by page 1, so an empty recents tab
		// is not the start page.
		if ((currPage == 0) && (this.recents.size() == 0)) {
			currPage = 1;
		}

		// Page 0 is the pager's starting item, so it is marked by calling onPageSelected directly
		// rather than by moving the pager.
		if (currPage == 0) {
			onPageSelected(currPage);
		} else {
			this.pager.setCurrentItem(currPage, false);
		}

		return rootView;
	}

	/**
	 * Taps from every grid arrive here as the EmojiSink and are passed to the recents page, so
	 * picking any emoji updates the recent list.
	 */
	@Override
	public void onEmojiSelected(final Context context, final Emojicon emojicon) {
		((EmojiPagerAdapter) this.pager.getAdapter()).getRecentsPage().onEmojiSelected(context, emojicon);
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(final int position) {

		// Selecting the same page again is ignored, so the tab highlight and stored page change
		// only on a real switch.
		if (this.currentPage == position) {
			return;
		}

		switch (position) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			// The range check covers the initial -1, before any tab was highlighted.
			if ((this.currentPage >= 0) && (this.currentPage < this.tabViews.length)) {
				this.tabViews[this.currentPage].setSelected(false);
			}
			this.tabViews[position].setSelected(true);
			this.currentPage = position;
			// Stored in RecentEmojis so createView reopens on this page next time.
			this.recents.setCurrentPage(this.currentPage);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
	}

	public interface EmojiPopupCallback {
		public void onKeyboardShown(int height);

		public void onKeyboardHidden();
	}

	public interface BackspaceKeyListener {
		public void onBackspace(View v);
	}

	/**
	 * Turns a press into repeated clicks: one on ACTION_DOWN, the next after delay ms, then one
	 * every interval ms until the touch ends. The touched view serves as the Handler token, so one
	 * call removes all pending repeats.
	 */
	public static class RepeatTouchListener implements View.OnTouchListener {
		private Handler handler = new Handler();

		private int delay;
		private final int interval;
		private final View.OnClickListener clickListener;
		private View touchedView;
		private Runnable repeater = new Runnable() {

			@Override
			public void run() {
				// touchedView is cleared on release, so a repeat that still runs after that stops
				// here.
				if (RepeatTouchListener.this.touchedView == null)
					return;
				// Any earlier repeat for this view is dropped before the next is scheduled,
				// keeping only one pending.
				RepeatTouchListener.this.handler.removeCallbacksAndMessages(RepeatTouchListener.this.touchedView);
				RepeatTouchListener.this.handler.postAtTime(this, RepeatTouchListener.this.touchedView, SystemClock.uptimeMillis()
						+ RepeatTouchListener.this.interval);

				RepeatTouchListener.this.clickListener.onClick(RepeatTouchListener.this.touchedView);

			}
		};

		public RepeatTouchListener(final int delay, final int interval, final View.OnClickListener clickListener) {
			if (clickListener == null)
				throw new IllegalArgumentException("null runnable");
			if ((delay < 0) || (interval < 0))
				throw new IllegalArgumentException("negative interval");

			this.delay = delay;
			this.interval = interval;
			this.clickListener = clickListener;
		}

		@Override
		public boolean onTouch(final View v, final MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.touchedView = v;
				// Drops a repeat left from an earlier press before scheduling the first one for
				// this press.
				this.handler.removeCallbacks(this.repeater);
				this.handler.postAtTime(this.repeater, this.touchedView, SystemClock.uptimeMillis() + this.delay);

				this.clickListener.onClick(v);

				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				// Removing by the view token cancels the pending repeat; clearing touchedView then
				// stops a repeat that is already running.
				this.handler.removeCallbacksAndMessages(this.touchedView);
				this.touchedView = null;
				return true;
			}
			// Other actions, such as ACTION_MOVE, are not consumed.
			return false;
		}
	}

	/**
	 * Pager adapter over fixed, prebuilt page views; a page's view is added when the pager asks
	 * for it and removed when dropped, and the view itself serves as the page key.
	 */
	private static class EmojiPagerAdapter extends BasePagerAdapter {
		private List<EmojiSelectorView> pages;

		public RecentsPage getRecentsPage() {
			for (final EmojiSelectorView page : this.pages) {
				if (page instanceof RecentsPage) {
					return (RecentsPage) page;
				}
			}
			// Returns null when no page is a RecentsPage; onEmojiSelected relies on one being
			// present.
			return null;
		}

		public EmojiPagerAdapter(final List<EmojiSelectorView> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return this.pages.size();
		}

		@Override
		public Object instantiateItem(final ViewGroup container, final int position) {
			final View v = this.pages.get(position).view;

			// The view is returned as the page key, which isViewFromObject compares by identity.
			container.addView(v, 0);
			return v;
		}

		@Override
		public void destroyItem(final ViewGroup container, final int position, final Object object) {
			if (object instanceof View) {
				final View v = (View) object;
				container.removeView(v);
			}
		}

		@Override
		public boolean isViewFromObject(final View view, final Object object) {
			return object == view;
		}
	}

}
