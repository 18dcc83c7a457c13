/*
 * Tests the other-apps screen against a local HTTP server that serves files from the stubs
 * directory, so the screen's feed and icon downloads go over real sockets. Each test opens the
 * screen from the main menu, then polls the main looper until the progress dialog closes, because
 * the fetch runs in the background and hands its rows back through the main thread. One feed path
 * can be swapped per test, which lets the tests cover a localized feed, an empty feed, a malformed
 * entry and a server that is not running.
 */
package com.welbenor.kredihesaplama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The other-apps list, fed by the maker's server: this test serves stubs/ itself on port 80 of
 * this machine, which stubs/hosts names www.calcapps.example.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {
	/**
	 * Started by serve() and shut down in stop(); stays null when a test never calls serve().
	 */
	private HttpServer server;

	/** Serves stubs/ as the server's root, with the feed at feedPath replaced by feedBody. */
	private void serve(String feedPath, String feedBody) throws Exception {
		// Binds port 80 on the loopback address; a second serve() in one test must come after
		// stop(), or the bind fails because the port is still taken.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// The request path is appended to stubs and resolved against the working directory, so
			// a request for /a/b.json reads stubs/a/b.json.
			Path file = Paths.get("stubs" + path);
			// An empty feedPath overrides nothing, since request paths start with a slash, so
			// every file then comes from disk; a path that is not a regular file gets a 404 with
			// no body (length -1).
			byte[] body = path.equals(feedPath) ? feedBody.getBytes(StandardCharsets.UTF_8)
					: Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null)
					out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stop() {
		// Null when serve() was never called, as in serverDownShowsTheFetchError.
		if (server != null)
			server.stop(0);
	}

	/** Opens the screen from the main menu and waits until its fetch has finished. */
	private otherapp open() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.otherapp);
		otherapp screen = ConsumerLoanTest.next(main);
		Dialog progress = ShadowDialog.getLatestDialog();
		// Polls up to 400 times at 25 ms, about ten seconds, idling the main looper each time so
		// results posted by the background fetch are delivered and the dialog can close.
		for (int i = 0; i < 400 && progress.isShowing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progress.isShowing());
		return screen;
	}

	@Test
	public void listsTheFeedWithImagesAndOpensTheStoreLink() throws Exception {
		serve("", "");
		otherapp screen = open();
		ListView list = (ListView) screen.findViewById(R.id.list);
		// Lays out the list's children so getChildAt can reach the row views.
		shadowOf(list).populateItems();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Deposit Calculator", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
		assertEquals("Interest on time deposits", ((TextView) list.getChildAt(0).findViewById(R.id.tvDateOfBirth)).getText().toString());
		ImageView icon = (ImageView) list.getChildAt(1).findViewById(R.id.ivImage);
		// Icons arrive after the rows, so this polls up to 200 times at 25 ms, about five seconds,
		// until row 1's image is a bitmap 16 pixels wide.
		for (int i = 0; i < 200 && !(icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 16); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(16, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

		shadowOf(list).performItemClick(1);
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals("market://details?id=com.example.kredihesaplama", store.getDataString());
		screen.findViewById(R.id.cancel_btn_id).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theFetchHandsItsRowsToTheListOnTheMainThread() throws Exception {
		serve("", "");
		List<Runnable> background = new ArrayList<>();
		// Captures the background task instead of running it, so the test decides which thread
		// runs the fetch.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.otherapp);
		otherapp screen = ConsumerLoanTest.next(main);
		Thread fetch = new Thread(background.get(0));
		fetch.start();
		fetch.join();
		// The fetch has finished on another thread, yet items is still empty: rows land only once
		// the main looper runs what the fetch posted.
		assertTrue(screen.items.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, screen.items.size());
	}

	@Test
	@Config(qualifiers = "tr")
	public void turkishDevicesGetTheTurkishFeed() throws Exception {
		serve("", "");
		assertEquals("Mevduat Hesaplama", ((TextRecord) open().items.get(0)).getTitle());
	}

	@Test
	@Config(qualifiers = "de")
	public void emptyFeedListsNothingAndAnEntryMissingAKeyStopsTheList() throws Exception {
		// Overrides the de feed with an empty actors array: the list stays empty and no toast
		// appears, unlike a failed fetch.
		serve("/loancalc/de/jsonactors.json", "{\"actors\": []}");
		otherapp screen = open();
		assertTrue(screen.items.isEmpty());
		assertNull(ShadowToast.getLatestToast());
		// Stops the first server so the second serve() can bind the same port.
		stop();

		// The first entry has every key and is kept; the second has only a name, which ends
		// parsing there with the fetch-error toast and leaves one row.
		serve("/loancalc/de/jsonactors.json", "{\"actors\": [{\"name\": \"A\", \"description\": \"d\", \"dob\": \"x\","
				+ " \"vink\": \"http://w\", \"link\": \"market://a\", \"image\": \"http://i\"}, {\"name\": \"B\"}]}");
		screen = open();
		assertEquals(1, screen.items.size());
		assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serverDownShowsTheFetchError() throws Exception {
		// No server is started, so the fetch cannot connect; the screen shows the error toast and
		// stays open.
		otherapp screen = open();
		assertTrue(screen.items.isEmpty());
		assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}
}
