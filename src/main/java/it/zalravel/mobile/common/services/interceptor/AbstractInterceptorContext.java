/*
 * Base class for interceptor contexts. It stores the callback given at construction, and
 * executeProceed forwards straight to that callback.
 */
package it.zalravel.mobile.common.services.interceptor;

public abstract class AbstractInterceptorContext {

	protected InterceptorCallBack interceptorCallBack;
	
	protected AbstractInterceptorContext(InterceptorCallBack interceptorCallBack) {
		super();
		this.interceptorCallBack = interceptorCallBack;
	}


	/**
	 * A context built with a null callback throws NullPointerException here.
	 */
	public void executeProceed() {
		interceptorCallBack.executeProceed();
	}
}
