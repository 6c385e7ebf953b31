/*
 * Derives a Javanese-style date and pasaran name from a Gregorian date by converting it with
 * HijriUrdhu and shifting the year. MasehiToJawa must run before Pasaran(), which otherwise
 * returns null.
 */
package lib.dalbetor.calendar;

public class Jawa {
	
	public Helper helper = new Helper();
	

	public HijriUrdhu hijriUrdhu = new HijriUrdhu();
	private String strPasaran; 
	
	
	
	public String Pasaran() {
		return strPasaran;
	}
	
	public Jawa(int theyear) {
		calJawa();
	}
	private void calJawa() {
	}
	public String MasehiToJawa(int theyear,int themonth,int theday) {
		String hijri,retVal;
		int jawaYear,intMod,intAM;
		String[] pasaran = new String[5];
		hijri = hijriUrdhu.MasehiToHijri(theyear, themonth, theday);
		String[] arrHijri = helper.explode("-", hijri);
		intAM = hijriUrdhu.getAM();
		// Adds 512 to the Hijri year and keeps month and day, e.g. Hijri 1445-09-01 gives
		// 1957-09-01.
		jawaYear = helper.IntVal(arrHijri[0]) + 512;
		pasaran[0] = "Wage";
		pasaran[1] = "Kliwon";
		pasaran[2] = "Legi";
		pasaran[3] = "Pahing";
		pasaran[4] = "Pon";
		intMod = intAM % 5;
		strPasaran = pasaran[intMod];
		retVal = String.valueOf(jawaYear) + "-" + arrHijri[1] + "-" + arrHijri[2];
		return retVal;
	}
	
}
