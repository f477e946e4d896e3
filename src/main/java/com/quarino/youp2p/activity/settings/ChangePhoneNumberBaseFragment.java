/*
 * Runs the key exchange that comes before a phone number change. A subclass starts it; the start
 * callback generates and registers a key, and the complete callback puts the derived shared key
 * into input and sends the modify request. Subclasses must fill input before this class's
 * onDiffieHellmanCompleteSuccess runs. They must also override the two modify callbacks, which do
 * nothing here. Every error hides the progress dialog and shows an alert.
 */
package com.quarino.youp2p.activity.settings;

import android.view.WindowManager;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.utils.EncryptionUtils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanComplete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanDelete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanStart;
import it.zalravel.mobile.common.security.services.output.DHOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.ModifyPhoneNumberCallback;
import it.zalravel.mobile.common.userprofile.services.input.ModifyPhoneNumberInput;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import unnamed.CryptoException;
import unnamed.EncryptionException;
import unnamed.KeyGenerationException;
import unnamed.StepFragment;
import unnamed.UserProfileServices;

/**
 * Classe astratta fragment base da cui si derivano le classi per i cambi di numero telefonico.
 * 
 */
public abstract class ChangePhoneNumberBaseFragment extends StepFragment<IFuelOrSettingsStep> implements DiffieHellmanStart,
		DiffieHellmanComplete, DiffieHellmanDelete, ModifyPhoneNumberCallback
{
	/**
	 * Produced in the start step and combined with the device key in the complete step.
	 */
	protected String diffieHellmanEncKey;

	/**
	 * Filled by subclasses so the stored number can be written back when the change fails.
	 */
	protected String originalPhoneNumber;

	/**
	 * Read without a null check in onDiffieHellmanCompleteSuccess, so a subclass must assign it
	 * before calling that method here.
	 */
	protected ModifyPhoneNumberInput input;

	@Override
	public void onDiffieHellmanStartSuccess( DHOutput output )
	{
		try
		{
			// Registers this fragment as the listener, so the complete callbacks arrive here. The
			// returned key is kept for the next step.
			diffieHellmanEncKey = EncryptionUtils.generateAndRegistrateListener( getActivity(), this, output );
		}
		catch ( KeyGenerationException e )
		{
			// If key generation fails, the exchange stops here and no complete callback is
			// awaited.
			showAlertDialogDH();
		}
	}

	@Override
	public void onDiffieHellmanStartError( ErrorBean errorBean )
	{
		showAlertDialogOnError( errorBean );
	}

	@Override
	public void onDiffieHellmanCompleteSuccess()
	{
		try
		{
			// The shared key is derived from the device key and diffieHellmanEncKey. If any of the
			// caught exception types is thrown, it is logged, the same key-generation alert is
			// shown and no request is sent.
			input.setEncryptionSharedKey( CommonUtils.getEncodedFromDiffieHellman( CommonUtils.getChiaveDevice( getActivity() ),
					diffieHellmanEncKey ) );

			UserProfileServices.getInstance( getActivity() ).getPhoneNumberService().modifyPhoneNumber( input, this );
		}
		catch ( EncryptionException e )
		{
			CommonUtils.printStackTrace( e );

			showAlertDialogDH();
		}
		catch ( IllegalStateException e )
		{
			CommonUtils.printStackTrace( e );

			showAlertDialogDH();
		}
		catch ( CryptoException e )
		{
			CommonUtils.printStackTrace( e );

			showAlertDialogDH();
		}
		catch ( UnsupportedEncodingException e )
		{
			CommonUtils.printStackTrace( e );

			showAlertDialogDH();
		}
		catch ( IOException e )
		{
			CommonUtils.printStackTrace( e );

			showAlertDialogDH();
		}
	}

	@Override
	public void onDiffieHellmanCompleteError( ErrorBean errorBean )
	{
		showAlertDialogOnError( errorBean );
	}

	@Override
	public void onDiffieHellmanDeleteSuccess()
	{
		// Deleting the exchange is the last step of a change, so success only closes the progress
		// dialog.
		DialogUtils.hide();
	}

	@Override
	public void onDiffieHellmanDeleteError( ErrorBean errorBean )
	{
		showAlertDialogOnError( errorBean );
	}

	@Override
	public void onModifyPhoneNumberSuccess()
	{

	}

	@Override
	public void onModifyPhoneNumberError( ErrorBean errorBean )
	{

	}

	private void showAlertDialogDH()
	{
		// Hides the dialog before the alert, so both are never on screen together.
		DialogUtils.hide();
		AlertUtils.show( getActivity(), getResources().getString( R.string.dialog_error_title ),
				getResources().getString( R.string.dialog_error_dh_keygen ) );
	}

	private void showAlertDialogOnError( ErrorBean errorBean )
	{
		DialogUtils.hide();

		String title = getActivity().getResources().getString( R.string.dialog_error_title );
		AlertUtils.showAlert( getActivity(), title, errorBean );
	}

	@Override
	public void onDestroy()
	{
		// Switches the window back to pan mode, undoing the resize mode set by
		// ChangePhoneNumberFragment. It runs before super.onDestroy, while getActivity() still
		// returns the activity.
		getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );
		super.onDestroy();
	}
}
