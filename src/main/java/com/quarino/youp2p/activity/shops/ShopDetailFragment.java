/*
 * Shows one shop's details as an expandable list, with a header QR icon, a back button and a
 * floating money-exchange button. getInstance hands the list data, phone number, shop name and
 * exchange flag to the fragment both as fields and as arguments, and onCreate falls back to the
 * arguments when the fields are empty. The floating button is built once in onResume and hidden in
 * onDestroyView. It is shown again when the view returns from the back stack, and dropped in
 * onDestroy. Its click either opens ConversationActivity on the exchange screen or, when exchange
 * is not allowed, shows an alert built from the user's profile.
 */
package com.quarino.youp2p.activity.shops;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.ShopsActivity;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.FloatingActionButton;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ShopDetailFragment extends Fragment
{

    private String shopName;
    private String phoneNumber;
    private List<String> listDataHeader;
    private HashMap<String, List<ShopDetail>> listDataChild;
    /**
     * Host activity and context. When the fragment is recreated, onCreate sets both to the same
     * new activity.
     */
    private Activity act;
    private Context ctx;
    private View v;
    /**
     * Chooses both the floating button's drawable and what its click does.
     */
    private boolean canExchangeMoney;
    private FloatingActionButton fabButton;

    // Set once the view is destroyed, so that onResume shows the existing button again
    private boolean mIsRestoredFromBackstack;

    public ShopDetailFragment()
    {

    }

    /**
     * The state is held in plain fields and copied into the arguments, from which a fragment
     * recreated by the system through the empty constructor takes it back in onCreate.
     */
    public static ShopDetailFragment getInstance(Activity act, Context ctx, List<String> listDataHeader, HashMap<String, List<ShopDetail>> listDataChild, String phoneNumber, String shopName, boolean canExchangeMoney)
    {
        ShopDetailFragment shopDetailFragment = new ShopDetailFragment();
        shopDetailFragment.act = act;
        shopDetailFragment.ctx = ctx;
        shopDetailFragment.listDataHeader = listDataHeader;
        shopDetailFragment.listDataChild = listDataChild;
        shopDetailFragment.phoneNumber = phoneNumber;
        shopDetailFragment.shopName = shopName;
        shopDetailFragment.canExchangeMoney = canExchangeMoney;
        Bundle args = new Bundle();
        // The cast needs listDataHeader to be a Serializable List such as ArrayList, or it throws
        // ClassCastException. The lists inside the map must also hold serializable values for the
        // Bundle to be written out.
        args.putSerializable("listDataHeader", (Serializable) listDataHeader);
        args.putSerializable("listDataChild", listDataChild);
        args.putString("phoneNumber", phoneNumber);
        args.putString("shopName", shopName);
        args.putBoolean("canExchangeMoney", canExchangeMoney);
        shopDetailFragment.setArguments(args);
        return shopDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A null act means the fields were not filled by getInstance in this instance.
        if (act == null)
        {
            // Recreated by the system: the activity is the new one, the rest is in the arguments.
            act = getActivity();
            ctx = act;
            Bundle args = getArguments();
            listDataHeader = (List<String>) args.getSerializable("listDataHeader");
            listDataChild = (HashMap<String, List<ShopDetail>>) args.getSerializable("listDataChild");
            phoneNumber = args.getString("phoneNumber");
            shopName = args.getString("shopName");
            canExchangeMoney = args.getBoolean("canExchangeMoney");
        }
        // Cleared on every create, so the first onResume after a create builds a new button.
        mIsRestoredFromBackstack = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        v = inflater.inflate(R.layout.fragment_operators_profile, container, false);

        final ImageView qrIcon = (ImageView) v.findViewById(R.id.qr_code);
        qrIcon.setOnClickListener(new View.OnClickListener()
          {
              @Override
              public void onClick(View v)
              {
                  // The button is hidden before moving to the QR screen; onDestroyView and
                  // onResume handle it afterwards.
                  if (fabButton != null)
                      fabButton.hideFloatingActionButton();
                  // The cast requires the host to be a ShopsActivity, or the click throws
                  // ClassCastException.
                  ShopsActivity atc = ((ShopsActivity) act);
                  QrCodeFragment qr = QrCodeFragment.getInstance(ctx, act, QrCodeFragment.QrCodeType.CAMERA, phoneNumber);
                  atc.executeTransition(qr);
              }
          }
        );

        // back button
        ImageView back = (ImageView) v.findViewById(R.id.backClickHeader);
        back.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View arg0)
                    {
                        act.onBackPressed();
                    }
                }
        );

        ExpandableListView expListView = (ExpandableListView) v.findViewById(R.id.expandableListViewShop);
        // The adapter gets the same data the fragment was created with.
        ExpandableListAdapterShop listAdapter = new ExpandableListAdapterShop(act, ctx, listDataHeader, listDataChild, phoneNumber, shopName);
        expListView.setAdapter(listAdapter);

        return v;

    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (mIsRestoredFromBackstack)
        {
            if (fabButton != null)
                fabButton.showFloatingActionButton();
        } else
        {
            // Building only when no button exists keeps repeated onResume calls from adding
            // buttons. Example: the first resume builds one; a second resume with the view still
            // alive finds the flag false and the button non-null, and does nothing.
            if (fabButton == null)
            {
                int idDrawable = canExchangeMoney ? R.drawable.scambia_denaro : R.drawable.scambia_denaro_no;
                fabButton = new FloatingActionButton.Builder(act)
                        .withDrawable(Utils.getDrawable(act, idDrawable))
                        .withMargins(0, 0, 16, 16).create();
                if (canExchangeMoney)
                {
                    fabButton.setOnClickListener(getEuroClickListener());
                } else
                {
                    // When exchange is not allowed, the click fetches the profile asynchronously
                    // and shows the euro alert from the callback with that profile.
                    fabButton.setOnClickListener(
                            new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    ProfileP2PPlus profile = ProfileP2PPlus.getInstance(ctx);
                                    profile.getProfilePlus(new GetProfilePlusCallback()
                                    {
                                        @Override
                                        public void getProfilePlus(ProfileP2PPlusOutput profilePlusOutput)
                                        {
                                            AlertUtils.showAlertEuro(profilePlusOutput, null, ctx, true);
                                        }
                                    });
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        if (fabButton != null)
            fabButton.hideFloatingActionButton();
        super.onDestroyView();
        // Set after the view is gone, so the next onResume, which follows a rebuilt view, shows
        // the kept button instead of building a new one.
        mIsRestoredFromBackstack = true;
    }

    @Override
    public void onDestroy()
    {
        // Dropping the button here, together with onCreate clearing the flag, makes the next
        // create and resume build a new button.
        fabButton = null;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // The button is null before the first onResume, so visibility changes arriving earlier are
        // ignored.
        if (fabButton != null)
        {
            if (isVisibleToUser)
                fabButton.showFloatingActionButton();
            else
                fabButton.hideFloatingActionButton();
        }
    }

    public View.OnClickListener getEuroClickListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The click can arrive after the fragment has left its activity or while that
                // activity is closing. In those cases nothing is started.
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                {
                    Intent openMoneyExchangeNative = new Intent(activity, ConversationActivity.class);
                    // The extras carry the shop's phone number and flags asking
                    // ConversationActivity to open directly on money exchange.
                    openMoneyExchangeNative.putExtra("phoneNumber", phoneNumber);
                    openMoneyExchangeNative.putExtra("openMoneyExchange", true);
                    openMoneyExchangeNative.putExtra("abilityEuro", true);
                    startActivity(openMoneyExchangeNative);
                }
            }
        };
    }
}
