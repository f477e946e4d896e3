package com.quarino.youp2p.activity.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.PictureDetailActivity;
import com.quarino.youp2p.activity.SendPictureActivity;
import com.quarino.youp2p.activity.SendVideoActivity;
import com.quarino.youp2p.activity.VideoDetailActivity;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import host.Device;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One walk of media in the chat: J15 a picture from Bruno, opened while auto-save is off (J61), is saved to the
 * gallery once it is on and forwarded to Carla; J16 a video from Carla opens and plays, and with auto-save on lands in
 * the gallery; J10 photos sent to Carla from the gallery and from the camera, and J11 a video,
 * saved to the gallery's videos too; J07 a text to Bruno after the forward.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest extends JobTest {

	private final File media = new File(Utils.getValidMediaPath(RuntimeEnvironment.getApplication(), Build.VERSION.SDK_INT), "Chat&Cash");

	@Test
	public void receiveSaveForwardAndSendMedia() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		device.addContact("Bruno Verdi", "+393339999999");
		device.addContact("Carla Neri", "+393338888888");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");
		backend.addUser("+393339999999", "Bruno", "Verdi");
		backend.addUser("+393338888888", "Carla", "Neri");
		long picture = backend.deliverPicture("+393339999999", "+393331234567", Files.readAllBytes(JobSteps.ffmpeg("photo.jpg", "-f", "lavfi", "-i", "testsrc=size=320x240", "-frames:v", "1").toPath()), "Foto");
		JobSteps.logIn(device, "13579");

		// J15 with auto-save off: the picture is kept out of the gallery, whose menu offers no saving
		device.tapText("Bruno Verdi");
		assertTrue(device.texts(), device.waitFor("message_text: Foto", 10));
		openPicture(device);
		File hidden = new File(media, ".Chat&Cash Photo/IMG-" + picture + ".jpg"), shown = new File(media, "Chat&Cash Photo/IMG-" + picture + ".jpg");
		assertTrue(hidden.isFile());
		assertFalse(shown.exists());
		device.tap("shareButton");
		assertTrue(device.texts(), device.texts().contains("Inoltra via Chat&Cash"));
		assertFalse(device.texts(), device.texts().contains("Salva immagine in galleria"));
		backToChats(device);

		// J61: Settings, Chat, the auto-save switch on
		device.tapText("Impostazioni");
		device.settle(1);
		device.view("settingsListView", ListView.class).performItemClick(null, 3, 3);
		device.settle(1);
		device.tap("salvaImmaginiVideoSwitch");
		assertTrue(PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).getSaveMediaFlag());
		// the bottom bar's Chat (the settings list names its page Chat too)
		ArrayList<View> chat = new ArrayList<>();
		device.screen().findViewsWithText(chat, "Chat", View.FIND_VIEWS_WITH_TEXT);
		chat.get(chat.size() - 1).performClick();
		JobSteps.reachChatList(device);

		// J16: Carla's video opens and plays, and with auto-save on it is in the gallery
		File clip = JobSteps.ffmpeg("clip.mp4", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240", "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p");
		File thumbnail = JobSteps.ffmpeg("clip.png", "-i", clip.getPath(), "-frames:v", "1");
		long video = backend.deliverVideo("+393338888888", "+393331234567", Files.readAllBytes(clip.toPath()), Files.readAllBytes(thumbnail.toPath()), 2, "Video");
		assertTrue(device.texts(), device.waitFor("Carla Neri", 10));
		device.tapText("Carla Neri");
		assertTrue(device.texts(), device.waitFor("message_text: Video", 10));
		device.tap("image_preview");
		assertTrue(device.current() instanceof VideoDetailActivity);
		for (int i = 0; i < 300 && !device.view("video_preview", VideoView.class).isPlaying(); i++) {
			device.settle(0.2);
		}
		assertTrue("playing", device.view("video_preview", VideoView.class).isPlaying());
		assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "%/Chat&Cash Video/VIDEO-" + video + ".mp4"));
		backToChats(device);

		// J15: Bruno's picture saved to the gallery, then forwarded to Carla (once called off at the question)
		device.tapText("Bruno Verdi");
		openPicture(device);
		device.tap("shareButton");
		device.tapText("Salva immagine in galleria");
		assertTrue(shown.isFile());
		assertTrue(inGallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shown.getPath()));
		device.tap("shareButton");
		device.tapText("Inoltra via Chat&Cash");
		device.tapText("Carla Neri");
		assertTrue(device.texts(), device.texts().contains("Inoltrare a Carla Neri?"));
		device.tap("button3");
		device.tapText("Carla Neri");
		device.tap("button1");
		for (int i = 0; i < 100 && !(device.current() instanceof SendPictureActivity); i++) {
			device.settle(0.2);
		}
		assertTrue(device.texts(), device.current() instanceof SendPictureActivity);
		device.tap("send_button");
		DBMessageBean forwarded = lastStored(device, 3);
		assertEquals("sent", 0, forwarded.getMessageState());
		assertEquals("a picture", 2, backend.message(forwarded.getId()).get("mediaType"));
		assertEquals("00393338888888", backend.message(forwarded.getId()).get("to"));

		// J10: a photo from the gallery, then one from the camera (the first shot called off)
		device.tap("chat_add_button");
		device.tapText("Foto dalla galleria");
		device.pick(JobSteps.ffmpeg("gallery.jpg", "-f", "lavfi", "-i", "testsrc=size=640x480", "-frames:v", "1"));
		device.type("message_text", "Dalla galleria");
		device.tap("send_button");
		DBMessageBean gallery = lastStored(device, 4);
		assertEquals("Dalla galleria", gallery.getText());
		assertEquals("a picture", 2, backend.message(gallery.getId()).get("mediaType"));
		device.tap("chat_add_button");
		device.tapText("Scatta foto");
		device.back();
		assertTrue(device.current() instanceof ConversationActivity);
		device.tap("chat_add_button");
		device.tapText("Scatta foto");
		device.pick(JobSteps.ffmpeg("camera.jpg", "-f", "lavfi", "-i", "testsrc=size=480x640", "-frames:v", "1"));
		device.type("message_text", "Dalla fotocamera");
		device.tap("send_button");
		DBMessageBean camera = lastStored(device, 5);
		assertEquals("Dalla fotocamera", camera.getText());
		assertTrue("the sender's copy", new File(media, ".Chat&Cash Photo/IMG-" + camera.getAppId() + ".jpg").isFile());
		assertEquals("a picture", 2, backend.message(camera.getId()).get("mediaType"));
		// J11 with auto-save on: a video from the gallery goes out, and the gallery's videos list it
		device.tap("chat_add_button");
		device.tapText("Video dalla galleria");
		device.pick(clip);
		for (int i = 0; i < 300 && !(device.current() instanceof SendVideoActivity); i++) {
			device.settle(0.2);
		}
		device.tap("send_button");
		for (int i = 0; i < 300 && device.current() instanceof SendVideoActivity; i++) {
			device.settle(0.2);
		}
		DBMessageBean sentVideo = lastStored(device, 6);
		assertEquals("a video", 3, backend.message(sentVideo.getId()).get("mediaType"));
		assertTrue(inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "%/Chat&Cash Video/VIDEO-" + sentVideo.getAppId() + ".mp4"));

		// J07 after the forward: back in Bruno's chat, a text goes to him
		for (int i = 0; i < 5 && !(device.current() instanceof ConversationActivity && device.texts().contains("contact_name: Bruno Verdi")); i++) {
			device.back();
		}
		device.type("message_text", "Bello, grazie Bruno");
		device.tap("send_button");
		DBMessageBean thanks = lastStored(device, 7);
		assertEquals("00393339999999", backend.message(thanks.getId()).get("to"));
	}

	/** A tap on the chat's picture, which opens full size (its menu works once it shows). */
	private static void openPicture(Device device) throws Exception {
		device.tap("image_preview");
		assertTrue(device.current() instanceof PictureDetailActivity);
		for (int i = 0; i < 100 && device.view("picture_preview", ImageView.class).getDrawable() == null; i++) {
			device.settle(0.2);
		}
		assertNotNull(device.view("picture_preview", ImageView.class).getDrawable());
	}

	/** Back from a chat's media to the chat list. */
	private static void backToChats(Device device) throws Exception {
		for (int i = 0; i < 3 && !(device.current() instanceof MainActivity); i++) {
			device.back();
		}
		JobSteps.reachChatList(device);
	}

	/** The last of the messages stored once they are the given number, after it went out. */
	private static DBMessageBean lastStored(Device device, int count) throws Exception {
		List<DBMessageBean> stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages();
		for (int i = 0; i < 100 && (stored.size() < count || stored.get(stored.size() - 1).getMessageState() != 0); i++) {
			device.settle(0.2);
			stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages();
		}
		assertEquals(count, stored.size());
		return stored.get(count - 1);
	}

	/** Whether the phone's gallery holds, in its pictures or videos (table), a file at the path (a LIKE pattern) that is there. */
	private static boolean inGallery(Uri table, String path) {
		try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(table,
				new String[] {MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DATA + " LIKE ?", new String[] {path}, null)) {
			return row.moveToFirst() && new File(row.getString(0)).isFile();
		}
	}
}
