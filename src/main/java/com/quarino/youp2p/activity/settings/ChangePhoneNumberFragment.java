/*
 * Collects a new phone number, typed twice, and changes the user's number using the key exchange
 * and modify request inherited from ChangePhoneNumberBaseFragment. The button runs verifyForCall
 * and, when it passes, starts the exchange. onDiffieHellmanCompleteSuccess fills input with the
 * number and device data before the base class sends it. On success the number is stored, chat
 * data is cleared from the local database, a welcome message is added and a confirmation screen is
 * shown. On error the original number is restored and the error is shown inline or as an alert;
 * both outcomes then delete the exchange.
 */
package com.quarino.youp2p.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.settings.phoneNumberFragments.ChangePhoneNumberConfirmFragment;
import com.quarino.youp2p.utils.DeviceUtils;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.input.ModifyPhoneNumberInput;

import java.util.Date;

import unnamed.SecurityServiceProvider;

/**
 * Classe fragment per il cambio del numero telefonico.
 * 
 */
public class ChangePhoneNumberFragment extends ChangePhoneNumberBaseFragment
{
	/**
	 * Prefix passed to switchValidityEditText together with the confirm field.
	 */
	private static final String CELL_IMAGE_PREFIX = "cell";

	private ImageView backButton;

	private EditText editTextBox;

	private EditText confirmPhoneNumber;

	private TextView errorTextView;

	/**
	 * Set only by verifyForCall once every check passes, and read later when the request is built.
	 */
	private String newPhoneNumberString;

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		View view = inflater.inflate( R.layout.impostazioni_cambio_numero_telefono, container, false );

		editTextBox = (EditText) view.findViewById( R.id.edit_new_phone_number );
		confirmPhoneNumber = (EditText) view.findViewById( R.id.edit_confirm_phone_number );
		backButton = (ImageView) view.findViewById( R.id.back_button );
		errorTextView = (TextView) view.findViewById( R.id.errorTextView );

		// Read here when the view is created, then read again in verifyForCall just before the
		// request.
		originalPhoneNumber = PreferencesManager.getInstance( getActivity() ).getPhoneNumber();

		backButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				getActivity().onBackPressed();
			}
		} );

		Button changePhoneNumberBtn = (Button) view.findViewById( R.id.btn_change_phone_number );
		changePhoneNumberBtn.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				Activity activity = getActivity();

				if ( verifyForCall( activity ) )
				{
					DialogUtils.show( activity );
					errorTextView.setVisibility( View.GONE );

					// Marks the confirm field valid again, clearing the error state left by an
					// earlier failed attempt.
					Utils.switchValidityEditText( activity, true, confirmPhoneNumber, CELL_IMAGE_PREFIX );

					// The flow continues in onDiffieHellmanStartSuccess of the base class.
					SecurityServiceProvider.getInstance( activity ).getDiffieHellmanService().dhStart( ChangePhoneNumberFragment.this );
				}
			}
		} );

		// il layout si ridimensiona quando appare la tastiera virtuale
		getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );

		return view;
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );

		// Focusing the field and requesting the soft keyboard in onViewCreated lets the user type
		// at once.
		editTextBox.requestFocus();
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService( Context.INPUT_METHOD_SERVICE );
		imm.showSoftInput( editTextBox, InputMethodManager.SHOW_IMPLICIT );
	}

	private boolean verifyForCall( Activity activity )
	{
		// The checks run in order: an empty field shows an alert, differing fields show error1,
		// and a new number equal to the stored one shows error2. The two fields are compared
		// untrimmed, but the stored number is compared with the trimmed value; for example, "123 "
		// in both fields passes, and "123" is then checked.
		if ( "".equals( editTextBox.getText().toString() ) || "".equals( confirmPhoneNumber.getText().toString() ) )
		{
			AlertUtils.show( getContext(), getResources().getString( R.string.dialog_error_title ),
					getResources().getString( R.string.dialog_error_all_mandatory_fields ) );
			return false;

		}
		else if ( !editTextBox.getText().toString().equals( confirmPhoneNumber.getText().toString() ) )
		{
			Utils.switchValidityEditText( activity, false, confirmPhoneNumber, CELL_IMAGE_PREFIX );

			errorTextView.setVisibility( View.VISIBLE );
			errorTextView.setText( R.string.impostazioni_cambio_numero_telefono_error1 );

			return false;

		}
		else
		{
			// Reread here so that onModifyPhoneNumberError writes back the value that was current
			// when the request started.
			originalPhoneNumber = PreferencesManager.getInstance( activity ).getPhoneNumber();

			newPhoneNumberString = editTextBox.getText().toString().trim();
			if ( originalPhoneNumber.equals( newPhoneNumberString ) )
			{
				Utils.switchValidityEditText( activity, false, confirmPhoneNumber, CELL_IMAGE_PREFIX );

				errorTextView.setVisibility( View.VISIBLE );
				errorTextView.setText( R.string.impostazioni_cambio_numero_telefono_error2 );
				return false;
			}
			else
			{
				return true;
			}
		}

	}

	@Override
	public void onDiffieHellmanCompleteSuccess()
	{
		// A new input object is built for every attempt, so nothing is carried over from an
		// earlier one.
		input = new ModifyPhoneNumberInput();

		input.setPhoneNumberTo( newPhoneNumberString );

		try
		{
			input.setImei( DeviceUtils.getImei( getActivity() ) );
		}
		catch ( SecurityException e )
		{
			// Without the IMEI permission the request is not sent; getImei has already shown the
			// permission alert, so the dialog is hidden and the key exchange is deleted.
			DialogUtils.hide();
			SecurityServiceProvider.getInstance( getActivity() ).getDiffieHellmanService().dhDelete( this );
			return;
		}

		input.setDevice( DeviceUtils.getDevice() );

		// The activation code is left null on purpose for this request.
		input.setActivationCode( null );

		input.setOsVersion( DeviceUtils.getOSVersion() );
		// Must run last, because the base class sends input exactly as filled here.
		super.onDiffieHellmanCompleteSuccess();
	}

	@Override
	public void onModifyPhoneNumberSuccess()
	{
		DialogUtils.hide();

		// The number is taken from the request that succeeded, not from the text field.
		PreferencesManager.getInstance( getActivity() ).setPhoneNumber( input.getPhoneNumberTo() );

		// After the change, messages, group chats and group contacts are removed from the local
		// database.
		DBHelper dbHelper = DBHelper.getInstance( getActivity() );
		dbHelper.deleteAllMessages();
		dbHelper.deleteAllGroupChats();
		dbHelper.deleteAllGroupContacts();

		String welcomeText = getResources().getString( R.string.welcome_message_text );
		// Stored as an incoming message with the resource text, and the current time is used for
		// both timestamps. The other arguments are passed exactly as written.
		dbHelper.addIncomingMessage( -1L, welcomeText, "Chat&Cash", new Date().getTime(), new Date().getTime(),
				false, false, null, 0, 0, -1L, -1L, false, null, null,
				-1, null, true, false, false, false, "", false, null,
				0, false, false, "", false, null );

		ChangePhoneNumberConfirmFragment changePhoneNumbeConfirmrFragment = ChangePhoneNumberConfirmFragment.getInstance();
		step.showFragment( changePhoneNumbeConfirmrFragment, null, false, null, null );

		// The exchange is deleted after the confirmation is shown. onDiffieHellmanDeleteSuccess
		// only hides the dialog.
		SecurityServiceProvider.getInstance( getActivity() ).getDiffieHellmanService().dhDelete( this );
	}

	@Override
	public void onModifyPhoneNumberError( ErrorBean errorBean )
	{
		DialogUtils.hide();

		// Writes back the number that verifyForCall read before the request.
		PreferencesManager.getInstance( getActivity() ).setPhoneNumber( originalPhoneNumber );
		
		// The short error code "1006" is shown inline on the confirm field with error3; any other
		// error appears as an alert.
		if ( "1006".equals( errorBean.getErrorCodeShort() ) )
		{
			Utils.switchValidityEditText( getActivity(), false, confirmPhoneNumber, CELL_IMAGE_PREFIX );

			errorTextView.setVisibility( View.VISIBLE );
			errorTextView.setText( R.string.impostazioni_cambio_numero_telefono_error3 );
		}
		else
		{
			String title = getActivity().getResources().getString( R.string.change_phone_number_title );
			AlertUtils.showAlert( getActivity(), title, errorBean );
		}

		// The exchange is deleted on error as well, the same as on success.
		SecurityServiceProvider.getInstance( getActivity() ).getDiffieHellmanService().dhDelete( this );
	}

}
