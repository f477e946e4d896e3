/*
 * Builds a fragment whose arguments name an asset file and say whether to show the header.
 * onCreateView loads that file into the WebView from the asset URL and shows or hides the header
 * row. The getInstance overloads delegate to newInstance, and the one-argument forms default to no
 * header.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quarino.youp2p.R;

/**
 * Shows one of the documents shipped in the assets (terms, privacy), by file name. With the
 * header, its back arrow works as the back key.
 */
public class WebViewFragment extends Fragment {

    /**
     * These keys are written in newInstance and read back in onCreateView. Arguments survive the
     * fragment being re-created, unlike fields.
     */
    private static final String ARG_DOCUMENT = "document";
    private static final String ARG_SHOW_HEADER = "showHeader";
    private static final String ASSET_URL = "file:///android_asset/";

    public static WebViewFragment newInstance(String document) {
        return newInstance(document, false);
    }

    /**
     * setArguments must run before the fragment is attached, so the fragment has to be built
     * through this method for onCreateView to find its arguments.
     */
    public static WebViewFragment newInstance(String document, boolean showHeader) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DOCUMENT, document);
        args.putBoolean(ARG_SHOW_HEADER, showHeader);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebViewFragment getInstance(String document) {
        return newInstance(document);
    }

    public static WebViewFragment getInstance(String document, boolean showHeader) {
        return newInstance(document, showHeader);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_enroll_step_webview, container, false);
        View back = v.findViewById(R.id.imgBackStepWebview);
        ((View) back.getParent()).setVisibility(getArguments().getBoolean(ARG_SHOW_HEADER) ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        WebView webView = (WebView) v.findViewById(R.id.webview);
        webView.loadUrl(ASSET_URL + getArguments().getString(ARG_DOCUMENT));
        return v;
    }
}
