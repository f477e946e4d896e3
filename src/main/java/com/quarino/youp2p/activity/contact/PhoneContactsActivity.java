/*
 * Shows the device's phone contacts inside a bottom-bar container, with one setup for enrolled
 * users and another for users who are not enrolled. onCreate reads the enrolled flag once. It asks
 * for the profile, whose callback sets the static euro-exchange flag, and then wires either the
 * search bar or the registration prompts. onResume does work only when the user is enrolled: it
 * registers a contacts content observer and a local broadcast receiver for the pull service, and
 * attaches the contacts fragment. onPause unregisters both, so each resume registers them again.
 * The static fragment reference is also read by the nested search watcher and by the
 * permission-result handler.
 */
package com.quarino.youp2p.activity.contact;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.BottomBarBaseFragmentActivity;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.intentservice.PullContactsReceiver;
import com.quarino.youp2p.intentservice.PullContactsService;
import com.quarino.youp2p.utils.PhoneContactsObserver;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.SearchBarLayoutFunctions;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;

import unnamed.PullContactsListener;

public class PhoneContactsActivity extends BottomBarBaseFragmentActivity implements PullContactsListener {

    /**
     * Static so that the static nested PhoneContactsSearchTextWatcher, which holds no activity
     * reference, can still reach the fragment.
     */
    private static PhoneContactsFragment phoneContactsFragment;

    private PhoneContactsObserver contentObserver;

    private PullContactsReceiver pullContactsReceiver;

    /**
     * Read once in onCreate; it picks the layout wiring there and decides whether onResume does
     * anything at all.
     */
    private boolean isEnrolled;

    private SearchBarLayoutFunctions<PhoneContactsActivity.PhoneContactsSearchTextWatcher> searchBarLayoutFunctions;
    private ImageView searchButton;

    /**
     * Written asynchronously by the profile callback set up in onCreate, so it keeps its previous
     * value (false at process start) until that callback runs.
     */
    public static boolean iCanExchangeEuro;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An intent with the EXIT extra set to true closes the activity and ends the process
        // before any of the setup below runs.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            System.exit(0);
        }

        // The fragment reference is static and outlives the activity, so it is cleared on every
        // creation; onResume then takes the restored fragment (found by its tag, also when the
        // invite or group page replaced it), or attaches a fresh one, instead of reusing one bound
        // to a dead activity.
        phoneContactsFragment = null;

        // requestWindowFeature has to run before any content view is set, otherwise the platform
        // throws, so it precedes super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        isEnrolled = PreferencesManager.getInstance(this).isEnrolled();

        // Inherited fields assigned before setContentView: the container to decorate, and a map
        // that puts the search bar layout at position 0.
        idViewGroupToDecorate = R.id.layoutContactsContainer;

        positionsLayouts = new HashMap<>();
        positionsLayouts.put(0, R.layout.search_bar_layout);
        setContentView(R.layout.activity_contacts_container);

        searchButton = (ImageView) findViewById(R.id.search_button);
        ImageView addButton = (ImageView) findViewById(R.id.chat_add_button);

        if (isEnrolled) {
            ProfileP2PPlus.getInstance(this).getProfilePlus(
                new GetProfilePlusCallback() {
                    @Override
                    public void getProfilePlus(ProfileP2PPlusOutput profilePlusOutput) {
                        // A non-null profile whose type is not "L" allows euro exchange only when
                        // isFlagRapportoPlus is true; a null profile or type "L" always clears the
                        // flag.
                        if (profilePlusOutput != null && !profilePlusOutput.getProfileType().equals("L")) {
                            if (profilePlusOutput.isFlagRapportoPlus())
                                iCanExchangeEuro = true;
                            else
                                iCanExchangeEuro = false;
                        } else {
                            iCanExchangeEuro = false;
                        }
                    }
                }
            );

            // Enrolled users get no add button, and they get the contacts title and a search bar
            // handler built from the nested watcher class.
            addButton.setVisibility(View.GONE);

            TextView tvTitolo = (TextView) findViewById(R.id.header_text);
            tvTitolo.setText(R.string.contact);

            searchBarLayoutFunctions = new SearchBarLayoutFunctions<>(this, PhoneContactsActivity.PhoneContactsSearchTextWatcher.class);
        } else {
            // Not enrolled: the add button opens registration, search is hidden, and tapping the
            // list area shows a warning whose OK button also opens registration.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRegistration();
                }
            });
            searchButton.setVisibility(View.GONE);

            View v = findViewById(R.id.contacts_list);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PhoneContactsActivity.this);
                    builder.setTitle(PhoneContactsActivity.this.getString(R.string.warning));
                    builder.setMessage(PhoneContactsActivity.this.getString(R.string.register_card));
                    builder.setPositiveButton(PhoneContactsActivity.this.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            openRegistration();
                        }
                    });
                    builder.setNegativeButton(PhoneContactsActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }

        int currentAPIVersion = Build.VERSION.SDK_INT;
        // Marks the app busy only when READ_CONTACTS is among the missing permissions;
        // manageRequestPermissionsResult later clears or keeps that flag.
        String[] missingPermissions = Utils.getMissingPermission(this, currentAPIVersion, false);
        if (missingPermissions != null && missingPermissions.length > 0) {
            List<String> listPermissionsNeeded = Arrays.asList(missingPermissions);
            if (listPermissionsNeeded.contains(Manifest.permission.READ_CONTACTS))
                YouP2PApplication.setBusy(true);
        }

    }

    /**
     * Starts enrollment at its initial step through the "step" extra; this activity is not
     * finished, so back returns here.
     */
    private void openRegistration() {
        Intent intent = new Intent(this, EnrollActivity.class);
        intent.putExtra("step", "stepInitial");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isEnrolled) {
            // The null checks keep registration to once per resume, and onPause nulls the fields
            // so the next resume registers again. The observer is the shared instance and watches
            // the contacts URI including its descendants.
            if (contentObserver == null) {
                contentObserver = PhoneContactsObserver.getInstance(this);
                getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contentObserver);
            }
            // Likewise the periodic contacts pull: its broadcast shows the checked contacts.
            if (pullContactsReceiver == null) {
                pullContactsReceiver = new PullContactsReceiver(this);
                LocalBroadcastManager.getInstance(this).registerReceiver(pullContactsReceiver,
                        new IntentFilter(PullContactsService.BROADCAST_ACTION));
            }

            if (phoneContactsFragment == null)
                phoneContactsFragment = (PhoneContactsFragment) getSupportFragmentManager().findFragmentByTag(PhoneContactsFragment.class.getName());
            if (phoneContactsFragment == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                phoneContactsFragment = new PhoneContactsFragment();
                fragmentTransaction.add(R.id.contacts_list, phoneContactsFragment, PhoneContactsFragment.class.getName());
                fragmentTransaction.commit();
                // Runs the add immediately, so the fragment is attached before onResume returns
                // and before a broadcast or a permission result reaches it.
                fragmentManager.executePendingTransactions();
            }

        }
    }

    @Override
    protected void onPause() {
        // Undoes both registrations from onResume and nulls the fields, which lets the next
        // onResume register them again.
        if (contentObserver != null) {
            getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
        if (pullContactsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pullContactsReceiver);
            pullContactsReceiver = null;
        }
        super.onPause();
    }

    @Override
    public void onReceived() {
        // Called by the pull receiver: redraws the list from the contacts list cached in
        // FetchContactsInfo through the static showContacts.
        PhoneContactsFragment.showContacts(this, FetchContactsInfo.getInstance(this).getContactsList());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * searchBarLayoutFunctions is built only for enrolled users; for everyone else the search
     * button is hidden.
     */
    public void showSearch(View view) {
        searchBarLayoutFunctions.showSearch(view);
    }

    public void hideSearch(View view) {
        searchBarLayoutFunctions.hideSearch(view);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // The request code is ignored, so every permission result goes through the same handling.
        manageRequestPermissionsResult(permissions, grantResults);
    }

    private void manageRequestPermissionsResult(String permissions[], int[] grantResults) {
        // Only the first result is checked. For results {GRANTED, DENIED} the busy flag is cleared
        // and the fragment reloads its contacts; for a null, empty or denied first result the app
        // stays busy.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            YouP2PApplication.setBusy(false);
            if (phoneContactsFragment != null)
                phoneContactsFragment.reloadContacts();
        } else {
            YouP2PApplication.setBusy(true);
        }
    }

    public static class PhoneContactsSearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text turns on filtering mode. The list is then filtered on each change
            // with no exclusion list, and an empty query reloads the full list.
            if (phoneContactsFragment != null)
                phoneContactsFragment.setFiltering(s != null && !s.toString().isEmpty());
            PhoneContactsFragment.filterContacts(s.toString(), null, false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back closes a visible search first, then pops the support fragment back stack, then the
        // platform fragment back stack, and only then leaves the activity.
        if (searchBarLayoutFunctions != null && searchBarLayoutFunctions.isVisible()) {
            hideSearch(searchButton);
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

}
