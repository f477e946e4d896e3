// Stand-in for FfmpegController of ffmpeg-android (org.ffmpeg.android), which no registry here
// serves. Instead of an ffmpeg binary bundled with the app it runs the machine's ffmpeg
// (Debian's /usr/bin/ffmpeg), reports each output line and the exit value through the
// ShellUtils.ShellCallback, and returns once the process has ended.
package org.ffmpeg.android;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FfmpegController {

    private static final String FFMPEG = "/usr/bin/ffmpeg";

    private final File workDir;
    private volatile Process process;

    /** fileTmp is the working directory of the ffmpeg runs. */
    public FfmpegController(Context context, File fileTmp) throws FileNotFoundException, IOException {
        if (!new File(FFMPEG).canExecute()) {
            throw new FileNotFoundException(FFMPEG);
        }
        this.workDir = fileTmp;
    }

    /**
     * Re-encodes inputPath into outputPath as H.264 with AAC sound. A width or height of -1 keeps
     * the frame size (or, with the other one given, the aspect ratio).
     */
    public void compressVideo(String inputPath, String outputPath, int width, int height,
                              ShellUtils.ShellCallback callback) throws IOException, InterruptedException {
        List<String> args = new ArrayList<String>(Arrays.asList("-y", "-i", inputPath));
        if (width > 0 || height > 0) {
            args.add("-vf");
            args.add("scale=" + (width > 0 ? width : -2) + ":" + (height > 0 ? height : -2));
        }
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-crf", "28", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-b:a", "96k", outputPath));
        execute(args, callback);
    }

    /** Copies durationSeconds of inputPath, from startSeconds on, into outputPath without re-encoding. */
    public void trimVideo(String inputPath, String outputPath, int startSeconds, int durationSeconds,
                          ShellUtils.ShellCallback callback) throws IOException, InterruptedException {
        execute(Arrays.asList("-y", "-ss", String.valueOf(startSeconds), "-i", inputPath,
                "-t", String.valueOf(durationSeconds), "-c", "copy", outputPath), callback);
    }

    /** Ends a running ffmpeg; its caller then gets processComplete with a non-zero value. */
    public void stopProcess() {
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }

    private void execute(List<String> args, ShellUtils.ShellCallback callback)
            throws IOException, InterruptedException {
        List<String> command = new ArrayList<String>();
        command.add(FFMPEG);
        command.addAll(args);
        process = new ProcessBuilder(command).directory(workDir).redirectErrorStream(true).start();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                callback.shellOut(line);
            }
            callback.processComplete(process.waitFor());
        } finally {
            process = null;
        }
    }
}
