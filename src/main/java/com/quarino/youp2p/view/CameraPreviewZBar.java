/*
 * Connects an already opened camera to this surface. surfaceCreated attaches the display, and each
 * surfaceChanged stops the preview, reattaches it, registers the frame callback, starts the
 * preview and asks for one autofocus. The caller owns the camera: it opens the camera before
 * building the view and stops and releases it afterwards.
 */
package com.quarino.youp2p.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the live camera picture and hands every preview frame to the given preview callback
 * (where the frames are scanned for codes); autofocus runs through the given focus callback.
 */
public class CameraPreviewZBar extends SurfaceView implements SurfaceHolder.Callback {

	private static final String TAG = CameraPreviewZBar.class.getSimpleName();

	private final Camera camera;
	private final Camera.PreviewCallback previewCallback;
	private final Camera.AutoFocusCallback autoFocusCallback;

	public CameraPreviewZBar(Context context, Camera camera, Camera.PreviewCallback previewCallback,
			Camera.AutoFocusCallback autoFocusCallback) {
		super(context);
		this.camera = camera;
		this.previewCallback = previewCallback;
		this.autoFocusCallback = autoFocusCallback;

		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			Log.d(TAG, "Error setting camera preview: " + e.getMessage());
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Without a surface there is nothing to show the preview on, so the restart is skipped.
		if (holder.getSurface() == null) {
			return;
		}

		// the preview is restarted on the changed surface
		try {
			// The first change can arrive before any preview has started, so a failure to stop is
			// ignored and the restart goes on.
			camera.stopPreview();
		} catch (Exception ignored) {
		}

		try {
			// the camera sensor is mounted landscape: its picture is turned upright for a portrait screen
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(previewCallback);
			camera.startPreview();
			// Autofocus is requested once per restart; any further focusing has to be started
			// elsewhere.
			camera.autoFocus(autoFocusCallback);
		} catch (Exception e) {
			Log.d(TAG, "Error starting camera preview: " + e.getMessage());
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// the fragment stops and releases the camera
	}
}
