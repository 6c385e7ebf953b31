/*
 * Covers fetching a year's hisab anchors over HTTP for 2051, with the JVM's plain-HTTP proxy
 * pointed at a local HisabService started on a free port. Building Islam for a year without stored
 * anchors starts the download, and idling the main looper completes it. The tests then check the
 * stored anchors, the Hisab and DontSync settings and a Hijri date, or show that a blank anchor
 * leaves the year unbuilt and that a failed or cancelled download sets DontSync to "1".
 */
package lib.dalbetor.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dalbetor.brunei.calendar.R;
import com.sun.net.httpserver.HttpServer;

import hisab.HisabService;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;

import lib.dalbetor.database.CalendarDataSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A year outside 2000-2050 is downloaded from the hisab service (the stand-in in stubs/),
 * reached through the JVM's HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class HisabDownloadTest {

	private Activity activity;
	private HttpServer server;

	@Before
	public void setUp() {
		// The inline executor runs the download in place; a bare Activity gives the context and
		// window that the progress dialog needs.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Clears both proxy properties after each test, including ones set by hand before the run, so
	 * no later test reaches a stopped port.
	 */
	@After
	public void tearDown() {
		if (server != null) server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * Sends this JVM's plain-HTTP requests to localhost on the given port; HisabService.start(0)
	 * binds a free port, which getAddress reports back.
	 */
	private void proxyTo(int intPort) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(intPort));
	}

	private String setting(String strKey) {
		CalendarDataSource datasource = new CalendarDataSource(activity);
		datasource.open();
		String strValue = datasource.getSetting(strKey, "-");
		datasource.close();
		return strValue;
	}

	@Test
	public void downloadStoresAnchorsAndBuildsYear() throws Exception {
		// A service started by hand (see README) is used when the proxy already points at it
		if (System.getProperty("http.proxyPort") == null) {
			server = HisabService.start(0);
			proxyTo(server.getAddress().getPort());
		}

		// Constructing Islam for 2051 starts the download; the idle that follows lets its
		// completion run on the main looper before the checks.
		Islam islam = new Islam(activity, 2051);
		shadowOf(Looper.getMainLooper()).idle();

		CalendarDataSource datasource = new CalendarDataSource(activity);
		datasource.open();
		assertTrue(datasource.isYearFound(2051));
		datasource.close();
		assertEquals("2051", setting("Hisab2051"));
		// After a successful download DontSync stays "0".
		assertEquals("0", setting("DontSync"));
		// 1 Ramadan 1473
		LocalDate ramadan = LocalDate.from(HijrahDate.of(1473, 9, 1));
		assertEquals("1473-09-01", islam.MasehiToHijri(ramadan.getYear(), ramadan.getMonthValue(), ramadan.getDayOfMonth()));
	}

	/**
	 * Only entries 1 onward of the service's data array are stored, and anchor 9 gets an empty
	 * Masehi date; createHisab must then leave Hisab2051 and Holiday2051 unset so that a later
	 * call tries again.
	 */
	@Test
	public void malformedAnchorLeavesYearToBeRebuilt() throws Exception {
		// The year's anchors as the service sends them, with anchor 9 blank
		JSONArray jsonArrayData = new JSONObject(HisabService.hisabYear(2051)).getJSONArray("data");
		CalendarDataSource datasource = new CalendarDataSource(activity);
		datasource.open();
		for (int x = 1; x < jsonArrayData.length(); x++) {
			String strMasehi = x == 9 ? "" : jsonArrayData.getJSONObject(x).getString("MasehiDate");
			datasource.setHisabItem(2051, x, strMasehi, jsonArrayData.getJSONObject(x).getString("HijriDate"));
		}
		datasource.close();
		new DataHisab(activity).createHisab(2051);
		assertNotEquals("2051", setting("Hisab2051"));
		assertNotEquals("2051", setting("Holiday2051"));

		// With the anchor mended the next call builds the year and its Hijri holidays
		datasource.open();
		datasource.setHisabItem(2051, 9, jsonArrayData.getJSONObject(9).getString("MasehiDate"), jsonArrayData.getJSONObject(9).getString("HijriDate"));
		datasource.close();
		new DataHisab(activity).createHisab(2051);
		LocalDate ramadan = LocalDate.from(HijrahDate.of(1473, 9, 1));
		// The holiday is stored under the Gregorian date plus "=2", and its value is the numeric
		// string resource id, then "=", then the Hijri year 1473.
		assertEquals(R.string.brunei_0009 + "=1473", setting(ramadan + "=2"));
	}

	@Test
	public void failedDownloadSetsDontSync() throws Exception {
		// Binding port 0 and closing the socket leaves a port that nothing listens on, so the
		// download through that proxy fails.
		int intClosedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			intClosedPort = socket.getLocalPort();
		}
		proxyTo(intClosedPort);

		new Islam(activity, 2051);
		shadowOf(Looper.getMainLooper()).idle();

		// With DontSync at "1", a second Islam for 2051 asks for nothing even though the service
		// now answers, so the year is still not found.
		assertEquals("1", setting("DontSync"));
		// With DontSync "1" no further download is asked for, even with the service answering
		server = HisabService.start(0);
		proxyTo(server.getAddress().getPort());
		new Islam(activity, 2051);
		shadowOf(Looper.getMainLooper()).idle();
		CalendarDataSource datasource = new CalendarDataSource(activity);
		datasource.open();
		assertFalse(datasource.isYearFound(2051));
		datasource.close();
	}

	/**
	 * No idle happens before the click, so the progress dialog is still showing; its negative
	 * button cancels, and idling lets the cancel handling set DontSync and dismiss the dialog.
	 */
	@Test
	public void cancelledDownloadSetsDontSync() throws Exception {
		server = HisabService.start(0);
		proxyTo(server.getAddress().getPort());

		new Islam(activity, 2051);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("1", setting("DontSync"));
		assertFalse(dialog.isShowing());
	}
}
