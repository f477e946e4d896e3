/*
 * Shows one chat video by its id. If a local copy exists in a hidden media folder, it plays that
 * copy. Otherwise it downloads the encrypted medium, decrypts it with the stored RSA private key
 * and AES, writes it to that folder and compresses it in the background. Compression tries ffmpeg
 * first. On a nonzero exit on API 18 or later, a static flag makes CompressVideoTask retry with
 * VideoResolutionChanger. Either successful path ends in videoIsCompressed, which puts the
 * compressed output in place of the file and sets up playback on the UI thread. Sharing is only
 * wired up once the player is prepared.
 */
package com.quarino.youp2p.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.conversation.FetchConversations;
import com.quarino.youp2p.activity.conversation.UpdateMessages;
import com.quarino.youp2p.adapter.ListDialogAdapter;
import com.quarino.youp2p.utils.MuxerCallback;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.EncryptionUtils;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.VideoResolutionChanger;
import com.quarino.youp2p.utils.db.DBMessageBean;
import com.quarino.youp2p.view.AlertUtils;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMediaCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.input.GetMediaInput;
import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.chatcash.services.output.GetMediaOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.ffmpeg.android.FfmpegController;
import org.ffmpeg.android.ShellUtils;

import unnamed.ChatCashServiceProvider;
import unnamed.PropertiesAppConfig;
import unnamed.CryptoException;
import unnamed.EncryptionException;
import unnamed.InvalidBase64Exception;

/**
 * The download callback, the static CompressVideoTask and videoIsCompressed share state through
 * the static fields below, so a new instance of this activity starts from whatever the last one
 * left there.
 */
public class VideoDetailActivity extends Activity{
	
	private static String TAG = VideoDetailActivity.class.getCanonicalName();
	
	private ImageView shareButton;
	/**
	 * Set in each onPrepared listener, so it stays null until a video has been prepared.
	 */
	protected MediaPlayer mediaPlayer;
	
	private String videoId;
	/**
	 * Holds the plaintext bytes of the last medium decrypted. videoIsCompressed reads it again to
	 * write the public copy, which is therefore the uncompressed video.
	 */
	private static byte[] decryptedVideo;
	private VideoView videoPreview;
	
	private Activity activity;
	private FfmpegController ffmpeg;
	
	/**
	 * Static so the static CompressVideoTask can read it. It is true except between a failed
	 * ffmpeg run on API 18+ and the next call to videoIsCompressed.
	 */
	private static boolean isFfmpegDone = true;
	/**
	 * Id reported by the media callback. It names the public copy written in videoIsCompressed,
	 * while the hidden file is named by videoId.
	 */
	private static String messageAppId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_detail);
		
		// The static flag survives from any earlier instance, so it is reset here; a stale false
		// would send a new task straight to the fallback.
		isFfmpegDone = true;
		
		activity = this;
		
		videoPreview = (VideoView) findViewById(R.id.video_preview);
		
		MediaController ctlr = new MediaController(this);
		ctlr.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		
		videoPreview.setMediaController(ctlr);
		ctlr.setAnchorView(videoPreview);
		
		shareButton = (ImageView) findViewById(R.id.shareButton);

		videoId = getIntent().getStringExtra("videoId");

		// vedo se il video è già presente
		String path = Utils.getValidMediaPath(getBaseContext(), Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video";

		// The folder is created before the existence check, so the download branch below and the
		// share actions can write into it.
		final File f = new File(path);
		f.mkdirs();
		// For example, videoId "42" gives ".../Chat&Cash/.Chat&Cash Video/VIDEO-42.mp4". The same
		// name is rebuilt in the download callback and the share menu.
		final File file = new File(f + File.separator + "VIDEO-" + videoId + ".mp4");

		if (file.exists()) { // se è presente posso prepararlo e visualizzarlo
								// direttamente
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(activity, Uri.fromFile(file));
			// getFrameAtTime can return null for an unreadable file, and then the landscape layout
			// is used. Otherwise orientation is chosen from this frame's size.
			Bitmap b = retriever.getFrameAtTime();

			int width = null != b ? b.getWidth() : 0;
			int height = null != b ? b.getHeight() : 0;

			// For example, a 720x1280 frame is taller than wide, so the view fills the parent's
			// height and wraps its width. A 1280x720 frame takes the else branch, which fills the
			// width.
			if (height > width) {
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				videoPreview.setLayoutParams(lp);
			} else {
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				videoPreview.setLayoutParams(lp);
			}

			videoPreview.setVideoPath(file.getAbsolutePath());
			// The controller is shown and sharing is enabled only after preparation. The share
			// menu therefore does nothing until the file can actually be played.
			videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mediaPlayer = mp;
					ctlr.show();
					enableShareAction();
				}
			});

			videoPreview.setVisibility(VideoView.VISIBLE);
		}
		else { // altrimenti lo scarico dal server
			// A non-numeric id is logged and leaves mid at 0. An id of zero, parsed or not, skips
			// the request entirely, with no message to the user.
			long mid = 0;
			try {
				mid = Long.valueOf(videoId);
			} catch(NumberFormatException e) {
				Log.e(TAG, "Error trying to parse \"" + videoId + "\" as long.");
			}
			if( 0 != mid ) {
				GetMediaInput input = new GetMediaInput();
				input.setMessageId(mid);
				input.setType(GetMediaInput.MediaType.VIDEO);
				// videoId is passed along with the request. The callback's messageId is what ends
				// up in messageAppId.
				ChatCashServiceProvider.getInstance(this).getMessagesService().getMedia(input, videoId, new GetMediaCallback() {
					@Override
					public void onGetMediaSuccess(GetMediaOutput output, String messageId) {
						messageAppId = messageId;
						// Every medium is written to the same VIDEO-<videoId>.mp4 path and
						// overwrites decryptedVideo. With several media, each one replaces the
						// previous file before its own compression task starts.
						for( GetMediaOutput.MessageMedium mm : output.getMedia() ) {
							boolean processed = false;
							try {
								// The private key is read again for each medium. If it can't be
								// loaded, an alert is shown and that medium is skipped, with no
								// ack or delete; as for any failure below, only a stored medium
								// is acked.
								PrivateKey privateKey = null;
								try {
									privateKey = EncryptionUtils.getPrivateKey(PreferencesManager.getInstance(VideoDetailActivity.this).getRSAPrivate());
								} catch ( Exception e ) {
									AlertUtils.show(VideoDetailActivity.this, getResources().getString(R.string.dialog_error_title), getResources().getString(R.string.dialog_error_retrieving_private_key) );
								}
								if( null == privateKey ) {
									continue;
								}
								// The medium key is RSA-encrypted. Decrypting it with the private
								// key gives the AES key as bytes, which are turned into a String
								// with the platform default charset.
								String key = new String(EncryptionUtils.decryptUsingPrivate(mm.getMediumKey(), privateKey));
								
								// The payload has two Base64 layers: the medium field is Base64 of
								// the AES ciphertext, and the AES plaintext is itself Base64 text
								// of the MP4 bytes.
								byte[] encBase64 = Base64.decode(mm.getMedium(), Base64.DEFAULT);
								String base64Video = EncryptionUtils.decryptUsingAES(encBase64, key);
								decryptedVideo = Base64.decode(base64Video, Base64.DEFAULT);
								
								String path = Utils.getValidMediaPath(getBaseContext(), Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video";

								final File f = new File(path);
								f.mkdirs();
								String file = f.getAbsolutePath() + "/VIDEO-" + videoId + ".mp4";
								// Opening the stream truncates any existing file at this path, so
								// a re-download replaces the earlier copy.
								FileOutputStream fos = new FileOutputStream(file);
								fos.write( decryptedVideo );
								fos.close();
								
								
								String targetVideoPath = file; //file which you want to compress
								// The compressed output goes to a separate path derived from the
								// input. videoIsCompressed later renames it over the input.
								String compressedVideoPath = Utils.getTargetFileName(targetVideoPath); //compressed file name including its path
								
								try {
									// A new controller is built for every medium, using the cache
									// directory as its working directory. If construction fails,
									// the failure is only printed, and the task is still started
									// with whatever the field holds.
									ffmpeg = new FfmpegController(activity, activity.getCacheDir());
								} catch (FileNotFoundException e) {
									if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
										e.printStackTrace();
									}
								} catch (IOException e) {
									if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
										e.printStackTrace();
									}
								}
								
								
								// The task runs off the main thread. Anything these callbacks do
								// to the UI is posted with runOnUiThread, either here or inside
								// videoIsCompressed.
								new CompressVideoTask(ffmpeg, targetVideoPath, compressedVideoPath, new ShellUtils.ShellCallback() {
									@Override
									public void shellOut(String msg) {
										System.out.println("MIX> "+ msg);
									}
									
									@Override
									public void processComplete(int exitValue) {
									/*
									 * An exit value of zero means the video compression process finished correctly.
									 * If ffmpeg returns an error, devices with SDK >= 18 fall back to VideoResolutionChanger.
									 * */
										if(exitValue != 0) {
											if (Build.VERSION.SDK_INT >= 18) {
												// doInBackground checks this flag after
												// Utils.compressVideo returns. The fallback
												// therefore runs only if this callback fired before
												// that call returned.
												isFfmpegDone = false;
											} else {
												// Below API 18 there is no fallback. The user sees a
												// confirm dialog whose OK button leaves the screen.
												activity.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														AlertUtils.showConfirmOperation(activity, "Attenzione", activity.getResources().getString(R.string.error_compression), new ConfirmAlertDialogCallback() {
															@Override
															public void pressOk() {
																onBackPressed();
															}
														}, false);
													}
												});
											}
										} else {
											// The File reference file is a String path here, the
											// one written above, so the compressed output replaces
											// exactly that file.
											videoIsCompressed(file, compressedVideoPath);
										}
									}
								}, new MuxerCallback() {
									
									@Override
									public void muxerComplete(boolean res) {
										// On a fallback failure, only an alert is shown. The
										// uncompressed file stays in place and no playback is set
										// up.
										if(!res) {
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													AlertUtils.show(getBaseContext(), "Errore", "Errore durante la compressione del video");
												}
											});
										} else {
											videoIsCompressed(file, compressedVideoPath);
											
										}
										
									}
								}).execute();
								// This is set once the task has been started, not when compression
								// finishes. A medium whose compression later fails is still acked
								// and deleted below.
								processed = true;
								
							} catch(IOException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (InvalidKeyException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (NoSuchAlgorithmException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (NoSuchPaddingException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (IllegalBlockSizeException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (BadPaddingException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (InvalidBase64Exception e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (EncryptionException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (IllegalStateException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (CryptoException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							} catch (RuntimeException e) {
								if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
									e.printStackTrace();
								}
							}
							// dopo aver elaborato il messaggio lo cancello dal server
							DBMessageBean msg = FetchConversations.getInstance(VideoDetailActivity.this).getMessage(mm.getMessageId());
							// The server copy is released only for an incoming message that was
							// found locally and whose medium got as far as compression. Outgoing
							// messages and skipped media are left on the server.
							if( processed && null != msg && msg.isIncoming() ) {
								
								final long msgId = msg.getId();
					    		
					    		final AckInput ainput = new AckInput();
					    		ainput.setMessageId(msgId);
					    		// Asking for deletion along with the ack means the medium cannot
					    		// be downloaded again. The hidden local file is then the only
					    		// copy.
					    		ainput.setToDelete(true);
					    		
					    		// Both callbacks are empty, so a failed ack is neither retried nor
					    		// reported.
					    		ChatCashServiceProvider.getInstance(VideoDetailActivity.this).getMessagesService().sendAckWithGroup(ainput, null, new AckCallback() {
					    			@Override
					    			public void onAckSuccess(AckOutput output) {
					    			}
					    			
					    			@Override
					    			public void onAckError(ErrorBean error) {
					    			}
					    		}, null);
							}
						}
					}

					@Override
					public void onGetMediaError(ErrorBean error, String errorCode) {
				    	Log.d(UpdateMessages.class.getCanonicalName(), error.getErrorMessage());
				    	String title = getResources().getString(R.string.dialog_error_title);
				    	// The service's ErrorBean is handed to the alert helper, and nothing is
				    	// retried. The view stays in whatever state the layout gave it.
				    	AlertUtils.showAlert(VideoDetailActivity.this, title, error);
					}
				});
			}
		}
	}
	
	/**
	 * The View parameter matches the signature Android expects for a click handler declared in a
	 * layout.
	 */
	public void pressBack(View v){
		onBackPressed();
	}
    
    private void enableShareAction () {
    	// Each call replaces the click listener. Calling it again after a second preparation is
    	// harmless.
    	shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				final ListView listView = new ListView(VideoDetailActivity.this);
				ArrayList<String> arrayLista = new ArrayList<String>();
				// The resource array is copied into an ArrayList for the adapter. Its first two
				// entries map to the positions handled in the switch below.
				String[] arrayFunctions = getResources().getStringArray(R.array.video_function_array);
				for (int i=0 ; i<arrayFunctions.length ; i++) {
					arrayLista.add(arrayFunctions[i]);
				}
				listView.setAdapter(new ListDialogAdapter(VideoDetailActivity.this,R.layout.custom_spinner,arrayLista));
				
				AlertDialog.Builder dialogb = new AlertDialog.Builder(VideoDetailActivity.this);
				dialogb.setView(listView);
				final AlertDialog dialog = dialogb.create();
				dialog.show();
				
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
						
						String path = Utils.getValidMediaPath(getBaseContext(), Build.VERSION.SDK_INT);
						// The leading dot marks the working folder as hidden on Unix-like file
						// systems. The export in case 0 uses the same name without the dot.
						String chatVideosPath = path + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video";
						
						switch(position) {
						
						// Copies the hidden file under the same name into the visible folder,
						// creating that folder first. If the hidden file is missing, the dialog
						// just closes.
						case 0:
							String myDirectory = path + File.separator + "Chat&Cash" + File.separator + "Chat&Cash Video";
							File f = new File(myDirectory);
							f.mkdirs();
							
							File file = new File(chatVideosPath + File.separator + "VIDEO-" + videoId + ".mp4");
							if(file.exists()) {
								Utils.copyFile(chatVideosPath, File.separator + "VIDEO-" + videoId + ".mp4", myDirectory);
							}
							
							dialog.dismiss();
							break;
							
						case 1: 
							
							// Offers the hidden file itself to other apps through a file URI with
							// an MP4 MIME type. The system chooser lets the user pick the target.
							Intent share = new Intent(Intent.ACTION_SEND);
						    share.setType("video/mp4");
						    
						    Uri videoURI = Uri.fromFile(new File(chatVideosPath + File.separator + "VIDEO-" + videoId + ".mp4"));
						    share.putExtra(Intent.EXTRA_STREAM, videoURI);
							startActivity(Intent.createChooser(share, "Condividi immagine"));
							
							dialog.dismiss();
							break;
						}
					}
				});
			}
		}); 
    }
    
    /**
     * Static, so a running task holds no implicit reference to the activity. Everything it needs
     * comes through the constructor, and results leave only through the two callbacks.
     */
    public static class CompressVideoTask extends AsyncTask<Void, Void, Void> {

    	private String inputFile;
    	private String outputFile;
    	private ShellUtils.ShellCallback callback;
    	private FfmpegController ffmpeg;
    	private MuxerCallback muxerCallback;
    	private Activity activity;
    	
    	public CompressVideoTask(FfmpegController ffmpeg, String inputFile, String outputFile, ShellUtils.ShellCallback callback, MuxerCallback muxerCallback) {
    		
    		this.inputFile = inputFile;
    		this.outputFile = outputFile;
    		this.callback = callback;
    		this.ffmpeg = ffmpeg;
    		this.muxerCallback = muxerCallback;
    	}
    	
    	@Override
		protected Void doInBackground(Void... params) {
			
    		// Runs ffmpeg synchronously on this background thread. The shell callback's
    		// processComplete is how success or failure gets reported.
    		Utils.compressVideo(ffmpeg, inputFile, outputFile, -1, -1, callback);
    		
			File inFile = new File(inputFile);

			// The SDK check repeats the one in processComplete. In this class the flag is only
			// cleared on API 18 or later.
			if (!isFfmpegDone) {
				if (Build.VERSION.SDK_INT >= 18) {
					Log.d("TAGTAG", "MUXOR");
					try {
						// VideoResolutionChanger reads the original input file, and its result is
						// reported through muxerCallback.
						VideoResolutionChanger hr = new VideoResolutionChanger();
						hr.changeResolution(inFile, muxerCallback);
					} catch (Throwable t) {
						Log.d("TAGTAG", "eccezione muxor");
						if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
							t.printStackTrace();
						}
					}
				}
			} 
			
			// There is no onPostExecute. Completion is signalled only through the callbacks above.
			return null;
		}
    }	
    
    
    public void videoIsCompressed(String inputVideoPath, String compressedVideoPath) {
    	
    	// Clears a fallback state left by a failed ffmpeg run, so the next task starts with ffmpeg
    	// again.
    	isFfmpegDone = true;
    	
    	File oldF = new File(inputVideoPath);
		File fr = new File(compressedVideoPath);
		
		// The compressed file replaces the original under the original name. The delete that
		// follows removes the compressed path, which is already gone if the rename worked.
		fr.renameTo(oldF);
		fr.delete();
    	
    	String mediaDir =Utils.getValidMediaPath(getBaseContext(), Build.VERSION.SDK_INT);

    	final String videoPath = oldF.getAbsolutePath();
    	
    	// This method may be called from a background thread, so all view and player work is
    	// posted to the UI thread.
    	activity.runOnUiThread(new Runnable() {
			public void run() {
				// The absolute path is parsed as a URI with no scheme, for example
				// "/storage/.../VIDEO-42.mp4".
				videoPreview.setVideoURI(Uri.parse(videoPath));
				
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever.setDataSource(activity, Uri.fromFile(oldF));
				Bitmap b = retriever.getFrameAtTime();

				// A null frame, as for an unreadable file, gets the landscape layout.
				int width = null != b ? b.getWidth() : 0;
				int height = null != b ? b.getHeight() : 0;

				if (height > width) {
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
					lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
					videoPreview.setLayoutParams(lp);
				} else {
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
					videoPreview.setLayoutParams(lp);
				}
		
				videoPreview.setVisibility(VideoView.VISIBLE);
				videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mediaPlayer = mp;
						videoPreview.start();
						// The position is in milliseconds. Playback starts, jumps to 100 ms and
						// pauses once the seek completes, so a first frame shows instead of a
						// black view.
						videoPreview.seekTo(100);
						// The listener stays on the player, so any later completed seek, including
						// one from the controller, pauses playback too.
						mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
							@Override
							public void onSeekComplete(MediaPlayer mp) {
								videoPreview.pause();
							}
						});
						enableShareAction();
					}
				});
				// With the save flag on, a public copy is also written and registered with
				// MediaStore so gallery apps can find it.
				if (PreferencesManager.getInstance(VideoDetailActivity.this).getSaveMediaFlag()) {
					try {
						String savePath = mediaDir + File.separator + "Chat&Cash" + File.separator + "Chat&Cash Video";
						
						File saveDir = new File(savePath);
		    			if (!saveDir.exists()) {
		    				if(!saveDir.mkdirs())
		    					Log.e(TAG, "Error creating directory \"" + saveDir.getPath() + "\"");
		    			}
		    			File saveFile = new File(saveDir + File.separator + "VIDEO-" + messageAppId + ".mp4");
		    			// An existing file only gets logged. The FileOutputStream below truncates
		    			// it and writes the new content.
		    			if( !saveFile.createNewFile() ) {
		    				Log.i(TAG, "File \"" + saveFile.getPath() + "\" already exists." );
		    			}
		    			FileOutputStream saveStream = new FileOutputStream(saveFile);
		    			// decryptedVideo is the decrypted, uncompressed download, not the
		    			// compressed file now at oldF.
		    			saveStream.write(decryptedVideo);
		    			saveStream.flush();
		    			saveStream.close();
		    			
		    			ContentValues values = new ContentValues();

		    			values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
		    			values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		    			
		    			// This is the same path as saveFile, rebuilt from its parts and recorded
		    			// as the row's file location.
		    			values.put(MediaStore.MediaColumns.DATA, mediaDir + File.separator + "Chat&Cash" + File.separator + "Chat&Cash Video" + File.separator + "VIDEO-" + messageAppId + ".mp4");
		    			// DATE_TAKEN is in milliseconds since the epoch.
		    			getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		    			

					} catch (IOException e) {
						// A failed save is only printed outside "prd". Playback, set up above, is
						// unaffected.
						if( ! "prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
							e.printStackTrace();
						}
					}
				}
			}
		});       	
    }
}
