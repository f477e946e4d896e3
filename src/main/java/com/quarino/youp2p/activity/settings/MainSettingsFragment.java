/*
 * Builds one of four settings screens, chosen by the "type" argument, and runs the actions behind
 * them. The security screen first fetches the per-service passcode flags from the security
 * service, then sets three switches and attaches listeners that post each change back. The chat
 * screen keeps a media-saving flag in preferences, and the info screen opens a summary fragment or
 * downloads a PDF document and offers to open or share it. DownloadPdfTask reads the fragment's
 * urlString and filename fields, so every click handler sets both before calling execute().
 * Results of a passcode change arrive through the ModifyPasscodeCallback methods, which pop back
 * to the previous screen.
 */
package com.quarino.youp2p.activity.settings;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.CheckPasscodeFailForLoadFragmentCallback;
import com.quarino.youp2p.utils.PreferenceEditSettingSecurityHelper;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.callbacks.EditSettingSecurityCallback;
import it.zalravel.mobile.common.security.services.callbacks.EditSettingSecurityPostCallback;
import it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeCallback;
import it.zalravel.mobile.common.security.services.input.SecurityConfigurationInput;
import it.zalravel.mobile.common.security.services.input.ServiceSecurityInput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.services.ssl.AcceptAllTrustManager;
import it.zalravel.mobile.common.services.ssl.CustomHostnameVerifier;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import unnamed.PropertiesAppConfig;
import unnamed.SecurityServiceProvider;
import unnamed.StepFragment;

/**
 * Create instances through getInstance, so that the screen type travels in the arguments Bundle
 * and survives recreation; onCreateView throws when the arguments are missing.
 */
public class MainSettingsFragment
extends StepFragment<IFuelOrSettingsStep>
implements CheckPasscodeFailForLoadFragmentCallback, ModifyPasscodeCallback {
	
	/**
	 * Key of the arguments entry that holds a SettingsType name; onCreateView compares it ignoring
	 * case, so "chat" and "CHAT" pick the same screen.
	 */
	private static final String TYPE = "type";

	/**
	 * Remote document base names; each is appended to the base URL together with DOC_EXTENSION,
	 * and also serves as the local file name and as the argument of the share subject.
	 */
	private static final String CONTRATTO_BORSELLINO_CC = "ContrattoServizioAnonimo";
	private static final String CONTRATTO_CARTE_BANCO_BPM = "ContrattoServizioNominativo";
	private static final String TERMINI_E_PRIVACY = "ContrattoGenerale";
	
	private static final String DOC_EXTENSION = ".pdf";
	
	/**
	 * Service ids read from string resources in onCreate; both the loaded configuration and the
	 * switch listeners are matched against them.
	 */
	private String accessId, sendMoneyId, rechargId;
	/**
	 * URL of the most recently tapped document, written on the UI thread just before a
	 * DownloadPdfTask starts and read by that task.
	 */
	public String urlString = null;
	
	/**
	 * Passcode flags filled by setListener; they stay false until a successful response sets them.
	 */
	private boolean onAccess, onSendMoney, onRecharge;
	/**
	 * Read once in onCreate; decides whether the two contract entries appear on the info screen.
	 */
	private boolean isEnrolled;
	private Context context;
	/**
	 * Base name of the document being downloaded; DownloadPdfTask and openChooser both build the
	 * same local path from it.
	 */
	private String filename;

	public static MainSettingsFragment getInstance(String type) {
		Bundle args = new Bundle();
		args.putString(TYPE, type);
		MainSettingsFragment fragment = new MainSettingsFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.rechargId = getResources().getString(R.string.phone_recharge_id);
		this.sendMoneyId = getResources().getString(R.string.send_paymentRequest_id);
		this.accessId = getResources().getString(R.string.application_access_id);
		
		this.onRecharge = false;
		this.onAccess = false;
		this.onSendMoney = false;
		
		this.isEnrolled = PreferencesManager.getInstance(getActivity()).isEnrolled();
		this.context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// returnView stays null when the type matches no SettingsType name, so an unknown type
		// produces a fragment without a view.
		View returnView = null;
		Bundle args = getArguments();
		if (args == null)throw new RuntimeException("argument must be passed with paremeter type");
		String type = args.getString(TYPE);
		if (SettingsType.ACCOUNT.name().equalsIgnoreCase(type)){
			returnView = inflater.inflate(R.layout.impostazioni_account, container, false);
		}
		else if (SettingsType.SECURITY.name().equalsIgnoreCase(type)){
			returnView = inflater.inflate(R.layout.impostazioni_sicurezza, container, false);

			final Switch accessSwitch      = (Switch)returnView.findViewById(R.id.switchAccessoApp);
			final Switch sendMoneySwitch   = (Switch)returnView.findViewById(R.id.switchRichiestaDenaro);
			final Switch rechargeSwitch = (Switch)returnView.findViewById(R.id.switchRicaricaTelefono);

			/* load the current passcode settings from the service */
			setListener(new CallbackResponseSettings() {
				@Override
				public void onResponse(boolean isSuccess) {
					if(isSuccess) {
						accessSwitch.setChecked(onAccess);
						accessSwitch.setOnCheckedChangeListener(
								onCheckedChangeListener(accessId));
						sendMoneySwitch.setChecked(onSendMoney);
						sendMoneySwitch.setOnCheckedChangeListener(
								onCheckedChangeListener(sendMoneyId));
						rechargeSwitch.setChecked(onRecharge);
						rechargeSwitch.setOnCheckedChangeListener(
								onCheckedChangeListener(rechargId));
					}
				}
			});

			ImageView backButton = (ImageView) returnView.findViewById(R.id.impostazioni_back_button);
			backButton.setOnClickListener(getOnClickListenerBackPressed());
			
		} else if (SettingsType.CHAT.name().equalsIgnoreCase(type)) {
			returnView = inflater.inflate(R.layout.impostazioni_chat, container, false);

			Switch chatSwitch = (Switch) returnView.findViewById(R.id.salvaImmaginiVideoSwitch);
			
			ImageView backButton = (ImageView) returnView.findViewById(R.id.impostazioni_back_button);
			backButton.setOnClickListener(getOnClickListenerBackPressed());
			
			chatSwitch.setChecked(PreferencesManager.getInstance(getActivity()).getSaveMediaFlag());
			// The chat toggle only writes the preference and makes no service call.
			chatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton btnView, boolean isChecked) {
					PreferencesManager.getInstance(getActivity()).setSaveMediaFlag(isChecked);
				}
			});
		} else if (SettingsType.INFOAPP.name().equalsIgnoreCase(type)) {
			returnView = inflater.inflate(R.layout.impostazioni_informazioni, container,false);
			
			RelativeLayout infoAppLayout= (RelativeLayout) returnView.findViewById(R.id.infoAppRlt);
			ImageView backButton = (ImageView) returnView.findViewById(R.id.back_button);
			backButton.setOnClickListener(getOnClickListenerBackPressed());
			// The summary screen replaces this one through executePassCodeTransition, so back
			// returns here.
			infoAppLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InfoSummaryFragment infoSummaryFragment = InfoSummaryFragment.getInstance();
					executePassCodeTransition(infoSummaryFragment);
				}
			});
			
			final String environment = PropertiesAppConfig.getInstance().getEnvironment();
			// The configuration setting documentsHost, when set, takes the place of each environment's host.
			final String documentsHost = PropertiesAppConfig.getInstance().getProperty("documentsHost");
            // A documentsHost property wins over the environment; otherwise "dev", "uat" or any
            // other environment name selects one of three fixed hosts. Every choice ends in the
            // same path, so a document name can be appended directly; for example, tapping terms
            // yields baseUrl plus "ContrattoGenerale" plus ".pdf".
            final String baseUrl = documentsHost != null ? documentsHost + "/WEBYOUP2P/3.0/" :
                    "dev".equals(environment) ? "http://10.0.25.23:8081/WEBYOUP2P/3.0/" :
                    "uat".equals(environment) ? "https://pprodp2p.example/WEBYOUP2P/3.0/" :
                            "https://p2p.example/WEBYOUP2P/3.0/";
            RelativeLayout termini_privacy_layout= (RelativeLayout) returnView.findViewById(R.id.termini_privacy_layout);
            termini_privacy_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                    // Both fields must be set before execute(), because the task reads them from
                    // the fragment rather than from its parameters.
                    filename = TERMINI_E_PRIVACY;
                    urlString = baseUrl + filename + DOC_EXTENSION;
                    new DownloadPdfTask().execute();
				}

			});

            RelativeLayout contractCardLayout= (RelativeLayout) returnView.findViewById(R.id.contratto_carte_layout);
            RelativeLayout contractWalletLayout = (RelativeLayout) returnView.findViewById(R.id.contratto_borsellino_cc_layout);

            // Users who are not enrolled see only the terms entry; the contract entries are hidden
            // and get no click listener.
            if(isEnrolled) {
	            contractCardLayout.setVisibility(View.VISIBLE);
	            contractWalletLayout.setVisibility(View.VISIBLE);
	        	
	            contractCardLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
                        filename = CONTRATTO_CARTE_BANCO_BPM;
                        urlString = baseUrl +filename + DOC_EXTENSION;
                        new DownloadPdfTask().execute();
					}
				});
	            
	            contractWalletLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
                        filename = CONTRATTO_BORSELLINO_CC;
                        urlString = baseUrl +filename + DOC_EXTENSION;
                        new DownloadPdfTask().execute();
					}
				});
            } else {
            	contractCardLayout.setVisibility(View.GONE);
	            contractWalletLayout.setVisibility(View.GONE);
            }
		}
		
		
		
		return returnView;
	}

	/**
	 * Shows the progress dialog and requests the current security configuration. On success it
	 * copies isPassCodeNeeded into the flag whose id matches, ignores entries with any other id,
	 * and leaves unlisted services at their previous value before reporting true. On failure it
	 * reports false. The dialog is hidden on both paths.
	 */
	private void setListener(final CallbackResponseSettings callback) {

		DialogUtils.show(getActivity());
		SecurityServiceProvider.getInstance(getActivity())
					.getEditSettingSecurityService()
					.getEditSettingSecurity(
						new EditSettingSecurityCallback() {

							@Override
							public void onEditSettingSecuritySuccess(SecurityConfigurationInput services) {
								DialogUtils.hide();
								for (ServiceSecurityInput s : services.getServices()) {
									if (s.getServiceId().equals(accessId))
										onAccess = s.isPassCodeNeeded();
									else if (s.getServiceId().equals(rechargId))
										onRecharge = s.isPassCodeNeeded();
									else if (s.getServiceId().equals(sendMoneyId))
										onSendMoney = s.isPassCodeNeeded();
								}
								callback.onResponse(true);
							}

							@Override
							public void onEditSettingSecurityFailed(ErrorBean error) {
								DialogUtils.hide();
								callback.onResponse(false);
							}
						});
	}

	/**
	 * Each listener is bound to one service id, and every toggle posts a configuration holding
	 * only that single service. The local preference is updated only after the post succeeds; on
	 * failure only the dialog is hidden, and the switch keeps its new position.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener(final String serviceId) {

		return new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
				SecurityConfigurationInput body = new SecurityConfigurationInput();
				body.setServices(new ArrayList<ServiceSecurityInput>());
				ServiceSecurityInput service = new ServiceSecurityInput();
				service.setServiceId(serviceId);
				service.setPassCodeNeeded(isChecked);
				body.getServices().add(service);
				DialogUtils.show(getActivity());
				SecurityServiceProvider.getInstance(getActivity())
						.getEditSettingSecurityService()
						.setEditSettingSecurity(body,
							new EditSettingSecurityPostCallback() {
								@Override
								public void onEditSettingSecurityPostSuccess() {
									DialogUtils.hide();
								PreferenceEditSettingSecurityHelper.updateEditSettingPreference(getActivity(), serviceId,isChecked);									
								}

								@Override
								public void onEditSettingSecurityPostFailed(ErrorBean error) {
									DialogUtils.hide();
								}
							});
			}
		};
	}


	/**
	 * The transaction is added to the back stack so back returns to this screen;
	 * executePendingTransactions applies the replacement at once instead of on a later loop pass.
	 */
	private void executePassCodeTransition(Fragment fragment) {
		FragmentManager fragmentManager = getActivity().getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.addToBackStack(null);
		transaction.setCustomAnimations(R.animator.slide_to_left,
				R.animator.slide_from_right, R.animator.pop_slide_from_right,
				R.animator.pop_slide_to_left);
		transaction.replace(R.id.settingsContentContainer, fragment);

		transaction.commit();
		fragmentManager.executePendingTransactions();
	}

	@Override
	public void passcodeFailed() {

	}

	/**
	 * The activity null check covers a fragment that is already detached when the service answers;
	 * the confirmation alert is shown after returning to the previous screen.
	 */
	@Override
	public void onModifyPasscodeSuccess() {
		DialogUtils.hide();
		Activity activity = this.getActivity();
		if (activity != null) {
			activity.onBackPressed();
			AlertUtils.show(getActivity(), "", getActivity().getResources().getString(R.string.modify_passcode_confirmed));
		}
	}

	@Override
	public void onModifyPasscodeError(ErrorBean errorBean) {
		DialogUtils.hide();
		String alertMsg = getActivity().getResources().getString(R.string.servizio_error_passcode);
		AlertUtils.showAlert(getActivity(), alertMsg, errorBean);
		if (errorBean.getPassCodeRequired()== null || (errorBean.getPassCodeRequired() != null && !errorBean.getPassCodeRequired().equals("true"))) {
			Activity activity = this.getActivity();
			if (activity != null) {
				activity.onBackPressed();
			}
		}
	}
	/**
	 * One shared kind of handler for every back arrow, delegating to the activity's own back
	 * handling.
	 */
	private View.OnClickListener getOnClickListenerBackPressed() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		};
	}
	
	/**
	 * The execute() parameters are never read; the URL and the file name come from the enclosing
	 * fragment's fields.
	 */
	private class DownloadPdfTask extends AsyncTask<String, Void, Void> {
		/**
		 * Size of the buffer to read/write data
		 */
		private static final int BUFFER_SIZE = 1024*1024;

		private final String logTag = DownloadPdfTask.class.getCanonicalName();

		/**
		 * Captured when the task is constructed, which happens on the UI thread inside a click
		 * handler, so the background code does not call getActivity later.
		 */
		private final Activity activity = getActivity();

		/**
		 * Downloads the selected document from urlString into the Download
		 * folder and then offers to open or share it.
		 */
		@Override
		protected Void doInBackground(String... fileURL) {

			// doInBackground runs on a worker thread, so every dialog and toast call is posted to
			// the UI thread.
			activity.runOnUiThread(new Runnable() {
				
				public void run() {
					DialogUtils.show(activity);
				}
			});

			// The file goes to <media path>/Download/<filename>.pdf, and openChooser rebuilds
			// exactly this path. A failure to create the directory is only logged; the write below
			// then fails and ends in the error toast.
			String filePath = Utils.getValidMediaPath(activity, Build.VERSION.SDK_INT);
			File fileDirectory = new File(filePath, "Download");

			if (!fileDirectory.exists() && !fileDirectory.mkdirs()) {
				Log.e(logTag, "Error creating directory \"" + fileDirectory.getPath() + "\"");
			}
			File saveFile = new File(fileDirectory, filename + ".pdf");
			try {
				// FileOutputStream creates or truncates the file anyway, so a failure in this step
				// does not stop the download.
				if (!saveFile.exists() && !saveFile.createNewFile()) {
					Log.i(logTag, "File \"" + saveFile.getPath()+ "\" already exists.");
				}
			} catch (IOException e) {
                CommonUtils.printStackTrace(e);
			}

			try {
                URL fileUrl = new URL(urlString);
				URLConnection httpConn = null;

				// Any exception during this setup happens before openConnection, so httpConn is
				// still null and the check below opens a default connection instead.
				try { if(!PropertiesAppConfig.getInstance().isTrustedConnectionEnabled()) {
				 KeyStore tks = KeyStore.getInstance(KeyStore.getDefaultType());
				   TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
				   tmf.init(tks);
				   SSLContext sc = SSLContext.getInstance("TLS");
				   TrustManager[] trustAllCerts = new TrustManager[] {new AcceptAllTrustManager()};
				   sc.init(null, trustAllCerts, null);
				   httpConn = fileUrl.openConnection();
				   if (httpConn instanceof HttpsURLConnection) {
				   ((HttpsURLConnection) httpConn).setSSLSocketFactory(sc.getSocketFactory());
				   ((HttpsURLConnection) httpConn).setHostnameVerifier(new CustomHostnameVerifier());
				   }
			}
		}
				catch (NoSuchAlgorithmException e) {
                    CommonUtils.printStackTrace(e);
				} catch (KeyManagementException e) {
                    CommonUtils.printStackTrace(e);
				} catch (KeyStoreException e) {
                    CommonUtils.printStackTrace(e);}
				try {
					 if (httpConn == null) httpConn = fileUrl.openConnection();
				} catch (ClassCastException e) {
					 httpConn = fileUrl.openConnection();
				}
				
				httpConn.connect();
				InputStream inputStream = httpConn.getInputStream();
				FileOutputStream outputStream = null;
				try {
					outputStream = new FileOutputStream(saveFile);
					byte[] buffer = new byte[BUFFER_SIZE];
					int bytesRead = -1;

					// The loop ends when read returns -1 at end of stream; writing only bytesRead
					// bytes keeps a short final chunk from being padded. For example, a 1.5 MiB
					// body that fills the buffer arrives as 1,048,576 bytes and then 524,288
					// bytes.
					while ((bytesRead = inputStream.read(buffer)) > 0) {
						outputStream.write(buffer, 0, bytesRead);
					}
					
					outputStream.close();
				} catch (IOException e) {
					throw e;
				} finally {
					// close streams
					if (outputStream != null) {
						outputStream.close();
					}
				}
				// The chooser is offered only after the whole body is written; any IOException
				// skips it and shows the toast instead.
				openChooser();
			} catch (FileNotFoundException e) {
                CommonUtils.printStackTrace(e);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity, "Errore. File non scaricato.", Toast.LENGTH_SHORT).show();
					}
				});
			}  catch (MalformedURLException e) {
                CommonUtils.printStackTrace(e);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity, "Errore. File non scaricato.", Toast.LENGTH_SHORT).show();
					}
				});
			} catch (IOException e) {
                CommonUtils.printStackTrace(e);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity, "Errore. File non scaricato.", Toast.LENGTH_SHORT).show();
					}
				});
			}

			// Reached after both success and the handled errors, so the dialog shown at the start
			// is always hidden.
			activity.runOnUiThread(new Runnable() {
				
				public void run() {
					DialogUtils.hide();
				}
			});
			
			return null;
		}
		
		/**
		 * Builds a view intent, then one explicit ACTION_SEND intent for each activity that
		 * accepts a PDF, each carrying the file URI and a subject formatted with filename. The
		 * chooser's main entry is the view intent at index 0, which always exists because it is
		 * added first. The whole list, including that view intent again, goes in as extra initial
		 * choices.
		 */
		private void openChooser() {
			File file = new File(Utils.getValidMediaPath(activity, Build.VERSION.SDK_INT)+ 
			"/Download/"+filename+".pdf");
			
			Uri uri = Uri.fromFile(file);
			
			List<Intent> intentList=new ArrayList<Intent>();
			
			//View
			Intent viewIntent   = new Intent(android.content.Intent.ACTION_VIEW);
			viewIntent.setDataAndType(uri, "application/pdf");
			intentList.add(viewIntent);
			
			//Send file
			Intent targetShareIntent = new Intent(android.content.Intent.ACTION_SEND);
			targetShareIntent.setType("application/pdf");
			PackageManager pm = activity.getPackageManager();
			List<ResolveInfo> resInfos = pm.queryIntentActivities(targetShareIntent, 0);

			for (ResolveInfo resInfo : resInfos) {
				String packageName = resInfo.activityInfo.packageName;
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("application/pdf");
				share.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
				share.putExtra(Intent.EXTRA_EMAIL, "");
				share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_contracts, filename));
				share.putExtra(Intent.EXTRA_STREAM, uri);
				intentList.add(share);
			}

			Intent chooserIntent = Intent.createChooser(intentList.get(0), activity.getString(R.string.chooser_application));
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[] {}));
			activity.startActivity(chooserIntent);
		}
	}
	
	
	

	/**
	 * The constants' names are the values expected under the TYPE argument.
	 */
	public enum SettingsType {
		ACCOUNT, SECURITY, CHAT, INFOAPP
	}

}
