/*
 * Privacy settings screen with two switches: the first is fixed on and locked, and the second
 * mirrors a stored preference. When the second is tapped, the new choice is sent to the profile
 * service, and the switch keeps its old state until the service accepts it. Only then do the
 * preference and the switch take the new value. A shared touch listener swallows drag gestures on
 * both switches, and tapping either privacy text opens the same HTML consent page in
 * privacy_container.
 */
package com.quarino.youp2p.activity.settings;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.SetPrivacyFlagToProfileP2PCallback;
import it.zalravel.mobile.common.userprofile.services.input.DatiUtilizzoPrivacyInput;

import unnamed.StepFragment;
import unnamed.WebViewFragment;
import unnamed.UserProfileServices;

public class PrivacySettingsFragment extends StepFragment<IFuelOrSettingsStep> implements View.OnTouchListener, View.OnClickListener {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.impostazioni_privacy, container, false);

    final PreferencesManager preferencesManager = PreferencesManager.getInstance(getActivity());

    final Switch privacy1 = (Switch) view.findViewById(R.id.privacy1);
    // The first consent is always shown as given and cannot be changed here.
    privacy1.setChecked(true);
    privacy1.setClickable(false);
    privacy1.setEnabled(false);

    Switch privacy2 = (Switch) view.findViewById(R.id.privacy2);
    privacy2.setChecked(preferencesManager.isDatiPersonaliUtilizzoChecked());
    privacy2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DialogUtils.show(getActivity());
        final Switch switchButton = (Switch) v;
        // The Switch has already flipped when onClick runs, so isChecked is the requested value.
        // Flipping it back at once means the UI changes only on success. For example, stored false
        // and a tap give toSet true and the switch returns to off; success stores true and turns
        // it on, while failure leaves it off and shows an alert.
        final boolean toSet = switchButton.isChecked();
        switchButton.setChecked(!toSet);

        DatiUtilizzoPrivacyInput datiUtilizzoPrivacyInput = new DatiUtilizzoPrivacyInput();
        datiUtilizzoPrivacyInput.setPrivacyAccepted(toSet);

        UserProfileServices.getInstance(getActivity()).getProfileService().setPrivacyFlagToProfileP2P(datiUtilizzoPrivacyInput, new SetPrivacyFlagToProfileP2PCallback() {
          @Override
          public void onSetPrivacyFlagToProfileP2PSuccess() {
            DialogUtils.hide();
            preferencesManager.setDatiPersonaliUtilizzoValue(toSet);
            switchButton.setChecked(toSet);
          }

          @Override
          public void onSetPrivacyFlagToProfileP2PFailed(ErrorBean errorBean) {
            DialogUtils.hide();
            AlertUtils.showAlert(getActivity(), getString(R.string.warning), errorBean);
          }
        });
      }
    });

    privacy1.setOnTouchListener(this);
    privacy2.setOnTouchListener(this);

    TextView textPrivacy1 = (TextView) view.findViewById(R.id.privacy_text_1);
    TextView textPrivacy2 = (TextView) view.findViewById(R.id.privacy_text_2);

    textPrivacy1.setOnClickListener(this);
    textPrivacy2.setOnClickListener(this);

    ImageView backButton = (ImageView) view.findViewById(R.id.impostazioni_back_button);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().onBackPressed();
      }
    });

    return view;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Consuming ACTION_MOVE stops the thumb from being dragged; other events return false so taps
    // still reach the click listener.
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      return true;
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    // Both privacy texts share this handler and open the same page, sliding in from the bottom
    // onto the back stack so Back returns to these settings.
    AlertUtils.hideDialogIfExist();

    WebViewFragment f = WebViewFragment.getInstance("Autorizzazione_trattamento_dati.html");
    FragmentManager fm = getFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.setCustomAnimations(R.animator.slide_to_up,R.animator.slide_from_bottom,R.animator.pop_slide_from_bottom,R.animator.pop_slide_to_up);
    ft.addToBackStack(null);
    ft.replace(R.id.privacy_container, f);
    ft.commitAllowingStateLoss();
    fm.executePendingTransactions();
  }

}
