/*
 * Shows the web-credentials login for one step of a multi-step flow and, once login succeeds,
 * passes the user's positions to that step. onCreateView builds a YouWebUtils whose callback sends
 * the entered credentials to the login service, with this fragment as the result callback. It
 * picks the login screen type from the fromEnroll flag and the hosting activity. After a
 * successful login, invocation type 0 closes the login and passes the stored positions straight
 * on, while any other type first fetches positions by phone number. That fetch also starts a
 * dynamic chat request for each returned card. If the login or the fetch fails, the credential
 * fields are marked as wrong and an alert is shown.
 */
package com.quarino.youp2p.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.SettingsActivity;
import com.quarino.youp2p.activity.WalletActivity;
import com.quarino.youp2p.activity.callback.IRapportiPlusStep;
import com.quarino.youp2p.activity.callback.YouWebCallback;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.YouWebUtils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.GetDynamicChatsCallback;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInputObject;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutput;
import it.zalravel.mobile.common.security.services.callbacks.LoginYouWebCallback;
import it.zalravel.mobile.common.security.services.input.LoginYouWebEnrollInput;
import it.zalravel.mobile.common.security.services.output.LoginYouWebEnrollOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsPlusInput;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.RapportoPlus;

import java.util.ArrayList;

import unnamed.ChatCashServiceProvider;
import unnamed.SecurityServiceProvider;
import unnamed.StepFragment;
import unnamed.UserProfileServices;

/**
 * The fragment is its own callback for both the login service and the positions service, so each
 * result comes back to the matching method below.
 */
public class EnrollYouWebCredentialsFragment extends StepFragment<IRapportiPlusStep> implements GetPositionsPlusCallback, LoginYouWebCallback{
	
	/**
	 * Argument keys under which getInstance stores its two parameters.
	 */
	private final static String YOU_WEB_INVOCATION_TYPE_EXTRA = "YOU_WEB_INVOCATION_TYPE";
	private final static String FROM_ENROLL_EXTRA = "FROM_ENROLL";
	private static String className = EnrollYouWebCredentialsFragment.class.getName();
	/**
	 * Zero means "hand positions over right after login"; any other value makes
	 * onLoginYouWebSuccess fetch positions first.
	 */
	private int invocationType;
	private YouWebUtils youWebUtils;
	
	/**
	 * Set only in onGetPositionsPlusSuccess; the type 0 login path hands over whatever value this
	 * holds at that moment.
	 */
	private GetPositionsPlusOutput positionsPlusOutput;
	
	private boolean fromEnroll;
	
	/**
	 * Both values go into the arguments bundle so that onCreate can read them again when Android
	 * recreates the fragment.
	 */
	public static EnrollYouWebCredentialsFragment getInstance(int youWebInvocationType, boolean fromEnroll){
		EnrollYouWebCredentialsFragment fragment = new EnrollYouWebCredentialsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(YOU_WEB_INVOCATION_TYPE_EXTRA, youWebInvocationType);
		bundle.putBoolean(FROM_ENROLL_EXTRA, fromEnroll);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on the fragment having been built by getInstance; with no arguments
		// getArguments() returns null and this line throws.
		this.invocationType = getArguments().getInt(YOU_WEB_INVOCATION_TYPE_EXTRA);
		this.fromEnroll = getArguments().getBoolean(FROM_ENROLL_EXTRA, false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		v = inflater.inflate(R.layout.fragment_youweb_credentials, container, false);
		
		// Credentials entered on the login screen go to loginYouWeb, and the result returns to
		// onLoginYouWebSuccess or onLoginYouWebFailed.
		youWebUtils = new YouWebUtils(getActivity(), new YouWebCallback() {
			
			@Override
			public void onYouWebCredentialsInsert( LoginYouWebEnrollInput input) {
				SecurityServiceProvider.getInstance(getActivity()).getLoginService().loginYouWeb(input,  EnrollYouWebCredentialsFragment.this);
			}
		});
		
		
		Activity activity = getActivity();
		YouWebUtils.YouWebType type;
		// fromEnroll takes priority over the host: a WalletActivity host with fromEnroll true
		// still gets ENROLL, and a host that is neither activity gets EMPTY.
		if(fromEnroll){
			type = YouWebUtils.YouWebType.ENROLL;
		}else{
			if(activity instanceof WalletActivity){
				type = YouWebUtils.YouWebType.ADDCARD;
			}else if(activity instanceof SettingsActivity){
				type =  YouWebUtils.YouWebType.RESET_PASSCODE;
			}else{
				type =  YouWebUtils.YouWebType.EMPTY;
			}
		}
	
		

		youWebUtils.showYouWebLogin(type);
		
		return v;
	}



	@Override
	public void onLoginYouWebSuccess(LoginYouWebEnrollOutput output) {


			
			if(invocationType == 0){
				youWebUtils.dismissYouWeb();
				if(fromEnroll){
					// Only the enroll flow saves the returned name, surname and tax code, trimmed,
					// to preferences.
					PreferencesManager preferencesManager = PreferencesManager.getInstance(getActivity());
					if(output!=null){
						preferencesManager.setUserName(output.getName().trim());
						preferencesManager.setUserSurname(output.getSurname().trim());
						preferencesManager.setTaxCode(output.getTaxcode().trim());
					}
					
				}
				step.setPositionsPlus(positionsPlusOutput);
			}else{
				// The positions request uses the phone number saved in preferences, and its result
				// arrives in onGetPositionsPlusSuccess or onGetPositionsPlusFailed.
				String phoneNumber = PreferencesManager.getInstance(getActivity()).getPhoneNumber();
				GetPositionsPlusInput input = new GetPositionsPlusInput();
				input.setPhoneNumber(phoneNumber);
				UserProfileServices.getInstance(getActivity()).getUserProfileService().getPositionsPlus(input, this);
			}
		
	}
	
	@Override
	public void onLoginYouWebFailed(ErrorBean error) {
		
		DialogUtils.hide();
		// The login screen stays open with its fields flagged, so the user can correct the
		// credentials and try again.
		youWebUtils.setErrorOnEditTexts();
		String erroreLogin = getActivity().getResources().getString(R.string.login);
		AlertUtils.showAlert(getActivity(), erroreLogin, error);
	}

	
	@Override
	public void onGetPositionsPlusSuccess(GetPositionsPlusOutput output) {
		positionsPlusOutput = output;
		
		// Builds one request entry per card in the positions, putting the card's formatted
		// idChatRapp into the entry's phoneNumber field.
		RetrieveDynamicChatInput retrieveDynamicChatInput = new RetrieveDynamicChatInput(); 
		retrieveDynamicChatInput.setRetrieveDynamicChatInputObjectList(new ArrayList<RetrieveDynamicChatInputObject>());
		for (RapportoPlus cardObject : positionsPlusOutput.getRapportoPlusList()) {
			String cardNumber = Utils.formatToDynamicChatConfigurationForCreditCards(cardObject.getIdChatRapp());
			RetrieveDynamicChatInputObject obj = new RetrieveDynamicChatInputObject();
			obj.setPhoneNumber( cardNumber);
			retrieveDynamicChatInput.getRetrieveDynamicChatInputObjectList().add(obj);
		}
		// The chat request runs on its own, and the dismissal and step handover below do not wait
		// for its result.
		ChatCashServiceProvider.getInstance(getActivity()).getDynamicChatService().getDynamicChats(retrieveDynamicChatInput, new GetDynamicChatsCallback() {
			

			@Override
			public void onGetDynamicChatsSuccess(RetrieveDynamicChatOutput output) {

				  FetchDynamicChat.getInstance(getActivity()).updateDynamicChat(output.getRetrieveDynamicChatObjectList(), false, true);
				
			}
			

			@Override
			public void onGetDynamicChatsFailed(ErrorBean errorBean) {
				
			}
			
		});
		
		// Closes the login screen and hands the fetched positions to the step. This happens even
		// when the chat request is still pending.
		youWebUtils.dismissYouWeb();
		step.setPositionsPlus(positionsPlusOutput);
		

		
	}
	@Override
	public void onGetPositionsPlusFailed(ErrorBean serviceError) {
		DialogUtils.hide();
		youWebUtils.setErrorOnEditTexts();
		String messaggioIERRORI = getActivity().getResources().getString(R.string.servizio_error_getpositions_plus);
		AlertUtils.showAlert(getActivity(), messaggioIERRORI, serviceError);
	}
	

}
