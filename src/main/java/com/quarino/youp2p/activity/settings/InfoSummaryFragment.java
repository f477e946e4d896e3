/*
 * Shows account and app information in the settings area. For an enrolled user, onCreateView asks
 * ProfileP2PPlus for the profile, and the asynchronous getProfilePlus callback fills the profile
 * rows through printProfileData. For a user who is not enrolled, those rows and the device row are
 * hidden, and only the Android and app versions are shown through printGuestInfo. The TextView
 * fields are bound in onCreateView and must exist before the callback writes to them.
 */
package com.quarino.youp2p.activity.settings;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import unnamed.StepFragment;

public class InfoSummaryFragment extends StepFragment<IFuelOrSettingsStep> implements GetProfilePlusCallback {

    /**
     * The root view is held in this class's own field and reused for the later lookups.
     */
    private View v;
    private TextView openDateField;
    private TextView nameField;
    private TextView surnameField;
    private TextView cellNumField;
    private TextView identifyAppField;
    private TextView lstAccessField;
    private TextView device;
    private TextView androidVersion;
    private TextView version;

    public static InfoSummaryFragment getInstance() {
        return new InfoSummaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.impostazioni_informazioni_infoapp, container, false);

        openDateField = (TextView) v.findViewById(R.id.openDateField);
        nameField = (TextView) v.findViewById(R.id.nameField);
        surnameField = (TextView) v.findViewById(R.id.surnameField);
        cellNumField = (TextView) v.findViewById(R.id.cellNumberField);
        identifyAppField = (TextView) v.findViewById(R.id.identifyAppField);
        lstAccessField = (TextView) v.findViewById(R.id.lstAccessField);

        device = (TextView) v.findViewById(R.id.device);
        androidVersion = (TextView) v.findViewById(R.id.androidVersion);
        version = (TextView) v.findViewById(R.id.appVersion);

        ImageView backButton = (ImageView) v.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Enrollment decides whether profile data is requested or the profile rows are hidden.
        if(PreferencesManager.getInstance(getActivity()).isEnrolled()) {
            ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(this);
        } else {
            v.findViewById(R.id.openDateFieldWrapper).setVisibility(View.GONE);
            v.findViewById(R.id.nameFieldWrapper).setVisibility(View.GONE);
            v.findViewById(R.id.surnameFieldWrapper).setVisibility(View.GONE);
            v.findViewById(R.id.cellNumberFieldWrapper).setVisibility(View.GONE);
            v.findViewById(R.id.identifyAppFieldWrapper).setVisibility(View.GONE);
            v.findViewById(R.id.lstAccessFieldWrapper).setVisibility(View.GONE);
            // The device row is hidden here too, so a guest sees only the Android version and the
            // app version.
            v.findViewById(R.id.deviceWrapper).setVisibility(View.GONE);
            printGuestInfo();
        }


        return v;
    }

    /**
     * Null or empty text values are shown as "-". For example, a name of "" becomes "-", while
     * "Mario" is shown as it is. Dates go through Utils.formatDate.
     */
    private void printProfileData(ProfileP2PPlusOutput output) {
        if(output != null) {
            // The phone number comes from preferences, not from the profile output, and is passed
            // through a Utils helper before it is shown.
            String cellPhone = Utils.getStringObfuscate(PreferencesManager.getInstance(getActivity()).getPhoneNumber());
            openDateField.setText(Utils.formatDate(output.getEnrollDate()));
            nameField.setText(output.getName() != null && !output.getName().isEmpty() ? output.getName() : "-");
            surnameField.setText(output.getSurname() != null && !output.getSurname().isEmpty() ? output.getSurname() : "-");
            cellNumField.setText(cellPhone);
            identifyAppField.setText(output.getPanP2P() != null && !output.getPanP2P().isEmpty() ? output.getPanP2P() : "-");
            lstAccessField.setText(Utils.formatDate(output.getLastAccessDate()));

            // The device model comes from the build constants, not from the server.
            device.setText(Build.MODEL);

            // The version rows are filled here as well, because in the enrolled path nothing else
            // sets them.
            printGuestInfo();
        }
    }

    private void printGuestInfo() {
        androidVersion.setText(Build.VERSION.RELEASE);
        try {
            // The empty-string concatenation turns a null versionName into the text "null" rather
            // than passing null to setText.
            version.setText(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName + "");
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the error is only logged and the version row keeps the layout's
            // text.
            CommonUtils.printStackTrace(e);
        }
    }

    @Override
    public void getProfilePlus(ProfileP2PPlusOutput output) {
        // A null result leaves every profile row showing the layout's default text.
        if(output != null) {
            printProfileData(output);
        }
    }
}
