/*
 * Holds one row of the holiday list: a date label (the day number when built by
 * generateHolidayList) and its description, both changeable through setters.
 */
package com.dalbetor.brunei.calendar.adapter;

public class HolidayItem {
	private String holidayDate, holdidayInfo;
	public String getHolidayDate() {
		return holidayDate;
	}
	public void setHolidayDate(String holidayDate) {
		this.holidayDate = holidayDate;
	}
	public String getHoldidayInfo() {
		return holdidayInfo;
	}
	public void setHoldidayInfo(String holdidayInfo) {
		this.holdidayInfo = holdidayInfo;
	}
	public HolidayItem(String holidayDate, String holdidayInfo) {
		this.holidayDate = holidayDate;
		this.holdidayInfo = holdidayInfo;
	}	
}
