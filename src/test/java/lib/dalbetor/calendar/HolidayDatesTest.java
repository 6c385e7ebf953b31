/*
 * Checks each holiday class's dates for one year against fixed expected values, mostly as ISO
 * strings, with era years as ints. The Kristen values put Maundy Thursday, Good Friday and Holy
 * Saturday on the three days before Easter and Ascension 39 days after it: Easter on 31 March 2024
 * gives 28, 29 and 30 March and 9 May.
 */
package lib.dalbetor.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Holiday dates against published calendars.
 */
public class HolidayDatesTest {

	@Test
	public void kristenEasterAndFixedDays2024() {
		Kristen kristen = new Kristen(2024);
		assertEquals("2024-03-31", kristen.Paskah());
		assertEquals("2024-03-28", kristen.Maundy());
		assertEquals("2024-03-29", kristen.WafatYesus());
		assertEquals("2024-03-30", kristen.Holly());
		assertEquals("2024-05-09", kristen.KenaikanYesus());
		assertEquals("2024-12-24", kristen.NatalBefore());
		assertEquals("2024-12-25", kristen.Natal());
		assertEquals("2024-12-26", kristen.NatalAfter());
		assertEquals("2024-01-01", kristen.TahunBaru());
	}

	@Test
	public void kristenEasterGaussExceptions() {
		// Gauss's exceptions: the plain rule gives April 25 (d = 28) and April 26 (d = 29); Easter
		// falls on April 18 and April 19
		Kristen kristen2049 = new Kristen(2049);
		// 18 April 2049 plus 39 days is 27 May, and two days before it is 16 April.
		assertEquals("2049-04-18", kristen2049.Paskah());
		assertEquals("2049-04-16", kristen2049.WafatYesus());
		assertEquals("2049-05-27", kristen2049.KenaikanYesus());
		assertEquals("2076-04-19", new Kristen(2076).Paskah());
	}

	@Test
	public void chinnaNewYearShioAndElement() {
		// 2024: Wood Dragon; 2023 starts in January, the year of the Water Rabbit
		Chinna chinna = new Chinna(2024);
		assertEquals("2024-02-10", chinna.Imlek1());
		assertEquals("2024-02-09", chinna.ImlekMin1());
		assertEquals("2024-02-11", chinna.Imlek2());
		// 2575 for 2024 is 551 years ahead of the Gregorian year.
		assertEquals(2575, chinna.Tahun());
		assertEquals("Naga", chinna.Shio());
		assertEquals("Kayu", chinna.Elemen());
		Chinna chinna2023 = new Chinna(2023);
		assertEquals("2023-01-22", chinna2023.Imlek1());
		assertEquals("Kelinci", chinna2023.Shio());
		assertEquals("Air", chinna2023.Elemen());
	}

	@Test
	public void buddhaWaisak2024() {
		Buddha buddha = new Buddha(2024);
		assertEquals("2024-05-23", buddha.Waisak());
		// 2568 for 2024 is 544 years ahead of the Gregorian year.
		assertEquals(2568, buddha.Tahun());
	}

	@Test
	public void hinduDays2022() {
		Hindu hindu = new Hindu(2022);
		assertEquals("2022-03-03", hindu.Nyepi());
		// Saka 1944 for 2022 is 78 years behind the Gregorian year.
		assertEquals(1944, hindu.Saka());
		assertEquals("2022-10-24", hindu.Deepavali());
		assertEquals("2022-01-18", hindu.Thaipusam());
	}

	@Test
	public void bruneiNationalAndArmedForcesDay() {
		Brunei brunei = new Brunei(2024);
		assertEquals("2024-02-23", brunei.getNationalDay());
		// National Day falls on 23 February and Armed Forces Day on 31 May.
		assertEquals("2024-05-31", brunei.getArmedForcesDay());
	}
}
