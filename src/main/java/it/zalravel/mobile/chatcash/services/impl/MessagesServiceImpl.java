/*
 * Sends and fetches chat messages through a REST backend. Each public method builds either a URL
 * or a GlobalInput request wrapper, pairs it with a ServiceResponseHandler that forwards the
 * result to the caller's callback, and submits a ServiceTask to ThreadPoolService. Outgoing
 * messages are first encrypted in place with the recipient's RSA public key. When the server
 * answers that a key was wrong, the send is repeated from an unencrypted clone that carries the
 * key the server returned. All tasks share the singleton's context and one static
 * ServiceInterceptor, which is read each time a task is created.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.chatcash.services.MessagesService;
import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.callbacks.AckListWithGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMediaCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMessagesWithDynamicCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetPublicKeysCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendMessageCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendMessageGroupCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.input.GetMediaInput;
import it.zalravel.mobile.chatcash.services.input.GetMediaInput.MediaType;
import it.zalravel.mobile.chatcash.services.input.GetMessagesInput;
import it.zalravel.mobile.chatcash.services.input.GetPublicKeysInput;
import it.zalravel.mobile.chatcash.services.input.SendGroupMessageInput;
import it.zalravel.mobile.chatcash.services.input.SendMessageInput;
import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.chatcash.services.output.GetMediaOutput;
import it.zalravel.mobile.chatcash.services.output.GetMessagesOutput;
import it.zalravel.mobile.chatcash.services.output.GetPublicKeysOutput;
import it.zalravel.mobile.chatcash.services.output.SendMessageGroupOutput;
import it.zalravel.mobile.chatcash.services.output.SendMessageOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.input.SecurityObject;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.Base64Codec;
import unnamed.InvalidBase64Exception;
import org.springframework.http.HttpMethod;

/**
 * Singleton obtained through getInstance; the context held by AbstractServiceImpl is overwritten
 * on every getInstance call, so tasks created afterwards use the most recent context.
 */
public class MessagesServiceImpl extends AbstractServiceImpl implements
		MessagesService {

    /**
     * Every endpoint below is derived from this base path, so changing the root path moves all of
     * them together.
     */
    private static final String messagesUrl = getRootPath() + "/messages";
	public static final String GET_PUBLICKEYS_URL = messagesUrl + "/publickeys";
	public static final String SEND_MESSAGE_URL = messagesUrl + "/send";
	public static final String SEND_GROUP_URL = messagesUrl + "/sendGroup";
	private static final String ackUrl = messagesUrl + "/ack";
	public static final String SEND_ACK_WITH_GROUP_URL = messagesUrl + "/ackwithgroup";
	public static final String SEND_ACK_LIST_WITH_GROUP_URL = messagesUrl + "/acklistwithgroup";
	public static final String GET_WITH_DYNAMIC_URL = messagesUrl + "/getwithdynamic";
	public static final String GET_MEDIA_URL = messagesUrl + "/media";
    public static final String GET_WITH_DYNAMIC_AND_CONTACT_URL = messagesUrl + "/getwithdynamicandcontact";

	/**
	 * Key used to look up the interceptor in the constructor; it is built from the interface name,
	 * not from this class.
	 */
	private static final String interceptorKey = MessagesService.class
			.getName() + "_interceptor";

	private static MessagesServiceImpl instance;
	/**
	 * Static, so it is shared by every task this class creates; setServiceInterceptor overwrites
	 * it.
	 */
	private static ServiceInterceptor serviceInterceptor;

	private MessagesServiceImpl() {
		// The lookup only happens when no interceptor is present yet, so one set earlier through
		// setServiceInterceptor is kept.
		if (serviceInterceptor == null) {
			serviceInterceptor = getServiceInterceptor(interceptorKey);
		}
	}

	/**
	 * Creates the instance lazily on the first call and reuses it afterwards; the context argument
	 * replaces the one stored by any previous caller.
	 */
	public static MessagesServiceImpl getInstance(Context context) {
		if (instance == null) {
			instance = new MessagesServiceImpl();
		}
		instance.setContext(context);
		return instance;
	}

	@Override
	public void getPublicKeys(GetPublicKeysInput locaIdsInput,
            final String requestTag,
            final GetPublicKeysCallback callback) {
		
		// Builds one repeated p parameter per phone number, e.g. numbers 111 and 222 give
		// ".../messages/publickeys?p=111&p=222"; with an empty list the URL simply ends in "?".
		String url = GET_PUBLICKEYS_URL + "?";
		boolean isFirst = true;
		for (String phoneNumber : locaIdsInput.getPhoneNumbers()) {
			// isFirst suppresses the separator before the first parameter only.
			if (!isFirst) {
				url +=  "&";
			}
			url += "p=" + phoneNumber;
			isFirst = false;
		}
		// Every handler path reports through the callback and turns a null requestTag into an
		// empty string, so callbacks never see a null tag.
		ServiceResponseHandler<GetPublicKeysOutput> serviceResponseHandler = new ServiceResponseHandler<GetPublicKeysOutput>() {
			@Override
			public void onPostExecute(GetPublicKeysOutput output) {
				callback.onGetPublicKeysSuccess(output, requestTag != null ? requestTag : "");
			}

			@Override
			public void onCancelled() {
				// Cancellation is reported as an error whose message is "Cancelled", the same way
				// every method in this class reports it.
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onGetPublicKeysError(errorBean, requestTag != null ? requestTag : "");
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onGetPublicKeysError(errorBean, requestTag != null ? requestTag : "");
			}
		};

		// Sent with no header map, unlike the POST requests and getWithDynamic, which pass
		// getHeaderParameters().
		ServiceTask<?, GetPublicKeysOutput> serviceTask = new ServiceTask<>(context, HttpMethod.GET,
				url, (Map<String, String>) null, GetPublicKeysOutput.class,
				serviceResponseHandler, 2, serviceInterceptor);
		ThreadPoolService.submit(serviceTask);
	}

	@Override
	public void sendMessage(final SendMessageInput sendMessageInput, final String requestTag,
							final SendMessageCallback callback, final String userCredential) {

        try {
            // The clone is taken before encryption because encryptMessageInput rewrites the fields
            // of sendMessageInput in place; the clone keeps the plain values for a retry with a
            // new key.
            final SendMessageInput origiinalSendMessageInput = sendMessageInput.clone();

            boolean send;
            // A message whose encryption succeeded is always sent; otherwise it is sent only when
            // Utils reports the recipient as a dynamic-chat interlocutor.
            if (encryptMessageInput(sendMessageInput)) {
                send = true;
            } else {
                send = Utils.isDynamicChatInterlocutor(sendMessageInput.getTo());
            }

            // When the message is not sent, no task is submitted and the callback receives a
            // "Cancelled" error directly on the calling thread.
            if (!send) {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onSendMessageError(errorBean, requestTag != null ? requestTag : "");
            } else {
                // The request body is a GlobalInput wrapper: the message as data, plus a
                // SecurityObject built from the stored security value and the caller's passcode.
                SecurityObject securityObject = new SecurityObject(CommonUtils.getSecuritySmash(context));
                securityObject.setPasscode(userCredential);
                final GlobalInput<SendMessageInput> globalInput = new GlobalInput<SendMessageInput>();
                globalInput.setData(sendMessageInput);
                globalInput.setSecurityObject(securityObject);

                // Called only once the wrapper holds both its data and its security object.
                CommonUtils.setSecuritySmash(context, globalInput);

                ServiceResponseHandler<SendMessageOutput> serviceResponseHandler = new ServiceResponseHandler<SendMessageOutput>() {
                    @Override
                    public void onPostExecute(SendMessageOutput sendMessageOutput) {

                        // A wrong-public-key answer triggers a retry instead of success; any other
                        // non-error answer, including null, goes to onSendMessageSuccess.
                        if (sendMessageOutput != null && sendMessageOutput.isWrongPublicKey() && sendMessageInput != null) {
                            String publicKey = sendMessageOutput.getEncryptionPublicKey();

                            // Without a replacement key there is nothing to retry with, so the
                            // error callback runs with a null ErrorBean; callbacks must accept
                            // null here.
                            if (publicKey == null || publicKey.isEmpty()) {
                                callback.onSendMessageError(null, requestTag != null ? requestTag : "");
                                return;
                            }

                            // The retry starts from the unencrypted clone, since sendMessageInput
                            // already holds ciphertext. The recursive call clones and encrypts
                            // again with the new key and registers its own handler, so each retry
                            // is a separate request.
                            origiinalSendMessageInput.setEncryptionPublicKey(publicKey);
                            sendMessage(origiinalSendMessageInput, requestTag, callback, userCredential);

                        } else {
                            callback.onSendMessageSuccess(sendMessageOutput, requestTag != null ? requestTag : "");
                        }
                    }

                    @Override
                    public void onCancelled() {
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setErrorMessage("Cancelled");
                        callback.onSendMessageError(errorBean, requestTag != null ? requestTag : "");
                    }

                    @Override
                    public void onPostExecute(ErrorBean errorBean) {
                        callback.onSendMessageError(errorBean, requestTag != null ? requestTag : "");
                    }
                };

                // POST to the send endpoint with the shared headers; the response is read as
                // SendMessageOutput before it reaches the handler.
                ServiceTask<?, SendMessageOutput> serviceTask = new ServiceTask<>(context, HttpMethod.POST,
                        SEND_MESSAGE_URL, getHeaderParameters(), globalInput,
                        SendMessageOutput.class, serviceResponseHandler, 2, serviceInterceptor);
                ThreadPoolService.submit(serviceTask);
            }
        } catch (CloneNotSupportedException e) {
            // A clone failure is rethrown unchecked, so it reaches the caller of sendMessage
            // rather than a callback.
            throw new RuntimeException(e);
        }

	}

	/**
	 * Encrypts every message in the group and posts them in one request. On per-recipient
	 * wrong-key answers it rebuilds the group from unencrypted copies with the returned keys and
	 * sends it again. A null input or a null message list returns without calling the callback at
	 * all.
	 */
	@Override
	public void sendGroup(SendGroupMessageInput sendGroupMessageInput,
            final String requestTag,
            final SendMessageGroupCallback callback,
			final String userCredential) {

		//Encrypting Messages
        if (sendGroupMessageInput == null || sendGroupMessageInput.getMessages() == null) {
            return;
        }

        // One unencrypted copy per message, kept in the same order, so the group can be restored
        // and re-encrypted on a retry.
        List<SendMessageInput> originalSendMessageInputList = new ArrayList<>(sendGroupMessageInput.getMessages().size());
        boolean allEncrypted = true;
        // Stops at the first message that fails to encrypt; messages after it are neither copied
        // nor encrypted, and the whole group is then reported as cancelled.
        for (SendMessageInput sendMessageInput : sendGroupMessageInput.getMessages()) {
            try {
                originalSendMessageInputList.add(sendMessageInput.clone());
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }

            boolean encrypted;
            encrypted = encryptMessageInput(sendMessageInput);
            if (!encrypted) {
                allEncrypted = false;
                break;
            }
        }

        if (!allEncrypted) {
            ErrorBean errorBean = new ErrorBean();
            errorBean.setErrorMessage("Cancelled");
            callback.onSendMessageGroupError(errorBean, requestTag != null ? requestTag : "");
        } else {

            // The flag is set on every send, including retries.
            sendGroupMessageInput.setOptimizedGroupMediaMethod(true);

            SecurityObject securityObject = new SecurityObject(CommonUtils.getSecuritySmash(context));
            securityObject.setPasscode(userCredential);
            final GlobalInput<SendGroupMessageInput> globalInput = new GlobalInput<SendGroupMessageInput>();
            globalInput.setData(sendGroupMessageInput);
            globalInput.setSecurityObject(securityObject);

            CommonUtils.setSecuritySmash(context, globalInput);

            ServiceResponseHandler<SendMessageGroupOutput> serviceResponseHandler = new ServiceResponseHandler<SendMessageGroupOutput>() {

                public void onPostExecute(SendMessageGroupOutput sendMessageGroupOutput) {

                    // A response without a message list counts as success and is passed on
                    // unchanged.
                    if (sendMessageGroupOutput == null || sendMessageGroupOutput.getMessages() == null) {
                        callback.onSendMessageGroupSuccess(sendMessageGroupOutput, requestTag != null ? requestTag : "");
                        return;
                    }

                    //Resending Error-Messages
                    sendGroupMessageInput.setMessages(originalSendMessageInputList);

                    // At this point the group holds the unencrypted copies again, so any retry
                    // re-encrypts plain values; publicKeyMap maps a recipient phone number to the
                    // key to use on that retry.
                    Map<String, String> publicKeyMap = new HashMap<>();
                    boolean everythingWasOk = true;
                    // newKeysReceived turns false if any wrong-key answer lacks either a key or a
                    // phone number; that makes the retry impossible and ends in an error.
                    boolean newKeysReceived = true;
                    for (SendMessageOutput sendMessageOutput1 : sendMessageGroupOutput.getMessages()) {
                        // Example: answers for A (accepted) and B (wrong key, new key K) leave
                        // everythingWasOk false and publicKeyMap holding {B: K}.
                        if (sendMessageOutput1.isWrongPublicKey()) {
                            everythingWasOk = false;

                            if (sendMessageOutput1.getEncryptionPublicKey() != null &&
                                    !sendMessageOutput1.getEncryptionPublicKey().isEmpty() &&
                                    sendMessageOutput1.getPhoneNumber() != null &&
                                    !sendMessageOutput1.getPhoneNumber().isEmpty()) {
                                publicKeyMap.put(sendMessageOutput1.getPhoneNumber(), sendMessageOutput1.getEncryptionPublicKey());
                            } else {
                                newKeysReceived = false;
                            }
                        }
                    }

                    // The response reaches onSendMessageGroupSuccess only when no entry reported a
                    // wrong key.
                    if (everythingWasOk) {
                        callback.onSendMessageGroupSuccess(sendMessageGroupOutput, requestTag != null ? requestTag : "");
                    } else {
                        //Updating Public Keys
                        boolean publicKeysWereUpdated = newKeysReceived;
                        // Messages to a recipient already in the map take its key; for any other
                        // recipient, its current key is stored in the map so later messages to the
                        // same recipient find an entry. Continuing the example, B's message gets K
                        // and A's existing key is recorded.
                        for (SendMessageInput sendMessageInput : sendGroupMessageInput.getMessages()) {
                            if (sendMessageInput.getTo() != null && publicKeyMap.containsKey(sendMessageInput.getTo())) {
                                String publicKey = publicKeyMap.get(sendMessageInput.getTo());
                                // A null or empty mapped key blocks the retry. This covers a null
                                // key recorded earlier for a repeated recipient.
                                if (publicKey == null || publicKey.isEmpty()) {
                                    publicKeysWereUpdated = false;
                                } else {
                                    sendMessageInput.setEncryptionPublicKey(publicKey);
                                }
                            } else {
                                if (sendMessageInput.getTo() != null) {
                                    publicKeyMap.put(sendMessageInput.getTo(), sendMessageInput.getEncryptionPublicKey());
                                }
                            }
                        }

                        // The retry calls sendGroup with the restored, re-keyed group and the same
                        // callback, so the caller still receives one final success or error.
                        if (publicKeysWereUpdated) {
                            sendGroup(sendGroupMessageInput, requestTag, callback, userCredential);
                        } else {
                            // The error is reported with a null ErrorBean, as in sendMessage.
                            callback.onSendMessageGroupError(null, requestTag != null ? requestTag : "");
                        }
                    }

                }

                public void onCancelled() {
                    ErrorBean errorBean = new ErrorBean();
                    errorBean.setErrorMessage("Cancelled");
                    callback.onSendMessageGroupError(errorBean, requestTag != null ? requestTag : "");
                }

                public void onPostExecute(ErrorBean errorBean) {
                    callback.onSendMessageGroupError(errorBean, requestTag != null ? requestTag : "");
                }
            };

            // Uses the same shared headers and interceptor as the single-message send.
            ServiceTask<?, SendMessageGroupOutput> serviceTask = new ServiceTask<>(context, HttpMethod.POST,
                    SEND_GROUP_URL,
                    getHeaderParameters(),
                    globalInput, SendMessageGroupOutput.class,
                    serviceResponseHandler,
                    2, serviceInterceptor);
            ThreadPoolService.submit(serviceTask);
        }
    }


	/**
	 * Wraps the acknowledgement in a GlobalInput with the caller's passcode and posts it; unlike
	 * the message calls, its callbacks never receive the requestTag.
	 */
	@Override
	public void sendAckWithGroup(AckInput ackInput, final String userCredential,
            final AckCallback callback,
            final String requestTag) {

		SecurityObject securityObject = new SecurityObject(CommonUtils.getSecuritySmash(context));
		securityObject.setPasscode(userCredential);
		final GlobalInput<AckInput> globalInput = new GlobalInput<AckInput>();
		globalInput.setData(ackInput);
		globalInput.setSecurityObject(securityObject);

        CommonUtils.setSecuritySmash(context, globalInput);

		ServiceResponseHandler<AckOutput> serviceResponseHandler = new ServiceResponseHandler<AckOutput>() {

			@Override
			public void onCancelled() {
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onAckError(errorBean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onAckError(errorBean);
			}

			public void onPostExecute(AckOutput ackOutput) {
				callback.onAckSuccess(ackOutput);

			}
		};

		ServiceTask<?, AckOutput> serviceTask = new ServiceTask<>(context, HttpMethod.POST,
				SEND_ACK_WITH_GROUP_URL,
				getHeaderParameters(),
				globalInput, AckOutput.class, serviceResponseHandler,
                2, serviceInterceptor);

		ThreadPoolService.submit(serviceTask);
	}

	/**
	 * Builds the query only from the fields that are set. For example, groupId 7, userNumber "a&b"
	 * and hideOutgoingMessages true give
	 * ".../messages/getwithdynamic?groupId=7&userNumber=a_b&hideOutgoingMessages=true", while a
	 * null input leaves no query at all.
	 */
	@Override
	public void getWithDynamic(GetMessagesInput getMessagesInput,
            final String requestTag,
            final GetMessagesWithDynamicCallback callback) {
		
		// addedFirstParam chooses between "?" for the first parameter and "&" for every later one.
		boolean addedFirstParam = false;
		String url = GET_WITH_DYNAMIC_URL;
		if (getMessagesInput != null) {
			if (getMessagesInput.getGroupId() != null) {
				addedFirstParam = true;
				url += "?groupId=" + getMessagesInput.getGroupId();
			}
			if (getMessagesInput.getUserNumber() != null) {
				if (!addedFirstParam) {
					addedFirstParam = true;
					url += "?";
				} else {
					url += "&";
				}
				
				// Each "&" in the number becomes "_", so the value cannot split into extra query
				// parameters.
				url += "userNumber=" + getMessagesInput.getUserNumber().replaceAll("&", "_");
			}
			// The flag is appended only when true, so the parameter is always written as "true".
			if (getMessagesInput.isHideOutgoingMessages()) {
				if (!addedFirstParam) {
					addedFirstParam = true;
					url += "?";
				} else {
					url += "&";
				}
				
				url += "hideOutgoingMessages=" + (getMessagesInput.isHideOutgoingMessages() ? "true" : "false");
			}
		}

		ServiceResponseHandler<GetMessagesOutput> serviceResponseHandler = new ServiceResponseHandler<GetMessagesOutput>() {
			@Override
			public void onPostExecute(GetMessagesOutput output) {
				callback.onGetMessagesWithDynamicSuccess(output, requestTag != null ? requestTag : "");
			}

			@Override
			public void onCancelled() {
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onGetMessagesWithDynamicError(errorBean, requestTag != null ? requestTag : "");
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onGetMessagesWithDynamicError(errorBean, requestTag != null ? requestTag : "");
			}
		};

		// Unlike getPublicKeys and getMedia, this GET sends the shared header parameters.
		ServiceTask<?, GetMessagesOutput> serviceTask = new ServiceTask<>(context, HttpMethod.GET, url, getHeaderParameters(),
				GetMessagesOutput.class,
				serviceResponseHandler,
                2, serviceInterceptor);
		ThreadPoolService.submit(serviceTask);
	}
	
	@Override
	public void getMedia(GetMediaInput getMediaInput, final String requestTag,
			final GetMediaCallback callback) {
		// Builds "/messages/media/{messageId}?type=NAME&"; e.g. message 42 of type AUDIO gives
		// ".../media/42?type=AUDIO&".
		String url = GET_MEDIA_URL;
		
		// A type not matched below, including null, leaves type empty and produces "type=&".
		String type = "";
		if (getMediaInput.getType() == MediaType.IMAGE_FULL) {
			type = "IMAGE_FULL";
		} else if (getMediaInput.getType() == MediaType.IMAGE_PREVIEW) {
			type = "IMAGE_PREVIEW";
		} else if (getMediaInput.getType() == MediaType.AUDIO) {
			type = "AUDIO";
		} else if (getMediaInput.getType() == MediaType.VIDEO) {
			type = "VIDEO";
		} else if (getMediaInput.getType() == MediaType.CONTACT) {
			type = "CONTACT";
		}
		
		url += "/" + getMediaInput.getMessageId() + "?type=" + type + "&";

		ServiceResponseHandler<GetMediaOutput> serviceResponseHandler = new ServiceResponseHandler<GetMediaOutput>() {
			@Override
			public void onPostExecute(GetMediaOutput output) {
				callback.onGetMediaSuccess(output, requestTag != null ? requestTag : "");
			}

			@Override
			public void onCancelled() {
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onGetMediaError(errorBean, requestTag != null ? requestTag : "");
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onGetMediaError(errorBean, requestTag != null ? requestTag : "");
			}
		};

		// No headers are sent here, as in getPublicKeys.
		ServiceTask<?, GetMediaOutput> serviceTask = new ServiceTask<>(context, HttpMethod.GET, url,
				(Map<String, String>) null, GetMediaOutput.class,
				serviceResponseHandler,
                2,
                serviceInterceptor);
		ThreadPoolService.submit(serviceTask);
	}
	
	/**
	 * Encrypts the text, the media key and the GPS position of the message with the
	 * recipient's RSA public key.
	 * @param sendMessageInput
	 * @return false if the message has no public key or the encryption fails
	 */
	private boolean encryptMessageInput(SendMessageInput sendMessageInput) {

        // A message without a key is reported as not encrypted and left unchanged, which lets
        // sendMessage fall back to the dynamic-chat check.
        if (sendMessageInput.getEncryptionPublicKey() == null) {
            return false;
        }

        try {
            // CommonUtils turns the stored key string into an RSAPublicKey; a malformed key lands
            // in one of the catch blocks below and yields false.
            RSAPublicKey publicKey = (RSAPublicKey) CommonUtils.getPublicKey(sendMessageInput.getEncryptionPublicKey());

            String text = sendMessageInput.getText();
            String mediaFullUrl = sendMessageInput.getMediaKey();
            sendMessageInput.getImagePreview();
            sendMessageInput.getImageFull();
            String gpsPosition = sendMessageInput.getGpsPosition();
            sendMessageInput.getContact();

            // Each encrypted field is replaced by the Base64 text of its ciphertext, read back as
            // UTF8. The input object is therefore rewritten in place and must be cloned beforehand
            // if the plain values are needed again.
            if (!text.isEmpty()) {
                byte[] textEncrypted = CommonUtils.encryptUsingPublic(text, (RSAPublicKey)publicKey);
                String encodedText = new String(Base64Codec.encode(textEncrypted),"UTF8");
                sendMessageInput.setText(encodedText);
            } else {
                sendMessageInput.setText("");
            }
            // The media key and GPS position are encrypted only when present; a null field stays
            // null.
            if (sendMessageInput.getMediaKey() != null && mediaFullUrl != null) {
                byte[] mediaFullEncrypted = CommonUtils.encryptUsingPublic(mediaFullUrl, (RSAPublicKey)publicKey);
                String encodedMedia = new String(Base64Codec.encode(mediaFullEncrypted), "UTF8");
                sendMessageInput.setMediaKey(encodedMedia);
            }
            if (sendMessageInput.getGpsPosition() != null && gpsPosition != null) {
                byte[] gpsEncrypted = CommonUtils.encryptUsingPublic(gpsPosition, (RSAPublicKey)publicKey);
                String encodedGPS = new String(Base64Codec.encode(gpsEncrypted), "UTF8");
                sendMessageInput.setGpsPosition(encodedGPS);
            }

        }  catch (UnsupportedEncodingException e) {
            // Every failure is logged and reported as false; fields replaced before the failure
            // stay encrypted in the input object.
            CommonUtils.printStackTrace(e);
            return false;
        } catch (NoSuchAlgorithmException e) {
            CommonUtils.printStackTrace(e);
            return false;
        } catch (InvalidKeySpecException e) {
            CommonUtils.printStackTrace(e);
            return false;
        } catch (InvalidBase64Exception e) {
            CommonUtils.printStackTrace(e);
            return false;
        } catch (IOException e) {
            CommonUtils.printStackTrace(e);
            return false;
        } catch (InvalidKeyException e) {
            CommonUtils.printStackTrace(e);
            return false;
        } catch (IllegalBlockSizeException e) {
            CommonUtils.printStackTrace(e);
            return false;
        } catch (BadPaddingException e) {
            CommonUtils.printStackTrace(e);
            return false;
        } catch (NoSuchPaddingException e) {
            CommonUtils.printStackTrace(e);
            return false;
        }

	    // Reached only when every present field was encrypted.
	    return true;
	}


	/**
	 * Posts an arbitrary object as the acknowledgement list inside a GlobalInput; the server
	 * answer is read as a plain String and handed to onAckSuccess.
	 */
	@Override
	public void sendAckListWithGroup(Object ackOuputList, String userCredential, final AckListWithGroupCallback callback,
                final String requestTag) {

		SecurityObject securityObject = new SecurityObject(
				CommonUtils.getSecuritySmash(context));
		securityObject.setPasscode(userCredential);
		final GlobalInput<Object> globalInput = new GlobalInput<Object>();
		globalInput.setData(ackOuputList);
		globalInput.setSecurityObject(securityObject);

        CommonUtils.setSecuritySmash(context, globalInput);

		ServiceResponseHandler<String> serviceResponseHandler = new ServiceResponseHandler<String>() {

			@Override
			public void onCancelled() {
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onAckError(errorBean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onAckError(errorBean);
			}

			public void onPostExecute(String ackOutput) {
				callback.onAckSuccess(ackOutput);
			}
		};

		// With String.class as the output type, the response body reaches the callback without
		// being mapped to an output bean.
		ServiceTask<?, String> serviceTask = new ServiceTask<>(context,
				HttpMethod.POST, SEND_ACK_LIST_WITH_GROUP_URL,
				getHeaderParameters(), globalInput, String.class,
				serviceResponseHandler,
                2, serviceInterceptor);

		ThreadPoolService.submit(serviceTask);
	}

    /**
     * Uses the same query building and callbacks as getWithDynamic but targets the contact variant
     * of the endpoint; change both together to keep their parameters consistent.
     */
    @Override
    public void getWithDynamicAndContact(GetMessagesInput getMessagesInput, final String requestTag, final GetMessagesWithDynamicCallback callback) {

        boolean addedFirstParam = false;
        String url = GET_WITH_DYNAMIC_AND_CONTACT_URL;
        if (getMessagesInput != null) {
            if (getMessagesInput.getGroupId() != null) {
                addedFirstParam = true;
                url += "?groupId=" + getMessagesInput.getGroupId();
            }
            if (getMessagesInput.getUserNumber() != null) {
                if (!addedFirstParam) {
                    addedFirstParam = true;
                    url += "?";
                } else {
                    url += "&";
                }

                url += "userNumber=" + getMessagesInput.getUserNumber().replaceAll("&", "_");
            }
            if (getMessagesInput.isHideOutgoingMessages()) {
                if (!addedFirstParam) {
                    addedFirstParam = true;
                    url += "?";
                } else {
                    url += "&";
                }

                url += "hideOutgoingMessages=" + (getMessagesInput.isHideOutgoingMessages() ? "true" : "false");
            }
        }

        ServiceResponseHandler<GetMessagesOutput> serviceResponseHandler = new ServiceResponseHandler<GetMessagesOutput>() {
            @Override
            public void onPostExecute(GetMessagesOutput output) {
                callback.onGetMessagesWithDynamicSuccess(output, requestTag != null ? requestTag : "");
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onGetMessagesWithDynamicError(errorBean, requestTag != null ? requestTag : "");
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onGetMessagesWithDynamicError(errorBean, requestTag != null ? requestTag : "");
            }
        };

        ServiceTask<?, GetMessagesOutput> serviceTask = new ServiceTask<>(context, HttpMethod.GET, url,
                getHeaderParameters(),
                GetMessagesOutput.class,
                serviceResponseHandler,
                2, serviceInterceptor);
        ThreadPoolService.submit(serviceTask);
    }

    /**
     * Replaces the static interceptor for every later task, across all callers of the singleton;
     * tasks already created keep the one they were given.
     */
    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        MessagesServiceImpl.serviceInterceptor = serviceInterceptor;
    }
}
