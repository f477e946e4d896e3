/*
 * Hands out this module's service objects from one shared provider. Callers get the provider
 * through getInstance(Context), which stores the context they pass. Each getter then passes the
 * most recently stored context to the matching implementation's own getInstance. Static helpers
 * return the shared AppConfig and forward elapsed-time and reset calls to TimeOutUtils.
 */
package unnamed;

import android.content.Context;

import com.quarino.youp2p.utils.TimeOutUtils;

import it.zalravel.mobile.chatcash.services.BlackListService;
import it.zalravel.mobile.chatcash.services.ChatGroupService;
import it.zalravel.mobile.chatcash.services.CheckContactsService;
import it.zalravel.mobile.chatcash.services.InviteService;
import it.zalravel.mobile.chatcash.services.MessagesService;
import it.zalravel.mobile.chatcash.services.MovementListService;
import it.zalravel.mobile.chatcash.services.PayInService;
import it.zalravel.mobile.chatcash.services.StoreUrlService;
import it.zalravel.mobile.chatcash.services.impl.AnonymWalletServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.BlackListServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.ChatGroupServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.CheckContactsServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.DeleteAccountServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.DynamicChatServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.EditLimitsPlusServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.InviteServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.MessagesServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.MovementListServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.MuteUserServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.PayInServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.SendMoneyServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.StoreUrlServiceImpl;
import it.zalravel.mobile.chatcash.services.impl.TransactionPlusExportServiceImpl;

public class ChatCashServiceProvider {
	
	/**
	 * Created lazily; stays null until the first getInstance call.
	 */
	private static ChatCashServiceProvider instance;
	/**
	 * This is evaluated during class initialization, while the field is still null. So
	 * getDefaultAppConfig returns the PropertiesAppConfig singleton, which becomes the cached
	 * value.
	 */
	private static AppConfig appConfig = getDefaultAppConfig();
	/**
	 * Passed to every service lookup and replaced on each getInstance call.
	 */
	private Context context;
	
	private ChatCashServiceProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Creates the provider only on the first call but overwrites the context on every call, so
	 * later service lookups use the latest caller's context.
	 */
	public static ChatCashServiceProvider getInstance(Context context){
		if(instance==null) {
			instance = new ChatCashServiceProvider(context);
		}
		instance.context = context;
		return instance;
	}
	
	/**
	 * None of the getters builds anything itself: each forwards the stored context to the
	 * implementation class's getInstance and returns the result.
	 */
	public CheckContactsService getCheckContactsService(){
		return CheckContactsServiceImpl.getInstance(context);
	}
	
	public InviteService getInviteService(){
		return InviteServiceImpl.getInstance(context);
	}

	public MessagesService getMessagesService() {
		return MessagesServiceImpl.getInstance(context);
	}
	
	public ChatGroupService getChatGroupService(){
		return ChatGroupServiceImpl.getInstance(context);
	}
	
	public BlackListService getBlackListService(){
		return BlackListServiceImpl.getInstance(context);
	}
	
	public PayInService getPayInService(){
		return PayInServiceImpl.getInstance(context);
	}
	
	public MovementListService getMovementListService(){
		return MovementListServiceImpl.getInstance(context);
	}
	
	public StoreUrlService getStoreUrlService(){
		return StoreUrlServiceImpl.getInstance(context);
	}

	/**
	 * Returns the cached field once it is set; before that, as during static initialization, it
	 * falls back to the PropertiesAppConfig singleton. Reading values from that config still needs
	 * ConfigLoader loaded first.
	 */
	public static AppConfig getDefaultAppConfig() {
		if(appConfig == null){
			return PropertiesAppConfig.getInstance();
		}else{
			return appConfig;
		}
	}
	
	public static long getTimeElapsed(){
		return TimeOutUtils.getTimeElapsedFromLast();
	}
	
	public static void resetTimeout(){
		TimeOutUtils.getInstance().reset();
	}

	/**
	 * From here on, the getters are declared with concrete implementation types rather than
	 * interfaces, so callers compile against those classes.
	 */
	public DynamicChatServiceImpl getDynamicChatService() {
		return DynamicChatServiceImpl.getInstance(context);
	}

	public AnonymWalletServiceImpl getAnonymWalletService() {
		return AnonymWalletServiceImpl.getInstance(context);
	}
	
	public MuteUserServiceImpl getMuteUserService(){
		return MuteUserServiceImpl.getInstance(context);
	}
	
	public EditLimitsPlusServiceImpl getEditLimitsPlusService(){
	    return EditLimitsPlusServiceImpl.getInstance(context);
    }
	
	public DeleteAccountServiceImpl getDeleteAccountService(){
	    return DeleteAccountServiceImpl.getInstance(context);
    }
	
	public TransactionPlusExportServiceImpl getTransactionPlusExportService(){
	    return TransactionPlusExportServiceImpl.getInstance(context);
    }
	
	public SendMoneyServiceImpl getSendMoneyService(){
	    return SendMoneyServiceImpl.getInstance(context);
    }
	
}
