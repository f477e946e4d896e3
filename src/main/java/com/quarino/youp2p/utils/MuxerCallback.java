package com.quarino.youp2p.utils;

/**
 * Told when VideoResolutionChanger has finished re-encoding a video.
 */
public interface MuxerCallback {

    /** success is false when the video could not be re-encoded. */
    void muxerComplete(boolean success);
}
