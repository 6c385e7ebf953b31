/*
 * Builds a month grid for a GridView: one header row of short day names, then whole weeks of
 * dates, with cells before and after the month filled from the neighbouring months. The
 * constructor works out the month's first weekday, day count and cell count once. getView maps
 * each position to a date string through Helper.DateAdd, looks that date up twice in
 * CalendarDataSource (plain key and key plus "=2"), and colours the cell for today or a holiday
 * via isHolidayAccept. generateHolidayList repeats the same two lookups for each day of the month
 * to build HolidayItem rows, and each date cell's view tag holds its date string.
 */
package com.dalbetor.brunei.calendar.adapter;

import android.content.Context;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbetor.brunei.calendar.R;

import java.util.ArrayList;
import java.util.List;

import lib.dalbetor.calendar.Helper;
import lib.dalbetor.database.CalendarDataSource;

public class CalendarAdapter extends BaseAdapter {

	private Context context;
	private int intGridCount;
	private float dblThreeQuarterSize;    
	private int intTextSize;
	private String strDateMasehi = "0000-00-00";
	private String[] arrDateMasehi = { "0", "0", "0" };
	private int year, month, daysCount, firstWeek;
	private String todayDate = "0000-00-00";
	private String[] shortDayName;
	private Helper helper;
	private int region;
	private List<HolidayItem> holidayList;
	private CalendarDataSource datasource;

	public CalendarAdapter(Context context, int month, int year, int region) {
		// The month is stored zero-based to match Time; getDaysCount and DateAdd are given month +
		// 1.
		this.month = month - 1;
		this.year = year;
		this.region = region;
		this.context = context;
		helper = new Helper();
		datasource = new CalendarDataSource(context);
		intTextSize = context.getResources().getInteger(R.integer.textDateSize);
		Time today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		// Zero-padded so it can be compared with equals against the date strings produced for
		// cells.
		todayDate = String.valueOf(today.year) + "-" + String.format("%02d",today.month + 1) + "-" + String.format("%02d",today.monthDay);
		Time firstDay = new Time();
		// Arguments are second, minute, hour, day 1, month, year; normalize fills weekDay, where 0
		// is Sunday, and that becomes the number of blank-offset cells before day 1.
		firstDay.set(0, 0, 0, 1, this.month, year);
		firstDay.normalize(false);
		firstWeek = firstDay.weekDay;
		daysCount = getDaysCount(this.month + 1, year);
		shortDayName = context.getResources().getStringArray(R.array.ShortDayName);
		// Rows are whole weeks plus one header row: a 31-day month starting Saturday (firstWeek 6)
		// gives 37/7 = 5 rem 2, so 6 weeks, 42 + 7 = 49 cells and a text size 6 smaller; a 28-day
		// month starting Sunday gives 28 + 7 = 35.
		int intWeekCount = (int) ((daysCount + firstWeek) / 7.0);
		int intAddWeek = (int) ((daysCount + firstWeek) % 7.0);
		int intDays = (intAddWeek > 0) ? (intWeekCount + 1) * 7: intWeekCount * 7;
		intGridCount = intDays + 7;
		if (intGridCount == 49) 
			intTextSize = intTextSize - 6;

		// Smaller size used for cells that belong to the previous or next month.
		dblThreeQuarterSize = (float) (0.75 * intTextSize);
	}

	/**
	 * Takes a 1-based month and applies the Gregorian leap rule; for other months (month-1)%7%2
	 * gives 31 for Jan, Mar, May, Jul, Aug, Oct, Dec and 30 for Apr, Jun, Sep, Nov (Sep: 8%7=1,
	 * odd, so 30).
	 */
	private int getDaysCount(int month, int year) {
		int bis;
		if (month == 2) {
			bis = 28;
			if (year % 4 == 0) {
				bis = 29;
				if (year % 100 == 0 && year % 400 != 0) 
					bis = 28;
			}
		} else
			bis = ((month - 1) % 7 % 2 != 0) ? 30 : 31;

		return bis;
	}

	@Override
	public int getCount() {
		return intGridCount;
	}

	@Override
	public Object getItem(int position) {
		// No per-position data object; the cell's date is only available through the view tag set
		// in getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.calendar_item, null);
		}
		TextView vHari = (TextView) v.findViewById(R.id.textDate);
		
		// x is the row (0 is the header), y the column, with column 0 the first weekday from Time
		// and shown in red.
		int x = position / 7;
		int y = position % 7;
		int intResBgColor = context.getResources().getColor(R.color.white);
		int intResTxtColor;
		if (y == 0)
			intResTxtColor = context.getResources().getColor(R.color.red);
		else if (y == 5)
			intResTxtColor = context.getResources().getColor(R.color.black);
		else if (x == 0)
			intResTxtColor = context.getResources().getColor(R.color.black);
		else
			intResTxtColor = context.getResources().getColor(R.color.black);

		try {
			if (x == 0) {
				// shortDayName must hold at least 7 entries, indexed by column.
				if (position < 7) {
					intResBgColor = R.drawable.calendar_bg_gray;
					vHari.setBackgroundResource(intResBgColor);
					vHari.setText(shortDayName[position]);
					vHari.setTextSize(intTextSize);
					vHari.setTextColor(intResTxtColor);
				}
				// Header cells get an empty tag so they carry no date.
				v.setTag("");
			}
			else {
				// Three cases: before firstWeek+7 is the previous month, up to
				// daysCount+firstWeek+7 is this month, the rest is the next month.
				if (position >= 7 + firstWeek) {
					if (position < daysCount + firstWeek + 7) {
						// Turns the position into a day of the month: with firstWeek 3, position
						// 10 gives 10-3-6 = 1.
						int index = position - firstWeek - 6;
						strDateMasehi = helper.DateAdd("d", 0, year, month + 1, index);
						vHari.setTextSize(intTextSize);
						// The background cycles red, green, blue by the zero-based month.
						switch (month) {
						case 0:
							intResBgColor = R.drawable.calendar_bg_red;
							break;
						case 1:
							intResBgColor = R.drawable.calendar_bg_green;
							break;
						case 2:
							intResBgColor = R.drawable.calendar_bg_blue;
							break;
						case 3:
							intResBgColor = R.drawable.calendar_bg_red;
							break;
						case 4:
							intResBgColor = R.drawable.calendar_bg_green;
							break;
						case 5:
							intResBgColor = R.drawable.calendar_bg_blue;
							break;
						case 6:
							intResBgColor = R.drawable.calendar_bg_red;
							break;
						case 7:
							intResBgColor = R.drawable.calendar_bg_green;
							break;
						case 8:
							intResBgColor = R.drawable.calendar_bg_blue;
							break;
						case 9:
							intResBgColor = R.drawable.calendar_bg_red;
							break;
						case 10:
							intResBgColor = R.drawable.calendar_bg_green;
							break;
						case 11:
							intResBgColor = R.drawable.calendar_bg_blue;
							break;
						case 12:
							intResBgColor = R.drawable.calendar_bg_red;
							break;
						}
						vHari.setBackgroundResource(intResBgColor);
						// Today's yellow replaces the month colour, but a holiday found below can
						// still replace it with purple.
						if (strDateMasehi.equals(todayDate)) {
							intResBgColor = R.drawable.calendar_bg_yellow;
							vHari.setBackgroundResource(intResBgColor);
						}
					}
					else {
						intResBgColor = R.drawable.calendar_bg_gray;
						// Days past the month end are counted from the last day: daysCount 30,
						// firstWeek 2, position 39 gives 39-2-6-30 = 1, one day after the 30th.
						int index = position - firstWeek - 6 - daysCount;
						strDateMasehi = helper.DateAdd("d", index, year, month + 1, daysCount);
						vHari.setTextSize(dblThreeQuarterSize);
					}
				}
				else {
					intResBgColor = R.drawable.calendar_bg_gray;
					// Leading cells count back from day 1: firstWeek 3, position 7 gives 3 days
					// before, position 9 gives 1 day before.
					int index = firstWeek - position + 7;
					strDateMasehi = helper.DateAdd("d", index * -1, year, month + 1, 1);
					vHari.setTextSize(dblThreeQuarterSize);
				}
				arrDateMasehi = strDateMasehi.split("-");
				// parseInt drops the zero padding, so "05" is shown as 5.
				vHari.setText(String.valueOf(Integer.parseInt(arrDateMasehi[2])));
				v.setTag(strDateMasehi);
				Log.i("DateMasehi", strDateMasehi);
				// The data source is opened and closed for every date cell rendered.
				datasource.open();
				// A stored value starts with a string resource id before "="; the default "-"
				// means no entry.
				String strIsHoliday = datasource.getSetting(strDateMasehi, "-");
				String strIsHolidayIslam = datasource.getSetting(strDateMasehi + "=2","-");
				datasource.close();

				// A result of 1 gives red text on purple, and 2 gives red text only; the second
				// lookup below applies the same rule and can override the first.
				if (!strIsHoliday.equals("-") && strIsHoliday.trim().length() > 3) {
					int intHolidayRes = Integer.parseInt(strIsHoliday.split("=")[0]);
					int intHolidayAccept = isHolidayAccept(intHolidayRes, region);
					if (intHolidayAccept == 1) {
						intResTxtColor = context.getResources().getColor(R.color.red);
						intResBgColor = R.drawable.calendar_bg_purple;
					}
					else if (intHolidayAccept == 2)
						intResTxtColor = context.getResources().getColor(R.color.red);
				}
				if (!strIsHolidayIslam.equals("-") && strIsHolidayIslam.trim().length() > 5) {
					int intHolidayRes = Integer.parseInt(strIsHolidayIslam.split("=")[0]);
					int intHolidayAccept = isHolidayAccept(intHolidayRes, region);
					if (intHolidayAccept == 1) {
						intResTxtColor = context.getResources().getColor(R.color.red);
						intResBgColor = R.drawable.calendar_bg_purple;
					}
					else if (intHolidayAccept == 2)
						intResTxtColor = context.getResources().getColor(R.color.red);
				}
				// Applied last so that gray or month colours, today's yellow and holiday purple
				// resolve in that order.
				vHari.setBackgroundResource(intResBgColor);
				vHari.setTextColor(intResTxtColor);
				vHari.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
			}
		}
		catch (Exception e) {
			// Any failure, such as a non-numeric id, is only logged, and the view is returned as
			// filled so far.
			e.printStackTrace();
		}
		return v;
	}

	/**
	 * Returns 1 only when the id equals R.string.brunei_0002, and 2 for every other id; it never
	 * returns 0.
	 */
	public int isHolidayAccept(int intRes,int region){
		int intReturn = 2;
		switch (intRes) {
		case R.string.brunei_0002:
			intReturn = 1;
			break;
		default:
			break;
		}    	
		return intReturn;
	}
	
	/**
	 * Replaces the helper and datasource fields, then walks days 1..daysCount, adding up to two
	 * items per day labelled with the day number; because isHolidayAccept never returns less than
	 * 1, every matching entry is added.
	 */
	public List<HolidayItem> generateHolidayList() {
		holidayList = new ArrayList<HolidayItem>();
		try {
			helper = new Helper();
			datasource = new CalendarDataSource(context);
			for (int i = 1;i <= daysCount;i++) {
				// Adding i days to day 0 of the month gives day i.
				String strDateMasehi = helper.DateAdd("d", i, year, month + 1, 0);
				datasource.open();
				String strIsHoliday = datasource.getSetting(strDateMasehi, "-");
				String strIsHolidayIslam = datasource.getSetting(strDateMasehi + "=2","-");
				datasource.close();

				if (!strIsHoliday.equals("-") && strIsHoliday.trim().length() > 3) {
					if (!strIsHoliday.equals("-")) {
						String[] arrHoliday = strIsHoliday.split("=");
						int intHolidayRes = Integer.parseInt(arrHoliday[0]);
						String strHolidayInfo = context.getResources().getString(intHolidayRes);
						// Text after "=" is appended unless it is "-"; a value without "=" throws
						// here, ending the scan with the items collected so far.
						if (!arrHoliday[1].equals("-")) 
							strHolidayInfo += " " + arrHoliday[1];
						
						int intHolidayAccept = isHolidayAccept(intHolidayRes,region);
						if (intHolidayAccept > 0)
							holidayList.add(new HolidayItem(String.valueOf(i), strHolidayInfo.replace("_", "-")));
					}
				}
				if (!strIsHolidayIslam.equals("-") && strIsHolidayIslam.trim().length() > 5) {
					if (!strIsHolidayIslam.equals("-")) {
						String[] arrHoliday = strIsHolidayIslam.split("=");
						int intHolidayRes = Integer.parseInt(arrHoliday[0]);
						String strHolidayInfo = context.getResources().getString(intHolidayRes);
						if (!arrHoliday[1].equals("-")) 
							strHolidayInfo += " " + arrHoliday[1];
						int intHolidayAccept = isHolidayAccept(intHolidayRes,region);
						if (intHolidayAccept > 0)
							holidayList.add(new HolidayItem(String.valueOf(i), strHolidayInfo.replace("_", "-")));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return holidayList;
	}
}
