package lib.dalbetor.database;

/**
 * Pairs a Masehi date string with its Hijri date string. Neither is parsed or validated.
 */
public class HijriItem {

	private String masehiDate;
	private String hijriDate;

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

	/**
	 * Shows only the Hijri date, and returns null if it was never set.
	 */
	@Override
	public String toString() {
		return hijriDate;
	}

}
