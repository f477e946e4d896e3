// Stand-in for ZBar's Symbol (net.sourceforge.zbar), which no registry here serves.
// One decoded code; only the members the app calls.
package net.sourceforge.zbar;

public class Symbol {

    /** Symbol type of a QR code, as given to ImageScanner.setConfig. */
    static final int QRCODE = 64;

    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    /** The decoded text. */
    public String getData() {
        return data;
    }
}
