package lib.dalbetor.calendar;

public class Kristen {

	private String retNatalBefore;
	private String retNatalAfter;
	private String retNatal;
	private String retTahunBaru;
	private String retPaskah;
	private String retMaundy;
	private String retHolly;
	private String retKenaikan;
	private String retWafat;
	public Helper helper = new Helper();
	
	/**
	 * Malam Natal
	 */
	public String NatalBefore() {
		retNatalBefore = String.valueOf(year) + "-" + String.format("%02d", 12) + "-" + String.format("%02d", 24); 
		return	retNatalBefore;
		
	}
	
	/**
	 *	Sehari setelah Natal
	 */
	public String NatalAfter() {
		retNatalAfter = String.valueOf(year) + "-" + String.format("%02d", 12) + "-" + String.format("%02d", 26);
		return retNatalAfter;
	}
	
	/**
	 *	Natal
	 */
	public String Natal() {
		retNatal = String.valueOf(year) + "-" + String.format("%02d", 12) + "-" + String.format("%02d", 25);
		return retNatal;
	}
	
	/**
	 *	Tahun baru Masehi
	 */
	public String TahunBaru() {
		retTahunBaru = String.valueOf(year) + "-" + String.format("%02d", 1) + "-" + String.format("%02d", 1);
		return retTahunBaru;
	}
	
	/**
	 *	Hari Paskah
	 */
	public String Paskah() {
		return retPaskah;
	}
	
	
	/**
	 *	Maundy Thursday
	 */
	public String Maundy() {
		return retMaundy;
	}

	
	/**
	 * Hari Holly (Sabtu sebelum Paskah)
	 */
	public String Holly() {
		return retHolly;
	}
	
	
	/**
	 *	Hari Raya Kenaikan Yesus Ke Surga, Kisah 1:1-11
	 */
	public String KenaikanYesus() {
		return retKenaikan;		
	}
	
	
	/**
	 * Jumat Agung: Wafat Yesus
	 */
	public String WafatYesus() {
		return retWafat;
	}
	
	
	private int year;
	/**
	 * Year must be set before calKristen. The Easter-based dates are fixed here, while the
	 * Christmas and New Year dates are built on each call.
	 */
	public Kristen(int theyear) {
		this.year = theyear;
		calKristen();
	}
	
	// Perhitungan tanggal Paskah dengan metode Gauss
	private void calKristen() {
	int intA,intB,intC,intD,intE,intF,intH,intI,intO,intK,intL,intM,intN;
		intA = helper.Mod(year, 19);
		intB = helper.Mod(year, 4);
		intC = helper.Mod(year, 7);
		intH = (year>=1900 && year<=2099 ? 5 : 0);
		intI = (year>=2100 && year<=2199 ? 6 : 0);
		intK = (intH + intI + (year>=2200 && year<=2299 ? 0 : 0));
		intL = (year>=1900 && year<=2099 ? 24 : 0);
		intM = (year>=2100 && year<=2199 ? 24 : 0);
		intN = (year>=2200 && year<=2299 ? 25 : 0);
		intO = intL + intM + intN;
		intD = helper.Mod((19*intA + intO),30);
		intE = helper.Mod((intB * 2) + (intC * 4) + (intD * 6) + intK,7);
		// When d+e is under 10, Easter falls in March on day d+e+22, otherwise in April on day
		// d+e-9.
		intF = (intD + intE < 10 ? 3 : 4);
		int intG = (intD + intE < 10 ? intD + intE + 22 : intD + intE - 9);
		// Gauss's exceptions: April 26 becomes April 19, and April 25 becomes April 18 when d is 28
		// and (11M + 11) mod 30 is under 19 (2049 and 2076 are such years).
		if (intE == 6 && (intD == 29 || (intD == 28 && helper.Mod(11 * intO + 11, 30) < 19))) intG = intG - 7;
		retPaskah = String.valueOf(year) + "-" + String.format("%02d", intF) + "-" + String.format("%02d", intG);
		// These are offsets from Easter Sunday: -3 for Thursday, -2 for Friday, -1 for Saturday,
		// and +39 for Ascension (2024: March 31 gives May 9).
		retMaundy = helper.DateAdd("d", -3, year, intF, intG);
		retWafat = helper.DateAdd("d", -2, year, intF, intG);
		retHolly = helper.DateAdd("d", -1, year, intF, intG);
		retKenaikan = helper.DateAdd("d",39,year,intF,intG);
	}
	
}
