package lib.dalbetor.calendar;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Hijri dates from the stored table and from HijriUrdhu's arithmetic, and Javanese dates,
 * against java.time's Umm al-Qura calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class HijriJawaTest {

	private static String ummAlQura(int intYear, int intMonth, int intDay) {
		return HijrahDate.from(LocalDate.of(intYear, intMonth, intDay)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
	}

	@Test
	public void masehiToHijriReadsStoredTableElseArithmetic() {
		Islam islam = new Islam(RuntimeEnvironment.getApplication(), 2025);
		// Stored: 2025 was built from the hisab data
		assertEquals(ummAlQura(2025, 3, 30), islam.MasehiToHijri(2025, 3, 30));
		assertEquals("1446-10-01", islam.MasehiToHijri(2025, 3, 30));
		assertEquals(ummAlQura(2025, 12, 31), islam.MasehiToHijri(2025, 12, 31));
		// No stored row for 1990: HijriUrdhu's arithmetic
		assertEquals(ummAlQura(1990, 1, 1), islam.MasehiToHijri(1990, 1, 1));
	}

	@Test
	public void masehiToJawaAddsFiveHundredTwelveYearsAndPasaran() {
		// 17 August 1945 was Jumat Legi; the pasaran cycle is Legi, Pahing, Pon, Wage, Kliwon
		String[] arrPasaran = { "Legi", "Pahing", "Pon", "Wage", "Kliwon" };
		Jawa jawa = new Jawa(2025);
		assertEquals("1958-09-01", jawa.MasehiToJawa(2025, 3, 1));
		long days = ChronoUnit.DAYS.between(LocalDate.of(1945, 8, 17), LocalDate.of(2025, 3, 1));
		assertEquals(arrPasaran[(int) (days % 5)], jawa.Pasaran());
		jawa.MasehiToJawa(1945, 8, 17);
		assertEquals("Legi", jawa.Pasaran());
	}
}
