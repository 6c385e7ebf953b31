/*
 * Fixed yearly dates as yyyy-MM-dd strings, filled once by the constructor: year 2025 gives
 * 2025-02-23 from getNationalDay and 2025-05-31 from getArmedForcesDay.
 */
package lib.dalbetor.calendar;

public class Brunei {
	private int year;
	private String retNationalDay;
	private String retArmedForcesDay;
	public Helper helper=new Helper(); 
	
	public Brunei(int theyear) {
		year=theyear;
		calNationalDay();
	}
	public String getNationalDay() {
		return retNationalDay;
	}
	public String getArmedForcesDay() {
		return retArmedForcesDay;
	}
	private void calNationalDay() {
		retNationalDay=String.valueOf(year)+"-"+String.format("%02d", 2)+"-"+String.format("%02d", 23);
		retArmedForcesDay=String.valueOf(year)+"-"+String.format("%02d", 5)+"-"+String.format("%02d", 31); 
	}
	
}
