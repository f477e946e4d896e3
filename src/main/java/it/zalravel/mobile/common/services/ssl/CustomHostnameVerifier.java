/*
 * Hostname check for TLS sessions that passes each verify call to the Apache HttpClient
 * browser-compatible verifier and returns its verdict unchanged.
 */
package it.zalravel.mobile.common.services.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class CustomHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(hostname, sslSession);
    }
}
