/*
 * Declares three movement-list queries sharing MovementListCallback: two take only the stn string
 * and differ by name alone, while the third takes a TransactionsPlusInput instead.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.MovementListCallback;
import it.zalravel.mobile.chatcash.services.input.TransactionsPlusInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface MovementListService extends ServiceInterceptorCapable {
public void getMovementList(String stn, MovementListCallback callback);

public void getMovementListCard(String stn, MovementListCallback callback);

public void getPlusMovementList(TransactionsPlusInput transactionsPlusInput, MovementListCallback callback);
}
