package it.zalravel.mobile.common.security.services;

import it.zalravel.mobile.common.security.services.callbacks.RegisterDeviceCallback;
import it.zalravel.mobile.common.security.services.input.RegisterDeviceInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/***
 * RegisterDeviceService
 */
public interface RegisterDeviceService extends ServiceInterceptorCapable {

    /**
     * Register device services
     *
     * @param registerDeviceInput
     * @param registerDeviceCallback
     */
	void registerDevice(RegisterDeviceInput registerDeviceInput, RegisterDeviceCallback registerDeviceCallback);

}
