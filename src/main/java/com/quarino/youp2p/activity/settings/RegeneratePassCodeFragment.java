/*
 * Drives a passcode-regeneration screen in one of three modes, picked by the int argument. Mode 0
 * resets the passcode for the stored phone number and then shows a confirmation. Mode 1 asks for
 * YouWeb credentials, logs in, and hands off to the activity to enter a new passcode. Mode 2 only
 * says regeneration is impossible and closes. The order is: onAttach checks the host, onCreate
 * reads the phone number and mode, then onCreateView inflates the layout and draws step 1.
 * Callbacks redraw that same view or act on the host activity.
 */
package com.quarino.youp2p.activity.settings;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.RegeneratePassCodeActivity;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.YouWebCallback;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.ResetPassCodeUtils;
import com.quarino.youp2p.utils.YouWebUtils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.callbacks.LoginYouWebCallback;
import it.zalravel.mobile.common.security.services.callbacks.ResetPasscodeCallback;
import it.zalravel.mobile.common.security.services.input.LoginYouWebEnrollInput;
import it.zalravel.mobile.common.security.services.output.LoginYouWebEnrollOutput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.SecurityServiceProvider;

public class RegeneratePassCodeFragment extends Fragment implements ResetPasscodeCallback, LoginYouWebCallback {
	private static final String TYPE = "type";
	
	private RegeneratePassCodeActivity activity;
	protected YouWebUtils youWebUtils;
	private int regenerationType;
	private View rootView;
	private String phoneNumber;
	
	private TextView titleTxt;
	private TextView bodyBlackTxt;
	private ImageView check;
	private Button btnNewCode;
	
	/**
	 * Puts the mode in the fragment arguments, so onCreate can read it back, including after the
	 * framework recreates the fragment.
	 */
	public static RegeneratePassCodeFragment getInstance(int type){
		Bundle bundle = new Bundle();
		bundle.putInt(TYPE, type);
		RegeneratePassCodeFragment newFragment = new RegeneratePassCodeFragment();
		newFragment.setArguments(bundle);
		return newFragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Depends on the host being a RegeneratePassCodeActivity, which onAttach checks.
		activity = (RegeneratePassCodeActivity) getActivity();
		PreferencesManager preferencesManager = PreferencesManager.getInstance(activity);
		phoneNumber = preferencesManager.getPhoneNumber();
		// Arguments are set only by getInstance, so a fragment built any other way has none to
		// read here.
		regenerationType = getArguments().getInt(TYPE);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.regenerate_passcode, container, false);
		// rootView has to be assigned first, because regeneratePassCode looks up its widgets in it
		// and returns that same view.
		rootView = regeneratePassCode(1);

		return rootView;
	}
	
	/**
	 * Step matters only in mode 0, where 1 is the request screen and 2 the confirmation; modes 1
	 * and 2 ignore it. The views are looked up again on every call, so a redraw from a callback
	 * changes the same inflated layout. A mode or step with no case leaves the layout as inflated.
	 */
	private View regeneratePassCode(int step){
		titleTxt = (TextView) rootView.findViewById(R.id.title_text);
		bodyBlackTxt = (TextView) rootView.findViewById(R.id.black_body_text);
		check = (ImageView) rootView.findViewById(R.id.check);
		btnNewCode = (Button) rootView.findViewById(R.id.btn_new_pass);
		
		switch (regenerationType) {
		case 0:
			switch (step) {
			case 1:
				titleTxt.setText(R.string.regenerate_passcode_body_first);
				btnNewCode.setOnClickListener(getOncClickListenerForNewCode());
				bodyBlackTxt.setVisibility(View.GONE);
				check.setVisibility(View.GONE);
				btnNewCode.setVisibility(View.VISIBLE);
				break;

			case 2:
				titleTxt.setText(R.string.regenarate_passcode_body_second);
				bodyBlackTxt.setVisibility(View.VISIBLE);
				bodyBlackTxt.setText(getString(R.string.request_passcode_done));
				check.setVisibility(View.VISIBLE);
				btnNewCode.setVisibility(View.VISIBLE);
				btnNewCode.setText(R.string.passcode_button_text_close);
				// Passing true makes Close refresh the profile before it finishes the activity.
				btnNewCode.setOnClickListener(getOncClickListenerForClose(true));
				break;
			}
			break;

		case 1:
			titleTxt.setText(R.string.regenerate_passcode_youweb_first);
			btnNewCode.setOnClickListener(getOncClickListenerForYouWeb());
			bodyBlackTxt.setVisibility(View.GONE);
			check.setVisibility(View.GONE);
			btnNewCode.setVisibility(View.VISIBLE);
			break;
			
		case 2:
			titleTxt.setText(R.string.regenerate_passcode_impossible);
			btnNewCode.setText(R.string.passcode_button_text_capito);
			btnNewCode.setOnClickListener(getOncClickListenerForClose(false));
			// This case changes no visibility, so the text view and check mark keep their layout
			// defaults.
			break;
		}
		return rootView;
	}
	
	private OnClickListener getOncClickListenerForYouWeb(){
		OnClickListener onClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		    	// Kept in a field because the login callbacks further down use the same instance
		    	// to dismiss the form or mark its fields. Those callbacks are reached only after
		    	// this click.
		    	youWebUtils = new YouWebUtils(activity, new YouWebCallback() {
					
					@Override
					public void onYouWebCredentialsInsert(LoginYouWebEnrollInput input) {
						// This fragment is the LoginYouWebCallback, so the result arrives at
						// onLoginYouWebSuccess or onLoginYouWebFailed.
						SecurityServiceProvider.getInstance(activity)
		    		    .getLoginService().loginYouWeb(input, RegeneratePassCodeFragment.this);
					}
				});
		    	youWebUtils.showYouWebLogin(YouWebUtils.YouWebType.RESET_PASSCODE);
			}
		};
		return onClickListener;
	}
	
	private OnClickListener getOncClickListenerForClose(final boolean isSuccess){
		OnClickListener onClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isSuccess) {
    				// On success the activity finishes only after the profile fetch has reported
    				// back.
    				ProfileP2PPlus.getInstance(activity).fetchProfileP2PPlus(new GetProfilePlusCallback() {
    					@Override
    					public void getProfilePlus(ProfileP2PPlusOutput outputProfileP2PPlus) {
    						activity.finish();
    					}
    				});
    			}else{
    				activity.finish();
    			}
			}
		};
		return onClickListener;
	}
	
	private OnClickListener getOncClickListenerForNewCode(){
		OnClickListener onClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This fragment is the ResetPasscodeCallback, so a successful reset comes back to
				// onResetPasscodeSuccess, which redraws step 2.
				ResetPassCodeUtils utils = new ResetPassCodeUtils(activity, phoneNumber, RegeneratePassCodeFragment.this);
				utils.executeReset();
			}
		};
		return  onClickListener;
	}


	@Override
	public void onResetPasscodeSuccess() {
		regeneratePassCode(2);
	}


	@Override
	public void onResetPasscodeError(ErrorBean error) {
		
		
	}
	
	@TargetApi (Build.VERSION_CODES.M)
	@Override
	public void onAttach(Context context) {
		// Any other host is rejected before super.onAttach runs.
		if(!(context instanceof RegeneratePassCodeActivity)){
			throw new RuntimeException();
		}
		super.onAttach(context);
	}


	@Override
	public void onLoginYouWebSuccess(LoginYouWebEnrollOutput output) {
		 youWebUtils.dismissYouWeb();
		 // The form is closed first, then the activity moves on to entering a new passcode.
		 activity.insertNewPasscode();
	}


	@Override
	public void onLoginYouWebFailed(ErrorBean error) {
		 DialogUtils.hide();
		 // The progress dialog is hidden and the credential fields are marked before the error
		 // alert appears.
		 youWebUtils.setErrorOnEditTexts();
		 String title = activity.getResources().getString(R.string.login);
	     AlertUtils.showAlert(activity, title, error);
	}
}
