/*
 * Starts Main once on the machine's real date and prints the month grid and holiday list as text,
 * so the screen can be looked at without a device. It prepares the clock and executor as MainTest
 * does, then walks every grid cell through the adapter, tagging each by its background resource
 * and text colour, and lists the visible holiday rows underneath.
 */
package com.dalbetor.brunei.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as Android would, with Robolectric as the host, and prints its screen. Its name
 * keeps it out of `mvn test`; README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// Robolectric's clock starts in 1970: the calendar shows this machine's today
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// First-launch setup: LoadGeneralSetting's background work, then onPostExecute
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		Spinner spinnerMonth = (Spinner) main.findViewById(R.id.spinnerMonth);
		Spinner spinnerYear = (Spinner) main.findViewById(R.id.spinnerYear);
		StringBuilder sb = new StringBuilder("\n" + main.getString(R.string.app_name) + ": "
				+ spinnerMonth.getSelectedItem() + " " + spinnerYear.getSelectedItem() + "\n");

		int intRed = main.getResources().getColor(R.color.red);
		GridView gridCalendar = (GridView) main.findViewById(R.id.gridCalendar);
		ListAdapter calendarAdapter = gridCalendar.getAdapter();
		for (int i = 0; i < calendarAdapter.getCount(); i++) {
			TextView textDate = (TextView) calendarAdapter.getView(i, null, gridCalendar).findViewById(R.id.textDate);
			int intBackground = shadowOf(textDate.getBackground()).getCreatedFromResId();
			String strCell = textDate.getText().toString();
			// The header row (i < 7) is never bracketed as another month; a yellow background
			// marks today.
			if (i >= 7 && intBackground == R.drawable.calendar_bg_gray) strCell = "(" + strCell + ")";
			else if (intBackground == R.drawable.calendar_bg_yellow) strCell = "[" + strCell + "]";
			// The star skips the header row and the Sunday column (i % 7 == 0), so it marks red
			// text only on Monday to Saturday.
			if (i >= 7 && i % 7 != 0 && textDate.getCurrentTextColor() == intRed) strCell += "*";
			if (intBackground == R.drawable.calendar_bg_purple) strCell += "+";
			// Each cell is right-aligned to six characters and a newline follows every seventh,
			// e.g. "[15]" prints as "  [15]".
			sb.append(String.format("%6s", strCell)).append(i % 7 == 6 ? "\n" : "");
		}
		sb.append("(d) other month  [d] today  d* holiday  d+ purple holiday cell\n");

		ListView listHoliday = (ListView) main.findViewById(R.id.listHoliday);
		// Rows are read only when the list is visible; a month with no holiday hides it.
		if (listHoliday.getVisibility() == View.VISIBLE) {
			ListAdapter holidayAdapter = listHoliday.getAdapter();
			for (int i = 0; i < holidayAdapter.getCount(); i++) {
				View v = holidayAdapter.getView(i, null, listHoliday);
				sb.append(String.format("%4s  %s%n", ((TextView) v.findViewById(R.id.holidaydate)).getText(),
						((TextView) v.findViewById(R.id.holidayinfo)).getText()));
			}
		}
		System.out.println(sb);
	}
}
