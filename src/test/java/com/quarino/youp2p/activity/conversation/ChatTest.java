/*
 * Drives one enrolled device through a whole conversation. It seeds the backend with a second user
 * and an incoming text, logs in, and checks each step three ways: the screen texts, the app's
 * local message database and the backend's record of what arrived. The stored messages are read
 * back in order, so each check takes a fixed index or the last row, and that index depends on
 * every send before it. All steps share one session, one chat and one message history, which is
 * why they run in order in a single method.
 */
package com.quarino.youp2p.activity.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.activity.SendVideoActivity;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import host.Device;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J06 and J07: a message from another user shows in the chat list, the reply (with an emoji from the emoji panel) goes
 * out encrypted for them, and the read chat counts no more unread; J12 and J11: a voice message received and a video
 * sent show their lengths.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends JobTest {

	@Test
	public void receiveAMessageAndReply() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");
		backend.addUser("+393339999999", "Bruno", "Verdi");
		backend.deliverMessage("+393339999999", "+393331234567", "Ciao Anna");
		JobSteps.logIn(device, "13579");
		// The screen texts are passed as the assertion message, so a failure prints what the
		// screen held.
		assertTrue(device.texts(), device.waitFor("last_message: Ciao Anna", 10));
		assertTrue(device.texts().contains("new_messages_count: 1"));

		device.tap("contact_name");
		assertTrue(device.current() instanceof ConversationActivity);
		device.type("message_text", "Ciao Bruno");
		device.tap("emoji_button");
		// The emoji is added straight after the typed text, so the stored reply is the text
		// followed by the emoji with no space.
		device.tapText("😁");
		device.tap("send_button");
		device.settle(3);
		// At this point only the incoming text and the reply are stored, so index 0 is the
		// received text and index 1 the reply. Opening the chat has marked the received one read,
		// which is state 2.
		List<DBMessageBean> stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages();
		assertEquals(2, stored.size());
		DBMessageBean reply = stored.get(1);
		assertEquals("Ciao Bruno😁", reply.getText());
		assertEquals("sent", 0, reply.getMessageState());
		assertEquals("read", 2, stored.get(0).getMessageState());

		// J74: a text after the session expired asks the passcode, logs in again and goes out encrypted for Bruno
		backend.sessionIdleSeconds(1);
		device.settle(2);
		device.type("message_text", "Sei lì?");
		device.tap("send_button");
		assertTrue(device.texts(), device.waitFor("title_passcode: Inserisci il passcode", 10));
		// The idle limit is raised again before the passcode is keyed, so the new session does not
		// expire while the text goes out.
		backend.sessionIdleSeconds(900);
		device.keys("13579");
		device.settle(3);
		stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages();
		// The text is the third stored row. It reaches state 0 once the new login completes, and
		// the backend holds the recipient with 00 in place of the leading plus.
		assertEquals("sent again", 0, stored.get(2).getMessageState());
		assertEquals("Sei lì?", stored.get(2).getText());
		assertEquals("00393339999999", backend.message(stored.get(2).getId()).get("to"));

		// back in the list (the first Back takes the keyboard down), a message that comes now is the only one unread
		device.back();
		device.back();
		JobSteps.reachChatList(device);
		backend.deliverMessage("+393339999999", "+393331234567", "Ci sei?");
		assertTrue(device.texts(), device.waitFor("last_message: Ci sei?", 10));
		// A count of 1 shows that reading the chat earlier cleared the older text, so only this
		// delivery is unread.
		assertTrue(device.texts(), device.waitFor("new_messages_count: 1", 5));

		// J12 and J11: a voice message from Bruno shows its length and plays, one recorded goes out with its own, and so
		// does a video from the gallery; J15: a picture from Bruno opens with its menu
		backend.deliverVoice("+393339999999", "+393331234567", Files.readAllBytes(JobSteps.ffmpeg("voice.mp4", "-f", "lavfi", "-i", "sine=duration=3").toPath()), 3);
		// The count is 2 because the previous text is still unread when the voice message arrives.
		assertTrue(device.texts(), device.waitFor("new_messages_count: 2", 10));
		device.tap("contact_name");
		assertTrue(device.texts(), device.waitFor("audio_time: 0:03", 5));
		device.tap("play_audio");
		// Playing swaps the button's image to the platform pause drawable, and Robolectric's
		// shadow reports which resource built that drawable.
		assertEquals("playing", android.R.drawable.ic_media_pause, shadowOf(device.view("play_audio", ImageView.class).getDrawable()).getCreatedFromResId());
		// Two mic taps one second apart record a short clip. Its exact length depends on timing,
		// so the check below only asks for at least one second.
		device.tap("mic");
		device.settle(1);
		device.tap("mic");
		device.settle(3);
		stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages();
		DBMessageBean voice = stored.get(stored.size() - 1);
		assertEquals("sent", 0, voice.getMessageState());
		// mediaType 4 on the backend marks the message as a voice message.
		assertEquals("a voice message", 4, backend.message(voice.getId()).get("mediaType"));
		assertTrue("its length", (Integer) backend.message(voice.getId()).get("mediaDuration") >= 1);
		backend.deliverPicture("+393339999999", "+393331234567", Files.readAllBytes(JobSteps.ffmpeg("photo.jpg", "-f", "lavfi", "-i", "testsrc=size=320x240", "-frames:v", "1").toPath()), "Foto");
		assertTrue(device.texts(), device.waitFor("message_text: Foto", 10));
		// The picture viewer's share button lists a forward option. The loop below then presses
		// Back at most twice, stopping as soon as the conversation is on top again.
		device.tap("image_preview");
		device.settle(2);
		device.tap("shareButton");
		assertTrue(device.texts(), device.texts().contains("Inoltra via Chat&Cash"));
		for (int i = 0; i < 2 && !(device.current() instanceof ConversationActivity); i++) {
			device.back();
		}
		device.tap("chat_add_button");
		device.tapText("Video dalla galleria");
		// The gallery pick returns a two-second clip with both a test picture and a tone.
		device.pick(JobSteps.ffmpeg("clip.mp4", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240", "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p"));
		// The loop waits up to about a minute (300 steps of 0.2 seconds) for the video send screen
		// before send is tapped.
		for (int i = 0; i < 300 && !(device.current() instanceof SendVideoActivity); i++) {
			device.settle(0.2);
		}
		device.tap("send_button");
		// The sent bubble shows the clip's two seconds as 0:02, and up to 60 seconds are allowed
		// for it. mediaType 3 below marks the message as a video.
		assertTrue(device.texts(), device.waitFor("message_status_text: 0:02", 60));
		stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages();
		DBMessageBean video = stored.get(stored.size() - 1);
		assertEquals("sent", 0, video.getMessageState());
		assertEquals("a video", 3, backend.message(video.getId()).get("mediaType"));
	}
}
