/*
 * Builds the chat settings screen from the impostazioni_chat layout and wires its controls. The
 * media switch mirrors the save-media flag kept in PreferencesManager and writes each change
 * straight back to it. Tapping the contacts row opens BlackListFragment in
 * settingsContentContainer through executeTransition, which puts it on the back stack so Back
 * returns here.
 */
package com.quarino.youp2p.activity.settings;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.utils.PreferencesManager;

import unnamed.StepFragment;

public class ChatSettingsFragment extends StepFragment<IFuelOrSettingsStep> {

    RelativeLayout gestisciContatti;
    RelativeLayout gestisciNotifiche;
    RelativeLayout tonoNotifiche;
    Switch salvaImmaginiVideoSwitch;

    public static ChatSettingsFragment getInstance() {
        return new ChatSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.impostazioni_chat, container, false);

        salvaImmaginiVideoSwitch = (Switch) v.findViewById(R.id.salvaImmaginiVideoSwitch);
        // The checked state is set before the listener is attached, so loading the stored value
        // does not trigger a write back to preferences.
        salvaImmaginiVideoSwitch.setChecked(PreferencesManager.getInstance(getActivity()).getSaveMediaFlag());
        salvaImmaginiVideoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, with no confirm step, so the preference always
                // matches the switch.
                PreferencesManager.getInstance(ChatSettingsFragment.this.getActivity()).setSaveMediaFlag(isChecked);
            }
        });

        gestisciContatti = (RelativeLayout) v.findViewById(R.id.gestisciContatti);
        gestisciNotifiche = (RelativeLayout) v.findViewById(R.id.gestisciNotifiche);
        tonoNotifiche = (RelativeLayout) v.findViewById(R.id.tonoNotifiche);

        gestisciContatti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contacts screen through the shared back-stack transition below.
                executeTransition(BlackListFragment.getInstance(true));
            }
        });

        gestisciNotifiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tonoNotifiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        
        return v;
    }

    /**
     * Replaces whatever is in settingsContentContainer with the given fragment. The four animators
     * are the enter, exit, pop-enter and pop-exit animations, so going Back plays the reverse
     * slide.
     */
    private void executeTransition(android.app.Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.setCustomAnimations(R.animator.slide_to_left, R.animator.slide_from_right, R.animator.pop_slide_from_right, R.animator.pop_slide_to_left);
        // Recording the transaction on the back stack is what lets Back restore this screen
        // instead of leaving the container.
        ft.addToBackStack(null);
        ft.replace(R.id.settingsContentContainer, fragment);
        // Committing while allowing state loss lets the transition run even after the activity has
        // saved its state, but the step may then not survive a restore.
        ft.commitAllowingStateLoss();
        // Runs the queued transaction now rather than later on the main loop, so the new fragment
        // is in place when this method returns.
        fragmentManager.executePendingTransactions();
    }
}
