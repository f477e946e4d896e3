// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.webkit.WebChromeClient;

public class AdChromeClientBasic extends WebChromeClient {
    public AdChromeClientBasic(AdWebView adWebView) {
    }
}
