/*
 * Shows either the device's chat contacts or the shops as one list of ContactShopItemWrapper
 * items, and marks which of them appear in the server block list. onCreateView builds the wrapper
 * list, attaches a LockUnlockContactsArrayAdapter to it and requests the block list.
 * onGetBlackListSuccess then sets locked flags on those same wrapped objects, copies the blocked
 * numbers into the adapter and redraws. The isContacts argument, read in onCreate, chooses both
 * which items are built and which phone fields are matched. A progress dialog is shown before the
 * request and hidden on success or failure.
 */
package com.quarino.youp2p.activity.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.contact.LockUnlockContactsArrayAdapter;
import com.quarino.youp2p.activity.contact.PhoneNumber;
import com.quarino.youp2p.activity.shops.ShopItem;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.GetBlackListCallback;
import it.zalravel.mobile.chatcash.services.output.GetBlackListOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatCashServiceProvider;
import unnamed.StepFragment;

/**
 * Classe fragment della lista bloccati.
 */
public class BlackListFragment extends StepFragment<IFuelOrSettingsStep> implements GetBlackListCallback
{

	/**
	 * Read from the arguments in onCreate. It decides how the list is filled and how blocked
	 * numbers are matched against it.
	 */
	private boolean isContacts;
	private ListView listView;
	/**
	 * Created lazily by getLockUnlockList. The adapter receives this same instance, so flags set
	 * on its items show up once showContacts runs.
	 */
	private List<ContactShopItemWrapper> lockUnlockList;

	private View view;

	private static final String IS_CONTACTS = "isContacts";

	/**
	 * Metodo statico per l'istanziazione del fragment.
	 * 
	 * @param isContacts
	 * @return BlackListFragment
	 */
	public static BlackListFragment getInstance( boolean isContacts )
	{
		// The flag is stored in the arguments Bundle, so onCreate can read it back even when the
		// system recreates the fragment.
		Bundle args = new Bundle();
		args.putBoolean( IS_CONTACTS, isContacts );
		BlackListFragment fragment = new BlackListFragment();
		fragment.setArguments( args );
		return fragment;
	}

	/**
	 * Metodo onCreate.
	 * 
	 * @see android.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// getArguments() holds the flag only when the fragment was built through getInstance.
		this.isContacts = getArguments().getBoolean( IS_CONTACTS );
	}

	/**
	 * Metodo onCreateView.
	 * 
	 * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{

		view = inflater.inflate( R.layout.impostazioni_chat_gestione_contatti, container, false );
		listView = (ListView) view.findViewById( R.id.contactsListView );

		DialogUtils.show( getActivity() );

		// The field outlives the view. Without this clear, rebuilding the view would append the
		// same contacts or shops a second time.
		getLockUnlockList().clear();

		if ( isContacts )
		{
			// Contacts start with whatever locked state they already carry. onGetBlackListSuccess
			// resets and recomputes that state.
			List<Contact> contacts = FetchContactsInfo.getInstance( getActivity() ).getContactsChatCash();
			for ( Contact contact : contacts )
			{
				ContactShopItemWrapper cs = new ContactShopItemWrapper();
				cs.setContact( contact );
				getLockUnlockList().add( cs );
			}

			ChatCashServiceProvider.getInstance( getActivity() ).getBlackListService().getBlackList( this );
		}
		// caricamento negozi
		else
		{
			// loadShops hides the progress dialog itself, before the block list has arrived.
			loadShops();

			ChatCashServiceProvider.getInstance( getActivity() ).getBlackListService().getBlackList( this );
		}

		LockUnlockContactsArrayAdapter adapter = new LockUnlockContactsArrayAdapter( getActivity(), getLockUnlockList() );
		listView.setAdapter( adapter );

		ImageView backButton = (ImageView) view.findViewById( R.id.back_button );
		backButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				getActivity().onBackPressed();
			}
		} );

		return view;
	}

	/**
	 * Never returns null, and returns the same instance on every call.
	 */
	public List<ContactShopItemWrapper> getLockUnlockList()
	{
		if ( lockUnlockList == null )
			lockUnlockList = new ArrayList<ContactShopItemWrapper>();
		return lockUnlockList;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Rebuilds the shown rows each time the fragment resumes. This relies on onCreateView
		// having already attached the adapter.
		showContacts();
	}

	@Override
	public void onGetBlackListSuccess( GetBlackListOutput output )
	{
		// When the output or its list is null, no flag changes, but the rows are still redrawn and
		// the dialog is still hidden.
		if ( output != null && output.getBlacklist() != null )
		{
			List<String> listaBloccati = output.getBlacklist();

			for ( ContactShopItemWrapper item : getLockUnlockList() )
			{
				if ( isContacts )
				{
					Contact contact = item.getContact();
					// Resetting first lets a contact removed from the block list show as unlocked.
					// A match on the chat number or on any listed phone sets it back to true.
					// Example: chat number A, phones [B, C], block list [C]: A misses, then the
					// loop reaches C, sets true and breaks.
					contact.setLocked( false );

					if ( contact.getPhoneNumberChatCash() != null
							&& listaBloccati.contains( contact.getPhoneNumberChatCash().getPhoneNumber() ) )
					{
						contact.setLocked( true );
					}

					for ( PhoneNumber pn : contact.getPhonesList() )
					{
						if ( listaBloccati.contains( pn.getPhoneNumber() ) )
						{
							contact.setLocked( true );
							break;
						}
					}
				}
				else
				{
					// A shop is matched only on the phone number of its dynamic chat output, and
					// any null in that chain skips it. This branch only ever sets the flag to
					// true.
					if ( item.getShopItem() != null && item.getShopItem().getRetrieveDynamicChatOutputObject() != null
							&& item.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber() != null
							&& listaBloccati.contains( item.getShopItem().getRetrieveDynamicChatOutputObject().getPhoneNumber() ) )
					{
						item.getShopItem().getRetrieveDynamicChatOutputObject().setLocked( true );
					}

				}
			}

			( (LockUnlockContactsArrayAdapter) listView.getAdapter() ).getCurrentBlackList().clear();
			( (LockUnlockContactsArrayAdapter) listView.getAdapter() ).getCurrentBlackList().addAll( output.getBlacklist() );
		}
		// Runs on every success, so the adapter redraws with the flags and the copied block list.
		showContacts();
		DialogUtils.hide();

	}

	/**
	 * Asks the adapter to rebuild its displayed rows, passing null as the argument.
	 */
	private void showContacts()
	{
		LockUnlockContactsArrayAdapter adapter = (LockUnlockContactsArrayAdapter) listView.getAdapter();
		adapter.prepareContactToShow( null );
	}

	private void loadShops()
	{
		// Calls loadShops with the fixed flags false, true, false. Each shop is wrapped and
		// appended after any items already in the list.
		List<ShopItem> shops = Utils.loadShops( getActivity(), false, true, false );
		for ( ShopItem shop : shops )
		{
			ContactShopItemWrapper shopWrapper = new ContactShopItemWrapper();
			shopWrapper.setShopItem( shop );
			getLockUnlockList().add( shopWrapper );
		}
		DialogUtils.hide();
	}

	@Override
	public void onGetBlackListFailed( ErrorBean errorBean )
	{
		DialogUtils.hide();
		// The dialog is hidden before this check, so it does not stay on screen when the fragment
		// has lost its activity.
		if ( getActivity() == null )
			return;
		String title = getActivity().getResources().getString( R.string.lista_bloccati_title );

		AlertUtils.showConfirmOperation( getActivity(), title, errorBean.getErrorMessage(), new ConfirmAlertDialogCallback()
		{
			@Override
			public void pressOk()
			{
				// Pressing OK removes this fragment with its own transaction instead of going
				// back.
				getActivity().getFragmentManager().beginTransaction().remove( BlackListFragment.this ).commit();
			}
		}, false );
	}
}
