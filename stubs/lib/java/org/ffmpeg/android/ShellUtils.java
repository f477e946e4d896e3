// Stand-in for ShellUtils of ffmpeg-android (org.ffmpeg.android), which no registry here serves.
// Only the callback through which FfmpegController reports its process; the app implements it.
package org.ffmpeg.android;

public class ShellUtils {

    public interface ShellCallback {
        /** One line the process wrote (standard output and error together). */
        void shellOut(String msg);

        /** The process has ended with this exit value; 0 means success. */
        void processComplete(int exitValue);
    }
}
