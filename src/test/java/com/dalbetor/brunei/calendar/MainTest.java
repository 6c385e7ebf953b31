/*
 * Drives the Main activity under Robolectric with the clock fixed at 10:00 on 15 March 2025, so
 * every expected date, grid position and holiday row is tied to that day. Each test starts Main,
 * idles the main looper so posted work finishes, then reads the result back: grid cells and
 * holiday rows through their adapters, the spinners, dialogs and the settings in the data store.
 * The first launch writes settings such as AppReady, Holiday2026 and DontSync, which the
 * later-launch test relies on and overwrites.
 */
package com.dalbetor.brunei.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalbetor.brunei.calendar.adapter.SpinnerAdapter;
import com.google.android.gms.ads.AdView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import lib.dalbetor.database.CalendarDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app at work, through Main as Robolectric starts it, on 15 March 2025.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Both steps must come before Main is built, because the grid's today cell and the
	 * first-launch setup are produced while the activity starts.
	 */
	@Before
	public void setUp() {
		// Converting through the default zone makes the instant read as 10:00 local time in
		// whatever zone the JVM runs, so the date stays 15 March.
		SystemClock.setCurrentTimeMillis(LocalDate.of(2025, 3, 15).atTime(10, 0)
				.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
		// LoadGeneralSetting's background work runs in place; its onPostExecute still waits for
		// the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * setup() carries the activity through create, start, resume and visible; idling the main
	 * looper then runs onPostExecute and anything else posted, so the returned Main shows its
	 * finished screen.
	 */
	private Main launch() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/**
	 * Opens a separate CalendarDataSource on the application context and closes it after one read.
	 * An absent key yields "-", and because getSetting stores the first default it is given (see
	 * CalendarDataSourceTest), that read also writes "-" under the key.
	 */
	private String setting(String strKey) {
		CalendarDataSource datasource = new CalendarDataSource(
				RuntimeEnvironment.getApplication());
		datasource.open();
		String strValue = datasource.getSetting(strKey, "-");
		datasource.close();
		return strValue;
	}

	/**
	 * Renders each holiday row fresh through the adapter, with no recycled view, and joins its
	 * date and info text with one space, e.g. "17 Nuzul Al-Quran 1446".
	 */
	private static List<String> rows(ListView listHoliday) {
		List<String> listRows = new ArrayList<String>();
		ListAdapter adapter = listHoliday.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View v = adapter.getView(i, null, listHoliday);
			listRows.add(((TextView) v.findViewById(R.id.holidaydate)).getText() + " "
					+ ((TextView) v.findViewById(R.id.holidayinfo)).getText());
		}
		return listRows;
	}

	/**
	 * Positions 0 to 6 are the day-name header, so the first date cell is position 7; with 1 March
	 * 2025 a Saturday, the six days before it fill positions 7 to 12.
	 */
	private static TextView cell(GridView grid, int position) {
		return (TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.textDate);
	}

	/**
	 * Returns the drawable resource the background was inflated from, so cell colours are compared
	 * as resources such as R.drawable.calendar_bg_blue rather than as pixels.
	 */
	private static int background(TextView cell) {
		return shadowOf(cell.getBackground()).getCreatedFromResId();
	}

	/**
	 * The activity is only created here, not resumed, so the splash can be checked while setup is
	 * still pending; onBackPressed must leave it open.
	 */
	@Test
	public void firstLaunchPreparesDataBehindSplashThenShowsCalendar() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash.isShowing());
		assertEquals(controller.get().getString(R.string.preparing), shadowOf(splash).getTitle());
		splash.onBackPressed();
		assertTrue("Back does not close the splash", splash.isShowing());

		// Finishing the lifecycle and idling lets the setup complete; only then is the splash
		// closed and the settings, Hijri table and holidays present.
		controller.start().postCreate(null).resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		Main main = controller.get();

		assertFalse(splash.isShowing());
		assertEquals("1", setting("AppReady"));
		assertEquals("1", setting("AppType"));
		assertEquals("Kota Bandung", setting("NamaDaerah"));
		// The Gregorian-to-Hijri table and the holidays of this year and the next
		CalendarDataSource datasource = new CalendarDataSource(main);
		datasource.open();
		// 1 March 2025 is 1 Ramadan 1446 and 18 February 2026 is 1 Ramadan 1447; the second shows
		// the following year's table was built as well.
		assertEquals("1446-09-01", datasource.getHijriDate("2025-03-01", "-"));
		assertEquals("1447-09-01", datasource.getHijriDate("2026-02-18", "-"));
		datasource.close();
		assertEquals("2026", setting("Holiday2026"));

		GridView grid = (GridView) main.findViewById(R.id.gridCalendar);
		// 7 header cells plus six weeks of 7 days: March starts on Saturday after 6 February days,
		// 6 + 31 = 37 days, padded to 42 by 1 to 5 April.
		assertEquals(49, grid.getAdapter().getCount());
		ListView listHoliday = (ListView) main.findViewById(R.id.listHoliday);
		assertEquals(View.VISIBLE, listHoliday.getVisibility());
		assertEquals(List.of("1 Hari Pertama Berpuasa 1446", "17 Nuzul Al-Quran 1446",
				"30 Hari Raya Aidilfitri 1446"), rows(listHoliday));
		// The banner stand-in sits in adMobContainer
		FrameLayout adMobContainer = (FrameLayout) main.findViewById(R.id.adMobContainer);
		assertTrue(adMobContainer.getChildAt(0) instanceof AdView);
	}

	/**
	 * The first launch writes AppReady; DontSync is then set to "1" by hand and acts as a marker
	 * that a rerun of the setup would overwrite.
	 */
	@Test
	public void laterLaunchSkipsSetup() {
		launch();
		CalendarDataSource datasource = new CalendarDataSource(
				RuntimeEnvironment.getApplication());
		datasource.open();
		datasource.setSetting("DontSync", "1");
		datasource.close();
		Dialog splash = ShadowDialog.getLatestDialog();

		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertEquals("prepareSetting did not run again", "1", setting("DontSync"));
		// The latest dialog still being the first launch's splash means the second launch opened
		// no dialog of its own.
		assertEquals(splash, ShadowDialog.getLatestDialog());
		assertNotNull(main.findViewById(R.id.gridCalendar));
	}

	@Test
	public void monthGridShowsDayNamesWeeksAndMarkedCells() {
		Main main = launch();
		GridView grid = (GridView) main.findViewById(R.id.gridCalendar);
		// Dividing the pixel size by scaledDensity turns it back into sp; the 0.01 tolerance
		// absorbs float rounding.
		assertEquals(14f, cell(grid, 13).getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		int intRed = main.getResources().getColor(R.color.red);
		int intBlack = main.getResources().getColor(R.color.black);

		// Position 0 is the Sunday header "Ahd", drawn red, and position 6 is Saturday, "Sab".
		TextView sunday = cell(grid, 0);
		assertEquals("Ahd", sunday.getText().toString());
		assertEquals(intRed, sunday.getCurrentTextColor());
		assertEquals("Sab", cell(grid, 6).getText().toString());
		// 1 March 2025 is a Saturday: six grey days of February before it, smaller
		TextView lastFebruary = cell(grid, 12);
		TextView firstMarch = cell(grid, 13);
		assertEquals("28", lastFebruary.getText().toString());
		assertEquals(R.drawable.calendar_bg_gray, background(lastFebruary));
		assertTrue(lastFebruary.getTextSize() < firstMarch.getTextSize());
		// March's cells are blue; 1 March (Ramadan) is a holiday in red text
		assertEquals("1", firstMarch.getText().toString());
		assertEquals(R.drawable.calendar_bg_blue, background(firstMarch));
		assertEquals(intRed, firstMarch.getCurrentTextColor());
		// Position 15 is 3 March, a Monday with no holiday, so its text stays black.
		assertEquals(intBlack, cell(grid, 15).getCurrentTextColor());
		// Today, 15 March
		assertEquals(R.drawable.calendar_bg_yellow, background(cell(grid, 27)));
		// April's first days close the last week
		assertEquals("5", cell(grid, 48).getText().toString());
		// Position 48, the last of 49, is 5 April: 13 is 1 March, so 13 + 35 = 48 lands five days
		// past 31 March.
		assertEquals(R.drawable.calendar_bg_gray, background(cell(grid, 48)));
	}

	/**
	 * Spinner positions start at 0, so 3 gives April as the tag check below confirms; idling lets
	 * the selection listener redraw the grid and list before they are read.
	 */
	@Test
	public void pickingMonthRedrawsGridAndList() {
		Main main = launch();
		Spinner spinnerMonth = (Spinner) main.findViewById(R.id.spinnerMonth);
		spinnerMonth.setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();

		GridView grid = (GridView) main.findViewById(R.id.gridCalendar);
		// 1 April 2025 is a Tuesday; Good Friday is 18 April, a purple cell
		assertEquals("2025-04-01", grid.getAdapter().getView(9, null, grid).getTag());
		// Five weeks: the text keeps its full size, six-week March took 6 off it
		assertEquals(42, grid.getAdapter().getCount());
		// April 2025 needs five weeks (2 leading March days + 30 = 32, padded to 35), so 7 + 35 =
		// 42 cells; with a Tuesday start 1 April is position 9 and 18 April is 9 + 17 = 26.
		assertEquals(20f, cell(grid, 9).getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		TextView goodFriday = cell(grid, 26);
		assertEquals("18", goodFriday.getText().toString());
		assertEquals(R.drawable.calendar_bg_purple, background(goodFriday));
		// Position 25, 17 April, takes the red background rather than the purple one.
		assertEquals(R.drawable.calendar_bg_red, background(cell(grid, 25)));
		assertEquals(List.of("18 Jumaat Agung"), rows((ListView) main.findViewById(R.id.listHoliday)));

		// A month with no holiday hides the list
		spinnerMonth.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, main.findViewById(R.id.listHoliday).getVisibility());
	}

	/**
	 * The year list starts centred on 2025, so index 7 is 2027. After the redraw it holds the 11
	 * years 2022 to 2032 with 2027 in the middle at index 5, and the anchors and holidays of 2028
	 * are built too.
	 */
	@Test
	public void pickingYearRecentresYearsAndBuildsThem() {
		Main main = launch();
		Spinner spinnerYear = (Spinner) main.findViewById(R.id.spinnerYear);
		assertEquals("2025", ((SpinnerAdapter) spinnerYear.getAdapter()).getItemText(spinnerYear.getSelectedItemPosition()));
		spinnerYear.setSelection(7);
		shadowOf(Looper.getMainLooper()).idle();

		SpinnerAdapter spinnerAdapterYear = (SpinnerAdapter) spinnerYear.getAdapter();
		assertEquals(11, spinnerAdapterYear.getCount());
		assertEquals("2022", spinnerAdapterYear.getItemText(0));
		assertEquals("2027", spinnerAdapterYear.getItemText(spinnerYear.getSelectedItemPosition()));
		assertEquals("2028", setting("Hisab2028"));
		assertEquals("2028", setting("Holiday2028"));
		// March 2027: 1 Syawal 1448 is 9 March, Good Friday 26 March
		GridView grid = (GridView) main.findViewById(R.id.gridCalendar);
		// 1 March 2027 is a Monday, so one leading February day puts it at position 8.
		assertEquals("2027-03-01", grid.getAdapter().getView(8, null, grid).getTag());
		assertEquals(List.of("9 Hari Raya Aidilfitri 1448", "26 Jumaat Agung"), rows((ListView) main.findViewById(R.id.listHoliday)));
	}

	/**
	 * The ImageButton child of the appcompat action bar is the navigation button; clicking it
	 * opens the about dialog, whose neutral "Tutup" button closes it once the looper idles.
	 */
	@Test
	public void homeIconOpensAbout() {
		Main main = launch();
		// The app icon is the toolbar's navigation button
		ViewGroup toolbar = (ViewGroup) main.findViewById(android.support.v7.appcompat.R.id.action_bar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
		}

		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shadowAbout = shadowOf(about);
		assertEquals(main.getString(R.string.action_about), shadowAbout.getTitle());
		assertEquals(main.getString(R.string.about_message), shadowAbout.getMessage());
		assertEquals("Tutup", about.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		about.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(about.isShowing());
	}

	/**
	 * Clicking action_quit through the shadow menu must put the activity into the finishing state.
	 */
	@Test
	public void quitFinishes() {
		Main main = launch();
		assertFalse(main.isFinishing());
		shadowOf(main).clickMenuItem(R.id.action_quit);
		assertTrue(main.isFinishing());
	}
}
