/*
 * Shows the device's pictures in a grid, newest first, and lets the user tick up to five of them.
 * The caller's uri_selected list seeds the selection. Each cell click toggles its path in that
 * list, and the checkbox always mirrors the list. The select button returns the list joined by
 * "|", and Back returns RESULT_CANCELED with forceBack.
 */
package com.quarino.youp2p.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks up to five pictures of the gallery; returns their paths joined by "|" in the data extra.
 * The paths in uri_selected start ticked.
 */
public class CustomPhotoGalleryActivity extends Activity {

	private static final int MAX_SELECTED = 5;
	private final ArrayList<String> paths = new ArrayList<String>();
	/**
	 * Kept in the order of ticking. This order is the order of the joined result.
	 */
	private ArrayList<String> selected = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_gallery);
		// When the extra is present, that list becomes the selection, so its paths start ticked
		// and later ticks change it.
		if (getIntent().getStringArrayListExtra("uri_selected") != null) {
			selected = getIntent().getStringArrayListExtra("uri_selected");
		}
		// Only the DATA column is asked for, so index 0 below is the file path. DATE_ADDED DESC
		// puts the newest picture first.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				paths.add(cursor.getString(0));
			}
			cursor.close();
		}
		GridView grid = (GridView) findViewById(R.id.grdImages);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return paths.size();
			}

			@Override
			public Object getItem(int position) {
				return paths.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.custom_gallery_item, parent, false);
				final String path = paths.get(position);
				final CheckBox check = (CheckBox) view.findViewById(R.id.chkImage);
				// A recycled view keeps its old state, so the tick is recomputed from the
				// selection on every bind.
				check.setChecked(selected.contains(path));
				// A new thumbnail task starts on every bind, recycled views included.
				new Utils.BitmapWorkerTask((ImageView) view.findViewById(R.id.imgThumb), CustomPhotoGalleryActivity.this, null)
						.execute(Uri.fromFile(new File(path)));
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tick beyond MAX_SELECTED is ignored without notice, so a sixth click
						// leaves the cell unticked. The box is then reset from the list rather
						// than toggled.
						if (selected.contains(path)) {
							selected.remove(path);
						} else if (selected.size() < MAX_SELECTED) {
							selected.add(path);
						}
						check.setChecked(selected.contains(path));
					}
				});
				return view;
			}
		});
		findViewById(R.id.btnSelect).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing ticked the button does nothing and the screen stays open.
				if (!selected.isEmpty()) {
					// For example, ticks on a.jpg then b.jpg give "a.jpg|b.jpg".
					setResult(RESULT_OK, new Intent().putExtra("data", TextUtils.join("|", selected)));
					finish();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// forceBack is true only when nothing is ticked.
		setResult(RESULT_CANCELED, new Intent().putExtra("forceBack", selected.isEmpty()));
		super.onBackPressed();
	}
}
