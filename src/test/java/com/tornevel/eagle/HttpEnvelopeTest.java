/*
 * Checks that device registration stores no uid when the server rejects its reply. Each case
 * starts a loopback HTTP server that answers every request with one fixed status and body, points
 * the app at it and launches the welcome screen, which registers. It then waits until at least one
 * request has been served and lets the app handle the reply before reading the stored uid. The
 * server is stopped even when the assertion fails, and each case binds a fresh port.
 */
package com.tornevel.eagle;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.tornevel.eagle.activity.WelcomeActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's HTTP layer only hands a reply on when it is an HTTP 200 whose body passes the envelope check. */
@RunWith(RobolectricTestRunner.class)
public class HttpEnvelopeTest {

	@Test
	public void registrationKeepsNoUidFromARejectedReply() throws Exception {
		// Every body but the last carries a newuid, so a stored uid could only come from a reply
		// the check should reject: a 404, a false success flag, an errorMessage, or a body that is
		// not JSON.
		assertNoUidFrom(404, "{\"newuid\":\"7\"}");
		assertNoUidFrom(200, "{\"success\":false,\"msg\":\"busy\",\"newuid\":\"7\"}");
		assertNoUidFrom(200, "{\"errorMessage\":\"bad device\",\"newuid\":\"7\"}");
		assertNoUidFrom(200, "not json");
	}

	/** Points the app at a server that answers every request with this status and body, and launches it. */
	private static void assertNoUidFrom(int status, String body) throws Exception {
		AtomicInteger served = new AtomicInteger();
		// Port 0 lets the OS choose a free port, which is read back from getAddress for the app's
		// base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] data = body.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(status, data.length);
			OutputStream out = ex.getResponseBody();
			out.write(data);
			out.close();
			served.incrementAndGet();
		});
		server.start();
		Host.pointAppAt("http://127.0.0.1:" + server.getAddress().getPort() + "/jykt/");
		try {
			Robolectric.buildActivity(WelcomeActivity.class).setup();
			Host.waitUntil(() -> served.get() > 0);
			Host.settle();
			// The body is the failure message, so a failing assertion names the reply that slipped
			// through.
			assertEquals(body, "", Prefs.getString2("uid"));
		} finally {
			server.stop(0);
		}
	}
}
