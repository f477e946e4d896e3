/*
 * Runs the chat home screen. On creation it reads the enrollment flag. For an enrolled user it
 * mounts the conversation list, wires a four-entry popup menu and, once the profile lookup
 * answers, opens any conversation named in the launch extras. onResume either asks for missing
 * runtime permissions or, when nothing is stacked over the list, restores the search bar, payment
 * limits and message refresh. The support and framework fragment managers are used side by side,
 * and onBackPressed reads both back stacks to choose between popping, restoring the home header
 * and going to the launcher.
 */
package com.quarino.youp2p.activity;

import android.annotation.TargetApi;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.CheckPasscodeFailForLoadFragmentCallback;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.WaitingPaymentRequestCallBack;
import com.quarino.youp2p.activity.contact.PhoneContactsNewGroupMoneyExchangeFragment;
import com.quarino.youp2p.activity.conversation.Conversation;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.activity.conversation.ConversationsListFragment;
import com.quarino.youp2p.activity.conversation.FetchConversations;
import com.quarino.youp2p.activity.conversation.WaitingPaymentRequestFragment;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.activity.settings.RechargePhoneFragment;
import com.quarino.youp2p.activity.shops.QrCodeFragment;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * The activity holding conversation fragments.
 */
public class MainActivity extends BottomBarBaseFragmentActivity implements ConfirmAlertDialogCallback, View.OnClickListener, WaitingPaymentRequestCallBack, IFuelOrSettingsStep {

  /**
   * Static handle, set in onCreate and again in onResume, so closeActivity can finish the most
   * recently shown instance; it also feeds the profile callback and FetchConversations.
   */
  private static MainActivity activity;
  /**
   * Public flag raised only in onResume when the conversation list is on top, and lowered in
   * onPause together with ConversationsListFragment.isVisible.
   */
  public static boolean isVisible = false;
  private View popupView;
  private LinearLayout buttonsLayout;
  private LinearLayout searchLayout;
  private LinearLayout postPonedRequestsBar;
  private TextView postPonedRequestsText;
  public RelativeLayout searchLayoutContainer;
  private EditText searchText;
  /**
   * Stops onResume from asking again while the system dialog or the alert is up;
   * onRequestPermissionsResult clears it.
   */
  private boolean permissionShowing = false;
  private RelativeLayout rltContactList;
  private TextView titleView;
  private ImageView addButton;
  private ImageView searchButton;
  private PopupWindow popupWindowMenu;
  /**
   * Read once in onCreate. When false, the header, search and postponed-bar fields are never
   * looked up and stay null, which is why onBackPressed and changeTitle test them before use.
   */
  private boolean isEnrolled;
  private RelativeLayout innerList;
  private ImageView backButtonPostponed;
  /**
   * Keys of conversations holding at least one waiting payment request, rebuilt by
   * onPostPonedReady and passed to WaitingPaymentRequestFragment; null until that callback first
   * runs.
   */
  private ArrayList<String> postPonedConversationKeys;
  private RelativeLayout paymentLimitsLayout;
  /**
   * Created lazily, either in onResume or, if still null, in onBackPressed.
   */
  private PaymentLimits limits;

  public enum Fragments {CONVERSATIONS_FRAGMENT, FAVORITES_FRAGMENT, CONTATCS_FRAGMENT}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Log.d("PerformanceTag", "MainActivity start");
    // An "EXIT" extra set to true finishes the activity and ends the process before any layout is
    // built.
    if (getIntent().getBooleanExtra("EXIT", false)) {
      finish();
      System.exit(0);
    }
    isEnrolled = PreferencesManager.getInstance(this).isEnrolled();
    // requestWindowFeature must come before setContentView or the framework throws, so it runs
    // ahead of both super.onCreate and the layout.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    activity = this;
    // Sets inherited fields: the view group to decorate and, at position 0, the search bar layout.
    idViewGroupToDecorate = R.id.linearLayoutChatContainer;
    positionsLayouts = new HashMap<>();
    positionsLayouts.put(0, R.layout.search_bar_layout);
    setContentView(R.layout.activity_chat_container);
    paymentLimitsLayout = (RelativeLayout) findViewById(R.id.payment_limits_layout);
    rltContactList = (RelativeLayout) findViewById(R.id.conversations_list);
    addButton = (ImageView) findViewById(R.id.chat_add_button);
    searchButton = (ImageView) findViewById(R.id.search_button);
    backButtonPostponed = (ImageView) findViewById(R.id.back_button_postponed);
    // The back arrow is visible only in postponed mode (changeTitle(true)) and reuses
    // onBackPressed, so it follows the same back-stack rules as the system back key.
    backButtonPostponed.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        MainActivity.this.onBackPressed();
      }
    });
    innerList = (RelativeLayout) findViewById(R.id.inner_list);

    if (isEnrolled) {

      // The whitelist warning appears at most once, because the preference flag is stored right
      // after the alert is posted.
      if (YouP2PApplication.isEnergySavingWhitelisted() && !PreferencesManager.getInstance(this).isWhiteListEnergySavingAlreadyShown()) {
        AlertUtils.show(MainActivity.this, getResources().getString(R.string.warning), getResources().getString(R.string.whitelist_energy_saving));
        PreferencesManager.getInstance(this).setWhiteListEnergySavingAlreadyShown(true);
      }

      innerList.setBackgroundColor(Utils.getColor(this, R.color.youp2p_color_white));
      // Inflated with its listeners here, but the PopupWindow is built in showPopupMenu, which
      // inflates this view again while popupWindowMenu is still null.
      popupView = LayoutInflater.from(this).inflate(R.layout.chat_menu_popupwindow, null, false);
      popupView.findViewById(R.id.exchange_money).setOnClickListener(this);
      popupView.findViewById(R.id.new_group).setOnClickListener(this);
      popupView.findViewById(R.id.topup_phone).setOnClickListener(this);
      popupView.findViewById(R.id.pay_shop).setOnClickListener(this);
      titleView = (TextView) findViewById(R.id.header_text);
      searchLayout = (LinearLayout) findViewById(R.id.search_layout);
      buttonsLayout = (LinearLayout) findViewById(R.id.action_buttons);
      searchText = (EditText) findViewById(R.id.search_text);
      postPonedRequestsBar = (LinearLayout) findViewById(R.id.waiting_requests_bar);
      postPonedRequestsText = (TextView) findViewById(R.id.waiting_requests_text);

      // Below API 21, CookieSyncManager has to be created before cookies can be synced; from 21 on
      // the platform no longer needs it.
      if (Build.VERSION.SDK_INT < 21) {
        CookieSyncManager.createInstance(this);
      }
      //ADD CONVERSATIONS LIST FRAGMENT
      android.support.v4.app.FragmentManager mFragmentManager = getSupportFragmentManager();
      android.support.v4.app.FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
      mFragmentTransaction.add(R.id.inner_list, new ConversationsListFragment());
      mFragmentTransaction.commit();
      // Runs the commit now instead of on a later main-loop pass, so the list fragment is attached
      // before onCreate returns.
      mFragmentManager.executePendingTransactions();
      //CHECK PROFILE
      ProfileP2PPlus.getInstance(activity).getProfilePlus(new GetProfilePlusCallback() {
        @Override
        public void getProfilePlus(ProfileP2PPlusOutput profilePlusOutput) {
          String phoneNumber = null;
          String groupId = null;
          if (getIntent().getExtras() != null) {
            phoneNumber = getIntent().getExtras().getString("phoneNumber");
            groupId = getIntent().getExtras().getString("groupId");

          }
          //OPEN THE REQUESTED CONVERSATION
          if (phoneNumber != null) {
            Intent intent = new Intent(activity, ConversationActivity.class);
            intent.putExtra("phoneNumber", phoneNumber);
            // abilityEuro is true only for a non-null output whose rapporto plus type is not "L"
            // and whose plus flag is set. For example, type "P" with the flag gives true, while
            // type "L" gives false even with the flag.
            if (profilePlusOutput != null && !profilePlusOutput.getRapportoPlusType().equals("L") && profilePlusOutput.isFlagRapportoPlus()) {
              intent.putExtra("abilityEuro", true);
            } else {
              intent.putExtra("abilityEuro", false);
            }
            startActivity(intent);
          }
          if (groupId != null) {
            Intent intent = new Intent(activity, ConversationGroupActivity.class);
            intent.putExtra("groupId", groupId);
            if (profilePlusOutput != null && !profilePlusOutput.getRapportoPlusType().equals("L") && profilePlusOutput.isFlagRapportoPlus()) {
              intent.putExtra("abilityEuro", true);
            } else {
              intent.putExtra("abilityEuro", false);
            }
            startActivity(intent);
          }
        }
      });
      // Only enrolled users see the payment-limits strip. Others get a grey list background and no
      // search button.
      paymentLimitsLayout.setVisibility(View.VISIBLE);
    } else {
      paymentLimitsLayout.setVisibility(View.GONE);

      innerList.setBackgroundColor(Utils.getColor(this, R.color.youp2p_Main_Grey));
      searchButton.setVisibility(View.GONE);
    }
    // Looked up outside the enrollment branch, so it is set for every user.
    searchLayoutContainer = (RelativeLayout) findViewById(R.id.search_layout_container);
  }

  @Override
  protected void onPause() {
    isVisible = false;
    ConversationsListFragment.isVisible = false;
    super.onPause();
  }

  @TargetApi(Build.VERSION_CODES.M)
  @Override
  protected void onResume() {
    super.onResume();
    activity = this;
    // A non-empty array lists the permissions still missing, and that takes priority over
    // restoring the home view.
    String[] perm = Utils.getMissingPermission(getBaseContext(), Build.VERSION.SDK_INT, false);
    if (perm.length > 0) {
      if (!permissionShowing) {
        permissionShowing = true;
        boolean show = true;
        for (int i = 0; i < perm.length; i++) {
          // A refusal before (the splash remembers one), rationale false and permission still
          // denied means "don't ask again" was picked, so the system dialog would not show. The
          // user gets the alert instead, and pressOk exits the app.
          if (PreferencesManager.getInstance(this).permissionsAlreadyDenied() && !shouldShowRequestPermissionRationale(perm[i]) && (checkSelfPermission(perm[i]) != PackageManager.PERMISSION_GRANTED)) {
            show = false;
            break;
          }
        }
        if (!show) {
          AlertUtils.showConfirmOperation(this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message), this, false);

        } else {
          // Request code 0. The answer arrives in onRequestPermissionsResult, which clears
          // permissionShowing.
          requestPermissions(perm, 0);
        }
      }
    } else {
      if (isEnrolled) {
        if (getFragmentManager().getBackStackEntryCount() >= 1 || (getSupportFragmentManager().getBackStackEntryCount() >= 1)) {

          if ((getFragmentManager().getBackStackEntryCount() == 0) && (getSupportFragmentManager().getBackStackEntryCount() == 0)) {
            searchLayoutContainer.setVisibility(View.VISIBLE);
          }
        } else {
          // Both back stacks are empty, so the conversation list is on top. The search bar and
          // visibility flags come back, limits are reloaded only if the last load failed and are
          // then redrawn, and messages are refreshed.
          searchLayoutContainer.setVisibility(View.VISIBLE);
          isVisible = true;
          ConversationsListFragment.isVisible = true;
          limits = PaymentLimits.getInstance(this, paymentLimitsLayout, PaymentLimits.Position.CHAT);
          if (PaymentLimits.lastLoadInError) {
            limits.loadPaymentLimits();
          }
          limits.inflatePaymentLimits();
          ConversationsListFragment.refreshMessages();
        }
        // While the postponed bar is showing, its count is rebuilt from the current
        // FetchConversations data so the text stays current after a resume.
        if (postPonedRequestsBar.getVisibility() == View.VISIBLE) {
          onPostPonedReady(FetchConversations.getInstance(activity).getConversations());
        }
      }
      // Reached by enrolled and non-enrolled users alike once no permission is missing.
      Utils.showBaloon(this, 1, addButton);
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    permissionShowing = false;
    boolean hasAll = true;
    // A single denied entry makes hasAll false. An empty result array, which the platform delivers
    // when the request is interrupted, leaves it true.
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        hasAll = false;
      }
    }
    // Any denial finishes this instance and the static one, then ends the process, so super is not
    // reached in that case.
    if (!hasAll) {
      finish();
      closeActivity();
      System.exit(0);
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Swaps the header for the search field, focuses it and opens the keyboard. Each keystroke
   * passes the full text to the static ConversationsListFragment.filterConversations.
   */
  public void showSearch(View view) {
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
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        ConversationsListFragment.filterConversations(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * Clearing the text fires the watcher added in showSearch with an empty string, which resets the
   * list filter before the keyboard is hidden.
   */
  public void hideSearch(View view) {
    searchLayout.setVisibility(View.GONE);
    titleView.setVisibility(View.VISIBLE);
    buttonsLayout.setVisibility(View.VISIBLE);
    searchText.setText("");
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
  }

  /**
   * An open search is closed first and nothing else happens. Otherwise the header returns to chat
   * mode and the stacks are checked in order: more than one support entry pops once, then more
   * than one framework entry pops once. Exactly one entry in either stack restores the home views,
   * and empty stacks send the user to the launcher.
   */
  @Override
  public void onBackPressed() {
    if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
      hideSearch(searchLayout);
    } else {
      changeTitle(false);
      if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
        getSupportFragmentManager().popBackStack();
      } else if (getFragmentManager().getBackStackEntryCount() > 1) {
        getFragmentManager().popBackStack();
      } else if (getSupportFragmentManager().getBackStackEntryCount() == 1 || getFragmentManager().getBackStackEntryCount() == 1) {
        // The postponed bar returns only if the last count found conversations with waiting
        // requests.
        if (postPonedConversationKeys != null && !postPonedConversationKeys.isEmpty()) {
          postPonedRequestsBar.setVisibility(View.VISIBLE);
        }
        if (searchLayoutContainer != null && paymentLimitsLayout != null) {
          searchLayoutContainer.setVisibility(View.VISIBLE);
          paymentLimitsLayout.setVisibility(View.VISIBLE);
          if (limits == null) {
            limits = PaymentLimits.getInstance(this, paymentLimitsLayout, PaymentLimits.Position.CHAT);
          }
          if (PaymentLimits.lastLoadInError) {
            limits.loadPaymentLimits();
          }
          limits.inflatePaymentLimits();
          // Both managers are popped because only one of them holds the single entry; popping an
          // empty stack does nothing.
          getFragmentManager().popBackStack();
          getSupportFragmentManager().popBackStack();
        } else {
          super.onBackPressed();
        }
      } else {
        //DEFAULT ACTION: GO TO THE HOME SCREEN
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
      }
    }
  }

  /**
   * Finishes whichever instance was recorded last; does nothing if none was.
   */
  public static void closeActivity() {
    if (activity != null) activity.finish();
  }


  /**
   * Confirm action of the permission alert shown in onResume: the app cannot work without the
   * permissions, so it finishes and ends the process.
   */
  @Override
  public void pressOk() {
    finish();
    closeActivity();
    System.exit(0);
  }

  /**
   * Non-enrolled users are sent to EnrollActivity. For enrolled users the popup is built once; the
   * empty ColorDrawable background together with outside-touchable lets a tap outside dismiss it
   * on older API levels.
   */
  public void showPopupMenu(View v) {
    if (isEnrolled) {
      if (popupView == null || popupWindowMenu == null) {
        popupView = LayoutInflater.from(this).inflate(R.layout.chat_menu_popupwindow, null, false);
        popupView.findViewById(R.id.exchange_money).setOnClickListener(this);
        popupView.findViewById(R.id.new_group).setOnClickListener(this);
        popupView.findViewById(R.id.topup_phone).setOnClickListener(this);
        popupView.findViewById(R.id.pay_shop).setOnClickListener(this);
        popupWindowMenu = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowMenu.setTouchable(true);
        popupWindowMenu.setFocusable(true);
        popupWindowMenu.setBackgroundDrawable(new ColorDrawable());
        popupWindowMenu.setOutsideTouchable(true);
      }
      popupWindowMenu.showAsDropDown(v);
    } else {
      startActivity(new Intent(this, EnrollActivity.class));
    }
  }

  @Override
  public void onClick(final View v) {
    // The progress dialog shown here is hidden and the popup dismissed after whichever branch
    // runs.
    DialogUtils.show(this);
    switch (v.getId()) {
      case R.id.exchange_money:
        // This check reads getProfileType rather than the rapporto plus type used in onCreate. A
        // qualifying user gets the contact picker in conversations_list on the support back stack,
        // with the postponed bar hidden. Anyone else gets an alert whose OK button opens
        // WalletActivity.
        ProfileP2PPlus.getInstance(this).getProfilePlus(new GetProfilePlusCallback() {
          @Override
          public void getProfilePlus(ProfileP2PPlusOutput profilePlusOutput) {
            if (profilePlusOutput != null && !profilePlusOutput.getProfileType().equals("L") && profilePlusOutput.isFlagRapportoPlus()) {
              android.support.v4.app.FragmentManager mFragmentManager = getSupportFragmentManager();
              android.support.v4.app.FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
              PhoneContactsNewGroupMoneyExchangeFragment phoneContactsMoneyExchangeFragment = new PhoneContactsNewGroupMoneyExchangeFragment();
              mFragmentTransaction.addToBackStack(phoneContactsMoneyExchangeFragment.toString());
              mFragmentTransaction.replace(R.id.conversations_list, phoneContactsMoneyExchangeFragment);
              postPonedRequestsBar.setVisibility(View.GONE);

              mFragmentTransaction.commit();
              mFragmentManager.executePendingTransactions();
            } else {
              AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
              builder.setTitle(getString(R.string.warning));
              builder.setMessage(getString(R.string.contact_money_report_popup_string));
              builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  dialog.dismiss();
                  //call wallet activity
                  Intent i = new Intent(MainActivity.this, WalletActivity.class);
                  startActivity(i);
                }
              });
              builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  dialog.dismiss();
                }
              });
              builder.show();
            }
          }
        });

        break;
      // Reuses the same contact fragment, with isNewGroup and fromMain arguments set to true.
      case R.id.new_group:
        android.support.v4.app.FragmentManager mFragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        PhoneContactsNewGroupMoneyExchangeFragment phoneContactsMoneyExchangeFragment = new PhoneContactsNewGroupMoneyExchangeFragment();
        mFragmentTransaction.addToBackStack(phoneContactsMoneyExchangeFragment.toString());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNewGroup", true);
        bundle.putBoolean("fromMain", true);
        phoneContactsMoneyExchangeFragment.setArguments(bundle);
        mFragmentTransaction.replace(R.id.conversations_list, phoneContactsMoneyExchangeFragment);
        mFragmentTransaction.commit();
        mFragmentManager.executePendingTransactions();
        break;
      // The top-up screen goes into the full-screen container through the framework manager, with
      // commitAllowingStateLoss, and the search bar container is hidden.
      case R.id.topup_phone:
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment rechargeFragment = RechargePhoneFragment.getInstance(this);
        fragmentTransaction.addToBackStack(rechargeFragment.toString());
        fragmentTransaction.replace(R.id.allScreenReplace, rechargeFragment);
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        searchLayoutContainer.setVisibility(View.GONE);
        break;

      // Opens the QR fragment in CAMERA mode full screen, again on the framework back stack.
      case R.id.pay_shop:
        FragmentManager fragmentManager1 = getFragmentManager();
        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
        Fragment qrCodeFragment = QrCodeFragment.getInstance(getBaseContext(), this, QrCodeFragment.QrCodeType.CAMERA, null);
        fragmentTransaction1.addToBackStack(qrCodeFragment.toString());
        fragmentTransaction1.replace(R.id.allScreenReplace, qrCodeFragment);
        fragmentTransaction1.commit();
        fragmentManager1.executePendingTransactions();
        break;
    }

    popupWindowMenu.dismiss();
    DialogUtils.hide();
  }

  /**
   * Sums the waiting requests across all conversations. For example, A with 2, B with 0 and C with
   * 1 gives count 3 and keys [A, C]. The plural text is set even for zero, but the bar is shown
   * only when the count is positive and the support back stack is empty.
   */
  @Override
  public void onPostPonedReady(Map<String, Conversation> conversations) {
    int count = 0;
    postPonedConversationKeys = new ArrayList<>();
    for (Map.Entry<String, Conversation> entry : conversations.entrySet()) {
      int poStponedInCurrentConversation = entry.getValue().getWaitingPaymentRequests().size();
      if (poStponedInCurrentConversation > 0) {
        count += poStponedInCurrentConversation;
        postPonedConversationKeys.add(entry.getKey());
      }
    }
    postPonedRequestsText.setText(getResources().getQuantityString(R.plurals.waiting_requests, count, count));
    if (count > 0 && getSupportFragmentManager().getBackStackEntryCount() == 0) {
      postPonedRequestsBar.setVisibility(View.VISIBLE);
    } else {
      postPonedRequestsBar.setVisibility(View.GONE);
    }
  }

  /**
   * Replaces the list with the waiting-requests screen for the collected keys. The unnamed
   * back-stack entry lets one back press return through the single-entry path of onBackPressed,
   * which restores the bar and the header.
   */
  public void showPostPoned(View v) {
    android.support.v4.app.FragmentManager mFragmentManager = getSupportFragmentManager();
    android.support.v4.app.FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
    mFragmentTransaction.addToBackStack((String) null);

    mFragmentTransaction.replace(R.id.inner_list, WaitingPaymentRequestFragment.getInstance(postPonedConversationKeys));
    postPonedRequestsBar.setVisibility(View.GONE);

    changeTitle(true);
    mFragmentTransaction.commit();
    mFragmentManager.executePendingTransactions();
  }

  /**
   * Toggles the header between chat mode and postponed mode. Each view is checked for null because
   * non-enrolled users never look them up.
   */
  private void changeTitle(boolean isPostponed) {
    if (titleView != null) {
      titleView.setText(isPostponed ? R.string.postponed : R.string.chat);
    }
    if (buttonsLayout != null) {
      buttonsLayout.setVisibility(isPostponed ? View.GONE : View.VISIBLE);
    }
    if (backButtonPostponed != null) {
      backButtonPostponed.setVisibility(isPostponed ? View.VISIBLE : View.GONE);
    }
  }


  /**
   * From here on the IFuelOrSettingsStep callbacks have empty bodies or return null, except
   * returnToMainFragment.
   */
  @Override
  public void stepYouWebCredentials() {

  }

  @Override
  public void onBackStep() {

  }

  @Override
  public void setPositionsPlus(GetPositionsPlusOutput getPositionsPlusOutput) {

  }

  @Override
  public void stepManagedNotificationsPositionsPlus(GetPositionsPlusOutput getPositionsPlusOutput, List<RapportoNotificationPlus> list) {

  }

  @Override
  public void stepSetRapportoPrincipale(String codiceRapportoPrincipale, String nomeRapportoPrincipale, boolean isPlus) {

  }

  @Override
  public void setTitle(String statusText) {

  }

  @Override
  public void showFragment(final Fragment fragment, String fragmentName, boolean isCommitAllowed, String backFragmentName, CheckPasscodeFailForLoadFragmentCallback callBack) {

  }


  @Override
  public void restoreMainLayout() {

  }

  @Override
  public void hideLeftHeaderImage() {

  }

  @Override
  public void returnToMainFragment() {
    // Goes through onBackPressed, so leaving a step uses the same back-stack handling as the back
    // key.
    onBackPressed();

  }

  @Override
  public void showRightHeaderImage(int resourceId, View.OnClickListener callback) {

  }

  @Override
  public void hideRightHeaderImage() {

  }

  @Override
  public void showLeftHeaderImage() {

  }

  @Override
  public Uri getImageFileUri() {
    return null;
  }

  @Override
  public void setImageFileUri(Uri profileImage) {

  }

  @Override
  public String getTargetFragment() {
    return null;
  }


  /**
   * Shows a fragment in the full-screen container on the framework back stack, tagged by its
   * toString, and runs the commit at once.
   */
  public void executeTransition(Fragment newFragment) {

    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.addToBackStack(newFragment.toString());
    fragmentTransaction.replace(R.id.allScreenReplace, newFragment);
    fragmentTransaction.commit();
    fragmentManager.executePendingTransactions();
  }

}
