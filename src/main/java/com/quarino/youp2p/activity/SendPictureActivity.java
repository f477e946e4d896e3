/*
 * Shows a picture that is about to be sent, with an optional caption, and returns the caption and
 * the chosen pictures to the activity that started it. The launching intent supplies a "picture"
 * URI and a "fromGallery" flag. For gallery picks the screen keeps three things in step: a strip
 * of thumbnails (lnrImages), a map from each path to its thumbnail view (imagesViewMap), and an
 * ordered list of the same paths (imagesUriArray). Tapping a thumbnail sets pictureUriSelected and
 * shows its bitmap in the large preview. The add tile opens CustomPhotoGalleryActivity, whose
 * result rebuilds all three, and the remove button drops the selected picture and selects a
 * neighbour. An emoji popup edits the caption, and onResume checks runtime permissions, leaving
 * through MainActivity with an EXIT extra when they are refused.
 */
package com.quarino.youp2p.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetBitmapCallback;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;

import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.Emojicon;
import unnamed.EmojiSelectorView;
import unnamed.EmojiPopupWindow;
import unnamed.PropertiesAppConfig;

/**
 * Implements the confirm-dialog callback so that pressOk can react to the permission dialog shown
 * from onResume.
 */
@SuppressLint("Override")
public class SendPictureActivity extends Activity implements ConfirmAlertDialogCallback{

    /**
     * Request code for the gallery screen, sent with startActivityForResult and matched in
     * onActivityResult.
     */
    private final int PICTURE_TAKEN_FROM_GALLERY = 0;
    /**
     * Each entry is also a key of imagesViewMap. The list order decides which neighbour
     * removePhotoListener selects, and the list is returned as "uri_selected".
     */
    private ArrayList<String> imagesUriArray = new ArrayList<>();
    /**
     * Stays null until a thumbnail's bitmap has loaded or a thumbnail is tapped. While it is null,
     * removePhotoListener does nothing.
     */
    private String pictureUriSelected;
    
    private ImageView picturePreview;
    private LinearLayout lnrImages;
    private View removePhotoContainer; 
    /**
     * Created only in the gallery flow, so in the camera flow it stays null and the remove
     * listener returns early.
     */
    private Map<String, View> imagesViewMap;

    /**
     * Stops onResume from starting a second permission request while one is pending.
     * onRequestPermissionsResult clears it.
     */
    private boolean permissionShowing=false;

     
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_picture);
		
		this.picturePreview = (ImageView) this.findViewById(R.id.picture_preview);
		final View closeKeyboardLayout = this.findViewById(R.id.close_keyboard_layout);
		final View backButton = this.findViewById(R.id.back_button);
		TextView sendButton = (TextView) this.findViewById(R.id.send_button);
		final EditText messageText = (EditText) this.findViewById(R.id.message_text);
		final HorizontalScrollView imageScrolling = (HorizontalScrollView) this.findViewById(R.id.imageScrolling);
		this.lnrImages = (LinearLayout) this.findViewById(R.id.lnrImages);
		this.removePhotoContainer = (View)this.findViewById(R.id.removePhotoContainer);
    	
    	final Intent intent = this.getIntent();
    	final Uri pictureUri = (Uri) intent.getParcelableExtra("picture");
    	final boolean fromGallery = intent.getBooleanExtra("fromGallery", false);
    	    	
    	// The path is chosen in order: the real path when it is non-empty, then getVeryRealPath,
    	// then the URI string itself.
    	if (fromGallery) {
    		String path;
    		if((Utils.getRealPathFromUri(this, pictureUri) != null) && (!Utils.getRealPathFromUri(this, pictureUri).isEmpty())) {
    			path=Utils.getRealPathFromUri(this, pictureUri);
    		} else {
    			path=Utils.getVeryRealPath(this, pictureUri);
    			if(path==null) {
    				path=pictureUri.toString();
    			}
    		}
    		if(path==null) {
    			path=pictureUri.toString();
    		}
			final String uriPath = path;
			this.imagesViewMap = new HashMap<String, View>();
			
			imageScrolling.setVisibility(View.VISIBLE);
			final View previewItem = LayoutInflater.from(this).inflate(R.layout.selection_preview_item, null);
			
			// The thumbnail loads asynchronously. Its click listener is attached only when the
			// bitmap arrives, so tapping an unloaded thumbnail does nothing. The callback also
			// selects this path, which lets the remove button act once loading is done.
			final Utils.BitmapWorkerTask bitmapWorkerTask = new Utils.BitmapWorkerTask((ImageView)previewItem.findViewById(R.id.imgThumb), this, new GetBitmapCallback() {
				
				@Override
				public void getBitmap(final Bitmap bit) {
					
					previewItem.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							SendPictureActivity.this.pictureUriSelected=uriPath;
							SendPictureActivity.this.picturePreview.setImageBitmap(bit);
						}
					});
					
					SendPictureActivity.this.pictureUriSelected=uriPath;
					
				}
			});
			// A plain filesystem path is turned into a file URI for the loader. The raw URI
			// fallback is loaded as is.
			bitmapWorkerTask.execute(path.equals(pictureUri.toString()) ? pictureUri : Uri.parse("file://" + path));
			this.lnrImages.addView(previewItem);
			
			// The same path string is used as the map key and as the list entry, and
			// removePhotoListener depends on the two matching.
			this.imagesViewMap.put(path, previewItem);
			this.imagesUriArray=new ArrayList<String>();
			this.imagesUriArray.add(path);
			
			// Added after the thumbnail so that the add tile sits at the end of the strip.
			final View addPhotoItem = LayoutInflater.from(this).inflate(R.layout.add_photo_item, null);
			addPhotoItem.setOnClickListener(this.addPhotoListener);
			this.lnrImages.addView(addPhotoItem);
			
			this.removePhotoContainer.setVisibility(View.VISIBLE);
			this.removePhotoContainer.setOnClickListener(this.removePhotoListener);
		} else {
			// Camera flow: there is no strip, and INVISIBLE keeps the remove button's layout space
			// while hiding it.
			imageScrolling.setVisibility(View.GONE);
			this.removePhotoContainer.setVisibility(View.INVISIBLE);
		}
    	
		// Set preview
		final Utils.BitmapWorkerTask bitmapWorkerTask = new Utils.BitmapWorkerTask(this.picturePreview, SendPictureActivity.this, null);
		// Assigned inside the try so that any failure while resolving the path falls through to
		// loading the URI directly.
		final String fileRealPath;
		if (fromGallery) {
			try {
				// If both lookups return null, new File(null) throws NullPointerException. The
				// catch then loads the original URI instead. An empty path loads it too.
				if (Utils.getRealPathFromUri(this, pictureUri) != null && !Utils.getRealPathFromUri(this, pictureUri).isEmpty()) 
					fileRealPath = Utils.getRealPathFromUri(this, pictureUri);
				else
					fileRealPath =Utils.getVeryRealPath(this, pictureUri);
				
				final File file = new File(fileRealPath);
				// An empty resolved path loads the original URI rather than a file URI.
				final Uri uri = fileRealPath.isEmpty() ? pictureUri : Uri.fromFile(file);
				bitmapWorkerTask.execute(uri);
			} catch (Exception e) {
				  CommonUtils.printStackTrace(e);
				  bitmapWorkerTask.execute(pictureUri);
			}
		} else {
			// A camera picture is loaded straight from the URI it was given.
			bitmapWorkerTask.execute(pictureUri);
		}
		
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SendPictureActivity.this.onBackPressed();
			}
		});
		
		// Send event
		sendButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentSend = new Intent();
				intentSend.putExtra("message", messageText.getText().toString());
				// "uri_selected" is sent only in the gallery flow and only when at least one
				// picture remains. A camera result carries just "message".
				if(fromGallery && SendPictureActivity.this.imagesUriArray!=null && SendPictureActivity.this.imagesUriArray.size()>0) {
					intentSend.putStringArrayListExtra("uri_selected", SendPictureActivity.this.imagesUriArray);
				}
				SendPictureActivity.this.setResult(RESULT_OK, intentSend);
				SendPictureActivity.this.finish();
			}
		});
		
		// Send key listener
		messageText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The Done action hides the keyboard and consumes the event. Other actions return
				// false so that the default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					InputMethodManager imm  = (InputMethodManager) SendPictureActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(messageText.getWindowToken(), 0);
					return true;
				}
				return false;
			}
		});

		// Hide keyboard on touch
		closeKeyboardLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm  = (InputMethodManager) SendPictureActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(messageText.getWindowToken(), 0);
				// Returns false so the touch still reaches the layout's other handlers after the
				// keyboard is hidden.
				return false;
			}
		});
		
		// Initialize emoji stuff
		final ImageView emojiButton = (ImageView) findViewById(R.id.emoji_button);
		// The popup is anchored to the lower bar. When the keyboard is hidden, the callback below
		// dismisses it.
		final EmojiPopupWindow emojiPopup = new EmojiPopupWindow(this.findViewById(R.id.lower_bar), this);
		emojiPopup.watchKeyboard();
		emojiPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Restores the emoji icon whatever closed the popup.
				emojiButton.setImageResource(R.drawable.emoji_button);
			}
		});
		emojiPopup.setPopupListener(new EmojiPopupWindow.EmojiPopupCallback() {

			@Override
			public void onKeyboardShown(int height) {
			}

			@Override
			public void onKeyboardHidden() {
				if (emojiPopup.isShowing()) {
					emojiPopup.dismiss();
				}
			}
		});
		emojiPopup.setGridListener(new EmojiSelectorView.EmojiSelectedCallback() {

			@Override
			public void onEmojiClick(Emojicon emoji) {
				if (messageText == null || emoji == null) {
					return;
				}

				// With no cursor, start is negative and the emoji is appended. Otherwise the
				// selection is replaced, with min and max covering a backwards selection: for
				// start 5 and end 2, characters 2 to 5 are replaced.
				int start = messageText.getSelectionStart();
				int end = messageText.getSelectionEnd();
				if (start < 0) {
					messageText.append(emoji.getEmoji());
				} else {
					messageText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.getEmoji(), 0, emoji.getEmoji().length());
				}
			}
		});
		emojiPopup.setBackspaceListener(new EmojiPopupWindow.BackspaceKeyListener() {
			@Override
			public void onBackspace(View view) {
				// A synthetic DEL key event deletes through the field's own key handling, the same
				// way a keyboard backspace would.
				KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
				messageText.dispatchKeyEvent(event);
			}
		});
		// Toggles the popup. With the keyboard up, it shows the popup at the bottom. Otherwise it
		// focuses the field, shows or defers the popup and opens the keyboard. The icon shows a
		// keyboard while the popup is open.
		emojiButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!emojiPopup.isShowing()) {
					if (emojiPopup.isKeyboardShown()) {
						emojiPopup.showAtBottom();
						emojiButton.setImageResource(R.drawable.keyboard_button);
					} else {
						messageText.setFocusableInTouchMode(true);
						messageText.requestFocus();
						emojiPopup.showOrDefer();

						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(messageText, InputMethodManager.SHOW_IMPLICIT);

						emojiButton.setImageResource(R.drawable.keyboard_button);
					}
				} else {
					emojiButton.setImageResource(R.drawable.emoji_button);
					emojiPopup.dismiss();
				}
			}
		});
	}
    
    /**
     * Takes a View parameter, the signature needed by a click handler bound from a layout.
     */
    public void pressBack(View view) {
    	onBackPressed();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {      
        super.onActivityResult(requestCode, resultCode, data);               
      
        // The switch is on the result code first, and the request code is checked inside the
        // RESULT_OK case.
        switch (resultCode) 
        {
        case RESULT_OK:
            if (requestCode == PICTURE_TAKEN_FROM_GALLERY)
            {
            	// The gallery returns its paths in one string joined by '|'. split takes a regex,
            	// so the pipe is escaped: "a.jpg|b.jpg" gives two entries.
            	final String dataString = data.getStringExtra("data");
            	final String[] imagesUriSelectedWithFilter = dataString.split("\\|");
            	
    			// The returned selection replaces the old one, so the map, the list and the strip
    			// are all rebuilt from it.
    			this.imagesViewMap = new HashMap<String, View>();
    			this.imagesUriArray=new ArrayList<String>();
    			// Any failure while clearing the strip is caught and printed only outside the
    			// "prd" environment.
    			try {
    				this.lnrImages.removeAllViews();
    			}  catch(Throwable e){
    				if(!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
    					e.printStackTrace();
    				}
    			}
            	
    			if(imagesUriSelectedWithFilter.length>0) {
					this.removePhotoContainer.setVisibility(View.VISIBLE);
				}
				
				for (int i=0; i<imagesUriSelectedWithFilter.length; ++i) {
					final View previewItem = LayoutInflater.from(this).inflate(R.layout.selection_preview_item, null);
					final String uri=imagesUriSelectedWithFilter[i];
					final int itemIndex=i;
					
					final Utils.BitmapWorkerTask bitmapWorkerTask = new Utils.BitmapWorkerTask((ImageView)previewItem.findViewById(R.id.imgThumb), this, new GetBitmapCallback() {
						
						@Override
						public void getBitmap(final Bitmap bit) {
							
							previewItem.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									SendPictureActivity.this.pictureUriSelected=uri;
									SendPictureActivity.this.picturePreview.setImageBitmap(bit);
								}
							});
							
							// Only the first picture fills the large preview and becomes selected,
							// so the order in which the asynchronous loads finish doesn't change
							// which one is shown.
							if(itemIndex==0) {
								SendPictureActivity.this.pictureUriSelected=uri;
								SendPictureActivity.this.picturePreview.setImageBitmap(bit);
							}
						}
					});
					
					// Returned entries are treated as file paths and turned into file URIs.
					bitmapWorkerTask.execute(Uri.fromFile(new File(imagesUriSelectedWithFilter[i])));
					this.lnrImages.addView(previewItem);
						
					this.imagesViewMap.put(imagesUriSelectedWithFilter[i], previewItem);
					this.imagesUriArray.add(imagesUriSelectedWithFilter[i]);
				}
				
				// The add tile appears only below five pictures. With 4 a tile is added, and with
				// 5 none is.
				if(imagesUriSelectedWithFilter.length<5) {
					final View addPhotoItem = LayoutInflater.from(this).inflate(R.layout.add_photo_item, null);
					addPhotoItem.setOnClickListener(this.addPhotoListener);
					this.lnrImages.addView(addPhotoItem);	
				}
            }
            break;
        case RESULT_CANCELED:
        	// A cancel that carries forceBack clears the preview and the strip and then leaves the
        	// screen. A plain cancel keeps the current state.
        	if (data != null) {
        		boolean forceBack = data.getBooleanExtra("forceBack", false);        		
                if (forceBack) {
                	this.picturePreview.setImageBitmap(null);
                	
                	try {
        				this.lnrImages.removeAllViews();
        			}  catch(Throwable e){
        				if(!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
        					e.printStackTrace();
        				}
        			}
	            	this.onBackPressed();
                }
			}
        break;
        }      
    }
    
    View.OnClickListener addPhotoListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			final Intent intentImageGallery=new Intent(SendPictureActivity.this, CustomPhotoGalleryActivity.class);
			
			// Passes the current selection to the gallery. An empty list is not sent.
			if(SendPictureActivity.this.imagesUriArray!=null && SendPictureActivity.this.imagesUriArray.size()>0) {
				intentImageGallery.putStringArrayListExtra("uri_selected", SendPictureActivity.this.imagesUriArray);
			}
			
			SendPictureActivity.this.startActivityForResult(intentImageGallery, SendPictureActivity.this.PICTURE_TAKEN_FROM_GALLERY);
		}
	};
	
	View.OnClickListener removePhotoListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Check if data is not null
			if(SendPictureActivity.this.imagesViewMap==null || SendPictureActivity.this.pictureUriSelected==null) {
				return;
			}
			
			// Check if addPhotoButton is present
			View addPhotoButton=(View)SendPictureActivity.this.lnrImages.findViewById(R.id.addPhotoButton);
			if(addPhotoButton==null) {
				addPhotoButton= LayoutInflater.from(SendPictureActivity.this).inflate(R.layout.add_photo_item, null);
				addPhotoButton.setOnClickListener(SendPictureActivity.this.addPhotoListener);
				SendPictureActivity.this.lnrImages.addView(addPhotoButton);	
			}
			
			// Removing preview item
			if(SendPictureActivity.this.imagesViewMap.containsKey(pictureUriSelected)) {
				SendPictureActivity.this.lnrImages.removeView(SendPictureActivity.this.imagesViewMap.get(SendPictureActivity.this.pictureUriSelected));
				SendPictureActivity.this.imagesViewMap.remove(SendPictureActivity.this.pictureUriSelected);
			}
			
			// Remove uri selected
			int imageToRemove= -1;
			for(final String imageUri:SendPictureActivity.this.imagesUriArray) {
				if(imageUri.equals(pictureUriSelected)) {
					imageToRemove=SendPictureActivity.this.imagesUriArray.indexOf(imageUri);
					SendPictureActivity.this.imagesUriArray.remove(imageUri);
					break;
				}
			}
			
			boolean performClick=false;
			if(imageToRemove!=-1) {
				// Check next item
				if(imageToRemove<SendPictureActivity.this.imagesUriArray.size()) {
					// Searches forward from that index for an entry with a thumbnail. performClick
					// runs that thumbnail's click listener, which selects it and shows it in the
					// preview.
					for(int next=imageToRemove;next<SendPictureActivity.this.imagesUriArray.size();++next) {						
						if(SendPictureActivity.this.imagesUriArray.get(next)!=null && SendPictureActivity.this.imagesViewMap.get(SendPictureActivity.this.imagesUriArray.get(next))!=null) {
							SendPictureActivity.this.imagesViewMap.get(SendPictureActivity.this.imagesUriArray.get(next)).performClick();
							performClick=true;
							break;
						}
					}
				}
				
				// Check previous item
				if(imageToRemove>0 && performClick==false) {
					for(int previous=imageToRemove-1;previous>=0;--previous) {						
						if(SendPictureActivity.this.imagesUriArray.get(previous)!=null && SendPictureActivity.this.imagesViewMap.get(SendPictureActivity.this.imagesUriArray.get(previous))!=null) {
							SendPictureActivity.this.imagesViewMap.get(SendPictureActivity.this.imagesUriArray.get(previous)).performClick();
							break;
						}
					}
				}
			}
			
			// No images left: close the screen
			if(SendPictureActivity.this.imagesViewMap.size()==0) {
				SendPictureActivity.this.removePhotoContainer.setVisibility(View.INVISIBLE);
				SendPictureActivity.this.picturePreview.setImageBitmap(null);
				SendPictureActivity.this.onBackPressed();
			}
		}
	};
	
	@Override
	@SuppressLint("NewApi")
	@TargetApi(23)
	protected void onResume() {
		super.onResume();
		// Gets the permissions that are still missing for the running SDK level.
		final String[] missingPermission = Utils.getMissingPermission(getBaseContext(), Build.VERSION.SDK_INT, false);

        // Check if some permission is NOT_GRANTED

        if(missingPermission.length> 0 && !permissionShowing){
            permissionShowing=true;
            boolean showDialog = false;
            for (int i = 0; i < missingPermission.length; i++){
                // A permission that was refused before (the splash remembers a refusal), is not
                // granted and has no rationale to show was set to "don't ask again": it needs the
                // app's own dialog instead of a system request. One never asked is requested.
                if(PreferencesManager.getInstance(this).permissionsAlreadyDenied() && !shouldShowRequestPermissionRationale(missingPermission[i]) && (checkSelfPermission(missingPermission[i]) != PackageManager.PERMISSION_GRANTED)){
                    showDialog = true;
                    break;
                }
            }

            // The dialog's OK arrives in pressOk. Otherwise a system request is made, and its
            // outcome comes back in onRequestPermissionsResult.
            if(showDialog){
                AlertUtils.showConfirmOperation(this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message), this, false);
            }else{
                requestPermissions(missingPermission, 0);
            }
        }

    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){

        // The flag stays true only if every result is granted. Any denial starts MainActivity with
        // CLEAR_TOP and EXIT. An empty permissions array counts as granted.
        boolean showDialog = true;


        for (int i = 0; i < permissions.length; i++){
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED){

                showDialog = false;
                break;
            }
        }

        if(!showDialog){
            Intent intentMain = new Intent(this, MainActivity.class);
            intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentMain.putExtra("EXIT", true);
            startActivity(intentMain);
        }
        // Cleared so that the next onResume can check the permissions again.
        permissionShowing=false;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void pressOk() {
        Intent intentMain = new Intent(this, MainActivity.class);
        intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentMain.putExtra("EXIT", true);
        startActivity(intentMain);
    }
}
