// Stand-in for ZBar's Image (net.sourceforge.zbar), which no registry here serves.
// Holds one camera frame for ImageScanner; only the members the app calls.
package net.sourceforge.zbar;

public class Image {

    final int width;
    final int height;
    final String format;
    byte[] data;

    /**
     * format is the frame's fourcc; "Y800" (grey) and NV21 frames both start with the
     * width * height luminance bytes that the scanner reads.
     */
    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
