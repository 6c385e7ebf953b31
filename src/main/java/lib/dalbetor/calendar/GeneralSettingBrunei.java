/*
 * Seeds the settings store with defaults and prepares the date tables. prepareSetting writes a
 * fixed list of key/value pairs in one open-close session; prepareDataHisab runs createHisab for
 * the current year and the next, each of which skips rebuilding a year already marked done.
 */
package lib.dalbetor.calendar;

import android.content.Context;
import android.text.format.Time;

import lib.dalbetor.database.CalendarDataSource;

public class GeneralSettingBrunei {
	private Context context;
	private CalendarDataSource datasource;
	private DataHisab dataHisab;

	public GeneralSettingBrunei(Context pContext) {
		this.context = pContext;
	}

	public void prepareDataHisab() {
		// The year follows the device's current timezone, so around New Year the pair of years
		// built depends on the local clock.
		Time today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		int year = today.year;
		dataHisab = new DataHisab(context);
		dataHisab.createHisab(year);
		dataHisab.createHisab(year + 1);
	}

	public void prepareSetting() {
		datasource = new CalendarDataSource(context);
		datasource.open();
		// General Setting
		datasource.setSetting("DontSync", "0");
		datasource.setSetting("AppReady", "0");
		datasource.setSetting("NamaDaerah", "Kota Bandung");
		datasource.setSetting("KodeDaerah", "32.73.00.0000");
		datasource.setSetting("Bujur1", "107");
		datasource.setSetting("Bujur2", "37");
		datasource.setSetting("Bujur3", "14");
		datasource.setSetting("Lintang1", "-6");
		datasource.setSetting("Lintang2", "-54");
		datasource.setSetting("Lintang3", "-46");
		datasource.setSetting("Timezone", "7");
		// Notification
		datasource.setSetting("isNotify", "1");
		datasource.setSetting("isAdzan", "1");
		datasource.setSetting("isAlarm", "1");
		datasource.setSetting("isImsak", "1");
		datasource.setSetting("isShubuh", "1");
		datasource.setSetting("isDhuhur", "1");
		datasource.setSetting("isAshar", "1");
		datasource.setSetting("isMaghrib", "1");
		datasource.setSetting("isIsya", "1");
		datasource.setSetting("Interval", "5");
		// Daily Update
		datasource.setSetting("DailyUpdate", "0");

		// Panel
		datasource.setSetting("isPanelSelected", "1");
		datasource.setSetting("isPanelImsakiyah", "1");
		datasource.setSetting("isPanelTimer", "1");
		datasource.close();
	}
}
