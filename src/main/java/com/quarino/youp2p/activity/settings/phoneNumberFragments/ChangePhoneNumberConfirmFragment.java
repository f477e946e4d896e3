/*
 * OK works in two modes. Before confirmation it checks the typed code and starts a key exchange,
 * and the exchange's success handler builds the change request and hands it to the base class.
 * After the server's success callback, OK just leaves the flow. Every outcome hides the progress
 * dialog and deletes the exchange, including a failure to read the IMEI, so each retry starts a
 * new one. An error clears the code and shows the server's message, leaving the page ready for
 * another try.
 */
package com.quarino.youp2p.activity.settings.phoneNumberFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.settings.ChangePhoneNumberBaseFragment;
import com.quarino.youp2p.utils.DeviceUtils;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.input.ModifyPhoneNumberInput;

import unnamed.SecurityServiceProvider;

/**
 * Second step of the phone number change: the code sent by SMS to the new number is sent with the
 * same change request, through a new key exchange. Once the server accepts it the page shows the
 * success message and OK goes back to the settings list.
 */
public class ChangePhoneNumberConfirmFragment extends ChangePhoneNumberBaseFragment
{
	private EditText codeEditText;

	private TextView descriptionMessage;

	/**
	 * The trimmed code, kept from the click until the exchange's success callback puts it in the
	 * request.
	 */
	private String activationCode;

	/**
	 * Set only by the success callback; from then on OK leaves the flow instead of sending again.
	 */
	private boolean isConfirmed = false;

	public static ChangePhoneNumberConfirmFragment getInstance()
	{
		return new ChangePhoneNumberConfirmFragment();
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		v = inflater.inflate( R.layout.impostazioni_cambio_numero_telefono_ok, container, false );

		descriptionMessage = (TextView) v.findViewById( R.id.description_message );
		descriptionMessage.setText( R.string.impostazioni_cambio_numero_telefono_ok_message1 );
		codeEditText = (EditText) v.findViewById( R.id.codiceAttivazioneEditText );

		v.findViewById( R.id.back_button ).setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				// Back goes through the activity, as the system back key would.
				getActivity().onBackPressed();
			}
		} );

		v.findViewById( R.id.ok_button ).setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				if ( isConfirmed )
				{
					step.returnToMainFragment();
					return;
				}
				activationCode = codeEditText.getText().toString().trim();
				// The code is trimmed first, so whitespace alone counts as empty and no request is
				// made.
				if ( "".equals( activationCode ) )
				{
					AlertUtils.show( getActivity(), getResources().getString( R.string.dialog_alert ),
							getResources().getString( R.string.verify_code ) );
				}
				else
				{
					DialogUtils.show( getActivity() );
					// The progress dialog stays up until one of the handlers below hides it.
					SecurityServiceProvider.getInstance( getActivity() ).getDiffieHellmanService().dhStart( ChangePhoneNumberConfirmFragment.this );
				}
			}
		} );

		return v;
	}

	@Override
	public void onDiffieHellmanCompleteSuccess()
	{
		input = new ModifyPhoneNumberInput();

		// The first step has already stored the new number.
		input.setPhoneNumberTo( PreferencesManager.getInstance( getActivity() ).getPhoneNumber() );

		try
		{
			// Reading the IMEI can throw SecurityException when the phone permission is missing.
			// In that case the request is dropped without a message: the dialog is hidden and the
			// exchange deleted.
			input.setImei( DeviceUtils.getImei( getActivity() ) );
		}
		catch ( SecurityException e )
		{
			DialogUtils.hide();
			SecurityServiceProvider.getInstance( getActivity() ).getDiffieHellmanService().dhDelete( this );
			return;
		}

		input.setDevice( DeviceUtils.getDevice() );

		input.setActivationCode( activationCode );

		input.setOsVersion( DeviceUtils.getOSVersion() );

		// The base handler runs last, after every field of input has been set.
		super.onDiffieHellmanCompleteSuccess();
	}

	@Override
	public void onModifyPhoneNumberSuccess()
	{
		DialogUtils.hide();

		isConfirmed = true;
		// The code field is hidden so that the page shows only the success message and OK.
		codeEditText.setVisibility( View.GONE );
		descriptionMessage.setText( R.string.change_phone_number_success );

		SecurityServiceProvider.getInstance( getActivity() ).getDiffieHellmanService().dhDelete( this );
	}

	@Override
	public void onModifyPhoneNumberError( ErrorBean errorBean )
	{
		DialogUtils.hide();

		// The rejected code is cleared. isConfirmed stays false, so the next OK sends a fresh code
		// through a new exchange.
		codeEditText.setText( "" );
		String title = getActivity().getResources().getString( R.string.change_phone_number_title );
		AlertUtils.showAlert( getActivity(), title, errorBean );

		SecurityServiceProvider.getInstance( getActivity() ).getDiffieHellmanService().dhDelete( this );
	}
}
