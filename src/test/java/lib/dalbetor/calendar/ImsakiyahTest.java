package lib.dalbetor.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/**
 * One day's prayer times for Jakarta (6 10 S, 106 49 E, UTC+7) on 15 March 2025, with
 * Shubuh at 20 and Isya at 18 degrees, Imsak 10 minutes before Shubuh and 2 minutes ihtiyat.
 */
public class ImsakiyahTest {

	private final TimeZone defaultZone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(defaultZone);
	}

	private static void assertNear(String strName, String strExpected, LocalTime time) {
		long minutesOff = Duration.between(LocalTime.parse(strExpected), time).abs().toMinutes();
		assertTrue(strName + " " + time, minutesOff <= 2);
	}

	@Test
	public void jakartaTimesFollowTheSunInOrder() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
		Map<String, String> mapTimes = new Imsakiyah(2025, 3, 15, 106, 49, 0, -6, -10, 0, 7, 10, 20, 0, 4.5,
				2, 2, 1, 18, 10).getimsakiyah();

		assertEquals(8, mapTimes.size());
		LocalTime previous = LocalTime.MIN;
		for (String strName : new String[] { "IMSAK", "SHUBUH", "SYURUQ", "DHUHA", "DHUHUR", "ASHAR", "MAGHRIB",
				"ISYA" }) {
			LocalTime time = LocalTime.parse(mapTimes.get(strName));
			assertTrue(strName + " comes after the time before it", time.isAfter(previous));
			previous = time;
		}
		// Solar noon: 12:00 less 7.3 minutes for the longitude past 105 E, plus 9 minutes for the
		// equation of time in mid-March; sunset 6 h 4 min after it (declination -2.4 degrees).
		// Both get the 2 minutes ihtiyat.
		assertNear("DHUHUR", "12:04", LocalTime.parse(mapTimes.get("DHUHUR")));
		assertNear("MAGHRIB", "18:08", LocalTime.parse(mapTimes.get("MAGHRIB")));
		assertEquals(Duration.ofMinutes(10), Duration.between(LocalTime.parse(mapTimes.get("IMSAK")),
				LocalTime.parse(mapTimes.get("SHUBUH"))));
	}
}
