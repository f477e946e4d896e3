package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.DeleteGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetGroupsCallback;
import it.zalravel.mobile.chatcash.services.callbacks.LeaveGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.ModifyImageGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.ModifyNameGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.MuteGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendGroupCallback;
import it.zalravel.mobile.chatcash.services.input.SendGroupInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Declares group operations where the callback's type picks the overload: sendGroup exists four
 * times and deleteGroup twice, differing only by callback type, and getGroups has a variant taking
 * two long timing values.
 */
public interface ChatGroupService extends ServiceInterceptorCapable {
	public void getGroups(long timingNew, long timingOld, GetGroupsCallback callback);
	
	public void getGroups(GetGroupsCallback callback);
	
	/**
	 * Overloads are resolved by the callback's static type at compile time, so passing a bare null
	 * callback to sendGroup is ambiguous and will not compile without a cast.
	 */
	public void sendGroup(SendGroupInput sendGroupInput, SendGroupCallback callback);
	
	public void sendGroup(SendGroupInput sendGroupInput, ModifyNameGroupCallback callback);
	
	public void sendGroup(SendGroupInput sendGroupInput, ModifyImageGroupCallback callback);
	
	public void sendGroup(SendGroupInput sendGroupInput, MuteGroupCallback callback);
	
	/**
	 * DeleteGroupCallback versus LeaveGroupCallback alone selects which deleteGroup overload runs.
	 */
	public void deleteGroup(long groupId, DeleteGroupCallback callback);

	public void deleteGroup(long groupId, LeaveGroupCallback callback);
}
