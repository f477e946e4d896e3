/*
 * Extends the request description with what the response side needs. This adds the expected
 * response class, the ServiceResponseHandler listener, the output object, an int priority and the
 * ServiceInterceptor involved. Unlike the inherited request fields, every added field has a
 * setter.
 */
package it.zalravel.mobile.common.services.interceptor;

import android.content.Context;

import it.zalravel.mobile.common.services.ServiceResponseHandler;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class OutputParameter extends InputParameter {

	/**
	 * A raw Class, so any type may be stored and nothing checks that output matches it.
	 */
	private Class type;
	/**
	 * This field has package access rather than private. Classes in this package can read or
	 * replace it without the setter.
	 */
	ServiceResponseHandler listener;
	private Object output;
	/**
	 * Any int is accepted, and no range or ordering is enforced here.
	 */
	private int priority;
	private ServiceInterceptor serviceInterceptor;

	/**
	 * The first five arguments go to InputParameter in its own order. The remaining five fill the
	 * fields added here.
	 */
	public OutputParameter(Context context, HttpMethod httpMethod, String url, HttpHeaders headers,
						   Object input, Class type, ServiceResponseHandler listener, Object output, int priority,
						   ServiceInterceptor serviceInterceptor) {
		super(context, httpMethod, url, headers, input);
		this.type = type;
		this.listener = listener;
		this.output = output;
		this.priority = priority;
		this.serviceInterceptor = serviceInterceptor;
	}

	public Class getType() {
		return type;
	}

	public void setType(Class type) {
		this.type = type;
	}

	public ServiceResponseHandler getListener() {
		return listener;
	}

	public void setListener(ServiceResponseHandler listener) {
		this.listener = listener;
	}

	public Object getOutput() {
		return output;
	}

	public void setOutput(Object output) {
		this.output = output;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public ServiceInterceptor getServiceInterceptor() {
		return serviceInterceptor;
	}

	public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
		this.serviceInterceptor = serviceInterceptor;
	}

}
