/*
 * Shows a contacts web page in a WebView. Its address is chosen from the configured environment
 * and replaced by the documentsHost setting when that is present. Phone and mail links are passed
 * to the dialer or a mail app, and the page is then loaded again. The back arrow hands control to
 * the activity.
 */
package com.quarino.youp2p.activity.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;

import unnamed.StepFragment;
import unnamed.PropertiesAppConfig;

public class UsefulContactsFragment extends StepFragment<IFuelOrSettingsStep> {
	private String site;
	
	public static UsefulContactsFragment getInstance(){
		UsefulContactsFragment artFragment = new UsefulContactsFragment();
		return artFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.useful_contacs_fragment, container, false);
		
		rootview.findViewById(R.id.back_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		final String environment = PropertiesAppConfig.getInstance().getEnvironment();
		// This is the default when the environment is not one of the three names below; it matches
		// the prd address.
		site = "https://p2p.bank.example/WEBYOUP2P/usefulcontactsplus.html";
		
		// The literal is the receiver, so a null environment just falls through to the default.
		if ("uat".equals(environment)) {
			site = "https://pprodp2p.bank.example/WEBYOUP2P/usefulcontactsplus.html";
		}else if ("dev".equals(environment)) {
			site = "http://203.0.113.23:8081/WEBYOUP2P/usefulcontactsplus.html";
		} else if("prd".equals(environment)){
			site = "https://p2p.bank.example/WEBYOUP2P/usefulcontactsplus.html";
		}
		// The configuration setting documentsHost, when set, takes the place of each environment's host.
		String documentsHost = PropertiesAppConfig.getInstance().getProperty("documentsHost");
		if (documentsHost != null) {
			// A set host value H becomes H followed by the fixed page path, whatever the
			// environment is.
			site = documentsHost + "/WEBYOUP2P/usefulcontactsplus.html";
		}

        WebView artWebView = (WebView) rootview.findViewById(R.id.usefulContactsWebView);
        WebSettings settings = artWebView.getSettings();
		// A fixed 100 percent zoom keeps the page at its designed size under any system font
		// scale.
		settings.setTextZoom(100);
		settings.setJavaScriptEnabled(true);

		artWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView web, String url) {
				if (url.startsWith("tel:")) {
					// ACTION_DIAL opens the dialer with the number filled in and does not place
					// the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					startActivity(intent);
					// Loading the page again keeps the WebView on the contacts page after the link
					// is handed off.
					web.loadUrl(site);

				} else if (url.startsWith("mailto")) {
					Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// No mail app is installed; stay on the contacts page.
					}
					web.loadUrl(site);
				}
				// Other links return the base result, which lets the WebView load them in place.
				return super.shouldOverrideUrlLoading(web, url);
			}
		});

		artWebView.loadUrl(site);
		return rootview;
	}
}
