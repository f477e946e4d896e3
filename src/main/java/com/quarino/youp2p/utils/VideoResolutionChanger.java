/*
 * Decodes the video track of a file and re-encodes it as H.264 with two MediaCodec instances, then
 * writes the new video and the unchanged audio samples into an MP4 through MediaMuxer.
 * changeResolution uses findTrack to pick the tracks, then runs one loop that feeds extractor
 * samples to the decoder, copies each decoded frame into an encoder input image with copyImage,
 * and drains encoder output into the muxer. The volatile killed flag is shared with kill(), which
 * can run on another thread, and is checked on every pass. Audio is written only after the video
 * loop ends.
 */
package com.quarino.youp2p.utils;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

import it.zalravel.mobile.common.utils.CommonUtils;

/**
 * The fallback re-encoder of the videos when ffmpeg fails: the picture is decoded and encoded
 * again as H.264 at a lower bit rate, the sound is copied as it is. The result goes to
 * Utils.getTargetFileName(source), and the callback is told whether it worked, unless the
 * re-encode was killed.
 */
public class VideoResolutionChanger {

    private static final String VIDEO_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * Target of 1,000,000 bits per second for the encoder, whatever the source bit rate was.
     */
    private static final int BIT_RATE = 1000000;
    private static final int FRAME_RATE = 25;
    /**
     * In seconds; at the declared 25 fps this asks for one sync frame about every 50 frames.
     */
    private static final int I_FRAME_INTERVAL = 2;
    /**
     * Each of the up to four dequeue calls per pass waits at most 10 ms, so a kill is seen within
     * roughly 40 ms.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * Volatile so that a write from kill() on another thread is seen by the loop without locking.
     */
    private volatile boolean killed;

    public void changeResolution(File source, MuxerCallback callback) {
        boolean success = false;
        MediaExtractor videoExtractor = new MediaExtractor();
        // A second extractor keeps the audio read position apart from the video one, so audio can
        // be read from its start after the video loop without seeking.
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        try {
            videoExtractor.setDataSource(source.getAbsolutePath());
            audioExtractor.setDataSource(source.getAbsolutePath());
            int videoTrack = findTrack(videoExtractor, "video/");
            int audioTrack = findTrack(audioExtractor, "audio/");
            // A missing audio track is allowed, but a missing video track fails; the exception is
            // caught below and the callback gets false.
            if (videoTrack < 0) {
                throw new IllegalStateException("No video track in " + source);
            }
            videoExtractor.selectTrack(videoTrack);
            MediaFormat inputFormat = videoExtractor.getTrackFormat(videoTrack);
            int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);

            // The output keeps the source width and height; only the bit rate, frame rate and
            // key-frame interval are set anew.
            MediaFormat outputFormat = MediaFormat.createVideoFormat(VIDEO_MIME, width, height);
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            encoder = MediaCodec.createEncoderByType(VIDEO_MIME);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            // Asks the decoder for flexible YUV so that getOutputImage returns planes that
            // copyImage can read.
            inputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inputFormat, null, null, 0);
            decoder.start();

            // The audio track is added right away, while the video track is added only when the
            // encoder reports its format; MediaMuxer accepts no addTrack after start.
            muxer = new MediaMuxer(Utils.getTargetFileName(source.getAbsolutePath()), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION));
            }
            int muxerAudioTrack = -1;
            if (audioTrack >= 0) {
                audioExtractor.selectTrack(audioTrack);
                muxerAudioTrack = muxer.addTrack(audioExtractor.getTrackFormat(audioTrack));
            }
            int muxerVideoTrack = -1;

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo decoderInfo = new MediaCodec.BufferInfo();
            // Holds one decoded buffer across passes until the encoder has a free input slot; -1
            // means none is held.
            int decoderIndex = -1;
            boolean extractorDone = false, decoderDone = false, encoderDone = false;
            while (!encoderDone && !killed) {
                if (!extractorDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        int size = videoExtractor.readSampleData(decoder.getInputBuffer(index), 0);
                        if (size < 0) {
                            // An empty buffer flagged end of stream tells the decoder no more
                            // samples follow.
                            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            extractorDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, videoExtractor.getSampleTime(), 0);
                            videoExtractor.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    if (decoderIndex < 0) {
                        decoderIndex = decoder.dequeueOutputBuffer(decoderInfo, TIMEOUT_US);
                    }
                    // An encoder slot is asked for only while a decoded buffer is held, so no slot
                    // is taken and left unqueued.
                    int encoderIndex = decoderIndex >= 0 ? encoder.dequeueInputBuffer(TIMEOUT_US) : -1;
                    if (encoderIndex >= 0) {
                        int index = decoderIndex;
                        decoderIndex = -1;
                        int size = 0;
                        // The end-of-stream buffer can have size 0; then no image is copied and an
                        // empty buffer carries the flag on.
                        Image frame = decoderInfo.size > 0 ? decoder.getOutputImage(index) : null;
                        if (frame != null) {
                            // The whole capacity is passed because the frame is written through
                            // the Image planes, not by moving the buffer position.
                            size = encoder.getInputBuffer(encoderIndex).capacity();
                            copyImage(frame, encoder.getInputImage(encoderIndex));
                            frame.close();
                        }
                        boolean end = (decoderInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        encoder.queueInputBuffer(encoderIndex, 0, size, decoderInfo.presentationTimeUs,
                                end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        // Released only after the image was copied and closed, since the image
                        // reads from this buffer.
                        decoder.releaseOutputBuffer(index, false);
                        decoderDone = end;
                    }
                }
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // Comes once before the first encoded sample; samples before it are skipped by the
                // muxerVideoTrack check below.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                } else if (index >= 0) {
                    // Codec config data already sits in the output format, so it is not written as
                    // a sample.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && muxerVideoTrack >= 0) {
                        muxer.writeSampleData(muxerVideoTrack, encoder.getOutputBuffer(index), info);
                    }
                    encoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(index, false);
                }
            }

            if (killed) {
                return;
            }
            if (muxerAudioTrack >= 0) {
                ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
                MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
                // readSampleData returns -1 at the end of the track, which ends the loop; one
                // sample must fit in 256 KiB.
                while ((audioInfo.size = audioExtractor.readSampleData(buffer, 0)) >= 0) {
                    audioInfo.offset = 0;
                    audioInfo.presentationTimeUs = audioExtractor.getSampleTime();
                    // Converts the extractor sync flag into the key-frame flag the muxer reads.
                    audioInfo.flags = (audioExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(muxerAudioTrack, buffer, audioInfo);
                    audioExtractor.advance();
                }
            }
            muxer.stop();
            // Set only after stop, so any earlier exception leaves success false.
            success = true;
        } catch (Exception e) {
            CommonUtils.printStackTrace(e);
        } finally {
            videoExtractor.release();
            audioExtractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (muxer != null) {
                try {
                    // A RuntimeException here is logged so that the callback below still runs.
                    muxer.release();
                } catch (RuntimeException e) {
                    CommonUtils.printStackTrace(e);
                }
            }
        }
        // Reached on success and after any caught exception, but not after the killed return
        // above.
        callback.muxerComplete(success);
    }

    /** Stops a running re-encode (the user left the screen). */
    public void kill() {
        killed = true;
    }

    /**
     * Copies byte by byte through row and pixel strides, so planar and semi-planar layouts both
     * work. Plane 0 is full size, later planes are halved with rounding up: a 1281x721 crop into a
     * 1280x720 target copies 1280x720 luma and (1280+1)>>1 = 640 by (720+1)>>1 = 360 chroma, and a
     * crop left of 2 and top of 4 starts chroma reads at column 1, row 2.
     */
    private static void copyImage(Image source, Image target) {
        Image.Plane[] from = source.getPlanes();
        Image.Plane[] to = target.getPlanes();
        for (int p = 0; p < to.length && p < from.length; p++) {
            int shift = p == 0 ? 0 : 1;
            int w = (Math.min(source.getCropRect().width(), target.getWidth()) + shift) >> shift;
            int h = (Math.min(source.getCropRect().height(), target.getHeight()) + shift) >> shift;
            int left = source.getCropRect().left >> shift;
            int top = source.getCropRect().top >> shift;
            ByteBuffer in = from[p].getBuffer();
            ByteBuffer out = to[p].getBuffer();
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    out.put(y * to[p].getRowStride() + x * to[p].getPixelStride(),
                            in.get((top + y) * from[p].getRowStride() + (left + x) * from[p].getPixelStride()));
                }
            }
        }
    }

    /**
     * Returns the index of the first track whose MIME starts with the prefix, skipping tracks with
     * no MIME, or -1 when none matches.
     */
    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }
}
