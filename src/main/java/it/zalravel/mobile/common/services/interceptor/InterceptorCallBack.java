/*
 * Single-method callback that a context invokes from its executeProceed.
 */
package it.zalravel.mobile.common.services.interceptor;

public interface InterceptorCallBack {

	void executeProceed();
}
