/*
 * Asynchronous listing, selection and deselection of positions in the Plus flow, each reporting
 * through its own callback with an ErrorBean on failure.
 */
package it.zalravel.mobile.common.userprofile.services;

import it.zalravel.mobile.common.services.ServiceInterceptorCapable;
import it.zalravel.mobile.common.userprofile.services.callbacks.DeselectPositionPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SelectPositionPlusCallback;
import it.zalravel.mobile.common.userprofile.services.input.DeselectPositionInput;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsPlusInput;
import it.zalravel.mobile.common.userprofile.services.input.SelectPositionInput;

public interface PositionsPlusService extends ServiceInterceptorCapable {

    /**
     * Only this call returns data, a GetPositionsPlusOutput; select and deselect report success
     * without a payload.
     */
    void getPositionsPlus(GetPositionsPlusInput getPositionsPlusInput, GetPositionsPlusCallback callback);

    void selectPositionPlus(SelectPositionInput selectPositionInput, SelectPositionPlusCallback callback);

    /**
     * Takes its own input type, while selection reuses the SelectPositionInput shared with
     * PositionsService.
     */
    void deselectPositionPlus(DeselectPositionInput deselectPositionInput, DeselectPositionPlusCallback callback);

}
