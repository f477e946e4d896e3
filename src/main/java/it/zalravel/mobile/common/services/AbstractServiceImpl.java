/*
 * Base for service classes: its constructor installs a process-wide default HTTPS socket factory
 * once, and it supplies shared helpers that read PropertiesAppConfig for the service root path,
 * the request headers and an optional ServiceInterceptor created by reflection. The passCode
 * header is encrypted with the context field, which is set through setContext.
 */
package it.zalravel.mobile.common.services;

import android.content.Context;

import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import unnamed.PropertiesAppConfig;

public abstract class AbstractServiceImpl {

	private static final String GENERIC_INTERCEPTOR_PROPERTY_NAME = "GenericServiceInterceptor";

	protected Context context;

	/**
	 * Static, so the SSL setup in initSSL runs once per process. It becomes true after the first
	 * run that does not throw, whether or not a socket factory was installed.
	 */
	private static boolean sslInitialized = false;

	protected AbstractServiceImpl() {
		if (!sslInitialized) {
			initSSL();
		}
	}

	/**
	 * Builds the desired ServiceInterceptor instance if an interceptor name is founded
	 * @param propertyName : the property associated to the interceptor
	 * @return the instance of the correct {@link ServiceInterceptor}
	 */
	public static ServiceInterceptor getServiceInterceptor(String propertyName) {
		ServiceInterceptor out = null;
		String interceptorStrValue = PropertiesAppConfig.getInstance().getProperty(propertyName);
		// Falls back to the GenericServiceInterceptor property when the given property is missing
		// or empty; if both are missing or empty, the method returns null.
		if (interceptorStrValue == null || interceptorStrValue.isEmpty()) {
			interceptorStrValue = PropertiesAppConfig.getInstance().getProperty(GENERIC_INTERCEPTOR_PROPERTY_NAME);
		}
		if (interceptorStrValue != null && !interceptorStrValue.isEmpty()) {
			try {
				// The named class needs a public no-argument constructor. Any of the three caught
				// failures is printed and null is returned.
				out = (ServiceInterceptor) Class.forName(interceptorStrValue).newInstance();
			} catch (InstantiationException e) {
				CommonUtils.printStackTrace(e);
			} catch (IllegalAccessException e) {
				CommonUtils.printStackTrace(e);
			} catch (ClassNotFoundException e) {
				CommonUtils.printStackTrace(e);
			}
		}
		return out;
	}

	private void initSSL() {
		try {
			if (!PropertiesAppConfig.getInstance().isTrustedConnectionEnabled()) {
				TrustManagerFactory _tmf = TrustManagerFactory.getInstance("X509");
				// A null KeyStore makes the factory use the platform's default trust store. The
				// resulting TLS context then becomes the default for every HttpsURLConnection in
				// the process.
				_tmf.init((KeyStore) null);
				SSLContext _sslContext = null;
				_sslContext = SSLContext.getInstance("TLS");
				_sslContext.init(null, _tmf.getTrustManagers(), null);
				HttpsURLConnection.setDefaultSSLSocketFactory(_sslContext.getSocketFactory());
			}
			sslInitialized = true;
		} catch (Exception e) {
			throw new RuntimeException("Error initializing ssl " + e);
		}
	}

	protected Map<String, String> getHeaderParameters() {
		return getHeaderParameters(null);
	}

	protected Map<String, String> getHeaderParameters(String password) {
		Map<String, String> headers = new HashMap<String, String>();
		// passCode is added only when a password is given. appId and sandbox set to false are
		// added on every call.
		if (password != null) {
			headers.put("passCode", CommonUtils.encryptPassCode(context, password));
		}
		headers.put("appId", PropertiesAppConfig.getInstance().getAppId());
		headers.put("sandbox", "false");

		return headers;
	}

	protected static String getRootPath() {
		return PropertiesAppConfig.getInstance().getRootPath();
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

}
