/*
 * Lists shops in a ListView hosted by ShopsActivity, with a text filter applied in place. Shops
 * are loaded once in onCreate into shopsList. The adapter is bound to a separate list,
 * shopsListForAdapter, which onResume refills from shopsList and setUserVisibleHint refills from a
 * fresh load. getInstance with a chat type marks the list as enrolled; the variant without
 * arguments leaves the type null and not enrolled.
 */
package com.quarino.youp2p.activity.shops;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.ShopsActivity;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;

import java.util.ArrayList;
import java.util.Locale;

public class ShopsListFragment extends Fragment
{

	private View rootView;

	private ShopsActivity activity;

	public ListView shopsListView;

	public ArrayList<ShopItem> shopsList;

	public ArrayList<ShopItem> shopsListForAdapter;

	private RetrieveDynamicChatOutputObject.DynamicChatOutputType typeChat;

	private boolean isEnrolled;

	private ShopArrayAdapter shopArrayAdapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	public static ShopsListFragment getInstance(RetrieveDynamicChatOutputObject.DynamicChatOutputType typeChat)
	{
		ShopsListFragment shopsListFragment = new ShopsListFragment();
		shopsListFragment.typeChat = typeChat;
		shopsListFragment.isEnrolled = true;
		return shopsListFragment;
	}

	public static ShopsListFragment getInstance()
	{
		ShopsListFragment shopsListFragment = new ShopsListFragment();
		shopsListFragment.typeChat = null;
		shopsListFragment.isEnrolled = false;
		return shopsListFragment;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Fails fast unless the host is ShopsActivity, since onCreate hands this activity to
		// loadShops and to the adapter.
		if (activity instanceof ShopsActivity)
		{
			this.activity = (ShopsActivity) activity;
		}
		else
		{
			throw new RuntimeException("ShopListFragment must be attached to a activity of type:" + ShopsActivity.class.getName());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// onAttach runs before onCreate, so activity is already set here.
		shopsList = Utils.loadShops(activity, true, typeChat, isEnrolled, true);
		shopsListForAdapter = new ArrayList<ShopItem>();
		// The adapter starts on an empty list, which onResume fills.
		shopArrayAdapter = new ShopArrayAdapter(activity, shopsListForAdapter, isEnrolled);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Refill the adapter's list in place
		shopsListForAdapter.clear();
		shopsListForAdapter.addAll(shopsList);
		shopArrayAdapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_shops, container, false);
		shopsListView = (ListView) rootView.findViewById(R.id.shops_list_fragment);
		shopsListView.setAdapter(shopArrayAdapter);

		return rootView;
	}

	/**
	 * Matches shop names case-insensitively by substring, using the default locale. Separators are
	 * always kept, while function rows, which have no shop object, are dropped. An empty string
	 * restores every row. Example: "bar" keeps "Bar Roma" and "Snack BAR" plus all separators. s
	 * must not be null.
	 */
	public void filterShops(String s)
	{
		ArrayList<ShopItem> temp = new ArrayList<ShopItem>();
		shopArrayAdapter.getShopItems().clear();
		if (!s.isEmpty())
		{
			for (ShopItem o : shopsList)
			{
				if (o.isSeparator() || (o.getRetrieveDynamicChatOutputObject() != null && o.getRetrieveDynamicChatOutputObject().getName().toLowerCase(Locale.getDefault()).contains(s.toLowerCase(Locale.getDefault()))))
				{
					temp.add(o);
				}
			}
			shopArrayAdapter.getShopItems().addAll(temp);
		}
		else
		{
			shopArrayAdapter.getShopItems().addAll(shopsList);
		}
		shopArrayAdapter.notifyDataSetChanged();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser)
		{
			// The list is reloaded only once the view exists. Hiding the search runs on every
			// visible hint while the fragment is attached.
			if (rootView != null)
			{
				if (shopsListForAdapter != null)
					shopsListForAdapter.clear();
				shopsListForAdapter.addAll(Utils.loadShops(activity, true, typeChat, isEnrolled, true));
				shopArrayAdapter.notifyDataSetChanged();
			}
			ShopsActivity activity = (ShopsActivity) getActivity();
			if (activity != null)
				activity.hideSearch(null);
		}
	}
}
