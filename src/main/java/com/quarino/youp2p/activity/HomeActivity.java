/*
 * Shows a paged carousel of sections with a matching title and text, and sends the user from the
 * page currently shown to the chat, shops, donations or wallet screen. The enrollment flag read in
 * onCreate decides each route: enrolled users go through checkUpdatePreviousEnroll, which may
 * first call the enroll service before logging in with the chosen target type, while guests start
 * the matching activity directly and this one finishes. Guests pressing the enroll button must
 * accept a terms dialog whose labels open asset pages in a fragment pushed on the back stack.
 * onBackPressed pops that fragment before leaving the activity.
 */
package com.quarino.youp2p.activity;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.conversation.ConversationsListFragment;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.adapter.CarouselAdapter;
import com.quarino.youp2p.utils.DeviceUtils;
import com.quarino.youp2p.utils.DoLogin;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.StartActivityUtils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.CarouselViewPager;
import com.quarino.youp2p.view.DialogUtils;
import com.quarino.youp2p.view.pagerindicator.CirclePageIndicator;
import com.quarino.youp2p.view.pagerindicator.PageIndicator;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.enroll.services.callbacks.UpdatePreviousEnrollCallback;
import it.zalravel.mobile.common.enroll.services.input.UpdatePreviousEnrollInput;
import it.zalravel.mobile.common.enroll.services.output.EnrollUserOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.EnrollServiceProvider;
import unnamed.PropertiesAppConfig;
import unnamed.WebViewFragment;

/**
 * Registered as page-change listener on the indicator rather than on the pager, so page selections
 * reach onPageSelected through the indicator.
 */
public class HomeActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

	private CarouselViewPager mPager;
	public static boolean isVisible;
	private Context context;
	private PreferencesManager preferencesManager;
	/**
	 * Read only once in onCreate, so an enrollment change made while this activity lives is not
	 * seen until it is recreated.
	 */
	private boolean isEnrolled;
	private TextView titleContent;
	private TextView txtContent;
	/**
	 * Both text arrays are indexed by pager position, so each needs at least as many entries as
	 * the carousel has pages, or onPageSelected throws ArrayIndexOutOfBoundsException.
	 */
	private String[] arrayTitleTxt;
	private String[] arrayTitleContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		
		context = this;
		preferencesManager = PreferencesManager.getInstance(context);
		isEnrolled = preferencesManager.isEnrolled();
		
		titleContent = (TextView) findViewById(R.id.guest_title);
		txtContent = (TextView) findViewById(R.id.guest_content);
		
		String[] dataArray = getResources().getStringArray(R.array.carousel_text);
		
		CarouselAdapter mAdapter = new CarouselAdapter(getSupportFragmentManager(),dataArray);
		
		arrayTitleContent = getResources().getStringArray(R.array.carousel_content_title_array);
		arrayTitleTxt = getResources().getStringArray(R.array.carousel_content_array);
		mPager = (CarouselViewPager) findViewById(R.id.pager_carousel);
		mPager.setAdapter(mAdapter);
		
		PageIndicator mSimpleIndicator = (CirclePageIndicator) findViewById(R.id.indicator_carousel);
		mSimpleIndicator.setViewPager(mPager);
		mSimpleIndicator.setOnPageChangeListener(this);
		
		// The pager starts on page 0, so the texts for index 0 are set here; later pages are
		// filled by onPageSelected.
		titleContent.setText(arrayTitleContent[0]);
		txtContent.setText(arrayTitleTxt[0]);
		
		// Enrolled users get the same button relabelled for login; launchEnroll then skips the
		// terms dialog for them and goes to launchActivity.
		if(isEnrolled) {
			Button btnEnroll = (Button) findViewById(R.id.btn_enroll);
			btnEnroll.setText(R.string.accedi);
		}
	}
	
	/**
	 * Runs the one-time previous-enroll update before login. If the preference says it has not
	 * happened yet, it shows a progress dialog and sends app version, device, OS version and
	 * stored phone number. Success stores the flag, so later calls log in directly; an error
	 * leaves it false, so the next attempt sends the request again.
	 */
	private void checkUpdatePreviousEnroll(final StartActivityUtils.StartActivityType type) {
		
		if(!preferencesManager.isUpdatedPreviousEnroll()) {
			
			DialogUtils.show(context);
			
			final UpdatePreviousEnrollInput input = new UpdatePreviousEnrollInput();
			input.setAppVersion(PropertiesAppConfig.getInstance().getAppVersion());
			input.setDevice(DeviceUtils.getDevice());
			input.setOsVersion(DeviceUtils.getOSVersion());
			input.setPhoneNumber(preferencesManager.getPhoneNumber());
			EnrollServiceProvider.getInstance(context).getEnrollService().updatePreviousEnroll(input, new UpdatePreviousEnrollCallback() {
				
				@Override
				public void onUpdatePreviousEnrollSuccess(EnrollUserOutput output) {
					DialogUtils.hide();
					// The flag is stored before login, so a login that starts another screen never
					// repeats the update.
					preferencesManager.setUpdatedPreviousEnroll(true);
					DoLogin.getInstance(context).login(type);
				}
	
				@Override
				public void onUpdatePreviousEnrollError(ErrorBean error) {
					// On error the progress dialog is hidden and only an alert is shown; no login
					// happens.
					DialogUtils.hide();
					String title = getResources().getString(R.string.dialog_error_title);
					AlertUtils.showAlert(context, title, error);
				}
			});
		} else {
			DoLogin.getInstance(this).login(type);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {	
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Rebuilds the options menu, then shows the title and text for the new position, e.g.
		// position 2 shows entry 2 of both arrays.
		invalidateOptionsMenu();
		titleContent.setText(arrayTitleContent[position]);
		txtContent.setText(arrayTitleTxt[position]);
	}
	
	@Override
	protected void onPause() {
		// Clears the static visibility flags of the chat screen and conversation list while this
		// screen is paused.
		MainActivity.isVisible = false;
		ConversationsListFragment.isVisible = false;
		super.onPause();
	}
	
	/**
	 * Hides the search bar, restores the header text and action buttons, empties the query, then
	 * closes the soft keyboard using the search field's window token.
	 */
	public void hideSearch(View v){
		TextView headerText = (TextView) findViewById(R.id.header_text);
		LinearLayout searchLayout = (LinearLayout) findViewById(R.id.search_layout);
		LinearLayout actionButtons = (LinearLayout) findViewById(R.id.action_buttons);
		EditText searchText = (EditText) findViewById(R.id.search_text);
		searchLayout.setVisibility(View.GONE);
		headerText.setVisibility(View.VISIBLE);
		actionButtons.setVisibility(View.VISIBLE);
		searchText.setText("");
		
		// Nascondi la tastiera
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);  // nasconde la tastiera
	}
	
	/**
	 * Each guest launcher starts its screen with no transition animation and finishes this
	 * activity, so Back does not return to the carousel.
	 */
	private void launchChat(View v) {
		Intent intent = new Intent(HomeActivity.this, MainActivity.class);
		startActivity(intent);
		HomeActivity.this.overridePendingTransition(0, 0);
		HomeActivity.this.finish();
	}
	
	private void launchEsercenti(View v) {
		Intent intent = new Intent(HomeActivity.this, ShopsActivity.class);
		startActivity(intent);
		HomeActivity.this.overridePendingTransition(0, 0);
		HomeActivity.this.finish();
	}
	
	private void launchDonazioni(View v) {
		Intent intent = new Intent(HomeActivity.this, ShopsActivity.class);
		// The same shops screen is opened, marked by the dynamicType extra as the donations
		// variant.
		intent.putExtra("dynamicType", RetrieveDynamicChatOutputObject.DynamicChatOutputType.DONAZIONI);
		startActivity(intent);
		HomeActivity.this.overridePendingTransition(0, 0);
		HomeActivity.this.finish();
	}
	
	/**
	 * Guests must confirm a warning before going on, and Cancel only dismisses it; enrolled users
	 * go straight to launchActivity.
	 */
	public void launchCondition(final View v){
		if (!isEnrolled) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.warning));
			builder.setMessage(getResources().getString(R.string.home_subtitle_guest_popup));
			
			builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int arg1) {
		    		launchActivity(v);
		        }
		    });
			
			builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int arg1) {
		        	dialog.dismiss();
		        }
		    });
			builder.show();
		} else {
			launchActivity(v);
		}
	}
		
	public void launchEnroll(final View v){
		if (!isEnrolled) {
			// The terms layout holds three checkboxes; tapping a label text opens its document in
			// a web view fragment instead of toggling the box.
			View dialogView = View.inflate(this, R.layout.dialog_term_conditions, null);
			final CheckBox checkBox1 = (CheckBox) dialogView.findViewById(R.id.termCheckBox1);
			final CheckBox checkBox2 = (CheckBox) dialogView.findViewById(R.id.termCheckBox2);
			final CheckBox checkBox3 = (CheckBox) dialogView.findViewById(R.id.termCheckBox3);
			TextView termCheckBoxText1 = (TextView) dialogView.findViewById(R.id.termCheckBoxText1);
			TextView termCheckBoxText2 = (TextView) dialogView.findViewById(R.id.termCheckBoxText2);
			TextView termCheckBoxText3 = (TextView) dialogView.findViewById(R.id.termCheckBoxText3);

			termCheckBoxText1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showWebViewFragment("Terms1_generale_con_privacy.html");
				}
			});
			termCheckBoxText2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showWebViewFragment("Autorizzazione_trattamento_dati.html");
				}
			});
			termCheckBoxText3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showWebViewFragment("Autorizzazione_trattamento_dati.html");
				}
			});
			AlertUtils.showConfirmOperation(this, getString(R.string.term_cond_title), getString(R.string.term_cond_text), new ConfirmAlertDialogCallback() {
				
				@Override
				public void pressOk() {
					// Acts only when the tapped view is the enroll button. The third checkbox is
					// saved as the personal-data-use preference in every case, but EnrollActivity
					// opens only when the first two are both checked; otherwise nothing more
					// happens.
					if (v.getId() == R.id.btn_enroll) {
						preferencesManager.setDatiPersonaliUtilizzoValue(checkBox3.isChecked());
						if(checkBox1.isChecked() && checkBox2.isChecked()) {				
							Intent intent = new Intent(HomeActivity.this, EnrollActivity.class);
							// Keeps the enrollment activity out of the recent-apps list, and this
							// activity finishes, so the flow starts fresh from stepInitial.
							intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
							intent.putExtra("step", "stepInitial");
							startActivity(intent);
							HomeActivity.this.overridePendingTransition(0, 0);
							HomeActivity.this.finish();
						}
					} 
					
				}
			}, true, null, false, dialogView);
		} else {
			launchActivity(v);
		}
	}
	
	private void launchPortafoglio(View v) {
		Intent intent = new Intent(HomeActivity.this, WalletActivity.class);
		startActivity(intent);
		HomeActivity.this.overridePendingTransition(0, 0);
		HomeActivity.this.finish();
	}
	
	/**
	 * Enrolled users confirm hiding the carousel: the preference is saved and the current page's
	 * target opens. Guests are sent to chat whatever page is shown.
	 */
	public void closeCarousel(final View v){
		String title;
		String subtitle;
		if(isEnrolled){
			title = getString(R.string.home_title_popup);
			subtitle = getString(R.string.home_subtitle_popup);
		}else{
			title = getString(R.string.dialog_alert);
			subtitle = getString(R.string.home_subtitle_guest_popup);
		}
		AlertUtils.showConfirmOperation(this, title, subtitle, new ConfirmAlertDialogCallback() {
			@Override
			public void pressOk() {
				if (isEnrolled) {
					preferencesManager.setDisabledCarousel(true);
					launchActivity(v);
				} else {
					launchChat(v);
				}
			}
		}, true);
	}
	
	/**
	 * Maps the current page to a destination: 0 chat, 1 shops, 2 donations, 3 wallet. Any other
	 * index does nothing. For example, a guest on page 2 reaches launchDonazioni, while an
	 * enrolled user on page 2 goes through checkUpdatePreviousEnroll with the ENTE type.
	 */
	public void launchActivity(View v) {
		int currentItem = mPager.getCurrentItem();

		switch (currentItem) {
			case 0:
				if (isEnrolled) {
					checkUpdatePreviousEnroll(StartActivityUtils.StartActivityType.CHAT);
				} else {
					launchChat(v);
				}
				
				break;
			case 1:
				if (isEnrolled) {
					checkUpdatePreviousEnroll(StartActivityUtils.StartActivityType.ESERCENTI);
				} else {
					launchEsercenti(v);
				}
				
				break;
			case 2:
				if (isEnrolled) {
					checkUpdatePreviousEnroll(StartActivityUtils.StartActivityType.ENTE);
				} else {
					launchDonazioni(v);
				}
				break;
			case 3:
				if (isEnrolled) {
					checkUpdatePreviousEnroll(StartActivityUtils.StartActivityType.PORTAFOGLIO);
				} else {
					launchPortafoglio(v);
				}
				break;
		}
	}
	
	private void showWebViewFragment(String asset) {
		// se non ho fatto il reset dei valori iniziali ancora visibile uno dei popup di errore e viene sollevata una web view
		// prima viene nascosto
		AlertUtils.hideDialogIfExist();

		WebViewFragment frag = WebViewFragment.newInstance(asset);
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.setCustomAnimations(R.animator.slide_to_up, R.animator.slide_from_bottom, R.animator.pop_slide_from_bottom, R.animator.pop_slide_to_up);

		// Added to the back stack, so onBackPressed removes the web view instead of closing the
		// activity.
		ft.addToBackStack(null);

		ft.replace(R.id.home_container, frag);
		// commitAllowingStateLoss avoids the exception a plain commit throws after state is saved;
		// executePendingTransactions then applies the replace at once.
		ft.commitAllowingStateLoss();
		fm.executePendingTransactions();
	}
	
	@Override
	public void onBackPressed() {
		// Checks the framework fragment manager, the same one showWebViewFragment uses, so an open
		// web view is popped before Back leaves the screen.
		int count = getFragmentManager().getBackStackEntryCount();
		if (count > 0) {
			getFragmentManager().popBackStack();
		} else {
			super.onBackPressed();
		}
	}
}
