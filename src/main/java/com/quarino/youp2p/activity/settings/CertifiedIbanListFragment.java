/*
 * Decides on each resume which IBAN screen comes next and hands it to step.showFragment; its own
 * layout holds no logic. When started from main, it first asks ProfileP2PPlus for the profile. A
 * non-empty position id goes straight to executeProceed; otherwise the IBAN registration service
 * is asked for the certified list, which is also done when forceRegistration is set. The list
 * callback opens a registration flow when the list is empty or registration is forced, and
 * otherwise routes on the state of the first IBAN. mode chooses between the fund transfer and the
 * positions flow, and mIsRestoredFromBackstack makes the fragment pop itself when its view is
 * rebuilt.
 */
package com.quarino.youp2p.activity.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.settings.certifiesIbanFragments.CertifiesIbanStep1Fragment;
import com.quarino.youp2p.activity.settings.fundTransferFragments.FundTransferFragment;
import com.quarino.youp2p.activity.settings.registerIbanFragments.RegisterIbanStep1Fragment;
import com.quarino.youp2p.activity.settings.registerIbanFragments.YouWebGetPositionsFragment;
import com.quarino.youp2p.activity.settings.registerIbanFullFragments.RegisterIbanFullStep1Fragment;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.iban.services.callbacks.CertifiedIbanListCallback;
import it.zalravel.mobile.common.iban.services.output.CertifiedIbanListOutput;
import it.zalravel.mobile.common.iban.services.output.Iban;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.IbanServiceProvider;
import unnamed.StepFragment;

/**
 * Classe fragment che recupera la lista degli IBAN certificati e avvia il flusso corrispondente.
 */
public class CertifiedIbanListFragment extends StepFragment<IFuelOrSettingsStep> implements CertifiedIbanListCallback
{
	/**
	 * Keys of the arguments Bundle, written by getInstance and read back in onCreate.
	 */
	private static final String FLAG_MODE = "flagMode";
	private static final String FROM_MAIN = "isFromMain";

	private static final String FORCE_REGISTRATION = "forceRegistration";

	private boolean isFromMain;

	/**
	 * Values for mode. TRANSFERT_MODE sends executeProceed to FundTransferFragment; any other
	 * value sends it to YouWebGetPositionsFragment.
	 */
	public final static int TRANSFERT_MODE = 0;
	public final static int CHANGE_IBAN_MODE = 1;

	private int mode;

	private boolean forceRegistration = false;

	/**
	 * False after onCreate and set true in onDestroyView. When the instance gets a new view and
	 * resumes again, onResume pops it instead of starting another flow.
	 */
	private boolean mIsRestoredFromBackstack;

	/**
	 *
	 * @param isFromMain
	 * @return
	 */
	public static CertifiedIbanListFragment getInstance( boolean isFromMain, int mode )
	{
		// Same as the three-argument overload with forceRegistration false.
		return getInstance( isFromMain, false, mode );
	}

	/**
	 * Overloading del metodo statico che restituisce l'istanza di {@link CertifiedIbanListFragment} precedente con un
	 * parametro boolean forceRegistration aggiuntivo: in caso questo parametro sia true, viene forzato il flusso
	 * della registrazione IBAN.
	 * 
	 * @param isFromMain
	 * @param forceRegistration
	 * @return
	 */
	public static CertifiedIbanListFragment getInstance( boolean isFromMain, boolean forceRegistration, int mode )
	{
		CertifiedIbanListFragment fragment = new CertifiedIbanListFragment();
		Bundle args = new Bundle();
		args.putBoolean( FROM_MAIN, isFromMain );
		args.putBoolean( FORCE_REGISTRATION, forceRegistration );
		args.putInt( FLAG_MODE, mode );
		fragment.setArguments( args );
		return fragment;
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		Bundle args = getArguments();
		isFromMain = args.getBoolean( FROM_MAIN, false );

		forceRegistration = args.getBoolean( FORCE_REGISTRATION, false );

		// getInt returns 0 when the key is absent, and 0 equals TRANSFERT_MODE.
		mode = args.getInt( FLAG_MODE );

		// onCreate runs again for a recreated instance, so the flag starts false each time.
		mIsRestoredFromBackstack = false;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Se ripristinato dal backstack, oppure né da main né con registrazione forzata,
		// il Fragment viene solo rimosso.
		if ( mIsRestoredFromBackstack )
		{
			getFragmentManager().popBackStack();
		}
		else
		{
			if ( isFromMain )
			{
				// The lookup is asynchronous, so the next screen is chosen inside the callback.
				ProfileP2PPlus.getInstance( getActivity() ).getProfilePlus( new GetProfilePlusCallback()
				{
					@Override
					public void getProfilePlus( ProfileP2PPlusOutput posizioneByPhoneOutput )
					{

						// A null profile means no decision can be made, so the fragment backs out.
						if ( posizioneByPhoneOutput == null )
						{
							getActivity().onBackPressed();
						}
						else if ( posizioneByPhoneOutput.getPositionId() != null && posizioneByPhoneOutput.getPositionId().length() > 0 )
						{
							// The position id becomes the credit account and its description
							// becomes the bank, as executeProceed expects.
							String accountNumber = posizioneByPhoneOutput.getPositionId();
							String bankCode = posizioneByPhoneOutput.getPositionDescription();
							executeProceed( accountNumber, bankCode );
						}
						else
						{
							// This dialog is hidden in onCertifiedIbanListSuccess or
							// onCertifiedIbanListFailed.
							DialogUtils.show( getActivity() );
							IbanServiceProvider.getInstance( getActivity() )
								.getIbanRegistrationService()
								.certifiedIbanList( CertifiedIbanListFragment.this );
						}
					}
				} );
			}
			else if ( forceRegistration )
			{
				DialogUtils.show( getActivity() );
				IbanServiceProvider.getInstance( getActivity() )
					.getIbanRegistrationService()
					.certifiedIbanList( CertifiedIbanListFragment.this );
			}
			else
			{
				// Neither started from main nor forced: there is nothing to run, so the fragment
				// leaves the back stack.
				getFragmentManager().popBackStack();
			}
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Alla successiva onResume il fragment ripristinato dal backstack verrà rimosso.
		mIsRestoredFromBackstack = true;
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		return inflater.inflate( R.layout.certified_iban_list_fragment, container, false );
	}

	private void executeProceed( String creditAccount, String bank )
	{
		// Whichever flow is built, it is shown with the same fixed arguments, and this fragment
		// shows nothing after that.
		StepFragment flow = null;
		if ( mode == TRANSFERT_MODE )
			flow = FundTransferFragment.getInstance( creditAccount, bank, null, null, false );
		else
			flow = YouWebGetPositionsFragment.getInstance();
		step.showFragment( flow, null, false, null, null );
	}

	@Override
	public void onCertifiedIbanListSuccess( CertifiedIbanListOutput output )
	{
		DialogUtils.hide();

		// forceRegistration sends the user to registration even when certified IBANs exist. A null
		// output, a null list or an empty list lead there too.
		if ( output == null || output.getCertifiedIbanList() == null || output.getCertifiedIbanList().size() <= 0 || forceRegistration )
		{
			ProfileP2PPlus.getInstance( getActivity() ).getProfilePlus( new GetProfilePlusCallback()
			{

				@Override
				public void getProfilePlus( ProfileP2PPlusOutput posizioneByPhoneOutput )
				{
					if ( posizioneByPhoneOutput == null )
					{
						getActivity().onBackPressed();
					}
					else if ( "S".equals( posizioneByPhoneOutput.getHaveEligiblePositions() ) )
					{
						// When HaveEligiblePositions equals "S", the full registration flow starts
						// and is told whether a non-empty position id exists. Any other value,
						// null included, opens RegisterIbanStep1Fragment.
						boolean hasPositionId = posizioneByPhoneOutput.getPositionId() != null
								&& !posizioneByPhoneOutput.getPositionId().isEmpty();
						StepFragment flow = RegisterIbanFullStep1Fragment.getInstance( hasPositionId );
						step.showFragment( flow, null, false, null, null );
					}
					else
					{
						StepFragment flow = RegisterIbanStep1Fragment.getInstance();
						step.showFragment( flow, null, false, null, null );
					}
				}
			} );
		}
		else
		{
			// Only the first IBAN is considered. State "0" opens certification for it, "1"
			// proceeds with it and an empty bank, and any other state backs out with an alert.
			String iban = ( (Iban) output.getCertifiedIbanList().get( 0 ) ).getIban();
			String stato = ( (Iban) output.getCertifiedIbanList().get( 0 ) ).getStato();

			if ( "0".equals( stato ) )
			{
				StepFragment flow = CertifiesIbanStep1Fragment.getInstance( iban );
				step.showFragment( flow, null, false, null, null );
			}
			else if ( "1".equals( stato ) )
			{
				executeProceed( iban, "" );
			}
			else
			{
				// The response can arrive after the fragment is detached. Keeping the activity in
				// a local variable lets the alert still use it after onBackPressed.
				Activity activity = getActivity();
				if ( isAdded() && activity != null )
				{
					activity.onBackPressed();
					AlertUtils.show( activity, activity.getString( R.string.dialog_alert ),
							activity.getString( R.string.dialog_error_iban_configuration_not_valid ) );
				}
			}
		}
	}

	@Override
	public void onCertifiedIbanListFailed( ErrorBean errorBean )
	{
		DialogUtils.hide();

		// The alert is shown for every failure, before deciding whether to leave.
		String title = getActivity().getResources().getString( R.string.servizio_error_ibanlist );
		AlertUtils.showAlert( getActivity(), title, errorBean );

		// Backs out unless getPassCodeRequired is exactly "true". A null or any other value leads
		// to onBackPressed, while "true" keeps this screen.
		if ( errorBean.getPassCodeRequired() == null
				|| ( errorBean.getPassCodeRequired() != null && !errorBean.getPassCodeRequired().equals( "true" ) ) )
		{
			Activity activity = getActivity();
			if ( isAdded() && activity != null )
			{
				activity.onBackPressed();
			}
		}
	}
}
