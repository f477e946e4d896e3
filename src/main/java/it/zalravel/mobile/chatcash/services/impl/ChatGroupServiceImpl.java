/*
 * Sends chat-group requests to the server's messages endpoints on a thread pool and reports each
 * result to a callback. Four sendGroup overloads POST the same SendGroupInput to one URL and
 * differ only in which callback interface receives the SaveChatGroupOutput or the error, so the
 * type of the caller's callback picks the overload; two deleteGroup overloads do the same for a
 * DELETE on a group id. getGroups issues a GET, optionally narrowed by group id and timestamp
 * query parameters. All requests use the static interceptor and the context last passed to
 * getInstance, which keeps a single shared instance.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.ChatGroupService;
import it.zalravel.mobile.chatcash.services.callbacks.DeleteGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetGroupsCallback;
import it.zalravel.mobile.chatcash.services.callbacks.LeaveGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.ModifyImageGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.ModifyNameGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.MuteGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendGroupCallback;
import it.zalravel.mobile.chatcash.services.input.SendGroupInput;
import it.zalravel.mobile.chatcash.services.output.GetGroupsOutput;
import it.zalravel.mobile.chatcash.services.output.SaveChatGroupOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class ChatGroupServiceImpl extends AbstractServiceImpl implements ChatGroupService {
	/**
	 * SEND_GROUP_URL is used for every sendGroup POST and, with the group id appended, for both
	 * DELETE calls; GET_GROUPS_URL is used only by getGroups.
	 */
	public static final String SEND_GROUP_URL = getRootPath() + "/messages/chatGroup";
	public static final String GET_GROUPS_URL = getRootPath() + "/messages/chatGroups";

	/**
	 * Key for getServiceInterceptor, derived from the interface name.
	 */
	private static final String interceptorKey = ChatGroupService.class.getName() + "_interceptor";
	/**
	 * Static, so one interceptor serves every request from this class.
	 */
	private static ServiceInterceptor interceptor;

	private static ChatGroupServiceImpl instance;

	/**
	 * Private constructor to create singleton instance.
	 */
	private ChatGroupServiceImpl() {
		// Looked up only while the static field is null, so an interceptor already present is
		// kept.
		if (interceptor == null) {
			interceptor = getServiceInterceptor(interceptorKey);
		}
	}

	/**
	 * Retrieve the singleton instance.
	 *
	 * @param context the android context
	 * @return the ChatGroupServiceImpl instance
	 */
	public static ChatGroupServiceImpl getInstance(Context context) {
		// Creates the shared instance on the first call only.
		if (instance == null) {
			instance = new ChatGroupServiceImpl();
		}	
		// The context is replaced on every call, so later requests use the most recent one.
		instance.setContext(context);

		return instance;
	}

	@Override
	public void sendGroup(SendGroupInput data, final SendGroupCallback callback) {
		// The caller's data goes into a GlobalInput, which setSecuritySmash updates with the
		// context before the task is built.
		GlobalInput<SendGroupInput> global = new GlobalInput<SendGroupInput>();
		global.setData(data);
		CommonUtils.setSecuritySmash(context, global);

		// A parsed SaveChatGroupOutput goes to onSendGroupSuccess; a server error or a
		// cancellation goes to onSendGroupFailed.
		ServiceResponseHandler<SaveChatGroupOutput> sendGroupServiceResponseHandler = new ServiceResponseHandler<SaveChatGroupOutput>() {

			@Override
			public void onPostExecute(SaveChatGroupOutput outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				// Cancellation brings no ErrorBean, so one with the message "Cancelled" is built
				// to use the failure path.
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onSendGroupFailed(bean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onSendGroupFailed(errorBean);
			}

			public void handleSuccess(SaveChatGroupOutput outputBean) {
				callback.onSendGroupSuccess(outputBean);
			}
		};

		// POST to SEND_GROUP_URL; the other three sendGroup overloads send to this same URL with
		// the same body type.
		ServiceTask<?, SaveChatGroupOutput> task = new ServiceTask<>(this.context, HttpMethod.POST, SEND_GROUP_URL, getHeaderParameters(), global, SaveChatGroupOutput.class,
				sendGroupServiceResponseHandler, 2, interceptor);
		// Returns at once; the callback is called later when the task finishes.
		ThreadPoolService.submit(task);
	}

	/**
	 * Sends the same request as the SendGroupCallback overload; only the callback methods differ,
	 * here onMuteGroupSuccess and onMuteGroupFailed.
	 */
	@Override
	public void sendGroup(SendGroupInput data, final MuteGroupCallback callback) {
		GlobalInput<SendGroupInput> global = new GlobalInput<SendGroupInput>();
		global.setData(data);
		CommonUtils.setSecuritySmash(context, global);

		ServiceResponseHandler<SaveChatGroupOutput> muteGroupServiceResponseHandler = new ServiceResponseHandler<SaveChatGroupOutput>() {

			@Override
			public void onPostExecute(SaveChatGroupOutput outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				// Same "Cancelled" ErrorBean as the other handlers, routed to onMuteGroupFailed.
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onMuteGroupFailed(bean);

			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onMuteGroupFailed(errorBean);
			}

			public void handleSuccess(SaveChatGroupOutput outputBean) {
				callback.onMuteGroupSuccess(outputBean);
			}
		};
		// Same URL, method and body type as the other sendGroup overloads, so these requests
		// differ only in the contents of data.
		ServiceTask<?, SaveChatGroupOutput> task = new ServiceTask<>(this.context, HttpMethod.POST, SEND_GROUP_URL, getHeaderParameters(), global, SaveChatGroupOutput.class,
				muteGroupServiceResponseHandler, 2, interceptor);

		ThreadPoolService.submit(task);
	}

	/**
	 * Same request again, reporting through onModifyNameGroupSuccess and onModifyNameGroupFailed.
	 */
	@Override
	public void sendGroup(SendGroupInput data, final ModifyNameGroupCallback callback) {

		GlobalInput<SendGroupInput> global = new GlobalInput<SendGroupInput>();
		global.setData(data);
		CommonUtils.setSecuritySmash(context, global);

		ServiceResponseHandler<SaveChatGroupOutput> modifyNameGroupServiceResponseHandler = new ServiceResponseHandler<SaveChatGroupOutput>() {

			@Override
			public void onPostExecute(SaveChatGroupOutput outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onModifyNameGroupFailed(bean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onModifyNameGroupFailed(errorBean);
			}

			public void handleSuccess(SaveChatGroupOutput outputBean) {
				callback.onModifyNameGroupSuccess(outputBean);
			}
		};
		ServiceTask<?, SaveChatGroupOutput> task = new ServiceTask<>(this.context, HttpMethod.POST, SEND_GROUP_URL, getHeaderParameters(), global, SaveChatGroupOutput.class,
				modifyNameGroupServiceResponseHandler, 2, interceptor);

		ThreadPoolService.submit(task);
	}

	/**
	 * Same request again, reporting through onModifyImageGroupSuccess and
	 * onModifyImageGroupFailed.
	 */
	@Override
	public void sendGroup(SendGroupInput data, final ModifyImageGroupCallback callback) {
		GlobalInput<SendGroupInput> global = new GlobalInput<SendGroupInput>();
		global.setData(data);
		CommonUtils.setSecuritySmash(context, global);

		ServiceResponseHandler<SaveChatGroupOutput> modifyImageGroupServiceResponseHandler = new ServiceResponseHandler<SaveChatGroupOutput>() {

			@Override
			public void onPostExecute(SaveChatGroupOutput outputBean) {
				handleSuccess(outputBean);
			}

			// The handler's methods are declared in a different order than in the other overloads,
			// which has no effect on which one is called.
			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onModifyImageGroupFailed(errorBean);
			}

			public void handleSuccess(SaveChatGroupOutput outputBean) {
				callback.onModifyImageGroupSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				// Cancellation is turned into an ErrorBean with the message "Cancelled" and
				// reported as a failure.
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onModifyImageGroupFailed(bean);
			}
		};
		ServiceTask<?, SaveChatGroupOutput> task = new ServiceTask<>(this.context, HttpMethod.POST, SEND_GROUP_URL, getHeaderParameters(), global, SaveChatGroupOutput.class,
				modifyImageGroupServiceResponseHandler, 2, interceptor);

		ThreadPoolService.submit(task);
	}

	/**
	 * Sends a DELETE with no body to SEND_GROUP_URL plus the id, reporting through
	 * onLeaveGroupSuccess and onLeaveGroupFailed.
	 */
	@Override
	public void deleteGroup(long groupId, final LeaveGroupCallback callback) {
		// Turns the id into a path segment, for example groupId 42 gives "/42", which is appended
		// to SEND_GROUP_URL.
		String urlPath = "/" + String.valueOf(groupId);

		// Typed Void because no response body is read; success calls onLeaveGroupSuccess with no
		// arguments.
		ServiceResponseHandler<Void> leaveGroupServiceResponseHandler = new ServiceResponseHandler<Void>() {

			@Override
			public void onPostExecute(Void outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onLeaveGroupFailed(bean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onLeaveGroupFailed(errorBean);
			}

			public void handleSuccess(Void outputBean) {
				callback.onLeaveGroupSuccess();
			}
		};

		// This constructor form has no body argument, so only the id in the path identifies the
		// group.
		ServiceTask<?, Void> task = new ServiceTask<>(this.context, HttpMethod.DELETE, SEND_GROUP_URL + urlPath, getHeaderParameters(), Void.class, leaveGroupServiceResponseHandler,
				2, interceptor);

		ThreadPoolService.submit(task);
	}

	/**
	 * Sends exactly the same DELETE as the LeaveGroupCallback overload; only the callback methods
	 * differ.
	 */
	@Override
	public void deleteGroup(long groupId, final DeleteGroupCallback callback) {
		String urlPath = "/" + String.valueOf(groupId);

		ServiceResponseHandler<Void> deleteGroupServiceResponseHandler = new ServiceResponseHandler<Void>() {

			@Override
			public void onPostExecute(Void outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				// Cancellation is reported through onDeleteGroupFailed with an ErrorBean whose
				// message is "Cancelled".
				callback.onDeleteGroupFailed(bean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onDeleteGroupFailed(errorBean);
			}

			public void handleSuccess(Void outputBean) {
				callback.onDeleteGroupSuccess();
			}
		};

		// Same URL built the same way as in the other deleteGroup overload.
		ServiceTask<?, Void> task = new ServiceTask<>(this.context, HttpMethod.DELETE, SEND_GROUP_URL + urlPath, getHeaderParameters(), Void.class, deleteGroupServiceResponseHandler,
				2, interceptor);

		ThreadPoolService.submit(task);
	}

	/**
	 * Builds the query from the arguments, where 0 means absent: groupId 7 with timestamp 1000
	 * gives "?groupId=7&groupTimestamp=1000", groupId 7 with timestamp 0 gives "?groupId=7", and
	 * groupId 0 sends no query, ignoring any timestamp.
	 */
	@Override
	public void getGroups(final long groupId, long timestamp, final GetGroupsCallback callback) {
		String urlPath = GET_GROUPS_URL;

		if (groupId!=0) {
			urlPath += "?groupId=" + groupId;
			// The timestamp is added only inside the groupId branch, so it can start with "&"
			// because "?groupId=" is already in the URL.
			if (timestamp!=0)
				urlPath += "&groupTimestamp=" + timestamp;
 		}
		
		ServiceResponseHandler<GetGroupsOutput> getGroupsServiceResponseHandler = new ServiceResponseHandler<GetGroupsOutput>() {

			@Override
			public void onPostExecute(GetGroupsOutput outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				// The failure callback also receives groupId, which is final so the handler can
				// read it after this method has returned.
				callback.onGetGroupsFailed(bean, groupId);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onGetGroupsFailed(errorBean, groupId);
			}

			public void handleSuccess(GetGroupsOutput outputBean) {
				callback.onGetGroupsSuccess(outputBean);
			}
		};

		// GET form of the constructor with no body; the filters travel only in the URL.
		ServiceTask<?, GetGroupsOutput> task = new ServiceTask<>(this.context, HttpMethod.GET, urlPath, getHeaderParameters(), GetGroupsOutput.class, getGroupsServiceResponseHandler,
				2, interceptor);

		ThreadPoolService.submit(task);
	}

	/**
	 * Fetches all groups with no query; failures report the group id as 0L, the value the other
	 * overload treats as no group.
	 */
	@Override
	public void getGroups(final GetGroupsCallback callback) {
		String urlPath = GET_GROUPS_URL;

		ServiceResponseHandler<GetGroupsOutput> getGroupsServiceResponseHandler = new ServiceResponseHandler<GetGroupsOutput>() {

			@Override
			public void onPostExecute(GetGroupsOutput outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				// Cancellation is reported as a failure with a "Cancelled" ErrorBean and group id
				// 0L.
				callback.onGetGroupsFailed(bean, 0L);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onGetGroupsFailed(errorBean, 0L);
			}

			public void handleSuccess(GetGroupsOutput outputBean) {
				callback.onGetGroupsSuccess(outputBean);
			}
		};

		ServiceTask<?, GetGroupsOutput> task = new ServiceTask<>(this.context, HttpMethod.GET, urlPath, getHeaderParameters(), GetGroupsOutput.class, getGroupsServiceResponseHandler,
				2, interceptor);

		// Returns at once; the callback runs when the task completes.
		ThreadPoolService.submit(task);
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		// Writes the static field through this, so the interceptor changes for every later request
		// of the class.
		this.interceptor = interceptor;
	}
}
