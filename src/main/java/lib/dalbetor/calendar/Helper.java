/*
 * Number and date helpers shared by the calendar code. Dates travel as yyyy-MM-dd strings: explode
 * splits them, mktime turns the parts into local-time milliseconds and daysBetween divides
 * differences into whole days, while DateAdd moves a date through GregorianCalendar and formats it
 * back. The trig, power and rounding wrappers route input and output through toDecimal, which
 * rounds by formatting with US symbols and parsing the text back.
 */
package lib.dalbetor.calendar;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class Helper {
	private String defaultFormat="yyyy-MM-dd";
	/**
	 * The quotient truncates toward zero, so the result takes Value1's sign: Mod(-7, 3) is -7 -
	 * (-2 * 3) = -1; a Value2 of 0 throws ArithmeticException.
	 */
	public int Mod(int Value1,int Value2){
		int ret= IntVal(Value1-IntVal(Value1/Value2)*Value2);
		return ret;
	}
	/**
	 * Same as the int form with the remainder truncated too: Mod2(7.5, 2) is IntVal(7.5 - 3 * 2) =
	 * 1.0.
	 */
	public double Mod2(double Value1,double Value2){
		double ret= IntVal(Value1-IntVal(Value1/Value2)*Value2);
		return ret;
	}
	public double Mod(double Value1,double Value2){
		return Value1 % Value2;
	}
	public double Trunc(double dblValue){
		return (int)(dblValue);
	}
	/**
	 * Works on the decimal text: 3.75 gives the part before the point, 3; a text with neither a
	 * point nor a comma returns 0.
	 */
	public double Trunc2(double dblValue){
		double nReturn=0;
		if(dblValue==0){
			nReturn=0;
		}else{ 
			String strNum=String.valueOf(dblValue);
			String[] arrNum;
			if (strNum.contains(".")){
				arrNum=explode("\\.", strNum);
				if(arrNum.length>0){
					nReturn=Integer.parseInt(arrNum[0]);
				}else{
					nReturn=dblValue;
				}
			}else if (strNum.contains(",")){
				arrNum=explode(",", strNum);
				if(arrNum.length>0){
					nReturn=Integer.parseInt(arrNum[0]);
				}else{
					nReturn=dblValue;
				}
			}
		}
		return nReturn;
	}
	/**
	 * Adding 1e-7 before truncating lets a value just below a whole number, such as 2.99999999,
	 * count as 3.
	 */
	public int IntPart(float floatNum) {

		return (int) (floatNum + 0.0000001);
	}

	public int IntPart(double floatNum) {

		return (int) (floatNum + 0.0000001);
	}
	public int DaysInMonth(int month, int year) {
	    int retDays = 28;
	    if (month==2) {
	        if (year % 4 == 0) {
	            if (year % 100 != 0) {
	               retDays = 29;
	            }else if (year % 400 == 0) {
	            	retDays = 29;
	            }
	        }
	    }else{
	        // (month - 1) % 7 % 2 picks the length: April gives 3 so 30, August gives 0 so 31,
	        // September gives 1 so 30; February is 29 only in leap years, as in 2000 but not 1900.
	        retDays=((month-1) % 7 % 2 != 0) ? 30 : 31 ;
	    }
	    return retDays;
	}
	/**
	 * Get days between two dates
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public int daysBetween(long startDate, long endDate){
	    long diff=endDate-startDate;
	    float day_count=(float)diff/(1000*60*60*24);
	    int result=(int)day_count;
	    return result;
	}
	public int daysBetween(Date startDate, Date endDate) {
	    return (int) ((endDate.getTime()-startDate.getTime())/(1000*60*60*24));
	}
	/**
	 * Get days between two dates
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public int daysBetween(String startDate, String endDate){
		String[] arrStartDate=explode("-", startDate);
		String[] arrEndDate=explode("-", endDate);
		long lngStartDate=mktime(0, 0, 0, Integer.parseInt(arrStartDate[2]), Integer.parseInt(arrStartDate[1]), Integer.parseInt(arrStartDate[0]));
		long lngEndDate=mktime(0, 0, 0, Integer.parseInt(arrEndDate[2]), Integer.parseInt(arrEndDate[1]), Integer.parseInt(arrEndDate[0]));
	    long diff=lngEndDate-lngStartDate;
	    return (int)(diff/(1000*60*60*24));
	}
	public int IntVal(double Value) {
		return (int) Value;
	}
	public int IntVal(int Value) {
		return Value;
	}
	public int IntVal(long Value) {
		return (int) Value;
	}
	public int IntVal(String Value) {
		return Integer.parseInt(Value);
	}
	public double DecimalValue(double dblValue){
		int iPart = (int) dblValue;
		double fPart = dblValue - iPart;
		return fPart;
	}
	/**
	 * Any fractional part adds one to the truncated value: 2.1 gives 3, -2.1 gives -1, 4.0 stays
	 * 4.
	 */
	public int RoundUp(double dblValue) {
		int retValue;
		int dValue=(int)dblValue;
		if (dblValue != dValue) {
			retValue=dValue+1;
		}else{
			retValue=dValue;
		}
		return retValue;
	}
	/**
	 * Interval "y", "m" or "d" adds years, months or days with rollover, so "d" 365 from
	 * 2023-01-01 gives 2024-01-01; any other interval leaves nextDate null and formatting it
	 * throws.
	 */
	public String DateAdd(String interval,int number,int year,int month,int day){
		Calendar calendar = new GregorianCalendar(year, month-1, day,0,0,0);
    	Date currentDate = calendar.getTime();
    	calendar.setTime(currentDate);
    	Date nextDate = null;
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
    	if (interval.equals("y")){
    		calendar.add(Calendar.YEAR, number);
    		nextDate = calendar.getTime();
    	}else if (interval.equals("m")){
    		calendar.add(Calendar.MONTH, number);
    		nextDate = calendar.getTime();
    	}else if (interval.equals("d")){
    		calendar.add(Calendar.DAY_OF_YEAR, number);
    		nextDate = calendar.getTime();
    	}
		return formatDate.format(nextDate);
	}
	public String DateAdd(char interval,int number,int year,int month,int day){
		String sInterval=String.valueOf(interval);
		return DateAdd(sInterval,number,year,month,day);
	}
	/**
	 * month is 1-based and converted to the calendar's 0-based month; the lenient
	 * GregorianCalendar rolls over values out of range, so day 32 of January becomes February 1.
	 */
	public long mktime(int second, int minute, int hour, int date, int month, int year){

		Calendar calendar = new GregorianCalendar(year,month-1,date,hour, minute, second);
		long ret=calendar.getTimeInMillis();
		return ret;
	}
	/**
	 * delim is a regular expression, which is why Trunc2 passes "\\." for a point; trailing empty
	 * pieces are dropped by split.
	 */
	public String[] explode(String delim,String text){
	    String[] ret = text.split(delim);
	    return ret;
	}
	public String[] explode(char delim,String text){
	    String[] ret = text.split(String.valueOf(delim));
	    return ret;
	}
	public String ToDate(long Milliseconds,String format){
		Date date = new Date(Milliseconds);
        SimpleDateFormat formatDate = new SimpleDateFormat(format);
		return formatDate.format(date);
		
	}
	public String ToDate(long Milliseconds){
		return ToDate(Milliseconds,this.defaultFormat);
	}
	
	/** 
	 * Rounds number up to the nearest multiple of significance
	 * @param number input value
	 * @param significance step value
	 * @return ceiling value
	 */
	public double ceiling(double number, double significance) {
		// ceiling(7, 5) is 10 and ceiling(-7, 5) is ceil(-1.4) * 5 = -5.
		double val = Math.ceil(number / significance) * significance;
		return val;
	}
	public double round(double d) {
		// Rounds to six decimals: 1.23456789 gives 1.234568. The US symbols keep the point that
		// Double.valueOf reads, whatever the default locale.
		DecimalFormat decimalFormat = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(decimalFormat.format(d));
	}
	public double toDecimal(double d) {
		DecimalFormat decimalFormat = new DecimalFormat("#.##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(decimalFormat.format(d));
	}
	/**
	 * n = 3 builds "#.000"; n of 0 or less keeps "#", rounding to a whole number. Text that can't
	 * be parsed back returns d unchanged.
	 */
	public double toDecimal(double d, int n) {
		double ret;
		try {
			String newFormat = "#";
			if (n > 0) {
				String sFormat = new String(new char[n]).replace("\0", "0");
				newFormat = "#."+sFormat;
			}
			DecimalFormat decimalFormat = new DecimalFormat(newFormat, DecimalFormatSymbols.getInstance(Locale.US));
			ret = Double.valueOf(decimalFormat.format(d));
		} catch (Exception e) {
			ret = d;
		}

        return ret;
	}
	/**
	 * Math works in radians, and the argument is rounded to five decimals before the call, so the
	 * result reflects that rounded argument.
	 */
	public double sin(double d) {
		double t=this.toDecimal(d, 5);
		double r=Math.sin(t);
		return this.toDecimal(r, 5);
	}
	public double asin(double d) {
		double t=this.toDecimal(d, 5);
		double r=Math.asin(t);
		return this.toDecimal(r, 5);
	}

	public double cos(double d) {
		double t=this.toDecimal(d, 5);
		double r=Math.cos(t);
		return this.toDecimal(r, 5);
	}
	public double acos(double d) {
		double t=this.toDecimal(d, 5);
		double r=Math.acos(t);
		return this.toDecimal(r, 5);
	}
	public double tan(double d) {
		double t=this.toDecimal(d, 5);
		double r=Math.tan(t);
		return this.toDecimal(r, 5);
	}
	public double atan(double d) {
		double t=this.toDecimal(d, 5);
		double r=Math.atan(t);
		return this.toDecimal(r, 5);
	}
	public double pow(double d1, double d2) {
		double t1=this.toDecimal(d1, 5);
		double t2=this.toDecimal(d2, 5);
		double r=Math.pow(t1, t2);
		return this.toDecimal(r, 5);
	}

	public double sqrt(double d) {
		double t=this.toDecimal(d, 5);
		double r=Math.sqrt(t);
		return this.toDecimal(r, 5);
	}
	public double abs(double d) {
		double t=this.toDecimal(d, 5);
		double r=Math.abs(t);
		return this.toDecimal(r, 5);
	}
	public double ceil(double d) {
		double t=this.toDecimal(d, 5);
		double r=Math.ceil(t);
		return this.toDecimal(r, 5);
	}

	/**
	 * toDecimal keeps ten decimals, giving 3.1415926536.
	 */
	public double PI() {
		double r= 3.141592653589793;
		return this.toDecimal(r);
	}
	/**
	 * Each term and the total are rounded to ten decimals.
	 */
	public double sum(double[] d) {
		double t;
		double r=0;
		for (double i : d) {
			try {
				t=this.toDecimal(i);
				r+=t;
			} catch (Exception e) {
				//Do Nothing
			}
		}
		return this.toDecimal(r);
	}
}
