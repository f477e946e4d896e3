/*
 * Shows every phone contact in an expandable list, with a header row of actions: money exchange,
 * new group, invite, add contact and a contacts-permission prompt. onCreateView builds the view,
 * the list, the header and an adapter over an empty list. onResume takes the cached list from
 * FetchContactsInfo and passes it to the static showContacts, which hands it with the chat group
 * map to prepareContactsToShow and then notifies the adapter. Pull-to-refresh and a successful
 * add-contact result both call reloadContacts, whose answer arrives in contactsChecked and stops
 * the spinner. The static rootView lets static callers reach the most recently inflated view.
 */
package com.quarino.youp2p.activity.contact;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.WalletActivity;
import com.quarino.youp2p.activity.callback.CheckContactsCallback;
import com.quarino.youp2p.activity.groupchat.FetchChatGroup;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.Utils;

import java.util.ArrayList;

public class PhoneContactsFragment extends PhoneContactsCommonFragment implements CheckContactsCallback
{
	/**
	 * Class.toString yields "class " followed by the qualified name; this is set as the
	 * application's current key while the fragment is resumed and cleared in onPause.
	 */
	public static final String CLASS_NAME = PhoneContactsFragment.class.toString();

	/**
	 * Sent with the insert-contact intent so that onActivityResult can tell this result apart and
	 * reload the contacts.
	 */
	public static final int ADD_CONTACT_REQUEST = 1;

	/**
	 * Static so that the static showContacts and stopRefreshing can reach the last inflated view;
	 * it stays null until the first onCreateView, and stopRefreshing checks for that.
	 */
	static View rootView;

	private LinearLayout functionsLayout;

	private RelativeLayout paymentLimitsLayout;

	/**
	 * onResume restores this scroll position only when it is non-zero; hiding the fragment resets
	 * it to 0.
	 */
	public static int lastVisibleContact = 0;

	public PhoneContactsFragment()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The search bar belongs to the host activity; PhoneContactsInviteFragment sets it to
		// GONE, so it is made visible again whenever this list is created.
		if (getActivity().findViewById(R.id.search_layout_container).getVisibility() != View.VISIBLE)
		{
			getActivity().findViewById(R.id.search_layout_container).setVisibility(View.VISIBLE);
		}

		// Marks this list as holding all contacts, unlike the invite screen's NOT_SUBSCRIBED list.
		contactsListType = ContactsListType.ALL;
		rootView = inflater.inflate(R.layout.fragment_chat_phone_contacts, container, false);

		paymentLimitsLayout = (RelativeLayout)rootView.findViewById(R.id.payment_limits_layout);

		/* ---- Inizio gestione lista -------------- */
		contactsListView = (ExpandableListView)rootView.findViewById(R.id.contacts_list_fragment);

		// Declared final so the anonymous scroll listener below can capture it and switch refresh
		// on and off.
		final SwipeRefreshLayout swipeContainerLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeContainer);
		swipeContainerLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh()
			{
				reloadContacts();
			}
		});
		swipeContainerLayout.setColorSchemeResources(R.color.youp2p_dark_blue, R.color.youp2p_nav_bar);
		swipeContainerLayout.setEnabled(true);

		contactsListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				// Refresh is allowed only when the list is scrolled fully to the top, so a
				// downward swipe in mid-list scrolls instead of refreshing. For example, first
				// visible position 0 with the first child's top at -12 gives false. An empty list
				// also stays false.
				boolean enable = false;
				if (contactsListView != null && contactsListView.getChildCount() > 0)
				{
					// check if the first item of the list is visible
					boolean firstItemVisible = (contactsListView.getFirstVisiblePosition() == 0);
					// check if the top of the first item is visible
					boolean topOfFirstItemVisible = (contactsListView.getChildAt(0).getTop() == 0);
					// enabling or disabling the refresh layout
					enable = firstItemVisible && topOfFirstItemVisible;
				}
				swipeContainerLayout.setEnabled(enable);
			}
		});

		// Starts empty; the adapter is created over this list, and showContacts fills the rows
		// later.
		contactsListForAdapter = new ArrayList<Contact>();

		functionsLayout = createFunctionsLayout(inflater);
		// The header is added before setAdapter, which ListView required on releases before API
		// 19.
		contactsListView.addHeaderView(functionsLayout);

		ExpandableContactsArrayAdapter adapter = new ExpandableContactsArrayAdapter(rootView.getContext(), this,
				contactsListForAdapter, contactsListView, YouP2PApplication.isBusy());
		contactsListView.setAdapter(adapter);

		return rootView;
	}

	/**
	 * Inflates the header with its action rows; each row either swaps in another fragment through
	 * executeTransition or starts an activity or a dialog.
	 */
	private LinearLayout createFunctionsLayout(LayoutInflater inflater)
	{
		LinearLayout functionsLayout = (LinearLayout)inflater.inflate(R.layout.fragment_chat_phone_functions, null);

		LinearLayout moneyExchangeFunction = (LinearLayout)functionsLayout
				.findViewById(R.id.money_exchange_function);
		moneyExchangeFunction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// When the static flag on PhoneContactsActivity is false, a dialog is shown
				// instead, and its OK button opens WalletActivity.
				if (PhoneContactsActivity.iCanExchangeEuro)
				{
					executeTransition(new PhoneContactsNewGroupMoneyExchangeFragment());
				}
				else
				{
					AlertDialog.Builder noHaveAccountDialog = new AlertDialog.Builder(getActivity());
					noHaveAccountDialog.setTitle(getString(R.string.warning));
					noHaveAccountDialog.setMessage(getString(R.string.contact_money_report_popup_string));
					noHaveAccountDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();

							Intent intent = new Intent(getActivity(), WalletActivity.class);
							startActivity(intent);

						}

					});
					noHaveAccountDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					});
					noHaveAccountDialog.show();
				}

			}
		});

		LinearLayout newGroupFunction = (LinearLayout)functionsLayout.findViewById(R.id.new_group_function);
		newGroupFunction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Same fragment as money exchange, but the "isNewGroup" argument set to true tells
				// it to create a group.
				PhoneContactsNewGroupMoneyExchangeFragment frag = new PhoneContactsNewGroupMoneyExchangeFragment();
				Bundle b = new Bundle();
				b.putBoolean("isNewGroup", true);
				frag.setArguments(b);
				executeTransition(frag);
			}
		});

		LinearLayout inviteFriendFunction = (LinearLayout)functionsLayout.findViewById(R.id.invite_friend_function);
		inviteFriendFunction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				executeTransition(new PhoneContactsInviteFragment());
			}
		});

		LinearLayout addContactFunction = (LinearLayout)functionsLayout.findViewById(R.id.add_contact_function);
		addContactFunction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// ACTION_INSERT with the contacts content type opens the system contact editor;
				// the result comes back to onActivityResult under ADD_CONTACT_REQUEST.
				Intent intent = new Intent(Intent.ACTION_INSERT);
				intent.setType(Contacts.CONTENT_TYPE);
				startActivityForResult(intent, ADD_CONTACT_REQUEST);
			}
		});

		LinearLayout missingContactsPermissionView = (LinearLayout)functionsLayout
				.findViewById(R.id.missingContactsPermissionView);
		missingContactsPermissionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				// The host is cast to PhoneContactsActivity and asked for READ_CONTACTS with
				// request code 0, so the outcome reaches that activity's permission callback, not
				// this fragment.
				PhoneContactsActivity pcActivity = (PhoneContactsActivity)getActivity();
				String[] PERMISSIONS = {
						android.Manifest.permission.READ_CONTACTS
				};
				pcActivity.requestPermissions(PERMISSIONS, 0);
			}
		});

		return functionsLayout;
	}

	/**
	 * Replaces the contacts_list container with the given fragment and adds the change to the back
	 * stack, so Back returns to this list; executePendingTransactions applies the change at once
	 * instead of on a later pass of the main loop.
	 */
	private void executeTransition(PhoneContactsCommonFragment fragment)
	{
		FragmentManager fragMan = getActivity().getSupportFragmentManager();
		FragmentTransaction fragTransaction = fragMan.beginTransaction();

		fragTransaction.addToBackStack(null);

		fragTransaction.replace(R.id.contacts_list, fragment);

		fragTransaction.commit();
		fragMan.executePendingTransactions();
	}

	/**
	 * On show, hides the search through MainActivity and retries payment limits only if the last
	 * load failed. On hide, resets the saved position and scrolls the list to the top. The
	 * superclass is called last in both cases.
	 */
	@Override
	public void setUserVisibleHint(boolean visible)
	{
		if (visible)
		{
			// getActivity is null while the fragment is detached, which is why each use below is
			// guarded.
			MainActivity mainActivity = (MainActivity)getActivity();
			if (mainActivity != null)
				mainActivity.hideSearch(null);

			if (mainActivity != null && PaymentLimits.lastLoadInError)
			{
				RelativeLayout paymentLimitsLayout = (RelativeLayout)getActivity().findViewById(R.id.payment_limits_layout);
				if (paymentLimitsLayout != null)
				{
					PaymentLimits paymentLimits = PaymentLimits.getInstance(getActivity(), paymentLimitsLayout, PaymentLimits.Position.CHAT);
					if (paymentLimits != null)
					{
						paymentLimits.loadPaymentLimits();
						paymentLimits.inflatePaymentLimits();
					}
				}
			}
		}
		else
		{
			lastVisibleContact = 0;
			if (contactsListView != null)
				contactsListView.setSelectionFromTop(lastVisibleContact, 0);
		}

		super.setUserVisibleHint(visible);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onResume()
	{
		super.onResume();

		// Payment limits are reloaded only after a failed load, but they are inflated into this
		// fragment's layout on every resume.
		PaymentLimits paymentLimits = PaymentLimits.getInstance(getActivity(), paymentLimitsLayout, PaymentLimits.Position.CHAT);
		if (PaymentLimits.lastLoadInError)
		{
			paymentLimits.loadPaymentLimits();
		}
		paymentLimits.inflatePaymentLimits();

		YouP2PApplication.setCurrentKey(CLASS_NAME);

		if (functionsLayout != null)
		{
			if (YouP2PApplication.isBusy())
			{
				functionsLayout.findViewById(R.id.missingContactsPermissionView).setVisibility(View.VISIBLE);
			}
			else
			{
				functionsLayout.findViewById(R.id.missingContactsPermissionView).setVisibility(View.GONE);
			}
		}

		// Uses the cached list without fetching; a fresh check happens only through
		// reloadContacts.
		contactsList = FetchContactsInfo.getInstance(getActivity()).getContactsList();

		showContacts(getActivity(), contactsList);

		// A value of 0 already means the top, so the list is scrolled only for other values.
		if (PhoneContactsFragment.lastVisibleContact != 0)
			contactsListView.setSelectionFromTop(PhoneContactsFragment.lastVisibleContact, 0);

	}

	@Override
	public void onPause()
	{
		super.onPause();
		YouP2PApplication.setCurrentKey(null);
	}

	/**
	 * Passes this fragment as the CheckContactsCallback; FetchContactsInfo answers through
	 * contactsChecked, which only stops the spinner.
	 */
	public void reloadContacts()
	{
		FetchContactsInfo.getInstance(getActivity()).checkContacts(this);
	}

	@Override
	public void contactsChecked()
	{
		stopRefreshing();
	}

	/**
	 * Static, so it acts on the last created list and does nothing before onCreateView has set the
	 * adapter. It stores the list in the shared static contactsList, passes the chat group map and
	 * the isBusy flag to prepareContactsToShow, then refreshes the adapter.
	 */
	public static void showContacts(Context context, ContactsList contactsList)
	{

		if (contactsListView != null && contactsListView.getExpandableListAdapter() != null)
		{
			stopRefreshing();

			PhoneContactsCommonFragment.contactsList = contactsList;
			prepareContactsToShow(contactsList, FetchChatGroup.getInstance(rootView.getContext()).getChatGroupMap(), null,
					YouP2PApplication.isBusy(), rootView.getContext(), false);

			((ExpandableContactsArrayAdapter)contactsListView.getExpandableListAdapter()).notifyDataSetChanged();
		}
	}

	/**
	 * View.post queues the change on the UI thread, so callers on other threads can use it; it
	 * does nothing while rootView is null.
	 */
	private static void stopRefreshing()
	{
		if (rootView != null)
		{
			final SwipeRefreshLayout swipeContainerLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeContainer);
			swipeContainerLayout.post(new Runnable() {
				@Override
				public void run()
				{
					swipeContainerLayout.setRefreshing(false);
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A contact was added in the system editor, so the list is checked again.
		if (ADD_CONTACT_REQUEST == requestCode && MainActivity.RESULT_OK == resultCode)
		{
			reloadContacts();
		}
		else if (requestCode == 2 && resultCode == MainActivity.RESULT_OK)
		{
			// For the other handled request, the extras must carry a Parcelable under "contact".
			// Only the matching visible row's detail icon is updated in place, and the list is not
			// rebuilt.
			Contact contact = data.getExtras().getParcelable("contact");
			// The scan covers only visible adapter positions, header included. getChildAt needs an
			// index relative to the first visible row: with first visible 5 and a match at 7, the
			// child index is 2.
			int firstPos = contactsListView.getFirstVisiblePosition();
			int first = firstPos;
			int last = contactsListView.getLastVisiblePosition();
			while (first <= last)
			{
				Object contactFromView = contactsListView.getItemAtPosition(first);
				if (contact.equals(contactFromView))
				{
					final View v = contactsListView.getChildAt(first - firstPos);
					final ImageView contactIcon = (ImageView)v.findViewById(R.id.icona_dettaglio_contatto);
					int detailIconId = Utils.calculateContactDetailIcon(getActivity(), contact);
					// -1 from calculateContactDetailIcon means there is no icon, so the view is
					// hidden rather than left showing a stale one.
					if (detailIconId != -1)
					{
						contactIcon.setImageResource(detailIconId);
						contactIcon.setVisibility(View.VISIBLE);
					}
					else
					{
						contactIcon.setVisibility(View.GONE);
					}
					break;
				}
				first++;
			}

		}
	}

	/**
	 * While filtering, pull-to-refresh is disabled and the header's actions container is hidden.
	 * The header view itself stays in the list, and the adapter is notified so the rows are
	 * redrawn.
	 */
	public void setFiltering(boolean filtering)
	{
		SwipeRefreshLayout swipeContainerLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeContainer);
		swipeContainerLayout.setEnabled(!filtering);

		if (contactsListView != null && contactsListView.getExpandableListAdapter() != null)
		{
			if (functionsLayout != null)
			{
				if (filtering)
				{
					if (contactsListView.getHeaderViewsCount() > 0)
					{
						functionsLayout.findViewById(R.id.functions_container).setVisibility(View.GONE);
					}
				}
				else
				{
					if (contactsListView.getHeaderViewsCount() > 0)
					{
						functionsLayout.findViewById(R.id.functions_container).setVisibility(View.VISIBLE);
					}
				}
				((ExpandableContactsArrayAdapter)contactsListView.getExpandableListAdapter()).notifyDataSetChanged();
			}
		}
	}

}
