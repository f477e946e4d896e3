/*
 * Loads the card's movements as soon as its view is built and shows them in a list. A progress
 * dialog covers the request, and each service callback hides it. On success the transactions fill
 * a MovementListAdapter, or a "no movements" text is shown when the list is empty. Tapping a row
 * slides between that row's description layout and its full layout. On failure an alert appears,
 * and the screen closes unless the error asks for a pass code.
 */
package com.quarino.youp2p.activity.settings.chatCashCardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.adapter.MovementListAdapter;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.MovementListCallback;
import it.zalravel.mobile.chatcash.services.output.TransactionsOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.ChatCashServiceProvider;
import unnamed.StepFragment;

public class MovementCardListFragment extends StepFragment<IFuelOrSettingsStep> implements MovementListCallback {

    private ListView listView;
    private View rootView;
    /**
     * Overwritten on each tap with the views of the tapped row, so they refer only to the row
     * tapped last.
     */
    View descriptionLayout;
    View fullLayout;

    public static MovementCardListFragment getInstance() {
        return new MovementCardListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.movement_list_fragment, container, false);

        listView = (ListView) rootView.findViewById(R.id.movementList);

        DialogUtils.show(getActivity());

        // The request is sent on every onCreateView, so rebuilding the view reloads the list.
        ChatCashServiceProvider.getInstance(getActivity()).getMovementListService().getMovementListCard(null, this);

        return rootView;
    }

    @Override
    public void onMovementListSuccess(TransactionsOutput transactionsOutput) {

        DialogUtils.hide();

        if(transactionsOutput != null){


            // A null or empty transaction list shows the empty-state text, while a null output
            // shows neither the list nor the text.
            if(transactionsOutput != null && transactionsOutput.getTransactions() != null && transactionsOutput.getTransactions().size() > 0){

                MovementListAdapter myAdapter = new MovementListAdapter(getActivity(),transactionsOutput.getTransactions());

                listView.setAdapter(myAdapter);

                listView.setVisibility(View.VISIBLE);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent,
                            final View view,
                            int position, long id) {

                        descriptionLayout = view.findViewById(R.id.descriptionLayout);

                        fullLayout = view.findViewById(R.id.fullLayout);

                        // Each row's open or closed state is read from whether fullLayout is on
                        // screen, so no per-row flag is kept.
                        if(! fullLayout.isShown() ){

                            // For a row 1080 px wide, fullLayout slides from -1080 to 0 while
                            // descriptionLayout slides from 0 to 1080, which moves both views to
                            // the right.
                            animationInFunction(fullLayout,-view.getWidth(),0,0,0);

                            // Visibility changes right after the animations start, and because
                            // fill-after is off, each view finishes at its laid-out position.
                            descriptionLayout.setVisibility(View.GONE);

                            animationInFunction(descriptionLayout,0,view.getWidth(),0,0);

                            fullLayout.setVisibility(View.VISIBLE);

                        }else{

                            // Reverse motion: descriptionLayout returns from the right while
                            // fullLayout leaves to the left.
                            animationInFunction(descriptionLayout,view.getWidth(),0,0,0);

                            fullLayout.setVisibility(View.GONE);

                            animationInFunction(fullLayout,0,-view.getWidth(),0,0);

                            descriptionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }else{

                rootView.findViewById(R.id.noMovementTextView).setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void onMovementListFailed(ErrorBean errorBean) {

        DialogUtils.hide();

        // If the fragment is detached, the alert and the navigation are both skipped.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        String message = getActivity().getResources().getString(R.string.movement_list_title);
        AlertUtils.showAlert(getActivity(), message, errorBean);

        // The screen stays open only when passCodeRequired equals exactly "true"; null or any
        // other text, including "TRUE", leads to onBackPressed.
        if(errorBean.getPassCodeRequired() == null || (errorBean.getPassCodeRequired() != null && !errorBean.getPassCodeRequired().equals("true"))) {

            Activity finalActivity = getActivity();
            if (isAdded() && finalActivity != null) {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Offsets are in pixels relative to the view's own position, and the animation runs for 500
     * ms.
     */
    private void animationInFunction(final View view, final int fromXDelta, final int toXDelta, final int fromYDelta, final int toYDelta) {

        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(false);

        view.startAnimation(translateAnimation);
    }
}
