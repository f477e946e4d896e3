/*
 * Interceptor with two hooks. preExecute receives a context holding the InputParameter, and
 * postExecute receives one holding the OutputParameter.
 */
package it.zalravel.mobile.common.services.interceptor;

public interface ServiceInterceptor {

  void preExecute(InterceptorPreExecuteContext context);

  void postExecute(InterceptorPostExecuteContext context);
}
