/*
 * Computes, for one Gregorian year, a new-moon date that the results treat as the lunar new year,
 * plus the days around it and a shio and element name. The constructor stores the year and runs
 * calChinna once, so every getter returns values fixed at construction; only
 * setRetKingCommemoration changes one afterwards. calChinna estimates a lunation number from a
 * start date, turns it into a Julian Day with periodic corrections, converts that to a calendar
 * date shifted by seven hours, then repeats from a second start date chosen from the first result.
 * The final date feeds helper.DateAdd for the neighbouring days, and the year indexes the name
 * tables.
 */
package lib.dalbetor.calendar;

public class Chinna {

	/**
	 * Year-month-day string of the pass-2 new moon as produced by helper.ToDate; every other date
	 * field is a day offset from it.
	 */
	private String retImlek1;
	private String retImlek2;
	/**
	 * One day before retImlek1.
	 */
	private String retImlekMin1;
	/**
	 * retTet1 to retTet5 are retImlek1 plus 1 to 5 days, so retTet1 holds the same value as
	 * retImlek2.
	 */
	private String retTet1;
	private String retTet2;
	private String retTet3;
	private String retTet4;
	private String retTet5;
	private String retShio;
	private String retElemen;
	/**
	 * The constructor year plus 551, e.g. 2024 gives 2575; it also picks the shio.
	 */
	private int retTahun;
	/**
	 * retImlek1 plus 68 days, unless replaced through setRetKingCommemoration.
	 */
	private String retKingCommemoration;
	/**
	 * Used for every timestamp, date-string and day-offset conversion; replacing it after
	 * construction does not change results already stored.
	 */
	public Helper helper = new Helper( );
	/**
	 * The only input; pass 1 starts from 22 December of the year before it.
	 */
	private int year;

	public String Elemen() {
		return this.retElemen;
	}

	public String Shio() {
		return this.retShio;
	}

	public String Imlek1() {
		return this.retImlek1;
	}

	public String Imlek2() {
		return this.retImlek2;
	}

	public String ImlekMin1() {
		return this.retImlekMin1;
	}

	public String Tet1() {
		return this.retTet1;
	}

	public String Tet2() {
		return this.retTet2;
	}

	public String Tet3() {
		return this.retTet3;
	}

	public String Tet4() {
		return this.retTet4;
	}

	public String Tet5() {
		return this.retTet5;
	}

	public int Tahun() {
		return this.retTahun;
	}



	/**
	 * All results are computed here, so constructing an instance does the full calculation.
	 */
	public Chinna( int theyear ) {
		this.year = theyear;
		this.calChinna( );
	}

	private void calChinna() {

		// Every working array has length 3 and is indexed by pass number 1 or 2, so index 0 is
		// never written.
		int[] intIJST = new int[3];
		int[] intTanggal = new int[3];
		int[] intBulan = new int[3];
		int[] intArrTahun = new int[3];
		int[] intTa1 = new int[3];
		int[] intTa2 = new int[3];
		int[] intTa3 = new int[3];
		long[] datFull = new long[3];
		double[] dblKB = new double[3], dblK1 = new double[3],
				dblK2 = new double[3], dblK3 = new double[3], dblK4 = new double[3], dblK5 = new double[3],
				dblK6 = new double[3],
				dblK7 = new double[3], dblKN = new double[3];
		double[] dblT = new double[3], dblM1 = new double[3], dblM2 = new double[3], dblM3 = new double[3],
				dblM = new double[3];
		double[] dblMA1 = new double[3], dblMA2 = new double[3], dblMA3 = new double[3], dblMA = new double[3];
		double[] dblF1 = new double[3], dblF2 = new double[3], dblF3 = new double[3], dblF = new double[3];
		double[] dblKRA1 = new double[3], dblKRA2 = new double[3], dblKRA3 = new double[3];
		double[] dblKRA4 = new double[3], dblKRA5 = new double[3], dblKRA6 = new double[3], dblKORA = new double[3];
		double[] dblKRB1 = new double[3], dblKRB2 = new double[3], dblKRB3 = new double[3];
		double[] dblKRB4 = new double[3], dblKRB5 = new double[3], dblKORB = new double[3], dblKORB1 = new double[3];
		double[] dblKC1 = new double[3], dblKC2 = new double[3], dblKC3 = new double[3], dblKORC = new double[3];
		double[] dblKORC1 = new double[3], dblKoreksi = new double[3];
		double[] dblJdA1 = new double[3], dblJdA2 = new double[3], dblJdA3 = new double[3];
		double[] dblJdB1 = new double[3], dblJdB2 = new double[3], dblJdB3 = new double[3];
		double[] dblJdC1 = new double[3], dblJdC2 = new double[3], dblJdC3 = new double[3], dblJD = new double[3],
				dblZJd = new double[3];
		double[] dblEFJd = new double[3], dblAPJd = new double[3], dblAJd = new double[3], dblBJd = new double[3];
		double[] dblCJd = new double[3], dblDJd = new double[3], dblEJd = new double[3], dblTgl1 = new double[3];
		double[] dblTgl2 = new double[3], dblTgl3 = new double[3], dblTgl4 = new double[3];
		double[] dblTgl5 = new double[3], dblTglM = new double[3], dblKT = new double[3];
		double[] dblET1 = new double[3], dblET2 = new double[3], dblKET = new double[3];
		double[] dblJDH = new double[3], dblHasilBulan = new double[3], dblHasilTahun = new double[3],
				dblHasilHari = new double[3];
		double[] dblHasilPasaran = new double[3], dblHasilJam = new double[3];
		long[] datHasil = new long[3];

		// Pass 1 computes the new moon from 22 December of the previous year;
		// pass 2 repeats the computation from a date 29 or 58 days later.
		for ( int i = 1; i <= 2; i++ )
		{
			intIJST[i] = 1;
			intTanggal[i] = 22;
			intBulan[i] = 12;
			intArrTahun[i] = this.year - 1;
			// Midnight timestamp of the pass-1 start date, compared later with the pass-1 result
			// to choose the pass-2 start.
			datFull[i] = this.helper.mktime( 0, 0, 0, intTanggal[i], intBulan[i], intArrTahun[i] );
			// KB is 1 when the year divides by 4 (a year dividing by 100 also divides by 4) and 2
			// otherwise, giving the leap-year term of the day-of-year formula.
			intTa1[i] = ( ( intArrTahun[i] % 4 ) == 0 ) ? 1 : 0;
			intTa2[i] = ( ( intArrTahun[i] % 100 ) == 0 ) ? 1 : 0;
			intTa3[i] = intTa1[i] + intTa2[i];
			dblKB[i] = ( intTa3[i] > 0 ) ? 1 : 2;
			// K1 - K2 + day - 30 is the day of the year, with both divisions on ints. For 22 Dec
			// 2023: K1 = 3300/9 = 366, K2 = (21/12)*2 = 2, so K3 = 366 - 2 + 22 - 30 = 356.
			dblK1[i] = this.helper.Trunc( ( intBulan[i] * 275 ) / 9 );
			dblK2[i] = this.helper.Trunc( ( intBulan[i] + 9 ) / 12 ) * dblKB[i];
			dblK3[i] = ( dblK1[i] - dblK2[i] + intTanggal[i] ) - 30;
			// Fractional years since 1900, e.g. 356/365.25 + 123 ≈ 123.9747 for 22 Dec 2023.
			dblK4[i] = ( dblK3[i] / 365.25 ) + ( intArrTahun[i] - 1900 );
			// Lunations since 1900 at 12.3685 per year, rounded to the nearest whole number below:
			// 123.9747 * 12.3685 ≈ 1533.38, fraction 0.38 is not above 0.5, so K7 = 1533.
			dblK5[i] = dblK4[i] * 12.3685;
			dblK6[i] = dblK5[i] - this.helper.Trunc( dblK5[i] );
			dblK7[i] = ( dblK6[i] > 0.5 ) ? this.helper.Trunc( dblK5[i] + 1 ) : this.helper.Trunc( dblK5[i] + 0 );
			dblKN[i] = ( intIJST[i] == 1 ) ? dblK7[i] - 0 : dblK7[i] - ( 1.00 / 2.00 );
			// T measures the lunation number in centuries, 1236.85 lunations each.
			dblT[i] = dblKN[i] / 1236.85;
			dblM1[i] = 29.10535608 * dblKN[i];
			dblM2[i] = -0.000033 * ( dblT[i] * dblT[i] );
			dblM3[i] = -0.00000347 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
			// The Sun's mean anomaly (M), the Moon's mean anomaly (MA) and the Moon's argument of
			// latitude (F), in degrees reduced by helper.Mod with 360; the sines below convert
			// them to radians.
			dblM[i] = this.helper.Mod( 359.2242 + dblM1[i] + dblM2[i] + dblM3[i], 360 );
			dblMA1[i] = 385.81691806 * dblKN[i];
			dblMA2[i] = 0.0107306 * ( dblT[i] * dblT[i] );
			dblMA3[i] = 0.00001236 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
			dblMA[i] = this.helper.Mod( 306.0253 + dblMA1[i] + dblMA2[i] + dblMA3[i], 360 );
			dblF1[i] = 390.67050646 * dblKN[i];
			dblF2[i] = -0.0016528 * ( dblT[i] * dblT[i] );
			dblF3[i] = -0.00000239 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
			dblF[i] = this.helper.Mod( 21.2964 + dblF1[i] + dblF2[i] + dblF3[i], 360 );
			dblKRA1[i] = 0.1734 - ( 0.000393 * dblT[i] );
			dblKRA2[i] = dblKRA1[i]
					* Math.sin( ( dblM[i] * Math.PI ) / 180 );
			dblKRA3[i] = -0.4068 * Math.sin( ( dblMA[i] * Math.PI ) / 180 );
			dblKRA4[i] = 0.0021 * Math.sin( ( 2 * dblM[i] * Math.PI ) / 180 );
			dblKRA5[i] = 0.0161 * Math.sin( ( 2 * dblMA[i] * Math.PI ) / 180 );
			dblKRA6[i] = -0.0004 * Math.sin( ( 3 * dblMA[i] * Math.PI ) / 180 );
			// KORA, KORB and KORC are the periodic correction terms in days, summed into
			// dblKoreksi and added to the mean Julian Day.
			dblKORA[i] = dblKRA2[i] + dblKRA3[i] + dblKRA4[i] + dblKRA5[i] + dblKRA6[i];
			dblKRB1[i] = -0.0051
					* Math.sin( ( ( dblM[i] + dblMA[i] ) * Math.PI ) / 180 );
			dblKRB2[i] = -0.0074
					* Math.sin( ( ( dblM[i] - dblMA[i] ) * Math.PI ) / 180 );
			dblKRB3[i] = 0.0004
					* Math.sin( ( ( 2 * dblF[i] + dblM[i] ) * Math.PI ) / 180 );
			dblKRB4[i] = -0.0004
					* Math.sin( ( ( 2 * dblF[i] - dblM[i] ) * Math.PI ) / 180 );
			dblKRB5[i] = 0.0104 * Math.sin( ( ( 2 * dblF[i] ) * Math.PI ) / 180 );
			dblKORB[i] = dblKRB1[i] + dblKRB2[i] + dblKRB3[i] + dblKRB4[i] + dblKRB5[i];
			dblKORB1[i] = -0.0051 * Math.sin( ( ( dblM[i] + dblMA[i] ) * Math.PI ) / 180 )
					+ -0.0074 * Math.sin( ( ( dblM[i] - dblMA[i] ) * Math.PI ) / 180 )
					+ 0.0004 * Math.sin( ( ( 2 * dblF[i] + dblM[i] ) * Math.PI ) / 180 )
					+ -0.0004 * Math.sin( ( ( 2 * dblF[i] - dblM[i] ) * Math.PI ) / 180 )
					+ 0.0104 * Math.sin( ( ( 2 * dblF[i] ) * Math.PI ) / 180 );
			dblKC1[i] = -0.0006
					* Math.sin( ( ( 2 * dblF[i] + dblMA[i] ) * Math.PI ) / 180 );
			dblKC2[i] = 0.001
							* Math.sin( ( ( 2 * dblF[i] - dblMA[i] ) * Math.PI ) / 180 );
			dblKC3[i] = 0.0005
					* Math.sin( ( ( dblM[i] + 2 * dblMA[i] ) * Math.PI ) / 180 );
			dblKORC[i] = dblKC1[i] + dblKC2[i] + dblKC3[i];
			dblKORC1[i] = -0.0006
					* Math.sin( ( ( 2 * dblF[i] + dblMA[i] ) * Math.PI ) / 180 )
					+ 0.001 * Math.sin( ( ( 2 * dblF[i] - dblMA[i] ) * Math.PI ) / 180 )
					+ 0.0005 * Math.sin( ( ( dblM[i] + 2 * dblMA[i] ) * Math.PI ) / 180 );
			dblKoreksi[i] = dblKORA[i] + dblKORB[i] + dblKORC[i];
			// Mean new-moon Julian Day is 2415020.75933 plus 29.53058868 days per lunation plus
			// small T terms; for lunation 1533 this is about 2460291.15 before corrections.
			dblJdA1[i] = 29.53058868 * dblKN[i];
			dblJdA2[i] = 0.0001178 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
			dblJdA3[i] = -0.000000155 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
			dblJdB1[i] = 132.87 * dblT[i];
			dblJdB2[i] = 0.009173 * ( dblT[i] * dblT[i] );
			dblJdB3[i] = 166.56 + dblJdB1[i] - dblJdB2[i];
			dblJdC1[i] = 0.00033 * Math.sin( ( dblJdB3[i] * Math.PI ) / 180 );
			dblJdC2[i] = ( dblJdA1[i] + dblJdA2[i] ) + dblJdA3[i] + dblJdC1[i];
			dblJdC3[i] = 2415020.75933 + dblJdC2[i];
			// Adding half a day moves the noon-based Julian Day to a midnight-based count, so
			// truncation gives the day number Z and EFJd keeps the fraction of the day.
			dblJD[i] = ( dblJdC3[i] + ( 1.00 / 2.00 ) ) + dblKoreksi[i];
			dblZJd[i] = this.helper.Trunc( dblJD[i] );
			dblEFJd[i] = dblJD[i] - dblZJd[i];
			// Standard Julian Day to calendar conversion: from Z 2299161 onwards the Gregorian
			// correction alpha is applied, then B, C, D and E yield day, month and year.
			dblAPJd[i] = this.helper.Trunc( ( dblZJd[i] - 1867216.25 ) / 36524.25 );
			dblAJd[i] =
					( dblZJd[i] < 2299161 ) ? dblZJd[i] : ( dblZJd[i] + 1 ) + dblAPJd[i] - this.helper.Trunc( dblAPJd[i] / 4 );
			dblBJd[i] = dblAJd[i] + 1524;
			dblCJd[i] = this.helper.Trunc( ( dblBJd[i] - 122.1 ) / 365.25 );
			dblDJd[i] = this.helper.Trunc( 365.25 * dblCJd[i] );
			dblEJd[i] = this.helper.Trunc( ( dblBJd[i] - dblDJd[i] ) / 30.6001 );
			dblTgl1[i] = ( ( dblBJd[i] - dblDJd[i] ) - this.helper.Trunc( 30.6001 * dblEJd[i] ) ) + dblEFJd[i];
			dblTgl2[i] = this.helper.Trunc( dblTgl1[i] );
			dblTgl3[i] = dblTgl1[i] - dblTgl2[i];
			// The day fraction becomes hours plus 7; past 24 the day number advances by one, e.g.
			// fraction 0.75 gives 18 + 7 = 25 hours and the next day.
			dblTgl4[i] = dblTgl3[i] * 24;
			dblTgl5[i] = dblTgl4[i] + 7;
			dblTglM[i] = ( dblTgl5[i] <= 24 ) ? dblTgl2[i] : ( dblTgl2[i] + 1 );
			dblKT[i] = ( dblK4[i] - 100 ) / 100;
			dblET1[i] = 123.5 * dblKT[i];
			dblET2[i] = ( 32.5 * dblKT[i] ) * dblKT[i];
			dblKET[i] = ( 102.3 + dblET1[i] + dblET2[i] ) / 3600;
			dblJDH[i] = ( dblTgl5[i] <= 24 ) ? dblZJd[i] + 2 : dblZJd[i] + 3;
			// E up to 13 gives months 1 to 12 via E - 1, E of 14 or 15 gives January or February
			// via E - 13; those two months take year C - 4715, the rest C - 4716.
			dblHasilBulan[i] =
					( dblEJd[i] < 13.5 ) ? dblEJd[i] - 1 : dblEJd[i] - 13;
			dblHasilTahun[i] =
					( dblHasilBulan[i] < 2.5 ) ? this.helper.Trunc( dblCJd[i] - 4715 ) : this.helper.Trunc( dblCJd[i] - 4716 );
			dblHasilHari[i] = dblJDH[i] - ( this.helper.Trunc( dblJDH[i] / 7 ) * 7 );
			dblHasilPasaran[i] = dblJDH[i] - ( this.helper.Trunc( dblJDH[i] / 5 ) * 5 );
			dblHasilJam[i] = ( dblTgl5[i] > 24 ) ? dblTgl5[i] - 24 : dblTgl5[i];
			int year1 = (int) ( dblHasilTahun[i] );
			// mktime takes hour, minute, second, day, month, year, while DateAdd takes year,
			// month, day.
			datHasil[i] = this.helper.mktime( 0, 0, 0, (int) ( dblTglM[i] ), (int) ( dblHasilBulan[i] ), year1 );

			// Pass 2 runs inside this branch, which sets i to 2 and breaks, so the loop header
			// never starts a second iteration and all index-2 values come from here.
			if ( i == 1 )
			{
				// Both candidate start dates are built as year-month-day strings and turned back
				// into midnight timestamps so they compare with datFull[1].
				String temp1 = this.helper.DateAdd( "d", 29,
						(int) ( dblHasilTahun[i] ), (int) ( dblHasilBulan[i] ), (int) ( dblTglM[i] ) );
				String temp2 = this.helper.DateAdd( "d", 58, (int) ( dblHasilTahun[i] ), (int) ( dblHasilBulan[i] ),
						(int) ( dblTglM[i] ) );
				String[] arrtemp1 = this.helper.explode( "-", temp1 );
				long lngTemp1 = this.helper.mktime( 0, 0, 0, Integer.parseInt( arrtemp1[2] ), Integer.parseInt( arrtemp1[1] ),
						Integer.parseInt( arrtemp1[0] ) );
				String[] arrtemp2 = this.helper.explode( "-", temp2 );
				long lngTemp2 = this.helper.mktime( 0, 0, 0, Integer.parseInt( arrtemp2[2] ), Integer.parseInt( arrtemp2[1] ),
						Integer.parseInt( arrtemp2[0] ) );
				// A pass-1 new moon on or before 22 December leads to a start 58 days later, a
				// later one to 29 days later. For 2024 the pass-1 lunation 1533 falls before 22
				// Dec 2023, so the 58-day date is used.
				datFull[2] = ( datHasil[i] <= datFull[1] ) ? lngTemp2 : lngTemp1;

				// The chosen timestamp is read back as year, month, day strings, and pass 2 then
				// repeats the pass-1 arithmetic from that date.
				String[] EdatFull = this.helper.explode( "-", this.helper.ToDate( datFull[2] ) );

				i = 2;
				intIJST[i] = 1;
				intTanggal[i] = this.helper.IntVal( EdatFull[2] );
				intBulan[i] = this.helper.IntVal( EdatFull[1] );
				intArrTahun[i] = this.helper.IntVal( EdatFull[0] );
				intTa1[i] = ( ( intArrTahun[i] % 4 ) == 0 ) ? 1 : 0;
				intTa2[i] = ( ( intArrTahun[i] % 100 ) == 0 ) ? 1 : 0;
				intTa3[i] = intTa1[i] + intTa2[i];
				dblKB[i] = ( intTa3[i] > 0 ) ? 1 : 2;
				// For a start of 9 Feb 2024: K1 = 550/9 = 61, K2 = (11/12)*1 = 0, so K3 = 61 + 9 -
				// 30 = 40; K4 ≈ 124.1095 and K5 ≈ 1535.05 round to lunation 1535, two after pass
				// 1's 1533.
				dblK1[i] = this.helper.Trunc( ( intBulan[i] * 275 ) / 9 );
				dblK2[i] = this.helper.Trunc( ( intBulan[i] + 9 ) / 12 ) * dblKB[i];
				dblK3[i] = ( dblK1[i] - dblK2[i] + intTanggal[i] ) - 30;
				dblK4[i] = ( dblK3[i] / 365.25 ) + ( intArrTahun[i] - 1900 );
				dblK5[i] = dblK4[i] * 12.3685;
				dblK6[i] = dblK5[i] - this.helper.Trunc( dblK5[i] );
				dblK7[i] =
						( dblK6[i] > 0.5 ) ? this.helper.Trunc( dblK5[i] + 1 ) : this.helper.Trunc( dblK5[i] + 0 );
				dblKN[i] = ( intIJST[i] == 1 ) ? dblK7[i] - 0 : dblK7[i] - ( 1.00 / 2.00 );
				dblT[i] = dblKN[i] / 1236.85;
				dblM1[i] = 29.10535608 * dblKN[i];
				dblM2[i] = -0.000033 * ( dblT[i] * dblT[i] );
				dblM3[i] = -0.00000347 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
				dblM[i] = this.helper.Mod( 359.2242 + dblM1[i] + dblM2[i] + dblM3[i], 360 );
				dblMA1[i] = 385.81691806 * dblKN[i];
				dblMA2[i] = 0.0107306 * ( dblT[i] * dblT[i] );
				dblMA3[i] = 0.00001236 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
				dblMA[i] = this.helper.Mod( 306.0253 + dblMA1[i] + dblMA2[i] + dblMA3[i], 360 );
				dblF1[i] = 390.67050646 * dblKN[i];
				dblF2[i] = -0.0016528 * ( dblT[i] * dblT[i] );
				dblF3[i] = -0.00000239 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
				dblF[i] = this.helper.Mod( 21.2964 + dblF1[i] + dblF2[i] + dblF3[i], 360 );
				dblKRA1[i] = 0.1734 - ( 0.000393 * dblT[i] );
				dblKRA2[i] = dblKRA1[i] * Math.sin( ( dblM[i] * Math.PI ) / 180 );
				dblKRA3[i] = -0.4068 * Math.sin( ( dblMA[i] * Math.PI ) / 180 );
				dblKRA4[i] = 0.0021 * Math.sin( ( 2 * dblM[i] * Math.PI ) / 180 );
				dblKRA5[i] = 0.0161 * Math.sin( ( 2 * dblMA[i] * Math.PI ) / 180 );
				dblKRA6[i] = -0.0004 * Math.sin( ( 3 * dblMA[i] * Math.PI ) / 180 );
				dblKORA[i] = ( dblKRA2[i] + dblKRA3[i] + dblKRA4[i] + dblKRA5[i] ) + dblKRA6[i];
				dblKRB1[i] = -0.0051 * Math.sin( ( ( dblM[i] + dblMA[i] ) * Math.PI ) / 180 );
				dblKRB2[i] = -0.0074 * Math.sin( ( ( dblM[i] - dblMA[i] ) * Math.PI ) / 180 );
				dblKRB3[i] = 0.0004 * Math.sin( ( ( 2 * dblF[i] + dblM[i] ) * Math.PI ) / 180 );
				dblKRB4[i] = -0.0004 * Math.sin( ( ( 2 * dblF[i] - dblM[i] ) * Math.PI ) / 180 );
				dblKRB5[i] = 0.0104 * Math.sin( ( ( 2 * dblF[i] ) * Math.PI ) / 180 );
				dblKORB[i] = ( dblKRB1[i] + dblKRB2[i] + dblKRB3[i] + dblKRB4[i] ) + dblKRB5[i];
				dblKORB1[i] =
						-0.0051
								* Math.sin( ( ( dblM[i] + dblMA[i] ) * Math.PI ) / 180 ) + -0.0074
								* Math.sin( ( ( dblM[i] - dblMA[i] ) * Math.PI ) / 180 ) + 0.0004
								* Math.sin( ( ( 2 * dblF[i] + dblM[i] ) * Math.PI ) / 180 ) + -0.0004
								* Math.sin( ( ( 2 * dblF[i] - dblM[i] ) * Math.PI ) / 180 ) + 0.0104
								* Math.sin( ( ( 2 * dblF[i] ) * Math.PI ) / 180 );
				dblKC1[i] = -0.0006 * Math.sin( ( ( 2 * dblF[i] + dblMA[i] ) * Math.PI ) / 180 );
				dblKC2[i] = 0.001 * Math.sin( ( ( 2 * dblF[i] - dblMA[i] ) * Math.PI ) / 180 );
				dblKC3[i] = 0.0005
						* Math.sin( ( ( dblM[i] + 2 * dblMA[i] ) * Math.PI ) / 180 );
				dblKORC[i] = ( dblKC1[i] + dblKC2[i] ) + dblKC3[i];
				dblKORC1[i] = -0.0006
						* Math.sin( ( ( 2 * dblF[i] + dblMA[i] ) * Math.PI ) / 180 ) + 0.001
						* Math.sin( ( ( 2 * dblF[i] - dblMA[i] ) * Math.PI ) / 180 ) + 0.0005
						* Math.sin( ( ( dblM[i] + 2 * dblMA[i] ) * Math.PI ) / 180 );
				dblKoreksi[i] = ( dblKORA[i] + dblKORB[i] ) + dblKORC[i];
				dblJdA1[i] = 29.53058868 * dblKN[i];
				dblJdA2[i] = 0.0001178 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
				dblJdA3[i] = -0.000000155 * ( ( dblT[i] * dblT[i] ) * dblT[i] );
				dblJdB1[i] = 132.87 * dblT[i];
				dblJdB2[i] = 0.009173 * ( dblT[i] * dblT[i] );
				dblJdB3[i] = 166.56 + dblJdB1[i] - dblJdB2[i];
				dblJdC1[i] = 0.00033 * Math.sin( ( dblJdB3[i] * Math.PI ) / 180 );
				dblJdC2[i] = dblJdA1[i] + dblJdA2[i] + dblJdA3[i] + dblJdC1[i];
				dblJdC3[i] = 2415020.75933 + dblJdC2[i];
				dblJD[i] = ( dblJdC3[i] + ( 1.00 / 2.00 ) ) + dblKoreksi[i];
				dblZJd[i] = this.helper.Trunc( dblJD[i] );
				dblEFJd[i] = dblJD[i] - dblZJd[i];
				dblAPJd[i] = this.helper.Trunc( ( dblZJd[i] - 1867216.25 ) / 36524.25 );
				dblAJd[i] =
						( dblZJd[i] < 2299161 ) ? dblZJd[i] : ( dblZJd[i] + 1 ) + dblAPJd[i] - this.helper.Trunc( dblAPJd[i] / 4 );
				dblBJd[i] = dblAJd[i] + 1524;
				dblCJd[i] = this.helper.Trunc( ( dblBJd[i] - 122.1 ) / 365.25 );
				dblDJd[i] = this.helper.Trunc( 365.25 * dblCJd[i] );
				dblEJd[i] = this.helper.Trunc( ( dblBJd[i] - dblDJd[i] ) / 30.6001 );
				dblTgl1[i] = ( ( dblBJd[i] - dblDJd[i] ) - this.helper.Trunc( 30.6001 * dblEJd[i] ) ) + dblEFJd[i];
				dblTgl2[i] = this.helper.Trunc( dblTgl1[i] );
				dblTgl3[i] = dblTgl1[i] - dblTgl2[i];
				dblTgl4[i] = dblTgl3[i] * 24;
				dblTgl5[i] = dblTgl4[i] + 7;
				dblTglM[i] = ( dblTgl5[i] <= 24 ) ? dblTgl2[i] : ( dblTgl2[i] + 1 );
				dblKT[i] = ( dblK4[i] - 100 ) / 100;
				dblET1[i] = 123.5 * dblKT[i];
				dblET2[i] = ( 32.5 * dblKT[i] ) * dblKT[i];
				dblKET[i] = ( 102.3 + dblET1[i] + dblET2[i] ) / 3600;
				dblJDH[i] = ( dblTgl5[i] <= 24 ) ? dblZJd[i] + 2 : dblZJd[i] + 3;
				dblHasilBulan[i] =
						( dblEJd[i] < 13.5 ) ? dblEJd[i] - 1 : dblEJd[i] - 13;
				dblHasilTahun[i] =
						( dblHasilBulan[i] < 2.5 ) ? this.helper.Trunc( dblCJd[i] - 4715 ) : this.helper.Trunc( dblCJd[i] - 4716 );
				dblHasilHari[i] = dblJDH[i] - ( this.helper.Trunc( dblJDH[i] / 7 ) * 7 );
				dblHasilPasaran[i] = dblJDH[i] - ( this.helper.Trunc( dblJDH[i] / 5 ) * 5 );
				dblHasilJam[i] = ( dblTgl5[i] > 24 ) ? dblTgl5[i] - 24 : dblTgl5[i];
				int year2 = (int) ( dblHasilTahun[i] );
				datHasil[i] = this.helper.mktime( 0, 0, 0, (int) ( dblTglM[i] ), (int) ( dblHasilBulan[i] ), year2 );
				break;
			}
		}
		// Only the pass-2 result becomes the new-year date; its string is split as year, month,
		// day for the DateAdd calls below.
		this.retImlek1 = this.helper.ToDate( datHasil[2] );
		String[] arrImlek = this.retImlek1.split( "-" );
		this.retImlekMin1 = this.helper.DateAdd( "d", -1, Integer.parseInt( arrImlek[0] ), Integer.parseInt( arrImlek[1] ),
				Integer.parseInt( arrImlek[2] ) );
		// Computed before the DateAdd calls but only read by the shio index below.
		this.retTahun = this.year + 551;
		this.retImlek2 = this.helper.DateAdd( "d", 1, Integer.parseInt( arrImlek[0] ), Integer.parseInt( arrImlek[1] ),
				Integer.parseInt( arrImlek[2] ) );
		this.retTet1 = this.helper.DateAdd( "d", 1, Integer.parseInt( arrImlek[0] ), Integer.parseInt( arrImlek[1] ),
				Integer.parseInt( arrImlek[2] ) );
		this.retTet2 = this.helper.DateAdd( "d", 2, Integer.parseInt( arrImlek[0] ), Integer.parseInt( arrImlek[1] ),
				Integer.parseInt( arrImlek[2] ) );
		this.retTet3 = this.helper.DateAdd( "d", 3, Integer.parseInt( arrImlek[0] ), Integer.parseInt( arrImlek[1] ),
				Integer.parseInt( arrImlek[2] ) );
		this.retTet4 = this.helper.DateAdd( "d", 4, Integer.parseInt( arrImlek[0] ), Integer.parseInt( arrImlek[1] ),
				Integer.parseInt( arrImlek[2] ) );
		this.retTet5 = this.helper.DateAdd( "d", 5, Integer.parseInt( arrImlek[0] ), Integer.parseInt( arrImlek[1] ),
				Integer.parseInt( arrImlek[2] ) );
		// A fixed 68-day offset from retImlek1.
		this.retKingCommemoration = this.helper.DateAdd( "d", 68, Integer.parseInt( arrImlek[0] ), Integer.parseInt( arrImlek[1] ),
				Integer.parseInt( arrImlek[2] ) );
		String[] strShio = new String[12];
		strShio[0] = "Ayam";
		strShio[1] = "Anjing";
		strShio[2] = "Babi";
		strShio[3] = "Tikus";
		strShio[4] = "Kerbau";
		strShio[5] = "Harimau";
		strShio[6] = "Kelinci";
		strShio[7] = "Naga";
		strShio[8] = "Ular";
		strShio[9] = "Kuda";
		strShio[10] = "Kambing";
		strShio[11] = "Monyet";
		String[] strElement = new String[5];
		strElement[0] = "Kayu";
		strElement[1] = "Api";
		strElement[2] = "Tanah";
		strElement[3] = "Logam";
		strElement[4] = "Air";

		// The shio uses the constructor year, e.g. 2575 % 12 = 7 gives Naga for 2024.
		int intShio = this.retTahun % 12;
		// The element uses the calendar year of the pass-2 date: (year - 4) % 10 halved, so years
		// ending 4 or 5 give Kayu, 6 or 7 Api, 8 or 9 Tanah, 0 or 1 Logam, 2 or 3 Air.
		int intElShio = ( (int) ( ( dblHasilTahun[2] - 4 ) % 10 ) ) / 2;

		this.retElemen = strElement[intElShio];
		this.retShio = strShio[intShio];

	}

	public String KingCommemoration() {
		return retKingCommemoration;
	}

	/**
	 * Overwrites the value computed in the constructor; no other field is recalculated.
	 */
	public void setRetKingCommemoration( String retKingCommemoration ) {
		this.retKingCommemoration = retKingCommemoration;
	}
}
