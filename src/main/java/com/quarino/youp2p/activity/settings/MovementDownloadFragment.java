/*
 * Lets the user pick a statement period (one, three or twelve months, or a single month from a
 * date picker), asks the chat-cash export service for a PDF of transactions, writes the returned
 * Base64 PDF into a Download folder under the device media path and opens it with a PDF viewer.
 * Card id, phone number and movement name arrive as fragment arguments, which onCreate reads back
 * into fields. The checkbox listeners and the date picker set periodSelected and enable the
 * download button. The click handler builds the request, fixes fileName and starts the call with
 * this fragment as callback. The success or failure callback then writes or reports, hides the
 * progress dialog and clears the selection.
 */
package com.quarino.youp2p.activity.settings;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.TransactionPlusExportCallback;
import it.zalravel.mobile.chatcash.services.input.TransactionPlusExportInput;
import it.zalravel.mobile.chatcash.services.output.TransactionPlusExportOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import unnamed.ChatCashServiceProvider;
import unnamed.StepFragment;

/**
 * The fragment is its own export callback, so the instance that set fileName before the request is
 * the one that writes and opens the file.
 */
public class MovementDownloadFragment extends StepFragment<IFuelOrSettingsStep> implements
        TransactionPlusExportCallback {

    private final static String MOVEMENT_NAME = "movementName";
    private final static String PHONE_NUMBER = "phoneNumber";
    private final static String ID_CARTA = "idCarta";
    private static final String TAG = MovementDownloadFragment.class.getName();
    /**
     * Three-letter month labels ordered like Calendar.MONTH, so index 0 is January.
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May",
            "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * The four boxes behave as one radio group: setVisibility leaves at most one of them checked.
     */
    CheckBox oneM, threeM, twelveM, dateM;
    ImageView imageBackButton;
    private String phoneNumber;
    private String idCarta;
    /**
     * Set in the download click handler and read by onTransactionPlusExportSuccess and showFile,
     * so it must be set before the export call starts.
     */
    protected String fileName;
    protected String movementName;
    /**
     * Null until a preset box is checked or a month is picked; checking dateM resets it to null
     * until onDateSet supplies a month.
     */
    private String periodSelected;
    Button btnDownload;
    private TextView etPickADate;
    private int mYear;
    /**
     * Zero-based like Calendar.MONTH, so January is 0; mDay stays 0 until the picker first reports
     * a date.
     */
    private int mMonth;
    private int mDay;
    static final int DATE_DIALOG_ID = 1;

    /**
     * Stores the values in the arguments bundle rather than in fields, so they are restored when
     * the system re-creates the fragment; onCreate reads them back.
     */
    public static MovementDownloadFragment getInstance(String phoneNumber, String idCarta, String movName) {
        MovementDownloadFragment fragment = new MovementDownloadFragment();
        Bundle bundleForFragment = new Bundle();
        //passo alcune proprieta' tramite bundle
        bundleForFragment.putString(PHONE_NUMBER, phoneNumber);
        bundleForFragment.putString(ID_CARTA, idCarta);

        bundleForFragment.putString(MOVEMENT_NAME, movName);
        bundleForFragment.putString(movName, movName);

        fragment.setArguments(bundleForFragment);

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments the three fields stay null, and the click handler then falls back to
        // the phone number saved in preferences for the file name.
        if (arguments != null) {
            phoneNumber = arguments.getString(PHONE_NUMBER);
            idCarta = arguments.getString(ID_CARTA);
            movementName = arguments.getString(MOVEMENT_NAME);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.impostazioni_movimenti_scarica_pdf, container, false);
        etPickADate = v.findViewById(R.id.dateText);

        oneM = (CheckBox) v.findViewById(R.id.one_month);
        threeM = v.findViewById(R.id.three_months);
        twelveM = v.findViewById(R.id.twelve_months);
        dateM = v.findViewById(R.id.datepicker_month);
        btnDownload = v.findViewById(R.id.btn_download_movement);
        // Stays disabled until a period exists, because the request and the file name both use it.
        btnDownload.setEnabled(false);

        imageBackButton = v.findViewById(R.id.backButton);


        // Seeds the picker with the current year and month; the day is not taken here.
        final Calendar c = Calendar.getInstance();

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);

        oneM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only the checked transition acts. When setVisibility unchecks the other boxes
                // their listeners see false and do nothing, and re-checking this already-checked
                // box fires no event, so the calls do not loop.
                if (isChecked) {
                    periodSelected = getResources().getString(R.string.oneMonth);
                    btnDownload.setEnabled(true);
                    setVisibility(buttonView.getId());
                }

            }
        });
        threeM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    periodSelected = getResources().getString(R.string.threeMonth);
                    btnDownload.setEnabled(true);
                    setVisibility(buttonView.getId());

                }
            }
        });
        twelveM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    periodSelected = getResources().getString(R.string.twelveMonth);


                    btnDownload.setEnabled(true);
                    setVisibility(buttonView.getId());

                }

            }
        });
        dateM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Disables download until onDateSet supplies a month through updateDate; if
                    // the dialog is cancelled the button stays disabled.
                    periodSelected = null;
                    btnDownload.setEnabled(false);
                    customDatePicker().show();
                    setVisibility(buttonView.getId());

                }

            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {

                final PreferencesManager preferencesManager = PreferencesManager.getInstance(getActivity());
                final String userPhoneNumber = preferencesManager.getPhoneNumber();

                TransactionPlusExportInput input = new TransactionPlusExportInput();

                // The card id takes priority over the phone number, and only one of the two is
                // sent.
                if (idCarta != null) input.setIdCarta(idCarta);
                else if (phoneNumber != null) input.setPhoneNumber(phoneNumber);

                if (periodSelected != null)
                    input.setPeriod(periodSelected);

                // File-name base: the movement name argument first, then the phone number
                // argument, then the user's stored phone number.
                if (movementName != null) {
                    movementName = movementName;
                } else if (phoneNumber != null) {
                    movementName = phoneNumber;
                } else {
                    movementName = userPhoneNumber;
                }
                // Keeps only ASCII letters and digits, e.g. "+39 333-12" becomes "3933312", so
                // spaces, plus signs and path separators never reach the file name.
                movementName = movementName.replaceAll("[^a-zA-Z0-9]", "");

                fileName = getString(R.string.file_download_name, movementName, input.getPeriod());

                // The progress dialog opened here is hidden by whichever of the two export
                // callbacks runs.
                DialogUtils.show(getActivity());
                ChatCashServiceProvider.getInstance(getActivity()).getTransactionPlusExportService().exportTransactionsPlus(input, MovementDownloadFragment.this);

            }
        });

        imageBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return v;
    }

    /**
     * Despite its name, this sets checked states: the box whose view id matches is checked and the
     * other three are unchecked. An id of 0 unchecks all four, and an unknown id changes nothing.
     */
    private void setVisibility(int id) {

        switch (id) {
            case R.id.one_month:
                oneM.setChecked(true);
                threeM.setChecked(false);
                twelveM.setChecked(false);
                dateM.setChecked(false);

                break;
            case R.id.three_months:
                oneM.setChecked(false);
                threeM.setChecked(true);
                twelveM.setChecked(false);
                dateM.setChecked(false);

                break;
            case R.id.twelve_months:
                oneM.setChecked(false);
                threeM.setChecked(false);
                twelveM.setChecked(true);
                dateM.setChecked(false);

                break;
            case R.id.datepicker_month:
                oneM.setChecked(false);
                threeM.setChecked(false);
                twelveM.setChecked(false);
                dateM.setChecked(true);

                break;
            case 0:
                oneM.setChecked(false);
                threeM.setChecked(false);
                twelveM.setChecked(false);
                dateM.setChecked(false);

                break;
        }

    }

    /**
     * The platform "day" view id is resolved at runtime and hidden so that only month and year are
     * offered; if the id or the view is not found, the day field simply stays visible.
     */
    private DatePickerDialog customDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.getActivity(), mDateSetListner, mYear, mMonth, mDay);

        // Hide the day field so that only month and year can be chosen
        int id = getActivity().getResources().getIdentifier("android:id/day", null, null);
        if (id != 0) {
            View dayPickerView = datePickerDialog.getDatePicker().findViewById(id);
            if (dayPickerView != null) {
                dayPickerView.setVisibility(View.GONE);
            }
        }
        datePickerDialog.setTitle("Seleziona periodo");

        return datePickerDialog;

    }

    /**
     * Shows the chosen month as the uppercased locale month name plus the year. It builds
     * periodSelected as the dateMonth resource, then the two-digit month, then "1", then the last
     * two digits of the year; for example mMonth 8 gives month "09", so the period is the resource
     * text, then "09", then "1", then the year digits.
     */
    protected void updateDate() {
        DateFormatSymbols dfs = DateFormatSymbols.getInstance();
        String[] localeMonths = dfs.getMonths();
        // Pads to two digits: mMonth 2 becomes "03" and mMonth 10 becomes "11".
        String month = mMonth + 1 < 10 ? "0" + (mMonth + 1) : Integer.toString(mMonth + 1);
        String localeAbrMonth = localeMonths[mMonth + 1 - 1];
        String formattedYear = Integer.toString(mYear);
        etPickADate.setText(new StringBuilder().append(localeAbrMonth.toUpperCase()).append(" ").append(formattedYear).append(" "));
        periodSelected = getResources().getString(R.string.dateMonth) + month + "1" + formattedYear.substring(2);
        btnDownload.setEnabled(true);
    }

    /**
     * Stores every value the picker returns, so the next dialog opens on the month chosen last.
     */
    DatePickerDialog.OnDateSetListener mDateSetListner =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDate();
                }
            };


    /**
     * Rebuilds the path the success callback wrote to (media path + "/Download/" + fileName) and
     * launches a viewer for it with a file URI and the PDF MIME type.
     */
    private void showFile() {
        File file = new File(Utils.getValidMediaPath(getActivity(), Build.VERSION.SDK_INT)
                + "/Download/" + fileName);

        Intent share = new Intent(Intent.ACTION_VIEW);
        share.setType("application/pdf");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        startActivity(intent);
    }

    @Override
    public void onTransactionPlusExportSuccess(final TransactionPlusExportOutput output) {
        // Flag 0 is Base64.DEFAULT, so the standard alphabet is expected and line breaks in the
        // payload are tolerated.
        byte[] pdf_decoded = Base64.decode(output.getPdfRaw().getBytes(), 0);
        String state_of_sdcard = Utils.getValidMediaPath(getActivity(),
                Build.VERSION.SDK_INT);

        File root = new File(state_of_sdcard, "Download");

        // A mkdirs failure is only logged; the write below then fails and is handled by the catch
        // blocks.
        if (!root.exists()) {
            if (!root.mkdirs()) {
                Log.e(TAG, "Error creating directory \""+root.getPath()+"\"");
            }
        }
        try {
            File gpxfile = new File(root, fileName);
            if (!gpxfile.exists() && !gpxfile.createNewFile()) {
                Log.i(TAG, "File \""+gpxfile.getPath()+"\" already exists.");
            }
            FileOutputStream writer = null;

            try {
                // Opening a FileOutputStream truncates an existing file, so an export with the
                // same name replaces the earlier PDF.
                writer = new FileOutputStream(gpxfile);
                writer.write(pdf_decoded, 0, pdf_decoded.length);
                writer.close();
            } catch(IOException e) {
                throw e;
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        } catch (FileNotFoundException e) {
            CommonUtils.printStackTrace(e);
            // runOnUiThread shows the toast on the main thread whichever thread delivers the
            // callback.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "Errore. File non scaricato.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (MalformedURLException e) {
            CommonUtils.printStackTrace(e);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "Errore. File non scaricato.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IOException e) {
            CommonUtils.printStackTrace(e);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "Errore. File non scaricato.", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // These steps run after the try block whether or not the write succeeded. The checkboxes
        // are cleared but periodSelected keeps its value, so the re-enabled button repeats the
        // last export.
        btnDownload.setEnabled(true);
        showFile();
        setVisibility(0);
        DialogUtils.hide();
    }

    @Override
    public void onTransactionPlusExportFailed(ErrorBean errorBean) {
        // The button stays disabled until a box is checked again, even though periodSelected still
        // holds the last period.
        btnDownload.setEnabled(false);
        setVisibility(0);
        DialogUtils.hide();
        AlertUtils.showAlert(getActivity(),
                getString(R.string.warning), errorBean);
    }
}
