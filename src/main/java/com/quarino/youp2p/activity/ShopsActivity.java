/*
 * Shows either a list of shops and donation entities or, when launched with the open-selected-shop
 * extra and a key, the detail of that one shop. In the list path, enrolled users get a donation
 * filter toggle and a search field; each toggle removes the list fragment and adds a new one with
 * the new filter. setListAdapter fills shared fields (group names, child rows, phone, name,
 * exchange flag), and executeTransitionDetail reads them, so it must run first. onResume checks
 * runtime permissions before doing anything else. Back handling closes the search first, then
 * walks the fragment back stack.
 */
package com.quarino.youp2p.activity;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.CheckPasscodeFailForLoadFragmentCallback;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.activity.settings.MovementListFragment;
import com.quarino.youp2p.activity.shops.ShopDetail;
import com.quarino.youp2p.activity.shops.ShopDetailFragment;
import com.quarino.youp2p.activity.shops.ShopsListFragment;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBRetrieveDynamicChatOutputBean;
import com.quarino.youp2p.view.AlertUtils;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject.DynamicChatOutputType;
import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


/**
 * Lista Esercenti
 */
public class ShopsActivity extends BottomBarBaseFragmentActivity implements ConfirmAlertDialogCallback, IFuelOrSettingsStep {

	/**openSelectedShop*/
	public static final String OPEN_SELECTED_SHOP = "openSelectedShop";

	/**selectedShop*/
	public static final String SELECTED_SHOP= "selectedShop";
	
	
	/**
	 * Extra key for a serialized DynamicChatOutputType; when present it preselects the list
	 * filter, when absent the list starts unfiltered.
	 */
	public static final String DYNAMIC_TYPE= "dynamicType";
	
	/** iCanExchangeEuro*/
	public static final String ICAN_EXCHANGE_EURO= "iCanExchangeEuro";

	/** Whether the permission request is currently showing. */
	private boolean permissionShowing = false;

	/** The open selected shop. */
	private boolean openSelectedShop;
	
	/** The canExchangeMoney. */
	private boolean canExchangeMoney;

	/** The selected shop. */
	private String selectedShop = null;

	/** The shops list fragment. */
	private ShopsListFragment shopsListFragment;

	/** The type. */
	private DynamicChatOutputType type;
	
	/** The search button. */
	private ImageView searchButton;

	/** The search text. */
	private EditText searchText;

	/** The search layout. */
	private LinearLayout searchLayout;

	/** The action buttons layout. */
	private LinearLayout buttonsLayout;

	/** The title view. */
	private TextView titleView;

	/** The list. */
	private RelativeLayout shopList;

	/** Container view for Payment Limits */
	private RelativeLayout paymentLimitsLayout;

	/** The Object that contains information on fetching phone contacts. */
	private FetchContactsInfo fetchContactsInfo;
	
	/** The childListDetail*/
	private HashMap<String, List<ShopDetail>> childListDetail;
	
	/** The phoneNumber*/
	private String phoneNumber;
	
	/** The shopName*/
	private String shopName;
	
	/** The nameGroupListDetail*/
	private List<String> nameGroupListDetail;
	
	/**
	 * Read once from preferences in onCreate; it decides whether the filter toggle, search and
	 * payment limits are shown and whether the list fragment receives the filter type.
	 */
	private boolean isEnrolled;

	/**
	 * Donation filter toggle, bound only in the list path, so it stays null when a shop detail is
	 * opened directly.
	 */
	private ImageView donazioni;
	
	/**
	 * Inizializza l' Activity <code>Esercenti convenzionati</code>.
	 * 
	 * @param savedInstanceState
	 *        istanza salvata
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// The EXIT extra ends the activity and the whole process before any layout is set.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			System.exit(0);
		}
		// A window feature must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shops);
		
		// On versions before Lollipop the cookie sync singleton must exist before cookies are
		// used; later versions do not need it.
		if(VERSION.SDK_INT < VERSION_CODES.LOLLIPOP){
			CookieSyncManager.createInstance(this);
		}
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Missing keys fall back to false or null, so a bundle without them behaves like no
			// bundle.
			openSelectedShop = bundle.getBoolean(OPEN_SELECTED_SHOP, false);
			selectedShop = bundle.getString(SELECTED_SHOP, null);
			if (bundle.containsKey(DYNAMIC_TYPE)) {
				type = (DynamicChatOutputType) bundle.getSerializable(DYNAMIC_TYPE);
			}else{
				type = null;
			}
			canExchangeMoney = bundle.getBoolean(ICAN_EXCHANGE_EURO, false);
		} else {
			openSelectedShop = false;
			selectedShop = null;
			type = null;
		}
		
		fetchContactsInfo = FetchContactsInfo.getInstance(this);
		isEnrolled = PreferencesManager.getInstance(this).isEnrolled();
		// Direct-open path: the key is looked up in the cached dynamic chat map, and an unknown
		// key finishes the activity at once. The list views below are never bound in this path, so
		// searchLayout and the others stay null.
		if (openSelectedShop && selectedShop != null) {
			RetrieveDynamicChatOutputObject dynamicChat = FetchDynamicChat.getInstance(this).getDynamicChatMap()
					.get(selectedShop);
			if (dynamicChat != null) {
				// Must run before executeTransitionDetail, because the detail fragment is built
				// from the fields this call fills.
				setListAdapter(dynamicChat, canExchangeMoney);
				executeTransitionDetail();
			} else {
				finish();
			}
		} else {
			donazioni = (ImageView) findViewById(R.id.donazioni);
			searchButton = (ImageView) findViewById(R.id.search_button);
			searchLayout = (LinearLayout) findViewById(R.id.search_layout);
			buttonsLayout = (LinearLayout) findViewById(R.id.action_buttons);
			titleView = (TextView) findViewById(R.id.header_text);
			searchText = (EditText) findViewById(R.id.search_text);
			shopList = (RelativeLayout) findViewById(R.id.shop_list);
			paymentLimitsLayout = (RelativeLayout) findViewById(R.id.payment_limits_layout);
			if (isEnrolled) {
				donazioni.setVisibility(View.VISIBLE);
				searchButton.setVisibility(View.VISIBLE);
				// A non-null type other than DONAZIONI leaves the icon as the layout defines it.
				if (type != null && type.equals(DynamicChatOutputType.DONAZIONI)) {
					donazioni.setImageResource(R.drawable.filtro_ente_on);
				} else if(type == null) {
					donazioni.setImageResource(R.drawable.filtro_ente);
				}
				// Flips between DONAZIONI and null; with any other non-null type a click does
				// nothing. The old list fragment is removed before the new one is added.
				donazioni.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (type != null && type.equals(DynamicChatOutputType.DONAZIONI)) {
							donazioni.setImageResource(R.drawable.filtro_ente);
							type = null;
							closeFragment();
							startFragment(type, isEnrolled);
						} else if(type == null) {
							donazioni.setImageResource(R.drawable.filtro_ente_on);
							type = DynamicChatOutputType.DONAZIONI;
							closeFragment();
							startFragment(type, isEnrolled);
						}
					}
				});
			} else {
				// Not enrolled: filter, search and payment limits are hidden, and the list is
				// built without a type.
				donazioni.setVisibility(View.GONE);
				searchButton.setVisibility(View.GONE);
				paymentLimitsLayout.setVisibility(View.GONE);
			}
			startFragment(type, isEnrolled);
		}
	}

	/**
	 * Removes the current list fragment and runs the removal at once, so the following replace
	 * works on an empty container. Needs shopsListFragment to have been set by startFragment.
	 */
	private void closeFragment() {
		android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction().remove(shopsListFragment).commit();
		fm.executePendingTransactions();
	}

	/**
	 * Enrolled users get an instance built with the filter type (null means unfiltered); others
	 * get the plain instance. Executing pending transactions at once attaches the fragment before
	 * search filtering can call it.
	 */
	private void startFragment(DynamicChatOutputType type, boolean isEnrolled) {
		android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
		if(isEnrolled)
			shopsListFragment = ShopsListFragment.getInstance(type);
		else
			shopsListFragment = ShopsListFragment.getInstance();
		fragmentTransaction.replace(R.id.shop_list, shopsListFragment);
		fragmentTransaction.commitAllowingStateLoss();
		fm.executePendingTransactions();
	}
	
	/**
	 * Inizializza l' Activity con tutte le informazioni visibili all' utente.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	protected void onResume() {
		super.onResume();
		String[] missingPermission = Utils.getMissingPermission(this.getBaseContext(), android.os.Build.VERSION.SDK_INT, false);
		if (missingPermission.length > 0) {
			// onResume fires again when the system permission dialog closes; this flag stops a
			// second request while one is showing, and onRequestPermissionsResult clears it.
			if(!permissionShowing){
				permissionShowing = true;
				boolean allTrue = true;
				for (int i = 0; i < missingPermission.length; i++) {
					// A permission that was denied with "don't ask again" was refused before (the
					// splash remembers a refusal), reports no rationale and is not granted. Asking
					// again would do nothing, so the user is sent to a confirm dialog instead.
					if (PreferencesManager.getInstance(this).permissionsAlreadyDenied() && !shouldShowRequestPermissionRationale(missingPermission[i]) && checkSelfPermission(missingPermission[i]) != PackageManager.PERMISSION_GRANTED) {
						allTrue = false;
						break;
					}
				}

				// If any permission was permanently refused, a confirm dialog is shown instead of
				// a request; its OK reaches pressOk, which exits.
				if (!allTrue) {
					//utente ha preferito non info for setting
					AlertUtils.showConfirmOperation(this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message), this, false);
				} else  {
					requestPermissions(missingPermission,0);
				}
			}
		} else {
			// With all permissions granted, the list path closes any open search and, for enrolled
			// users, shows payment limits, reloading them first only if the last load failed.
			if (!openSelectedShop) {
				hideSearch(getCurrentFocus());
				if(this.isEnrolled) {
					PaymentLimits paymentLimits = PaymentLimits.getInstance(this, paymentLimitsLayout, PaymentLimits.Position.CHAT);

					if (PaymentLimits.lastLoadInError) {
						paymentLimits.loadPaymentLimits();
					}
					paymentLimits.inflatePaymentLimits();
				}
			}
		}
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Cleared so the next onResume may ask again.
		this.permissionShowing = false;
		boolean allTrue = true;
		// Any single denial exits the process. Example: grantResults {GRANTED, DENIED} sets
		// allTrue to false, so the app finishes and exits. Empty arrays, as on a cancelled
		// request, leave allTrue true and the activity stays.
		for (int i = 0; i < permissions.length; i++) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				allTrue = false;
			}
		}
		
		if (!allTrue) {
			
			finish();
			System.exit(0);
		}
		
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Does nothing, so titles passed here by fragments leave the header unchanged.
	 */
	@Override
	public void setTitle(String text) {
	}

	/**
	 * Mostra la ricerca.
	 * 
	 * @param v
	 *            vista
	 */
	public void showSearch(View v) {
		// Swaps the header and buttons for the search field, focuses it and opens the keyboard;
		// from then on each text change filters the list.
		searchLayout.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.GONE);
		buttonsLayout.setVisibility(View.GONE);
		searchText.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(searchText, 0);
		searchText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filters the fragment currently held in shopsListFragment, which startFragment
				// replaces on each filter toggle.
				shopsListFragment.filterShops(s.toString());
			}
		});
	}

	/**
	 * Nasconde la ricerca.
	 * 
	 * @param v
	 *            vista
	 */
	public void hideSearch(View v) {
		// Clearing the text fires any registered watcher with an empty string, which filters the
		// list back to its full contents.
		searchLayout.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);
		buttonsLayout.setVisibility(View.VISIBLE);
		searchText.setText("");
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
		
	}

	@Override
	public void showFragment(Fragment fragment, String fragmentTag, boolean navigation, String title, CheckPasscodeFailForLoadFragmentCallback passcodeCallback) {
	}

	@Override
	public void pressOk() {
		// Reached from the permission confirm dialog; closes the activity and ends the process.
		finish();
		System.exit(0);
	}

	/**
	 * Opens the detail of the shop prepared by setListAdapter.
	 */
	public void executeTransitionDetail() {
		// Built from the group names and child rows that setListAdapter prepared; before that call
		// these fields are null.
		ShopDetailFragment shopDetailFragment = ShopDetailFragment.getInstance(this, this, nameGroupListDetail, childListDetail, phoneNumber,
				shopName, this.canExchangeMoney);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Added to the back stack so onBackPressed can count and pop it.
		transaction.addToBackStack(null);
		transaction.replace(R.id.replace_component, shopDetailFragment);
		transaction.commitAllowingStateLoss();
		fragmentManager.executePendingTransactions();
	}
	
	/**
	 * Execute transition.
	 *
	 * @param f the fragment to show
	 */
	public void executeTransition(Fragment f){
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.addToBackStack(null);
		transaction.replace(R.id.replace_component, f);
		transaction.commitAllowingStateLoss();
		fragmentManager.executePendingTransactions();
	}

	/**
	 * Builds the detail model: three fixed groups (contact header, info, management), each mapped
	 * to its rows, then optional button groups. A null input leaves every field unchanged.
	 */
	public void setListAdapter(RetrieveDynamicChatOutputObject dynamicChatOutputObject,boolean canExchangeEuro) {
		if (dynamicChatOutputObject != null) {
			phoneNumber = dynamicChatOutputObject.getPhoneNumber();
			shopName = dynamicChatOutputObject.getName();
			// True only when the server allows receiving money and the caller allows exchange; for
			// example, enabled true with caller false gives false.
			this.canExchangeMoney = dynamicChatOutputObject.isReceiveMoneyEnabled()&& canExchangeEuro ;
			nameGroupListDetail = new ArrayList<String>();
			childListDetail = new HashMap<String, List<ShopDetail>>();
			nameGroupListDetail.add(getString(R.string.header_contact));
			nameGroupListDetail.add(getString(R.string.esercente_info));
			nameGroupListDetail.add(getString(R.string.esercente_gest));
			
			ShopDetail shop;
			List<ShopDetail> childs = new ArrayList<ShopDetail>();
			// The header row is added only with a name, so the first group may map to an empty
			// list.
			if(shopName != null) {
				shop = new ShopDetail();
				shop.setTitle(shopName);
				shop.setDescription(dynamicChatOutputObject.getStatus());
				shop.setUriImage(dynamicChatOutputObject.getImage());
				if(DynamicChatOutputType.DONAZIONI.getTipoStringa().equals(dynamicChatOutputObject.getType())) {
					shop.setIdImage(R.drawable.ente_convenzionato);
				} else {
					// -1 stands for no local image resource.
					shop.setIdImage(-1);
				}
				shop.setType(ShopItemType.HEADER);
				childs.add(shop);
			}
			childListDetail.put(nameGroupListDetail.get(0), childs);
			
			
			// The info group keeps a fixed order: address, code, description, link, opening time,
			// email, phone, VAT number, each row only when its value is non-null.
			childs = new ArrayList<ShopDetail>();
			if (dynamicChatOutputObject.getAddress() != null) {
				shop = new ShopDetail();
				shop.setTitle(getString(R.string.address_title));
				shop.setDescription(dynamicChatOutputObject.getAddress());
				shop.setType(ShopItemType.TEXT);
				childs.add(shop);
			} 

			if(phoneNumber != null) {
				shop = new ShopDetail();
				shop.setTitle(getString(R.string.cod_title_shop));
				// The first two characters of the phone number are dropped; a 12-character value
				// shows its last 10. A value shorter than two characters makes substring throw.
				shop.setDescription(phoneNumber.substring(2));
				shop.setType(ShopItemType.TEXT);
				childs.add(shop);
			}
			if (dynamicChatOutputObject.getDescription() != null) {
				shop = new ShopDetail();
				shop.setTitle(getString(R.string.descr_title));
				shop.setDescription(dynamicChatOutputObject.getDescription());
				shop.setType(ShopItemType.TEXT);
				childs.add(shop);
			} 
			
			if(dynamicChatOutputObject.getLink() != null) {
				shop = new ShopDetail();
				shop.setTitle(getString(R.string.site_title));
				shop.setDescription(dynamicChatOutputObject.getLink());
				shop.setType(ShopItemType.URL);
				childs.add(shop);
			}
			
			if(dynamicChatOutputObject.getOpeningTime() != null) {
				shop = new ShopDetail();
				shop.setTitle(getString(R.string.time_title));
				shop.setDescription(dynamicChatOutputObject.getOpeningTime());
				shop.setType(ShopItemType.TEXT);
				childs.add(shop);
			}
			
			if(dynamicChatOutputObject.getEmail() != null) {
				shop = new ShopDetail();
				shop.setTitle(getString(R.string.email_title));
				shop.setDescription(dynamicChatOutputObject.getEmail());
				shop.setType(ShopItemType.TEXT);
				childs.add(shop);
			}
			
			if(dynamicChatOutputObject.getInfoPhoneNumber() != null) {
				shop = new ShopDetail();
				shop.setTitle(getString(R.string.cell_title));
				shop.setDescription(dynamicChatOutputObject.getInfoPhoneNumber());
				shop.setType(ShopItemType.TEXT);
				childs.add(shop);
			}
			
			if(dynamicChatOutputObject.getpIVA() != null) {
				shop = new ShopDetail();
				shop.setTitle(getString(R.string.piva_title));
				shop.setDescription(dynamicChatOutputObject.getpIVA());
				shop.setType(ShopItemType.TEXT);
				childs.add(shop);
			}
			
			
			
			childListDetail.put(nameGroupListDetail.get(1), childs);
			
			// The management group always has two switch rows, block and mute, whatever the server
			// sends.
			childs = new ArrayList<ShopDetail>();
			shop = new ShopDetail();
			shop.setTitle(getString(R.string.lock_notification_shop));
			if(DynamicChatOutputType.DONAZIONI.getTipoStringa().equals(dynamicChatOutputObject.getType())) {
				shop.setDescription(getString(R.string.sublock_notification_ente));
			} else {
				shop.setDescription(getString(R.string.sublock_notification_shop));
			}
			shop.setIdImage(R.drawable.blocca_grey);
			shop.setType(ShopItemType.SWITCH);
			// The blocked state comes from the contacts info for this phone number, not from the
			// server object.
			shop.setLocked(fetchContactsInfo.checkIfNumberIsBlocked(phoneNumber));
			childs.add(shop);

			shop = new ShopDetail();
			shop.setTitle(getString(R.string.mute_shopper));
			shop.setDescription(getString(R.string.submute_shopper));
			shop.setIdImage(R.drawable.mute);
			shop.setType(ShopItemType.SWITCH);
			shop.setMute(dynamicChatOutputObject.isMuteOn());
			childs.add(shop);
			
			childListDetail.put(nameGroupListDetail.get(2), childs);

			// Buttons
			List<String> enabledOperationsPlusList = Arrays.asList(dynamicChatOutputObject.getEnabledOperationsPlusList());
			if(enabledOperationsPlusList.contains("SM")) {
				if(DynamicChatOutputType.DONAZIONI.getTipoStringa().equals(dynamicChatOutputObject.getType())) {
					nameGroupListDetail.add(getString(R.string.ente_shop));
				} else {
					nameGroupListDetail.add(getString(R.string.buy_shop));
				}
			}
			// The store group is added only for a non-null, non-empty store URL.
			if (dynamicChatOutputObject.getAndroidStoreUrl() != null && !dynamicChatOutputObject.getAndroidStoreUrl().isEmpty()) {
				nameGroupListDetail.add(getString(R.string.open_android_store));
			} 
		}
	}
	
	/**
	 * Tells how each ShopDetail row is drawn.
	 */
	public enum ShopItemType {
		TEXT,
		BUTTON,
		SWITCH,
		HEADER,
		URL
	}
	
	/**
	 * Opens the movement list for the given id on top of the current content, added to the back
	 * stack like the detail.
	 */
	public View.OnClickListener getOnClickListenerMovement(final String movementId, final String lastAccessDeviceId) {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fragment movementListFragment = MovementListFragment.getInstance(movementId, lastAccessDeviceId);
				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.addToBackStack(null);
				transaction.replace(R.id.replace_component, movementListFragment);
				transaction.commitAllowingStateLoss();
				fragmentManager.executePendingTransactions();
			}
		};
	}
	
	/**
	 * From here the overridden callbacks are empty or return null, except returnToMainFragment,
	 * which goes through the back handling.
	 */
	@Override
	public void stepYouWebCredentials() {}

	
	@Override
	public void onBackStep() {}

	
	@Override
	public void returnToMainFragment() {
		onBackPressed();
	}

	
	@Override
	public void setPositionsPlus(GetPositionsPlusOutput getPositionsPlusOutput) {}

	
	@Override
	public void hideLeftHeaderImage() {}

	
	@Override
	public void showRightHeaderImage(int resourceId, OnClickListener onClickListener) {}

	
	@Override
	public void hideRightHeaderImage() {}

	
	@Override
	public void showLeftHeaderImage() {}

	
	@Override
	public void stepManagedNotificationsPositionsPlus(GetPositionsPlusOutput getPositionsPlusOutput, List<RapportoNotificationPlus> rapportoNotificationPlusList) {}

	
	@Override
	public Uri getImageFileUri() {
		return null;
	}

	
	@Override
	public void setImageFileUri(Uri imageFileUri) {}

	
	@Override
	public void stepSetRapportoPrincipale(String codiceRapporto,
			String tipoRiattivazione, boolean mobileMenuGoBack) {}

	@Override
	public String getTargetFragment() {
		return null;
	}

	@Override
	public void restoreMainLayout() {

	}


	@Override
	public void onBackPressed() {
		// Order matters: an open search is closed first. searchLayout is null when a shop was
		// opened directly, hence the null check. With a single entry in that mode the activity
		// finishes instead of popping to an empty list container; for example, after opening
		// movements from a directly opened detail there are two entries, so the first back press
		// pops.
		if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
			hideSearch(searchLayout);
		}else {
			if (getFragmentManager().getBackStackEntryCount() >= 1) {
				if (getFragmentManager().getBackStackEntryCount() == 1 && openSelectedShop) {
					finish();
				}else {
					getFragmentManager().popBackStack();
				}
			} else {
				super.onBackPressed();
			}
		}
	}
	
	/**
	 * Opens the conversation with this number with the money exchange shown and euro enabled.
	 */
	public View.OnClickListener getEuroClickListener(final String phoneNumber) {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShopsActivity.this, ConversationActivity.class);
				intent.putExtra("phoneNumber", phoneNumber);
				intent.putExtra("openMoneyExchange", true);
				intent.putExtra("abilityEuro", true);
				startActivity(intent);
			}
		};
	}
	
	public View.OnClickListener getOnClickOpenStore(final String phoneNumber) {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The store URL is read again from the database by phone number at click time, not
				// taken from the object used to build the detail.
				DBHelper helper = DBHelper.getInstance(ShopsActivity.this);
				DBRetrieveDynamicChatOutputBean dynamicFetched = helper.getDynamicChat(phoneNumber);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(dynamicFetched.getAndroidStoreUrl()));
				startActivity(intent);
			}
		};
	}
}
