package lib.dalbetor.database;

/**
 * One row of the location table. kodeDaerah matches the primary key, and namaDaerah is the name
 * that toString shows.
 */
public class LocationItem {

	private String kodeDaerah;
	private String namaDaerah;
	/**
	 * Each coordinate is kept as three integer parts, matching intBujur1..3 and intLintang1..3.
	 * All parts are 0 until set.
	 */
	private int bujur1;
	private int bujur2;
	private int bujur3;
	private int lintang1;
	private int lintang2;
	private int lintang3;
	/**
	 * A whole integer, as in the intTimezone column, so a fractional offset cannot be stored here.
	 */
	private int timezone;

	/**
	 * @return the timezone
	 */
	public int getTimezone() {
		return timezone;
	}

	/**
	 * @param timezone
	 *            the timezone to set
	 */
	public void setTimezone(int timezone) {
		this.timezone = timezone;
	}

	/**
	 * @return the lintang3
	 */
	public int getLintang3() {
		return lintang3;
	}

	/**
	 * @param lintang3
	 *            the lintang3 to set
	 */
	public void setLintang3(int lintang3) {
		this.lintang3 = lintang3;
	}

	/**
	 * @return the lintang2
	 */
	public int getLintang2() {
		return lintang2;
	}

	/**
	 * @param lintang2
	 *            the lintang2 to set
	 */
	public void setLintang2(int lintang2) {
		this.lintang2 = lintang2;
	}

	/**
	 * @return the lintang1
	 */
	public int getLintang1() {
		return lintang1;
	}

	/**
	 * @param lintang1
	 *            the lintang1 to set
	 */
	public void setLintang1(int lintang1) {
		this.lintang1 = lintang1;
	}

	/**
	 * @return the bujur3
	 */
	public int getBujur3() {
		return bujur3;
	}

	/**
	 * @param bujur3
	 *            the bujur3 to set
	 */
	public void setBujur3(int bujur3) {
		this.bujur3 = bujur3;
	}

	/**
	 * @return the bujur2
	 */
	public int getBujur2() {
		return bujur2;
	}

	/**
	 * @param bujur2
	 *            the bujur2 to set
	 */
	public void setBujur2(int bujur2) {
		this.bujur2 = bujur2;
	}

	/**
	 * @return the bujur1
	 */
	public int getBujur1() {
		return bujur1;
	}

	/**
	 * @param bujur1
	 *            the bujur1 to set
	 */
	public void setBujur1(int bujur1) {
		this.bujur1 = bujur1;
	}

	/**
	 * @return the namaDaerah
	 */
	public String getNamaDaerah() {
		return namaDaerah;
	}

	/**
	 * @param namaDaerah
	 *            the namaDaerah to set
	 */
	public void setNamaDaerah(String namaDaerah) {
		this.namaDaerah = namaDaerah;
	}

	/**
	 * @return the kodeDaerah
	 */
	public String getKodeDaerah() {
		return kodeDaerah;
	}

	/**
	 * @param kodeDaerah
	 *            the kodeDaerah to set
	 */
	public void setKodeDaerah(String kodeDaerah) {
		this.kodeDaerah = kodeDaerah;
	}

	/**
	 * Returns null when namaDaerah was never set.
	 */
	@Override
	public String toString() {
		return namaDaerah;
	}

}
