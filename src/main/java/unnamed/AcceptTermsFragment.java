/*
 * Shows a terms consent screen with four checkboxes that are accepted in sequence, while a WebView
 * shows the document for the next step still pending. onCreateView picks a base URL from
 * configuration, loads the terms page and gives each checkbox a listener. Each listener sets which
 * later boxes are visible, picks a document through loadDocument, then calls updateContinueState.
 * Unchecking a box before all four are checked asks the user to re-accept it. The continue and
 * not-now buttons end the step through the inherited step callback, with true or false.
 */
package unnamed;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.ITermConditionsStep;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

/**
 * Implements OnClickListener for continueButton only; the inherited step field receives the
 * outcome of the screen.
 */
public class AcceptTermsFragment extends StepFragment<ITermConditionsStep>  implements View.OnClickListener {

    /**
     * File names that loadDocument appends to baseUrl. The document shown is the one for the first
     * unchecked box: terms for contentCheck, then clauses, precontractual and withdrawal.
     */
    private final static String DOC_PRECONTRACTUAL = "Informativa_precontrattuale.html";
    private final static String DOC_CLAUSES = "Accettazione_clausole.html";
    private final static String DOC_WITHDRAWAL = "Diritto_di_recesso.html";
    private final static String DOC_TERMS = "Terms3_anonimo_definitivo.html";


    private WebView contractView;
    private Button continueButton;
    private Button notNowButton;

    /**
     * Accepted in the order content, clauses, precontractual, withdrawal. The listeners keep a box
     * visible only while every box before it is checked.
     */
    private CheckBox clausesCheck;
    private CheckBox contentCheck;
    private CheckBox precontractualCheck;
    private CheckBox withdrawalCheck;

    /**
     * Ends with a slash so a document file name can be appended directly; assigned once in
     * onCreateView, before any loadDocument call.
     */
    private String baseUrl = "";
    private String environment;

    public static AcceptTermsFragment newInstance() {
        return new AcceptTermsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_enroll_step_accept_service, container, false);


        continueButton = (Button) v.findViewById(R.id.btn_enroll_continue);
        notNowButton = (Button) v.findViewById(R.id.btn_enroll_not_now);

        contentCheck = (CheckBox) v.findViewById(R.id.contenutoInformativaCheck);
        clausesCheck = (CheckBox) v.findViewById(R.id.clausoleInformativaCheck);
        precontractualCheck = (CheckBox) v.findViewById(R.id.documentazionePrecontrattualeCheck);
        withdrawalCheck = (CheckBox) v.findViewById(R.id.recessioneCheck);

        environment = PropertiesAppConfig.getInstance().getEnvironment();

        // The configuration setting documentsHost, when set, takes the place of the host of each
        // environment. Any environment other than "dev" or "uat", including null, uses the
        // production address.
        String documentsHost = PropertiesAppConfig.getInstance().getProperty("documentsHost");
        if (documentsHost != null) {
            // The host is joined as given, so a trailing slash in the setting puts a double slash
            // in the URL.
            baseUrl = documentsHost + "/WEBYOUP2P/3.0/";
        } else if("dev".equals(environment)) {
            baseUrl = "http://10.0.25.23:8081/WEBYOUP2P/3.0/";
        } else if ("uat".equals(environment)) {
            baseUrl = "https://preprod.bank.example/WEBYOUP2P/3.0/";
        } else {
            baseUrl = "https://prod.bank.example/WEBYOUP2P/3.0/";
        }

        contractView = (WebView) v.findViewById(R.id.contratto);
        // A transparent background lets the layout behind the page show through.
        contractView.setBackgroundColor(0x00000000);
        contractView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        contractView.setVisibility(View.VISIBLE);
        // Each navigation clears the history; each finished load hides the DialogUtils dialog;
        // each load error shows a connection alert.
        contractView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                AlertUtils.show(getActivity(), getResources().getString(R.string.dialog_alert), getResources()
                        .getString(R.string.servizio_error_missing_connection));
                // The load is stopped after an error; the WebView stays usable for later
                // loadDocument calls.
                view.stopLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtils.hide();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Clearing history on every link leaves the WebView with no back entries.
                // Returning the default lets the WebView load the link in place.
                AcceptTermsFragment.this.contractView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }


        });
        // Zoom is turned off entirely, both pinch and on-screen controls, and the text is one step
        // smaller than normal.
        contractView.getSettings().setBuiltInZoomControls(false);
        contractView.getSettings().setDisplayZoomControls(false);
        contractView.getSettings().setSupportZoom(false);
        contractView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);

        // The terms page loads first, matching the state where no box is checked.
        loadDocument(DOC_TERMS);

        // Each listener walks the later boxes in order. It shows the next box and, if that box is
        // already checked, moves on to the one after. It stops at the first unchecked box and
        // loads its document, or hides the WebView when all four are checked. Example: checking
        // content while clauses is checked and precontractual is not shows precontractualCheck,
        // hides withdrawalCheck and loads the precontractual document.
        contentCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    // Unchecking hides every later box but leaves its checked state alone, so
                    // checking this box again restores the same progress.
                    loadDocument(DOC_TERMS);
                    clausesCheck.setVisibility(View.GONE);
                    precontractualCheck.setVisibility(View.GONE);
                    withdrawalCheck.setVisibility(View.GONE);
                } else {
                    // Checking content hides the not-now button; none of the listeners shows it
                    // again.
                    notNowButton.setVisibility(View.GONE);
                    clausesCheck.setVisibility(View.VISIBLE);
                    if (clausesCheck.isChecked()) {
                        precontractualCheck.setVisibility(View.VISIBLE);
                        if (precontractualCheck.isChecked()) {
                            withdrawalCheck.setVisibility(View.VISIBLE);
                            if (withdrawalCheck.isChecked()) {
                                loadDocument("");
                            } else {
                                loadDocument(DOC_WITHDRAWAL);
                            }
                        } else {
                            withdrawalCheck.setVisibility(View.GONE);
                            loadDocument(DOC_PRECONTRACTUAL);
                        }
                    } else {
                        precontractualCheck.setVisibility(View.GONE);
                        withdrawalCheck.setVisibility(View.GONE);
                        loadDocument(DOC_CLAUSES);
                    }
                }
                // Runs after the visibility changes, whichever way the box moved.
                updateContinueState((CheckBox) buttonView);
            }
        });

        clausesCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    loadDocument(DOC_CLAUSES);
                    precontractualCheck.setVisibility(View.GONE);
                    withdrawalCheck.setVisibility(View.GONE);
                } else {
                    precontractualCheck.setVisibility(View.VISIBLE);
                    if (precontractualCheck.isChecked()) {
                        withdrawalCheck.setVisibility(View.VISIBLE);
                        if (withdrawalCheck.isChecked()) {
                            loadDocument("");
                        } else {
                            loadDocument(DOC_WITHDRAWAL);
                        }
                    } else {
                        withdrawalCheck.setVisibility(View.GONE);
                        loadDocument(DOC_PRECONTRACTUAL);
                    }
                }
                updateContinueState((CheckBox) buttonView);
            }
        });

        precontractualCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    loadDocument(DOC_PRECONTRACTUAL);
                    withdrawalCheck.setVisibility(View.GONE);
                } else {
                    withdrawalCheck.setVisibility(View.VISIBLE);
                    if (withdrawalCheck.isChecked()) {
                        loadDocument("");
                    } else {
                        loadDocument(DOC_WITHDRAWAL);
                    }
                }
                updateContinueState((CheckBox) buttonView);
            }
        });

        withdrawalCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    // The last box only switches between its own document and a hidden WebView,
                    // since no box follows it.
                    loadDocument(DOC_WITHDRAWAL);
                } else {
                    loadDocument("");
                }
                updateContinueState((CheckBox) buttonView);
            }
        });

        continueButton.setOnClickListener(this);

        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mexRicorda = getResources().getString(R.string.alert_not_enable_payments_title);
                final String mexRicordaAcconsentoBody = getResources().getString(R.string.alert_not_enable_payments_text);
                // The not-now path ends the step with false, and only after the user confirms the
                // dialog.
                AlertUtils.showConfirmOperation(getActivity(), mexRicorda, mexRicordaAcconsentoBody, new ConfirmAlertDialogCallback() {
                    @Override
                    public void pressOk() {
                        step.stepOpenBorsellinoAnonimo(false);
                    }
                }, true);
            }
        });

        return v;
    }

    /**
     * An empty name means nothing is left to read: the WebView is hidden and its current page
     * stays loaded. Any other name is loaded from baseUrl and the view is made visible.
     */
    private void loadDocument(String filename) {
        if (!"".equals(filename)) {
            contractView.setVisibility(View.VISIBLE);
            contractView.loadUrl(baseUrl + filename);
        } else {
            contractView.setVisibility(View.GONE);
        }
    }

    /**
     * Enables continue only when all four boxes are checked. Otherwise, if the box that changed is
     * now unchecked, a dialog asks the user to re-accept. Pressing OK checks the box again, which
     * fires its listener and runs this method once more. Checking a box while others are still
     * unchecked only keeps continue disabled.
     */
    private void updateContinueState(final CheckBox buttonView) {
        final boolean checkContent = contentCheck.isChecked();
        final boolean checkClauses = clausesCheck.isChecked();
        final boolean checkPrecontractual = precontractualCheck.isChecked();
        final boolean checkWithdrawal = withdrawalCheck.isChecked();

        if (checkContent && checkClauses && checkPrecontractual && checkWithdrawal) {
            continueButton.setEnabled(true);
        } else {
            if (!buttonView.isChecked()) {
                confirmCheckbox(buttonView);
            }
            continueButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The four boxes are checked again here, so a click can only pass true to the step when
        // every box is checked.
        final boolean checkContent = contentCheck.isChecked();
        final boolean checkClauses = clausesCheck.isChecked();
        final boolean checkPrecontractual = precontractualCheck.isChecked();
        final boolean checkWithdrawal = withdrawalCheck.isChecked();

        if (checkContent && checkClauses && checkPrecontractual && checkWithdrawal) {
            step.stepOpenBorsellinoAnonimo(true);
        }
    }

    /**
     * Only pressOk changes the box. Leaving the dialog any other way keeps it unchecked and
     * continue disabled.
     */
    private void confirmCheckbox(final CheckBox checkbox) {
        final String ricorda = getActivity().getResources().getString(R.string.service_accept_title);
        final String messaggioAcconsento = getActivity().getResources().getString(R.string.service_accept_text);


        AlertUtils.showConfirmOperation(getActivity(), ricorda, messaggioAcconsento, new ConfirmAlertDialogCallback() {
            @Override
            public void pressOk() {
                checkbox.setChecked(true);
            }
        }, true);


    }

}
