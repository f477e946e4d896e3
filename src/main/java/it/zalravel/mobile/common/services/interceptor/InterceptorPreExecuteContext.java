/*
 * Context given to preExecute. It pairs an InputParameter with the callback that executeProceed
 * forwards to.
 */
package it.zalravel.mobile.common.services.interceptor;

public class InterceptorPreExecuteContext extends AbstractInterceptorContext {

	private  InputParameter parameter;

	public InterceptorPreExecuteContext(InputParameter parameter,InterceptorCallBack interceptorCallBack) {
		super(interceptorCallBack);
		this.parameter = parameter;
	}

	public InputParameter getParameter() {
		return parameter;
	}

}
