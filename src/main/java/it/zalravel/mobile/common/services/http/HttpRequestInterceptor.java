/*
 * Keeps cookies across Spring HTTP calls made through one interceptor instance. Before each
 * request it writes every stored cookie into the Cookie header. After the response arrives it
 * hands the first Set-Cookie header to Android's CookieManager under the request URL. It then
 * records the name and value of every Set-Cookie header in a map, which the next request reads.
 */
package it.zalravel.mobile.common.services.http;

import android.webkit.CookieManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.HttpRequest;

public class HttpRequestInterceptor implements ClientHttpRequestInterceptor {

    /**
     * Maps cookie name to value in insertion order. Putting an existing name again replaces its
     * value but keeps its original position.
     */
    Map<String, String> cookiesMap = new LinkedHashMap<String, String>();

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {

        // Cookies must be added before execute so they go out with this request.
        sendCookie(request);

        ClientHttpResponse response = execution.execute(request, body);

        storeCookie(request, response);
        return response;
    }

    private void sendCookie(HttpRequest request) {

        StringBuffer sb = new StringBuffer();

        if(cookiesMap.size() > 0) {

            Iterator it = cookiesMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry) it.next();
                // For the map {JSESSIONID="abc", flag=""} the header becomes "JSESSIONID=abc;
                // flag; ". An empty value writes the bare name, and the trailing "; " is kept.
                sb.append(pairs.getKey() + (!"".equals(pairs.getValue()) ? "=" + pairs.getValue() : "") + "; ");
            }

            // set replaces any Cookie header already on the request rather than adding to it.
            request.getHeaders().set("Cookie", sb.toString());
        }
    }

    private void storeCookie(HttpRequest request, ClientHttpResponse response) {

        if (request == null || response == null) {
            return;
        }

        List<String> addedCookies = response.getHeaders().get("Set-Cookie");
        if(addedCookies != null) {

            if(addedCookies.size() > 0) {
                String cookieValuesheader = request.getURI().toString();
                // Only the first Set-Cookie header reaches the WebView cookie store. Later headers
                // go only into cookiesMap.
                CookieManager.getInstance().setCookie(cookieValuesheader, addedCookies.get(0));
            }

            for (String cookie : addedCookies) {
                // only the leading "name=value" part of the header is stored, attributes are skipped
                String[] parts = cookie.split(";");
                for (String part : parts) {
                    // Limit 2 keeps any further '=' in the value, so "a=b=c" gives name "a" and
                    // value "b=c". A part with no '=' gives the name with an empty value.
                    String[] splits = part.split("=", 2);

                    String valueCookie = "";
                    for (int i = 1; i < splits.length; i++) {
                        valueCookie += splits[i];
                    }

                    // Keys are not trimmed, so any leading whitespace in the name is stored as is.
                    cookiesMap.put(splits[0], valueCookie);
                    break;
                }
            }
        }
    }
}
