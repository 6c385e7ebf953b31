/*
 * Startup and main screen of a Gregorian-month calendar app. onCreate reads two flags, AppReady
 * and AppType, from CalendarDataSource settings. Unless both are "1", it first runs
 * LoadGeneralSetting behind a splash dialog; that task writes the flags and then adds
 * PlaceholderFragment. Otherwise the fragment is added at once. The fragment owns the month and
 * year spinners, a calendar grid, a holiday list and a banner AdView. Every spinner change funnels
 * into refreshCalendar, which rebuilds the grid and holiday list for the fragment's month, year
 * and region fields.
 */
package com.dalbetor.brunei.calendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dalbetor.brunei.calendar.adapter.CalendarAdapter;
import com.dalbetor.brunei.calendar.adapter.HolidayAdapter;
import com.dalbetor.brunei.calendar.adapter.HolidayItem;
import com.dalbetor.brunei.calendar.adapter.LoadHoliday;
import com.dalbetor.brunei.calendar.adapter.SpinnerAdapter;
import com.dalbetor.brunei.calendar.adapter.SpinnerItem;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.util.ArrayList;
import java.util.List;

import lib.dalbetor.calendar.GeneralSettingBrunei;
import lib.dalbetor.database.CalendarDataSource;

@SuppressLint("NewApi")
public class Main extends ActionBarActivity {

	public static final String ARG_LOCATION_PARENT = "locationparent";

	private Activity activity;
	private CalendarDataSource datasource;
	private LoadGeneralSetting loadGeneralSetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			setContentView(R.layout.main_activity);

			Time today = new Time(Time.getCurrentTimezone());
			today.setToNow();
			
			String strYear = String.valueOf(today.year);

			// The database is opened only long enough to read the two flags and is closed before
			// any UI work. Missing keys default to "0", so a first launch always takes the setup
			// path.
			datasource = new CalendarDataSource(this);
			datasource.open();
			String appReady		= datasource.getSetting("AppReady", "0");
			String appType 		= datasource.getSetting("AppType", "0");
			datasource.close();
			

			activity = this;
			// Ads are configured and cached here, before either branch below calls
			// AdBuddiz.showAd.
			loadAdBuzz();

			boolean bCreateSetting = true;

			// Setup is skipped only when AppReady and AppType are both "1"; any other pair,
			// including defaults, reruns LoadGeneralSetting.
			if (appReady.equals("1")) {
				if (appType.equals("1")) {
					bCreateSetting = false;
				} else {
					bCreateSetting = true;
				}
			} else {
				bCreateSetting = true;
			}
			if (bCreateSetting) {
				/*
				 * Populate Static Data
				 */
				loadGeneralSetting = new LoadGeneralSetting(this);
				loadGeneralSetting.execute(strYear);
			} else {
				// On recreation with saved state the fragment manager restores the existing
				// fragment, so a second one is added only on a fresh start.
				if (savedInstanceState == null) {
					AdBuddiz.showAd(activity);
					getSupportFragmentManager().beginTransaction()
							.add(R.id.container, new PlaceholderFragment())
							.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadAdBuzz() {
		try {
			AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
			AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
			AdBuddiz.cacheAds(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bFlag = true;
		int id = item.getItemId();

		// The action bar home button is enabled in PlaceholderFragment, and here it opens the
		// about dialog instead of navigating up.
		if (item.getItemId() == android.R.id.home)
			showAboutDialog();
		else if (id == R.id.action_quit)
			finish();
		else
			bFlag = super.onOptionsItemSelected(item);

		return bFlag;
	}
	
	private void showAboutDialog() {
		try {

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

			alertDialog.setTitle(getResources().getString(R.string.action_about));

			String strMessage = getResources().getString(R.string.about_message);
			
			alertDialog.setMessage(strMessage);
			// The single neutral button only cancels the dialog and has no other effect.
			alertDialog.setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

			alertDialog.show();

		} catch (Exception e) {
		}

	}
	
	/**
	 * One-time setup task. onPreExecute shows a non-cancelable splash, and doInBackground builds
	 * GeneralSettingBrunei off the UI thread. onPostExecute then finishes the data on the UI
	 * thread, marks the app ready and shows the calendar fragment.
	 */
	private class LoadGeneralSetting extends AsyncTask<String, Void, String> {

		private Context context;
		private Dialog dialog;
		
		private GeneralSettingBrunei generalSetting;
		
		private CalendarDataSource datasource;
			
		public LoadGeneralSetting(Context context) {
		
			this.context = context;
			this.dialog = new Dialog(context);
			
		}
		
		@Override
		protected void onCancelled() {
			
			try {
				
				datasource = new CalendarDataSource(context);
				datasource.open();
				datasource.setSetting("AppReady", "0");
				datasource.setSetting("AppType", "1");
				datasource.close();
				
				dialog.cancel();
				dialog.dismiss();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		@Override
		protected void onPreExecute() {
		
			try {
				
				dialog.setCancelable(false);
				dialog.setTitle(context.getResources().getString(R.string.preparing));
				dialog.show();
				// The content view is set after show(), so the splash layout replaces the dialog's
				// default content once it is on screen.
				dialog.setContentView(R.layout.splash_screen);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		@Override
		protected void onPostExecute(String result) {
		
			try {
				
				// prepareDataHisab runs here on the UI thread, and it needs the object that
				// doInBackground built. Both setting writes come after it, so the app is marked
				// ready only if this call returns normally.
				generalSetting.prepareDataHisab();
				
				datasource = new CalendarDataSource(context);
				datasource.open();
				datasource.setSetting("AppReady", "1");
				datasource.setSetting("AppType", "1");
				datasource.close();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The splash closes and the calendar shows whether or not setup succeeded.
			try {
				
				dialog.dismiss();
				
				AdBuddiz.showAd(activity);
				
				getSupportFragmentManager().beginTransaction()
						.add(R.id.container, new PlaceholderFragment()).commit();	
					
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		@Override
		protected String doInBackground(String... params) {
			try {
				
				/**
				 * Prerequisite Years Data Initialization - Start!
				 */
								
				generalSetting = new GeneralSettingBrunei(this.context);
				// The String argument passed to execute is not read here; setup works from the
				// context alone.
				generalSetting.prepareSetting();
			
			} catch (Exception e) {
				e.printStackTrace();
				// onPostExecute then fails before the ready flags are written
				generalSetting = null;
			}
			
			return null;
		}
		
	}

	/**
	 * Calendar screen. onCreateView reads the region and today's date, builds both spinner
	 * adapters, places the ad and wires the listeners. It ends with a first refreshCalendar. Each
	 * try block is independent, so a failure in one still lets the later steps run.
	 */
	public static class PlaceholderFragment extends Fragment {

		private ActionBar actionBar;

		private CalendarDataSource datasource;

		Spinner spinnerYear;
		SpinnerAdapter spinnerAdapterYear;
		ArrayList<SpinnerItem> spinnerItemYear;
		
		private Spinner spinnerMonth;
		private SpinnerAdapter spinnerAdapterMonth;
		private ArrayList<SpinnerItem> spinnerItemMonth;
		
		private CalendarAdapter calendarAdapter;
		
		private GridView gridCalendar;
		
		/**
		 * Current month is zero-based (0..11), matching spinner positions and Time.month. Year is
		 * the full year, and region is read once from the Region setting.
		 */
		int year;
		int month;
		int region;
		
		private String[] arrMonthName;
		
		private ListView listHoliday;
		private HolidayAdapter holidayAdapter;
		
		private List<HolidayItem> holidayList;
		
		private Context context;
		
		private AdRequest adRequest;
		private AdView adView;
		
		private FrameLayout adMobFrameContainer;
		private LinearLayout adMobLinearContainer;
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			
			// The ad view's lifecycle is forwarded from the fragment's pause, resume and destroy
			// callbacks. Each callback checks for null because creating the ad can fail inside
			// onCreateView's try block.
			if (adView != null) {
				adView.destroy();
			}
		}
	      
		@Override
		public void onPause() {
	    	super.onPause();
	    	
	    	if (adView != null)
	    		adView.pause();
	    }

	    @Override
	    public void onResume() {
	        super.onResume();
	        
	        if (adView != null)
	        	adView.resume();
	    }
	    
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.main_fragment, container, false);
			
			try { 
				datasource = new CalendarDataSource(this.getActivity());
				datasource.open();
				String strRegion = datasource.getSetting("Region", "0");
				// A non-numeric Region value throws here and skips the rest of this block, leaving
				// both spinner adapters null.
				region = Integer.parseInt(strRegion);
				datasource.close();
				
				Time today = new Time(Time.getCurrentTimezone());
				
				today.setToNow();
				
				year = today.year;
				month = today.month;
				
				arrMonthName = this.getResources().getStringArray(
						R.array.MonthMasehi);
				
				spinnerItemMonth = new ArrayList<SpinnerItem>();
				
				for (int i = 0; i < 12; i++) {
					
					spinnerItemMonth.add(new SpinnerItem(arrMonthName[i]));
					
				}
				
				spinnerAdapterMonth = new SpinnerAdapter(
						getActivity(), spinnerItemMonth);
				
				spinnerItemYear = new ArrayList<SpinnerItem>();
				
				// Eleven years centred on the current one, for example 2019..2029 for 2024, so
				// index 5 is always the current year.
				for (int i = year - 5; i < year + 6; ++i) {
					
					spinnerItemYear.add(new SpinnerItem(Integer.toString(i)));
					
				}
				spinnerAdapterYear = new SpinnerAdapter(
						getActivity(), spinnerItemYear);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try { 
				actionBar = ((ActionBarActivity) this.getActivity())
						.getSupportActionBar();
				actionBar.setCustomView(R.layout.actionbar);
				actionBar.setDisplayShowCustomEnabled(true);
				actionBar.setDisplayUseLogoEnabled(true);
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setDisplayShowTitleEnabled(false);
				actionBar.setHomeButtonEnabled(true);
				
				adView = new AdView(this.getActivity());					
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(this.getResources().getString(R.string.myAdsBrunei));
				
				adMobFrameContainer = (FrameLayout) rootView.findViewById(R.id.adMobContainer);
				
				// The ad goes into the layout's adMobContainer frame when present. Otherwise it is
				// appended, with padding, to the linActionBar row of the custom action bar view
				// set above.
				if (adMobFrameContainer == null) {
					adMobLinearContainer = (LinearLayout) actionBar.getCustomView().findViewById(R.id.linActionBar);
					adView.setPadding(6, 1, 6, 0);
					adMobLinearContainer.addView(adView);
				} else {				
					adView.setPadding(0, 0, 0, 0);
					adMobFrameContainer.addView(adView);
				}
				
			    adRequest = new AdRequest.Builder().build();
			    adView.loadAd(adRequest);		
			    
			} catch (Exception e) {
				e.printStackTrace();
			} 
			
			try { 
				// The spinners are found through the activity rather than rootView, because
				// rootView is not attached yet. They must therefore already exist in the
				// activity's views.
				spinnerMonth = (Spinner) this.getActivity().findViewById(
						R.id.spinnerMonth);
				
				spinnerYear = (Spinner) this.getActivity().findViewById(
						R.id.spinnerYear);
				
				spinnerMonth.setAdapter(spinnerAdapterMonth);
				spinnerYear.setAdapter(spinnerAdapterYear);
				
				spinnerMonth.invalidate();
				spinnerYear.invalidate();
				
				gridCalendar = (GridView) rootView
						.findViewById(R.id.gridCalendar);
				
				listHoliday = (ListView) rootView
						.findViewById(R.id.listHoliday);
				 
				// Setting these selections fires the listeners below with the current month and
				// year, and both listeners ignore an unchanged value, so no extra refresh happens.
				spinnerMonth.setSelection(month);
				spinnerYear.setSelection(5);
				
				spinnerMonth
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							public void onItemSelected(AdapterView<?> parent,
									View view, int position, long id) {
								
								String strMonth = String.valueOf(position);
								
								// Positions are compared as strings, which is equivalent to
								// comparing the ints. Only a real change updates month and
								// redraws.
								if (!strMonth.equals(String.valueOf(month))) {
									
									month = position;
									
									refreshCalendar(month, year, region);
								}
							}
				
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});
				
				spinnerYear
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							public void onItemSelected(AdapterView<?> parent,
									View view, int position, long id) {
								String strYear = spinnerAdapterYear
										.getItemText(position);
								
								
								// An unchanged year does nothing. This also stops the loop started
								// by setSelection(5) below, which reports the year just chosen.
								if (Integer.parseInt(strYear) == year) {
									
									
								} else {
									
									year = Integer.parseInt(strYear);
									
									// Rebuild the year list centred on the newly selected year
									spinnerItemYear = new ArrayList<SpinnerItem>();
									
									// Example: choosing index 7 in 2019..2029 gives 2026, and the
									// new list is 2021..2031 with 2026 at index 5.
									for (int i = year - 5; i < year + 6; ++i) {
										
										spinnerItemYear
												.add(new SpinnerItem(Integer.toString(i)));
									}
									
									spinnerAdapterYear = new SpinnerAdapter(
											getActivity(),
											spinnerItemYear);
									
									spinnerYear.setAdapter(spinnerAdapterYear);
									
									spinnerYear.setSelection(5);
									
									LoadHoliday loadHoliday = new LoadHoliday(
											getActivity().getApplicationContext(), year);
									// Holidays for the newly chosen year are generated before the
									// calendar is redrawn, so the refresh can use them.
									loadHoliday.generateHoliday();
									
									refreshCalendar(month, year, region);
								}
							}
				
							public void onNothingSelected(AdapterView<?> parent) {
							}
				
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			refreshCalendar(month, year, region);
			return rootView;
		}
		
		/**
		 * Builds a new CalendarAdapter each time rather than updating one in place. The month is
		 * passed as month + 1, so position 0 (January) becomes 1. The holiday list comes from that
		 * same adapter, which keeps grid and list consistent.
		 */
		public void refreshCalendar(int month, int year, int region) {
			try { 
				
				context =  getActivity().getApplicationContext();
				datasource = new CalendarDataSource(context);
	
				calendarAdapter = new CalendarAdapter(context, month + 1, year, region);
				gridCalendar.setAdapter(calendarAdapter);
	
				calendarAdapter.notifyDataSetChanged();
				gridCalendar.invalidate();
				
				holidayList = calendarAdapter.generateHolidayList();
				
				int intResBgColor=R.drawable.calendar_bg_rosy;
				
				// Backgrounds cycle red, green, blue by month, for example April (3) is red and
				// May (4) is green. The rosy default applies only if no case matches.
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
				
				gridCalendar.setBackgroundResource(intResBgColor);
				
				// The holiday list is hidden both when the adapter returns null and when it has no
				// entries.
				if (holidayList != null) {
					holidayAdapter = new HolidayAdapter(holidayList, context);
					listHoliday.setAdapter(holidayAdapter);
					listHoliday.setVisibility(View.VISIBLE);
					listHoliday.setBackgroundResource(R.drawable.calendar_bg_purple);
					
					if (holidayAdapter.getCount() == 0) {
						listHoliday.setVisibility(View.GONE);
					}
				} else {
					listHoliday.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
