/*
 * Carries an exported transactions document as a single string in pdfRaw, returned as a
 * DataWrapperOutput; the field is null until set.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

public class TransactionPlusExportOutput implements DataWrapperOutput {

    private String pdfRaw;

    public String getPdfRaw() {
        return pdfRaw;
    }

    public void setPdfRaw(String pdfRaw) {
        this.pdfRaw = pdfRaw;
    }
}
