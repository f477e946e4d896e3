/*
 * Shows the settings and operations screen for one wallet card. onCreate gets the DBHelper and
 * onCreateView binds every row, switch and text, so both must run before any public update method.
 * updateCard hides every row, stores the card and profile, derives the card flags and reads the
 * card's enabled operation codes from a dynamic chat record in the database.
 * updateOperationsVisibility then shows the row for each code and sets its switch from the card
 * data. The daily limit amount is filled in later by a PaymentLimits callback that writes into the
 * same root view.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.WalletActivity;
import com.quarino.youp2p.activity.callback.PaymentLimitsCallback;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBCreditCardProfilePlusOutputBean;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBRetrieveDynamicChatOutputBean;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class WalletSettingsFragment extends Fragment {

	public static final String ENABLED_FLAG = "S";

	/**
	 * True when the card status is "A". Most switches and rows are enabled only while it is true.
	 */
	private boolean isActive;

	/**
	 * True when the profile's wallet id equals the card's plus relationship id. Such a card always
	 * gets the refund and settle rows and may get the predefined recharge row.
	 */
	private boolean isWalletCard;

	/**
	 * True when the profile's isRapportoPlus id equals the card's id. It is required before the
	 * daily limits row is shown and before the chat-and-cash switch can be checked.
	 */
	private boolean isRapportoPlus;

	/**
	 * True when the card's chat id is "CF". Such cards take their switch states from the CF status
	 * instead of isActive.
	 */
	private boolean isChatAndCashCard;

	/**
	 * Holds Utils.calculateFlagEnableAll applied to updateCard's argument, not the raw argument.
	 */
	private boolean isEnableAll;

	private DBHelper dbHelper;

	/**
	 * Operation codes for the current card, rebuilt on each non-null updateCard. When it is empty,
	 * every operation row stays hidden.
	 */
	private List<String> enabledOperations;

	/**
	 * Inflated once and kept, so the view fields always point into this single view tree.
	 */
	private View rootView;

	private LinearLayout otherConfigurationsBody;

	private RelativeLayout paymentChatAndCashLayout;

	private RelativeLayout requestCardCcLayout;

	private RelativeLayout dailyLimitsLayout;

	private RelativeLayout cardMuteLayout;

	private RelativeLayout otherConfigurationsLayout;

	private RelativeLayout cardEnableLayout;

	private LinearLayout paymentOnlineLayout;

	private LinearLayout paymentWorldLayout;

	private RelativeLayout worldDescriptionLayout;

	private LinearLayout cardSubstituteLayout;

	private LinearLayout cardRemoveLayout;

	private RelativeLayout rechargeLayout;

	private LinearLayout rechargeBody;

	private RelativeLayout rechargeTransferLayout;

	private RelativeLayout rechargeCardLayout;

	private RelativeLayout rechargeAtmLayout;

	private RelativeLayout rechargeHomeBankingLayout;

	private RelativeLayout rechargePredefinedLayout;

	private RelativeLayout refundLayout;

	private RelativeLayout settleAppLayout;

	private RelativeLayout balanceLayout;

	private TextView balanceText;

	private TextView cardNameText;

	private Switch paymentChatAndCashSwitch;

	private Switch cardMuteSwitch;

	private Switch paymentOnlineSwitch;

	private RadioGroup abroadRadioGroup;

	private Switch paymentWorldSwitch;

	private Switch cardEnableSwitch;

	/**
	 * The profile and card from the last updateCard call with a non-null card. A null card leaves
	 * the earlier values in place.
	 */
	private ProfileP2PPlusOutput profileOutput;

	private DBCreditCardProfilePlusOutputBean cardBean;

	public static WalletSettingsFragment newInstance() {

		WalletSettingsFragment f = new WalletSettingsFragment();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Every DB lookup in updateCard uses this helper, so updateCard must not be called before
		// onCreate.
		dbHelper = DBHelper.getInstance(getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The last two arguments ensure LayoutParams are inflated
		// properly.
		if (rootView == null) {
			// Only inflation is skipped on later calls. The lookups below run every time and find
			// the same views again.
			rootView = inflater.inflate(R.layout.portafoglio_settings, container, false);

		}

		paymentChatAndCashLayout = (RelativeLayout) rootView.findViewById(R.id.layout_payment_chatandcash);
		requestCardCcLayout = (RelativeLayout) rootView.findViewById(R.id.layout_request_carta_cc);
		dailyLimitsLayout = (RelativeLayout) rootView.findViewById(R.id.layout_massimali_giornalieri);
		cardMuteLayout = (RelativeLayout) rootView.findViewById(R.id.layout_card_mute);
		otherConfigurationsLayout = (RelativeLayout) rootView.findViewById(R.id.layout_other_configurations);
		otherConfigurationsBody = (LinearLayout) rootView.findViewById(R.id.layout_other_configurations_body);

		// other configurations body
		cardEnableLayout = (RelativeLayout) rootView.findViewById(R.id.layout_card_enable);
		paymentOnlineLayout = (LinearLayout) rootView.findViewById(R.id.layout_payment_online);
		paymentWorldLayout = (LinearLayout) rootView.findViewById(R.id.layout_payment_world);
		worldDescriptionLayout = (RelativeLayout) rootView.findViewById(R.id.layout_payment_world_description);
		abroadRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupAbroad);
		cardSubstituteLayout = (LinearLayout) rootView.findViewById(R.id.layout_card_substitute);
		cardRemoveLayout = (LinearLayout) rootView.findViewById(R.id.layout_card_remove);

		// ricarica conto
		rechargeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_ricarica);
		rechargeBody = (LinearLayout) rootView.findViewById(R.id.layout_ricarica_body);
		rechargeTransferLayout = (RelativeLayout) rootView.findViewById(R.id.layout_ricarica_bonifico);
		rechargeCardLayout = (RelativeLayout) rootView.findViewById(R.id.layout_ricarica_carta);
		rechargeAtmLayout = (RelativeLayout) rootView.findViewById(R.id.layout_ricarica_atm);
		rechargeHomeBankingLayout = (RelativeLayout) rootView.findViewById(R.id.layout_ricarica_homebanking);
		rechargePredefinedLayout = (RelativeLayout) rootView.findViewById(R.id.layout_ricarica_rapp_pred);
		refundLayout = (RelativeLayout) rootView.findViewById(R.id.layout_rimborso_disp);
		settleAppLayout = (RelativeLayout) rootView.findViewById(R.id.layout_estingui_rapp);

		// saldo e movimenti
		balanceLayout = (RelativeLayout) rootView.findViewById(R.id.layout_saldo);
		balanceText = (TextView) rootView.findViewById(R.id.saldo);
		cardNameText = (TextView) rootView.findViewById(R.id.cards_name);

		paymentChatAndCashSwitch = (Switch) rootView.findViewById(R.id.payment_chatandcash_switch);
		cardMuteSwitch = (Switch) rootView.findViewById(R.id.card_mute_switch);
		paymentOnlineSwitch = (Switch) rootView.findViewById(R.id.payment_online_switch);
		paymentWorldSwitch = (Switch) rootView.findViewById(R.id.payment_world_switch);

		cardEnableSwitch = (Switch) rootView.findViewById(R.id.card_enable_switch);

		// gli switch non si possono trascinare, cambiano stato solo al tocco

		paymentChatAndCashSwitch.setOnTouchListener(moveBlockingTouchListener);
		cardMuteSwitch.setOnTouchListener(moveBlockingTouchListener);
		paymentOnlineSwitch.setOnTouchListener(moveBlockingTouchListener);
		paymentWorldSwitch.setOnTouchListener(moveBlockingTouchListener);
		cardEnableSwitch.setOnTouchListener(moveBlockingTouchListener);

		return rootView;

	}

	// consumes move events so the switches cannot be dragged
	private View.OnTouchListener moveBlockingTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// getActionMasked strips the pointer index, so moves from any finger match. DOWN and
			// UP return false and still reach the Switch, so a tap toggles it as usual.
			int action = event.getActionMasked();
			return action == MotionEvent.ACTION_MOVE;
		}
	};

	/**
	 * With a null card, the name text becomes an error message; tapping it casts the host to
	 * WalletActivity and asks it to refresh the wallet. With a non-null card, profileOutput must
	 * also be non-null, because it is dereferenced right away.
	 */
	public void updateCard(DBCreditCardProfilePlusOutputBean cardBean, ProfileP2PPlusOutput profileOutput,
			boolean isEnableAll) {

		// Runs before the null check, so the error state also shows no rows left over from the
		// previous card.
		hideAllLayouts();

		if (cardBean == null) {
			cardNameText.setText(getString(R.string.error_refresh_cards));
			cardNameText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					((WalletActivity) getActivity()).refreshWallet();
				}
			});
			return;
		}

		this.profileOutput = profileOutput;
		this.cardBean = cardBean;

		cardNameText.setText(this.cardBean.getCustomName());
		// Removes the refresh click listener that an earlier null-card call may have set.
		cardNameText.setOnClickListener(null);

		// Both flags need a non-null profile id. A null id gives false rather than matching a card
		// whose id is also null.
		isRapportoPlus = profileOutput.getRapportoPlus() != null
				&& profileOutput.getRapportoPlus().equals(cardBean.getIdRapportoPlus());
		isWalletCard = profileOutput.getIdBorsellino() != null
				&& profileOutput.getIdBorsellino().equals(cardBean.getIdRapportoPlus());

		isChatAndCashCard = "CF".equals(cardBean.getIdChatRapp());

		isActive = "A".equals(cardBean.getStatus());

		String chatConf = Utils.formatToDynamicChatConfigurationForCreditCards(cardBean.getIdChatRapp());

		// Looks up the DB record keyed by the formatted chat id. A missing record gives null,
		// which leaves enabledOperations empty.
		DBRetrieveDynamicChatOutputBean dynamicChat = dbHelper.getDynamicChat(chatConf);

		String enabledOperationsPlus = null;

		if (dynamicChat != null) {
			enabledOperationsPlus = dynamicChat.getEnabledOperationsPlus();
		}

		enabledOperations = new ArrayList<String>();

		if (enabledOperationsPlus != null && !enabledOperationsPlus.isEmpty()) {
			// Pattern.quote is needed because a bare "|" is regex alternation and would split
			// between every character. Example: " PC | NS|SM " becomes "PC|NS|SM" and then ["PC",
			// "NS", "SM"]. Duplicate codes are kept.
			String[] split = enabledOperationsPlus.trim().replace(" ", "").split(Pattern.quote("|"));
			List<String> asList = Arrays.asList(split);
			enabledOperations.addAll(asList);
		}

		this.isEnableAll = Utils.calculateFlagEnableAll(isEnableAll);

		// Reached only with a non-null card, after all the fields it reads have been set.
		updateOperationsVisibility();

	}

	public void setCardName(String customName) {
		cardNameText.setText(customName);
	}

	/**
	 * Codes the loop does not test are ignored. The two section headers are shown only if at least
	 * one of their rows was turned on. Everything it reads comes from updateCard, so it must run
	 * after updateCard has stored a card.
	 */
	private void updateOperationsVisibility() {

		// These flags record whether any row under "other configurations" or "recharge" was shown.
		// The header for each section is made visible after the loop.
		boolean enableMoreSettings = false;
		boolean enableRecharge = false;

		for (String operation : enabledOperations) {
			if ("PC".equals(operation)) {
				paymentChatAndCashLayout.setVisibility(View.VISIBLE);
				updateChatAndCashSwitch();
			}

			if ("CC".equals(operation)) {

				// The request row is hidden for physical card flag "P". "N", "L" and "R" each set
				// their own colour, text and image. Any other value shows the row with whatever
				// look it already had.
				if (!"P".equals(profileOutput
						.getFlagCartaFisica())) {
					requestCardCcLayout.setVisibility(View.VISIBLE);

					ImageView requestCardCardImage = (ImageView) rootView.findViewById(R.id.request_carta_cc_icon);
					TextView requestCardCardDescription = (TextView) rootView.findViewById(R.id.request_carta_cc_title);

					if ("N".equals(profileOutput.getFlagCartaFisica())) {

						requestCardCcLayout.setBackgroundColor(Utils.getColor(getActivity(), R.color.youp2p_R1_red));
						requestCardCardDescription.setText(getActivity().getResources().getString(
								R.string.portafoglio_borsellino_chatandcash_request));
						requestCardCardImage.setImageDrawable(Utils.getDrawable(getActivity(),
								R.drawable.carta_chat_and_cash));
					} else if ("L".equals(profileOutput
							.getFlagCartaFisica())) {
						requestCardCcLayout.setBackgroundColor(Utils.getColor(getActivity(), R.color.youp2p_G2_green));

						// In state "L", the resend text replaces the plain activation text when
						// the card allows a resend.
						if (this.cardBean.isCanShowRequestResend()) {
							requestCardCardDescription
									.setText(getActivity()
											.getResources()
											.getString(
													R.string.portafoglio_borsellino_chatandcash_activation_not_arrived));
						} else {
							requestCardCardDescription.setText(getActivity().getResources().getString(
									R.string.portafoglio_borsellino_chatandcash_activation));
						}
						requestCardCardImage.setImageDrawable(Utils.getDrawable(getActivity(),
								R.drawable.carta_chat_and_cash_offuscata));

					} else if ("R".equals(profileOutput
							.getFlagCartaFisica())) {

						requestCardCcLayout.setBackgroundColor(Utils.getColor(getActivity(), R.color.youp2p_Y2_yellow));
						requestCardCardDescription.setText(getActivity().getResources().getString(
								R.string.portafoglio_borsellino_chatandcash_in_elaboration));
						requestCardCardImage.setImageDrawable(Utils.getDrawable(getActivity(),
								R.drawable.carta_chat_and_cash_offuscata));
					}

				}

			}

			if ("NS".equals(operation)) {
				cardMuteLayout.setVisibility(View.VISIBLE);
				updateNotificationsSwitch();
			}

			if ("PI".equals(operation)) {
				enableMoreSettings = true;
				paymentOnlineLayout.setVisibility(View.VISIBLE);
				updateOnlinePaymentSwitch();
			}

			// "RC" shows and enables the remove row but sets neither section flag.
			if ("RC".equals(operation)) {
				cardRemoveLayout.setVisibility(View.VISIBLE);
				cardRemoveLayout.setEnabled(true);
			}

			if ("OE".equals(operation)) {
				enableMoreSettings = true;
				paymentWorldLayout.setVisibility(View.VISIBLE);
				updateForeignCountries();
			}

			if ("SM".equals(operation)) {
				balanceLayout.setVisibility(View.VISIBLE);
				// Tipologia "T" gets the movements-only title. Every other type gets the
				// balance-and-movements title, which hideAllLayouts had already set.
				if ("T".equals(cardBean.getTipologia())) {
					balanceText.setText(getString(R.string.portafoglio_carta_movimenti_title));
				} else {
					balanceText.setText(getString(R.string.portafoglio_carta_saldomovimenti_title));

				}
				balanceLayout.setEnabled(true);
				balanceLayout.setClickable(true);

			}

			if ("AC".equals(operation)) {
				enableMoreSettings = true;
				cardEnableLayout.setVisibility(View.VISIBLE);
				updateCardEnableSwitch();
			}

			if ("SC".equals(operation)) {
				enableMoreSettings = true;
				cardSubstituteLayout.setVisibility(View.VISIBLE);
				// Like the recharge rows below, this row is shown whenever its code is present but
				// is enabled only for an active card.
				cardSubstituteLayout.setEnabled(isActive);

			}

			if ("B".equals(operation)) {
				enableRecharge = true;
				rechargeTransferLayout.setVisibility(View.VISIBLE);
				rechargeTransferLayout.setEnabled(isActive);

			}

			if ("CP".equals(operation)) {
				enableRecharge = true;
				rechargeCardLayout.setVisibility(View.VISIBLE);
				rechargeCardLayout.setEnabled(isActive);

			}

			if ("SA".equals(operation)) {
				enableRecharge = true;
				rechargeAtmLayout.setVisibility(View.VISIBLE);
				rechargeAtmLayout.setEnabled(isActive);

			}

			if ("HB".equals(operation)) {
				enableRecharge = true;
				rechargeHomeBankingLayout.setVisibility(View.VISIBLE);
				rechargeHomeBankingLayout.setEnabled(isActive);

			}

			// operazioni solo carte borsellino
			if (isWalletCard
					&& "S".equals(profileOutput.getHaveEligiblePositions())
					&& profileOutput.getPositionId() != null
					&& profileOutput.getPositionId().length() > 0

					&& "RP".equals(operation)) {
				enableRecharge = true;
				rechargePredefinedLayout.setVisibility(View.VISIBLE);
				rechargePredefinedLayout.setEnabled(isWalletCard);

			}

			// This test sits inside the loop. A wallet card therefore shows the refund and settle
			// rows only when at least one operation code exists.
			if ("RD".equals(operation) || isWalletCard) {
				refundLayout.setVisibility(View.VISIBLE);
				refundLayout.setEnabled(isActive);
			}

			if ("E".equals(operation) || isWalletCard) {
				settleAppLayout.setVisibility(View.VISIBLE);
				settleAppLayout.setEnabled(isActive);

			}

			if ("MA".equals(operation)) {
				// The limits are requested only for a plus card. The row's enabled state is set at
				// once and does not wait for the callback.
				if (this.isRapportoPlus) {
					dailyLimitsLayout.setVisibility(View.VISIBLE);
					PaymentLimits instance = PaymentLimits.getInstance();
					instance.getPaymentLimits(createPaymentLimitsCallback(rootView));
					dailyLimitsLayout.setEnabled(isActive);
				} else {
					dailyLimitsLayout.setVisibility(View.GONE);
				}
			}
		}

		// Only the section headers are shown here. otherConfigurationsBody and rechargeBody stay
		// GONE, as hideAllLayouts left them.
		if (enableMoreSettings) {
			otherConfigurationsLayout.setVisibility(View.VISIBLE);
		}

		if (enableRecharge) {
			rechargeLayout.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Aggiorna lo stato del campo abilitazione carta in base ai dati della carta e del CF. Si base sul fatto che la carta sia una carta tipo CF
	 *
	 * */
	private void updateCardEnableSwitch() {
		// For a CF card, the switch is checked only for CF status "A" and locked only for "BN".
		// Other cards mirror isActive and stay enabled.
		if (isChatAndCashCard) {
			cardEnableSwitch.setChecked("A".equals(cardBean.getCfStatus()));
			cardEnableSwitch.setEnabled(!"BN".equals(cardBean.getCfStatus()));
		} else {
			cardEnableSwitch.setChecked(isActive);
			cardEnableSwitch.setEnabled(true);
		}
	}

	/**
	 * The switch is checked, and the description row shown, only for an active card whose purchase
	 * flag is "S". hideAllLayouts hides that row again before each update.
	 */
	private void updateOnlinePaymentSwitch() {
		boolean enablePayment = isActive && "S".equals(cardBean.getEnablePurchase());
		if (enablePayment) {
			paymentOnlineSwitch.setChecked(true);
			rootView.findViewById(R.id.layout_payment_online_description).setVisibility(View.VISIBLE);

			TextView textViewDescription = (TextView) rootView.findViewById(R.id.layout_payment_online_description_content);
			textViewDescription.setText(cardBean.getEnabledPurchaseDescription());
		} else {
			paymentOnlineSwitch.setChecked(false);
		}
		paymentOnlineSwitch.setEnabled(isActive);

	}

	private void updateNotificationsSwitch() {
		// An inactive card shows the switch unchecked and disabled, whatever its stored
		// notification setting.
		cardMuteSwitch.setChecked(isActive ? cardBean.isEnableNotifications() : false);
		cardMuteSwitch.setEnabled(isActive);
	}

	private void updateChatAndCashSwitch() {
		// Example: an active, non-wallet plus card with isEnableAll false is shown checked but
		// cannot be toggled.
		paymentChatAndCashSwitch.setChecked(isActive ? isRapportoPlus : false);

		// se carta di borsellino da abilitare
		if( isWalletCard ) {
			paymentChatAndCashSwitch.setEnabled(true);
		} else {
			// da abilitare se la funziona principale e' abilitata e la carta e' attiva
			paymentChatAndCashSwitch.setEnabled(isEnableAll && isActive);
		}
	}

	/**
	 * The callback captures the given root view and this fragment's flags. isWalletCard is read
	 * when the answer arrives, not when the request is made.
	 */
	private PaymentLimitsCallback createPaymentLimitsCallback(final View view) {

		PaymentLimitsCallback paymentLimitsCallback = new PaymentLimitsCallback() {

			@Override
			public void gotPaymentLimits(BalanceAndLimitsPlusOutput limits) {

				// Zero is the default value, but it is never displayed. If any part of the limits
				// chain is null, the views keep the zero amount that hideAllLayouts set; a fragment
				// that left its activity before the answer came shows nothing.
				BigDecimal dailyLimit = new BigDecimal(0);

				if (isAdded() && limits != null && limits.getLimits() != null && limits.getLimits().getMobileLimits() != null
						&& limits.getLimits().getMobileLimits() != null) {

					dailyLimit = limits.getLimits().getMobileLimits().getDailyLimit();

					((TextView) view.findViewById(R.id.amount_text)).setText(Utils.formatTwoDecimal(dailyLimit, true));
					((TextView) view.findViewById(R.id.amount_text)).setVisibility(View.VISIBLE);

					// Wallet cards get a description that includes the per-transaction limit
					// formatted to two decimals. Other cards get a fixed text.
					if(isWalletCard) {
						((TextView) view.findViewById(R.id.description_button)).setText(getResources().getString(R.string.portafoglio_borsellino_massimalegiornaliero_desc, Utils.formatTwoDecimal(limits.getLimits().getMobileLimits().getTransactionLimit(), true)));

					} else {
						((TextView) view.findViewById(R.id.description_button)).setText(getResources().getString(R.string.portafoglio_borsellino_massimalegiornaliero_desc_with_number));
					}

				}

			}
		};

		return paymentLimitsCallback;
	}

	/**
	 * Nasconde tutti i layout riportandomi alla condizioni di default, in modo
	 * da riconvalidare le mie voci accessibili
	 * 
	 * */
	private void hideAllLayouts() {
		// This list must cover every row updateOperationsVisibility can show. Otherwise a row from
		// the previous card stays visible for the next one.
		paymentChatAndCashLayout.setVisibility(View.GONE);
		requestCardCcLayout.setVisibility(View.GONE);
		dailyLimitsLayout.setVisibility(View.GONE);
		cardMuteLayout.setVisibility(View.GONE);
		otherConfigurationsLayout.setVisibility(View.GONE);
		otherConfigurationsBody.setVisibility(View.GONE);
		cardEnableLayout.setVisibility(View.GONE);
		paymentOnlineLayout.setVisibility(View.GONE);
		paymentWorldLayout.setVisibility(View.GONE);
		worldDescriptionLayout.setVisibility(View.GONE);
		cardSubstituteLayout.setVisibility(View.GONE);
		cardRemoveLayout.setVisibility(View.GONE);
		rechargeLayout.setVisibility(View.GONE);
		rechargeBody.setVisibility(View.GONE);
		rechargeTransferLayout.setVisibility(View.GONE);
		rechargeCardLayout.setVisibility(View.GONE);
		rechargeAtmLayout.setVisibility(View.GONE);
		rechargeHomeBankingLayout.setVisibility(View.GONE);
		rechargePredefinedLayout.setVisibility(View.GONE);
		refundLayout.setVisibility(View.GONE);
		settleAppLayout.setVisibility(View.GONE);
		balanceLayout.setVisibility(View.GONE);
		rootView.findViewById(R.id.layout_payment_online_description).setVisibility(View.GONE);

		// Also resets the region choice, the balance title, the card name and the limit amount,
		// and points both section arrows down to match the collapsed bodies.
		abroadRadioGroup.clearCheck();
		balanceText.setText(getString(R.string.portafoglio_carta_saldomovimenti_title));
		cardNameText.setText(null);

		((TextView) rootView.findViewById(R.id.amount_text)).setText(Utils.formatTwoDecimal(new BigDecimal(0), true));

		((ImageView) rootView.findViewById(R.id.layout_other_configurations_arrow))
				.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.header_button_down_grey));
		((ImageView) rootView.findViewById(R.id.layout_ricarica_arrow)).setImageDrawable(Utils.getDrawable(getActivity(),
				R.drawable.header_button_down_grey));

	}

	/**
	 * The next updateCard blanks this text and replaces it with the card name or the error
	 * message.
	 */
	public void showCardMessage(String message) {
		cardNameText.setText(message);
	}

	/**
	 * Reads cardBean, so it must run only after updateCard has stored a card. For a CF card, the
	 * switch follows the foreign flag even when the card is inactive, and the region choice is
	 * left cleared. For other cards, foreign type "E" selects Europe and any other value selects
	 * World.
	 */
	public void updateForeignCountries() {
		if (isChatAndCashCard) {
			paymentWorldSwitch.setEnabled("A".equals(cardBean.getCfStatus()));
			paymentWorldSwitch.setChecked("S".equals(cardBean.getEnableForeignCountries()));
			worldDescriptionLayout.setVisibility(View.GONE);
		} else {
			paymentWorldSwitch.setEnabled(isActive);
			if (isActive && "S".equals(cardBean.getEnableForeignCountries())) {
				paymentWorldSwitch.setChecked(true);

				worldDescriptionLayout.setVisibility(View.VISIBLE);
				if ("E".equals(cardBean.getEnabledForeignCountriesType())) {
					abroadRadioGroup.check(R.id.radioAbroadEurope);
				} else {
					abroadRadioGroup.check(R.id.radioAbroadWorld);
				}

			} else {
				paymentWorldSwitch.setChecked(false);
				worldDescriptionLayout.setVisibility(View.GONE);
				abroadRadioGroup.clearCheck();
			}
		}
	}

}
