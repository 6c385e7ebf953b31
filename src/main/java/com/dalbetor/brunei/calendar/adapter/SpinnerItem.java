package com.dalbetor.brunei.calendar.adapter;

/**
 * One entry of the month or year spinner: the text it shows.
 */
public class SpinnerItem {
	private String itemText;
	public String getItemText() {
		return itemText;
	}
	public SpinnerItem(String itemText) {
		this.itemText = itemText;
	}
	/**
	 * ArrayAdapter shows an item through toString.
	 */
	@Override
	public String toString() {
		return itemText;
	}
}
