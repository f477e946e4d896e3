/*
 * Runs the app's geocoding and card-movement clients against a local HTTP server on the fixed port
 * 8089, so the address the loaded configuration gives those clients has to point there for the
 * logged requests to arrive. The server logs each request as path, query and appId header into
 * requests, and answers with whatever status and body the test set just before the call. Each
 * callback puts its output or ErrorBean into results. Replies reach the callbacks through the main
 * looper, which is why await idles it while it polls.
 */
package it.zalravel.mobile.common.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import it.zalravel.mobile.chatcash.services.callbacks.MovementListCallback;
import it.zalravel.mobile.chatcash.services.impl.MovementListServiceImpl;
import it.zalravel.mobile.chatcash.services.output.TransactionsOutput;
import it.zalravel.mobile.common.extra.services.callbacks.GeocodingCallback;
import it.zalravel.mobile.common.extra.services.impl.GeocodingServiceImpl;
import it.zalravel.mobile.common.extra.services.output.GeocodingOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ConfigLoader;

/** How the clients build their requests and turn replies into callbacks, against a server at the configured address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceClientsTest {

	private HttpServer server;
	private int status;
	private String body;
	private final List<String> requests = new ArrayList<>();
	private final List<Object> results = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		ConfigLoader.getInstance(RuntimeEnvironment.getApplication());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
		server.createContext("/", exchange -> {
			// Requests are logged one entry each, in arrival order. A missing query or header
			// prints as null, which is why the geocoding request, sending no appId header, is
			// logged with appId=null.
			requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery() + " appId=" + exchange.getRequestHeaders().getFirst("appId"));
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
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

	/**
	 * Waits up to about five seconds (500 rounds of 10 ms), idling the main looper each round so
	 * that posted callbacks can run. It then requires exactly one result and removes it, so the
	 * next call's await starts from an empty list.
	 */
	private Object await() throws InterruptedException {
		for (int i = 0; i < 500 && results.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, results.size());
		return results.remove(0);
	}

	@Test
	public void geocodingSendsTheTrimmedAddressAndReadsTheBareReply() throws Exception {
		GeocodingCallback callback = new GeocodingCallback() {
			public void onGeocodingSuccess(GeocodingOutput output) {
				results.add(output);
			}

			public void onGeocodingFailed(ErrorBean error) {
				results.add(error);
			}
		};
		status = 200;
		body = "{\"results\":[{\"address_components\":[{\"long_name\":\"Via Roma\",\"short_name\":\"Via Roma\",\"types\":[\"route\"]}]}]}";
		// The next assertion shows what the client sends: the street trimmed, its spaces sent as
		// +, the three parts joined by commas, then country:IT and the key added.
		GeocodingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getAddressValidation(" Via Roma 1 ", "Reggio Emilia", "RE", callback);
		GeocodingOutput output = (GeocodingOutput) await();
		assertEquals("/maps/api/geocode/json?address=Via+Roma+1,Reggio+Emilia,RE&components=country:IT&key=local-key appId=null", requests.get(0));
		assertEquals("Via Roma", output.getResults().get(0).getAddressComponents().get(0).getLongName());

		// A 400 reply goes to onGeocodingFailed, and the server's text gains a line with status
		// and code: Indirizzo errato becomes Indirizzo errato\n(400 E1).
		status = 400;
		body = "{\"errorCodeShort\":\"E1\",\"warningDescription\":\"Indirizzo errato\"}";
		GeocodingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getAddressValidation("x", "y", "z", callback);
		assertEquals("Indirizzo errato\n(400 E1)", ((ErrorBean) await()).getWarningDescription());
	}

	@Test
	public void cardMovementsAlwaysAskForTheCardFlagWithTheAppHeaders() throws Exception {
		MovementListCallback callback = new MovementListCallback() {
			public void onMovementListSuccess(TransactionsOutput output) {
				results.add(output);
			}

			public void onMovementListFailed(ErrorBean error) {
				results.add(error);
			}
		};
		status = 200;
		body = "{\"data\":{\"transactions\":[{}]}}";
		MovementListServiceImpl service = MovementListServiceImpl.getInstance(RuntimeEnvironment.getApplication());
		// A null number sends no phoneNumber parameter at all. As the two logged requests show,
		// onlyCreditCardFlag=S and the YouP2P appId header go with both calls.
		service.getMovementListCard(null, callback);
		assertNotNull(((TransactionsOutput) await()).getTransactions());
		service.getMovementListCard("3331234567", callback);
		// This only drains the second callback so that one result is consumed; what is checked is
		// the request log.
		await();
		assertEquals("/youp2p/p2p/transactions?onlyCreditCardFlag=S appId=YouP2P", requests.get(0));
		assertEquals("/youp2p/p2p/transactions?phoneNumber=3331234567&onlyCreditCardFlag=S appId=YouP2P", requests.get(1));
	}
}
