/*
 * The phone's WebView, which Robolectric's shadow only records: a page the app loads is fetched (over HTTP, or from
 * the app's assets for file:///android_asset/), its text printed, and the app's WebViewClient told that it started
 * and finished. A tap on a link of the page (Device.tapLink) hands its address to the client, and a link the client
 * leaves to the view is loaded.
 */
package host;

import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class WebPage extends ShadowWebView {

	private static final String ASSETS = "file:///android_asset/";

	@RealObject
	private WebView view;
	private String html = "";

	@Override
	@Implementation
	protected void loadUrl(String url, Map<String, String> headers) {
		try (InputStream in = url.startsWith(ASSETS) ? view.getContext().getAssets().open(url.substring(ASSETS.length())) : new URL(url).openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			System.out.println("  [the web view cannot load " + url + ": " + e + "]");
			// A failed fetch is only printed, unlike a real WebView, which reports it to its
			// client's onReceivedError.
			return;
		}
		System.out.println("  [web page " + url + ": " + html.replaceAll("(?s)<head>.*</head>|<[^>]*>", " ").replaceAll("\\s+", " ").trim() + "]");
		performSuccessfulPageLoadClientCallbacks();
		super.loadUrl(url, headers);
	}

	/** A tap on the link that shows the text: the client may take its address, else the view loads it. */
	void tapLink(String text) {
		Matcher link = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>\\s*" + Pattern.quote(text) + "\\s*</a>").matcher(html);
		if (!link.find()) {
			throw new IllegalArgumentException("No link " + text + " on the page " + getUrl());
		}
		String url = link.group(1).replace("&amp;", "&");
		// Without a client this view loads the link itself; a real WebView hands it to the system
		// instead.
		if (getWebViewClient() == null || !getWebViewClient().shouldOverrideUrlLoading(view, url)) {
			view.loadUrl(url);
		}
	}
}
