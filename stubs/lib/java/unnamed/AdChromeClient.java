// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.webkit.WebChromeClient;

public class AdChromeClient extends WebChromeClient {
    public AdChromeClient(AdWebView adWebView) {
    }
}
