/*
 * Shows a list of HolidayItem rows, each filling a date and a description TextView from
 * holiday_item at one text size read once from resources. Count, items and ids all come from the
 * list given to the constructor, which is also passed to ArrayAdapter.
 */
package com.dalbetor.brunei.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalbetor.brunei.calendar.R;

import java.util.List;

public class HolidayAdapter extends ArrayAdapter<HolidayItem> {
	private Context context;
	private List<HolidayItem> holidayList;
	private int intTextSize;
	
	public HolidayAdapter(List<HolidayItem> holidayList, Context ctx) {
		super(ctx, R.layout.holiday_item, holidayList);
		this.holidayList =holidayList;
		context = ctx;
		intTextSize = context.getResources().getInteger(R.integer.textHolidaySize);
	}
	
	public int getCount() {
		return holidayList.size();
	}
	
	public HolidayItem getItem(int position) {
		return holidayList.get(position);
	}
	
	public long getItemId(int position) {
		// HolidayItem does not override hashCode, so the id is identity-based and differs for
		// equal items in a newly generated list.
		return holidayList.get(position).hashCode();
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as is; text and size are set on every call so it shows the new
		// item.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
			v = vi.inflate(R.layout.holiday_item, null);
		}
		TextView holidayDate = (TextView) v.findViewById(R.id.holidaydate);
		TextView holidayInfo = (TextView) v.findViewById(R.id.holidayinfo);
		
		HolidayItem h = holidayList.get(position);
		holidayDate.setText(h.getHolidayDate());
		holidayInfo.setText(h.getHoldidayInfo());
		holidayDate.setTextSize(intTextSize);
		holidayInfo.setTextSize(intTextSize);

		return v;
	}	
}
