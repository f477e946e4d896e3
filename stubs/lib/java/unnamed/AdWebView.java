// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public class AdWebView {
    private WebViewState webViewState;

    public WebViewState getWebViewState() {
        return webViewState;
    }

    public static class WebViewState {
        private boolean ready;

        public boolean isReady() {
            return ready;
        }
    }
}
