/*
 * Exercises CalendarDataSource one table at a time: settings, Gregorian and Hijri date pairs,
 * hisab anchors, locations and agendas. The store is opened before and closed after each test, and
 * each test follows the same round: write rows, read them back by key, list them with a getAll
 * method, delete one listed item and check that it is gone.
 */
package lib.dalbetor.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each table of the data store set, read, listed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDataSourceTest {

	private CalendarDataSource datasource;

	@Before
	public void open() {
		datasource = new CalendarDataSource(RuntimeEnvironment.getApplication());
		datasource.open();
	}

	@After
	public void close() {
		datasource.close();
	}

	@Test
	public void settingsMissingKeyKeepsItsFirstDefault() {
		// Reading a missing key stores its default, so the second read with "8" still returns "7";
		// only setSetting replaces the value.
		assertEquals("7", datasource.getSetting("Timezone", "7"));
		assertEquals("7", datasource.getSetting("Timezone", "8"));
		datasource.setSetting("Timezone", "8");
		datasource.setSetting("Region", "0");
		assertEquals("8", datasource.getSetting("Timezone", "9"));

		List<SettingItem> settings = datasource.getAllSettings();
		assertEquals(2, settings.size());
		// Region is listed first although Timezone was stored first.
		assertEquals("Region", settings.get(0).getKey());
		datasource.deleteSetting(settings.get(0));
		assertEquals(1, datasource.getAllSettings().size());
		// Region is gone after the delete, so this read returns its new default "1" and stores it.
		assertEquals("1", datasource.getSetting("Region", "1"));
	}

	@Test
	public void hijriDatesBothWays() {
		datasource.setHijriDate("2025-03-01", "1446-09-01");
		datasource.setHijriDate("2025-03-02", "1446-09-02");
		assertEquals("1446-09-01", datasource.getHijriDate("2025-03-01", "0000-00-00"));
		// getMasehiDate looks the same pairs up in the other direction; a Hijri date with no row
		// returns the default.
		assertEquals("2025-03-02", datasource.getMasehiDate("1446-09-02", "0000-00-00"));
		assertEquals("0000-00-00", datasource.getMasehiDate("1446-09-03", "0000-00-00"));

		List<HijriItem> hijriDates = datasource.getAllHijriDate();
		assertEquals(2, hijriDates.size());
		datasource.deleteHijriDate(hijriDates.get(0));
		// Item 0 is the 2025-03-01 row, so after deleting it the lookup falls back to "none".
		assertEquals("none", datasource.getHijriDate("2025-03-01", "none"));
	}

	@Test
	public void hisabAnchorsByYearAndIndex() {
		for (int i = 1; i <= 11; i++) {
			// isYearFound stays false through ten anchors and turns true with the eleventh, so a
			// year counts as found only with 11 anchors.
			assertFalse(datasource.isYearFound(2051));
			datasource.setHisabItem(2051, i, "2051-01-0" + (i % 10), "1472-01-01");
		}
		assertTrue(datasource.isYearFound(2051));
		// Writing index 3 again replaces that anchor rather than adding a row, since the list
		// still holds 11 afterwards.
		datasource.setHisabItem(2051, 3, "2051-03-01", "1472-03-01");
		assertEquals("2051-03-01", datasource.getMasehiDate(2051, 3, "0000-00-00", "0000-00-00"));
		assertEquals("1472-03-01", datasource.getHijriDate(2051, 3, "0000-00-00", "0000-00-00"));

		List<HisabItem> hisab = datasource.getAllHisab();
		assertEquals(11, hisab.size());
		datasource.deleteHisab(hisab.get(0));
		assertEquals(10, datasource.getAllHisab().size());
		// Deleting one anchor drops the year to 10 rows, so it is no longer found.
		assertFalse(datasource.isYearFound(2051));
	}

	@Test
	public void locationsByCode() {
		datasource.setLocation("BN.BM", "Bandar Seri Begawan", 4, 53, 25, 114, 56, 33, 8);
		datasource.setLocation("BN.TU", "Tutong", 4, 48, 0, 114, 39, 0, 8);
		// Storing BN.BM a second time replaces its row: two locations remain, and the coordinates
		// read back are the later ones, seconds 0.
		datasource.setLocation("BN.BM", "Bandar Seri Begawan", 4, 53, 0, 114, 56, 0, 8);
		assertArrayEquals(new int[] { 4, 53, 0 }, datasource.getLintang("BN.BM"));
		assertArrayEquals(new int[] { 114, 56, 0 }, datasource.getBujur("BN.BM"));
		// With an index, getBujur returns one part of the degree, minute, second triple; index 1
		// gives Tutong's 39 minutes.
		assertEquals(39, datasource.getBujur("BN.TU", 1));
		assertEquals(8, datasource.getTimezone("BN.TU"));
		assertEquals("BN.TU", datasource.getKodeDaerah("Tutong"));
		assertEquals("Tutong", datasource.getNamaDaerah("BN.TU"));

		List<LocationItem> locations = datasource.getAllLocations();
		assertEquals(2, locations.size());
		datasource.deleteLocation(locations.get(1));
		// Item 1 is Tutong, and a name with no location gives an empty code.
		assertEquals("", datasource.getKodeDaerah("Tutong"));
	}

	@Test
	public void agendasByDateAndTime() {
		// Agendas are keyed by a yyyyMMdd number and a time, with a reminder time as the third
		// value.
		datasource.setAgenda(20250301L, "08:00", "07:30", "Mesyuarat");
		datasource.setAgenda(20250301L, "20:00", "19:45", "Tarawih");
		List<AgendaItem> agendas = datasource.getAllAgendaItem();
		assertEquals(2, agendas.size());
		// Looking up 20:00 on 1 March returns its reminder time, 19:45.
		assertEquals("19:45", datasource.getRemindAgenda(20250301L, "20:00", "-", "-"));

		// Item 0 is the 08:00 agenda, so only Tarawih is left.
		datasource.deleteAgenda(agendas.get(0));
		agendas = datasource.getAllAgendaItem();
		assertEquals(1, agendas.size());
		assertEquals("Tarawih", agendas.get(0).getNameAgenda());
	}
}
