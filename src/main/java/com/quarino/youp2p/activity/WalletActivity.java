/*
 * Runs the wallet screen: a pager of cards above a settings panel, and the flows that change those
 * cards through remote services. On resume it loads the profile. It then either rebuilds the pager
 * from the local database or, when the stored refresh time is old, runs a full refresh. That
 * refresh starts parallel calls that set completion flags, and checkRefreshWalletFinished tests
 * those flags after every answer, sends one batched dynamic chat call and rebuilds the pager once
 * all have answered. Selecting a page loads that card's database row into the settings panel. Most
 * controls there revert their switch, ask for confirmation or a passcode, call a service, and on
 * success set the switch and refresh that one card. Sub-screens are pushed with executeTransition.
 * returnToMainFragment pops them and, following needToReloadProfile, refreshPaymentLimits and
 * forceReloadFromDB, reloads the profile, the limits, the whole pager or only the current page.
 */
package com.quarino.youp2p.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.CheckPasscodeFailForLoadFragmentCallback;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.ITermConditionsStep;
import com.quarino.youp2p.activity.callback.NegativeAlertDialogCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.PaymentLimitsCallback;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.activity.fuel.ATMFragment;
import com.quarino.youp2p.activity.fuel.BankTransferIncomingFragment;
import com.quarino.youp2p.activity.fuel.CommercialYouWebFragment;
import com.quarino.youp2p.activity.fuel.ExtinctionWalletFragment;
import com.quarino.youp2p.activity.fuel.InternationalCardFragment;
import com.quarino.youp2p.activity.fuel.RechargeDefaultAccountFragment;
import com.quarino.youp2p.activity.fuel.RechargeHomeBankingFragment;
import com.quarino.youp2p.activity.settings.CertifiedIbanListFragment;
import com.quarino.youp2p.activity.settings.MovementListFragment;
import com.quarino.youp2p.activity.settings.chatCashCardFragments.ChatCashCardActivationFragment;
import com.quarino.youp2p.activity.settings.chatCashCardFragments.ChatCashCardFragment;
import com.quarino.youp2p.activity.settings.chatCashCardFragments.SubstitutionCreditCardFragment;
import com.quarino.youp2p.activity.settings.registerIbanFragments.YouWebGetPositionsFragment;
import com.quarino.youp2p.adapter.PortafoglioAdapter;
import com.quarino.youp2p.fragments.EnrollStepManageNotificationPositionsPlusFragment;
import com.quarino.youp2p.fragments.EnrollYouWebCredentialsFragment;
import com.quarino.youp2p.utils.CheckSectionIdCallback;
import com.quarino.youp2p.utils.CheckSectionIdUtils;
import com.quarino.youp2p.utils.DoLogin;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBCreditCardProfilePlusOutputBean;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBRetrieveDynamicChatOutputBean;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;
import com.quarino.youp2p.view.PortafoglioCardViewPager;
import com.quarino.youp2p.view.pagerindicator.CirclePageIndicator;

import it.zalravel.mobile.chatcash.services.callbacks.EditLimitsPlusCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetDynamicChatsCallback;
import it.zalravel.mobile.chatcash.services.callbacks.MuteUserCallback;
import it.zalravel.mobile.chatcash.services.callbacks.OpenAnonymWalletCallback;
import it.zalravel.mobile.chatcash.services.input.EditLimitsPlus;
import it.zalravel.mobile.chatcash.services.input.MuteUserInput;
import it.zalravel.mobile.chatcash.services.input.OpenAnonymWalletInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInputObject;
import it.zalravel.mobile.chatcash.services.output.OpenAnonymWalletOutput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.creditcard.services.callbacks.CardServicesCallback;
import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardPlusCallback;
import it.zalravel.mobile.common.creditcard.services.callbacks.RequestCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.input.GeoSafeInput;
import it.zalravel.mobile.common.creditcard.services.input.RequestCreditCardInput;
import it.zalravel.mobile.common.creditcard.services.input.WebSafeInput;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.creditcard.services.output.Limits;
import it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.CreditCardConditionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.DeselectPositionPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.ManageNotificationPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SelectPositionPlusCallback;
import it.zalravel.mobile.common.userprofile.services.input.DeselectPositionInput;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsPlusInput;
import it.zalravel.mobile.common.userprofile.services.input.ManageNotificationPlusInput;
import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;
import it.zalravel.mobile.common.userprofile.services.input.SelectPositionInput;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.CreditCardConditionsOutput;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.RapportoPlus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AcceptTermsFragment;
import unnamed.ChatCashServiceProvider;
import unnamed.CreditCardServiceProvider;
import unnamed.SecurityServiceProvider;
import unnamed.SelectRapportoPlusFragment;
import unnamed.StepFragment;
import unnamed.UserProfileServices;
import unnamed.WalletSettingsFragment;
import unnamed.WebViewFragment;

/**
 * Implements the step interfaces used by the pushed fragments, listens to the card pager through
 * the indicator, and handles the popup menu's clicks itself. The header, title and image-URI
 * callbacks from those interfaces do nothing here.
 */
@SuppressLint("NewApi")
public class WalletActivity extends BottomBarBaseFragmentActivity implements IFuelOrSettingsStep,
        ITermConditionsStep, ViewPager.OnPageChangeListener, OnClickListener {

    /**
     * Intent extra keys read once in onCreate. OPEN_SELECTED_CARD asks for a specific card to be
     * shown. SELECTED_CARD names that card, either as the literal "Carta Chat&Cash" or as a
     * dynamic chat phone that may carry a CARTA type prefix. setViewPagerAdapter applies both and
     * then clears them.
     */
    public static final String SELECTED_CARD = "selectedCard";
    public static final String OPEN_SELECTED_CARD = "openSelectedCard";

    /**
     * Bundle keys for the flags and the page saved in onSaveInstanceState. The card lists are not
     * saved; the next onResume rebuilds them from the database or the server.
     */
    private static final String NEED_TO_RELOAD_PROFILE = "needToReloadProfile";
    private static final String REFRESH_PAYMENT_LIMITS = "refreshPaymentLimits";
    private static final String FLAG_ENABLE_ALL = "flagEnableAll";
    private static final String CURRENT_PAGE = "currentPage";
    private static final String NEED_TO_GET_BORSELLINO = "needToGetBorsellino";
    private static final String FORCE_RELOAD_FROM_DB = "forceReloadFromDB";
    private static final String MOVE_TO_RAPPORTO_PREDEFINITO = "moveToRapportoPredefinito";

    /**
     * Keys for the refresh bookkeeping flags, saved so a recreated activity continues with the
     * same pending state instead of the field defaults.
     */
    private static final String DYNAMIC_CHAT_UPDATED = "dynamicChatUpdated";
    private static final String CARTA_CC_SAVED = "cartaCCSaved";
    private static final String ERROR_IN_REFRESH_POSITIONS = "errorInRefreshpositions";
    private static final String RAPPORTI_PLUS_UPDATED = "rapportiPlusUpdated";

    /**
     * Settings panel placed in R.id.settings. onPageSelected and several toggle handlers push the
     * selected card into it with updateCard.
     */
    private WalletSettingsFragment portafoglioFragment;
    private PreferencesManager prefencesManager;
    /**
     * Every RapportoPlus row from the database, including cards whose notifications are off.
     * registerNotificationCards matches ids against this list, so it must be loaded first.
     */
    private List<RapportoPlus> rapportoPlusList;
    /**
     * Ids shown in the pager, in page order: the borsellino id first when there is one, then each
     * card with notifications on. Page n shows get(n).
     */
    private List<String> rapportoPlusListToShow;
    private  DBHelper dbHelper;
    private Context context;
    private PortafoglioCardViewPager cardViewPager;
    private CirclePageIndicator mIndicator;
    /**
     * forceReloadFromDB makes reloadFromDB rebuild the whole pager instead of redrawing only the
     * current page. needToGetBorsellino makes the next fetchProfileP2PPlus refresh only the
     * borsellino, once.
     */
    protected boolean forceReloadFromDB, needToGetBorsellino;
    private ProfileP2PPlusOutput profileP2PPlus;
    private String phoneNumber;
    private View cardsContainer;
    private PassCodeUtils passCodeUtils;
    private List<RapportoNotificationPlus> rapportoNotificationPlusList;
    /**
     * Rows changed in memory by rimuoviCarta, written to the database only after the server
     * accepts the notification change.
     */
    private ArrayList<RapportoPlus> rapportoPlusToUpdate;
    private GetPositionsPlusOutput getPositionsPlusOutput;
    /**
     * Default position chosen in the notification flow. It is held until registerNotificationCards
     * succeeds, which then passes it to setRapportoPrincipale.
     */
    private String rapportoPrincipaleId;
    private String rapportoPrincipaleTipo;
    /**
     * Both flags steer returnToMainFragment. needToReloadProfile reloads the profile, and the
     * limits too if refreshPaymentLimits is also set. refreshPaymentLimits alone reloads only the
     * limits.
     */
    private boolean needToReloadProfile, refreshPaymentLimits;
    private boolean isEnrolled;
    private String idBorsellino;
    private boolean isFlagEnableAll;
    /**
     * Database row for the card on the current page. The settings actions read its id and type
     * from it, and several write server answers back into it. It stays null until a page has been
     * selected.
     */
    private DBCreditCardProfilePlusOutputBean currentDBCreditCardProfile;
    private PortafoglioAdapter portafoglioAdapter;
    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds, used by isClickEnabled.
     */
    private long mLastClickTime = 0;
    private ImageView addButton;
    /**
     * True while a system permission request is open, so onResume does not ask again until
     * onRequestPermissionsResult clears it.
     */
    private boolean permissionShowing = false;
    /**
     * During a full refresh, creditCardsSaved counts card settings answers (successes and
     * failures) and totalCreditCards holds the number of positions returned. The refresh can
     * finish only when the two are equal.
     */
    private int currentPage = 0, creditCardsSaved = 0 , totalCreditCards = 0;
    /**
     * Batch of dynamic chat requests built during a refresh. refreshBorsellino and
     * refreshPositionsPlus each append one entry per card, and checkRefreshWalletFinished sends
     * the whole batch in a single call.
     */
    private RetrieveDynamicChatInput retrieveDynamicChatInput;
    private View popupView;
    private PopupWindow popupWindowMenu;
    /**
     * Completion flags for the parallel refresh calls: each starts true, drops to false when its
     * call starts and returns to true when it answers. errorInRefreshpositions records any failure
     * so the refresh time is not stored. moveToRapportoPredefinito makes the next pager rebuild
     * jump to the profile's default card.
     */
    private boolean dynamicChatUpdated = true, cartaCCSaved = true, errorInRefreshpositions = false, moveToRapportoPredefinito = true;
    private boolean rapportiPlusUpdated = true;
    private boolean openSelectedCard = false;
    private String selectedCard = null;
    /**
     * Set while the dynamic chat batch is in flight, so checks fired by other callbacks meanwhile
     * do not send the batch a second time.
     */
    private boolean dynamicChatIsAlreadyRunning = false;
    private boolean radioButtonAutoCheck = false;
    /**
     * Daily limit picker dialog, kept so the callback in massimaleGiornaliero can dismiss it when
     * the service answers.
     */
    private AlertDialog alertDialog;

    /**
     * Reports whether a profile reload is pending for the next returnToMainFragment.
     */
    public boolean isNeedToReloadFromServer() {
        return needToReloadProfile;
    }

    /**
     * Lets pushed screens request a profile reload and, with the second flag, a borsellino-only
     * refresh, both of which the next returnToMainFragment acts on.
     */
    public void setNeedToReloadFromServer(boolean needToReloadFromServer, boolean needToGetBorsellino) {
        this.needToReloadProfile = needToReloadFromServer;
        this.needToGetBorsellino = needToGetBorsellino;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // A fresh Bundle stands in when the framework passes null, so the writes below have a
        // target.
        Bundle manageOutState = outState;
        if (outState == null) {
            manageOutState = new Bundle();
        }
        manageOutState.putBoolean(DYNAMIC_CHAT_UPDATED, dynamicChatUpdated);
        manageOutState.putBoolean(CARTA_CC_SAVED, cartaCCSaved);
        manageOutState.putBoolean(ERROR_IN_REFRESH_POSITIONS, errorInRefreshpositions);
        manageOutState.putBoolean(MOVE_TO_RAPPORTO_PREDEFINITO, moveToRapportoPredefinito);
        manageOutState.putBoolean(NEED_TO_RELOAD_PROFILE, needToReloadProfile);
        manageOutState.putBoolean(RAPPORTI_PLUS_UPDATED, rapportiPlusUpdated);
        manageOutState.putBoolean(REFRESH_PAYMENT_LIMITS, refreshPaymentLimits);
        manageOutState.putBoolean(NEED_TO_GET_BORSELLINO, needToGetBorsellino);
        manageOutState.putBoolean(FORCE_RELOAD_FROM_DB, forceReloadFromDB);
        manageOutState.putBoolean(FLAG_ENABLE_ALL, isFlagEnableAll);
        manageOutState.putInt(CURRENT_PAGE, currentPage);
        super.onSaveInstanceState(manageOutState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, which already read the same keys, so it sets the same values again.
        // currentPage falls back to 0 if its key is missing.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            dynamicChatUpdated = savedInstanceState.getBoolean(DYNAMIC_CHAT_UPDATED);
            cartaCCSaved = savedInstanceState.getBoolean(CARTA_CC_SAVED);
            errorInRefreshpositions = savedInstanceState.getBoolean(ERROR_IN_REFRESH_POSITIONS);
            moveToRapportoPredefinito = savedInstanceState.getBoolean(MOVE_TO_RAPPORTO_PREDEFINITO);
            needToReloadProfile = savedInstanceState.getBoolean(NEED_TO_RELOAD_PROFILE);
            rapportiPlusUpdated = savedInstanceState.getBoolean(RAPPORTI_PLUS_UPDATED);
            refreshPaymentLimits = savedInstanceState.getBoolean(REFRESH_PAYMENT_LIMITS);
            needToGetBorsellino = savedInstanceState.getBoolean(NEED_TO_GET_BORSELLINO);
            forceReloadFromDB = savedInstanceState.getBoolean(FORCE_RELOAD_FROM_DB);
            isFlagEnableAll = savedInstanceState.getBoolean(FLAG_ENABLE_ALL);
            currentPage = savedInstanceState.getInt(CURRENT_PAGE, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.portafoglio_borsellino);

        // Below API 21, CookieSyncManager has to be created before any use of it. From API 21 on
        // it is deprecated and not needed.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        this.context = this;
        // The first card is the default page. When the activity is being recreated, the saved page
        // replaces it just below.
        this.currentPage = 0;
        if (savedInstanceState != null) {
            dynamicChatUpdated = savedInstanceState.getBoolean(DYNAMIC_CHAT_UPDATED);
            cartaCCSaved = savedInstanceState.getBoolean(CARTA_CC_SAVED);
            errorInRefreshpositions = savedInstanceState.getBoolean(ERROR_IN_REFRESH_POSITIONS);
            moveToRapportoPredefinito = savedInstanceState.getBoolean(MOVE_TO_RAPPORTO_PREDEFINITO);
            needToReloadProfile = savedInstanceState.getBoolean(NEED_TO_RELOAD_PROFILE);
            rapportiPlusUpdated = savedInstanceState.getBoolean(RAPPORTI_PLUS_UPDATED);
            refreshPaymentLimits = savedInstanceState.getBoolean(REFRESH_PAYMENT_LIMITS);
            needToGetBorsellino = savedInstanceState.getBoolean(NEED_TO_GET_BORSELLINO);
            forceReloadFromDB = savedInstanceState.getBoolean(FORCE_RELOAD_FROM_DB);
            isFlagEnableAll = savedInstanceState.getBoolean(FLAG_ENABLE_ALL);
            currentPage = savedInstanceState.getInt(CURRENT_PAGE, 0);
        }

        dbHelper = DBHelper.getInstance(context);
        prefencesManager = PreferencesManager.getInstance(context);
        cardViewPager = (PortafoglioCardViewPager) findViewById(R.id.view_pager);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator_carousel);
        addButton = (ImageView) findViewById(R.id.portafoglio_plus_button);
        cardsContainer = findViewById(R.id.scroll_view);
        phoneNumber = prefencesManager.getPhoneNumber();
        // The settings panel is committed and then attached synchronously by
        // executePendingTransactions, so later updateCard calls find it ready.
        // commitAllowingStateLoss avoids the exception that commit throws once state has been
        // saved.
        portafoglioFragment = WalletSettingsFragment.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.settings, portafoglioFragment);
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        // Read once here. onResume and onAddButtonClick use it to choose between loading the
        // wallet and sending the user to enrollment.
        isEnrolled = prefencesManager.isEnrolled();
        Intent intent = getIntent();
        Bundle wNotLegalized = intent.getExtras();
        // Extras, when present, request a specific card. The next setViewPagerAdapter applies that
        // request and then clears it.
        if (wNotLegalized != null) {
            openSelectedCard = wNotLegalized.getBoolean(OPEN_SELECTED_CARD, false);
            selectedCard = wNotLegalized.getString(SELECTED_CARD, null);
        }
    }

    /**
     * Full server refresh: resets the chat batch, starts the borsellino and positions requests,
     * then runs one check itself. If neither request applies to this profile, that check finds
     * nothing pending and rebuilds the pager from the database.
     */
    public void refreshWallet() {
        DialogUtils.showIfNotAlreadyVisible(context);
        retrieveDynamicChatInput = new RetrieveDynamicChatInput();
        retrieveDynamicChatInput.setRetrieveDynamicChatInputObjectList(new ArrayList<RetrieveDynamicChatInputObject>());
        refreshBorsellino();
        refreshPositionsPlus();
        checkRefreshWalletFinished();
    }

    /**
     * Acts only when the profile has flag "P" or an anonymous borsellino. It appends one chat
     * request for that card, then fetches the card settings for idBorsellino and saves them under
     * its chat and movement ids. Needs profileP2PPlus and idBorsellino from an earlier profile
     * fetch.
     */
    private void refreshBorsellino() {
        // Created lazily because fetchProfileP2PPlus can call this without refreshWallet having
        // built the batch.
        if (retrieveDynamicChatInput == null) {
            retrieveDynamicChatInput = new RetrieveDynamicChatInput();
            retrieveDynamicChatInput.setRetrieveDynamicChatInputObjectList(new ArrayList<RetrieveDynamicChatInputObject>());
        }
        if ("P".equals(profileP2PPlus.getFlagCartaFisica()) || profileP2PPlus.isFlagBorsellinoAnonimo()) {
            // Both flags drop to false, so checkRefreshWalletFinished waits for this card's
            // settings and for a chat batch that includes its request.
            cartaCCSaved = false;
            dynamicChatUpdated = false;
            final String idChatRapp, idMovRapp;
            String customName = null;
            String phoneNumber = null;
            DBRetrieveDynamicChatOutputBean dynamicChat = null;
            // Flag "P" uses the fixed "CF" ids, with the stored chat name or a default label. The
            // anonymous borsellino uses "B" for chat and "YP" for movements, with a fixed label.
            if ("P".equals(profileP2PPlus.getFlagCartaFisica())) {
                idChatRapp = "CF";
                idMovRapp = "CF";
                dynamicChat = dbHelper.getDynamicChat(Utils.formatToDynamicChatConfigurationForCreditCards("CF"));
                if (dynamicChat != null) {
                    customName = dynamicChat.getCustomName();
                } else {
                    customName = getString(R.string.carta_chat_cash_contact);
                }
                phoneNumber = "CF";
            } else {
                idChatRapp = "B";
                idMovRapp = "YP";
                phoneNumber = Utils.formatToDynamicChatConfigurationForCreditCards("B");
                customName = getString(R.string.portafoglio_impostazioni_borsellino);
            }
            // PERFORM GET DYNAMIC CHAT & GET EDIT SETTING CARD
            RetrieveDynamicChatInputObject service = new RetrieveDynamicChatInputObject();
            service.setPhoneNumber(phoneNumber);
            // The stored lastUpdate time is sent with the request when a chat row exists; without
            // one the field stays unset.
            DBRetrieveDynamicChatOutputBean lastUpdate = dbHelper.getDynamicChat(Utils.formatToDynamicChatPhoneNumber(phoneNumber));
            if (lastUpdate != null) {
                service.setLastUpdate(lastUpdate.getLastUpdate().getTime());
            }
            retrieveDynamicChatInput.getRetrieveDynamicChatInputObjectList().add(service);
            // A profile that is not Plus-eligible never starts refreshPositionsPlus, so nothing
            // else would send the chat batch; this check sends it now with only this request. For
            // eligible profiles the batch waits for the positions answer, so every card's request
            // is in it.
            if (!"1".equals(profileP2PPlus.getEligibleForPlus())) {
                checkRefreshWalletFinished();
            }
            final String alias = customName;
            final DBRetrieveDynamicChatOutputBean dynamicChatOutPutBean = dynamicChat;
            // Runs alongside the chat batch. Success and failure both set cartaCCSaved back to
            // true so the refresh can finish; failure also marks the refresh as failed.
            CreditCardServiceProvider.getInstance(context).getEditSettingCardService().getEditSettingCardPlus("B", idBorsellino, new EditSettingCardPlusCallback() {
                @Override
                public void onEditSettingCardPlusSuccess(CreditCardProfilePlusOutput serviceOutput) {
                    // The last argument is true only when a chat row was found above. That is also
                    // when alias is the stored custom name rather than the default label.
                    dbHelper.saveCreditCardProfilePlusOutput(idBorsellino, idChatRapp, idMovRapp, serviceOutput, alias, false, "B", dynamicChatOutPutBean != null);
                    cartaCCSaved = true;
                    checkRefreshWalletFinished();
                }

                @Override
                public void onEditSettingCardPlusFailed(ErrorBean errorBean) {
                    cartaCCSaved = true;
                    errorInRefreshpositions = true;
                    checkRefreshWalletFinished();
                }
            });
        }
    }

    /**
     * Acts only for Plus-eligible profiles ("1"). It fetches the positions, saves each one, starts
     * a settings fetch for each through refreshCurrentCreditCard, and appends one chat request per
     * card to the shared batch.
     */
    private void refreshPositionsPlus() {
        if (retrieveDynamicChatInput == null) {
            retrieveDynamicChatInput = new RetrieveDynamicChatInput();
            retrieveDynamicChatInput.setRetrieveDynamicChatInputObjectList(new ArrayList<RetrieveDynamicChatInputObject>());
        }
        if ("1".equals(profileP2PPlus.getEligibleForPlus())) {
            dynamicChatUpdated = false;
            // With rapportiPlusUpdated false, checkRefreshWalletFinished does nothing until the
            // list arrives, so the chat batch cannot leave before the cards' requests are added.
            rapportiPlusUpdated = false;
            GetPositionsPlusInput getPositionsPlusInput = new GetPositionsPlusInput();
            getPositionsPlusInput.setPhoneNumber(phoneNumber);
            UserProfileServices.getInstance(context).getPositionService().getPositionsPlus(getPositionsPlusInput, new GetPositionsPlusCallback() {
                @Override
                public void onGetPositionsPlusSuccess(GetPositionsPlusOutput getPositionsPlusOutput) {
                    // The counters restart for this list, and the refresh waits until
                    // creditCardsSaved climbs back to totalCreditCards. For example, three
                    // positions need three settings answers.
                    creditCardsSaved = 0;
                    prefencesManager.setFlagEnableAll(getPositionsPlusOutput.isFlagEnableAll());
                    List<RapportoPlus> rapportoPlusList = getPositionsPlusOutput.getRapportoPlusList();
                    totalCreditCards = rapportoPlusList.size();
                    for (RapportoPlus plus : rapportoPlusList) {
                        dbHelper.saveRapportoPlus(plus);
                        // fromRefresh true makes the answer save a full profile row and increment
                        // creditCardsSaved, instead of updating the current page.
                        refreshCurrentCreditCard(plus.getTipologia(), plus.getIdRapportoPlus(), true, plus);
                        // INIT DYNAMIC CHAT DATA
                        String phoneNumber = Utils.formatToDynamicChatConfigurationForCreditCards(plus.getIdChatRapp());
                        RetrieveDynamicChatInputObject service = new RetrieveDynamicChatInputObject();
                        service.setPhoneNumber(phoneNumber);
                        DBRetrieveDynamicChatOutputBean lastUpdate = dbHelper.getDynamicChat(phoneNumber);
                        if (lastUpdate != null) {
                            service.setLastUpdate(lastUpdate.getLastUpdate().getTime());
                        }
                        retrieveDynamicChatInput.getRetrieveDynamicChatInputObjectList().add(service);
                    }
                    // Set only after the loop, so the check below sees the complete batch and the
                    // final card count.
                    rapportiPlusUpdated = true;
                    checkRefreshWalletFinished();
                }

                @Override
                public void onGetPositionsPlusFailed(ErrorBean errorBean) {
                    // A failed list still opens the gate. With no new cards to count, the refresh
                    // goes on with what the database already holds.
                    errorInRefreshpositions = true;
                    rapportiPlusUpdated = true;
                    checkRefreshWalletFinished();
                }
            });
        }
    }

    /**
     * Called after every partial answer, and acts only once the positions list has arrived. If the
     * chat batch has not been sent, it sends it. Once the chats, every card's settings and the
     * borsellino settings are in, it stores the refresh time (only if nothing failed), clears the
     * error flag and rebuilds the pager. Example: with two cards and a borsellino, the rebuild
     * happens on whichever of the chat answer, the second card answer or the borsellino answer
     * arrives last.
     */
    private void checkRefreshWalletFinished() {
        if (this.rapportiPlusUpdated) {
            if (dynamicChatUpdated || dynamicChatIsAlreadyRunning) {
                if (dynamicChatUpdated && creditCardsSaved == totalCreditCards && cartaCCSaved) {
                    if (!errorInRefreshpositions) {
                        // Skipped when any call failed, so the next onResume still finds the data
                        // stale and retries the full refresh.
                        prefencesManager.setLastUpdateCreditCard(new Date().getTime());
                    }
                    // Reset so the next refresh does not inherit this failure.
                    errorInRefreshpositions = false;
                    loadPositionsPlusFromDB();
                }
            } else {
                // Marked before the call, so any check triggered meanwhile takes the waiting
                // branch instead of sending a second batch.
                dynamicChatIsAlreadyRunning = true;
                ChatCashServiceProvider.getInstance(context).getDynamicChatService().getDynamicChats(retrieveDynamicChatInput,
                        new GetDynamicChatsCallback() {
                            @Override
                            public void onGetDynamicChatsSuccess(RetrieveDynamicChatOutput getDynamicChatsOutputBean) {
                                FetchDynamicChat.getInstance(context).updateDynamicChat(getDynamicChatsOutputBean.getRetrieveDynamicChatObjectList(), false, true);
                                dynamicChatUpdated = true;
                                dynamicChatIsAlreadyRunning = false;
                                checkRefreshWalletFinished();
                            }

                            @Override
                            public void onGetDynamicChatsFailed(ErrorBean errorBean) {
                                // A failed chat call still counts as done, so the refresh cannot
                                // stall; the failure only keeps the refresh time from being
                                // stored.
                                errorInRefreshpositions = true;
                                dynamicChatUpdated = true;
                                dynamicChatIsAlreadyRunning = false;
                                checkRefreshWalletFinished();
                            }
                        });
            }
        }
    }

    /**
     * Rebuilds the page ids from the database and the profile without any network call, then
     * applies them through setViewPagerAdapter. It clears forceReloadFromDB and
     * needToReloadProfile, so a following returnToMainFragment with no new flags only redraws the
     * current page.
     */
    private void loadPositionsPlusFromDB() {
        DialogUtils.showIfNotAlreadyVisible(context);
        // Copied from preferences, where refreshPositionsPlus stores the server value. It is
        // passed to the settings panel on every page change.
        isFlagEnableAll = prefencesManager.isFlagEnableAll();
        forceReloadFromDB = false;
        needToReloadProfile = false;
        rapportoPlusListToShow = new ArrayList<String>();
        rapportoPlusList = DBHelper.getInstance(context).getAllRapportoPlus();
        // Add borsellino
        if ("P".equals(profileP2PPlus.getFlagCartaFisica()) || profileP2PPlus.isFlagBorsellinoAnonimo()) {
            rapportoPlusListToShow.add(idBorsellino);
        }

        if ("1".equals(profileP2PPlus.getEligibleForPlus())) {
            for (RapportoPlus creditCard : rapportoPlusList) {
                // Cards with notifications off stay in the database but get no page. rimuoviCarta
                // hides a card this way.
                if (creditCard.isNotifiche()) {
                    rapportoPlusListToShow.add(creditCard.getIdRapportoPlus());
                }
            }
        }
        setViewPagerAdapter();
    }

    /**
     * Applies rapportoPlusListToShow to the pager, and hides the cards area when there are no ids.
     * Otherwise it sets a new adapter and picks the page: a card requested by intent first, then
     * the profile's default card when moveToRapportoPredefinito is set, else the last currentPage.
     * It then clears those one-shot requests, hides the progress dialog and shows the add-button
     * balloon.
     */
    private void setViewPagerAdapter() {
        if (rapportoPlusListToShow == null || rapportoPlusListToShow.isEmpty()) {
            portafoglioAdapter = null;
            cardViewPager.setAdapter(portafoglioAdapter);
            cardsContainer.setVisibility(View.GONE);
        } else {
            cardsContainer.setVisibility(View.VISIBLE);
            // The pages use the support fragment manager, while the settings panel and
            // executeTransition use the framework manager. Popping the flow's back stack therefore
            // leaves the card pages alone.
            portafoglioAdapter = new PortafoglioAdapter(getSupportFragmentManager(), rapportoPlusListToShow);
            cardViewPager.setAdapter(portafoglioAdapter);
            mIndicator.setViewPager(cardViewPager);
            mIndicator.setOnPageChangeListener(this);
            if ((openSelectedCard && selectedCard != null) || moveToRapportoPredefinito) {
                String rapportoPlusIdToShow = null;
                if (openSelectedCard && selectedCard != null) {
                    // The literal name selects the borsellino page directly. Any other value is
                    // treated as a dynamic chat phone and looked up among the stored card
                    // profiles.
                    if ("Carta Chat&Cash".equals(selectedCard)) {
                        rapportoPlusIdToShow = idBorsellino;
                    } else {
                        // A value that starts with the CARTA type and "|" loses its first two
                        // characters before the lookup.
                        if (selectedCard.startsWith(RetrieveDynamicChatOutputObject.DynamicChatOutputType.CARTA.getTipoStringa() + "|")) {
                            selectedCard = selectedCard.substring(2);
                        }
                        DBCreditCardProfilePlusOutputBean findCard = dbHelper.getCreditCardProfilePlusOutputFromDynamicChatPhone(selectedCard);
                        if (findCard != null) {
                            rapportoPlusIdToShow = findCard.getIdRapportoPlus();
                        }
                    }
                } else {
                    rapportoPlusIdToShow = profileP2PPlus.getRapportoPlus();
                }
                // Becomes the target's index in page order, or 0 when the target is missing or
                // null. Example: ids [B1, C7, C9] with target C9 give 2; target C5 gives 0.
                currentPage = 0;
                if (rapportoPlusListToShow.contains(rapportoPlusIdToShow)) {
                    for (String rapportoPlusId : rapportoPlusListToShow) {
                        if (rapportoPlusId.equals(rapportoPlusIdToShow)) {
                            break;
                        }
                        currentPage++;
                    }
                }
            }
            // onPageSelected is also called directly, so the settings panel shows the chosen card
            // here whether or not the pager reports a selection for this item.
            cardViewPager.setCurrentItem(currentPage);
            onPageSelected(currentPage);
            // Cleared so later rebuilds, such as after a settings change, stay on currentPage
            // instead of jumping again.
            moveToRapportoPredefinito = false;
            openSelectedCard = false;
            selectedCard = null;
        }
        if (DialogUtils.isShown()) {
            DialogUtils.hide();
        }
        Utils.showBaloon(context, 2, addButton);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Loads the database row for the page's id and hands it to the settings panel. It is called by
     * the indicator, by setViewPagerAdapter and by reloadFromDB, and needs rapportoPlusListToShow
     * to hold an entry at position.
     */
    @Override
    public void onPageSelected(int position) {
        String currentRapportoPlusId = rapportoPlusListToShow.get(position);
        currentDBCreditCardProfile = dbHelper.getCreditCardProfilePlusOutput(currentRapportoPlusId);
        currentPage = position;
        portafoglioFragment.updateCard(currentDBCreditCardProfile, profileP2PPlus, isFlagEnableAll);
        // Hides the progress dialog, which ends the flows that refresh a single card and then
        // redraw.
        DialogUtils.hide();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // Permissions still missing at this API level. An empty array skips the whole request
        // block.
        String[] permissionToBeRequested = Utils.getMissingPermission(getBaseContext(), Build.VERSION.SDK_INT, false);

        // permissionShowing blocks a second request while the system dialog is up, since showing
        // that dialog can resume this activity again.
        if (permissionToBeRequested.length > 0 && !permissionShowing) {
            permissionShowing = true;
            boolean neverAskAgain = false;
            for (int i = 0; i < permissionToBeRequested.length; i++) {
                // If the system will not show a rationale for a permission that was refused before
                // (the splash remembers a refusal) and is still denied, the user chose "never ask
                // again". Requesting again would return at once, so a dialog is shown instead.
                if (PreferencesManager.getInstance(this).permissionsAlreadyDenied() && !shouldShowRequestPermissionRationale(permissionToBeRequested[i])
                        && checkSelfPermission(permissionToBeRequested[i]) != PackageManager.PERMISSION_GRANTED) {
                    neverAskAgain = true;
                    break;
                }
            }
            if (neverAskAgain) {
                AlertUtils.showConfirmOperation(this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message),
                        null, false);
            } else {
                requestPermissions(permissionToBeRequested, 0);
            }
        }
        // Only enrolled users have a profile to load. Everyone else sees no cards, just the add
        // button and its balloon.
        if (isEnrolled) {
            DialogUtils.showIfNotAlreadyVisible(context);
            ProfileP2PPlus.getInstance(context).fetchProfileP2PPlus(new GetProfilePlusCallback() {
                @Override
                public void getProfilePlus(ProfileP2PPlusOutput profilePlus) {
                    // Stored even when null, so later handlers that check for null, such as
                    // showPopupMenu and aggiungiCarta, see that the profile is missing.
                    profileP2PPlus = profilePlus;
                    if (profilePlus != null) {
                        idBorsellino = profileP2PPlus.getIdBorsellino();
                        // Compares now with the time stored by the last full refresh that had no
                        // errors.
                        long lastUpdateCreditCard = prefencesManager.getLastUpdateCreditCard();
                        long now = new Date().getTime();
                        // cards are refreshed from the server at most every three hours
                        if (now - lastUpdateCreditCard > 10800000L) {
                            refreshWallet();
                        } else {
                            loadPositionsPlusFromDB();
                        }
                    } else {
                        DialogUtils.hide();
                        cardsContainer.setVisibility(View.GONE);
                        Utils.showBaloon(context, 2, addButton);
                    }
                }
            });
        } else {
            cardsContainer.setVisibility(View.GONE);
            Utils.showBaloon(context, 2, addButton);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Cleared first, so the next onResume may ask again.
        permissionShowing = false;
        boolean permissionGranted = true;
        // One denied entry is enough to leave: MainActivity starts with CLEAR_TOP and an EXIT
        // extra. When every permission is granted, DoLogin runs the login. An empty result array
        // counts as granted, because the loop never clears the flag.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
            }
        }
        if (!permissionGranted) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
        } else {
            DoLogin doLogin = DoLogin.getInstance(this);
            doLogin.login();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Pushes a fragment into R.id.portafoglio_container with slide animations and a back-stack
     * entry, so onBackPressed and returnToMainFragment can pop it. commitAllowingStateLoss lets
     * service callbacks that finish after onSaveInstanceState still change screens without
     * throwing.
     */
    private void executeTransition(Fragment targetFragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_to_left, R.animator.slide_from_right, R.animator.pop_slide_from_right,
                R.animator.pop_slide_to_left);
        transaction.addToBackStack(null);
        transaction.replace(R.id.portafoglio_container, targetFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void stepYouWebCredentials() {
        // First step of adding a card for Plus-eligible users, reached from aggiungiCarta.
        executeTransition(EnrollYouWebCredentialsFragment.getInstance(1, false));
    }

    @Override
    public void setPositionsPlus(GetPositionsPlusOutput positionsPlusatti) {
        // Keeps the positions for the later notification step, and makes the next pager rebuild
        // jump to the profile's default card.
        moveToRapportoPredefinito = true;
        getPositionsPlusOutput = positionsPlusatti;
        executeTransition(EnrollStepManageNotificationPositionsPlusFragment.getInstance(positionsPlusatti, false));
    }

    @Override
    public void onBackStep() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        // Pops one pushed screen if there is one. With an empty back stack, back is handled by the
        // activity as usual.
        if (fragmentManager.getBackStackEntryCount() >= 1) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void stepManagedNotificationsPositionsPlus(GetPositionsPlusOutput getPositionsPlusOutput,
            List<RapportoNotificationPlus> rapportoNotificationPlusList) {
        // Only the first positions output is kept; a later call with another list does not replace
        // it.
        if (this.getPositionsPlusOutput == null) {
            this.getPositionsPlusOutput = getPositionsPlusOutput;
        }
        this.rapportoNotificationPlusList = rapportoNotificationPlusList;
        // The conditions dialog appears until the user accepts it once with the box checked. That
        // acceptance is stored in preferences, and afterwards the dialog is skipped.
        boolean condition = prefencesManager.isConditionsCardsBPShown();
        if (!condition) {
            stepShowConditions();
        } else {
            executeTransition(SelectRapportoPlusFragment.newInstanceWithNotifications(this.getPositionsPlusOutput, false, true,
                    this.rapportoNotificationPlusList, idBorsellino));
        }
    }

    @Override
    public void setTitle(String title) {
        // do nothing
    }

    @Override
    public void showFragment(Fragment targetFragment, String targetFragmentName, boolean rightToLeft, String title,
            CheckPasscodeFailForLoadFragmentCallback checkPasscodeFailForLoadFragmentCallback) {
        executeTransition(targetFragment);
    }

    @Override
    public void stepSetRapportoPrincipale(String rapportoPrincipaleId, String rapportoPrincipaleTipo, boolean upsellingNotification) {
        this.rapportoPrincipaleId = rapportoPrincipaleId;
        this.rapportoPrincipaleTipo = rapportoPrincipaleTipo;
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        registerNotificationCards();
    }

    private void stepShowConditions() {
        // Custom dialog view with a terms checkbox, whose text opens the terms page in a web view.
        // Pressing OK moves on to position selection only when the box is checked; otherwise it
        // does nothing more.
        View view = View.inflate(this, R.layout.dialog_condition_carte_bp, null);
        final CheckBox term = (CheckBox) view.findViewById(R.id.termCheckBox1);
        TextView accetto = (TextView) view.findViewById(R.id.termCheckBoxText1);
        accetto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebViewFragment("Terms2_nominativo_definitivo.html");
            }
        });
        AlertUtils.showConfirmOperation(this, getString(R.string.alert_registrazione_carte_cc), null, new ConfirmAlertDialogCallback() {
            @Override
            public void pressOk() {
                if (term.isChecked()) {
                    prefencesManager.setConditionsCardsBPShown(true);
                    executeTransition(SelectRapportoPlusFragment.newInstanceWithNotifications(getPositionsPlusOutput, false, true,
                            rapportoNotificationPlusList, idBorsellino));
                }
            }
        }, true, null, false, view);
    }

    private void showWebViewFragment(String filename) {
        AlertUtils.hideDialogIfExist();
        // close terms and conditions alert
        executeTransition(WebViewFragment.getInstance(filename, true));
    }

    /**
     * Sends the on/off notification choice for each position. On success it copies each choice
     * onto the matching rows of rapportoPlusList and saves them, forces a full pager rebuild, then
     * sets the default position. On failure it shows an alert and returns with a profile reload.
     * It needs rapportoPlusList loaded earlier by loadPositionsPlusFromDB or rimuoviCarta.
     */
    private void registerNotificationCards() {
        DialogUtils.show(context);
        ManageNotificationPlusInput manageNotificationPlusInput = new ManageNotificationPlusInput();
        manageNotificationPlusInput.setPhoneNumber(phoneNumber);
        manageNotificationPlusInput.setRapportoNotificationPlusList(rapportoNotificationPlusList);
        rapportoPlusToUpdate = new ArrayList<RapportoPlus>();
        UserProfileServices.getInstance(context).getNotificationService().manageNotificationPlus(manageNotificationPlusInput,
                new ManageNotificationPlusCallback() {
                    @Override
                    public void onManageNotificationPlusSuccess() {
                        // Ids are compared pairwise, so a notification entry with no matching
                        // stored row is ignored. Three entries against five rows make fifteen
                        // comparisons.
                        for (RapportoNotificationPlus rapportoNotificationPlus : rapportoNotificationPlusList) {
                            for (RapportoPlus rapportoPlus : rapportoPlusList) {
                                if (rapportoNotificationPlus.getIdRapporto().equals(rapportoPlus.getIdRapportoPlus())) {
                                    rapportoPlus.setNotifiche(rapportoNotificationPlus.isNotification());
                                    dbHelper.saveRapportoPlus(rapportoPlus);
                                }
                            }
                        }
                        forceReloadFromDB = true;
                        setRapportoPrincipale(rapportoPrincipaleId, rapportoPrincipaleTipo);
                    }

                    @Override
                    public void onManageNotificationPlusFailed(ErrorBean errorBean) {
                        DialogUtils.hide();
                        String title = getString(R.string.servizio_error_getpositions_plus);
                        AlertUtils.showAlert(context, title, errorBean);
                        needToReloadProfile = true;
                        returnToMainFragment();
                    }
                });
    }

    /**
     * A null or empty id skips the server call and returns directly. Otherwise the chosen position
     * is sent. Both outcomes request a profile reload; only success also reloads the payment
     * limits.
     */
    private void setRapportoPrincipale(String rapportoId, String rapportoTipo) {
        if (rapportoId == null || rapportoId.isEmpty()) {
            returnToMainFragment();
        } else {
            SelectPositionInput selectPositionInput = new SelectPositionInput();
            selectPositionInput.setPhoneNumber(phoneNumber);
            selectPositionInput.setPositionId(rapportoId);
            selectPositionInput.setPositionType(rapportoTipo);
            UserProfileServices.getInstance(context).getPositionService().selectPositionPlus(selectPositionInput,
                    new SelectPositionPlusCallback() {
                        @Override
                        public void onSelectPositionPlusSuccess() {
                            needToReloadProfile = true;
                            refreshPaymentLimits = true;
                            returnToMainFragment();
                        }

                        @Override
                        public void onSelectPositionPlusFailed(ErrorBean errorBean) {
                            needToReloadProfile = true;
                            returnToMainFragment();
                            String title = getString(R.string.servizio_error_getpositions_plus);
                            AlertUtils.showAlert(context, title, errorBean);
                        }
                    });
        }
    }

    @Override
    public void restoreMainLayout() {
        // do nothing
    }

    @Override
    public void hideLeftHeaderImage() {
        // do nothing
    }

    @Override
    public void returnToMainFragment() {
        if (this != null && !isFinishing() && !isDestroyed()) {
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            if (needToReloadProfile) {
                // Cleared first. fetchProfileP2PPlus reads refreshPaymentLimits itself, so both
                // pending requests are served by this one call.
                needToReloadProfile = false;
                fetchProfileP2PPlus();
            } else if (refreshPaymentLimits) {
                // Forces a limits reload, as fetchProfileP2PPlus does. When the answer comes, the
                // flag is cleared and the view is redrawn from the database, whatever the answer.
                PaymentLimits.getInstance().getPaymentLimits(true, new PaymentLimitsCallback() {
                    @Override
                    public void gotPaymentLimits(BalanceAndLimitsPlusOutput paymentLimits) {
                        refreshPaymentLimits = false;
                        reloadFromDB();
                    }
                });
            } else {
                reloadFromDB();
            }
        }
    }

    @Override
    public void showRightHeaderImage(int drawableResource, OnClickListener onClickHeaderRightCallback) {
        // do nothing
    }

    @Override
    public void hideRightHeaderImage() {
        // do nothing
    }

    @Override
    public void showLeftHeaderImage() {
        // do nothing
    }

    @Override
    public Uri getImageFileUri() {
        return null;
    }

    @Override
    public void setImageFileUri(Uri imageFileUri) {
        // do nothing
    }

    @Override
    public String getTargetFragment() {
        return null;
    }

    /**
     * When this runs the Switch has already flipped, so its new state is the one requested. The
     * switch is flipped back and set again only by abilitaPagamentiCC once the server agrees.
     * isErrorVisible holds that requested state; true leads to the select branch. Example: turning
     * the switch on reads true, shows it off again, and after OK and success shows it on.
     */
    public void onAbilitaPagamentiCCClick(final View view) {
        final Switch toggle = (Switch) view;
        final boolean isErrorVisible = toggle.isChecked();
        toggle.setChecked(!isErrorVisible);
        String title = isErrorVisible ? getString(R.string.alert_not_enable_payments_title) : getString(R.string.warning);
        String message = isErrorVisible ? getString(R.string.alert_abilita_pagamenti_cc) : getString(R.string.alert_disabilita_pagamenti_cc);
        AlertUtils.showConfirmOperation(context, title, message, new ConfirmAlertDialogCallback() {
            @Override
            public void pressOk() {
                abilitaPagamentiCC(toggle, isErrorVisible);
            }
        }, true);
    }

    public void onGestioneMassimaliClick(final View view) {
        // Debounced. The picker opens only when limits come back with a limits block.
        if (isClickEnabled()) {
            PaymentLimits.getInstance().getPaymentLimits(new PaymentLimitsCallback() {
                @Override
                public void gotPaymentLimits(BalanceAndLimitsPlusOutput paymentLimits) {
                    if (paymentLimits != null && paymentLimits.getLimits() != null) {
                        initializeMassimaliPicker(paymentLimits.getLimits(), view);
                    }
                }
            });
        }
    }

    /**
     * Works in steps of ten. The P2P minimum and maximum are cut to whole units and divided by
     * ten; values are shown multiplied by ten, and the chosen value times ten is sent. Example:
     * min 10 and max 255 give picker values 1 to 25, shown as 10 to 250. Choosing 12 sends 120.
     */
    private void initializeMassimaliPicker(final Limits limits, final View view) {
        View dialogView = getLayoutInflater().inflate(R.layout.euro_picker_massimali, null);
        final NumberPicker picker = (NumberPicker) dialogView.findViewById(R.id.euro_picker);
        int min = limits.getMobileLimits().getP2pMIN().intValue();
        int max = limits.getMobileLimits().getP2pMAX().intValue();
        picker.setMaxValue(max / 10);
        picker.setMinValue(min / 10);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.valueOf(value * 10);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setNeutralButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                BigDecimal amount = new BigDecimal(picker.getValue() * 10);
                massimaleGiornaliero(amount, view);
            }
        });
        builder.setCancelable(true);
        builder.setView(dialogView);
        // Kept in the field so the limit service callback can dismiss it.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same revert-then-confirm pattern as the payments switch. The switch goes back to its
     * previous state, and abilitaNotificheSonore sets the requested state only on success.
     */
    public void onAbilitaNotificheClick(final View view) {
        final Switch toggle = (Switch) view;
        final boolean enabledNotifications = toggle.isChecked();
        toggle.setChecked(!enabledNotifications);
        String title = context.getString(R.string.notifiche);
        String message = enabledNotifications ? context.getString(R.string.alert_card_sound_active)
                : context.getString(R.string.alert_card_sound_not_active);
        AlertUtils.showConfirmOperation(context, title, message, new ConfirmAlertDialogCallback() {
            @Override
            public void pressOk() {
                abilitaNotificheSonore(toggle, enabledNotifications);
            }
        }, true);
    }

    /**
     * Branches on the physical card flag. "N" requests a card with operation "C", then asks for
     * the passcode before opening the card screen. "L" checks the passcode and opens the
     * activation screen with the alias the check returns. "R" shows a notice. Any other value, or
     * a second click inside the debounce window, does nothing.
     */
    public void onRequestCartaCCClick(View view) {
        if (isClickEnabled()) {
            if ("N".equals(profileP2PPlus.getFlagCartaFisica())) {
                RequestCreditCardInput requestCreditCardInput = new RequestCreditCardInput();
                requestCreditCardInput.setOperationType("C");
                DialogUtils.show(context);
                CreditCardServiceProvider.getInstance(context).getRequestCreditCardService().requestCreditCard(requestCreditCardInput,
                        new RequestCreditCardCallback() {
                            @Override
                            public void onRequestCreditCardSuccess() {
                                DialogUtils.hide();
                                askForPasscode(ProtectedOperation.CARTA_CHAT_CASH);
                            }

                            @Override
                            public void onRequestCreditCardFailed(ErrorBean errorBean) {
                                DialogUtils.hide();
                                AlertUtils.showAlert(context, getString(R.string.warning), errorBean);
                            }
                        });
            } else if ("L".equals(profileP2PPlus.getFlagCartaFisica())) {
                // Taken when the passcode dialog opens and sent with the code, not when the code
                // is entered.
                final String timestamp = String.valueOf((new Date()).getTime());
                boolean temporaryPassCode = Utils.isTemporaryPassCode(profileP2PPlus);
                passCodeUtils = new PassCodeUtils(this, new PassCodeCallback() {
                    @Override
                    public void gotPassCode(String code) {
                        DialogUtils.show(WalletActivity.this);
                        SecurityServiceProvider.getInstance(WalletActivity.this).getPassCodeService().checkPasscode(null, code, timestamp,
                                new CheckPasscodeCallback() {
                                    @Override
                                    public void onCheckPasscodeSuccess(TimestampOutput transactionTimestamp, String transactionId,
                                            String alias) {
                                        DialogUtils.hide();
                                        executeTransition(ChatCashCardActivationFragment.getInstance(alias));
                                        passCodeUtils.dismissPassCode();
                                    }

                                    @Override
                                    public void onCheckPasscodeFailed(ErrorBean errorBean) {
                                        DialogUtils.hide();
                                        // Short codes ending in EWA1 or EWA2 go to the passcode
                                        // helper's own alerts. Any other failure, including a null
                                        // error, gets a generic warning.
                                        if (errorBean != null && errorBean.getErrorCodeShort().endsWith("EWA1")) {
                                            passCodeUtils.showAlert();
                                        } else if (errorBean != null && errorBean.getErrorCodeShort().endsWith("EWA2")) {
                                            passCodeUtils.showAlertTentativiEsauriti(errorBean);
                                        } else {
                                            AlertUtils.showAlert(context, getResources().getString(R.string.warning), errorBean);
                                        }
                                    }
                                });
                    }
                });
                passCodeUtils.showPassCode(temporaryPassCode, PassCodeUtils.PassCodeType.LOGIN);
            } else if ("R".equals(profileP2PPlus.getFlagCartaFisica())) {
                AlertUtils.show(context, getString(R.string.warning), getString(R.string.working_code_card_text));
            }
        }
    }

    public void onRicaricaBonificoClick(View view) {
        if (isClickEnabled()) {
            executeTransition(BankTransferIncomingFragment.getInstance());
        }
    }

    public void onRicaricaCartaClick(View view) {
        if (isClickEnabled()) {
            executeTransition(InternationalCardFragment.getInstance());
        }
    }

    public void onRicaricaATMClick(View view) {
        if (isClickEnabled()) {
            executeTransition(ATMFragment.getInstance());
        }
    }

    public void onRicaricaHomeBankingClick(View view) {
        if (isClickEnabled()) {
            executeTransition(RechargeHomeBankingFragment.getInstance());
        }
    }

    /**
     * After a reinstall the user goes to the position list without a passcode. Otherwise the
     * recharge screen sits behind the passcode.
     */
    public void onRicaricaRapportoPredefinitoClick(View view) {
        if (isClickEnabled()) {
            if (prefencesManager.isAppReinstallata()) {
                executeTransition(YouWebGetPositionsFragment.getInstance(true));
            } else {
                askForPasscode(ProtectedOperation.RECHARGE_DEFAULT_ACCOUNT);
            }
        }
    }

    /**
     * Not debounced. A card other than the borsellino, or a profile with flag "P", gets one
     * warning text; the borsellino page without flag "P" gets the other. The profile reload is
     * requested before the passcode, so the next return to the main view performs it.
     */
    public void onEstinguiBorsellinoClick(View view) {
        String title = getString(R.string.warning);
        String message = !currentDBCreditCardProfile.getIdRapportoPlus().equals(idBorsellino)
                || "P".equals(profileP2PPlus.getFlagCartaFisica()) ? getString(R.string.portafoglio_borsellino_estinzione_carta_cc_dialog_attenzione)
                : getString(R.string.portafoglio_borsellino_estinzione_dialog_attenzione);
        AlertUtils.showConfirmOperation(context, title, message, new ConfirmAlertDialogCallback() {
            @Override
            public void pressOk() {
                needToReloadProfile = true;
                askForPasscode(ProtectedOperation.EXTINCTION_WALLET);
            }
        }, true);
    }

    public void onRimborsoDisponibilitaClick(View view) {
        if (isClickEnabled()) {
            // The reload is requested up front, so coming back from the IBAN list refetches the
            // profile.
            needToReloadProfile = true;
            askForPasscode(ProtectedOperation.CERTIFIED_IBAN_LIST);
        }
    }

    /**
     * Accepts a click only if at least 1000 ms have passed since the last accepted one. Rejected
     * clicks do not move the window. Example: clicks at 5000, 5600 and 6100 ms give true, false
     * and true.
     */
    private boolean isClickEnabled() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public void onSaldoEMovimentiClick(View view) {
        if (isClickEnabled()) {
            // Debounced. The movement list opens once the section check for "elenco_movimenti"
            // reports back.
            checkSectionAndAskForPasscode(ProtectedOperation.MOVEMENT, "elenco_movimenti");
        }
    }

    /**
     * Checks the passcode first. sostituzioneCarta then compares the cost with the balance before
     * anything is requested.
     */
    public void onRichiediSostituzioneCartaClick(View view) {
        if (isClickEnabled()) {
            askForPasscode(new PendingAction() {
                @Override
                public void run() {
                    sostituzioneCarta();
                }
            });
        }
    }

    /**
     * Asks for confirmation first, then the passcode, then runs rimuoviCarta.
     */
    public void onRimuoviCartaClick(View view) {
        if (isClickEnabled()) {
            AlertUtils.showConfirmOperation(this, getString(R.string.warning),
                    getString(R.string.portafoglio_borsellino_estinzione_carta_generica_dialog_attenzione), new ConfirmAlertDialogCallback() {
                        @Override
                        public void pressOk() {
                            askForPasscode(new PendingAction() {
                                @Override
                                public void run() {
                                    rimuoviCarta();
                                }
                            });
                        }
                    }, true);
        }
    }

    /**
     * Revert-then-confirm: the switch keeps showing its old state until abilitaPagamentiInternet
     * succeeds.
     */
    public void onAbilitaPagamentiInternetClick(View view) {
        final Switch toggle = (Switch) view;
        boolean enabled = toggle.isChecked();
        toggle.setChecked(!enabled);
        final boolean finalEnabled = enabled;
        String message = enabled ? context.getString(R.string.alert_abilita_pagamenti_internet)
                : context.getString(R.string.alert_disabilita_pagamenti_internet);
        AlertUtils.showConfirmOperation(context, context.getString(R.string.alert_abilita_pagamenti_internet_title), message,
                new ConfirmAlertDialogCallback() {
                    @Override
                    public void pressOk() {
                        abilitaPagamentiInternet(toggle, finalEnabled);
                    }
                }, true);
    }

    /**
     * Three cases. Type "B" cards skip the region choice and are switched on or off with region
     * "M". Enabling any other card shows the Europe/World choice and selects Europe for the user,
     * whose handler then asks for confirmation. Disabling asks for confirmation with no region,
     * and cancelling hides and clears the region choice.
     */
    public void onAbilitaOperazioniEsteroClick(View view) {
        final Switch toggle = (Switch) view;
        boolean enabled = toggle.isChecked();
        toggle.setChecked(!enabled);
        final boolean finalEnabled = enabled;

        final RelativeLayout layoutButton = (RelativeLayout) findViewById(R.id.layout_payment_world_description);
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroupAbroad);

        if ("B".equals(currentDBCreditCardProfile.getTipologia())) {
            layoutButton.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            String message = finalEnabled ? context.getString(R.string.alert_abilita_pagamenti_estero)
                    : context.getString(R.string.alert_disabilita_pagamenti_estero);
            AlertUtils.showConfirmOperation(context, context.getString(R.string.alert_abilita_pagamenti_estero_title), message,
                    new ConfirmAlertDialogCallback() {
                        @Override
                        public void pressOk() {
                            abilitaPagamentiEstero(toggle, null, finalEnabled, "M");
                        }
                    }, true);
        } else if (enabled) {
            layoutButton.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            // performClick checks the Europe button and runs its click handler the way a tap
            // would.
            findViewById(R.id.radioAbroadEurope).performClick();
            radioButtonAutoCheck = true;
        } else {
            String message = context.getString(R.string.alert_disabilita_pagamenti_estero);
            AlertUtils.showConfirmOperation(context, context.getString(R.string.alert_abilita_pagamenti_estero_title), message,
                    new ConfirmAlertDialogCallback() {
                        @Override
                        public void pressOk() {
                            abilitaPagamentiEstero(toggle, null, finalEnabled, null);
                        }
                    }, true, new NegativeAlertDialogCallback() {
                        @Override
                        public void pressCancel() {
                            findViewById(R.id.layout_payment_world_description).setVisibility(View.GONE);
                            ((RadioGroup) findViewById(R.id.radioGroupAbroad)).clearCheck();
                        }
                    });
        }
    }

    /**
     * Revert-then-confirm for unlocking or locking the card.
     */
    public void onAbilitaCartaClick(View view) {
        final Switch toggle = (Switch) view;
        boolean enabled = toggle.isChecked();
        toggle.setChecked(!enabled);
        final boolean finalEnabled = enabled;
        String message = enabled ? getString(R.string.alert_abilita_carta) : getString(R.string.alert_disabilita_carta);
        AlertUtils.showConfirmOperation(context, getString(R.string.alert_carta), message, new ConfirmAlertDialogCallback() {
            @Override
            public void pressOk() {
                abilitaCartaCC(toggle, finalEnabled);
            }
        }, true);
    }

    /**
     * Handles a tap on Europe or World. The group is first reset to the stored setting ("S" with
     * type "E" means Europe, other "S" types mean World, anything else means none), so the tapped
     * choice shows only after the service succeeds. Tapping the region already stored stops there.
     * Switching from the other region gets the change text; every other case gets the plain enable
     * text. Example: with "S"/"E" stored, tapping World resets to Europe, shows the change text,
     * and OK sends "M".
     */
    public void onRadioGroupAbroadClick(View view) {
        final RadioButton radioButton = (RadioButton) view;
        // Read before the group is reset below, so it holds the state the tap produced.
        final boolean finalEnabled = radioButton.isChecked();
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroupAbroad);
        boolean isPaymentWorldActive = "S".equals(currentDBCreditCardProfile.getEnableForeignCountries());
        if (isPaymentWorldActive) {
            if ("E".equals(currentDBCreditCardProfile.getEnabledForeignCountriesType())) {
                radioGroup.check(R.id.radioAbroadEurope);
            } else {
                radioGroup.check(R.id.radioAbroadWorld);
            }
        } else {
            radioGroup.clearCheck();
        }
        final Switch worldSwitch = (Switch) findViewById(R.id.payment_world_switch);
        String message = null;
        switch (radioButton.getId()) {
            case R.id.radioAbroadWorld:
                if ("M".equals(currentDBCreditCardProfile.getEnabledForeignCountriesType())) {
                    return;
                } else if ("E".equals(currentDBCreditCardProfile.getEnabledForeignCountriesType())) {
                    message = getString(R.string.alert_abilita_pagamenti_estero_cambio);
                }
                break;
            case R.id.radioAbroadEurope:
                if ("E".equals(currentDBCreditCardProfile.getEnabledForeignCountriesType())) {
                    return;
                } else if ("M".equals(currentDBCreditCardProfile.getEnabledForeignCountriesType())) {
                    message = getString(R.string.alert_abilita_pagamenti_estero_cambio);
                }
                break;
            default:
                break;
        }
        if (message == null) {
            message = getString(R.string.alert_abilita_pagamenti_estero);
        }
        // Only a checked tap reaches the service; an unchecked one ends after the reset.
        if (finalEnabled) {
            AlertUtils.showConfirmOperation(context, context.getString(R.string.alert_abilita_pagamenti_estero_title), message,
                    new ConfirmAlertDialogCallback() {
                        @Override
                        public void pressOk() {
                            switch (radioButton.getId()) {
                                case R.id.radioAbroadWorld:
                                    abilitaPagamentiEstero(worldSwitch, radioButton, finalEnabled, "M");
                                    break;
                                case R.id.radioAbroadEurope:
                                    abilitaPagamentiEstero(worldSwitch, radioButton, finalEnabled, "E");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }, true);
        }
    }

    /**
     * Shared passcode gate. It shows the passcode dialog and, once the security service accepts
     * the code, hides the dialog and runs action. On failure action does not run; codes ending in
     * EWA1 or EWA2 go to the helper's alerts.
     */
    private void askForPasscode(final PendingAction action) {
        final String timestamp = String.valueOf((new Date()).getTime());
        boolean temporaryPassCode = Utils.isTemporaryPassCode(profileP2PPlus);
        passCodeUtils = new PassCodeUtils(this, new PassCodeCallback() {
            @Override
            public void gotPassCode(String code) {
                DialogUtils.show(WalletActivity.this);
                SecurityServiceProvider.getInstance(WalletActivity.this).getPassCodeService().checkPasscode(null, code, timestamp,
                        new CheckPasscodeCallback() {
                            @Override
                            public void onCheckPasscodeSuccess(TimestampOutput transactionTimestamp, String transactionId,
                                    String alias) {
                                DialogUtils.hide();
                                passCodeUtils.dismissPassCode();
                                action.run();
                            }

                            @Override
                            public void onCheckPasscodeFailed(ErrorBean errorBean) {
                                DialogUtils.hide();
                                if (errorBean != null && errorBean.getErrorCodeShort().endsWith("EWA1")) {
                                    passCodeUtils.showAlert();
                                } else if (errorBean != null && errorBean.getErrorCodeShort().endsWith("EWA2")) {
                                    passCodeUtils.showAlertTentativiEsauriti(errorBean);
                                } else {
                                    AlertUtils.showAlert(context, getResources().getString(R.string.warning), errorBean);
                                }
                            }
                        });
            }
        });
        passCodeUtils.showPassCode(temporaryPassCode, PassCodeUtils.PassCodeType.LOGIN);
    }

    /**
     * Maps an operation to the screen opened after a correct passcode. MOVEMENT has no case here,
     * because it opens through checkSectionAndAskForPasscode.
     */
    private void askForPasscode(final ProtectedOperation operation) {
        askForPasscode(new PendingAction() {
            @Override
            public void run() {
                StepFragment targetFragment = null;
                switch (operation) {
                    case ENROLL_STEP_TERM_COND:
                        targetFragment = AcceptTermsFragment.newInstance();
                        break;
                    case CARTA_CHAT_CASH:
                        targetFragment = ChatCashCardFragment.getInstance();
                        break;
                    case EXTINCTION_WALLET:
                        targetFragment = ExtinctionWalletFragment.getInstance();
                        break;
                    case CERTIFIED_IBAN_LIST:
                        targetFragment = CertifiedIbanListFragment.getInstance(true, 0);
                        break;
                    case RECHARGE_DEFAULT_ACCOUNT:
                        targetFragment = RechargeDefaultAccountFragment.getInstance();
                        break;
                    default:
                        break;
                }
                executeTransition(targetFragment);
            }
        });
    }

    /**
     * Runs CheckSectionIdUtils for methodName and, once the section is reported, opens the
     * movement list for the current card. Only MOVEMENT is acted on. The card id is passed only
     * when the current card is the borsellino; other cards pass null.
     */
    private void checkSectionAndAskForPasscode(final ProtectedOperation operation, String methodName) {
        final String timestamp = String.valueOf((new Date()).getTime());
        new CheckSectionIdUtils(methodName, context, new CheckSectionIdCallback() {
            @Override
            public void onSectionIdChecked(String methodName, String sectionId) {
                if (ProtectedOperation.MOVEMENT.equals(operation)) {
                    boolean isBorsellino = profileP2PPlus.getIdBorsellino() != null
                            && profileP2PPlus.getIdBorsellino().equals(currentDBCreditCardProfile.getIdRapportoPlus());
                    executeTransition(MovementListFragment.getInstance(
                            Utils.formatToDynamicChatConfigurationForCreditCards(currentDBCreditCardProfile.getIdMovRapp()),
                            currentDBCreditCardProfile.getCustomName(), true, isBorsellino ? currentDBCreditCardProfile.getIdRapportoPlus()
                                    : null));
                }
            }
        }, timestamp).checkSectionId();
    }

    /**
     * Built on first use and then reused, so the hidden entries are decided from the profile at
     * that moment. The wallet entry is hidden once an anonymous borsellino exists, and the add
     * button is hidden if both entries end up hidden.
     */
    public void showPopupMenu(View view) {
        if (popupView == null || popupWindowMenu == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            popupView = inflater.inflate(R.layout.portafoglio_menu_popupmenu, null, false);
            View menuCard = popupView.findViewById(R.id.menu_card);
            menuCard.setOnClickListener(this);
            View wallet = popupView.findViewById(R.id.wallet);
            wallet.setOnClickListener(this);
            if (profileP2PPlus != null && profileP2PPlus.isFlagBorsellinoAnonimo()) {
                wallet.setVisibility(View.GONE);
            }
            if (menuCard.getVisibility() == View.GONE && wallet.getVisibility() == View.GONE) {
                addButton.setVisibility(View.GONE);
            }
            popupWindowMenu = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindowMenu.setTouchable(true);
            popupWindowMenu.setFocusable(true);
            popupWindowMenu.setBackgroundDrawable(new ColorDrawable());
            popupWindowMenu.setOutsideTouchable(true);
        }
        popupWindowMenu.showAsDropDown(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.menu_card:
            aggiungiCarta();
            break;
        case R.id.wallet:
            openAnonymWallet();
            break;
        default:
            break;
        }
        popupWindowMenu.dismiss();
    }

    /**
     * Opening an anonymous borsellino goes through the passcode and then the terms screen.
     */
    private void openAnonymWallet() {
        askForPasscode(ProtectedOperation.ENROLL_STEP_TERM_COND);
    }

    @Override
    public void stepOpenBorsellinoAnonimo(boolean accepted) {
        if (accepted) {
            DialogUtils.show(context);
            OpenAnonymWalletInput input = new OpenAnonymWalletInput();
            input.setPhoneNumber(phoneNumber);
            ChatCashServiceProvider.getInstance(context).getAnonymWalletService().openAnonymWallet(input, new OpenAnonymWalletCallback() {
                @Override
                public void onOpenAnonymWalletSuccess(OpenAnonymWalletOutput openAnonymWalletOutput) {
                    DialogUtils.hide();
                    needToReloadProfile = true;
                    needToGetBorsellino = true;
                    returnToMainFragment();
                }

                @Override
                public void onOpenAnonymWalletError(ErrorBean errorBean) {
                    DialogUtils.hide();
                    String title = getString(R.string.warning);
                    AlertUtils.showAlert(WalletActivity.this, title, errorBean);
                    setViewPagerAdapter();
                }
            });
        } else {
            returnToMainFragment();
        }
    }

    /**
     * Picks the add-card path by Plus eligibility: "1" starts the credentials step, "2" opens the
     * commercial screen with true, and any other value opens it with false. Nothing happens while
     * the profile is null.
     */
    private void aggiungiCarta() {
        if (profileP2PPlus != null) {
            if ("1".equals(profileP2PPlus.getEligibleForPlus())) {
                stepYouWebCredentials();
            } else if ("2".equals(profileP2PPlus.getEligibleForPlus())) {
                executeTransition(CommercialYouWebFragment.getInstance(true));
            } else {
                executeTransition(CommercialYouWebFragment.getInstance(false));
            }
        }
    }

    /**
     * isEnabled true selects the current card as the payment position; false deselects the phone's
     * position. Success either way requests a profile and limits reload through
     * returnToMainFragment, which on enable waits for the confirmation OK. Failure leaves the
     * switch at its old state.
     */
    private void abilitaPagamentiCC(final Switch toggle, final boolean isEnabled) {
        DialogUtils.show(context);
        if (isEnabled) {
            SelectPositionInput selectPositionInput = new SelectPositionInput();
            selectPositionInput.setPhoneNumber(phoneNumber);
            selectPositionInput.setPositionId(currentDBCreditCardProfile.getIdRapportoPlus());
            selectPositionInput.setPositionType(currentDBCreditCardProfile.getTipologia());
            UserProfileServices.getInstance(context).getPositionService().selectPositionPlus(selectPositionInput,
                    new SelectPositionPlusCallback() {
                        @Override
                        public void onSelectPositionPlusSuccess() {
                            toggle.setChecked(isEnabled);
                            DialogUtils.hide();
                            AlertUtils.showConfirmOperation(context, context.getString(R.string.warning),
                                    context.getString(R.string.alert_abilita_pagamenti_cc_conferma), new ConfirmAlertDialogCallback() {
                                        @Override
                                        public void pressOk() {
                                            refreshPaymentLimits = true;
                                            needToReloadProfile = true;
                                            returnToMainFragment();
                                        }
                                    }, false);
                        }

                        @Override
                        public void onSelectPositionPlusFailed(ErrorBean errorBean) {
                            DialogUtils.hide();
                            String title = getString(R.string.warning);
                            AlertUtils.showAlert(context, title, errorBean);
                        }
                    });
        } else {
            DeselectPositionInput deselectPositionInput = new DeselectPositionInput();
            deselectPositionInput.setPhoneNumber(phoneNumber);
            UserProfileServices.getInstance(context).getPositionService().deselectPositionPlus(deselectPositionInput,
                    new DeselectPositionPlusCallback() {
                        @Override
                        public void onDeselectPositionPlusSuccess() {
                            toggle.setChecked(isEnabled);
                            TextView amountText = (TextView) findViewById(R.id.amount_text);
                            // The amount shows zero at once, before the reload brings the new
                            // limits.
                            amountText.setText(Utils.formatTwoDecimal(new BigDecimal(0), true));
                            refreshPaymentLimits = true;
                            needToReloadProfile = true;
                            returnToMainFragment();
                        }

                        @Override
                        public void onDeselectPositionPlusFailed(ErrorBean errorBean) {
                            DialogUtils.hide();
                            String title = getString(R.string.warning);
                            AlertUtils.showAlert(context, title, errorBean);
                        }
                    });
        }
    }

    /**
     * Sends the chosen daily limit for the current card. On success it sets the amount text,
     * closes the picker, calls PaymentLimits.loadPaymentLimits and fetches the card settings
     * again. On error it closes the picker and returns to the main view.
     */
    private void massimaleGiornaliero(final BigDecimal amount, final View view) {
        DialogUtils.show(context);
        EditLimitsPlus editLimitsPlus = new EditLimitsPlus();
        final TextView amountText = (TextView) view.findViewById(R.id.amount_text);
        editLimitsPlus.setIdRapporto(currentDBCreditCardProfile.getIdRapportoPlus());
        editLimitsPlus.setTipoRapporto(currentDBCreditCardProfile.getTipologia());
        editLimitsPlus.setLimit(amount);
        ChatCashServiceProvider.getInstance(context).getEditLimitsPlusService().editLimitsPlus(editLimitsPlus, new EditLimitsPlusCallback() {
            @Override
            public void onEditLimitsPlusSuccess() {
                DialogUtils.hide();
                amountText.setText(Utils.formatTwoDecimal(amount, true));
                alertDialog.dismiss();
                PaymentLimits.getInstance().loadPaymentLimits();
                refreshCurrentCreditCard(currentDBCreditCardProfile.getTipologia(),
                        currentDBCreditCardProfile.getIdRapportoPlus(), false, null);
            }

            @Override
            public void onEditLimitsPlusError(ErrorBean errorBean) {
                DialogUtils.hide();
                alertDialog.dismiss();
                AlertUtils.showAlert(context, getString(R.string.warning), errorBean);
                returnToMainFragment();
            }
        });
    }

    /**
     * Sends the requested switch state as the muted value for the current card id. On success it
     * stores that state as enableNotifications in the database row and redraws the panel; no
     * server refresh of the card follows.
     */
    private void abilitaNotificheSonore(final Switch toggle, final boolean enableNotifications) {
        DialogUtils.show(context);
        MuteUserInput muteUserInput = new MuteUserInput();
        muteUserInput.setPhoneNumberMuted(currentDBCreditCardProfile.getIdRapportoPlus());
        muteUserInput.setMuted(enableNotifications);
        ChatCashServiceProvider.getInstance(context).getMuteUserService().muteUser(muteUserInput, new MuteUserCallback() {
            @Override
            public void onMuteUserSuccess() {
                DialogUtils.hide();
                toggle.setChecked(enableNotifications);
                currentDBCreditCardProfile.setEnableNotifications(enableNotifications);
                dbHelper.updateDBCreditCardProfilePlusOutputBean(currentDBCreditCardProfile);
                portafoglioFragment.updateCard(currentDBCreditCardProfile, profileP2PPlus, isFlagEnableAll);
            }

            @Override
            public void onMuteUserError(ErrorBean errorBean) {
                DialogUtils.hide();
                String title = getString(R.string.warning);
                AlertUtils.showAlert(context, title, errorBean);
            }
        });
    }

    /**
     * Enables or disables web payments for the current card. On success it reloads the card's
     * settings from the server into the current row.
     */
    private void abilitaPagamentiInternet(final Switch toggle, final boolean finalEnabled) {
        DialogUtils.show(context);
        WebSafeInput webSafe = new WebSafeInput();
        webSafe.setIdRapporto(currentDBCreditCardProfile.getIdRapportoPlus());
        webSafe.setTipoRapporto(currentDBCreditCardProfile.getTipologia());
        CardServicesCallback callbacks = new CardServicesCallback() {
            @Override
            public void onCardServiceSuccess() {
                DialogUtils.hide();
                toggle.setChecked(finalEnabled);
                refreshCurrentCreditCard(currentDBCreditCardProfile.getTipologia(),
                        currentDBCreditCardProfile.getIdRapportoPlus(), false, null);
            }

            @Override
            public void onCardServiceError(ErrorBean errorBean) {
                DialogUtils.hide();
                String title = getString(R.string.warning);
                AlertUtils.showAlert(context, title, errorBean);
            }
        };
        if (finalEnabled) {
            CreditCardServiceProvider.getInstance(context).getEnableCardServicesService().enableWeb(webSafe, callbacks);
        } else {
            CreditCardServiceProvider.getInstance(context).getEnableCardServicesService().disableWeb(webSafe, callbacks);
        }
    }

    /**
     * Enables or disables foreign payments for the current card with region "E", "M" or null.
     * toggle, and radioButton when given, take finalEnabled only on success. Enabling then shows a
     * confirmation whose OK refreshes the card; disabling hides the region choice and refreshes at
     * once.
     */
    public void abilitaPagamentiEstero(final Switch toggle, final RadioButton radioButton, final boolean finalEnabled, final String region) {
        DialogUtils.show(context);
        GeoSafeInput geoSafe = new GeoSafeInput();
        geoSafe.setIdRapporto(currentDBCreditCardProfile.getIdRapportoPlus());
        geoSafe.setTipoRapporto(currentDBCreditCardProfile.getTipologia());
        geoSafe.setRegion(region);
        CardServicesCallback callbacks = new CardServicesCallback() {
            @Override
            public void onCardServiceSuccess() {
                DialogUtils.hide();
                toggle.setChecked(finalEnabled);
                if (radioButton != null) {
                    radioButton.setChecked(finalEnabled);
                }
                if (finalEnabled) {
                    String message;
                    // Type "B" cards get their own confirmation text. Other cards get a text
                    // naming Europe for "E" and the world otherwise.
                    if ("B".equals(currentDBCreditCardProfile.getTipologia())) {
                        message = getString(R.string.alert_abilita_pagamenti_estero_conferma_carta_cc);
                    } else if ("E".equals(region)) {
                        message = getString(R.string.alert_abilita_pagamenti_estero_conferma,
                                getString(R.string.alert_abilita_pagamenti_estero_conferma_europa));
                    } else {
                        message = getString(R.string.alert_abilita_pagamenti_estero_conferma,
                                getString(R.string.alert_abilita_pagamenti_estero_conferma_mondo));
                    }
                    AlertUtils.showConfirmOperation(context, getString(R.string.warning), message, new ConfirmAlertDialogCallback() {
                        @Override
                        public void pressOk() {
                            refreshCurrentCreditCard(currentDBCreditCardProfile.getTipologia(),
                                    currentDBCreditCardProfile.getIdRapportoPlus(), false, null);
                        }
                    }, false);
                } else {
                    findViewById(R.id.layout_payment_world_description).setVisibility(View.GONE);
                    ((RadioGroup) findViewById(R.id.radioGroupAbroad)).clearCheck();
                    refreshCurrentCreditCard(currentDBCreditCardProfile.getTipologia(),
                            currentDBCreditCardProfile.getIdRapportoPlus(), false, null);
                }
            }

            @Override
            public void onCardServiceError(ErrorBean errorBean) {
                DialogUtils.hide();
                String title = getString(R.string.warning);
                AlertUtils.showAlert(context, title, errorBean);
            }
        };
        if (finalEnabled) {
            CreditCardServiceProvider.getInstance(context).getEnableCardServicesService().enableGeo(geoSafe, callbacks);
        } else {
            CreditCardServiceProvider.getInstance(context).getEnableCardServicesService().disableGeo(geoSafe, callbacks);
        }
    }

    /**
     * Hides the current card by turning its notifications off. The full list of positions is sent,
     * each with its stored flag and index, except the current one, which is set to false. Example:
     * A on, B on, C off with B current sends A true, B false, C false, and only B is saved locally
     * after success. The pager is then rebuilt from page 0 after a profile reload.
     */
    private void rimuoviCarta() {
        DialogUtils.show(context);
        rapportoPlusList = dbHelper.getAllRapportoPlus();
        List<RapportoNotificationPlus> rapportoNotificationPlusList = new ArrayList<RapportoNotificationPlus>();
        rapportoPlusToUpdate = new ArrayList<RapportoPlus>();
        for (RapportoPlus rapportoPlus : rapportoPlusList) {
            RapportoNotificationPlus rapportoNotificationPlus = new RapportoNotificationPlus();
            rapportoNotificationPlus.setIdRapporto(rapportoPlus.getIdRapportoPlus());
            if (rapportoPlus.getIdRapportoPlus().equals(currentDBCreditCardProfile.getIdRapportoPlus())) {
                rapportoPlus.setNotifiche(false);
                rapportoPlusToUpdate.add(rapportoPlus);
            }
            rapportoNotificationPlus.setNotification(rapportoPlus.isNotifiche());
            rapportoNotificationPlus.setIndice(rapportoPlus.getIndice());
            rapportoNotificationPlusList.add(rapportoNotificationPlus);
        }
        ManageNotificationPlusInput manageNotificationPlusInput = new ManageNotificationPlusInput();
        manageNotificationPlusInput.setPhoneNumber(phoneNumber);
        manageNotificationPlusInput.setRapportoNotificationPlusList(rapportoNotificationPlusList);
        UserProfileServices.getInstance(context).getNotificationService().manageNotificationPlus(manageNotificationPlusInput,
                new ManageNotificationPlusCallback() {
                    @Override
                    public void onManageNotificationPlusSuccess() {
                        for (RapportoPlus rapportoPlus : rapportoPlusToUpdate) {
                            dbHelper.saveRapportoPlus(rapportoPlus);
                        }
                        currentPage = 0;
                        forceReloadFromDB = true;
                        needToReloadProfile = true;
                        returnToMainFragment();
                    }

                    @Override
                    public void onManageNotificationPlusFailed(ErrorBean errorBean) {
                        DialogUtils.hide();
                        String title = getString(R.string.warning);
                        AlertUtils.showAlert(context, title, errorBean);
                    }
                });
    }

    /**
     * Fetches the replacement cost, then the balance, and offers the replacement only if the
     * balance covers the cost. Example: cost 12.50 is shown as "12,50"; a balance of 20.00 leads
     * to the confirmation, 12.00 to the shortfall message. Missing conditions or a missing cost
     * end quietly once the dialog is hidden. Missing limits show the shortfall message.
     */
    private void sostituzioneCarta() {
        DialogUtils.show(context);
        UserProfileServices.getInstance(context).getCreditCardService().getCreditCardConditions(new CreditCardConditionsCallback() {
            @Override
            public void onCreditCardConditionsSuccess(final CreditCardConditionsOutput creditCardConditionsOutput) {
                DialogUtils.hide();
                if (creditCardConditionsOutput != null && creditCardConditionsOutput.getSostCarta() != null) {
                    PaymentLimits.getInstance().getPaymentLimits(new PaymentLimitsCallback() {
                        @Override
                        public void gotPaymentLimits(BalanceAndLimitsPlusOutput limits) {
                            String title = getString(R.string.warning);
                            // The full cost is used for the balance check, while the message
                            // shows it with two decimals and a comma. For example, 5.90 is
                            // compared as 5.90 and shown as "5,90".
                            BigDecimal costoSostituzioneCarta = BigDecimal.valueOf(creditCardConditionsOutput.getSostCarta().doubleValue());
                            String costoSostituzioneCartaStringa = new DecimalFormat("#0.00").format(creditCardConditionsOutput.getSostCarta()).replace(".", ",");
                            if (limits != null) {
                                // BigDecimal.compareTo returns -1, 0 or 1, so the two tests
                                // together mean balance >= cost, with scale ignored: 10.0 equals
                                // 10.00.
                                if (limits.getBalance().compareTo(costoSostituzioneCarta) == 1
                                        || limits.getBalance().compareTo(costoSostituzioneCarta) == 0) {
                                    String message = String.format(getString(R.string.alert_card_sostituzione_ok), costoSostituzioneCartaStringa);
                                    AlertUtils.showConfirmOperation(context, title, message, new ConfirmAlertDialogCallback() {
                                        @Override
                                        public void pressOk() {
                                            executeTransition(SubstitutionCreditCardFragment.getInstance());
                                        }
                                    }, true);
                                } else {
                                    String message = getString(R.string.alert_card_sostituzione_fail, costoSostituzioneCartaStringa);
                                    AlertUtils.show(context, title, message);
                                }
                            } else {
                                String message = getString(R.string.alert_card_sostituzione_fail, costoSostituzioneCartaStringa);
                                AlertUtils.show(context, title, message);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCreditCardConditionsFailed(ErrorBean errorBean) {
                DialogUtils.hide();
                String genericTitle = context.getString(R.string.dialog_error_title);
                AlertUtils.showAlert(context, genericTitle, errorBean);
            }
        });
    }

    /**
     * Unlocks or locks the card through the card service, with no card id in the request. On
     * success it refreshes the current card's settings.
     */
    private void abilitaCartaCC(final Switch toggle, final boolean finalEnabled) {
        DialogUtils.show(context);
        CardServicesCallback callbacks = new CardServicesCallback() {
            @Override
            public void onCardServiceSuccess() {
                DialogUtils.hide();
                toggle.setChecked(finalEnabled);
                refreshCurrentCreditCard(currentDBCreditCardProfile.getTipologia(),
                        currentDBCreditCardProfile.getIdRapportoPlus(), false, null);
            }

            @Override
            public void onCardServiceError(ErrorBean errorBean) {
                DialogUtils.hide();
                String title = context.getString(R.string.dialog_error_title);
                AlertUtils.showAlert(context, title, errorBean);
            }
        };
        if (finalEnabled) {
            CreditCardServiceProvider.getInstance(context).getEnableCardServicesService().unlockCard(callbacks);
        } else {
            CreditCardServiceProvider.getInstance(context).getEnableCardServicesService().lockCard(callbacks);
        }

    }

    /**
     * Fetches one card's settings in one of two modes. With fromRefresh true, as part of a full
     * refresh, it needs rapportoPlus, saves a complete row named after the card's chat or else its
     * description, and counts the answer in creditCardsSaved whether it succeeded or not. With
     * fromRefresh false it copies only the status, purchase and foreign-payment fields into
     * currentDBCreditCardProfile, saves them and redraws.
     */
    private void refreshCurrentCreditCard(final String tipologia, final String rapportoId, final boolean fromRefresh, final RapportoPlus rapportoPlus) {
        if (fromRefresh && rapportoPlus == null) {
            return;
        }
        if (!fromRefresh) {
            // Single-card updates show their own progress dialog; during a full refresh,
            // refreshWallet already shows one.
            DialogUtils.showIfNotAlreadyVisible(context);
        }
        CreditCardServiceProvider.getInstance(context).getEditSettingCardService().getEditSettingCardPlus(tipologia, rapportoId,
                new EditSettingCardPlusCallback() {
                    @Override
                    public void onEditSettingCardPlusSuccess(CreditCardProfilePlusOutput serviceOutput) {
                        if (fromRefresh) {
                            DBRetrieveDynamicChatOutputBean chat = dbHelper.getDynamicChat(Utils.formatToDynamicChatConfigurationForCreditCards(rapportoPlus.getIdMovRapp()));
                            String nickName;
                            if (chat != null) {
                                nickName = chat.getCustomName();
                            } else {
                                nickName = rapportoPlus.getDescrizione();
                            }
                            dbHelper.saveCreditCardProfilePlusOutput(rapportoId, rapportoPlus.getIdChatRapp(), rapportoPlus.getIdMovRapp(), serviceOutput,
                                    nickName, rapportoPlus.isMuted(), tipologia, chat != null);
                            creditCardsSaved++;
                            checkRefreshWalletFinished();
                        } else {
                            currentDBCreditCardProfile.setCfStatus(serviceOutput.getCfStatus());
                            currentDBCreditCardProfile.setCfStatusDescription(serviceOutput.getCfStatusDescription());
                            currentDBCreditCardProfile.setStatus(serviceOutput.getStatus());
                            currentDBCreditCardProfile.setStatusDescription(serviceOutput.getStatusDescription());
                            currentDBCreditCardProfile.setEnablePurchase(serviceOutput.getEnablePurchase());
                            currentDBCreditCardProfile.setEnabledPurchaseDescription(serviceOutput.getEnabledPurchaseDescription());
                            currentDBCreditCardProfile.setEnableForeignCountries(serviceOutput.getEnableForeignCountries());
                            currentDBCreditCardProfile.setEnabledForeignCountriesDescription(serviceOutput.getEnabledForeignCountriesDescription());
                            currentDBCreditCardProfile.setEnabledForeignCountriesType(serviceOutput.getEnabledForeignCountriesType());
                            dbHelper.updateDBCreditCardProfilePlusOutputBean(currentDBCreditCardProfile);
                            reloadFromDB();
                        }
                    }

                    @Override
                    public void onEditSettingCardPlusFailed(ErrorBean errorBean) {
                        if (fromRefresh) {
                            // Failures count too, so one failing card cannot hold the refresh
                            // open; the failure only keeps the refresh time from being stored.
                            creditCardsSaved++;
                            errorInRefreshpositions = true;
                            checkRefreshWalletFinished();
                        } else {
                            String errorTitle = getString(R.string.dialog_error_title);
                            AlertUtils.showAlert(context, errorTitle, errorBean);
                            // Redrawing after an error resets the panel to what the database
                            // holds.
                            reloadFromDB();
                        }
                    }
                });
    }

    /**
     * When forceReloadFromDB is set, for example after the notification flows, the pager's ids are
     * rebuilt. Otherwise only the settings panel for currentPage is reloaded from the database.
     */
    private void reloadFromDB() {
        if (forceReloadFromDB) {
            loadPositionsPlusFromDB();
        } else {
            onPageSelected(currentPage);
        }
    }

    /**
     * Reloads the profile, then, depending on the flags, the limits, then either the borsellino or
     * the current card, or the whole wallet while no card is selected. If needToGetBorsellino is
     * set, only the borsellino is refreshed here. A null profile just hides the progress dialog.
     */
    private void fetchProfileP2PPlus() {
        DialogUtils.showIfNotAlreadyVisible(context);
        ProfileP2PPlus.getInstance(context).fetchProfileP2PPlus(new GetProfilePlusCallback() {
            @Override
            public void getProfilePlus(ProfileP2PPlusOutput profilePlus) {
                if (profilePlus != null) {
                    profileP2PPlus = profilePlus;
                    idBorsellino = profileP2PPlus.getIdBorsellino();

                    if (refreshPaymentLimits) {
                        PaymentLimits.getInstance().getPaymentLimits(true, new PaymentLimitsCallback() {
                            @Override
                            public void gotPaymentLimits(BalanceAndLimitsPlusOutput paymentLimits) {
                                refreshPaymentLimits = false;
                                if (needToGetBorsellino) {
                                    refreshBorsellino();
                                    needToGetBorsellino = false;
                                } else if (currentDBCreditCardProfile == null) {
                                    refreshWallet();
                                } else {
                                    refreshCurrentCreditCard(currentDBCreditCardProfile.getTipologia(),
                                            currentDBCreditCardProfile.getIdRapportoPlus(), false, null);
                                }
                            }
                        });
                    } else if (needToGetBorsellino) {
                        refreshBorsellino();
                        needToGetBorsellino = false;
                    } else if (currentDBCreditCardProfile == null) {
                        refreshWallet();
                    } else {
                        refreshCurrentCreditCard(currentDBCreditCardProfile.getTipologia(),
                                currentDBCreditCardProfile.getIdRapportoPlus(), false, null);
                    }
                } else {
                    DialogUtils.hide();
                }
            }
        });
    }

    /**
     * Renames the current card in its database row and in the panel. If the card has a stored
     * dynamic chat, that row is copied into a service object with the new name and passed to
     * FetchDynamicChat, so the chat carries the same name.
     */
    public void updateCardName(String customName) {
        dbHelper.updateCreditCardProfilePlusOutputCustomName(currentDBCreditCardProfile.getIdRapportoPlus(), customName);
        portafoglioFragment.showCardMessage(customName);

        DBRetrieveDynamicChatOutputBean dynamicChatOutputBean = dbHelper.getDynamicChat(Utils.formatToDynamicChatConfigurationForCreditCards(currentDBCreditCardProfile.getIdMovRapp()));
        if (dynamicChatOutputBean != null) {
            RetrieveDynamicChatOutputObject outputDynamicChat = new RetrieveDynamicChatOutputObject();
            FetchDynamicChat fetchDynamicChat = FetchDynamicChat.getInstance(context);
            fetchDynamicChat.mapFromDBToService(dynamicChatOutputBean, outputDynamicChat);
            outputDynamicChat.setName(customName);
            fetchDynamicChat.updateDynamicChat(outputDynamicChat, true, false);
        }
    }

    /**
     * Enrolled users get the add menu; everyone else is sent to EnrollActivity.
     */
    public void onAddButtonClick(View view) {
        if (isEnrolled) {
            showPopupMenu(addButton);
        } else {
            Intent enrollIntent = new Intent(context, EnrollActivity.class);
            startActivity(enrollIntent);
        }
    }

    /**
     * Toggles the recharge section or the other-settings section, together with its arrow; other
     * views are ignored. Collapsing also asks the panel to redraw its foreign countries controls.
     */
    public void expandHeader(View view) {
        View body = null;
        ImageView arrow = null;
        switch (view.getId()) {
            case R.id.layout_ricarica:
                arrow = (ImageView) findViewById(R.id.layout_ricarica_arrow);
                body = findViewById(R.id.layout_ricarica_body);
                break;
            case R.id.layout_other_configurations:
                arrow = (ImageView) findViewById(R.id.layout_other_configurations_arrow);
                body = findViewById(R.id.layout_other_configurations_body);
                break;
            default:
                break;
        }
        if (body != null && arrow != null) {
            if (body.getVisibility() == View.GONE) {
                body.setVisibility(View.VISIBLE);
                arrow.setImageDrawable(Utils.getDrawable(context, R.drawable.header_button_up_grey));
            } else {
                body.setVisibility(View.GONE);
                arrow.setImageDrawable(Utils.getDrawable(context, R.drawable.header_button_down_grey));
                portafoglioFragment.updateForeignCountries();
            }
        }
    }

    /**
     * Work to run after a correct passcode; see askForPasscode.
     */
    private interface PendingAction {
        void run();
    }

    /**
     * Screens reached through the passcode or the section check; askForPasscode and
     * checkSectionAndAskForPasscode switch on these values.
     */
    private enum ProtectedOperation {
        MOVEMENT,
        CARTA_CHAT_CASH,
        RECHARGE_DEFAULT_ACCOUNT,
        CERTIFIED_IBAN_LIST,
        ENROLL_STEP_TERM_COND,
        EXTINCTION_WALLET
    }
}
