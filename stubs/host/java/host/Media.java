/*
 * The phone's media store (the provider of authority "media") and what its media framework reads from a file, which
 * Robolectric does not have. Pictures, videos and sounds are rows of an in-memory SQLite database, a table per volume
 * and kind (content://media/<volume>/<images|video|audio>/media[/<id>]), so inserts and the queries of the app and of
 * RingtoneManager are answered by SQL, and a row's file opens through openFile. For every video or sound that enters
 * the store, the length, size and frames that MediaMetadataRetriever and MediaPlayer report come from Debian's
 * ffprobe and ffmpeg run on the file, handed to Robolectric's shadows of both under each name the app may give the
 * file (its path, its file Uri, its content Uri); they read any other existing file the app hands them in the same way.
 * The phone's microphone records: when the app stops a MediaRecorder, its output file holds a sound of the recorded
 * length, made by ffmpeg.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/**
 * Rows live in six SQLite tables that onCreate makes, and onCreate also routes ShadowMediaPlayer's
 * lookups through read, so the provider must exist before the app plays a file. insert, written
 * and read all end in feed, which hands what ffprobe found to the shadows under the path, the file
 * Uri and the item Uri. Unlike Android's media provider, only images, video and audio Uris are
 * served, and the files table or any other kind throws IllegalArgumentException.
 */
public class Media extends ContentProvider {

	private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, title_key TEXT,"
			+ " mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, duration INTEGER,"
			+ " width INTEGER, height INTEGER, orientation INTEGER DEFAULT 0, description TEXT, bucket_display_name TEXT,"
			+ " is_notification INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0";

	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		ShadowMediaPlayer.setMediaInfoProvider(source -> read(source) ? ShadowMediaPlayer.getMediaInfo(source) : null);
		for (String volume : new String[] {"internal", "external"}) {
			for (String kind : new String[] {"images", "video", "audio"}) {
				db.execSQL("CREATE TABLE " + volume + "_" + kind + " (" + COLUMNS + ")");
			}
		}
		return true;
	}

	/**
	 * A file scanned into the store, as the phone's media scanner does (a picture or video goes to the gallery, a
	 * sound in a Notifications folder is a notification sound): its content Uri, the same for a file scanned before.
	 */
	public Uri add(File file) {
		String mime = mimeType(file.getName());
		Uri table = mime.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
				: mime.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		try (Cursor known = query(table, new String[] {"_id"}, MediaStore.MediaColumns.DATA + " = ?", new String[] {file.getAbsolutePath()}, null)) {
			if (known.moveToFirst()) {
				return ContentUris.withAppendedId(table, known.getLong(0));
			}
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
		if (mime.startsWith("audio/")) {
			values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, "Notifications".equalsIgnoreCase(file.getParentFile().getName()) ? 1 : 0);
		}
		return insert(table, values);
	}

	/** A file a camera wrote where the app asked (a file or an item of the store): in the store, as the camera leaves it. */
	public void written(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			add(new File(uri.getPath()));
			return;
		}
		try (Cursor row = query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
			if (row.moveToFirst()) {
				File file = new File(row.getString(0));
				ContentValues size = new ContentValues();
				size.put(MediaStore.MediaColumns.SIZE, file.length());
				update(uri, size, null, null);
				feed(file, uri);
			}
		}
	}

	/** MediaStore.scanFile(resolver, file) calls "scan_file" with the file's path and reads the Uri in EXTRA_STREAM. */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		if (!MediaStore.SCAN_FILE_CALL.equals(method)) {
			return super.call(method, arg, extras);
		}
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
		return out;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		String path = row.getAsString(MediaStore.MediaColumns.DATA);
		File file = path == null ? null : new File(path);
		long now = System.currentTimeMillis();
		if (file != null) {
			putIfAbsent(row, MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
			putIfAbsent(row, MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
			putIfAbsent(row, MediaStore.MediaColumns.MIME_TYPE, mimeType(file.getName()));
			row.put(MediaStore.MediaColumns.SIZE, file.length());
		}
		if (row.containsKey(MediaStore.MediaColumns.TITLE)) {
			row.put("title_key", row.getAsString(MediaStore.MediaColumns.TITLE).toLowerCase(Locale.ROOT));
		}
		if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
			row.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000);
		}
		Uri item = ContentUris.withAppendedId(tableUri(uri), db.insertOrThrow(table(uri), null, row));
		if (file != null && file.isFile()) {
			feed(file, item);
		}
		// Only insert notifies observers here, whereas Android's provider also notifies on update
		// and delete.
		getContext().getContentResolver().notifyChange(item, null);
		return item;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The cursor gets no notification Uri, unlike the cursors of Android's provider, so
		// observers registered on it hear of no change.
		return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		try (Cursor row = query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
			// A row inserted without _data has no file here and throws, whereas Android's provider
			// creates a file for each item it inserts.
			if (!row.moveToFirst() || row.getString(0) == null) {
				throw new FileNotFoundException(uri.toString());
			}
			return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
		}
	}

	@Override
	public String getType(Uri uri) {
		// For a collection Uri this gives the first row's type, or null when there is no row,
		// whereas Android's provider answers a vnd.android.cursor.dir type such as
		// vnd.android.cursor.dir/image.
		try (Cursor row = query(uri, new String[] {MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
			return row.moveToFirst() ? row.getString(0) : null;
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Only the row goes, whereas Android's provider also deletes the item's file.
		return db.delete(table(uri), where(uri, selection), selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update(table(uri), values, where(uri, selection), selectionArgs);
	}

	/** content://media/<volume>/<kind>/media[/<id>]: the table of the volume (internal, else external) and kind. */
	private static String table(Uri uri) {
		String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
		if (!kind.equals("images") && !kind.equals("video") && !kind.equals("audio")) {
			throw new IllegalArgumentException("Unknown media Uri " + uri);
		}
		return ("internal".equals(uri.getPathSegments().get(0)) ? "internal_" : "external_") + kind;
	}

	private static Uri tableUri(Uri uri) {
		return uri.buildUpon().path(String.join("/", uri.getPathSegments().subList(0, 3))).build();
	}

	private static String where(Uri uri, String selection) {
		if (uri.getPathSegments().size() < 4) {
			return selection;
		}
		String id = "_id = " + ContentUris.parseId(uri);
		return selection == null || selection.isEmpty() ? id : id + " AND (" + selection + ")";
	}

	private static void putIfAbsent(ContentValues row, String key, String value) {
		if (!row.containsKey(key)) {
			row.put(key, value);
		}
	}

	static String mimeType(String name) {
		String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
		switch (extension) {
			case "jpg":
			case "jpeg":
				return "image/jpeg";
			case "png":
			case "gif":
			case "webp":
			case "bmp":
				return "image/" + extension;
			case "mp4":
			case "3gp":
			case "webm":
			case "mkv":
				return "video/" + (extension.equals("3gp") ? "3gpp" : extension.equals("mkv") ? "x-matroska" : extension);
			case "mp3":
				return "audio/mpeg";
			case "m4a":
			case "aac":
				return "audio/mp4";
			default:
				return "audio/" + extension;
		}
	}

	/** A file the app hands the media framework by its path or file Uri, read as a store's item is; false if none. */
	private static boolean read(DataSource source) {
		try {
			Field name = DataSource.class.getDeclaredField("dataSource");
			name.setAccessible(true);
			String path = (String) name.get(source);
			File file = new File(path.startsWith("file:") ? Uri.parse(path).getPath() : path);
			return file.isFile() && feed(file, Uri.fromFile(file));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** What the media framework reads from a video or sound, given to the shadows under the file's names; false if not one. */
	private static boolean feed(File file, Uri item) {
		Map<String, String> probe = probe(file);
		if (!probe.containsKey("duration")) {
			return false;
		}
		int duration = (int) Math.round(Double.parseDouble(probe.get("duration")) * 1000);
		boolean video = probe.containsKey("width");
		for (DataSource source : new DataSource[] {DataSource.toDataSource(file.getAbsolutePath()),
				DataSource.toDataSource(Uri.fromFile(file).toString()), DataSource.toDataSource(item.toString())}) {
			ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(duration, 0));
			ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
			ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mimeType(file.getName()));
			if (probe.containsKey("audio")) {
				ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
			}
			if (video) {
				ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
				ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe.get("width"));
				ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe.get("height"));
				frames().put(source, new Frames(file));
			}
		}
		return true;
	}

	/** ffprobe's duration (seconds), the video's width and height and "audio" when the file has a sound track. */
	private static Map<String, String> probe(File file) {
		Map<String, String> found = new HashMap<>();
		String out = new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type,width,height",
				"-of", "default=noprint_wrappers=1", file.getAbsolutePath()), StandardCharsets.UTF_8);
		for (String line : out.split("\n")) {
			String[] kv = line.trim().split("=", 2);
			if (kv.length == 2 && !kv[1].equals("N/A")) {
				found.putIfAbsent(kv[0].equals("codec_type") ? kv[1] : kv[0], kv[1]);
			}
		}
		return found;
	}

	private static byte[] run(String... command) {
		try {
			Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = process.getInputStream()) {
				in.transferTo(out);
			}
			process.waitFor();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot run " + command[0], e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return new byte[0];
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<DataSource, Map<Long, Bitmap>> frames() {
		try {
			Field frames = ShadowMediaMetadataRetriever.class.getDeclaredField("frames");
			frames.setAccessible(true);
			return (Map<DataSource, Map<Long, Bitmap>>) frames.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A video's frames by time in microseconds, taken by ffmpeg when asked for; a negative time gives the first. */
	private static final class Frames extends HashMap<Long, Bitmap> {

		private final File file;

		Frames(File file) {
			this.file = file;
		}

		@Override
		public synchronized Bitmap get(Object key) {
			long time = Math.max(0, (Long) key);
			return computeIfAbsent(time, t -> {
				byte[] png = run("ffmpeg", "-v", "error", "-ss", String.format(Locale.ROOT, "%.6f", t / 1e6), "-i", file.getAbsolutePath(),
						"-frames:v", "1", "-f", "image2pipe", "-vcodec", "png", "-");
				return png.length == 0 ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
			});
		}
	}

	/** The media framework's MediaMetadataRetriever: it reads any existing file it is given (see read). */
	@Implements(MediaMetadataRetriever.class)
	public static class Retriever extends ShadowMediaMetadataRetriever {

		@Override
		public void setDataSource(DataSource source) {
			read(source);
			super.setDataSource(source);
		}
	}

	/** The microphone: a recording, once stopped, leaves a sound of the time it took in the output file (AAC in MPEG-4). */
	@Implements(MediaRecorder.class)
	public static class Microphone extends ShadowMediaRecorder {

		private long started;

		@Override
		@Implementation
		protected void start() {
			super.start();
			started = System.currentTimeMillis();
		}

		@Override
		@Implementation
		protected void stop() {
			super.stop();
			// Whatever output format and encoder the app set, the file is always an AAC tone in
			// MPEG-4 as long as the wall-clock time since start, not what a microphone hears.
			run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine", "-t", String.format(Locale.ROOT, "%.3f", (System.currentTimeMillis() - started) / 1000.0),
					"-c:a", "aac", "-f", "mp4", getOutputPath());
		}
	}
}
