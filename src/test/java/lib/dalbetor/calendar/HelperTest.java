/*
 * Checks Helper's truncating, rounding and summing: Trunc2 drops the fraction (2.5 to 2.0) while
 * RoundUp goes up to the next whole number and leaves whole values alone.
 */
package lib.dalbetor.calendar;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * The arithmetic under the date and prayer-time classes.
 */
public class HelperTest {

	private Helper helper = new Helper();

	@Test
	public void truncAndRoundUpKeepWholeParts() {
		assertEquals(2.0, helper.Trunc2(2.5), 0);
		assertEquals(3, helper.RoundUp(2.5));
		assertEquals(3, helper.RoundUp(3.0));
	}

	@Test
	public void roundingUnderCommaDecimalLocale() {
		Locale localeDefault = Locale.getDefault();
		// Every expected value uses a dot decimal under a comma-decimal locale; finally restores
		// the previous default for other tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(1.234568, helper.round(1.23456789), 0);
			assertEquals(0.1234567891, helper.toDecimal(0.123456789123), 0);
			assertEquals(0.12346, helper.toDecimal(0.123456789, 5), 0);
			assertEquals(3.1415926536, helper.PI(), 0);
			assertEquals(0.3, helper.sum(new double[] { 0.1, 0.2 }), 0);
		} finally {
			Locale.setDefault(localeDefault);
		}
	}
}
