/*
 * Static helpers that read device details: the IMEI, the OS release, a fixed platform name and the
 * app version name.
 */
package com.quarino.youp2p.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.view.AlertUtils;

public class DeviceUtils {

	
	/**
	 * A null device ID is handled like a missing permission: a dialog is shown whose OK ends the
	 * process, and the SecurityException is still thrown to the caller.
	 */
	public static String getImei(Context context) throws SecurityException {
		String imei = null;
		TelephonyManager tm =null;
		
		try{
			tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
			if(imei == null)
				throw new SecurityException();

		}catch(SecurityException ex){
			AlertUtils.showConfirmOperation(context, context.getString(R.string.dialog_alert), context.getString(R.string.permission_dialog_message), new ConfirmAlertDialogCallback() {
				
				@Override
				public void pressOk() {
					System.exit(0);
				}
			}, false);
			throw ex;
		}
		return imei;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}
	
	public static String getDevice() {
		return "ANDROID";
	}
	
	/**
	 * Returns the versionName of this app's own package; NameNotFoundException is passed on to the
	 * caller.
	 */
	public static String getAppVersion(Context context) throws
			PackageManager.NameNotFoundException {

		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

	}
}
