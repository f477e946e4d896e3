/*
 * Context given to postExecute. It pairs an OutputParameter with the callback, and executeProceed
 * is inherited from the base class.
 */
package it.zalravel.mobile.common.services.interceptor;

public class InterceptorPostExecuteContext extends AbstractInterceptorContext {

	private OutputParameter parameter;

	public InterceptorPostExecuteContext(OutputParameter parameter, InterceptorCallBack interceptorCallBack) {
		super(interceptorCallBack);
		this.parameter=parameter;
	}

	public OutputParameter getParameter() {
		return parameter;
	}

}
