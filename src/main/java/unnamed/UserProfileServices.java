/*
 * Exposes several user profile services through one object. A single inner UserProfileService
 * forwards each call to the getInstance result of the implementation that owns it, while the other
 * getters return those implementations directly. Every forwarding method reads the context field
 * at the moment it runs, so a service object fetched earlier still resolves its targets with the
 * most recently supplied context.
 */
package unnamed;

import android.content.Context;

import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.userprofile.services.BalanceAndLimitsService;
import it.zalravel.mobile.common.userprofile.services.HandleUserProfileService;
import it.zalravel.mobile.common.userprofile.services.ManageNotificationPlusService;
import it.zalravel.mobile.common.userprofile.services.PhoneNumberService;
import it.zalravel.mobile.common.userprofile.services.PositionsPlusService;
import it.zalravel.mobile.common.userprofile.services.PositionsService;
import it.zalravel.mobile.common.userprofile.services.ProfileP2PService;
import it.zalravel.mobile.common.userprofile.services.ValidationService;
import it.zalravel.mobile.common.userprofile.services.callbacks.BalanceAndLimitsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.BalanceAndLimitsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.ConditionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.CreditCardConditionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.DeselectPositionPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetUserProfileCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetUserProfileListCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.ProfileP2PCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.ProfileP2PPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SelectPositionCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SelectPositionPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SendUserProfileCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SetPrivacyFlagToProfileP2PCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.VPOSChargeFinalizeCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.VPOSChargeInitCallback;
import it.zalravel.mobile.common.userprofile.services.impl.BalanceAndLimitsServiceImpl;
import it.zalravel.mobile.common.userprofile.services.impl.HandleUserProfileServiceImpl;
import it.zalravel.mobile.common.userprofile.services.impl.ManageNotificationPlusServiceImpl;
import it.zalravel.mobile.common.userprofile.services.impl.PhoneNumberServiceImpl;
import it.zalravel.mobile.common.userprofile.services.impl.PositionsPlusServiceImpl;
import it.zalravel.mobile.common.userprofile.services.impl.PositionsServiceImpl;
import it.zalravel.mobile.common.userprofile.services.impl.ProfileP2PServiceImpl;
import it.zalravel.mobile.common.userprofile.services.impl.ValidationServiceImpl;
import it.zalravel.mobile.common.userprofile.services.input.DatiUtilizzoPrivacyInput;
import it.zalravel.mobile.common.userprofile.services.input.DeselectPositionInput;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsEnrollInput;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsPlusInput;
import it.zalravel.mobile.common.userprofile.services.input.GetUserInfoListInput;
import it.zalravel.mobile.common.userprofile.services.input.SelectPositionInput;
import it.zalravel.mobile.common.userprofile.services.input.SendUserProfileInput;
import it.zalravel.mobile.common.userprofile.services.input.VPOSChargeFinalizeInput;

import java.math.BigDecimal;

/**
 * Facade for the user profile service singletons, like the other service providers: each
 * getInstance call replaces the shared context. getService, getUserProfileService and
 * getProfileService are used for calls of several of these services, so they return one
 * UserProfileService that hands each call to the service that owns it.
 */
public class UserProfileServices {

	/**
	 * The balance and limits, user profile, positions and profile services under one type.
	 */
	public interface UserProfileService extends BalanceAndLimitsService, HandleUserProfileService, PositionsService,
			PositionsPlusService, ProfileP2PService {
	}

	/**
	 * Created lazily on the first getInstance call and kept for the life of the process.
	 */
	private static UserProfileServices instance;

	/**
	 * Read by each forwarding method at call time, not captured when userProfileService is built.
	 * Changing it in getInstance therefore changes how all later forwarded calls resolve their
	 * targets.
	 */
	private Context context;

	/**
	 * One anonymous implementation shared by getService, getUserProfileService and
	 * getProfileService. It keeps no state of its own beyond the enclosing instance's context, and
	 * resolves its target implementation again on every call.
	 */
	private final UserProfileService userProfileService = new UserProfileService() {

		@Override
		public void getBalanceAndLimits(BalanceAndLimitsCallback callback) {
			// The balance, conditions, credit card and two VPOS charge methods all forward to
			// BalanceAndLimitsServiceImpl.getInstance(context).
			BalanceAndLimitsServiceImpl.getInstance(context).getBalanceAndLimits(callback);
		}

		@Override
		public void getConditions(ConditionsCallback callback) {
			BalanceAndLimitsServiceImpl.getInstance(context).getConditions(callback);
		}

		@Override
		public void getCreditCardConditions(CreditCardConditionsCallback callback) {
			BalanceAndLimitsServiceImpl.getInstance(context).getCreditCardConditions(callback);
		}

		@Override
		public void getBalanceAndLimitsPlus(BalanceAndLimitsPlusCallback callback) {
			BalanceAndLimitsServiceImpl.getInstance(context).getBalanceAndLimitsPlus(callback);
		}

		@Override
		public void getVPOSChargeInit(BigDecimal chargeAmount, boolean creditCardSavingFlag, VPOSChargeInitCallback callback) {
			// Passes the amount and the card saving flag through unchanged. Nothing is checked
			// here, so a null or negative amount reaches the implementation as given.
			BalanceAndLimitsServiceImpl.getInstance(context).getVPOSChargeInit(chargeAmount, creditCardSavingFlag, callback);
		}

		@Override
		public void finalizeVPOSCharge(VPOSChargeFinalizeInput vposFinalizeInput, VPOSChargeFinalizeCallback callback) {
			BalanceAndLimitsServiceImpl.getInstance(context).finalizeVPOSCharge(vposFinalizeInput, callback);
		}

		@Override
		public void getUserProfile(String phoneNumber, String imgHash, GetUserProfileCallback callback) {
			// Profile lookup, send and list calls forward to HandleUserProfileServiceImpl.
			// sendUserProfile keeps its argument order, with the callback before fiscalCode.
			HandleUserProfileServiceImpl.getInstance(context).getUserProfile(phoneNumber, imgHash, callback);
		}

		@Override
		public void sendUserProfile(SendUserProfileInput inputSendProfile, SendUserProfileCallback callback, String fiscalCode) {
			HandleUserProfileServiceImpl.getInstance(context).sendUserProfile(inputSendProfile, callback, fiscalCode);
		}

		@Override
		public void getUserProfileList(GetUserInfoListInput input, GetUserProfileListCallback callback) {
			HandleUserProfileServiceImpl.getInstance(context).getUserProfileList(input, callback);
		}

		@Override
		public void getPositions(GetPositionsEnrollInput inputGetPositions, GetPositionsCallback callback) {
			// Enrolment positions forward to PositionsServiceImpl, while the Plus position methods
			// below use PositionsPlusServiceImpl. Both interfaces are merged into this type, so
			// the method name decides which implementation handles a call.
			PositionsServiceImpl.getInstance(context).getPositions(inputGetPositions, callback);
		}

		@Override
		public void selectPositions(SelectPositionInput inputSelectPositions, SelectPositionCallback callback) {
			PositionsServiceImpl.getInstance(context).selectPositions(inputSelectPositions, callback);
		}

		@Override
		public void getPositionsPlus(GetPositionsPlusInput getPositionsPlusInput, GetPositionsPlusCallback callback) {
			PositionsPlusServiceImpl.getInstance(context).getPositionsPlus(getPositionsPlusInput, callback);
		}

		@Override
		public void selectPositionPlus(SelectPositionInput selectPositionInput, SelectPositionPlusCallback callback) {
			PositionsPlusServiceImpl.getInstance(context).selectPositionPlus(selectPositionInput, callback);
		}

		@Override
		public void deselectPositionPlus(DeselectPositionInput deselectPositionInput, DeselectPositionPlusCallback callback) {
			PositionsPlusServiceImpl.getInstance(context).deselectPositionPlus(deselectPositionInput, callback);
		}

		@Override
		public void getProfileP2P(ProfileP2PCallback callback) {
			// All three profile calls, the Plus one included, forward to ProfileP2PServiceImpl.
			ProfileP2PServiceImpl.getInstance(context).getProfileP2P(callback);
		}

		@Override
		public void setPrivacyFlagToProfileP2P(DatiUtilizzoPrivacyInput inputDatiUtilizzoPrivacy, SetPrivacyFlagToProfileP2PCallback callback) {
			ProfileP2PServiceImpl.getInstance(context).setPrivacyFlagToProfileP2P(inputDatiUtilizzoPrivacy, callback);
		}

		@Override
		public void getProfileP2PPlus(ProfileP2PPlusCallback callback) {
			ProfileP2PServiceImpl.getInstance(context).getProfileP2PPlus(callback);
		}

		/**
		 * Sets the interceptor of every service behind this one.
		 */
		@Override
		public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
			// Sets the interceptor on the five implementations in this order; if one call throws,
			// the later ones are left as they were. ManageNotificationPlusServiceImpl,
			// PhoneNumberServiceImpl and ValidationServiceImpl are not touched. Their interceptors
			// must be set through the objects returned by getNotificationService,
			// getPhoneNumberService and getCheckTaxCodeService.
			BalanceAndLimitsServiceImpl.getInstance(context).setServiceInterceptor(serviceInterceptor);
			HandleUserProfileServiceImpl.getInstance(context).setServiceInterceptor(serviceInterceptor);
			PositionsServiceImpl.getInstance(context).setServiceInterceptor(serviceInterceptor);
			PositionsPlusServiceImpl.getInstance(context).setServiceInterceptor(serviceInterceptor);
			ProfileP2PServiceImpl.getInstance(context).setServiceInterceptor(serviceInterceptor);
		}
	};

	/**
	 * Private, so getInstance is the only way to obtain the facade.
	 */
	private UserProfileServices(Context context) {
		this.context = context;
	}

	/**
	 * Overwrites context even on an existing instance. After getInstance(a) then getInstance(b),
	 * both results are the same object, and it now forwards with b.
	 */
	public static UserProfileServices getInstance(Context context) {
		if (instance == null) {
			instance = new UserProfileServices(context);
		}
		instance.context = context;
		return instance;
	}

	/**
	 * getService, getUserProfileService and getProfileService return the same object, so an
	 * interceptor set through one applies to all three.
	 */
	public UserProfileService getService() {
		return userProfileService;
	}

	public UserProfileService getUserProfileService() {
		return userProfileService;
	}

	public UserProfileService getProfileService() {
		return userProfileService;
	}

	/**
	 * getConditionsService and getCreditCardService both return
	 * BalanceAndLimitsServiceImpl.getInstance directly, bypassing the forwarding object. The
	 * context is resolved once, when the getter runs.
	 */
	public BalanceAndLimitsService getConditionsService() {
		return BalanceAndLimitsServiceImpl.getInstance(context);
	}

	public BalanceAndLimitsService getCreditCardService() {
		return BalanceAndLimitsServiceImpl.getInstance(context);
	}

	/**
	 * The implementation is fetched once, here, with the current context. The forwarding methods,
	 * by contrast, look theirs up on every call.
	 */
	public PositionsPlusService getPositionService() {
		return PositionsPlusServiceImpl.getInstance(context);
	}

	/**
	 * The notification, phone number and tax code services are reached only through these getters,
	 * because UserProfileService does not include them.
	 */
	public ManageNotificationPlusService getNotificationService() {
		return ManageNotificationPlusServiceImpl.getInstance(context);
	}

	public PhoneNumberService getPhoneNumberService() {
		return PhoneNumberServiceImpl.getInstance(context);
	}

	public ValidationService getCheckTaxCodeService() {
		return ValidationServiceImpl.getInstance(context);
	}
}
