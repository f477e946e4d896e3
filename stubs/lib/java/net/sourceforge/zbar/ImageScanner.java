// Stand-in for ZBar's ImageScanner (net.sourceforge.zbar), which no registry here serves.
// The decoding is handed to ZXing core (com.google.zxing:core); only QR codes are read, the one
// symbol type the app enables. Only the members the app calls.
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ImageScanner {

    /** Config key of setConfig that turns a symbol type on (value 1) or off (value 0). */
    private static final int ENABLE = 0;

    private boolean qrEnabled = true;
    private List<Symbol> results = Collections.emptyList();

    /**
     * symbol is a symbol type (Symbol.QRCODE) or 0 for all types. Only ENABLE is kept; other
     * settings do not apply to the ZXing decoder.
     */
    public void setConfig(int symbol, int config, int value) {
        if (config == ENABLE && (symbol == 0 || symbol == Symbol.QRCODE)) {
            qrEnabled = value != 0;
        }
    }

    /** Returns the number of codes found in the frame; getResults then holds them. */
    public int scanImage(Image image) {
        results = new ArrayList<Symbol>();
        if (!qrEnabled || image.data == null) {
            return 0;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width,
                image.height, 0, 0, image.width, image.height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            // QRCodeReader gives back a single code, so one scan finds at most one Symbol, whereas
            // ZBar reports every code it finds in the frame.
            results.add(new Symbol(result.getText()));
        } catch (ReaderException e) {
            // no readable QR code in this frame
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return new SymbolSet(results);
    }
}
