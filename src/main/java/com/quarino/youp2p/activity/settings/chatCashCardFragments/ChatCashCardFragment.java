/*
 * Collects a delivery address for a payment card request or replacement, checks it against a
 * geocoding lookup and lets the user choose between the typed and the suggested address in a
 * dialog. Confirming the dialog either hands the data to a substitution advice fragment, when a
 * reason was passed in, or starts an OTP flow: generate, enter the code, check it, and on success
 * send the card request. The profile callback fills name and surname, the dialog confirmation
 * fixes address, operation, province and recipient, and the OTP callback stores the OTP id. The
 * later callbacks read these shared fields, so each request depends on what the previous step left
 * there.
 */
package com.quarino.youp2p.activity.settings.chatCashCardFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.ResendOTPCallback;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.creditcard.services.callbacks.RequestCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.input.RequestCreditCardInput;
import it.zalravel.mobile.common.extra.services.callbacks.GeocodingCallback;
import it.zalravel.mobile.common.extra.services.output.GeocodingOutput;
import it.zalravel.mobile.common.security.services.callbacks.CheckOTPCallback;
import it.zalravel.mobile.common.security.services.callbacks.GenerateOTPCallback;
import it.zalravel.mobile.common.security.services.impl.OTPServiceImpl;
import it.zalravel.mobile.common.security.services.input.CheckOtpInput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.Locale;

import unnamed.CreditCardServiceProvider;
import unnamed.ExtraServiceProvider;
import unnamed.SecurityServiceProvider;
import unnamed.StepFragment;

/**
 * Implements all four callback interfaces itself, so the profile, OTP generation, OTP check and
 * card request services report back to this fragment's own methods.
 */
public class ChatCashCardFragment extends StepFragment<IFuelOrSettingsStep> implements GetProfilePlusCallback, GenerateOTPCallback, CheckOTPCallback, RequestCreditCardCallback {

    /**
     * Filled from the form when Continue is pressed, then possibly replaced by the suggested
     * values when the dialog is confirmed; onCheckOTPSuccess sends whatever these hold at that
     * moment.
     */
    private String address;
    private String postalCode;
    private String city;
    /**
     * Set only by onGenerateOTPSuccess; stays null until the first generation succeeds and keeps
     * the last id across resends.
     */
    private String idOtp;

    /**
     * Bundle keys shared by the five-argument getInstance, which writes them, and onCreate, which
     * reads them back.
     */
    private static String MOTIVAZIONE = "motivazione";
    private static String NON_PERVENUTA = "nonPervenuta";
    private static String ADDRESS = "address";
    private static String CAP = "cap";
    private static String CITY = "city";

    /**
     * A non-empty reason routes the confirmed address to the substitution advice fragment with
     * operation "F" instead of running the OTP flow here.
     */
    private String motivo;
    /**
     * Chooses operation "P" over "R" when there is no reason.
     */
    private boolean nonPervenuta;
    private String previousCity;
    private String previousAddress;
    private String previousCap;

    private View v;
    Activity activity;

    private EditText addressEdit;
    private EditText capEdit;
    private EditText cityEdit;

    /**
     * Set when the dialog is confirmed and read by onCheckOTPSuccess for the card request.
     */
    protected String administrativeArea;
    protected String operation;
    protected String recipient;

    /**
     * Set only by getProfilePlus; while null, the Continue check treats them as missing.
     */
    private String name;
    private String surname;

    /**
     * Rebuilt on each geocoding dialog; both dialog buttons dismiss through this field, so it
     * always points at the dialog currently shown.
     */
    private AlertDialog addressDialog;

    /**
     * Created in callOTP and replaced on each resend; the OTP check callbacks dismiss through it.
     */
    private PassCodeUtils passCodeUtilsOTP;

    /**
     * These are fields, not locals. They are cleared at the start of each geocoding dialog and
     * read again when that dialog is confirmed.
     */
    String suggestedStreetNumber = "";
    String suggestedAddress = "";
    String suggestedCity = "";
    String suggestedPostalCode = "";
    String suggestedAdministrativeArea = "";

    public ChatCashCardFragment() {
    }

    /**
     * With no arguments, onCreate leaves motivo null and nonPervenuta false, so a confirmed
     * address leads to operation "R" through OTP.
     */
    public static ChatCashCardFragment getInstance() {

        return new ChatCashCardFragment();
    }

    public static ChatCashCardFragment getInstance(String motivazione, boolean nonPervenuta, String address, String cap, String city) {

        ChatCashCardFragment aSubstitutionPageChatCashCard = new ChatCashCardFragment();

        Bundle arguments = new Bundle();
        arguments.putString(MOTIVAZIONE, motivazione);
        arguments.putBoolean(NON_PERVENUTA, nonPervenuta);
        arguments.putString(ADDRESS, address);
        arguments.putString(CAP, cap);
        arguments.putString(CITY, city);

        aSubstitutionPageChatCashCard.setArguments(arguments);

        return aSubstitutionPageChatCashCard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Absent keys fall back to "" or false, so with the five-argument factory motivo is never
        // null, even if an empty reason was passed.
        Bundle args = getArguments();
        if (args != null) {
            motivo = args.getString(MOTIVAZIONE, "");
            nonPervenuta = args.getBoolean(NON_PERVENUTA, false);
            previousAddress = args.getString(ADDRESS, "");
            previousCap = args.getString(CAP, "");
            previousCity = args.getString(CITY, "");
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because the profile callback and the keyboard hiding on dialog confirm
        // reach it later.
        v = inflater.inflate(R.layout.portafoglio_carta_richiesta, container, false);
        activity = getActivity();

        addressEdit = (EditText) v.findViewById(R.id.addressEditTextCard);
        capEdit = (EditText) v.findViewById(R.id.capEditTextCard);
        cityEdit = (EditText) v.findViewById(R.id.cityEditTextCard);

        // The profile arrives asynchronously; until getProfilePlus runs, name and surname are null
        // and Continue shows the mandatory fields alert.
        ProfileP2PPlus.getInstance(activity).getProfilePlus(this);

        // Because motivo is non-null whenever the five-argument factory was used, the replacement
        // title is shown in that case, and the old address is copied in only when it is non-empty.
        if ((motivo != null) || (nonPervenuta)) {
//            SI tratta di un aggiornamento di indirizzo su una richiesta di sostituzione precedente
            if ((previousAddress != null) && (!previousAddress.isEmpty())) {
                addressEdit.setText(previousAddress);
                capEdit.setText(previousCap);
                cityEdit.setText(previousCity);
            }

            ((TextView) v.findViewById(R.id.portafoglio_carta_richiesta_title)).setText(getString(R.string.portafoglio_carta_sostituzione_title));
        }

        // Pressing Done on the city field runs exactly the same path as tapping Continue.
        cityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.findViewById(R.id.continueButtonCard).performClick();
                    return true;
                } else {
                    return false;
                }
            }
        });

        v.findViewById(R.id.continueButtonCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so each Continue discards any suggested values accepted in
                // an earlier dialog.
                address = addressEdit.getText().toString();
                postalCode = capEdit.getText().toString();
                city = cityEdit.getText().toString();
                // name and surname are only set by getProfilePlus. If the profile callback has not
                // arrived yet, or returned null, they are still null and count as missing.
                if (name == null || name.isEmpty() ||
                                surname == null || surname.isEmpty() ||
                                address.isEmpty() ||
                                postalCode.isEmpty() ||
                                city.isEmpty()) {

                    AlertUtils.show(activity, activity.getString(R.string.dialog_alert), activity.getString(R.string.dialog_error_all_mandatory_fields));

                } else {
                    //call geocoding

                    ExtraServiceProvider.getInstance(activity)
                            .getGeocodingService()
                            .getAddressValidation(address, city, postalCode, new GeocodingCallback() {
                                // Success and failure both open the dialog; on failure the null
                                // output produces the "no address found" layout, so the user can
                                // still proceed with the typed address.
                                @Override
                                public void onGeocodingSuccess(GeocodingOutput geocodingOutput) {
                                    showGeocodingAlert(geocodingOutput);
                                }

                                @Override
                                public void onGeocodingFailed(ErrorBean errorBean) {
                                    showGeocodingAlert(null);
                                }
                            });
                }

            }
        });

        v.findViewById(R.id.portafoglio_carta_richiesta_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return v;
    }

    /**
     * Fills the dialog with the typed address and the first geocoding result, if it has one. The
     * visibility of the two check icons acts as a two-way choice, and on OK it decides which
     * address is used.
     */
    private void showGeocodingAlert(GeocodingOutput geocodingOutput) {

        GeocodingOutput.Result result = null;
        suggestedStreetNumber = "";
        suggestedAddress = "";
        suggestedCity = "";
        suggestedPostalCode = "";
        suggestedAdministrativeArea = "";
        if (geocodingOutput != null) {
            // Only the first result is considered; further results are ignored.
            if (geocodingOutput.getResults().size() > 0) {
                result = geocodingOutput.getResults().get(0);
            }
        }
        View geocodingDialog = activity.getLayoutInflater().inflate(R.layout.geocoding_dialog, null);

        final LinearLayout givenAddressRow = (LinearLayout) geocodingDialog.findViewById(R.id.given_address_row);
        final ImageView givenAddressCheck = (ImageView) geocodingDialog.findViewById(R.id.given_address_check);

        TextView givenAddressText = (TextView) geocodingDialog.findViewById(R.id.given_address_text);
        TextView givenPostalCodeText = (TextView) geocodingDialog.findViewById(R.id.given_postal_code_text);
        TextView givenCityText = (TextView) geocodingDialog.findViewById(R.id.given_city_text);

        final LinearLayout suggestedAddressRow = (LinearLayout) geocodingDialog.findViewById(R.id.suggested_address_row);
        final ImageView suggestedAddressCheck = (ImageView) geocodingDialog.findViewById(R.id.suggested_address_check);
        TextView suggestedAddressText = (TextView) geocodingDialog.findViewById(R.id.suggested_address_text);
        TextView suggestedPostalCodeText = (TextView) geocodingDialog.findViewById(R.id.suggested_postal_code_text);
        TextView suggestedCityText = (TextView) geocodingDialog.findViewById(R.id.suggested_city_text);

        // Exactly one check ends up visible: the suggested one when a full suggestion exists,
        // otherwise the typed one.
        givenAddressCheck.setVisibility(View.INVISIBLE);

//populate text boxes
        givenAddressText.setText(address);
        givenPostalCodeText.setText(postalCode);
        givenCityText.setText(city);

        // Tapping the typed row selects it and clears the suggested check; tapping it again when
        // already selected does nothing.
        givenAddressRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (givenAddressCheck.getVisibility() == View.INVISIBLE) {
                    suggestedAddressCheck.setVisibility(View.INVISIBLE);
                    givenAddressCheck.setVisibility(View.VISIBLE);
                }
            }
        });

        if (result != null) {
            // Each component fills the first matching slot in this order. For example, types
            // [locality, political] set the city. A later component of the same type overwrites an
            // earlier one, and the province uses the short name.
            for (GeocodingOutput.AddressComponent component : result.getAddressComponents()) {
                if (component.getTypes().contains("street_number")) {
                    suggestedStreetNumber = component.getLongName();
                } else if (component.getTypes().contains("route")) {
                    suggestedAddress = component.getLongName();
                } else if (component.getTypes().contains("administrative_area_level_3") || component.getTypes().contains("locality")) {
                    suggestedCity = component.getLongName();
                } else if (component.getTypes().contains("postal_code")) {
                    suggestedPostalCode = component.getLongName();
                } else if (component.getTypes().contains("administrative_area_level_2")) {
                    suggestedAdministrativeArea = component.getShortName();
                }
            }
        }

        // A suggestion counts only if street, city and postal code were all found; street number
        // and province are optional. For example, route "Via Roma", number "10" and area "MI" show
        // "Via Roma, 10" and "city (MI)".
        if (!"".equals(suggestedAddress) && !"".equals(suggestedCity) && !"".equals(suggestedPostalCode)) {

            suggestedAddressText.setText((suggestedAddress + ("".equals(suggestedStreetNumber) ? "" : ", " + suggestedStreetNumber)));
            suggestedPostalCodeText.setText(suggestedPostalCode);
            suggestedCityText.setText(suggestedCity + ("".equals(suggestedAdministrativeArea) ? "" : (" (" + suggestedAdministrativeArea + ")")));
            suggestedAddressCheck.setVisibility(View.VISIBLE);

            suggestedAddressRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (suggestedAddressCheck.getVisibility() == View.INVISIBLE) {
                        suggestedAddressCheck.setVisibility(View.VISIBLE);
                        givenAddressCheck.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // Typed fields that differ from the suggestion turn red and italic. Address uses
            // case-insensitive containment, so "via roma 10" matches "Via Roma"; postal code must
            // be equal after trimming; city must be equal ignoring case.
            if (!address.trim().toLowerCase(Locale.getDefault()).contains(suggestedAddress.toLowerCase())) {
                givenAddressText.setTextColor(Utils.getColor(activity, R.color.youp2p_red));
                givenAddressText.setTypeface(null, Typeface.ITALIC);
            }

            if (!postalCode.trim().equals(suggestedPostalCode)) {
                givenPostalCodeText.setTextColor(Utils.getColor(activity, R.color.youp2p_red));
                givenPostalCodeText.setTypeface(null, Typeface.ITALIC);
            }

            if (!city.toLowerCase(Locale.getDefault()).trim().equals(suggestedCity.toLowerCase())) {
                givenCityText.setTextColor(Utils.getColor(activity, R.color.youp2p_red));
                givenCityText.setTypeface(null, Typeface.ITALIC);
            }
        } else {
            suggestedAddressText.setText("Nessun indirizzo trovato");
            suggestedAddressText.setTextColor(Utils.getColor(activity, R.color.youp2p_color));
            suggestedAddressText.setTypeface(null, Typeface.ITALIC);
            suggestedPostalCodeText.setVisibility(View.INVISIBLE);
            suggestedCityText.setVisibility(View.INVISIBLE);
            suggestedAddressCheck.setVisibility(View.INVISIBLE);
            givenAddressCheck.setVisibility(View.VISIBLE);
        }

        // Appends the province to the typed city only for display; the city field itself keeps the
        // typed text.
        if (!"".equals(suggestedAdministrativeArea)) {
            givenCityText.setText(city + " (" + suggestedAdministrativeArea + ")");
        }

//show dialog
        AlertDialog.Builder addressAlertBuilder = new AlertDialog.Builder(activity);
        // On OK the dialog is closed and the keyboard hidden before the data is committed and the
        // next step starts.
        addressAlertBuilder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                addressDialog.dismiss();

//Nascondo la tastiera
                cityEdit.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // Name and surname are non-null here because Continue only opens the dialog after
                // checking them.
                recipient = name + " " + surname;
                // The suggested values replace the typed ones only when the suggested check is
                // visible. For example, "Via Roma, 10" then replaces the typed address, with the
                // suggested postal code and city.
                if (suggestedAddressCheck.getVisibility() == View.VISIBLE) {
                    address = suggestedAddress + ("".equals(suggestedStreetNumber) ? "" : ", " + suggestedStreetNumber);
                    postalCode = suggestedPostalCode;
                    city = suggestedCity;
                }

                // administrativeArea is this lookup's area, or null if it found none. It is sent
                // as the province in the card request.
                administrativeArea = "".equals(suggestedAdministrativeArea) ? null : suggestedAdministrativeArea;

                // A non-empty reason skips OTP here and passes everything to the advice fragment.
                // An empty or null reason falls through to "P" or "R" and the OTP flow.
                if ((motivo != null) && (!motivo.isEmpty())) {

                    operation = "F";
                    ChatCashCardSubstitutionAdviseFragment aSubstitutionAdvise =
                            ChatCashCardSubstitutionAdviseFragment.getInstance(
                                    recipient,
                                    address,
                                    postalCode,
                                    city,
                                    administrativeArea,
                                    operation,
                                    motivo);

                    ((IFuelOrSettingsStep) step)
                            .showFragment(aSubstitutionAdvise, null, false, null, null);
                } else {
                    if (nonPervenuta) {
                        operation = "P";
                    } else {
                        operation = "R";
                    }
                    callOTP();

                }
            }

        });
        // Cancel only closes the dialog; the fields keep the typed values and nothing is sent.
        addressAlertBuilder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                addressDialog.dismiss();
            }
        });
        addressAlertBuilder.setView(geocodingDialog);

        addressDialog = addressAlertBuilder.create();

        addressDialog.show();
    }

    /**
     * A null output leaves name and surname unset, which keeps blocking Continue. Otherwise the
     * header shows "name surname".
     */
    @Override
    public void getProfilePlus(ProfileP2PPlusOutput profileP2PPlusOutput) {
        if (profileP2PPlusOutput != null) {
            ((TextView) v.findViewById(R.id.intestazioneTextViewCard)).setText(profileP2PPlusOutput.getName() + " " + profileP2PPlusOutput.getSurname());
            name = profileP2PPlusOutput.getName();
            surname = profileP2PPlusOutput.getSurname();
        }
    }


    /**
     * Back is always allowed from this step.
     */
    @Override
    public boolean allowBackPressed() {
        return true;
    }

    /**
     * Starts OTP generation and immediately shows the code entry without waiting. If a code is
     * submitted before onGenerateOTPSuccess, the check goes out with the previous idOtp, or with
     * none at all. Resend runs this method again, which generates a new OTP and replaces
     * passCodeUtilsOTP.
     */
    private void callOTP() {

        SecurityServiceProvider.getInstance(activity)
                .getOtpService().
                generateOTP(OTPServiceImpl.CardOperation.RICHIESTA_CARTA, ChatCashCardFragment.this);

        passCodeUtilsOTP = new PassCodeUtils(activity, new PassCodeCallback() {
            @Override
            public void gotPassCode(String pass) {
                CheckOtpInput checkOtpInput = new CheckOtpInput();
                checkOtpInput.setCodeOTP(pass);
                if (idOtp != null) {
                    checkOtpInput.setIdOTP(idOtp);
                }
                // The progress dialog stays up through the check and, on success, through the card
                // request; the failure and card request callbacks hide it.
                DialogUtils.show(getActivity());
                SecurityServiceProvider.getInstance(activity).getOtpService().checkOTP(checkOtpInput, ChatCashCardFragment.this);
            }
        }, new ResendOTPCallback() {
            @Override
            public void onResendOTP() {
                callOTP();
            }
        });
        passCodeUtilsOTP.showPassCode(PassCodeUtils.PassCodeType.OTP);
    }

    @Override
    public void onGenerateOTPSuccess(String idOTP) {
        DialogUtils.hide();
        idOtp = idOTP;
    }

    /**
     * Closes the code entry and shows the error, then goes back only if the fragment is still
     * attached and has an activity.
     */
    @Override
    public void onGenerateOTPFailed(ErrorBean error) {
        DialogUtils.hide();
        if (passCodeUtilsOTP != null) {
            passCodeUtilsOTP.dismissPassCode();
        }
        String errorTitle = activity.getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(activity, errorTitle, error);
        Activity thisActivity = activity;
        if (isAdded() && thisActivity != null) {
            thisActivity.onBackPressed();
        }
    }

    /**
     * Builds the request from the fields fixed when the dialog was confirmed. The reason is sent
     * only for operation "F", and the province may be null when the lookup found none.
     */
    @Override
    public void onCheckOTPSuccess() {
        passCodeUtilsOTP.dismissPassCode();

        RequestCreditCardInput aRequestCreditCardInput = new RequestCreditCardInput();
        aRequestCreditCardInput.setAddress(address);
        aRequestCreditCardInput.setAtDestination("");
        aRequestCreditCardInput.setZipCode(postalCode);
        aRequestCreditCardInput.setLocality(city);
        aRequestCreditCardInput.setOperationType(operation);
        aRequestCreditCardInput.setProvince(administrativeArea);
        aRequestCreditCardInput.setRecipient(recipient);
        if (operation.equals("F")) {
            aRequestCreditCardInput.setReason(motivo);
        }

        CreditCardServiceProvider.getInstance(activity).getRequestCreditCardService().requestCreditCard(aRequestCreditCardInput, this);

    }

    /**
     * Closes the code entry and shows the error; the form stays, so the user can press Continue
     * again to retry.
     */
    @Override
    public void onCheckOTPFailed(ErrorBean error) {
        passCodeUtilsOTP.dismissPassCode();
        DialogUtils.hide();
        String errorTitle = activity.getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(activity, errorTitle, error);
    }

    /**
     * On success the flow moves on to the done fragment.
     */
    @Override
    public void onRequestCreditCardSuccess() {
        DialogUtils.hide();

        ChatCashCardDoneFragment aChatCashCardDoneFragment = ChatCashCardDoneFragment.getInstance();
        step.showFragment(aChatCashCardDoneFragment,
                null,
                false, null, null);
    }

    /**
     * On failure the error is shown and the user stays on the form with the last address still in
     * the fields.
     */
    @Override
    public void onRequestCreditCardFailed(ErrorBean error) {
        DialogUtils.hide();
        String errorTitle = activity.getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(activity, errorTitle, error);
    }
}
