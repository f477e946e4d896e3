// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public class AdWebViewClientBase {
    public AdWebViewClientBase(AdWebView adWebView, boolean asyncResponse) {
    }
}
