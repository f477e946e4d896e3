/*
 * Specialises GenericServiceTask for GlobalInput bodies. Constructors that take an input pass it
 * through setInput first. For POST requests whose input has no SecurityObject, setInput attaches
 * one built from CommonUtils.getSecuritySmash(context). Other methods, and inputs that already
 * carry a security object, leave the input unchanged.
 */
package it.zalravel.mobile.common.services;

import android.content.Context;

import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.input.SecurityObject;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class ServiceTask<I extends GlobalInput<?>, O> extends GenericServiceTask<I, O> {

	/**
	 * Constructors without an input send no body and add no security object.
	 */
	public ServiceTask(Context context, HttpMethod method, String url, Map<String, String> headers, Class<O> type, ServiceResponseHandler<O> listener, int priority, ServiceInterceptor interceptor) {
		super(context, method, url, headers, type, listener, priority, interceptor);
	}

	public ServiceTask(Context context, HttpMethod method, String url, HttpHeaders headers, Class<O> type, ServiceResponseHandler<O> listener, int priority, ServiceInterceptor interceptor) {
		super(context, method, url, headers, type, listener, priority, interceptor);
	}

	public ServiceTask(Context context, HttpMethod method, String url, Map<String, String> headers, I input, Class<O> type, ServiceResponseHandler<O> listener, int priority, ServiceInterceptor interceptor) {
		super(context, method, url, headers, setInput(context, method, input), type, listener, priority, interceptor);
	}

	public ServiceTask(Context context, HttpMethod method, String url, HttpHeaders headers, I input, Class<O> type, ServiceResponseHandler<O> listener, int priority, ServiceInterceptor interceptor) {
		super(context, method, url, headers, setInput(context, method, input), type, listener, priority, interceptor);
	}

	/**
	 * Static because it runs inside the super(...) argument, before the object exists. For POST
	 * the input must not be null, or getSecurityObject throws inside the constructor.
	 */
	private static <I extends GlobalInput<?>> I setInput(Context context, HttpMethod method, I input) {
		if (method == HttpMethod.POST && input.getSecurityObject() == null) {
			input.setSecurityObject(new SecurityObject(CommonUtils.getSecuritySmash(context)));
		}
		return input;
	}
}
