/*
 * An Apache HttpClient socket factory that takes its sockets from a private TLS context instead of
 * the parent's. The constructor reads the trusted-connection flag from the app config once. When
 * the flag is off, the context gets X509 trust managers built from the given truststore. When it
 * is on, the context falls back to platform defaults. Both createSocket overrides then ask that
 * context's socket factory for the socket.
 */
package it.zalravel.mobile.common.services.ssl;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

import unnamed.PropertiesAppConfig;

public class CustomSSLSocketFactory extends SSLSocketFactory {
    /**
     * Initialised with the platform's default trust managers when trusted connections are enabled.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public CustomSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        if(!PropertiesAppConfig.getInstance().isTrustedConnectionEnabled()) {
        	TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
	        factory.init(truststore);
	        
	        TrustManager[] trustManagers = factory.getTrustManagers();
	
	        sslContext.init(null, trustManagers, null);
	        // These two calls change process-wide state: every HttpsURLConnection opened
	        // afterwards uses this context and verifier, not just sockets made by this factory.
	        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
	        HttpsURLConnection.setDefaultHostnameVerifier(new CustomHostnameVerifier());	
        } else {
        	// With null key and trust managers, init falls back to the platform's default
        	// providers, so this branch does not use the truststore argument.
        	sslContext.init(null, null, null);
        }
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
}
