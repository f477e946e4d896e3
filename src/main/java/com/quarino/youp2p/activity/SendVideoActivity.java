/*
 * Previews a picked video and lets the user choose a trim range of at most 60 seconds, write a
 * caption with emoji, and send. The send path saves a PNG thumbnail, then a background task trims
 * and compresses the video with ffmpeg. On API 18 and up, a failed ffmpeg run falls back to a
 * resolution changer. On success, the compressed file is renamed into place, the picked video may
 * be copied to a gallery folder, and the activity finishes with the caption, id and trim values.
 * Views, the ffmpeg flag, the progress counter and the timer are static fields, so the static task
 * and the activity share one copy. onCreate must fill them before the task runs.
 */
package com.quarino.youp2p.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.utils.MuxerCallback;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.VideoResolutionChanger;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.RangeSeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.ffmpeg.android.FfmpegController;
import org.ffmpeg.android.ShellUtils;

import unnamed.Emojicon;
import unnamed.EmojiPopupWindow;
import unnamed.EmojiSelectorView;
import unnamed.PropertiesAppConfig;

/**
 * Implementing ConfirmAlertDialogCallback lets this activity be the callback of the permission
 * dialog opened in onResume, and pressOk handles its confirmation.
 */
public class SendVideoActivity extends Activity implements ConfirmAlertDialogCallback {
    VideoView videoPreview;
    /**
     * These static view fields hold the views of the most recently created instance, which
     * CompressVideoTask reads and disables from its static context.
     */
    static ImageView playPauseButton;
    static TextView sendButton;
    SeekBar videoSeekBar;
    Handler handler;
    MediaPlayer mediaPlayer;
    static EditText messageView;
    static ImageView emojiButton;

    ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private MediaMetadataRetriever mediaMetadata;
    CompressVideoTask compressVideoTask;

    /**
     * True while a finger is on the playback seek bar or while code moves it on purpose. Only then
     * does onProgressChanged seek the video, so progress set by the polling timer never seeks
     * back.
     */
    boolean isSeekbarChanging;
    /**
     * Reset to true in onCreate. The ffmpeg callback sets it false on a non-zero exit on API 18
     * and up, and doInBackground checks it after compressVideo returns to decide whether to run
     * the resolution changer. videoIsCompressed sets it true again.
     */
    static boolean isFfmpegDone = true;

    /**
     * The trim bounds are in milliseconds of video time. The setup in onPrepared and
     * clampTrimRange keep trimEnd - trimStart at 60000 or less.
     */
    int trimStart;
    int trimEnd;
    /**
     * Cleared in onCreate so that the first onPrepared builds and adds the range bar. Any later
     * prepare on the same instance finds it non-null and keeps the existing bar.
     */
    static RangeSeekBar<Integer> doubleSeekBar;

    /**
     * Built when send is pressed and returned with RESULT_OK after compression, or with
     * RESULT_CANCELED from the compression error dialog.
     */
    Intent resultIntent;
    /**
     * Stops onResume from asking again while a permission request or dialog is already open.
     * onRequestPermissionsResult clears it.
     */
    private boolean permissionShowing = false;

    /**
     * The bar runs from 0 to 1000, and mProgressStatus is the value the timer runnables advance
     * and publish to it.
     */
    private static ProgressBar mProgress;
    private static Handler mHandler = new Handler();
    private static int mProgressStatus = 0;
    static TextView textCompression;

    private static String TAG = ConversationGroupActivity.class.getName();
    static Context context;
    /**
     * Taken from the launching intent. It names every file this screen writes, for example
     * VIDEO-<id>.png and VIDEO-<id>.mp4.
     */
    String messageAppId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView installs the content, or
        // the framework rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_video);

        isFfmpegDone = true;
        isSeekbarChanging = false;
        // Set before any task starts, because CompressVideoTask and AddKeyFrameTask use this
        // static context for resources, the ffmpeg controller and new views.
        context = this;
        handler = new Handler();
        videoPreview = (VideoView) findViewById(R.id.video_preview);
        VideoView closeKeyboardLayout = (VideoView) findViewById(R.id.close_keyboard_layout);
        playPauseButton = (ImageView) findViewById(R.id.play_pause_button);
        videoSeekBar = (SeekBar) findViewById(R.id.video_seekbar);
        TextView backButton = (TextView) findViewById(R.id.back_button);
        sendButton = (TextView) findViewById(R.id.send_button);
        textCompression = (TextView) findViewById(R.id.text_compression);
        messageView = (EditText) findViewById(R.id.message_text);
        RelativeLayout doubleSeekBarContainer = (RelativeLayout) findViewById(R.id.double_seekbar_container);
        final LinearLayout keyFramesLayout = (LinearLayout) findViewById(R.id.key_frames_layout);
        mProgress = (ProgressBar) findViewById(R.id.progress_send);
        doubleSeekBar = null;

        Intent intent = getIntent();
        final Uri videoUri = intent.getParcelableExtra("video");
        messageAppId  = intent.getStringExtra("messageAppId") ;

        // The same retriever serves the orientation check here, the key-frame task and the send
        // thumbnail. The first frame is used only to compare its width and height.
        mediaMetadata = new MediaMetadataRetriever();
        mediaMetadata.setDataSource(context, videoUri);
        Bitmap firstFrame = mediaMetadata.getFrameAtTime();
        int firstFrameWidth = firstFrame.getWidth();
        int firstFrameHeight = firstFrame.getHeight();
        // A frame taller than wide, for example 720x1280, takes the vertical branch, where the
        // view fills the parent's height and wraps its width. Otherwise it fills the width and
        // wraps the height, and both cases stay centered.
        if (firstFrameHeight > firstFrameWidth) {
            // video verticale
            RelativeLayout.LayoutParams layoutParamsVideo = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParamsVideo.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            videoPreview.setLayoutParams(layoutParamsVideo);
        } else {
            // video orizzontale
            RelativeLayout.LayoutParams layoutParamsVideo = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsVideo.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            videoPreview.setLayoutParams(layoutParamsVideo);
        }

        videoPreview.setVideoURI(videoUri);

        // Estraggo i keyframes e li aggiungo al layout
        new AddKeyFrameTask(SendVideoActivity.this, keyFramesLayout, mediaMetadata).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Kept for isPlaying and getDuration checks elsewhere. It stays null until this
                // callback runs, which is why the touch handler tests it.
                mediaPlayer = mp;

                // Seeks 100 ms in, and the seek-complete listener pauses the player, so the
                // preview stops on that frame. Any later seek, including one from the seek bar,
                // also ends paused.
                videoPreview.seekTo(100);
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer arg0) {
                        videoPreview.pause();
                    }
                });
                // When playback reaches the end, the view rewinds to trimStart and the play icon
                // shows again.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playPauseButton.setVisibility(View.VISIBLE);
                        videoPreview.seekTo(trimStart);
                        videoPreview.pause();
                    }
                });
                // The playback bar uses milliseconds directly, so its progress compares with
                // trimStart and trimEnd without any conversion.
                videoSeekBar.setMax(videoPreview.getDuration());

                // Limito la lunghezza massima a 60 secondi
                trimStart = 0;

                // A video longer than 60000 ms starts with the range 0 to 60000 and shows a
                // warning toast. A shorter one starts with its whole length selected.
                if (mediaPlayer.getDuration() > 60000) {
                    trimEnd = 60000;
                    Toast toast = Toast.makeText(context, R.string.too_long_video_warning, Toast.LENGTH_SHORT);
                    //to get the toast message view
                    TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
                    if (v != null) v.setGravity(Gravity.CENTER);
                    toast.show();
                } else trimEnd = videoPreview.getDuration();

                if (doubleSeekBar == null) {
                    // The bar's absolute range runs from 0 to the full duration, and its selected
                    // maximum starts at trimEnd.
                    doubleSeekBar = new RangeSeekBar<>(trimStart, videoPreview.getDuration(), context);
                    doubleSeekBar.setNotifyWhileDragging(true);
                    doubleSeekBar.setNormalizedMaxValue(videoPreview.getDuration() / 1000);
                    doubleSeekBar.setSelectedMaxValue(trimEnd);
                    doubleSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
                        @Override
                        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                            clampTrimRange(bar, (Integer) minValue, (Integer) maxValue);
                        }

                        // Keeps the span at 60 seconds or less by moving the thumb that is not
                        // being dragged. For example, with max 80000 and the MIN thumb dragged to
                        // 5000, the span is 75000, so max becomes 65000. With min 10000 and the
                        // MAX thumb dragged to 90000, min becomes 30000.
                        public void clampTrimRange(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                            if (Math.abs(maxValue - minValue) <= 60000) {
                                trimStart = minValue;
                                trimEnd = maxValue;
                            } else {
                                if (bar.getPressedThumb() == RangeSeekBar.Thumb.MIN) {
                                    doubleSeekBar.setSelectedMaxValue(minValue + 60000);
                                    trimStart = minValue;
                                    trimEnd = minValue + 60000;
                                } else {
                                    doubleSeekBar.setSelectedMinValue(maxValue - 60000);
                                    trimStart = maxValue-60000;
                                    trimEnd = maxValue;
                                }

                            }
                            //keep the videoSeekBar inside the trim range
                            if (videoSeekBar.getProgress() < trimStart) {
                                isSeekbarChanging = true;
                                videoSeekBar.setProgress(trimStart);
                                isSeekbarChanging = false;
                            } else if (videoSeekBar.getProgress() > trimEnd) {
                                isSeekbarChanging = true;
                                videoSeekBar.setProgress(trimEnd);
                                isSeekbarChanging = false;
                            }
                        }
                    });
                    doubleSeekBarContainer.addView(doubleSeekBar);
                }
            }
        });

        videoSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks a user drag from finger down to finger up. Returning false lets the
                // SeekBar still handle the touch itself.
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    isSeekbarChanging = true;
                } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                   isSeekbarChanging = false;
                }
                return false;
            }
        });

        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only during a flagged change. At or past trimEnd it pauses and pins the
                // bar to trimEnd, and at or before trimStart it pins the bar to trimStart, so the
                // timer's updates also stop playback at the range end.
                if (isSeekbarChanging) videoPreview.seekTo(progress);
                if (progress >= trimEnd) {
                    videoPreview.pause();
                    seekBar.setProgress(trimEnd);
                } else if (progress <= trimStart) seekBar.setProgress(trimStart);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        videoPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch toggles playback. Starting also restarts the 100 ms poll that moves
                // the seek bar, and returning false leaves the touch unconsumed.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    videoPreview.pause();
                    playPauseButton.setVisibility(View.VISIBLE);
                } else {
                    videoPreview.start();
                    playPauseButton.setVisibility(View.GONE);
                    updateProgressBar();
                }
                return false;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Salvo un frame del video per l'anteprima
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // getFrameAtTime takes microseconds, so a frame 100 ms after trimStart is
                // requested. For example, trimStart 5000 gives 5100000 µs. The frame is cut down
                // to a 200x200 thumbnail.
                Bitmap bitmap = ThumbnailUtils.extractThumbnail(mediaMetadata.getFrameAtTime((trimStart + 100) * 1000), 200, 200);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // The folder name starts with a dot, and the same path string is rebuilt in
                // onBackPressed to delete what is written here.
                String pathDir = Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video";
                File dirImages = new File(pathDir);
                dirImages.mkdirs();
                // The thumbnail is named after messageAppId, so it matches the video file
                // VIDEO-<id>.mp4 in the same folder.
                File file = new File(dirImages + File.separator + "VIDEO-" + messageAppId + ".png");
                try {
                    file.createNewFile();
                    FileOutputStream fileFS = new FileOutputStream(file);
                    fileFS.write(stream.toByteArray());
                    fileFS.close();
                } catch (IOException e) {
                    // Stack traces are printed only when the configured environment is not "prd",
                    // and this pattern recurs through the file.
                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) e.printStackTrace();
                }
                resultIntent = new Intent();
                resultIntent.putExtra("message", messageView.getText().toString());
                resultIntent.putExtra("messageAppId", messageAppId);
                resultIntent.putExtra("trimStart", trimStart);
                // trimDuration is the selected length in milliseconds, for example 65000 - 5000 =
                // 60000.
                resultIntent.putExtra("trimDuration", trimEnd - trimStart);
                final File dirVideo = new File(pathDir);
                // This path is handed to the task as its input, and videoIsCompressed later
                // renames the compressed output onto the same path.
                final File file2 = new File(dirVideo + File.separator + "VIDEO-" + messageAppId + ".mp4");
                // With an empty range, send only writes the thumbnail and starts no compression.
                if ((trimEnd - trimStart) != 0) {
                    new Date().getTime();
                    String filePath = file2.getAbsolutePath();
                    final String outputFileName = Utils.getTargetFileName(filePath);
                    // A trim is requested when the video is longer than 60 s or the range does not
                    // span the whole video. For example, a 45000 ms video with range 0 to 45000
                    // needs no trim, but 2000 to 45000 does.
                    compressVideoTask = new CompressVideoTask(
                            filePath,
                            outputFileName,
                            trimStart,
                            trimEnd - trimStart,
                            mediaPlayer.getDuration() > 60000 || trimStart != 0 || trimEnd != mediaPlayer.getDuration(),
                            new ShellUtils.ShellCallback() {
                                @Override
                                public void shellOut(String msg) {
                                    // Echoes each line of ffmpeg output to standard out with a
                                    // "MIX> " prefix.
                                    System.out.println("MIX> " + msg);
                                }

                                @Override
                                public void processComplete(int exitValue) {
                                    // Exit value 0 goes straight to the finishing step. On
                                    // failure, API 18 and up only clears isFfmpegDone and leaves
                                    // the fallback to doInBackground, while older versions show an
                                    // error dialog whose OK cancels the activity.
                                    if (exitValue == 0) {
                                            videoIsCompressed(file2, outputFileName, videoUri);
                                    } else {
                                        if (Build.VERSION.SDK_INT >= 18) {
                                            isFfmpegDone = false;
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    AlertUtils.showConfirmOperation(context, "Attenzione", context.getResources().getString(R.string.error_compression), new ConfirmAlertDialogCallback() {
                                                        @Override
                                                        public void pressOk() {
                                                            setResult(RESULT_CANCELED, resultIntent);
                                                            finish();
                                                        }
                                                    }, false);
                                                }
                                            });
                                        }

                                    }
                                }
                            },
                            new MuxerCallback() {
                                @Override
                                public void muxerComplete(boolean success) {
                                    // When the resolution changer fails, an error alert shows and
                                    // onBackPressed stops the work and deletes the files. On
                                    // success it finishes the same way as a good ffmpeg run.
                                    if (!success) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                AlertUtils.show(context, "Errore", context.getResources().getString(R.string.error_compression));
                                                onBackPressed();
                                            }
                                        });
                                    } else {
                                        videoIsCompressed(file2, outputFileName, videoUri);
                                    }
                                }
                            }
                    );
                    // The thread-pool executor lets this task run alongside AddKeyFrameTask
                    // instead of waiting behind it on the default serial executor.
                    compressVideoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });


        messageView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action hides the keyboard and consumes the event, and other actions
                // fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(messageView.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // A touch on this layout hides the keyboard without consuming the touch.
        closeKeyboardLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(messageView.getWindowToken(), 0);
                return false;
            }
        });

        emojiButton = (ImageView) findViewById(R.id.emoji_button);
        // The popup is anchored to the lower bar and watches the keyboard, so it can close itself
        // when the keyboard goes away.
        final EmojiPopupWindow emojiPopup = new EmojiPopupWindow(findViewById(R.id.lower_bar), this);
        emojiPopup.watchKeyboard();
        emojiPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, by the button or because the keyboard hid, restores the emoji
                // icon.
                emojiButton.setImageResource(R.drawable.emoji_button);
            }
        });
        emojiPopup.setPopupListener(new EmojiPopupWindow.EmojiPopupCallback() {
            @Override
            public void onKeyboardShown(int height) { }
            @Override
            public void onKeyboardHidden() {
                if (emojiPopup.isShowing()) emojiPopup.dismiss();
            }
        });
        emojiPopup.setGridListener(new EmojiSelectorView.EmojiSelectedCallback() {
            @Override
            public void onEmojiClick(Emojicon emoji) {
                if (messageView == null || emoji == null)
                    return;

                int start = messageView.getSelectionStart();
                int end = messageView.getSelectionEnd();
                // With no cursor the emoji is appended. Otherwise it replaces the selected text,
                // and min and max are used because a selection's start can lie after its end.
                if (start < 0) {
                    messageView.append(emoji.getEmoji());
                } else {
                    messageView.getText().replace(
                            Math.min(start, end), Math.max(start, end),
                            emoji.getEmoji(), 0, emoji.getEmoji().length());
                }
            }
        });
        emojiPopup.setBackspaceListener(new EmojiPopupWindow.BackspaceKeyListener() {
            @Override
            public void onBackspace(View view) {
                // A synthetic delete key event is dispatched to the caption field so it deletes
                // the same way a hardware backspace does.
                KeyEvent event = new KeyEvent(0L, 0L, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
                messageView.dispatchKeyEvent(event);
            }
        });

        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles the popup and swaps its icon between the emoji and keyboard
                // drawables to show what the next press does.
                if (!emojiPopup.isShowing()) {
                    //If keyboard is visible, simply show the emoji popup
                    if (emojiPopup.isKeyboardShown()) {
                        emojiPopup.showAtBottom();
                        emojiButton.setImageResource(R.drawable.keyboard_button);
                    }

                    //else, open the text keyboard first and immediately after that show the emoji popup
                    else {
                        // When the keyboard is hidden, the field is focused and the soft keyboard
                        // opened, and showOrDefer shows the popup once the keyboard is up.
                        messageView.setFocusableInTouchMode(true);
                        messageView.requestFocus();
                        emojiPopup.showOrDefer();

                        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(messageView, InputMethodManager.SHOW_IMPLICIT);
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
     * Its View parameter lets a layout bind it as a click handler, and it behaves like the back
     * key.
     */
    public void pressBack(View view) {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        // Cancels the task with interruption, then stops any running ffmpeg process and resolution
        // changer. Exceptions from either are printed outside "prd" and not rethrown, so the file
        // cleanup below still runs.
        if (compressVideoTask != null) {
            // A cancelled task never reaches onPostExecute, which would stop the progress timer.
            timerHandler.removeCallbacks(timerRunnable);
            try {
                compressVideoTask.cancel(true);
                compressVideoTask.stopFfmpeg();
                compressVideoTask.stopMuxor();
            } catch (NullPointerException e) {
                if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) e.printStackTrace();
            } catch (Exception e) {
                if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) e.printStackTrace();
            }
        }
        // Deletes the output video, the thumbnail and the trimmed-000 video in the dot folder,
        // each only if it exists, before the normal back handling closes the screen.
        if (new File(Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video" + File.separator + "VIDEO-" + messageAppId + ".mp4").exists()) {
            new File(Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video" + File.separator + "VIDEO-" + messageAppId +  ".mp4").delete();
        }
        if (new File(Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video" + File.separator + "VIDEO-" + messageAppId + ".png").exists()) {
            new File(Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video" + File.separator + "VIDEO-" + messageAppId + ".png").delete();
        }
        if (new File(Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video" + File.separator + "trimmed-000-VIDEO-" + messageAppId + ".mp4").exists()) {
            new File(Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Video" + File.separator + "trimmed-000-VIDEO-" + messageAppId + ".mp4").delete();
        }
        super.onBackPressed();
    }

    /**
     * This runnable reposts itself every 100 ms with no stop condition of its own; a new start
     * replaces the running chain, and onDestroy ends it.
     */
    private Runnable updateTimeTask = new Runnable() {
        public void run() {
            // This setProgress reaches onProgressChanged with the flag down, so it only clamps to
            // the trim range and pauses at trimEnd without seeking.
            videoSeekBar.setProgress(videoPreview.getCurrentPosition());
            mHandler.postDelayed(this, 100);
        }
    };

    private void updateProgressBar() {
        // Removing any pending run first keeps a single polling chain, however often playback is
        // restarted.
        mHandler.removeCallbacks(updateTimeTask);
        mHandler.postDelayed(updateTimeTask, 100);
    }

    @Override
    protected void onDestroy() {
        // Stops the poll so it does not keep posting after the screen is gone.
        mHandler.removeCallbacks(updateTimeTask);
        super.onDestroy();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onResume() {
        super.onResume();
        // controllo vecchi permessi
        String[] missingPermission = Utils.getMissingPermission(getBaseContext(), Build.VERSION.SDK_INT, false);
        // With no missing permissions nothing is shown. The guard flag keeps a second resume from
        // stacking another request.
        if (missingPermission.length > 0) {
            if (!permissionShowing) {
                permissionShowing = true;
                boolean allNotRationalShowing = true;
                // The dialog appears if any missing permission was refused before (the splash
                // remembers a refusal) and is neither granted nor eligible for a rationale.
                // Otherwise the system request is shown.
                for (int i = 0; i < missingPermission.length; i++) {
                    boolean rationalShowing = shouldShowRequestPermissionRationale(missingPermission[i]);
                    if (PreferencesManager.getInstance(this).permissionsAlreadyDenied() && (!rationalShowing) && checkSelfPermission(missingPermission[i]) != PackageManager.PERMISSION_GRANTED) {
                        allNotRationalShowing = false;
                        break;
                    }
                }
                if (!allNotRationalShowing) {
                    AlertUtils.showConfirmOperation(this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message), this, false);
                } else {
                    // Request code 0, and the result arrives in onRequestPermissionsResult.
                    requestPermissions(missingPermission, 0);
                }
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared first so the next onResume may ask again.
        permissionShowing = false;
        boolean allAllowed = true;
        // One denial among the results is enough to mark the whole request as not allowed. For
        // example, two permissions with one denied sends the user to MainActivity.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allAllowed = false;
            }
        }
        if(!allAllowed){
            //torno alla MainActivity chiedendo l'uscita
            Intent intent = new Intent(SendVideoActivity.this, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity forward and closes the activities above
            // it, and the EXIT extra is passed along with it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void pressOk() {
        Intent intent = new Intent(SendVideoActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }

    /**
     * The task trims if asked, compresses with ffmpeg and, on a flagged failure, runs the
     * resolution changer. A timer drives a progress bar that works through the static progress
     * counter and views.
     */
    public static class CompressVideoTask extends AsyncTask<Void, Void, Void> {
        private String inputFileName;
        private String outputFileName;
        private int trimStart;
        private int trimDuration;
        private ShellUtils.ShellCallback callback;
        private FfmpegController ffmpeg;
        private boolean trimNeeded;
        private VideoResolutionChanger videoResolutionChanger;
        private MuxerCallback muxerCallback;

        public CompressVideoTask(String inputFileName,
                                 String outputFileName,
                                 int trimStart,
                                 int trimDuration,
                                 boolean trimNeeded,
                                 ShellUtils.ShellCallback callback,
                                 MuxerCallback muxerCallback) {
            this.inputFileName = inputFileName;
            this.outputFileName = outputFileName;
            this.trimStart = trimStart;
            this.trimDuration = trimDuration;
            this.callback = callback;
            // If the controller cannot be built the field stays null, and stopFfmpeg checks for
            // that before stopping.
            try {
                this.ffmpeg = new FfmpegController(context, context.getCacheDir());
            } catch (FileNotFoundException e) {
                if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) e.printStackTrace();
            } catch (IOException e) {
                if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) e.printStackTrace();
            }
            this.trimNeeded = trimNeeded;
            this.muxerCallback = muxerCallback;
        }
        public void stopFfmpeg() {
            try {
                if (ffmpeg != null) {
                    ffmpeg.stopProcess();
                }
            } catch (Exception e) {
                if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) e.printStackTrace();
            }
        }
        /**
         * The changer is stored only inside doInBackground, so before that point this call does
         * nothing.
         */
        public void stopMuxor() {
            if (videoResolutionChanger != null) videoResolutionChanger.kill();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The maximum is set to 1000, matching the 0 to 1000 scale both timer runnables count
            // on.
            mProgress.setVisibility(View.VISIBLE);
            mProgress.setProgress(0);
            mProgress.setMax(1000);
            mProgressStatus = 0;
            textCompression.setVisibility(View.VISIBLE);
            // Disables send, the range bar, the emoji button and the caption, so neither the range
            // nor the text can change while the file is processed.
            sendButton.setEnabled(false);
            sendButton.setTextColor(Utils.getColor(context, R.color.youp2p_color));
            doubleSeekBar.setEnabled(false);
            emojiButton.setEnabled(false);
            emojiButton.setOnClickListener(null);
            messageView.setTextColor(Utils.getColor(context, R.color.youp2p_color));
            messageView.setEnabled(false);
            messageView.setOnEditorActionListener(null);
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgress.setProgress(mProgressStatus);
                }
            });
            // The label follows the counter. Above 250 it shows the compression string, and at 800
            // or more the encoding string. At 2 points every 80 ms, 250 is passed after about 10 s
            // and 800 takes about 32 s.
            if (mProgressStatus >= 800) textCompression.setText(context.getResources().getString(R.string.codifica));
            else if (mProgressStatus > 250) textCompression.setText(context.getResources().getString(R.string.compressione));
        }
        @Override
        protected Void doInBackground(Void... params) {

            // Adds 2 every 80 ms but stops growing at 900, so the bar never reports completion
            // while work is still running. The runnable is posted to the static timerHandler, not
            // run on this worker thread.
            timerRunnable = new Runnable() {
                @Override
                public void run() {

                    if (mProgressStatus < 900) mProgressStatus = mProgressStatus + 2;

                    publishProgress();

                    timerHandler.postDelayed(this, 80);
                }
            };

            timerHandler.postDelayed(timerRunnable, 0);

            if (trimNeeded) {
                // The trim takes whole seconds, a start of trimStart / 1000 and a length of
                // trimDuration / 1000 - 1. For example, trimStart 5500 and trimDuration 30000 give
                // start 5 and length 29.
                File trimmedFile = Utils.trimVideo(inputFileName, trimStart / 1000, (trimDuration / 1000 - 1));

                // The trimmed file replaces the input path. The delete after it removes the
                // trimmed copy only when the rename did not move it.
                trimmedFile.renameTo(new File(inputFileName));

                trimmedFile.delete();
            }

            // Stored in the static field, which the resolution changer reads as its source below.
            sourceFile = new File(inputFileName);

            Log.d("TAGTAG", "compression start");

            Utils.compressVideo(ffmpeg, inputFileName, outputFileName, -1, -1, callback);

            // Reached only after compressVideo returns. It runs the fallback when the ffmpeg
            // callback marked a failure on API 18 and up.
            if (!isFfmpegDone) {
                if (Build.VERSION.SDK_INT >= 18) {

                    Log.d("TAGTAG", "MUXOR");

                    try {
                        // The changer is kept in the field so stopMuxor can kill it. Any throwable
                        // is caught and logged, and then the task ends normally.
                        videoResolutionChanger = new VideoResolutionChanger();
                        videoResolutionChanger.changeResolution(sourceFile, muxerCallback);
                    } catch (Throwable throwable) {
                        Log.d("TAGTAG", "eccezione muxor");
                        if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) throwable.printStackTrace();
                    }

                }
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void o) {
            super.onPostExecute(o);

            textCompression.setVisibility(View.GONE);

            // Stops the slow timer before the finishing animation takes over.
            timerHandler.removeCallbacks(timerRunnable);

            // Below 800, a second runnable adds 300 every 80 ms and removes its own repost once
            // the counter reaches 1000. For example, from 400 the counter goes to 700 and then
            // 1000. At 800 or more the bar jumps straight to 1000.
            if (mProgressStatus < 800) {

                timerRunnable = new Runnable() {
                    @Override
                    public void run() {

                        mProgressStatus = mProgressStatus + 300;

                        publishProgress();

                        timerHandler.postDelayed(this, 80);

                        if (mProgressStatus >= 1000) {
                            timerHandler.removeCallbacks(this);
                        }
                    }
                };

                timerHandler.postDelayed(timerRunnable, 0);

            } else {
                mProgress.setProgress(1000);
            }
        }
    }
    /**
     * These are shared between the static task, which creates and posts the timer, and
     * onBackPressed, which removes it.
     */
    static Runnable timerRunnable;
    static Handler timerHandler = new Handler();
    static File sourceFile;

    /**
     * Called from the ffmpeg or muxer callback. It renames the compressed file onto the expected
     * video path, copies the picked video to the gallery folder when media saving is on, and posts
     * a delayed finish with RESULT_OK.
     */
    private void videoIsCompressed(File outputFile, String outputFileName, Uri videoUri) {
        isFfmpegDone = true;
        String filePath = outputFile.getAbsolutePath();
        File orig = new File(filePath);
        File copy = new File(outputFileName);
        // The delete afterwards removes the compressed copy only when the rename left it behind.
        copy.renameTo(orig);
        copy.delete();

        // The saved copy goes to the folder without the leading dot, separate from the working
        // files.
        if (PreferencesManager.getInstance(SendVideoActivity.this).getSaveMediaFlag()) {
            // saving the video
            String pathDir = Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + "Chat&Cash Video";
            File dirImages = new File(pathDir);
            if (!dirImages.exists() && !dirImages.mkdirs()) {
                Log.e(TAG, "Error creating directory \"" + dirImages.getPath() + "\"");
            }
            File video = new File(dirImages + File.separator + "VIDEO-" + messageAppId + ".mp4");
            try {
                // An existing file is only logged, and the write below still overwrites it.
                if (!video.createNewFile()) {
                    Log.i(TAG, "File \"" + video.getPath() + "\" already exists.");
                }

                // Copio il video originale nello storage del dispositivo
                ContentResolver resolver = getContentResolver();
                // Copies the originally picked video, not the compressed one, reading the whole
                // stream into memory before writing it out.
                InputStream inputStream = resolver.openInputStream(videoUri);
                byte[] inputData = Utils.inputStreamToArrayOfBytes(inputStream);
                FileOutputStream fileOutputStream = new FileOutputStream(video);
                fileOutputStream.write(inputData);
                fileOutputStream.flush();
                fileOutputStream.close();

                // aggiorno la galleria
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.MediaColumns.DATA, Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + "Chat&Cash Video" + File.separator + "VIDEO-" + messageAppId + ".mp4");
                SendVideoActivity.this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                Runnable closeActivityRunnable = new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                };
                // The finish runs 500 ms later on the activity handler, which is the main-thread
                // handler created in onCreate.
                handler.postDelayed(closeActivityRunnable, 500);
            } catch (IOException e) {
                if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) e.printStackTrace();
            }
        } else {
            Runnable closeActivityRunnable = new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            };
            // Without saving, the result is returned after 400 ms.
            handler.postDelayed(closeActivityRunnable, 400);
        }
    }


    /**
     * Fills the key-frame strip under the range bar with evenly spaced thumbnails.
     */
    public class AddKeyFrameTask extends AsyncTask<Void, Bitmap, Void> {
        private Activity activity;
        private LinearLayout keyFramesLayout;
        private MediaMetadataRetriever mediaMetadata;

        AddKeyFrameTask(Activity pActivity, LinearLayout pKeyFramesLayout, MediaMetadataRetriever pMediaMetadata) {
            this.activity = pActivity;
            this.mediaMetadata = pMediaMetadata;
            this.keyFramesLayout = pKeyFramesLayout;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Nine frames divide the video, minus its first 100 ms, into ten equal steps. For
            // example, with a 10100 ms duration the step is 1000, so frames are taken at 1100,
            // 2100 and so on up to 9100 ms.
            int numAddedFrames = 9;
            // The length is read from the file: the task starts before the video view is prepared,
            // and until then the view reports -1.
            int duration = Integer.parseInt(mediaMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            for (int i = 0; i < numAddedFrames; i++) {
                int frameTime = (duration - 100) / (numAddedFrames + 1);
                frameTime = (i + 1) * frameTime + 100;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Times are multiplied by 1000 because the retriever takes microseconds. A null
                // frame falls back to one 100 ms before the end, then to one more call.
                Bitmap bitmap = mediaMetadata.getFrameAtTime(frameTime * 1000);
                if (bitmap == null) {
                    bitmap = mediaMetadata.getFrameAtTime((duration - 100) * 1000);
                    if (bitmap == null) {
                        bitmap = mediaMetadata.getFrameAtTime(duration);
                    }
                }

                // Each frame is cut down to a 100x100 thumbnail before it is handed to the strip.
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);

                thumbnail.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                // Called directly on the worker thread rather than through publishProgress, so
                // onProgressUpdate posts its view work to the UI thread itself.
                onProgressUpdate(thumbnail);

            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Bitmap... values) {

            final Bitmap finalValue = values[0];
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    ImageView imageView = new ImageView(context);

                    // Weight 1.0 on each thumbnail makes the nine images share the strip equally,
                    // and FIT_XY stretches each to fill its slot.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(finalValue);

                    keyFramesLayout.addView(imageView);
                }
            });
            super.onProgressUpdate(values);
        }
    }
}
