package com.dalbetor.brunei.calendar.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows the text of each SpinnerItem in the spinner and in its drop-down.
 */
public class SpinnerAdapter extends ArrayAdapter<SpinnerItem> {
	private List<SpinnerItem> spinnerList;
	
	public SpinnerAdapter(Context ctx, List<SpinnerItem> spinnerList) {
		super(ctx, android.R.layout.simple_spinner_item, spinnerList);
		this.spinnerList = spinnerList;
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	
	public String getItemText(int position) {
		return spinnerList.get(position).getItemText();
	}
}
