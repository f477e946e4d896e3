/*
 * Swaps one of Typeface's static default typefaces for a font loaded from the app's assets;
 * setDefaultFont loads the asset and replaceFont writes it into the named static field by
 * reflection.
 */
package com.quarino.youp2p.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

import unnamed.PropertiesAppConfig;

public final class FontsOverride {
	
	public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
		final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
		replaceFont(staticTypefaceFieldName, regular);
	}

	/**
	 * A null target works because the field is static. A missing or inaccessible field leaves the
	 * default unchanged, and the stack trace is printed only outside the prd environment.
	 */
	protected static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
		try {
			final Field StaticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
			StaticField.setAccessible(true);
			StaticField.set(null, newTypeface);
		} catch (NoSuchFieldException e) {
			if(!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
				e.printStackTrace();
			}
		} catch (IllegalAccessException e) {
			if(!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
				e.printStackTrace();
			}
		}
	}
}
