/*
 * Drives GenericServiceTask through a real HTTP exchange with a local server on a free port, which
 * answers every path with the status and JSON body the test sets. call builds a GET task for a
 * result type, runs it with call() and then idles the main looper, where the handler's callbacks
 * arrive; it requires exactly one callback. error wraps call for cases that must fail. The tests
 * pin how a 200 reply is unwrapped, and how error bodies, unreadable bodies and an absent server
 * become ErrorBean texts.
 */
package it.zalravel.mobile.common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.services.output.PlanOutput;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.springframework.http.HttpMethod;

import unnamed.ConfigLoader;
import unnamed.R;

/** The reply rules of GenericServiceTask, through a real HTTP exchange. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenericServiceTaskTest {

	/**
	 * Read from the data member of a 200 reply, field by field name.
	 */
	public static class Sample {
		String name;
		int count;
	}

	/**
	 * Because it is a PlanOutput, it is read from the whole reply body rather than from data, as
	 * the planId assertion shows.
	 */
	public static class Plan implements PlanOutput {
		String planId;
	}

	private HttpServer server;
	private int status;
	private String body;
	private final List<Object> received = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		ConfigLoader.getInstance(RuntimeEnvironment.getApplication());
		// Port 0 lets the system pick a free port; the shorter call overload reads it back through
		// server.getAddress().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private <O> Object call(String url, Class<O> type, int replyStatus, String replyBody) throws Exception {
		status = replyStatus;
		body = replyBody;
		// Cleared on every call, so the size check below counts only this call's callbacks.
		received.clear();
		new GenericServiceTask<Object, O>(RuntimeEnvironment.getApplication(), HttpMethod.GET, url,
				(Map<String, String>) null, type, new ServiceResponseHandler<O>() {
					public void onPostExecute(O data) {
						// A success with null data is stored as a marker string, so a test can
						// assert it by value.
						received.add(data == null ? "null data" : data);
					}

					public void onPostExecute(ErrorBean error) {
						received.add(error);
					}

					public void onCancelled() {
					}
				}, 2, null).call();
		// The callback is posted to the main looper and runs only once the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, received.size());
		return received.get(0);
	}

	private <O> Object call(Class<O> type, int replyStatus, String replyBody) throws Exception {
		return call("http://127.0.0.1:" + server.getAddress().getPort() + "/service", type, replyStatus, replyBody);
	}

	private ErrorBean error(int replyStatus, String replyBody) throws Exception {
		Object result = call(Sample.class, replyStatus, replyBody);
		assertTrue("expected an error, got " + result, result instanceof ErrorBean);
		return (ErrorBean) result;
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void successReadsTheDataMemberOrTheWholePlanBody() throws Exception {
		Sample sample = (Sample) call(Sample.class, 200, "{\"data\":{\"name\":\"anna\",\"count\":3}}");
		assertEquals("anna", sample.name);
		assertEquals(3, sample.count);
		assertEquals("ok", call(String.class, 200, "{\"data\":\"ok\"}"));
		assertEquals("null data", call(Sample.class, 200, "{\"data\":null}"));
		assertEquals("P1", ((Plan) call(Plan.class, 200, "{\"planId\":\"P1\"}")).planId);
	}

	@Test
	public void serverErrorsAppendStatusAndCodeUnlessTheCodeStartsWithN() throws Exception {
		// With no errorCodeShort, the status is used as the code and the text gains the line
		// (500).
		ErrorBean noCode = error(500, "{\"warningDescription\":\"Boom\"}");
		assertEquals("500", noCode.getErrorCodeShort());
		assertEquals("Boom\n(500)", noCode.getWarningDescription());

		ErrorBean noText = error(404, "{\"errorCodeShort\":\"E12\"}");
		// With no warningDescription, the internal-error resource text is used, followed by status
		// and code.
		assertEquals(text(R.string.servizio_error_internal) + "\n(404 E12)", noText.getWarningDescription());

		// A code starting with N keeps the server's text unchanged, with no status line added.
		ErrorBean shown = error(401, "{\"errorCodeShort\":\"N07\",\"warningDescription\":\"Sessione scaduta\"}");
		assertEquals("N07", shown.getErrorCodeShort());
		assertEquals("Sessione scaduta", shown.getWarningDescription());
	}

	@Test
	public void otherStatusesMapNumericCodesInTheConnectionRangeToMissingConnection() throws Exception {
		// At a status such as 202, a numeric code like -1000 gives the missing-connection text,
		// while -500 is formatted like any other error.
		ErrorBean inRange = error(202, "{\"errorCodeShort\":\"-1000\",\"warningDescription\":\"x\"}");
		assertEquals(text(R.string.servizio_error_missing_connection), inRange.getWarningDescription());

		ErrorBean outOfRange = error(202, "{\"errorCodeShort\":\"-500\",\"warningDescription\":\"x\"}");
		assertEquals("x\n(202 -500)", outOfRange.getWarningDescription());

		// An empty object at 202 gives the generic-error text, and the status becomes the code.
		ErrorBean noCode = error(202, "{}");
		assertEquals("202", noCode.getErrorCodeShort());
		assertEquals(text(R.string.servizio_error_generic) + "\n(202)", noCode.getWarningDescription());
	}

	@Test
	public void unreadableBodiesAndMissingServersBecomeErrors() throws Exception {
		// A body that is not JSON gives the internal-error text alone, with the status as the code
		// and no status line.
		ErrorBean notJson = error(503, "<html>down</html>");
		assertEquals("503", notJson.getErrorCodeShort());
		assertEquals(text(R.string.servizio_error_internal), notJson.getWarningDescription());

		assertTrue(call(Sample.class, 200, "not json") instanceof ErrorBean);

		int port;
		// Binds a free local port and closes it at once, so nothing is listening there when the
		// task tries to connect.
		try (ServerSocket unused = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = unused.getLocalPort();
		}
		ErrorBean noServer = (ErrorBean) call("http://127.0.0.1:" + port + "/service", Sample.class, 200, "");
		// A refused connection gives the missing-connection text and leaves otpPullId unset.
		assertEquals(text(R.string.servizio_error_missing_connection), noServer.getWarningDescription());
		assertNull(noServer.getOtpPullId());
	}
}
