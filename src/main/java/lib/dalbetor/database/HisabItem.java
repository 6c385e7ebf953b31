package lib.dalbetor.database;

/**
 * One anchor row of the hisab table: the year and index as its key, and the Masehi date on which
 * the Hijri date given falls.
 */
public class HisabItem {

	private int year;
	private int index;
	private String masehiDate;
	private String hijriDate;

	/**
	 * @return the year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * @param year
	 *            the year to set
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param index
	 *            the index to set
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * @return the masehiDate
	 */
	public String getMasehiDate() {
		return masehiDate;
	}

	/**
	 * @param masehiDate
	 *            the masehiDate to set
	 */
	public void setMasehiDate(String masehiDate) {
		this.masehiDate = masehiDate;
	}

	/**
	 * @return the hijriDate
	 */
	public String getHijriDate() {
		return hijriDate;
	}

	/**
	 * @param hijriDate
	 *            the hijriDate to set
	 */
	public void setHijriDate(String hijriDate) {
		this.hijriDate = hijriDate;
	}

}
