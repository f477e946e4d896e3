// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public class AdWebViewClient extends AdWebViewClientBase {
    public AdWebViewClient(AdWebView adWebView, boolean asyncResponse) {
        super(adWebView, asyncResponse);
    }
}
