/*
 * Request bean with three string fields, idCarta, period and phoneNumber, all null until set.
 * period is free text here, and this class checks no format for it.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class TransactionPlusExportInput extends InputBean {

    public TransactionPlusExportInput() {
        super();
    }

    private String idCarta;
    public String getIdCarta() { return idCarta; }
    public void setIdCarta(String idCarta) { this.idCarta = idCarta; }

    private String period;
    public String getPeriod() { return period; }
    public void setPeriod(String period) { this.period = period; }

    private String phoneNumber;
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

}
