/*
 * Shows one shared, full-screen, transparent, non-cancelable loading dialog across activities. It
 * counts nested show and hide calls, so the dialog stays up until every show has a matching hide.
 * Each show builds or reuses the dialog through initProgressDialog, then raises the counter; hide
 * lowers it and dismisses the dialog once it reaches zero.
 */
package com.quarino.youp2p.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.quarino.youp2p.R;

public class DialogUtils {
	
	private static Dialog dialog;
	
	private static Context currentContext;
	
	private static String TAG = DialogUtils.class.getName();
	
	/**
	 * Number of outstanding show calls. For example, two shows and one hide leave 1, so the dialog
	 * stays up; the second hide brings it to 0 and dismisses it.
	 */
	private static int dialogSemaphore = 0;
	
	/**
	 * The count never drops below zero, and a hide at 0 still returns true, so an extra hide only
	 * dismisses again.
	 */
	private static boolean decreaseSemaphore() {
		if (dialogSemaphore > 0) {
			dialogSemaphore--;
		}
		return dialogSemaphore == 0;
	}
	
	private static boolean increaseSemaphore() {
		dialogSemaphore++;
		return dialogSemaphore == 1;
	}
	
	private static void initProgressDialog(Context context, int y) {
		// The dialog is bound to the context it was built with. A different context, or none yet,
		// dismisses the old dialog and builds a new one; the same context reuses it.
		if (dialog == null || currentContext == null || !currentContext.equals(context)) {
			dismissShownDialog();
			currentContext = context;
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.loader_dialog_utils);
			dialog.getWindow().getAttributes().windowAnimations = R.style.LoaderAnimation;
						
			dialog.setCancelable(false);
			
			Window window = dialog.getWindow();
		    window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		}
	}

    public static void show(Context context, float y) {
		if (!(context instanceof Activity)) return;

		if (((Activity)context).isFinishing()) return;
		
		initProgressDialog(context, (int) y);
		try
		{
			// Shows on the first outstanding request (count goes from 0 to 1), or when the dialog
			// is not on screen, such as after it was rebuilt for a new activity.
			if (increaseSemaphore() || !dialog.isShowing()) {
				dialog.show();
			}
		}
		catch (WindowManager.BadTokenException e)
		{
			Log.e(TAG, "Trying to show dialog when no activity is running");
		}		

	}
	
	public static void showIfNotAlreadyVisible(Context context) {
		if (!isShown()) { 
			show(context);
		}
	}
	
	public static void show(Context context) {
		if (!(context instanceof Activity)) return;
		if (((Activity)context).isFinishing()) return;
		
		int y= (int) context.getResources().getDimension(R.dimen.title_bar_height);
		
	
		initProgressDialog(context, y);
		try {
			if (increaseSemaphore() || !dialog.isShowing()) {
				dialog.show();
			}
		} catch (WindowManager.BadTokenException e) {
			Log.e(TAG, "Trying to show dialog when no activity is running");
		}	
		

	}
	
	public static void hide() {
		if (decreaseSemaphore()) {
			dismissShownDialog();
		}
	}

	private static void dismissShownDialog() {
		if (dialog != null)
			if (dialog.isShowing()) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					Log.e(TAG, "Trying to hide dialog when no activity is running");
				}
			}
	}
	
	public static boolean isShown() {
		return dialogSemaphore > 0;
	}
}
