/*
 * Mutable holder pairing a holiday date label with its description, with the same shape as
 * HolidayItem.
 */
package com.dalbetor.brunei.calendar.adapter;

public class Holiday {
	/**
	 * Both fields come straight from the constructor or setters with no checks, so either may be
	 * null.
	 */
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

	public Holiday(String holidayDate, String holdidayInfo) {
		this.holidayDate = holidayDate;
		this.holdidayInfo = holdidayInfo;
	}
}
