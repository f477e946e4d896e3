/*
 * Holds the credentials one request can carry. These are a passcode, pull and SMS OTP id/value
 * pairs, a physical OTP, a youweb user id with pin and OTP code, and a device-verified flag. It
 * does no checks. Every string starts as null until its setter runs.
 */
package it.zalravel.mobile.common.services.input;

/**
 * Security object to pass to all inputs
 */

public class SecurityObject {

    private String passcode;

    /**
     * The pull OTP is an id/value pair held in two fields, and the SMS OTP below is built the same
     * way.
     */
    private String otpPullId;

    private String otpPullValue;

    private String otpSmsId;

    private String otpSmsValue;

    private String otpFisico;

    private String youwebUserId;

    private String youwebPinCode;

    private String youwebOtpCode;

    private boolean deviceVerificato;

    /**
     * This is the only constructor, and there is no no-argument one. The device flag must be
     * chosen at creation, while every credential string starts as null.
     */
    public SecurityObject(boolean deviceVerificato) {
        this.deviceVerificato = deviceVerificato;
    }


    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getOtpPullId() {
        return otpPullId;
    }

    public void setOtpPullId(String otpPullId) {
        this.otpPullId = otpPullId;
    }

    public String getOtpPullValue() {
        return otpPullValue;
    }

    public void setOtpPullValue(String otpPullValue) {
        this.otpPullValue = otpPullValue;
    }

    public String getOtpSmsId() {
        return otpSmsId;
    }

    public void setOtpSmsId(String otpSmsId) {
        this.otpSmsId = otpSmsId;
    }

    public String getOtpSmsValue() {
        return otpSmsValue;
    }

    public void setOtpSmsValue(String otpSmsValue) {
        this.otpSmsValue = otpSmsValue;
    }

    public String getOtpFisico() {
        return otpFisico;
    }

    public void setOtpFisico(String otpFisico) {
        this.otpFisico = otpFisico;
    }

    public String getYouwebUserId() {
        return youwebUserId;
    }

    public void setYouwebUserId(String youwebUserId) {
        this.youwebUserId = youwebUserId;
    }

    public String getYouwebPinCode() {
        return youwebPinCode;
    }

    public void setYouwebPinCode(String youwebPinCode) {
        this.youwebPinCode = youwebPinCode;
    }

    public String getYouwebOtpCode() {
        return youwebOtpCode;
    }

    public void setYouwebOtpCode(String youwebOtpCode) {
        this.youwebOtpCode = youwebOtpCode;
    }

    /**
     * The boolean getter uses the get prefix rather than is. Bean tools that find properties by
     * accessor name see it as a get-style property.
     */
    public boolean getDeviceVerificato() {
        return deviceVerificato;
    }

    public void setDeviceVerificato(boolean deviceVerificato) {
        this.deviceVerificato = deviceVerificato;
    }
}
