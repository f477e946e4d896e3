/*
 * Shows one stored card as a flippable front and back view. onCreate looks up the card profile by
 * the id passed to newInstance and reads from the card's dynamic-chat configuration whether
 * renaming is allowed. onCreateView then binds the image, the status overlay and the name. A tap
 * flips the card only when a profile exists and its status is "A". Any other non-empty status dims
 * the front and shows an info icon; the icon opens a popup guarded by the app-wide selection flag,
 * which is set while the popup shows and cleared when it is dismissed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.WalletActivity;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBCreditCardProfilePlusOutputBean;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBRetrieveDynamicChatOutputBean;

/**
 * Suppresses lint's API-level check for newer View calls used below, such as setBackground.
 */
@SuppressLint("NewApi")
public class CreditCardFragment extends Fragment {
	/**
	 * cardContainer runs the flip animation, while the front and back containers are the two faces
	 * whose visibility the flip swaps.
	 */
	private RelativeLayout cardContainer, frontCardContainer, backCardContainer;

	private DBHelper dbHelper;
	/**
	 * Null when the database holds no profile for rapportoId, and every binding and flip path
	 * checks for that.
	 */
	private DBCreditCardProfilePlusOutputBean creditCardProfile;

	private String rapportoId;
	private View rootView;
	/**
	 * Decides whether the pencil icon, and with it name editing, is offered.
	 */
	private boolean renameEnabled;
	private static final String idRapportoPlusArg = "idRapportoPlus";

	/**
	 * Puts the id into the arguments Bundle so that onCreate can read it again after the fragment
	 * is recreated.
	 */
	public static CreditCardFragment newInstance(String idRapportoPlus) {
		CreditCardFragment fragment = new CreditCardFragment();
		Bundle args = new Bundle();
		args.putString(idRapportoPlusArg, idRapportoPlus);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requires creation through newInstance, because getArguments() returns null for a
		// fragment built without arguments.
		rapportoId = getArguments().getString(idRapportoPlusArg);
		dbHelper = DBHelper.getInstance(getActivity());
		creditCardProfile = dbHelper.getCreditCardProfilePlusOutput(rapportoId);

		// renameEnabled stays false unless both the profile and its dynamic-chat configuration
		// exist.
		if (creditCardProfile != null) {
			String configurationName = Utils.formatToDynamicChatConfigurationForCreditCards(creditCardProfile
					.getIdChatRapp());
			DBRetrieveDynamicChatOutputBean dynamicChat = DBHelper.getInstance(getActivity()).getDynamicChat(
					configurationName);
			if (dynamicChat != null) {
				renameEnabled = dynamicChat.isRenameEnabled();
			} else {
				renameEnabled = false;
			}
		} else {
			renameEnabled = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.card_fragment_flip_viewer, container, false);

		cardContainer = (RelativeLayout) rootView.findViewById(R.id.container);
		// Hides the soft keyboard before flipping, so a keyboard left open by name editing closes
		// as the card turns.
		cardContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				flipCard();
			}
		});

		frontCardContainer = (RelativeLayout) rootView.findViewById(R.id.container_front_card);
		backCardContainer = (RelativeLayout) rootView.findViewById(R.id.container_back_card);
		frontCardContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				flipCard();
			}
		});

		// Without a profile, bindCard gets empty strings, which gives the default image and no
		// status overlay; bindCardName is skipped, so the back face gets no click handling.
		if (creditCardProfile != null) {
			bindCard(creditCardProfile.getIdChatRapp(), creditCardProfile.getStatus(),
					creditCardProfile.getStatusComplete());
			bindCardName(creditCardProfile.getCustomName(), renameEnabled);
		} else {
			bindCard("", "", "");
		}

		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// When the page leaves view, the card is reset to show its front; the null checks cover
		// calls made before onCreateView has run.
		if (!isVisibleToUser) {
			if (frontCardContainer != null)
				frontCardContainer.setVisibility(View.VISIBLE);
			if (backCardContainer != null)
				backCardContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Flips only for a profile whose status is "A". A GONE front means the back is showing, and in
	 * that case flip() is applied to the animation before it starts.
	 */
	public void flipCard() {
		if (creditCardProfile != null && (creditCardProfile == null || "A".equals(creditCardProfile.getStatus()))) {
			FlipAnimation flipAnimation = new FlipAnimation(frontCardContainer, backCardContainer);

			if (frontCardContainer.getVisibility() == View.GONE) {
				flipAnimation.flip();
			}

			cardContainer.startAnimation(flipAnimation);
		}
	}

	/**
	 * Picks the card image first, then the status overlay. The "B" id always uses the placeholder.
	 * Other ids decode the base64 full image from the dynamic-chat configuration, or use the
	 * default drawable when that image is missing, empty or too large to decode.
	 */
	private void bindCard(String idChatRapp, String status, final String statusComplete) {

		ImageView cardImage = (ImageView) rootView.findViewById(R.id.card_image);
		final ImageView infoCardImage = (ImageView) rootView.findViewById(R.id.info_card);

		String configurationName = Utils.formatToDynamicChatConfigurationForCreditCards(idChatRapp);
		DBRetrieveDynamicChatOutputBean dynamicChat = DBHelper.getInstance(getActivity()).getDynamicChat(
				configurationName);

		String cardImageBase64 = null;

		if (dynamicChat != null) {
			cardImageBase64 = dynamicChat.getImageFull();
		}

		if ("B".equals(idChatRapp)) {
			cardImage.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.place_holder_borsellino));
		} else {
			if (cardImageBase64 != null && !cardImageBase64.isEmpty()) {
				try {
					cardImage.setImageBitmap(Utils.decodeBase64(cardImageBase64));
				} catch (OutOfMemoryError oom) {
					cardImage
							.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.borsellino_large_white));
				}
			} else {
				cardImage.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.borsellino_large_white));
			}
		}

		ImageView statusImage = (ImageView) rootView.findViewById(R.id.status_image);

		// A null, empty or "A" status is the normal state: full opacity, no overlay, no blocked
		// background, and no info listener, because of the early return.
		if (status == null || status.isEmpty() || "A".equals(status)) {
			cardImage.setAlpha(1.0f);
			statusImage.setVisibility(View.GONE);
			infoCardImage.setVisibility(View.GONE);
			frontCardContainer.setBackground(null);

			return;
		}

		// final so that the anonymous listener below can capture it; every branch assigns it
		// exactly once.
		final int bubbleResId;

		frontCardContainer.setBackground(Utils.getDrawable(getActivity(), R.drawable.card_layout_blocked));
		cardImage.setAlpha(0.5f);

		statusImage.setVisibility(View.VISIBLE);
		infoCardImage.setVisibility(View.VISIBLE);

		if ("BS".equals(status)) {
			statusImage.setImageDrawable(Utils.getDrawable(getActivity(),
					R.drawable.stato_carta_bloccata_call_center));
			bubbleResId = R.drawable.stato_carta_bloccata_call_center_fumetto;
		} else if ("BN".equals(status)) {
			statusImage.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.stato_carta_bloccata));
			bubbleResId = R.drawable.stato_carta_bloccata_fumetto;
		} else if ("E".equals(status)) {
			statusImage.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.stato_carta_estinta));
			bubbleResId = R.drawable.stato_carta_estinta_fumetto;
		} else if ("SP".equals(status)) {
			statusImage.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.stato_carta_pin_superati));
			bubbleResId = R.drawable.stato_carta_pin_superati_fumetto;
		} else if ("S".equals(status)) {
			statusImage.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.stato_carta_scaduta));
			bubbleResId = R.drawable.stato_carta_scaduta_fumetto;
		} else if ("SO".equals(status)) {
			statusImage.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.stato_carta_in_sostituzione));
			bubbleResId = R.drawable.stato_carta_in_sostituzione_fumetto;
		} else if ("NA".equals(status)) {
			statusImage.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.stato_carta_non_attiva));
			bubbleResId = R.drawable.stato_carta_non_attiva_fumetto;
		} else {
			bubbleResId = -1;
		}

		infoCardImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup opens only while no other popup has set the selection flag.
				if (!YouP2PApplication.getSelectionFlag()) {
					showCardInfoPopup(v, bubbleResId, statusComplete, infoCardImage);
				}
			}
		});
	}

	/**
	 * Builds a full-width, focusable popup holding the status bubble icon and the full status
	 * text, and shows it below the info icon.
	 */
	private void showCardInfoPopup(View v, int statusImageResId, String infoText, final ImageView anchor) {

		final View popupContent = LayoutInflater.from(v.getContext()).inflate(
				R.layout.fragment_popup_portafoglio_card, null, false);

		ImageView logoCardInfo = (ImageView) popupContent.findViewById(R.id.logo_card_info);
		TextView popup_portafoglio_info_text = (TextView) popupContent
				.findViewById(R.id.popup_portafoglio_info_text);

		logoCardInfo.setImageResource(statusImageResId);

		popup_portafoglio_info_text.setText(infoText);

		final PopupWindow popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		// A background drawable is set so that, on older Android versions, outside touches and
		// Back can dismiss the popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setOutsideTouchable(true);

		// Any touch dispatched to the popup dismisses it. Returning false lets the event continue
		// to its normal handling.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				popupWindow.dismiss();

				return false;
			}
		});

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {

				// Clearing the flag lets the info icon open a popup again.
				YouP2PApplication.setSelectionFlag(false);
			}
		});

		// The Handler is bound to the main looper, since this runs in a click callback. Posting
		// with a zero delay shows the popup after the current click finishes, and the flag is set
		// just before it appears.
		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				YouP2PApplication.setSelectionFlag(true);

				popupWindow.showAsDropDown(anchor);
			}
		}, 0);
	}

	/**
	 * Starts the name field read-only at half opacity and sends its taps to the back container, so
	 * tapping the name flips the card. The pencil is shown only when editable is true.
	 */
	private void bindCardName(String cardName, boolean editable) {

		final EditText nameEdit = ((EditText) rootView.findViewById(R.id.edit_card_name));

		final ImageView pencilImage = (ImageView) rootView.findViewById(R.id.pencil);

		backCardContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				flipCard();

				// While editing, the pencil holds the save listener, so flipping away also commits
				// the name.
				if (nameEdit.isFocusable()) {
					pencilImage.performClick();
				}
			}
		});

		// Restored by the save listener when the edited text is empty.
		final String originalName = cardName;

		nameEdit.setText(cardName);

		nameEdit.setFocusableInTouchMode(false);
		nameEdit.setFocusable(false);

		nameEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				backCardContainer.performClick();
			}
		});

		if (editable) {
			pencilImage.setVisibility(View.VISIBLE);

			pencilImage.setOnClickListener(makeEditNameListener(nameEdit, pencilImage, originalName));

		} else {
			pencilImage.setVisibility(View.GONE);
		}

		nameEdit.setAlpha(0.5f);

	}

	/**
	 * Saves or reverts the name, then restores read-only mode and puts the edit listener back on
	 * the pencil. For example, a field cleared to "" is reset to originalName and nothing is sent;
	 * a non-empty name is passed to the host, which must be a WalletActivity for the cast to
	 * succeed.
	 */
	private OnClickListener makeSaveNameListener(final EditText nameEdit, final ImageView pencilImage,
			final String originalName) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				String newName = nameEdit.getText().toString();

				if (newName != null && !newName.isEmpty()) {
					((WalletActivity) getActivity()).updateCardName(newName);
				} else {
					nameEdit.setText(originalName);
				}
				Utils.hideKeyboard(v.getContext(), nameEdit);
				nameEdit.setAlpha(0.5f);

				nameEdit.setFocusable(false);
				nameEdit.setFocusableInTouchMode(false);

				pencilImage.setOnClickListener(makeEditNameListener(nameEdit, pencilImage, originalName));

				nameEdit.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						backCardContainer.performClick();
					}
				});
			}
		};
	}

	/**
	 * Enters edit mode: full opacity, focus, the keyboard shown, and the pencil switched to the
	 * save listener. The name's click listener is removed so taps place the cursor instead of
	 * flipping the card.
	 */
	private OnClickListener makeEditNameListener(final EditText nameEdit, final ImageView pencilImage,
			final String originalName) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				nameEdit.setAlpha(1.0f);
				nameEdit.setFocusable(true);

				nameEdit.requestFocus();

				nameEdit.setOnClickListener(null);

				nameEdit.setFocusableInTouchMode(true);
				// Puts the cursor after the last character; for example, "Card" has length 4, so
				// the cursor lands at index 4.
				nameEdit.setSelection(nameEdit.getText().length());

				pencilImage.setOnClickListener(makeSaveNameListener(nameEdit, pencilImage, originalName));

				Utils.showKeyboard(v.getContext(), nameEdit);
			}
		};
	}

}
