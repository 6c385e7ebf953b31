/*
 * Converts Gregorian dates to Hijri date strings and holds a set of settings read and written
 * through plain getters and setters. The constructor asks DataHisab to prepare hisab data for its
 * year. MasehiToHijri then looks the date up in CalendarDataSource and falls back to the
 * HijriUrdhu computation when no stored row matches or the lookup throws. The settings fields play
 * no part in that conversion.
 */
package lib.dalbetor.calendar;

import android.content.Context;

import lib.dalbetor.database.CalendarDataSource;

public class Islam {
	
	
	private Context context;

	private CalendarDataSource datasource;
	
	private int year;
	public int getHari() {	return hari;}
	public int getPasar() {	return pasar;}
	public double getSyuruq() {	return syuruq;}
	public int getYear() {	return year;	}
	public void setYear(int year) {	this.year = year; }
	/**
	 * Positions 1 to 3 select one of three bujur slots, and any other position falls back to slot
	 * 1, so getBujur(0) returns the same value as getBujur(1).
	 */
	public int getBujur(int pos) {
		int retBujur=bujur1;
		switch (pos) {
		case 1: retBujur = bujur1;break;
		case 2: retBujur = bujur2;break;
		case 3: retBujur = bujur3;break;
		}
		return retBujur;	
	}
	/**
	 * A position outside 1 to 3 matches no case, so the call changes nothing.
	 */
	public void setBujur(int pos,int bujur) { 
		switch (pos) {
		case 1: bujur1 = bujur;break;
		case 2: bujur2 = bujur;break;
		case 3: bujur3 = bujur;break;
		} 
	}
	/**
	 * Uses the same slot rule as getBujur: an unknown position reads slot 1.
	 */
	public int getLintang(int pos) { 
		int retLintang=lintang1;
		switch (pos) {
		case 1: retLintang = lintang1;break;
		case 2: retLintang = lintang2;break;
		case 3: retLintang = lintang3;break;
		}		
		return retLintang; 
	}
	public void setLintang(int pos,int lintang) { 
		switch (pos) {
		case 1: lintang1 = lintang;break;
		case 2: lintang2 = lintang;break;
		case 3: lintang3 = lintang;break;
		}
	}
	public int getTimezone() { return timezone; }
	public void setTimezone(int timezone) { this.timezone = timezone; }
	public int getTinggi() { return tinggi; }
	public void setTinggi(int tinggi) { this.tinggi = tinggi; }
	public int getShubuch() { return shubuch; }
	public void setShubuch(int shubuch) { this.shubuch = shubuch; }
	public int getThulu() { return thulu; }
	public void setThulu(int thulu) { this.thulu = thulu; }
	public int getIhtiyat() { return ihtiyat; }
	public void setIhtiyat(int ihtiyat) { this.ihtiyat = ihtiyat; }	
	public int getDhuhur() { return dhuhur; }
	public void setDhuhur(int dhuhur) { this.dhuhur = dhuhur; }
	public int getAshar() { return ashar; }
	public void setAshar(int ashar) { this.ashar = ashar; }
	public int getIsya() { return isya; }
	public void setIsya(int isya) { this.isya = isya; }
	public int getImsak() { return imsak; }
	public void setImsak(int imsak) { this.imsak = imsak; }
	public double getDhucha() { return dhucha; }
	public void setDhucha(double dhucha) { this.dhucha = dhucha; }	
	private  int lintang1;
	private  int bujur1;
	private  int lintang2;
	private  int bujur2;
	private  int lintang3;
	private  int bujur3;
	private  int timezone;
	private  int tinggi;
	private  int shubuch;
	private  int thulu;
	private  int ihtiyat;
	private  int dhuhur;
	private  int ashar;
	private  int isya;
	private  int imsak;
	private  double dhucha;
	private  double syuruq;
	private  int hari;
	private  int pasar;
	private  HijriUrdhu hijriUrdhu;
	
	public Islam(Context c, int year) {
		context = c;
		this.year = year;
		hijriUrdhu = new HijriUrdhu();
		DataHisab dataHisab = new DataHisab(context);
		// Only years 2000 to 2050 are built locally. Other positive years go to downloadHisab, and
		// a year of zero or below prepares nothing here.
		if (year>=2000 && year<=2050) dataHisab.createHisab(year);
		else if (year>0) dataHisab.downloadHisab(year);
		datasource = new CalendarDataSource(context);
		
	}
	public String MasehiToHijriUrdhu(int theyear,int themonth,int theday) {		
		return hijriUrdhu.MasehiToHijri(theyear, themonth, theday);
	}

	public String MasehiToHijri(int year, int month, int day) {
		// Builds the lookup key in year-month-day form with month and day zero-padded, e.g. (2024,
		// 3, 5) gives "2024-03-05".
		String strMasehi = String.valueOf(year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
		String strReturn;
		try {
			datasource.open();
			// The sentinel is passed as a default and checked just below; getting it back counts
			// as a miss and switches to the computed conversion.
			strReturn = datasource.getHijriDate(strMasehi,"0000-00-00");
			datasource.close();
			if (strReturn.equals("0000-00-00")) {
				strReturn = MasehiToHijriUrdhu(year,month,day);
			}
		} catch (Exception e) {
			strReturn = MasehiToHijriUrdhu(year,month,day);
		}
		return strReturn;
	}


	
	
}
