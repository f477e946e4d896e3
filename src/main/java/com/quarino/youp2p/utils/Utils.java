/*
 * Stateless helpers, grouped by section. Each reads only its arguments, system services and the
 * app's singletons (preferences, the dynamic chat and contact stores) and keeps no state of its
 * own. Amounts go out through formatTwoDecimal and come back in through the amount filter. Dynamic
 * chat numbers convert between the server's ids and the app's local numbers through paired to and
 * from methods. Pictures from Uris load in BitmapWorkerTask and land in LRUBitmapCache; videos are
 * trimmed with MediaExtractor and MediaMuxer or compressed through ffmpeg, and the result is
 * reported through a callback.
 */
package com.quarino.youp2p.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.GetBitmapCallback;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.contact.PhoneNumber;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.activity.shops.ShopItem;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.view.AlertUtils;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject.DynamicChatOutputType;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.ffmpeg.android.FfmpegController;
import org.ffmpeg.android.ShellUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.Base64Codec;
import unnamed.CryptoException;
import unnamed.DiffieHellmanCodec;
import unnamed.EncryptionException;

/**
 * Static helpers shared by the screens: permissions, app state, amounts and dates, dynamic chat
 * numbers, keyboard, edit text states, bitmaps, media paths, sharing and the video trim.
 */
public class Utils {

    /**
     * Permissions every screen needs before it goes on, asked for at the start; the location is
     * among them, since the map treats a location permission never asked for as refused.
     */
    private static final String[] MANDATORY_PERMISSIONS = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Prefix of a card dynamic chat number: "C|" + the card's chat id. */
    private static final String CARD_PREFIX = DynamicChatOutputType.CARTA.getTipoStringa() + "|";

    /**
     * Matches the whole text: optional digits, then optionally one point or comma followed by up
     * to two digits. "", "12", "12,5", ",50" and "12." match; "12,345" and "1,2,3" do not. Because
     * the empty text matches, the user can clear the field.
     */
    private static final Pattern AMOUNT_PATTERN = Pattern.compile("^\\d*([.,]\\d{0,2})?$");

    // ---------------------------------------------------------------- permissions and app state

    /**
     * The runtime permissions still to be granted; empty below API 23, where the manifest grants
     * them. The map passes true for withLocation; the location is in every screen's list.
     */
    public static String[] getMissingPermission(Context context, int apiVersion, boolean withLocation) {
        // Filled in MANDATORY_PERMISSIONS order, with only those not yet granted.
        List<String> missing = new ArrayList<>();
        // Below API 23 permissions come with the install and Context.checkSelfPermission does not
        // exist, so nothing is checked and the list stays empty.
        if (apiVersion >= Build.VERSION_CODES.M) {
            for (String permission : MANDATORY_PERMISSIONS) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // Never null; an empty array means every permission is granted.
        return missing.toArray(new String[missing.size()]);
    }

    public static boolean checkMediaPermission(Context context, int apiVersion, String permission) {
        // Below API 23 any permission counts as granted; from API 23 on, the runtime grant
        // decides.
        return apiVersion < Build.VERSION_CODES.M
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when a process of this app is the foreground one. */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // The system can return null when no process is listed; that counts as not in the
        // foreground.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly like the package counts, so a separate ":name"
            // process of the app in front does not.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /** True when no task of this app holds an activity. */
    public static boolean isAppClosed(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Lists only this app's own tasks. A task whose info is missing is skipped, and having no
        // tasks at all counts as closed.
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        if (tasks != null) {
            for (ActivityManager.AppTask task : tasks) {
                if (task.getTaskInfo() != null && task.getTaskInfo().numActivities > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- passcode and security

    public static boolean isTemporaryPassCode(ProfileP2PPlusOutput profile) {
        // Only the exact flag "S" means temporary; null or any other value means a normal
        // passcode. profile must not be null.
        return "S".equals(profile.getResetPassCode());
    }

    /**
     * The server answers a passcode check with the timestamp it was sent, encrypted with the
     * device key. The check passes when it decrypts to the timestamp sent; otherwise the user is
     * told.
     */
    public static boolean checkTimestampSecurity(Context context, TimestampOutput output, String timestamp)
            throws EncryptionException, IllegalStateException, CryptoException, UnsupportedEncodingException,
            IOException {
        // A missing timestamp in the answer leaves returned null, which can never match. Otherwise
        // the Base64 text is decoded and decrypted with the device key; any failure there is
        // thrown to the caller without the alert.
        String returned = output.getTimestamp() == null ? null
                : DiffieHellmanCodec.decrypt(Base64Codec.decode(output.getTimestamp()), CommonUtils.getChiaveDevice(context));
        // A null timestamp sent also fails. For example, "123" sent and "123" decrypted passes,
        // while "124" decrypted shows the alert.
        if (timestamp != null && timestamp.equals(returned)) {
            return true;
        }
        showAlertTimestampSecurity(context);
        return false;
    }

    public static void showAlertTimestampSecurity(Context context) {
        AlertUtils.show(context, context.getString(R.string.dialog_error_title),
                context.getString(R.string.timestamp_security_error));
    }

    /** The positions flag, unless the settings override it (overrideflagEnableAll). */
    public static boolean calculateFlagEnableAll(boolean flagEnableAll) {
        // A null override means none is set. A set override wins whatever flagEnableAll says:
        // override false with flag true gives false.
        Boolean override = YouP2PApplication.getEnableAllOverride();
        return override != null ? override : flagEnableAll;
    }

    // ---------------------------------------------------------------- amounts, dates, texts

    /** Two decimals with a comma, e.g. "1234,50"; withEuro puts "€ " in front. */
    public static String formatTwoDecimal(BigDecimal amount, boolean withEuro) {
        // Italian symbols give the comma separator, and the "0.00" pattern has no grouping, so
        // 1234.5 becomes "1234,50" and 0.5 becomes "0,50". HALF_UP rounds 2.345 to "2,35", and a
        // BigDecimal keeps its digits exact, so no float error shifts the rounding. amount must
        // not be null.
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ITALY));
        format.setRoundingMode(RoundingMode.HALF_UP);
        String text = format.format(amount);
        return withEuro ? "€ " + text : text;
    }

    /**
     * Lets through digits with at most one comma or point and two decimals; an amount set as
     * formatTwoDecimal(…, true) shows it ("€ 19,50" keeps "19,50").
     */
    public static InputFilter getAmountFilterForSingleEditText() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Anything other than digits, point and comma is dropped from the typed text; this
                // is how pasting "€ 19,50" keeps "19,50".
                String typed = source.subSequence(start, end).toString().replaceAll("[^0-9.,]", "");
                // The whole text as it would be after the edit: what comes before the change, the
                // cleaned text, then what comes after it.
                String result = dest.subSequence(0, dstart).toString() + typed + dest.subSequence(dend, dest.length());
                // Under the InputFilter contract, "" rejects the edit, null keeps the typed text
                // with its spans, and a string replaces it. With "12,3" in the field, typing "4"
                // gives "12,34" and is kept; typing "5" after that would give "12,345" and is
                // refused. Deletions go through the same check.
                return !AMOUNT_PATTERN.matcher(result).matches() ? "" : typed.length() == end - start ? null : typed;
            }
        };
    }

    public static String formatDate(Date date) {
        // null gives "-"; any other date becomes day/month/year with a 24-hour time, using a new
        // formatter on each call.
        return date == null ? "-" : new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY).format(date);
    }

    /** The card number in groups of four, e.g. "1234 5678 9012 3456". */
    public static String formatCreditCard(String pan) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pan.length(); i++) {
            // A space goes before every fourth character after the first, so "123456" becomes
            // "1234 56". An empty pan gives "", and a null one throws.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(pan.charAt(i));
        }
        return builder.toString();
    }

    /** Masks all but the last four characters, e.g. "3331234567" becomes "******4567". */
    public static String getStringObfuscate(String text) {
        // Null, and text of four characters or fewer, come back unchanged and unmasked: "1234"
        // stays "1234".
        if (text == null || text.length() <= 4) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - 4)).toString();
    }

    public static String getFirstLetter(String text) {
        // Null, empty and blank text give "".
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        // The first character after trimming, upper-cased in the device's locale: "  anna" gives
        // "A".
        return text.trim().substring(0, 1).toUpperCase(Locale.getDefault());
    }

    public static String removeNotNumericChars(String text) {
        // Keeps only ASCII digits, so "a1-b2 3" becomes "123"; null stays null.
        return text == null ? null : text.replaceAll("[^0-9]", "");
    }

    /** "lat;lng;..." of a position message as {lat, lng}, or null without both. */
    public static String[] getGoogleMapThumbnail(String gpsPosition) {
        if (gpsPosition == null) {
            return null;
        }
        // split drops trailing empty parts. "45.1;9.2;x" gives {"45.1", "9.2"}, while "45.1" or
        // ";9.2" give null.
        String[] values = gpsPosition.split(";");
        if (values.length < 2 || values[0].isEmpty() || values[1].isEmpty()) {
            return null;
        }
        return new String[]{values[0], values[1]};
    }

    // ---------------------------------------------------------------- dynamic chat numbers

    /** A service chat: "B|", "C|", "E|" or "N|" numbers and the two Chat&Cash chats. */
    public static boolean isDynamicChatInterlocutor(String phoneNumber) {
        // The pattern is compiled on every call, and find() accepts a match anywhere in the
        // number, not only across the whole of it.
        return phoneNumber != null
                && Pattern.compile(RetrieveDynamicChatOutputObject.REGEX_DYNAMIC_CHAT).matcher(phoneNumber).find();
    }

    /** A service chat that moves money: the card chats and the two Chat&Cash chats. */
    public static boolean isDynamicChatWithPaymentsInterlocutor(String phoneNumber) {
        // The same test as above with the narrower payments pattern; a null number gives false.
        return phoneNumber != null
                && Pattern.compile(RetrieveDynamicChatOutputObject.REGEX_DYNAMIC_CHAT_WITH_PAYMENTS).matcher(phoneNumber).find();
    }

    /** The local chat number of a card id: "CF" and "YP" are the two Chat&Cash chats, any other id "C|" + id. */
    public static String formatToDynamicChatConfigurationForCreditCards(String idChat) {
        // The two special ids are checked first. Every other id, null included, gets the card
        // prefix: "123" becomes CARD_PREFIX + "123".
        if (RetrieveDynamicChatOutputObject.CARTA_CHAT_AND_CASH_DYNAMIC_ID.equals(idChat)) {
            return RetrieveDynamicChatOutputObject.CARTA_CHAT_AND_CASH;
        }
        if (RetrieveDynamicChatOutputObject.CHAT_AND_CASH_DYNAMIC_ID.equals(idChat)) {
            return RetrieveDynamicChatOutputObject.CHAT_AND_CASH;
        }
        return CARD_PREFIX + idChat;
    }

    /** The card id back from a local chat number (the reverse of the above). */
    public static String formatFromDynamicChatConfigurationForCreditCards(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        // A card number loses its prefix, so CARD_PREFIX + "123" gives "123". Anything else goes
        // through formatToDynamicChatPhoneNumberInvocation, which turns the two chat names back
        // into their ids and leaves other numbers as they are.
        if (phoneNumber.startsWith(CARD_PREFIX)) {
            return phoneNumber.substring(CARD_PREFIX.length());
        }
        return formatToDynamicChatPhoneNumberInvocation(phoneNumber);
    }

    /** A chat number as the server gives it, as the app keeps it: "CF" and "YP" get their chat names. */
    public static String formatToDynamicChatPhoneNumber(String phoneNumber) {
        // Any other number, null included, passes through unchanged, so every number the server
        // sends can go through here.
        if (RetrieveDynamicChatOutputObject.CARTA_CHAT_AND_CASH_DYNAMIC_ID.equals(phoneNumber)) {
            return RetrieveDynamicChatOutputObject.CARTA_CHAT_AND_CASH;
        }
        if (RetrieveDynamicChatOutputObject.CHAT_AND_CASH_DYNAMIC_ID.equals(phoneNumber)) {
            return RetrieveDynamicChatOutputObject.CHAT_AND_CASH;
        }
        return phoneNumber;
    }

    /** A chat number as the app keeps it, as the server wants it (the reverse of the above). */
    public static String formatToDynamicChatPhoneNumberInvocation(String phoneNumber) {
        // Every number except the two chat names, null included, comes back unchanged.
        if (RetrieveDynamicChatOutputObject.CARTA_CHAT_AND_CASH.equals(phoneNumber)) {
            return RetrieveDynamicChatOutputObject.CARTA_CHAT_AND_CASH_DYNAMIC_ID;
        }
        if (RetrieveDynamicChatOutputObject.CHAT_AND_CASH.equals(phoneNumber)) {
            return RetrieveDynamicChatOutputObject.CHAT_AND_CASH_DYNAMIC_ID;
        }
        return phoneNumber;
    }

    /**
     * The shops and charities of the stored dynamic chats, by name, behind the shop functions when
     * withFunctions and a separator when withSeparator. typeChat null means both kinds; the
     * functions belong to the shops, so the charities list has none.
     */
    public static ArrayList<ShopItem> loadShops(Activity activity, boolean withFunctions, DynamicChatOutputType typeChat,
                                                boolean isEnrolled, boolean withSeparator) {
        ArrayList<ShopItem> items = new ArrayList<>();
        // Shop function rows come first, one per ShopFunctionType in declaration order; a
        // charities-only list gets none.
        if (withFunctions && typeChat != DynamicChatOutputType.DONAZIONI) {
            for (ShopItem.ShopFunctionType function : ShopItem.ShopFunctionType.values()) {
                items.add(new ShopItem(function));
            }
        }
        List<RetrieveDynamicChatOutputObject> chats = new ArrayList<>();
        // Reads the stored dynamic chats from FetchDynamicChat's map; the map's own order does not
        // matter, because the list is sorted below.
        for (RetrieveDynamicChatOutputObject chat : FetchDynamicChat.getInstance(activity).getDynamicChatMap().values()) {
            String type = chat.getType();
            // With typeChat null, both shop and charity chats are kept; otherwise only chats whose
            // type string equals typeChat's. Hidden chats are left out in both cases.
            boolean wanted = typeChat == null
                    ? DynamicChatOutputType.NEGOZIO.getTipoStringa().equals(type) || DynamicChatOutputType.DONAZIONI.getTipoStringa().equals(type)
                    : typeChat.getTipoStringa().equals(type);
            if (wanted && chat.isVisible()) {
                chats.add(chat);
            }
        }
        Collections.sort(chats, new Comparator<RetrieveDynamicChatOutputObject>() {
            @Override
            public int compare(RetrieveDynamicChatOutputObject a, RetrieveDynamicChatOutputObject b) {
                // Sorted by name, ignoring case. String.valueOf turns a null name into "null", so
                // such a chat sorts as that word instead of throwing.
                return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
            }
        });
        // The separator, an empty ShopItem, goes in only when there are both function rows and
        // chat rows, so it never starts or ends the list.
        if (withSeparator && !items.isEmpty() && !chats.isEmpty()) {
            items.add(new ShopItem());
        }
        for (RetrieveDynamicChatOutputObject chat : chats) {
            items.add(new ShopItem(chat));
        }
        // A new list on every call: functions, then the optional separator, then the sorted chats.
        return items;
    }

    /** Both kinds of shop chats, as loadShops(activity, withFunctions, null, isEnrolled, withSeparator). */
    public static List<ShopItem> loadShops(Activity activity, boolean withFunctions, boolean isEnrolled, boolean withSeparator) {
        return loadShops(activity, withFunctions, null, isEnrolled, withSeparator);
    }

    // ---------------------------------------------------------------- resources and views

    public static int getColor(Context context, int colorId) {
        // ContextCompat uses the theme-aware lookup on newer APIs and the older call on older
        // devices; the two methods below work the same way.
        return ContextCompat.getColor(context, colorId);
    }

    public static ColorStateList getColorStateList(Context context, int colorId) {
        return ContextCompat.getColorStateList(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static int GetPixelFromDips(Context context, int dips) {
        // Multiplies by the screen density and adds 0.5 before the cast truncates, which rounds to
        // the nearest pixel: 3 dips at density 1.5 give 4.5 + 0.5 = 5.
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The detail icon of a contact row: blocked, else muted; -1 when neither. */
    public static int calculateContactDetailIcon(Context context, Contact contact) {
        // A contact without a Chat&Cash number can still show as blocked through its own locked
        // flag, but it is never looked up as muted.
        String number = contact.getPhoneNumberChatCash() == null ? null : contact.getPhoneNumberChatCash().getPhoneNumber();
        // Blocked wins over muted: a contact that is both gets only the block icon.
        if (contact.isLocked() || (number != null && FetchContactsInfo.getInstance(context).checkIfNumberIsBlocked(number))) {
            return R.drawable.blocca_grey;
        }
        if (number != null && FetchContactsInfo.getInstance(context).checkIfNumberIsMuted(number)) {
            return R.drawable.mute;
        }
        return -1;
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so it works whether or not the field has the focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, EditText editText) {
        // The field takes the focus first, since the input method opens only for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Marks a field valid or not by its left icon: iconPrefix + "_azur" when valid, + "_red" when
     * not (e.g. "code_number_red").
     */
    public static void switchValidityEditText(Context context, boolean valid, EditText editText, String iconPrefix) {
        setEditTextIcon(context, editText, iconPrefix + (valid ? "_azur" : "_red"));
    }

    /** Back to the neutral icon, iconPrefix + "_grey". */
    public static void restoreNeutralEditText(Context context, EditText editText, String iconPrefix) {
        setEditTextIcon(context, editText, iconPrefix + "_grey");
    }

    private static void setEditTextIcon(Context context, EditText editText, String drawableName) {
        // The drawable is looked up by name at run time. A result of 0 means there is no such
        // drawable, and the left icon is then removed. The top, right and bottom icons are always
        // cleared.
        int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        editText.setCompoundDrawablesWithIntrinsicBounds(id != 0 ? getDrawable(context, id) : null, null, null, null);
    }

    /**
     * The help balloon of a screen's add button (1 chat list, 2 wallet), until the user turns the
     * balloons off.
     */
    public static void showBaloon(final Context context, int type, ImageView anchor) {
        final PreferencesManager preferences = PreferencesManager.getInstance(context);
        // No balloon is shown when the user has turned them off or when there is no visible
        // anchor; the anchor is only checked, never used to place the dialog.
        if (preferences.isDisabledHelpBaloon() || anchor == null || anchor.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        // Any type other than 1 shows the wallet text.
        int text = type == 1 ? R.string.help_baloon_chat : R.string.help_baloon_wallet;
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.remove_help_baloon, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the remove button stores the choice; OK just closes the dialog, so
                        // the balloon comes back the next time.
                        preferences.setDisabledHelpBaloon(true);
                    }
                })
                .show();
    }

    // ---------------------------------------------------------------- bitmaps

    public static Bitmap decodeBase64(String base64) {
        // Base64.decode throws IllegalArgumentException on bad Base64, and decodeByteArray returns
        // null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getBitmapFromBase64String(String base64) {
        // Gives the same result as decodeBase64.
        return decodeBase64(base64);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that holds a bitmap gives that bitmap directly, without drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as a plain color, report -1. Math.max turns that
        // into a 1×1 bitmap, since createBitmap refuses sizes below 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched over the whole bitmap before it draws.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Loads a picture from its Uri off the main thread, scaled down to at most 1024 pixels a side,
     * shows it in the view and hands it to the callback.
     */
    public static class BitmapWorkerTask extends AsyncTask<Uri, Void, Bitmap> {

        /**
         * The largest width or height the decoded picture may keep.
         */
        private static final int MAX_SIDE = 1024;

        private final ImageView imageView;
        private final Context context;
        private final GetBitmapCallback callback;

        public BitmapWorkerTask(ImageView imageView, Context context, GetBitmapCallback callback) {
            this.imageView = imageView;
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected Bitmap doInBackground(Uri... uris) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the picture's size, without allocating pixels.
                options.inJustDecodeBounds = true;
                InputStream in = context.getContentResolver().openInputStream(uris[0]);
                BitmapFactory.decodeStream(in, null, options);
                in.close();
                int sample = 1;
                // The sample size doubles until both sides fit: 4000×3000 goes through 1, 2 and 4,
                // and 4 gives 1000×750. Powers of two are what the decoder honours. A picture that
                // can't be read reports -1 sides and stays at 1.
                while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
                    sample *= 2;
                }
                // Fresh options, so inJustDecodeBounds from the first pass isn't carried into the
                // real decode.
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                in = context.getContentResolver().openInputStream(uris[0]);
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                // Only file Uris are cached, under the file's absolute path; the cache ignores a
                // null bitmap.
                if ("file".equalsIgnoreCase(uris[0].getScheme())) {
                    LRUBitmapCache.getInstance().addBitmapToMemoryCache(new File(uris[0].getPath()).getAbsolutePath(), bitmap);
                }
                return bitmap;
            } catch (IOException e) {
                CommonUtils.printStackTrace(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread. If loading failed, the view is left as it was, while the
            // callback always gets the result, null included.
            if (bitmap != null && imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            if (callback != null) {
                callback.getBitmap(bitmap);
            }
        }
    }

    // ---------------------------------------------------------------- files and media

    /** The base folder of the app's media: shared storage when mounted, else the app's own files. */
    public static String getValidMediaPath(Context context, int apiVersion) {
        // From API 29 on, the app-specific external folder is used. It is null when shared storage
        // is unavailable, and internal files take its place.
        if (apiVersion >= Build.VERSION_CODES.Q) {
            File dir = context.getExternalFilesDir(null);
            return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
        }
        // Below API 29, the root of shared storage when it is mounted, else internal files.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /** The file path of a media store Uri, or null when the provider keeps none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    /** As getRealPathFromUri, also for document Uris and file Uris. */
    public static String getVeryRealPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already holds the path.
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids look like "image:42": the type picks the media table and the number is
            // the row id, so "video:7" queries the video table for _id 7. Ids of other shapes or
            // types fall through to a direct query.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (split.length == 2) {
                Uri table = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                if (table != null) {
                    // _ID is the same column name in all three tables, so the images constant also
                    // serves video and audio.
                    return queryDataColumn(context, table,
                            MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                }
            }
        }
        // Any other Uri is queried as it is; the result is null when the provider has no data
        // column.
        return queryDataColumn(context, uri, null, null);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            // Only the data column is requested, and only the first row is read.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            // Query errors, such as a refused permission or a missing column, are logged and give
            // null.
            CommonUtils.printStackTrace(e);
        } finally {
            // The cursor is closed on every path, including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Copies inputPath + inputFile into the folder outputPath, under the same file name. */
    public static void copyFile(String inputPath, String inputFile, String outputPath) {
        try {
            File dir = new File(outputPath);
            // The target folder is created, with any missing parents, before writing.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Paths are joined as plain strings, so inputPath and outputPath must end with a
            // separator: "/a/" + "x.mp4" is copied to "/b/" + "x.mp4". An existing target is
            // overwritten.
            InputStream in = new FileInputStream(inputPath + inputFile);
            OutputStream out = new FileOutputStream(outputPath + inputFile);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (IOException e) {
            // A failed copy is only logged; the caller is not told.
            CommonUtils.printStackTrace(e);
        }
    }

    public static byte[] inputStreamToArrayOfBytes(InputStream inputStream) throws IOException {
        // Holds the whole stream in memory. When the read reaches the end, the stream is closed
        // here, so the caller must not use it again.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        inputStream.close();
        return out.toByteArray();
    }

    /** Where the compressed copy of a video goes: beside it, as "compressed-" + its name. */
    public static String getTargetFileName(String inputPath) {
        File input = new File(inputPath);
        // "/x/clip.mp4" gives "/x/compressed-clip.mp4"; a path with no folder gives a name
        // resolved against the working folder.
        return new File(input.getParentFile(), "compressed-" + input.getName()).getAbsolutePath();
    }

    /**
     * Re-encodes the video with ffmpeg; the result comes through the callback. Without a
     * controller, or when ffmpeg can't run, the callback gets a failure.
     */
    public static void compressVideo(FfmpegController ffmpeg, String inputPath, String outputPath, int width, int height,
                                     ShellUtils.ShellCallback callback) {
        if (ffmpeg == null) {
            // A missing controller reports completion with code 1 at once, the same code used
            // below when ffmpeg throws; callback must not be null.
            callback.processComplete(1);
            return;
        }
        try {
            ffmpeg.compressVideo(inputPath, outputPath, width, height, callback);
        } catch (IOException | InterruptedException e) {
            CommonUtils.printStackTrace(e);
            callback.processComplete(1);
        }
    }

    /**
     * Copies durationSeconds of the video from startSeconds on, without re-encoding, into
     * "trimmed-000-" + its name beside it, and returns that file; when the trim fails, no file is
     * left there.
     */
    public static File trimVideo(String inputPath, int startSeconds, int durationSeconds) {
        File input = new File(inputPath);
        // An earlier trimmed file with the same name is overwritten.
        File output = new File(input.getParentFile(), "trimmed-000-" + input.getName());
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inputPath);
            muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each extractor track index to the index the muxer gave that track.
            HashMap<Integer, Integer> tracks = new HashMap<>();
            // Room for one sample: at least 1 MiB, or a track's declared maximum sample size when
            // that is larger.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only video and audio tracks are copied; any other track, such as subtitles, is
                // left out.
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks.put(i, muxer.addTrack(format));
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            // Seconds become microseconds as long, so large values can't overflow int: start 10
            // and duration 5 give 10000000 to 15000000 µs.
            long startUs = startSeconds * 1000000L;
            long endUs = startUs + durationSeconds * 1000000L;
            // Seeking to the sync sample at or before the start makes the copy begin on a key
            // frame, so it plays without the frames that came before.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // The muxer starts only after every track has been added, as MediaMuxer requires.
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                // Stops at the end of the file or at the first sample later than endUs; samples of
                // all selected tracks arrive interleaved in time order.
                if (info.size < 0 || extractor.getSampleTime() > endUs) {
                    break;
                }
                info.offset = 0;
                // Times are rebased to the start, so a sample at 12.5 s is written at 2.5 s. The
                // key frame before the start would come out negative, so it is clamped to 0.
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - startUs);
                // The sync flag is carried over as the key frame flag, so the output keeps its
                // seek points.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(tracks.get(extractor.getSampleTrackIndex()), buffer, info);
                extractor.advance();
            }
            // stop completes the MP4 file; a failure there also lands in the catch and removes the
            // file.
            muxer.stop();
        } catch (IOException | RuntimeException e) {
            CommonUtils.printStackTrace(e);
            // Any failure, including one thrown by the extractor or the muxer, deletes the partial
            // output.
            output.delete();
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    // Errors on release are only logged, so they don't change the returned result.
                    muxer.release();
                } catch (RuntimeException e) {
                    CommonUtils.printStackTrace(e);
                }
            }
        }
        // The File is returned even after a failed trim, so callers must check that it exists.
        return output;
    }

    // ---------------------------------------------------------------- sharing

    /**
     * Shares a text: by SMS to the number when one is given, else through the apps that send text
     * (mail, social).
     */
    public static void sendToSocial(Context context, String text, String phoneNumber) {
        Intent intent;
        if (phoneNumber != null) {
            // The smsto: Uri opens an SMS app addressed to the number, with the text filled in
            // through "sms_body".
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", text);
        } else {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_object));
            send.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser lists every app that handles plain text; the subject comes from
            // resources.
            intent = Intent.createChooser(send, null);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Invites a contact: the invitation with the store link, by SMS to the contact's first number. */
    public static void sendContactToSocial(Activity activity, Contact contact) {
        // The store link is filled into the invitation's format placeholder.
        String text = String.format(activity.getString(R.string.invite_no_money),
                PreferencesManager.getInstance(activity).getStoreUrl());
        ArrayList<PhoneNumber> phones = contact.getPhonesList();
        // A contact with no numbers falls back to the general share chooser, because sendToSocial
        // picks it when the number is null.
        sendToSocial(activity, text, phones != null && !phones.isEmpty() ? phones.get(0).getPhoneNumber() : null);
    }
}
