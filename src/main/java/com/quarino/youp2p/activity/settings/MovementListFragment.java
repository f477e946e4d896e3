/*
 * Shows the list of account movements for the whole account, a contact or a wallet card, and picks
 * its title and request from the fragment arguments. Two asynchronous jobs run in parallel: the
 * movement-list request, answered through this class's MovementListCallback methods, and, for a
 * wallet card found in the database, a refresh of the stored card profile. Each job sets its own
 * flag, and checkRefreshFinished draws the screen only once both are set. Drawing means hiding the
 * progress dialog, showing payment limits, and then either filling the list or showing the empty
 * text or an error alert. A row tap slides between two sub-layouts of the row, and the PDF icon
 * opens a download fragment with a phone or card id taken from the same arguments.
 */
package com.quarino.youp2p.activity.settings;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.adapter.MovementListAdapter;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBCreditCardProfilePlusOutputBean;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.MovementListCallback;
import it.zalravel.mobile.chatcash.services.input.TransactionsPlusInput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.chatcash.services.output.TransactionsOutput;
import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardPlusCallback;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.ChatCashServiceProvider;
import unnamed.CreditCardServiceProvider;
import unnamed.StepFragment;

public class MovementListFragment extends StepFragment<IFuelOrSettingsStep> implements MovementListCallback {

  /**
   * Bundle keys written by the three-argument getInstance and read back in onCreate.
   */
  private static final String PHONE_NUMBER = "phoneNumber";
  private static final String CONTACT_NAME = "contactName";
  private static final String FROM_WALLET = "fromWallet";
  private static final String IS_RAPPORTO_CC = "isRapportoCC";

  public static MovementListFragment getInstance() {
    return new MovementListFragment();
  }

  /**
   * Contact variant: no wallet and no card relation id, so the request goes by phone number unless
   * the number carries the card prefix.
   */
  public static MovementListFragment getInstance(String phoneNumber, String contactName) {
    return getInstance(phoneNumber, contactName, false, null);
  }

  /**
   * fromWallet switches to the wallet titles, the card refresh and the card limits; a non-null
   * isRapportoCC together with a phone number sends the plus movement request for that id.
   */
  public static MovementListFragment getInstance(String phoneNumber, String contactName, boolean fromWallet, String isRapportoCC) {
    MovementListFragment f = new MovementListFragment();
    Bundle args = new Bundle();
    args.putString(PHONE_NUMBER, phoneNumber);
    args.putString(CONTACT_NAME, contactName);
    args.putBoolean(FROM_WALLET, fromWallet);
    args.putString(IS_RAPPORTO_CC, isRapportoCC);
    f.setArguments(args);
    return f;
  }

  private String movementName = null;
  private String activityTitle;
  /**
   * Held per instance; an instance created through the no-argument getInstance keeps it null and
   * shows the whole account.
   */
  private String phoneNumber;
  private String contactName;
  private View v;
  private ListView listView;
  private Activity activity;
  private DBCreditCardProfilePlusOutputBean creditCard;
  private DBHelper dbHelper;
  private boolean fromWallet;
  private String idRapportoCC;
  private ImageView downloadPdf;
  /**
   * Holds the result of whichever movement callback arrived, kept until checkRefreshFinished can
   * render it.
   */
  private TransactionsOutput transactionsOutput;
  private ErrorBean errorBean;
  /**
   * movementsFinished and dbUpdate are the two completion flags checkRefreshFinished waits for;
   * movementListSuccess picks the list branch or the error branch.
   */
  private boolean movementsFinished;
  private boolean movementListSuccess;
  private boolean dbUpdate;
  private RelativeLayout paymentLimitsLayout;
  private TextView testo;
  private View descriptionLayout;
  private View fullLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // With no arguments all fields stay null or false, which gives the whole-account request and
    // the generic header.
    Bundle b = getArguments();
    activity = getActivity();
    if (b != null) {
      phoneNumber = b.getString(PHONE_NUMBER, null);
      contactName = b.getString(CONTACT_NAME, null);
      fromWallet = b.getBoolean(FROM_WALLET, false);
      idRapportoCC = b.getString(IS_RAPPORTO_CC, null);
    }

    dbHelper = DBHelper.getInstance(activity);
    // Both flags start false so nothing is rendered before the jobs report.
    dbUpdate = false;
    movementsFinished = false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    v = inflater.inflate(R.layout.movement_list_fragment, container, false);

    listView = (ListView) v.findViewById(R.id.movementList);
    // This progress dialog is hidden only in checkRefreshFinished, after both jobs have reported.
    DialogUtils.show(activity);

    // Wallet screens use the balance-and-movements title, or the movements-only title when the
    // stored card has tipologia "T"; others use the contact name, then the phone number, then the
    // generic header. For example, an empty contact name fails the length check, so the phone
    // number becomes the title.
    if (fromWallet) {
      activityTitle = getResources().getString(R.string.portafoglio_carta_saldomovimenti_title);
      if (phoneNumber != null) {
        // The card read here also decides whether the profile refresh runs and which payment
        // limits are shown.
        creditCard = dbHelper.getCreditCardProfilePlusOutputFromDynamicChatPhone(Utils.formatFromDynamicChatConfigurationForCreditCards(phoneNumber));
        if (creditCard != null && "T".equals(creditCard.getTipologia())) {
          activityTitle = getResources().getString(R.string.portafoglio_carta_movimenti_title);
        }
      }
    } else {
      if (contactName != null && contactName.length() > 0) {
        activityTitle = contactName;
      } else if (phoneNumber != null) {
        activityTitle = phoneNumber;
      } else {
        activityTitle = getResources().getString(R.string.impostazioni_movimenti_header);
      }
    }

    paymentLimitsLayout = (RelativeLayout) v.findViewById(R.id.payment_limits_layout);
    paymentLimitsLayout.setVisibility(View.GONE);
    ((TextView) v.findViewById(R.id.activityTitle)).setText(activityTitle);
    listView = (ListView)v.findViewById(R.id.movementList);
    testo = (TextView)v.findViewById(R.id.noMovementTextView);
    downloadPdf = (ImageView)v.findViewById(R.id.download_pdf);


    // HEADER TORNA INDIETRO
    ImageView backClickHeader = (ImageView) v.findViewById(R.id.backClickHeader);
    backClickHeader.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.onBackPressed();
      }
    });

    AlertUtils.hideDialogIfExist();
    // An explicit card relation id wins. A dynamic-chat number with the card type prefix and "|"
    // sends its formatted card id. Other dynamic-chat numbers drop their first two characters,
    // plain numbers are sent as they are, and with no number the request carries null.
    if (phoneNumber != null && idRapportoCC != null) {
      TransactionsPlusInput transactionsPlusInput = new TransactionsPlusInput();
      transactionsPlusInput.setIdCarta(idRapportoCC);
      ChatCashServiceProvider.getInstance(activity).getMovementListService().getPlusMovementList(transactionsPlusInput, this);
    } else if (phoneNumber != null) {
      if (Utils.isDynamicChatInterlocutor(phoneNumber)) {
        if (phoneNumber.startsWith(RetrieveDynamicChatOutputObject.DynamicChatOutputType.CARTA.getTipoStringa() + "|")) {
          TransactionsPlusInput transactionsPlusInput = new TransactionsPlusInput();
          transactionsPlusInput.setIdCarta(Utils.formatFromDynamicChatConfigurationForCreditCards(phoneNumber));
          ChatCashServiceProvider.getInstance(activity).getMovementListService().getPlusMovementList(transactionsPlusInput, this);
        } else {
          ChatCashServiceProvider.getInstance(activity).getMovementListService().getMovementList(phoneNumber.substring(2), this);
        }
      } else {
        ChatCashServiceProvider.getInstance(activity).getMovementListService().getMovementList(phoneNumber, this);
      }
    } else {
      ChatCashServiceProvider.getInstance(activity).getMovementListService().getMovementList(null, this);
    }
    // With a stored card, dbUpdate waits for the refresh callback; otherwise the database step
    // counts as done now, and the check renders at once if the movement callback has already run.
    if (fromWallet) {
      if (creditCard != null) {
        refreshCreditCardDB();
        dbUpdate = false;
      } else {
        dbUpdate = true;
        checkRefreshFinished();
      }
    } else {
      dbUpdate = true;
      checkRefreshFinished();
    }
    return v;
  }

  /**
   * Fetches the card profile by tipologia and idRapportoPlus and saves it with the locally kept
   * ids, custom name and mute flag. It then reads the card back so that showPaymentLimits uses the
   * new data. On failure the stored last credit card update time is set to 0. Both paths then mark
   * the database step done and run the check.
   */
  private void refreshCreditCardDB() {
    CreditCardServiceProvider.getInstance(activity).getEditSettingCardService().getEditSettingCardPlus(creditCard.getTipologia(), creditCard.getIdRapportoPlus(), new EditSettingCardPlusCallback() {
      @Override
      public void onEditSettingCardPlusSuccess(CreditCardProfilePlusOutput creditCardProfilePlusOutput) {
        dbHelper.saveCreditCardProfilePlusOutput(creditCard.getIdRapportoPlus(), creditCard.getIdChatRapp(), creditCard.getIdMovRapp(), creditCardProfilePlusOutput, creditCard.getCustomName(), creditCard.isMuted(), creditCard.getTipologia(), creditCard != null);
        creditCard = dbHelper.getCreditCardProfilePlusOutputFromDynamicChatPhone(Utils.formatFromDynamicChatConfigurationForCreditCards(phoneNumber));
        dbUpdate = true;
        checkRefreshFinished();
      }

      @Override
      public void onEditSettingCardPlusFailed(ErrorBean errorBean) {
        PreferencesManager.getInstance(YouP2PApplication.getAppContext()).setLastUpdateCreditCard(0L);
        dbUpdate = true;
        checkRefreshFinished();
      }
    });
  }

  /**
   * Called from every completion path; it does nothing until both flags are true, so whichever job
   * finishes last triggers the drawing.
   */
  private void checkRefreshFinished() {
    if (dbUpdate && movementsFinished) {
      DialogUtils.hide();

      if (movementListSuccess) {
        showPaymentLimits();

        // The list is shown only for at least one transaction; a null output, a null list or zero
        // items fall through to the no-movement text.
        if (transactionsOutput != null && transactionsOutput.getTransactions() != null && transactionsOutput.getTransactions().size() > 0) {
          MovementListAdapter adapter = new MovementListAdapter(activity, transactionsOutput.getTransactions());
          listView.setAdapter(adapter);
          listView.setVisibility(View.VISIBLE);
          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                descriptionLayout = view.findViewById(R.id.descriptionLayout);
                fullLayout = view.findViewById(R.id.fullLayout);

                // When the full layout is hidden it slides in from the left while the description
                // slides out to the right; otherwise the reverse. For a row 1080 px wide, the full
                // layout moves from x -1080 to 0 and the description from 0 to 1080.
                if (!fullLayout.isShown()) {
                    animationInFunction(fullLayout, -1*view.getWidth(), 0, 0, 0);
                    descriptionLayout.setVisibility(View.GONE);
                    animationInFunction(descriptionLayout, 0, view.getWidth(), 0, 0);
                    fullLayout.setVisibility(View.VISIBLE);
                } else {
                    animationInFunction(descriptionLayout, view.getWidth(), 0, 0, 0);
                    fullLayout.setVisibility(View.GONE);
                    animationInFunction(fullLayout, 0, -1*view.getWidth(), 0, 0);
                    descriptionLayout.setVisibility(View.VISIBLE);
                }
            }
          });

          downloadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // A card-prefixed dynamic number gives its formatted card id, another dynamic number
              // gives idRapportoCC if set or else the number without its first two characters, and
              // a plain number is passed as the phone. With no number both stay null.
              String idRapportoPlus = null;
              String phone = null;

              if (phoneNumber != null) {
                if (Utils.isDynamicChatInterlocutor(phoneNumber)) {
                  if (phoneNumber.startsWith(RetrieveDynamicChatOutputObject.DynamicChatOutputType.CARTA.getTipoStringa() + "|")) {
                    idRapportoPlus = Utils.formatFromDynamicChatConfigurationForCreditCards(phoneNumber);
                  } else if (idRapportoCC != null) {
                    idRapportoPlus = idRapportoCC;
                  } else {
                    phone = phoneNumber.substring(2);
                  }

                } else {
                  phone = phoneNumber;
                }
              }

              MovementDownloadFragment newFragment = MovementDownloadFragment.getInstance(phone, idRapportoPlus, movementName);
              executeTransition(newFragment);
            }
          });

        } else {
          View v2 = v.findViewById(R.id.noMovementTextView);
          v2.setVisibility(View.VISIBLE);
        }
      } else {
        // On failure the list is hidden, the no-movement text is shown, and the error is reported
        // in an alert titled with the movement list header.
        String header = activity.getResources().getString(R.string.movement_list_title);
        listView.setVisibility(View.GONE);
        testo.setVisibility(View.VISIBLE);
        AlertUtils.showAlert(activity, header, errorBean);
        View v2 = v.findViewById(R.id.noMovementTextView);
        v2.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * A wallet card whose tipologia is not "T" gets card limits at the AMOUNT position, and a
   * non-wallet screen with a phone number gets chat limits. Every other case keeps the limits
   * layout hidden.
   */
  private void showPaymentLimits() {
    if (fromWallet) {
      PaymentLimits paymentLimits = PaymentLimits.getInstance(activity, paymentLimitsLayout, PaymentLimits.Position.AMOUNT);
      if (phoneNumber != null) {
        if (creditCard != null && !"T".equals(creditCard.getTipologia())) {
          paymentLimits.inflatePaymentLimitsCard(creditCard);
          paymentLimitsLayout.setVisibility(View.VISIBLE);
        } else {
          paymentLimitsLayout.setVisibility(View.GONE);
        }
      } else {
        paymentLimitsLayout.setVisibility(View.GONE);
      }
    } else {
      if (phoneNumber != null) {
        PaymentLimits paymentLimits = PaymentLimits.getInstance(activity, paymentLimitsLayout, PaymentLimits.Position.CHAT);
        paymentLimits.inflatePaymentLimits();
        paymentLimitsLayout.setVisibility(View.VISIBLE);
      } else {
        paymentLimitsLayout.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onMovementListSuccess(TransactionsOutput transactionsOutput) {
    // Stores the output and marks the movement job successful and finished, then lets the check
    // decide whether to draw.
    this.transactionsOutput = transactionsOutput;
    movementListSuccess = true;
    movementsFinished = true;
    checkRefreshFinished();
  }

  @Override
  public void onMovementListFailed(ErrorBean errorBean) {
    // Stores the error for the alert and marks the movement job finished but failed.
    this.errorBean = errorBean;
    movementListSuccess = false;
    movementsFinished = true;
    checkRefreshFinished();
  }

  /**
   * Replaces the content of movementContainer and adds the change to the back stack so Back
   * returns to the list. commitAllowingStateLoss still commits after state has been saved, and
   * executePendingTransactions applies the change at once.
   */
  public void executeTransition(Fragment newFragment) {
    FragmentManager fm = getFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.setCustomAnimations(R.animator.slide_to_left,R.animator.slide_from_right,R.animator.pop_slide_from_right,R.animator.pop_slide_to_left);
    ft.addToBackStack(null);
    ft.replace(R.id.movementContainer, newFragment);
    ft.commitAllowingStateLoss();
    fm.executePendingTransactions();
  }

  /**
   * The deltas are pixel offsets from the view's own position, and the view snaps back when the
   * animation ends.
   */
  private void animationInFunction(View v, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
    TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta); // new TranslateAnimation(xFrom,xTo, yFrom,yTo)
    animation.setDuration(500); // animation duration
    animation.setFillAfter(false); // if fillAfter is true the item stay at animation completing status
    v.startAnimation(animation);
  }
}
