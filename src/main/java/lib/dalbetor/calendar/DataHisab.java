/*
 * Builds a per-year table that maps each Masehi date to a Hijri date, then stores holiday entries
 * keyed by date. createHisab has readDataHisab load the year's bundled JSON via readJsonData and
 * store its rows as numbered anchors. It then expands each neighbouring pair of anchors into one
 * row per day, marks the year with the setting "Hisab<year>" and calls generateHoliday.
 * generateHoliday walks the year's days, looks up each Hijri date and writes holidays, guarded by
 * "Holiday<year>". downloadHisab separately starts a JSONClient for a year the database lacks.
 */
package lib.dalbetor.calendar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.dalbetor.brunei.calendar.R;

import java.io.InputStream;

import lib.dalbetor.database.CalendarDataSource;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataHisab {
	private CalendarDataSource datasource;
	private JSONClient json;
	private Context context;
	private Kristen kristen;
	private Brunei nasional;
	private Chinna chinna;
	private Helper helper;
	public DataHisab(Context pContext) {
		this.context=pContext;
		datasource = new CalendarDataSource(context);
		helper=new Helper();
	}	
	/**
	 * Stores each element of the resource's "data" array as row x of the year through
	 * setHisabItem, the same index createHisab later reads back; an empty string from readJsonData
	 * means no resource, and nothing is written.
	 */
	public void readDataHisab(int YearHisab){
		try {
			String JsonData=readJsonData(context,YearHisab);		
			if(!JsonData.equals("")){
				datasource = new CalendarDataSource(context);
				JSONObject obj = new JSONObject(JsonData);
				JSONArray jsonArrayData=obj.getJSONArray("data");
				Log.i("YearHisab", String.valueOf(YearHisab));
					
					for (int x = 1; x < jsonArrayData.length(); x++) {
						try{
							String MasehiDate=jsonArrayData.getJSONObject(x).getString("MasehiDate");
							String HijriDate=jsonArrayData.getJSONObject(x).getString("HijriDate");
							
							//Update Database
							datasource.open();
							datasource.setHisabItem(YearHisab,x,MasehiDate,HijriDate);
							datasource.close();
						}catch(Exception e){
							e.printStackTrace();
						}
					}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * For 2025 the id is R.raw.hisab2000 + 25, so the year resources need consecutive ids starting
	 * at hisab2000's. Any failure, including a missing resource, returns an empty string instead
	 * of throwing.
	 */
	private String readJsonData(Context context,int YearHisab) {
		String json = null;
		// Raw resource id of the year's hisab data is offset by the year
		YearHisab=YearHisab-2000+R.raw.hisab2000;
		try {
			InputStream is = context.getResources().openRawResource(YearHisab);

			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer);

		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
		return json;
	}
	/**
	 * Builds the day-by-day Masehi-to-Hijri table for a year at most once. The setting
	 * "Hisab<year>" holding the year itself marks it done. Holidays are generated on every call
	 * that leaves the table whole.
	 */
	public void createHisab(int year){
		datasource = new CalendarDataSource(context);
	    datasource.open(); 
		String Hisab=datasource.getSetting("Hisab"+String.valueOf(year),"");
		datasource.close(); 
		if(!Hisab.equals(String.valueOf(year))) {
				readDataHisab(year);
				//Penomoran Tanggal
				Log.i("CreateHisab", String.valueOf(year));
				try{
				    // Slots 1 to 15 receive the anchors read below; the generation pass skips any
				    // of those slots whose Masehi date is still the placeholder, as when the
				    // database returns the default.
				    String[] arrMasehiDate = { "0000-00-00", "0000-00-00", "0000-00-00",
				    						   "0000-00-00", "0000-00-00", "0000-00-00",
				    						   "0000-00-00", "0000-00-00", "0000-00-00",
				    						   "0000-00-00", "0000-00-00", "0000-00-00",
				    						   "0000-00-00", "0000-00-00", "0000-00-00",
				    						   "0000-00-00", "0000-00-00", "0000-00-00",
				    						   "0000-00-00"};
				    String[] arrHijriDate = { "0000-00-00", "0000-00-00", "0000-00-00",
							                  "0000-00-00", "0000-00-00", "0000-00-00",
							                  "0000-00-00", "0000-00-00", "0000-00-00",
							                  "0000-00-00", "0000-00-00", "0000-00-00",
							                  "0000-00-00", "0000-00-00", "0000-00-00",
							                  "0000-00-00", "0000-00-00", "0000-00-00",
							                  "0000-00-00"};
					String strMasehiDate="0000-00-00";
					String strHijriDate="0000-00-00";
				    // intDayCount[k] is the gap in days from anchor k to anchor k+1, set for k
				    // from 1 to 14; intDayCount[15] stays 0, so anchor 15 produces no rows.
				    int[] intDayCount = new int[17];
				    for(int i=1; i < 16; i++) {
				    	datasource.open();
				    	strMasehiDate=datasource.getMasehiDate(year,i, "0000-00-00", "0000-00-00");
				    	strHijriDate=datasource.getHijriDate(year,i, "0000-00-00", "0000-00-00");
				    	datasource.close();
				    	arrMasehiDate[i] =  strMasehiDate; 
				    	arrHijriDate[i] =  strHijriDate;
				    	
				    	// Example: anchor 3 at 2024-03-11 and anchor 4 at 2024-04-10 give
				    	// intDayCount[3] = 30.
				    	if(i>1){
					    	String startDate =arrMasehiDate[i-1]; 
					    	String endDate =arrMasehiDate[i]; 
		    				intDayCount[i-1]=helper.daysBetween(startDate, endDate);
					    }
				    }
				    //Generating Date Hisab
				    for(int i=1; i < 16; i++){
				    	if(!arrMasehiDate[i].equals("0000-00-00")){

				    		int intCount=intDayCount[i];
				    		String[] arrExpDateMasehi=helper.explode("-", arrMasehiDate[i]);
				    		String[] arrExpDateHijri=helper.explode("-", arrHijriDate[i]);
				    		int nYearMasehi=Integer.parseInt(arrExpDateMasehi[0]);
				    		int nMonthMasehi=Integer.parseInt(arrExpDateMasehi[1]);
				    		int nDayMasehi=Integer.parseInt(arrExpDateMasehi[2]);
				    		int nYearHijri=Integer.parseInt(arrExpDateHijri[0]);
				    		int nMonthHijri=Integer.parseInt(arrExpDateHijri[1]);
				    		int nDayHijri=Integer.parseInt(arrExpDateHijri[2]);

				    		// Each day j keeps the anchor's Hijri year and month and adds j to its
				    		// day: an anchor 2024-03-11 = 1445-09-01 with a gap of 30 maps
				    		// 2024-03-11 through 2024-04-09 onto 1445-09-01 through 1445-09-30.
				    		for(int j=0; j < intCount; j++){
								String strNextDateMasehi=helper.DateAdd('d',j, nYearMasehi, nMonthMasehi, nDayMasehi);
								String strNextDateHijri=String.valueOf(nYearHijri)+"-"+String.format("%02d", nMonthHijri)+"-"+String.format("%02d", nDayHijri+j);
				    			datasource.open();
				    			datasource.setHijriDate(strNextDateMasehi,strNextDateHijri);
				    			datasource.close();
				    		}
				    	}
				    }

				    // The done marker is written only after every day row is stored, so an
				    // exception earlier leaves the year to be rebuilt on the next call.
				    datasource.open();
					datasource.setSetting("Hisab"+String.valueOf(year), String.valueOf(year));
					datasource.close();
				    //Close Generating Date Hisab
				} catch (Exception ex) {					  
					// The holidays wait for a whole table, so they are not marked done on a
					// partial one.
					ex.printStackTrace();
					return;
				}
		}
		generateHoliday(year);
	}
	/**
	 * Gregorian leap rule: 2000 gives 366, 1900 gives 365, 2024 gives 366 and 2023 gives 365.
	 */
	private int getYearDaysCount(int year){
		int daysCount=366;
		if (year % 400 == 0) daysCount=366;
		else if (year % 100 == 0) daysCount=365;
		else if (year % 4 == 0) daysCount=366;
		else daysCount=365;
    	return daysCount;
	}
	/**
	 * Holds one datasource session open for the whole loop. The loop runs only while
	 * "Holiday<year>" differs from the year, and the marker is written after the if, so it ends up
	 * set whether or not the loop ran.
	 */
	public void generateHoliday(int year){
		String strDateMasehi="";
		String strDateHijri="";
		int nYearHijri=0;
		int nMonthHijri=0;
		int nDayHijri=0;
		String strShio="";
		String strElement="";
		String strTahunImlek="";
		String[] arrDateHijri;
		int daysCount=getYearDaysCount(year);
		kristen=new Kristen(year);
		nasional= new Brunei(year);
		chinna=new Chinna(year);
		//Generate Holiday
		datasource.open(); 
		String Holiday=datasource.getSetting("Holiday"+String.valueOf(year),"");
		if(!Holiday.equals(String.valueOf(year))){
			Log.i("generateHoliday", String.valueOf(year));
		  	for(int i=0; i < daysCount; i++){
		  		strDateMasehi=helper.DateAdd('d', i, year, 1, 1);
				// A date with no stored row returns the placeholder, which parses to month 0 and
				// day 0, so none of the Hijri checks below match it while the Gregorian ones still
				// run.
				strDateHijri=datasource.getHijriDate(strDateMasehi,"0000-00-00");
				arrDateHijri=helper.explode("-", strDateHijri);
				nYearHijri=Integer.parseInt(arrDateHijri[0]);
				nMonthHijri=Integer.parseInt(arrDateHijri[1]);
				nDayHijri=Integer.parseInt(arrDateHijri[2]);
				
				// Holiday names are stored as their string resource ids
		  		if(kristen.TahunBaru().equals(strDateMasehi)){ 
		  			// Gregorian-dated holidays use the date itself as the key and "<id>=-" as the
		  			// value, so two of them on one date share one key.
		  			datasource.setSetting(strDateMasehi, String.valueOf(R.string.brunei_0001)+"=-");
		  		}
		  		if(kristen.WafatYesus().equals(strDateMasehi)){ 
		  			datasource.setSetting(strDateMasehi, String.valueOf(R.string.brunei_0002)+"=-");
		  		}
				if(kristen.Natal().equals(strDateMasehi)){
					datasource.setSetting(strDateMasehi, String.valueOf(R.string.brunei_0003)+"=-");
				}
				if(chinna.Imlek1().equals(strDateMasehi)){
					strShio=chinna.Shio();
					strElement=chinna.Elemen();
					strTahunImlek=String.valueOf(chinna.Tahun());
					// The value carries the lunar year number followed by the Shio and Elemen
					// texts in parentheses.
					datasource.setSetting(strDateMasehi, String.valueOf(R.string.brunei_0004)+"="+strTahunImlek+" ("+strShio+" "+strElement+")");
				}
				if(nasional.getNationalDay().equals(strDateMasehi)){
					datasource.setSetting(strDateMasehi, String.valueOf(R.string.brunei_0005)+"=-");
				}
				if(nasional.getArmedForcesDay().equals(strDateMasehi)){
					datasource.setSetting(strDateMasehi, String.valueOf(R.string.brunei_0006)+"=-");
				}
				if(nMonthHijri==3&&nDayHijri==12){
					// Hijri-dated holidays use the key "<date>=2", so they sit beside a Gregorian
					// holiday on the same day; the seven month-day pairs tested are distinct, so a
					// date matches at most one.
					datasource.setSetting(strDateMasehi+"="+2, String.valueOf(R.string.brunei_0007)+"="+String.valueOf(nYearHijri));
				}
				if(nMonthHijri==7&&nDayHijri==27){
					datasource.setSetting(strDateMasehi+"="+2, String.valueOf(R.string.brunei_0008)+"="+String.valueOf(nYearHijri));
				}
				if(nMonthHijri==9&&nDayHijri==1){
					datasource.setSetting(strDateMasehi+"="+2, String.valueOf(R.string.brunei_0009)+"="+String.valueOf(nYearHijri));
				}
				if(nMonthHijri==10&&nDayHijri==1){
					datasource.setSetting(strDateMasehi+"="+2, String.valueOf(R.string.brunei_0010)+"="+String.valueOf(nYearHijri));
				}
				if(nMonthHijri==12&&nDayHijri==10){
					datasource.setSetting(strDateMasehi+"="+2, String.valueOf(R.string.brunei_0011)+"="+String.valueOf(nYearHijri));
				}
				if(nMonthHijri==1&&nDayHijri==1){
					datasource.setSetting(strDateMasehi+"="+2, String.valueOf(R.string.brunei_0012)+"="+String.valueOf(nYearHijri));
				}
				if(nMonthHijri==9&&nDayHijri==17){
					datasource.setSetting(strDateMasehi+"="+2, String.valueOf(R.string.brunei_0013)+"="+String.valueOf(nYearHijri));
				}
		  	}
		}
		datasource.setSetting("Holiday"+String.valueOf(year), String.valueOf(year));
		datasource.close();
	}
	/**
	 * True only when an active network exists and is connected or connecting; no active network
	 * gives false.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm 	= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo 	= cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	/**
	 * Starts a JSONClient for the year only when online, DontSync is "0" (the default when unset)
	 * and isYearFound reports the year absent; otherwise nothing happens.
	 */
	public void downloadHisab(int year){
		if (isOnline()){
			datasource.open();
        	String dontSync= datasource.getSetting("DontSync", "0");
        	if (dontSync.equals("0")) {
        		boolean isYearFound=datasource.isYearFound(year);
        		if(isYearFound==false){
		        	json=new JSONClient(context,year);
		        	json.execute();
	        	}
	        }
        	datasource.close();
        }
	}
}
