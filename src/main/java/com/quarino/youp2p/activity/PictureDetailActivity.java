/*
 * Shows one picture full screen, chosen by the "pictureId" intent extra, and offers save, share
 * and forward actions for it. onCreate first looks for a local JPEG in two folders under the media
 * path. If one is found, a background bitmap task loads it. Otherwise the id is parsed as a
 * message id and the full image is fetched from the messages service, decrypted, written to disk,
 * registered with MediaStore and loaded, and an incoming message is then acknowledged. Each
 * finished bitmap task calls getBitmap, which wires the share button to a dialog whose options
 * depend on preferences. onResume checks runtime permissions, and both a denied request and
 * confirming the exit dialog start MainActivity with an EXIT extra.
 */
package com.quarino.youp2p.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetBitmapCallback;
import com.quarino.youp2p.activity.conversation.FetchConversations;
import com.quarino.youp2p.activity.conversation.UpdateMessages;
import com.quarino.youp2p.adapter.ListDialogAdapter;
import com.quarino.youp2p.utils.EncryptionUtils;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBMessageBean;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.ZoomableImageView;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMediaCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.input.GetMediaInput;
import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.chatcash.services.output.GetMediaOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.ChatCashServiceProvider;
import unnamed.CryptoException;
import unnamed.EncryptionException;
import unnamed.PropertiesAppConfig;

/**
 * Implements GetBitmapCallback so that its own bitmap tasks report back here, which is what
 * enables the share button. It implements ConfirmAlertDialogCallback for the exit dialog shown
 * from onResume.
 */
public class PictureDetailActivity extends Activity implements GetBitmapCallback, ConfirmAlertDialogCallback {
    /**
     * Log tag used by the directory and file creation messages.
     */
    private static String TAG = PictureDetailActivity.class.getCanonicalName();
    /**
     * Gets its click listener only in getBitmap, so the share options exist only after a picture
     * has been loaded by a bitmap task.
     */
    private ImageView shareButton;
    /**
     * Set in onCreate to the dot-prefixed photo folder and read only there. The other methods
     * rebuild their folder paths from the media path themselves.
     */
    private String path;
    /**
     * Serves two roles: it is part of the file name IMG-<pictureId>.jpg, and, when no file exists,
     * it is parsed as the numeric message id to fetch.
     */
    private String pictureId;
    /**
     * File URI of the image most recently handed to a bitmap task. It is forwarded to
     * ForwardActivity and stays null while nothing has been found or fetched.
     */
    private String uriString;
    private PreferencesManager preferencesManager;
    /**
     * Set in onResume before a permission request or exit dialog and cleared in
     * onRequestPermissionsResult. It keeps onResume, which runs again when the system dialog
     * closes, from requesting a second time. On the exit-dialog path it is never cleared.
     */
    private boolean permissionShowing = false;

    /**
     * These labels are both the dialog's items and the values onItemClick compares against, so the
     * three texts must stay distinct. The share label is also the chooser title.
     */
    String SAVE_ON_GALLERY_STRING = "Salva immagine in galleria";
    String SHARE_PICTURE_STRING = "Condividi immagine";
    String FORWARD_PICTURE_STRING = "Inoltra via Chat&Cash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_detail);
        preferencesManager = PreferencesManager.getInstance(PictureDetailActivity.this);
        ZoomableImageView imageView = findViewById(R.id.picture_preview);
        shareButton = findViewById(R.id.shareButton);
        pictureId = getIntent().getStringExtra("pictureId");
        path = "";
        // Base media folder for the running SDK level; every photo folder and the temporary share
        // file are built beneath it.
        String valid = Utils.getValidMediaPath(getBaseContext(), Build.VERSION.SDK_INT);
        // The local copy is looked up in the dot-prefixed folder first, then in the visible
        // folder.
        path = valid + File.separator + "Chat&Cash"+ File.separator+".Chat&Cash Photo";
        // A failed mkdirs is only logged and the lookup continues; a missing folder simply means
        // no file is found there.
        File directory = new File(path);
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.e(TAG, "Error creating directory \"" + path + "\"");
            }
        }
        // For pictureId "42" this is IMG-42.jpg in the dot-prefixed folder. If absent, the same
        // name is tried in the visible folder.
        File file = new File(directory + File.separator + "IMG-" + pictureId + ".jpg");
        if (!file.exists()) {
            file = new File(valid + File.separator + "Chat&Cash" + File.separator + "Chat&Cash Photo" + File.separator + "IMG-" + pictureId + ".jpg");
        }
        // A local hit skips the network entirely, so no decryption or acknowledgement happens on
        // this path.
        if (file.exists()) {
            // The activity fills both extra task parameters. As the GetBitmapCallback it receives
            // the decoded bitmap in getBitmap.
            Utils.BitmapWorkerTask task = new Utils.BitmapWorkerTask(imageView, this, this);
            Uri uri = Uri.fromFile(file);
            task.execute(uri);
            // Assigned as soon as the task starts, not when the bitmap arrives.
            uriString = uri.toString();
        } else {
            // Zero serves as "no usable id". For pictureId "abc" the parse fails, messageId stays
            // 0, nothing is fetched and the screen stays empty. A literal "0" behaves the same
            // way.
            long messageId = 0;

            try {
                messageId = Long.valueOf(pictureId);
            }
            catch (NumberFormatException nfe) {
                Log.e(TAG, "Error trying to parse \"" + pictureId + "\" as long.");
            }

            if (messageId != 0) {
                GetMediaInput getMediaInput = new GetMediaInput();
                getMediaInput.setMessageId(messageId);
                // Requests the full-size image rather than any other media type of the message.
                getMediaInput.setType(GetMediaInput.MediaType.IMAGE_FULL);

                // The callback runs after onCreate has returned. It captures imageView, which is
                // why that local is effectively final.
                ChatCashServiceProvider.getInstance(this).getMessagesService().getMedia(getMediaInput, null, new GetMediaCallback() {
                    @Override
                    public void onGetMediaSuccess(GetMediaOutput getMediaOutput, String customID) {
                        // Every medium in the response is written under the name built from
                        // pictureId. The medium's own message id is used only for the
                        // acknowledgement lookup further down.
                        for (GetMediaOutput.MessageMedium medium: getMediaOutput.getMedia()) {
                            // Declared outside the try so every catch block and the finally block
                            // can reach and close the stream.
                            FileOutputStream fos = null;
                            // Becomes true only as the last statement of the try, so it means the
                            // file was written, registered and its load started. Any exception
                            // leaves it false.
                            boolean saved = false;
                            try {
                                // A medium with a key is AES-encrypted, the key itself RSA-encrypted; otherwise the medium is RSA-encrypted
                                String key = null;
                                // Any failure decrypting the medium key falls through to the
                                // matching catch below and skips only this medium; no
                                // acknowledgement is then sent.
                                if (medium.getMediumKey() != null) {
                                    // The RSA-decrypted key bytes are turned into a String with
                                    // the platform default charset, and that String is used as the
                                    // AES key.
                                    key = new String(EncryptionUtils.decryptUsingPrivate(medium.getMediumKey(), EncryptionUtils.getPrivateKey(preferencesManager.getRSAPrivate())));
                                }
                                String mediumString;
                                if (key != null) {
                                    // The stored medium is Base64 text, so it is decoded to bytes
                                    // before AES decryption. The String that comes back is itself
                                    // Base64 and is decoded again below.
                                    mediumString = EncryptionUtils.decryptUsingAES(Base64.decode(medium.getMedium(), Base64.DEFAULT), key);
                                }
                                else {
                                    PrivateKey pkey = null;
                                    try {
                                        // This local catch turns a bad stored key into an error
                                        // dialog instead of the silent skip the outer catch would
                                        // give.
                                        pkey = EncryptionUtils.getPrivateKey(preferencesManager.getRSAPrivate());
                                    } catch (InvalidKeySpecException e) {
                                        AlertUtils.show(PictureDetailActivity.this, getString(R.string.dialog_error_title), getString(R.string.dialog_error_retrieving_private_key));
                                    }
                                    // Without a private key the medium cannot be read, so it is
                                    // skipped with continue. Like a decryption failure, this
                                    // also skips the acknowledgement below, leaving the message on
                                    // the server.
                                    if (pkey != null) {
                                        // In this branch the medium text goes to RSA decryption as
                                        // is, without the Base64 decode used in the AES branch.
                                        mediumString = new String(EncryptionUtils.decryptUsingPrivate(medium.getMedium(), pkey));
                                    }
                                    else {
                                        continue;
                                    }
                                }

                                // Both decryption branches produce Base64 text of the JPEG, so
                                // this single decode yields the raw image bytes.
                                byte[] pictureBytes = Base64.decode(mediumString, Base64.DEFAULT);

                                // Shadows the outer valid and recomputes the same base path inside
                                // the callback.
                                String valid = Utils.getValidMediaPath(getBaseContext(), Build.VERSION.SDK_INT);
                                File newDir;

                                // The save-media flag picks the visible gallery folder; otherwise
                                // the file goes to the dot-prefixed folder. onCreate checks both
                                // on a later visit.
                                if (preferencesManager.getSaveMediaFlag()) {
                                    // Example: with the flag on, picture 42 lands in the visible
                                    // photo folder as IMG-42.jpg.
                                    newDir = new File(valid + File.separator+"Chat&Cash"+File.separator+"Chat&Cash Photo");
                                }
                                else {
                                    newDir = new File(valid + File.separator+"Chat&Cash"+File.separator+".Chat&Cash Photo");
                                }
                                if (!newDir.exists()) {
                                    if (!newDir.mkdirs()) {
                                        Log.e(TAG, "Error creating directory \"" + newDir.getPath() + "\"");
                                    }
                                }
                                File pictureFile = new File(newDir + File.separator + "IMG-" + pictureId + ".jpg");
                                // A false result means the file already exists. That is only
                                // logged, because the FileOutputStream below truncates and
                                // overwrites it anyway.
                                if (!pictureFile.createNewFile()) {
                                    Log.e(TAG, "File \"" + pictureFile.getPath() + "\" already exists.");
                                }
                                fos = new FileOutputStream(pictureFile);
                                fos.write(pictureBytes);
                                // Closed here on success, but fos stays non-null, so the finally
                                // block closes it again. A second close of a FileOutputStream has
                                // no effect.
                                fos.close();
                                // Inserts a MediaStore row with a timestamp, MIME type and path so
                                // the image can be listed by the media provider.
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                                values.put(MediaStore.MediaColumns.DATA, valid + File.separator+"Chat&Cash"+ File.separator+"Chat&Cash Photo" + File.separator + "IMG-" + pictureId + ".jpg");
                                PictureDetailActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                                // Loads the newly written file the same way as a local hit, so
                                // getBitmap and the share button follow here as well.
                                Utils.BitmapWorkerTask task = new Utils.BitmapWorkerTask(imageView, PictureDetailActivity.this, PictureDetailActivity.this);
                                Uri uri = Uri.fromFile(pictureFile);
                                task.execute(uri);
                                uriString = uri.toString();
                                saved = true;
                            }
                            catch (IOException e) {
                                try {
                                    // Stack traces are printed only when the configured
                                    // environment, lowercased, is not "prd". "PRD" therefore also
                                    // suppresses them. Every catch below repeats this pattern,
                                    // closes fos and leaves saved false for the medium.
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (InvalidKeyException e) {
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (NoSuchAlgorithmException e) {
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (NoSuchPaddingException e) {
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (IllegalBlockSizeException e) {
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (BadPaddingException e) {
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (EncryptionException e) {
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (RuntimeException e) {
                                // Catches unchecked failures as well, such as the
                                // IllegalArgumentException that Android's Base64.decode throws on
                                // malformed input. Such a medium is skipped like any other
                                // failure.
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (InvalidKeySpecException e) {
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (CryptoException e) {
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            finally {
                                // Runs on every exit from the try, including the continue, where
                                // fos is still null and nothing is closed.
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e2) {
                                        if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }
                            }

                            // This step runs after each medium unless the medium was skipped for a
                            // missing key. The ack is sent only when the medium was stored.
                            DBMessageBean mex = null;
                            // Looks up the locally stored message by the medium's message id. A
                            // null result, meaning the message isn't stored locally, means no
                            // acknowledgement is sent.
                            mex = FetchConversations.getInstance(PictureDetailActivity.this).getMessage(medium.getMessageId());

                            // Outgoing messages are never acknowledged here, only incoming ones
                            // whose medium was stored.
                            if (saved && mex != null && mex.isIncoming()) {
                                AckInput input = new AckInput();
                                // The ack carries the local message's id together with
                                // setToDelete(true).
                                input.setMessageId(mex.getId());
                                input.setToDelete(true);
                                ChatCashServiceProvider.getInstance(PictureDetailActivity.this).getMessagesService().sendAckWithGroup(input, null, new AckCallback() {
                                    // Both outcomes of the acknowledgement are ignored and nothing
                                    // retries it.
                                    @Override
                                    public void onAckSuccess(AckOutput ackOutput) {
                                    }

                                    @Override
                                    public void onAckError(ErrorBean errorBean) {
                                    }
                                }, null);
                            }
                        }
                    }

                    @Override
                    public void onGetMediaError(ErrorBean errorBean, String customID) {
                        // The failure is logged and shown in an alert. No picture is loaded, so
                        // the share button gets no listener.
                        Log.d(UpdateMessages.class.getCanonicalName(), errorBean.getErrorMessage());

                        String errorTitle = getResources().getString(R.string.dialog_error_title);
                        AlertUtils.showAlert(PictureDetailActivity.this, errorTitle, errorBean);
                    }
                });
            }
        }
    }

    /**
     * Has the View-parameter signature of a layout onClick handler and just delegates to the
     * normal back behaviour.
     */
    public void pressBack(View v) {
        onBackPressed();
    }

    @Override
    public void getBitmap(final Bitmap bitmap) {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView list = new ListView(PictureDetailActivity.this);
                final ArrayList<String> items = new ArrayList<>();
                // The save option is listed only while the save-media flag is on. Share is always
                // offered, and forward only when photo sending is enabled.
                if (preferencesManager.getSaveMediaFlag()) {
                    items.add(SAVE_ON_GALLERY_STRING);
                }
                items.add(SHARE_PICTURE_STRING);

                if (preferencesManager.isSendPhotoEnabled()) {
                    items.add(FORWARD_PICTURE_STRING);
                }
                // The listener is attached after show(). The items cannot be tapped before the
                // dialog is visible, so the order is harmless.
                list.setAdapter(new ListDialogAdapter(PictureDetailActivity.this, R.layout.custom_spinner, items));
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(PictureDetailActivity.this);
                alertDialog.setView(list);
                final AlertDialog dialog = alertDialog.create();
                dialog.show();
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View clickedView, int position, long id) {
                        // Items are matched by their label text, which is why the three label
                        // fields must differ.
                        if (items.get(position).equals(SAVE_ON_GALLERY_STRING)) {
                            String valid = Utils.getValidMediaPath(getBaseContext(), Build.VERSION.SDK_INT);
                            String outDirString = valid + File.separator+"Chat&Cash"+File.separator+"Chat&Cash Photo";
                            File outDir = new File(outDirString);
                            if (!outDir.exists()) {
                                if (!outDir.mkdirs()) {
                                    Log.e(TAG, "Error creating directory \"" + outDirString + "\"");
                                }
                            }

                            // Saving copies from the dot-prefixed folder only. When the picture
                            // exists only in the visible folder, nothing is copied and the dialog
                            // just closes.
                            String hiddenFile = valid + File.separator+"Chat&Cash"+File.separator+".Chat&Cash Photo";
                            File hiddenPhoto = new File(hiddenFile + File.separator + "IMG-" + pictureId + ".jpg");

                            if (hiddenPhoto.exists()) {
                                // Passes the source folder, the file name with a leading
                                // separator, and the destination folder.
                                Utils.copyFile(hiddenFile, File.separator + "IMG-" + pictureId + ".jpg", outDirString);
                            }
                            dialog.dismiss();
                        } else if (items.get(position).equals(SHARE_PICTURE_STRING)) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/jpeg");
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            // Re-encodes the decoded bitmap as JPEG at quality 100. The shared
                            // file is therefore a fresh encoding, not the stored file's bytes.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            // A single fixed name in the media root, overwritten on every share.
                            File f = new File(Utils.getValidMediaPath(getBaseContext(), Build.VERSION.SDK_INT) + File.separator+"temporary_file.jpg");
                            FileOutputStream fos = null;
                            try {
                                // A false result means the file is left from an earlier share. The
                                // FileOutputStream below truncates it before writing.
                                if (!f.createNewFile()) {
                                    Log.e(TAG, "File \"" + f.getPath() + "\" already exists.");
                                }
                                fos = new FileOutputStream(f);
                                fos.write(bytes.toByteArray());
                            }
                            catch (IOException e) {
                                try {
                                    if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())) {
                                        e.printStackTrace();
                                    }
                                }
                                finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e2) {
                                            CommonUtils.printStackTrace(e2);
                                        }
                                    }
                                }
                            }
                            finally {
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        CommonUtils.printStackTrace(e);
                                    }
                                }
                            }
                            // Points at the same temporary file as f, built again from the media
                            // path with a file scheme prefix.
                            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + Utils.getValidMediaPath(PictureDetailActivity.this, Build.VERSION.SDK_INT) + "/temporary_file.jpg"));
                            startActivity(Intent.createChooser(share, SHARE_PICTURE_STRING));
                            dialog.dismiss();
                        } else if (items.get(position).equals(FORWARD_PICTURE_STRING)) {
                            dialog.dismiss();
                            Intent forwardIntent = new Intent(PictureDetailActivity.this, ForwardActivity.class);
                            // uriString is assigned when each bitmap task starts, so once this
                            // listener exists it normally holds the loaded file's URI. Without it,
                            // ForwardActivity is started with no extra.
                            if (uriString != null) {
                                forwardIntent.putExtra("uriString", uriString);
                            }
                            startActivity(forwardIntent);
                        }
                    }
                });
            }
        });
    }

    @Override
    @TargetApi(23)
    protected void onResume() {
        super.onResume();
        // Returns the permissions still missing for this SDK level. An empty array means
        // everything is granted and nothing is shown.
        String[] missingPermission = Utils.getMissingPermission(getBaseContext(), Build.VERSION.SDK_INT, false);
        if (missingPermission.length > 0 && !permissionShowing) {
            permissionShowing = true;
            boolean atLeastOneDenied = false;
            for (int i = 0; i < missingPermission.length; i++) {
                // A permission that was refused before (the splash remembers a refusal), is missing
                // and needs no rationale is taken as permanently denied. The user then gets the
                // confirm dialog that leads to exit, instead of a system request.
                boolean showRationale = shouldShowRequestPermissionRationale(missingPermission[i]);
                // Both conditions must hold: a remembered earlier refusal and no rationale to
                // show. A first-time request always goes to the system dialog.
                if (PreferencesManager.getInstance(this).permissionsAlreadyDenied() && !showRationale) {
                    // Rechecks the grant so that a permission granted meanwhile does not trigger
                    // the exit dialog. The loop stops at the first permission that is still
                    // denied.
                    boolean granted = checkSelfPermission(missingPermission[i]) == PackageManager.PERMISSION_GRANTED;
                    if (!granted) {
                        atLeastOneDenied = true;
                        break;
                    }
                }
            }
            if (atLeastOneDenied) {
                // This activity is the callback, so confirming the dialog reaches pressOk and
                // leaves the app's screens.
                AlertUtils.showConfirmOperation(PictureDetailActivity.this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message), this, false);
            }
            else {
                // The request code 0 is not checked in onRequestPermissionsResult, which treats
                // every result alike.
                requestPermissions(missingPermission, 0);
            }
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared first so the onResume that follows the system dialog may check again.
        permissionShowing = false;
        boolean atLeastOneDenied = false;
        // Any single denial triggers the exit. If the request was interrupted, Android delivers
        // empty arrays, the loop does nothing and no exit happens.
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                atLeastOneDenied = true;
            }
        }
        if (atLeastOneDenied) {
            // CLEAR_TOP removes the activities above an existing MainActivity in the task,
            // including this one. EXIT true is passed with it.
            Intent intent = new Intent(PictureDetailActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
        }
        // The superclass is still informed after the exit intent has been started.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void pressOk() {
        Intent intent = new Intent(PictureDetailActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }
}
