/*
 * Lets the user pick a shop either by scanning a code with the camera or by typing an identifier,
 * then opens that shop's conversation with money exchange requested. The mode given at creation
 * decides which layout onCreateView inflates. In camera mode loadView opens the camera and
 * attaches a preview whose frame callback feeds frames to the ZBar scanner, while the autofocus
 * callback re-arms focus every second through a handler. A decoded value goes to searchOperators,
 * which either opens the conversation or shows an alert whose button restarts scanning; onResume
 * and onPause reopen and release the camera.
 */
package com.quarino.youp2p.activity.shops;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.ShopsActivity;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.CameraPreviewZBar;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class QrCodeFragment extends Fragment {
    private static final String TAG = QrCodeFragment.class.getName();
    /**
     * Chooses layout and behaviour; onCreateView, onDestroyView, onResume and onPause all switch
     * on it, so it must be known before the view is created.
     */
    public enum QrCodeType {
        MANUALLY, CAMERA
    }
    private Camera mCamera;
    private QrCodeType qrType;
    private CameraPreviewZBar mPreview;
    private Handler autoFocusHandler;
    private boolean barcodeScanned = false;
    /**
     * Cleared when the camera is released or a frame decodes, which stops the doAutoFocus loop;
     * set again each time loadView opens the camera.
     */
    private boolean previewing = true;
    private ImageScanner scanner;
    private Button scanButton;
    private TextView backBtn;
    private Button btnDown;
    private View v;
    private Activity act;
    private Context ctx;
    private String phoneNumber;
    private TextView scanText;
    private PaymentLimits limits;
    private List<ShopItem> shopsList;
    /**
     * Result of the last manual lookup, read after the loop to decide whether to mark the field
     * red.
     */
    private boolean notPresent;
    /**
     * Static, so shared by all instances and reassigned whenever either layout is inflated.
     */
    private static RelativeLayout paymentLimitsLayout;

    static {
        System.loadLibrary("d");
    }

    private static Camera camera = null;

    /**
     * The fields are set directly; qrType and phoneNumber are also kept in the arguments so an
     * instance recreated by the system can restore them in onCreateView.
     */
    public static QrCodeFragment getInstance(Context context, Activity activity, QrCodeType qrType, String phoneNumber){
        QrCodeFragment fragment = new QrCodeFragment();
        Bundle args = new Bundle();
        args.putSerializable("qrType", qrType);
        args.putString("phoneNumber", phoneNumber);
        fragment.setArguments(args);
        fragment.ctx = context;
        fragment.qrType = qrType;
        fragment.act = activity;
        fragment.phoneNumber = phoneNumber;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Hides the main activity's search bar while this screen is shown.
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).searchLayoutContainer.setVisibility(View.GONE);
        }
        // A null qrType means the system built this instance without getInstance, so mode and
        // number come back from the arguments and context and activity from the hosting activity.
        if (qrType == null && getArguments() != null) {
            qrType = (QrCodeType) getArguments().getSerializable("qrType");
            phoneNumber = getArguments().getString("phoneNumber");
            act = getActivity();
            ctx = getActivity();
        }
        switch(qrType) {
            case MANUALLY:
                v = inflater.inflate(R.layout.fragment_insert_code_manually, container, false);
                paymentLimitsLayout = (RelativeLayout) v.findViewById(R.id.payment_limits_layout);
                // Both layouts carry the payment limits panel, built in chat position and inflated
                // at once.
                limits = PaymentLimits.getInstance(getActivity(), paymentLimitsLayout, PaymentLimits.Position.CHAT);
                limits.inflatePaymentLimits();
                backBtn = (TextView) v.findViewById(R.id.invite_friends_view);
                backBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        act.onBackPressed();
                    }
                });
                final EditText editText = (EditText) v.findViewById(R.id.Identificativo_Text);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Asks for the keyboard so the code can be typed straight away; SHOW_IMPLICIT lets
                // the system decline.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                btnDown = (Button) v.findViewById(R.id.share_position_button);
                btnDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shops are reloaded on every tap, so the lookup sees the current stored
                        // list.
                        shopsList = new ArrayList<>();
                        shopsList.addAll(Utils.loadShops(act, false, true, false));
                        String text = editText.getText().toString();
                        String aux = text;
                        // The typed code matches only a shop whose phone number equals "E|" plus
                        // the text: typing 123 matches "E|123".
                        text = "E" + "|" + aux;
                        // Non-matching shops set notPresent; the first match clears it, releases
                        // the camera, opens the conversation and ends the loop.
                        for(ShopItem shopItem : shopsList){
                            RetrieveDynamicChatOutputObject outputObject = shopItem.getRetrieveDynamicChatOutputObject();
                            if (outputObject.getPhoneNumber().equals(text)) {
                                releaseCamera();
                                Intent intent = new Intent(act, ConversationActivity.class);
                                intent.putExtra("phoneNumber", outputObject.getPhoneNumber());
                                intent.putExtra("openMoneyExchange", true);
                                act.startActivity(intent);
                                notPresent = false;
                                break;
                            }else{
                                notPresent = true;
                            }
                        }
                        // With no match the field text and its leading icon turn red.
                        if(notPresent){
                            editText.setTextColor(Utils.getColor(ctx, R.color.youp2p_R1_red));
                            editText.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(ctx, R.drawable.code_number_red), null, null, null);
                        }
                    }
                });
                break;
            case CAMERA:
                v = inflater.inflate(R.layout.fragment_code_reader, container, false);
                paymentLimitsLayout = (RelativeLayout) v.findViewById(R.id.payment_limits_layout);
                limits = PaymentLimits.getInstance(getActivity(), paymentLimitsLayout, PaymentLimits.Position.CHAT);
                limits.inflatePaymentLimits();
                // loadView looks up the preview frame inside v, so it must run after the layout is
                // inflated.
                loadView();
                backBtn = (TextView) v.findViewById(R.id.invite_friends_view);
                backBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        act.onBackPressed();
                    }
                });
                btnDown = (Button) v.findViewById(R.id.btn_insert_code);
                btnDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Autofocus is cancelled before the camera is released and the screen
                        // switches to manual entry.
                        if (mCamera != null) {
                            mCamera.cancelAutoFocus();
                        }
                        releaseCamera();
                        // The progress dialog brackets the transition to the manual-entry
                        // instance.
                        DialogUtils.show(ctx);
                        openManually();
                        DialogUtils.hide();
                    }
                });
                break;
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        // In manual mode mCamera stays null, so releaseCamera does nothing there; camera mode also
        // cancels autofocus first.
        switch(qrType) {
            case MANUALLY:
                releaseCamera();
                break;
            case CAMERA:
                if (mCamera != null) {
                    mCamera.cancelAutoFocus();
                }
                releaseCamera();
                break;
        }
        super.onDestroyView();
    }

    private void loadView(){
        // Removes any earlier preview so repeated calls from onResume or after a failed lookup
        // don't stack preview views.
        FrameLayout preview = (FrameLayout)v.findViewById(R.id.qrdecoderview);
        preview.removeAllViews();
        autoFocusHandler = new Handler();
        // Any camera still held is released first, since Camera.open fails while the camera is in
        // use.
        releaseCamera();
        try {
            // With no argument Camera.open opens the first back-facing camera.
            mCamera = Camera.open();
            scanner = new ImageScanner();
            // enable QR code decoding
            scanner.setConfig(64, 0, 1);
            mPreview = new CameraPreviewZBar(ctx, mCamera, previewCb, autoFocusCB);
            preview.addView(mPreview);
            mCamera.startPreview();
            previewing = true;
        } catch(Exception ex) {
            ConfirmAlertDialogCallback cb = new ConfirmAlertDialogCallback() {
                @Override
                public void pressOk() {
                    getActivity().onBackPressed();
                }
            };
            AlertUtils.showConfirmOperation(getActivity(), getString(R.string.warning), getString(R.string.not_camera_open), cb, false);
        }
    }

    /**
     * Replaces this screen with a new manual-entry instance through whichever host type is
     * present; any other host does nothing.
     */
    private void openManually() {
        if(act instanceof ShopsActivity) {
            ((ShopsActivity) act).executeTransition(QrCodeFragment.getInstance(ctx, act, QrCodeType.MANUALLY, null));
        }else if(act instanceof MainActivity){
            ((MainActivity) act).executeTransition(QrCodeFragment.getInstance(ctx, act, QrCodeType.MANUALLY, null));
        }
    }

    /**
     * The frame callback is detached before release so no frame reaches a released camera;
     * clearing previewing stops doAutoFocus. Calling it with no camera held is a no-op.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            previewing = false;
            mCamera.release();
            mCamera = null;
        }
    }
    /**
     * Posted by autoFocusCB one second after each focus attempt, forming a loop that only acts
     * while previewing is true; devices without auto focus mode just log.
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing) {
                Camera.Parameters params = mCamera.getParameters();
                List<String> supportedFocusModes = params.getSupportedFocusModes();
                if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    try {
                        mCamera.autoFocus(autoFocusCB);
                    } catch (Throwable t) {
                        Log.e(TAG, "Error while trying to execute autofocus", t);
                    }
                } else {
                    Log.d(TAG, "Auto focus not supported!");
                }
            }
        }
    };
    /**
     * Each frame is wrapped as a ZBar Image of the current preview size and scanned; a nonzero
     * result means symbols were decoded, so preview and callback stop before any lookup.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            Image barcode = new Image(size.width, size.height, "Y800");
            barcode.setData(data);
            int result = scanner.scanImage(barcode);
            if(result != 0) {
                previewing = false;
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                SymbolSet syms = scanner.getResults();
                // Each decoded symbol is looked up in turn.
                for(Symbol sym : syms) {
                    String symData = sym.getData();
                    searchOperators(symData);
                    barcodeScanned = true;
                }
            }
        }
    };
    /**
     * Re-arms autofocus one second later whether the last attempt succeeded or not.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * Compares the scanned text to each shop's phone number as is, with no prefix added as in
     * manual entry. The camera is released in both outcomes; on a miss the alert's button calls
     * loadView to start scanning again.
     */
    private void searchOperators(String operator){
        shopsList = new ArrayList<>();
        shopsList.addAll(Utils.loadShops(act, false, true, false));
        boolean found = false;
        for(ShopItem shopItem : shopsList){
            RetrieveDynamicChatOutputObject outputObject = shopItem.getRetrieveDynamicChatOutputObject();
            if (outputObject.getPhoneNumber().equals(operator)) {
                found = true;
            }
        }
        if(found){
            releaseCamera();
            Intent intent = new Intent(act, ConversationActivity.class);
            intent.putExtra("phoneNumber", operator);
            intent.putExtra("openMoneyExchange", true);
            act.startActivity(intent);
        }else{
            releaseCamera();
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setTitle(act.getResources().getString(R.string.warning));
            builder.setMessage("Esercente non presente");
            builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    loadView();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera each time the fragment resumes; loadView first releases any camera
        // opened during onCreateView.
        if(qrType == QrCodeType.CAMERA){
            loadView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing in onPause frees the camera while this screen is in the background.
        if(qrType == QrCodeType.CAMERA) {
            if (mCamera != null) {
                mCamera.cancelAutoFocus();
            }
            releaseCamera();
        }
    }
}
