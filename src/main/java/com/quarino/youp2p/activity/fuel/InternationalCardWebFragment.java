/*
 * Runs the international card payment step: the fragment loads a payment page into a WebView and
 * watches its navigations for the success and failure callback URLs passed to getInstance. On a
 * success URL whose esito parameter is OK, it sends a VPOS charge finalize request built from the
 * URL's query values and the stored operation code, amount and fees. The finalize callbacks either
 * move on to InternationalCardEndFragment or show the error and usually go back. A KO outcome or
 * the failure URL shows an alert and returns to the previous step. A DialogUtils progress dialog
 * is shown before the first load and before the finalize request, and is hidden when a page
 * finishes or the request returns.
 */
package com.quarino.youp2p.activity.fuel;

import android.app.Activity;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.JsInterfaceCallback;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.javascriptinterfaces.InternationalCardJavascriptInterface;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.VPOSChargeFinalizeCallback;
import it.zalravel.mobile.common.userprofile.services.input.VPOSChargeFinalizeInput;

import java.math.BigDecimal;
import java.util.Locale;

import unnamed.PropertiesAppConfig;
import unnamed.StepFragment;
import unnamed.UserProfileServices;

/**
 * This fragment is shown during payment by international card
 */
public class InternationalCardWebFragment extends StepFragment<IFuelOrSettingsStep>
        implements VPOSChargeFinalizeCallback, JsInterfaceCallback {

    private static final String URL = "url";
    private static final String SUCCESS_CALLBACK_URL = "successCallbackUrl";
    private static final String FAILURE_CALLBACK_URL = "failureCallbackUrl";
    private static final String AMOUNT = "amount";
    private static final String FEES = "fees";
    private static final String OPERATION_CODE = "operationCode";

    private static String TAG = InternationalCardWebFragment.class.getCanonicalName();

    private String url;
    private String successCallbackUrl;
    private String failureCallbackUrl;
    /**
     * Parsed from the amount text in onCreate, sent as importo in the finalize request, and shown
     * on the end screen after a successful finalize.
     */
    private BigDecimal amount;
    /**
     * Parsed the same way as amount and sent as the commission in the finalize request.
     */
    private BigDecimal fees;
    private PaymentLimits limits;
    private View v;
    private WebView chargeWebview;
    /**
     * Charge operation code from getInstance, copied into the finalize input so the request refers
     * to the same charge.
     */
    private String operationCode;

    /**
     * Creates a new InternationalCardWebFragment
     *
     * @param url                 the url to load in the webview
     * @param successCallbackUrl  the success callback url
     * @param failureCallbackUrl  the failure callback url
     * @param amountText          the importo of the operation as shown to the user
     * @param feesText            the commission fees of the operation as shown to the user
     * @param chargeOperationCode the code of the charge operation, used later to finalize the
     *                            charge
     */
    public static InternationalCardWebFragment getInstance(String url,
                                                           String successCallbackUrl,
                                                           String failureCallbackUrl,
                                                           String amountText,
                                                           String feesText,
                                                           String chargeOperationCode) {

        // All values travel as Bundle arguments and are read back in onCreate; the amounts stay as
        // text here and are parsed only there.
        InternationalCardWebFragment fragment = new InternationalCardWebFragment();
        Bundle b = new Bundle();
        b.putString(URL, url);
        b.putString(SUCCESS_CALLBACK_URL, successCallbackUrl);
        b.putString(FAILURE_CALLBACK_URL, failureCallbackUrl);
        b.putString(AMOUNT, amountText);
        b.putString(FEES, feesText);
        b.putString(OPERATION_CODE, chargeOperationCode);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        url = b.getString(URL);
        successCallbackUrl = b.getString(SUCCESS_CALLBACK_URL);
        failureCallbackUrl = b.getString(FAILURE_CALLBACK_URL);
        // A comma decimal separator is accepted: "12,50" becomes "12.50" and parses to 12.50. Text
        // with a thousands separator such as "1.234,00" becomes "1.234.00" and makes BigDecimal
        // throw, so callers must pass a plain number.
        amount = new BigDecimal(b.getString(AMOUNT).replace(",", "."));
        fees = new BigDecimal(b.getString(FEES).replace(",", "."));
        operationCode = b.getString(OPERATION_CODE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.portafoglio_ricarica_carta_pagamento_webview, container,
                false);

        chargeWebview = (WebView) v.findViewById(R.id.chargeWebview);
        // JavaScript is enabled so page scripts can run and reach the bridge below; text zoom is
        // fixed at 100 percent so the system font scale does not resize the page text.
        chargeWebview.getSettings().setJavaScriptEnabled(true);
        chargeWebview.getSettings().setTextZoom(100);
        chargeWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Page scripts reach this fragment through the object named Android; the bridge receives
        // this fragment as its JsInterfaceCallback, and that callback's checkOperation shows the
        // CVV help.
        InternationalCardJavascriptInterface icji = new InternationalCardJavascriptInterface(this);
        chargeWebview.addJavascriptInterface(icji, "Android");
        chargeWebview.setWebChromeClient(new WebChromeClient() {


            // Delegates to the default handling, so JavaScript alerts behave as they would in a
            // plain WebChromeClient.
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {


                return super.onJsAlert(view, url, message, result);
            }
        });

        RelativeLayout rlPaymentLimits = (RelativeLayout) v.findViewById(R.id.payment_limits_layout);
        limits = PaymentLimits.getInstance(getActivity(), rlPaymentLimits, PaymentLimits.Position.RECHARGE_BY_VPOS);
        limits.inflatePaymentLimits();


        WebViewClient webviewClient = new WebViewClient() {
            // Returning true stops the WebView from loading a callback URL and lets the fragment
            // react instead; any other URL returns false and loads normally. Callback URLs are
            // matched by prefix, so query parameters appended to them still match, and the success
            // prefix is tested first.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The query is cleared before logging, so values such as pan and codAut are not
                // written to the log.
                Log.i(TAG, "Redirect VPOS (shouldOverrideUrlLoading): " + Uri.parse(url).buildUpon().clearQuery().build());
                Uri uri = Uri.parse(url);

                if (url.startsWith(successCallbackUrl)) {

                    // The outcome comes from the "esito" query parameter; if it is missing, neither
                    // branch below runs.
                    String codiceEsitoCheck = uri.getQueryParameter("esito");


                    if ("OK".equals(codiceEsitoCheck)) {

                        // The dialog stays up until onVPOSChargeFinalizeSuccess or
                        // onVPOSChargeFinalizeFailed hides it.
                        DialogUtils.show(getActivity());

                        VPOSChargeFinalizeInput input = new VPOSChargeFinalizeInput();
                        if (uri != null && uri.getQueryParameter("pan") != null) {
                            input.setNumeroCarta(uri.getQueryParameter("pan"));
                        }
                        input.setCodiceOperazione(operationCode);
                        // Only in the prd environment does the authorization code come from the
                        // codAut parameter, with an empty string when it is absent; every other
                        // environment sends the fixed code below.
                        if ("prd".equals(PropertiesAppConfig.getInstance().getEnvironment())) {
                            input.setCodiceAutorizzazione(uri != null && uri.getQueryParameter("codAut") != null ? uri.getQueryParameter("codAut") : "");
                        } else {
                            input.setCodiceAutorizzazione("00001");
                        }

                        input.setImporto(amount);
                        input.setCommissione(fees);
                        // The fragment itself is the callback, so the result arrives in
                        // onVPOSChargeFinalizeSuccess or onVPOSChargeFinalizeFailed.
                        UserProfileServices.getInstance(getActivity()).getService().finalizeVPOSCharge(input, InternationalCardWebFragment.this);
                        // Reverts the ADJUST_RESIZE soft input mode that was set when the view was
                        // created.
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                    } else if ("KO".equals(codiceEsitoCheck)) {


                        String messaggio = uri.getQueryParameter("messaggio");
                        String codiceEsito = uri.getQueryParameter("codiceEsito");

                        if (messaggio != null && !messaggio.isEmpty()) {
                            // Plus signs become spaces and the first character is upper-cased with
                            // Italian rules. For example, messaggio "carta+non+valida" with
                            // codiceEsito "123" ends as "Carta non valida", a new line, then
                            // "(123)".
                            messaggio = messaggio.replaceAll("\\+", " ");
                            String tmp = messaggio;
                            messaggio = messaggio.substring(0, 1).toUpperCase(Locale.ITALIAN);
                            if (tmp.length() > 1) {
                                messaggio += tmp.substring(1);
                            }
                        }

                        // When messaggio was null this concatenation yields text beginning with
                        // "null"; with no code and no message, an empty text is shown.
                        if (codiceEsito != null && !codiceEsito.isEmpty()) {
                            messaggio += "\n(" + codiceEsito + ")";
                        }

                        if (messaggio == null) {
                            messaggio = "";
                        }
                        // Messages containing either marker are replaced by localized texts; any
                        // other message, including an empty one, is shown as built above.
                        if (messaggio.contains("Controllo CF")) {
                            AlertUtils.show(getActivity(), getActivity().getResources().getString(R.string.warning),
                                    getActivity().getResources().getString(R.string.credit_card_recharge_error));
                        } else if (messaggio.contains("Controllo PAN")) {
                            AlertUtils.show(getActivity(), getActivity().getResources().getString(R.string.warning),
                                    getActivity().getResources().getString(R.string.credit_card_recharge_error_second));
                        } else {
                            AlertUtils.show(getActivity(), getActivity().getResources().getString(R.string.warning),
                                    messaggio);
                        }

                        // Leaves the payment page once the alert is shown; because the navigation
                        // is consumed, the KO page itself is never loaded.
                        getActivity().onBackPressed();
                    }
                    // Every success-prefixed URL is consumed, even one whose esito is neither OK
                    // nor KO; in that case the current page stays as it is.
                    return true;
                }

                if (url.startsWith(failureCallbackUrl)) {

                    // Hides the WebView and goes back before building the alert, which joins the
                    // message and the code as the message, a new line, and the code in brackets.
                    chargeWebview.setVisibility(View.GONE);
                    getActivity().onBackPressed();

                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                    String message = uri.getQueryParameter("messsage");
                    String codiceEsito = uri.getQueryParameter("codiceEsito");

                    String str = getString(R.string.dialog_error_title);

                    message += "\n(" + codiceEsito + ")";

                    AlertUtils.show(getActivity(), str, message);

                    return true;
                }

                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors are handled by the platform
                super.onReceivedSslError(view, handler, error);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Each finished page hides the progress dialog that was shown before loadUrl.
                DialogUtils.hide();
                Log.i(TAG, "Redirect VPOS (onPageFinished): " + url);

            }
        };

        chargeWebview.setWebViewClient(webviewClient);

        DialogUtils.show(getActivity());
        chargeWebview.loadUrl(url);


        // The window resizes for the keyboard while the page is shown; the OK-outcome and
        // failure-URL paths switch it back to ADJUST_PAN.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //BACK BUTTON
        v.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return v;
    }

    @Override
    public void onVPOSChargeFinalizeSuccess() {
        // Hides the dialog opened before the request, then shows the end screen with the amount
        // formatted by Utils.formatTwoDecimal.
        DialogUtils.hide();
        //We go forward to the final page

        InternationalCardEndFragment fragment = InternationalCardEndFragment.getInstance(Utils.formatTwoDecimal(amount, false));
        step.showFragment(fragment, null, false, null, null);

    }

    @Override
    public void onVPOSChargeFinalizeFailed (ErrorBean errorBean) {

        // The dialog is hidden before the attachment check, so it is closed even when the fragment
        // has left its activity and nothing else runs.
        DialogUtils.hide();
        if (!isAdded() || getActivity() == null) {
            return;
        }
        String title = getActivity().getResources().getString(R.string.servizio_error_vpos);
        AlertUtils.showAlert(getActivity(), title, errorBean);

        // passCodeRequired decides navigation: null or any value other than "true" goes back,
        // while "true" keeps the user on this page with the alert shown.
        if (errorBean.getPassCodeRequired() == null ) {
            Activity activity = getActivity();
            if (InternationalCardWebFragment.this.isAdded() && activity != null)
            {
                activity.onBackPressed();
            }
        }
        else if (errorBean.getPassCodeRequired() != null && errorBean.getPassCodeRequired().equals("true"))
        {
            // stay on this page when a pass code is required
        }
        else {
            Activity activity = getActivity();
            if (InternationalCardWebFragment.this.isAdded() && activity != null)
            {
                activity.onBackPressed();
            }
        }
    }

    /**
     * Both parameters are ignored; every call from the page shows the same CVV help alert.
     */
    @Override
    public void checkOperation(String message, String operation) {
        //show popup help
        AlertUtils.show(getActivity(), getActivity().getString(R.string.international_card_cvv_help_title),
                getActivity().getString(R.string.international_card_ccv_help_message));
    }

}
