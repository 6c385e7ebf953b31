/*
 * Finds the Waisak full-moon date for a Gregorian year, and the matching Buddhist year number,
 * doing all the work once in the constructor. The constructor stores the year and runs calBuddha.
 * That method estimates a full moon near 5 May with a lunar-phase series and turns its Julian day
 * into a calendar date. If that date is not after 5 May, it moves 29 days forward, and it then
 * runs the same series again from the chosen start. The getters Waisak and Tahun only return the
 * fields calBuddha filled, and every date conversion goes through the Helper instance.
 */
package lib.dalbetor.calendar;

public class Buddha {

    /**
     * Buddhist year, set once in calBuddha as year + 544; for example 2024 gives 2568.
     */
    private int retTahun;
    /**
     * Waisak date in the string form returned by helper.ToDate for the second-pass result; filled
     * during construction.
     */
    private String retWaisak;
    /**
     * The field initializer runs before the constructor body, so helper already exists when the
     * constructor calls calBuddha.
     */
    public Helper helper = new Helper();
    /**
     * Gregorian input year; it is the year of the 5 May start and the base for retTahun.
     */
    private int year;

    public String Waisak() {
        return retWaisak;
    }

    public int Tahun() {
        return retTahun;
    }

    /**
     * The year must be stored before calBuddha runs, because every step there reads it; both
     * getters return valid results once the constructor returns.
     */
    public Buddha(int theyear) {
        this.year = theyear;
        calBuddha();
    }

    /**
     * Runs the same full-moon computation twice: pass one uses index 1 of each three-slot array
     * and pass two uses index 2, while index 0 is never read. Pass one starts from 5 May of year.
     * Its result decides the start date of pass two, and only pass two's result reaches retWaisak.
     * Nothing is cached between instances, so each Buddha object recomputes from scratch.
     */
    private void calBuddha() {
        // Deklarasi Variabel
        int[] intIJST = new int[]{0, 0, 0};
        // Day 5 of month 5 is the pass-one start; slot 2 of these arrays is overwritten from the
        // chosen date before pass two reads it.
        int[] intTanggal = new int[]{5, 5, 5};
        int[] intBulan = new int[]{5, 5, 5};
        int[] intArrTahun = new int[]{year, year, year};
        int[] intTa1 = new int[3];
        int[] intTa2 = new int[3];
        int[] intTa3 = new int[3];
        double[] dblKB = new double[]{0, 0, 0};
        double[] dblK1 = new double[]{0, 0, 0};
        double[] dblK2 = new double[]{0, 0, 0};
        double[] dblK3 = new double[]{0, 0, 0};
        double[] dblK4 = new double[]{0, 0, 0};
        double[] dblK5 = new double[]{0, 0, 0};
        double[] dblK6 = new double[]{0, 0, 0};
        double[] dblK7 = new double[]{0, 0, 0};
        double[] dblKN = new double[]{0, 0, 0};
        double[] dblT = new double[]{0, 0, 0};
        double[] dblM1 = new double[]{0, 0, 0};
        double[] dblM2 = new double[]{0, 0, 0};
        double[] dblM3 = new double[]{0, 0, 0};
        double[] dblM = new double[]{0, 0, 0};
        double[] dblMA1 = new double[]{0, 0, 0};
        double[] dblMA2 = new double[]{0, 0, 0};
        double[] dblMA3 = new double[]{0, 0, 0};
        double[] dblMA = new double[]{0, 0, 0};
        double[] dblF1 = new double[]{0, 0, 0};
        double[] dblF2 = new double[]{0, 0, 0};
        double[] dblF3 = new double[]{0, 0, 0};
        double[] dblF = new double[]{0, 0, 0};
        double[] dblKRA1 = new double[]{0, 0, 0};
        double[] dblKRA2 = new double[]{0, 0, 0};
        double[] dblKRA3 = new double[]{0, 0, 0};
        double[] dblKRA4 = new double[]{0, 0, 0};
        double[] dblKRA5 = new double[]{0, 0, 0};
        double[] dblKRA6 = new double[]{0, 0, 0};
        double[] dblKORA = new double[]{0, 0, 0};
        double[] dblKRB1 = new double[]{0, 0, 0};
        double[] dblKRB2 = new double[]{0, 0, 0};
        double[] dblKRB3 = new double[]{0, 0, 0};
        double[] dblKRB4 = new double[]{0, 0, 0};
        double[] dblKRB5 = new double[]{0, 0, 0};
        double[] dblKORB = new double[]{0, 0, 0};
        double[] dblKORB1 = new double[]{0, 0, 0};
        double[] dblKC1 = new double[]{0, 0, 0};
        double[] dblKC2 = new double[]{0, 0, 0};
        double[] dblKC3 = new double[]{0, 0, 0};
        double[] dblKORC = new double[]{0, 0, 0};
        double[] dblKORC1 = new double[]{0, 0, 0};
        double[] dblKoreksi = new double[]{0, 0, 0};
        double[] dblJdA1 = new double[]{0, 0, 0};
        double[] dblJdA2 = new double[]{0, 0, 0};
        double[] dblJdA3 = new double[]{0, 0, 0};
        double[] dblJdB1 = new double[]{0, 0, 0};
        double[] dblJdB2 = new double[]{0, 0, 0};
        double[] dblJdB3 = new double[]{0, 0, 0};
        double[] dblJdC1 = new double[]{0, 0, 0};
        double[] dblJdC2 = new double[]{0, 0, 0};
        double[] dblJdC3 = new double[]{0, 0, 0};
        double[] dblJD = new double[]{0, 0, 0};
        double[] dblZJd = new double[]{0, 0, 0};
        double[] dblEFJd = new double[]{0, 0, 0};
        double[] dblAPJd = new double[]{0, 0, 0};
        double[] dblAJd = new double[]{0, 0, 0};
        double[] dblBJd = new double[]{0, 0, 0};
        double[] dblCJd = new double[]{0, 0, 0};
        double[] dblDJd = new double[]{0, 0, 0};
        double[] dblEJd = new double[]{0, 0, 0};
        double[] dblTgl1 = new double[]{0, 0, 0};
        double[] dblTgl2 = new double[]{0, 0, 0};
        double[] dblTgl3 = new double[]{0, 0, 0};
        double[] dblTgl4 = new double[]{0, 0, 0};
        double[] dblTgl5 = new double[]{0, 0, 0};
        double[] dblTglM = new double[]{0, 0, 0};
        double[] dblKT = new double[]{0, 0, 0};
        double[] dblET1 = new double[]{0, 0, 0};
        double[] dblET2 = new double[]{0, 0, 0};
        double[] dblKET = new double[]{0, 0, 0};
        double[] dblJDH = new double[]{0, 0, 0};
        double[] dblHasilBulan = new double[]{0, 0, 0};
        double[] dblHasilTahun = new double[]{0, 0, 0};
        double[] dblHasilHari = new double[]{0, 0, 0};
        double[] dblHasilPasaran = new double[]{0, 0, 0};
        double[] dblHasilJam = new double[]{0, 0, 0};
        // datFull[1] holds 5 May and datFull[2] the pass-two start, while datHasil holds each
        // pass's full-moon date, all as helper.mktime values.
        long[] datFull = new long[3];
        long[] datHasil = new long[3];
        // Hitung Kalender Buddha
        //1. Hitung tanggal purnama dengan titik awal 5 Mei tahun tersebut
        intIJST[1] = 0;
        intTanggal[1] = 5;
        intBulan[1] = 5;
        intArrTahun[1] = year;
        // Arguments go three zero time fields, then day, month, year; the same order is used for
        // every mktime call below.
        datFull[1] = helper.mktime(0, 0, 0, intTanggal[1], intBulan[1], year);
        // Kabisat
        intTa1[1] = (intArrTahun[1] % 4 == 0) ? 1 : 0;
        intTa2[1] = (intArrTahun[1] % 100 == 0) ? 1 : 0;
        intTa3[1] = intTa1[1] + intTa2[1];
        // KB is 1 when the year divides by 4 and 2 otherwise, because a year divisible by 100 also
        // divides by 4 and only raises Ta3 to 2; so 2024 gives 1 and 2023 gives 2.
        dblKB[1] = (intTa3[1] > 0) ? 1 : 2;
        // Nomor hari dalam tahun (dikurangi 30)
        dblK1[1] = helper.Trunc(intBulan[1] * 275 / 9);
        // The products are int arithmetic before Trunc, so the divisions already drop fractions:
        // for May, 5*275/9 = 152 and (5+9)/12 = 1.
        dblK2[1] = helper.Trunc((intBulan[1] + 9) / 12) * dblKB[1];
        // For 5 May 2024 this is 152 - 1 + 5 - 30 = 126.
        dblK3[1] = dblK1[1] - dblK2[1] + intTanggal[1] - 30;
        // Tahun pecahan sejak 1900
        dblK4[1] = dblK3[1] / 365.25 + (intArrTahun[1] - 1900);
        //Bulan ke-N = 12,3685 * tahun pecahan
        dblK5[1] = dblK4[1] * 12.3685;
        // For 5 May 2024, K4 = 126/365.25 + 124 ≈ 124.345 and K5 ≈ 1537.96, so K6 ≈ 0.96. The next
        // step rounds K5 to the nearest integer, with an exact .5 going down, which gives 1538.
        // Because intIJST is 0 in both passes, the 0.5 is always subtracted, so N = 1537.5.
        dblK6[1] = dblK5[1] - helper.Trunc(dblK5[1]);
        //Jika hasil pembulatan lebih besar dari 0.5, maka dilakukan pembulatan ke atas
        dblK7[1] = (dblK6[1] > 0.5) ? helper.Trunc(dblK5[1] + 1) : helper.Trunc(dblK5[1] + 0);
        //Hasil pembulatan ke atas itu dipotong 0.5 dan dinamakan BULAN PENANGGALAN BUDDHA
        dblKN[1] = (intIJST[1] == 1) ? dblK7[1] - 0 : dblK7[1] - 0.5;
        // T = N/1236.85
        // M = 359.2242 + 29.10535608*N - 0.000033*T*T - 0.00000347*T*T*T (mod 360)
        dblT[1] = dblKN[1] / 1236.85;
        // T ≈ 1537.5/1236.85 ≈ 1.243 in the example; T only feeds the small squared and cubed
        // terms, so N alone sets the bulk of each angle.
        dblM1[1] = 29.10535608 * dblKN[1];
        dblM2[1] = -3.3E-05 * dblT[1] * dblT[1];
        dblM3[1] = -3.47E-06 * dblT[1] * dblT[1] * dblT[1];
        // M, MA and F are built the same way: a base angle, a rate per N, then T² and T³ terms,
        // passed to helper.Mod with 360. They stay in degrees until each Math.sin call multiplies
        // by PI/180.
        dblM[1] = helper.Mod(359.2242 + dblM1[1] + dblM2[1] + dblM3[1], 360);
        // MA = 306.0253 + 385.81691806*N + 0.0107306*T*T + 0.00001236*T*T*T (mod 360)
        dblMA1[1] = 385.81691806 * dblKN[1];
        dblMA2[1] = 0.0107306 * dblT[1] * dblT[1];
        dblMA3[1] = 1.236E-05 * dblT[1] * dblT[1] * dblT[1];
        dblMA[1] = helper.Mod(306.0253 + dblMA1[1] + dblMA2[1] + dblMA3[1], 360);
        // F = 21.2964 + 390.67050646*N - 0.0016528*T*T - 0.00000239*T*T*T (mod 360)
        dblF1[1] = 390.67050646 * dblKN[1];
        dblF2[1] = -0.0016528 * dblT[1] * dblT[1];
        dblF3[1] = -2.39E-06 * dblT[1] * dblT[1] * dblT[1];
        dblF[1] = helper.Mod(21.2964 + dblF1[1] + dblF2[1] + dblF3[1], 360);
        // Koreksi Bulan 1 = (0.1734-0.000393*T) Sin M - 0.4068 Sin MA + 0.0021 Sin 2M + 0.0161 Sin 2MA - 0.0004 Sin 3MA
        dblKRA1[1] = 0.1734 - 0.000393 * dblT[1];
        // KRA1 scales only the Sin M term and shrinks slightly as T grows.
        dblKRA2[1] = dblKRA1[1] * Math.sin((dblM[1] * Math.PI) / 180);
        dblKRA3[1] = -0.4068 * Math.sin((dblMA[1] * Math.PI) / 180);
        dblKRA4[1] = 0.0021 * Math.sin((2 * dblM[1] * Math.PI) / 180);
        dblKRA5[1] = 0.0161 * Math.sin((2 * dblMA[1] * Math.PI) / 180);
        dblKRA6[1] = -0.0004 * Math.sin((3 * dblMA[1] * Math.PI) / 180);
        // KORA, KORB and KORC are in days; their sum becomes dblKoreksi, which is added straight
        // to the Julian day, so a coefficient change shifts the date by that coefficient times its
        // sine.
        dblKORA[1] = dblKRA2[1] + dblKRA3[1] + dblKRA4[1] + dblKRA5[1] + dblKRA6[1];
        // Koreksi Bulan 2 = -0.0051 Sin (M+MA) - 0.0074 Sin (M-MA) + 0.0004 Sin (2F+M) - 0.0004 Sin (2F-M) + 0.0104 Sin 2F
        dblKRB1[1] = -0.0051 * Math.sin(((dblM[1] + dblMA[1]) * Math.PI) / 180);
        dblKRB2[1] = -0.0074 * Math.sin(((dblM[1] - dblMA[1]) * Math.PI) / 180);
        dblKRB3[1] = .0004 * Math.sin(((2 * dblF[1] + dblM[1]) * Math.PI) / 180);
        dblKRB4[1] = -0.0004 * Math.sin(((2 * dblF[1] - dblM[1]) * Math.PI) / 180);
        dblKRB5[1] = 0.0104 * Math.sin(((2 * dblF[1]) * Math.PI) / 180);
        dblKORB[1] = dblKRB1[1] + dblKRB2[1] + dblKRB3[1] + dblKRB4[1] + dblKRB5[1];
        dblKORB1[1] = dblKRB1[1] + dblKRB2[1] + dblKRB3[1] + dblKRB4[1] + dblKRB5[1];
        // Koreksi Bulan 3 = -0.0006 Sin (2F+MA) + 0.0010 Sin (2F-MA) + 0.0005 Sin (M+2MA)
        dblKC1[1] = -0.0006 * Math.sin(((2 * dblF[1] + dblMA[1]) * Math.PI) / 180);
        dblKC2[1] = 0.001 * Math.sin(((2 * dblF[1] - dblMA[1]) * Math.PI) / 180);
        dblKC3[1] = 0.0005 * Math.sin(((dblM[1] + 2 * dblMA[1]) * Math.PI) / 180);
        dblKORC[1] = dblKC1[1] + dblKC2[1] + dblKC3[1];
        dblKORC1[1] = -0.0006 * Math.sin(((2 * dblF[1] + dblMA[1]) * Math.PI) / 180) + 0.001 * Math.sin(((2 * dblF[1] - dblMA[1]) * Math.PI) / 180) + 0.0005 * Math.sin(((dblM[1] + 2 * dblMA[1]) * Math.PI) / 180);
        // Koreksi = Koreksi 1 + Koreksi 2 + Koreksi 3
        dblKoreksi[1] = dblKORA[1] + dblKORB[1] + dblKORC[1];
        // Julian Day purnama:
        // 2.41502075933e6 + 29.53058868*N + 0.0001178*T*T*T - 0.000000155*T*T*T + 0.00033*Sin(166.56+132.87*T-0.009173*T*T) + 0.5 + Koreksi
        dblJdA1[1] = 29.53058868 * dblKN[1];
        // 29.53058868 * N is the mean offset in days from the base Julian day; with N = 1537.5 it
        // is about 45403.3 days.
        dblJdA2[1] = 0.0001178 * dblT[1] * dblT[1] * dblT[1];
        dblJdA3[1] = -0.000000155 * dblT[1] * dblT[1] * dblT[1];
        dblJdB1[1] = 132.87 * dblT[1];
        dblJdB2[1] = 0.009173 * dblT[1] * dblT[1];
        dblJdB3[1] = 166.56 + dblJdB1[1] - dblJdB2[1];
        dblJdC1[1] = 0.00033 * Math.sin((dblJdB3[1] * Math.PI) / 180);
        dblJdC2[1] = dblJdA1[1] + dblJdA2[1] + dblJdA3[1] + dblJdC1[1];
        dblJdC3[1] = 2.41502075933e6 + dblJdC2[1];
        // The +0.5 moves the day boundary from noon to midnight, so the whole part taken next is
        // the civil day number and the fraction counts from midnight.
        dblJD[1] = dblJdC3[1] + 0.5 + dblKoreksi[1];
        // Julian Day ke tanggal Gregorian
        dblZJd[1] = helper.Trunc(dblJD[1]);
        // EFJd is the fraction of the day; it is added back in Tgl1 and later gives the hour.
        dblEFJd[1] = dblJD[1] - dblZJd[1];
        dblAPJd[1] = helper.Trunc((dblZJd[1] - 1867216.25) / 36524.25);
        // Day numbers below 2299161 keep their value; later ones get the century correction APJd
        // minus APJd/4, plus one.
        dblAJd[1] = (dblZJd[1] < 2299161) ? dblZJd[1] : dblZJd[1] + 1 + dblAPJd[1] - helper.Trunc(dblAPJd[1] / 4);
        dblBJd[1] = dblAJd[1] + 1524;
        // C counts whole 365.25-day years in B less 122.1, D is the day total of those years, and
        // E then counts 30.6001-day months in what is left.
        dblCJd[1] = helper.Trunc((dblBJd[1] - 122.1) / 365.25);
        dblDJd[1] = helper.Trunc(365.25 * dblCJd[1]);
        dblEJd[1] = helper.Trunc((dblBJd[1] - dblDJd[1]) / 30.6001);
        // Tgl1 is the day of the month with the day fraction still attached; Tgl2 and Tgl3 split
        // it into whole day and fraction.
        dblTgl1[1] = dblBJd[1] - dblDJd[1] - helper.Trunc(30.6001 * dblEJd[1]) + dblEFJd[1];
        dblTgl2[1] = helper.Trunc(dblTgl1[1]);
        dblTgl3[1] = dblTgl1[1] - dblTgl2[1];
        // Jam + 7; lewat tengah malam berarti hari berikutnya
        dblTgl4[1] = dblTgl3[1] * 24;
        // The hour is shifted by 7; above 24 the date rolls to the next day. For example, a
        // fraction of 0.8 gives 19.2 h, then 26.2, so TglM becomes Tgl2 + 1.
        dblTgl5[1] = dblTgl4[1] + 7;
        dblTglM[1] = (dblTgl5[1] <= 24) ? dblTgl2[1] : dblTgl2[1] + 1;
        dblKT[1] = (dblK4[1] - 100) / 100;
        dblET1[1] = 123.5 * dblKT[1];
        dblET2[1] = 32.5 * dblKT[1] * dblKT[1];
        dblKET[1] = (102.3 + dblET1[1] + dblET2[1]) / 3600;
        dblJDH[1] = (dblTgl5[1] <= 24) ? dblZJd[1] + 2 : dblZJd[1] + 3;
        // E below 13.5 gives month E - 1 (E = 6 gives May); E of 14 or 15 gives January or
        // February.
        dblHasilBulan[1] = (dblEJd[1] < 13.5) ? dblEJd[1] - 1 : dblEJd[1] - 13;
        // January and February fall in the next count year of the algorithm, so they subtract 4715
        // rather than 4716.
        dblHasilTahun[1] = (dblHasilBulan[1] < 2.5) ? helper.Trunc(dblCJd[1] - 4715) : helper.Trunc(dblCJd[1] - 4716);

        dblHasilHari[1] = dblJDH[1] - helper.Trunc(dblJDH[1] / 7) * 7;
        dblHasilPasaran[1] = dblJDH[1] - helper.Trunc(dblJDH[1] / 5) * 5;
        dblHasilJam[1] = (dblTgl5[1] > 24) ? dblTgl5[1] - 24 : dblTgl5[1];
        datHasil[1] = helper.mktime(0, 0, 0, (int) dblTglM[1], (int) dblHasilBulan[1], (int) dblHasilTahun[1]);

        // Selanjutnya hitung Waisak:
        // jika purnama jatuh pada atau sebelum 5 Mei, mulai lagi dari 29 hari sesudahnya
        String temp1 = helper.DateAdd("d", 0, (int) dblHasilTahun[1], (int) dblHasilBulan[1], (int) dblTglM[1]);
        // temp1 adds 0 days and temp2 adds 29 days to the pass-one date. Each string is then split
        // on "-" and its parts are read as year [0], month [1] and day [2].
        String temp2 = helper.DateAdd("d", 29, (int) dblHasilTahun[1], (int) dblHasilBulan[1], (int) dblTglM[1]);
        String[] arrtemp1 = helper.explode("-", temp1);
        long lngTemp1 = helper.mktime(0, 0, 0, Integer.parseInt(arrtemp1[2]), Integer.parseInt(arrtemp1[1]), Integer.parseInt(arrtemp1[0]));
        String[] arrtemp2 = helper.explode("-", temp2);
        long lngTemp2 = helper.mktime(0, 0, 0, Integer.parseInt(arrtemp2[2]), Integer.parseInt(arrtemp2[1]), Integer.parseInt(arrtemp2[0]));
        // Both sides are midnight mktime values, so a full moon on 5 May itself also counts as not
        // later. In that case, or any earlier date, pass two starts 29 days on, about one lunation
        // later; otherwise it starts from the pass-one date.
        datFull[2] = (datHasil[1] <= datFull[1]) ? lngTemp2 : lngTemp1;
        // The chosen start goes back to a string and is split so pass two can read day, month and
        // year as integers.
        String[] EdatFull = helper.explode("-", helper.ToDate(datFull[2]));
        // 2. Hitung ulang purnama dari tanggal tersebut
        intIJST[2] = 0;
        // From here pass two repeats pass one step for step on index 2; both passes must use the
        // same coefficients, or the start chosen by pass one no longer fits the model pass two
        // uses.
        intTanggal[2] = helper.IntVal(EdatFull[2]);
        intBulan[2] = helper.IntVal(EdatFull[1]);
        intArrTahun[2] = helper.IntVal(EdatFull[0]);
        // Kabisat
        intTa1[2] = (intArrTahun[2] % 4 == 0) ? 1 : 0;
        intTa2[2] = (intArrTahun[2] % 100 == 0) ? 1 : 0;
        intTa3[2] = intTa1[2] + intTa2[2];
        dblKB[2] = (intTa3[2] > 0) ? 1 : 2;
        // Nomor hari dalam tahun (dikurangi 30)
        dblK1[2] = helper.Trunc(intBulan[2] * 275 / 9);
        dblK2[2] = helper.Trunc((intBulan[2] + 9) / 12) * dblKB[2];
        // For a start of 23 May in a year divisible by 4, K3 = 152 - 1 + 23 - 30 = 144.
        dblK3[2] = dblK1[2] - dblK2[2] + intTanggal[2] - 30;
        // Tahun pecahan sejak 1900
        dblK4[2] = dblK3[2] / 365.25 + (intArrTahun[2] - 1900);
        //Bulan ke-N = 12,3685 * tahun pecahan
        dblK5[2] = dblK4[2] * 12.3685;
        // For a 23 May 2024 start, K4 ≈ 124.394 and K5 ≈ 1538.57, which rounds to 1539, so N =
        // 1538.5, one lunation after pass one's 1537.5.
        dblK6[2] = dblK5[2] - helper.Trunc(dblK5[2]);
        //Jika hasil pembulatan lebih besar dari 0.5, maka dilakukan pembulatan ke atas
        dblK7[2] = (dblK6[2] > 0.5) ? helper.Trunc(dblK5[2] + 1) : helper.Trunc(dblK5[2] + 0);
        //Hasil pembulatan ke atas itu dipotong 0.5 dan dinamakan BULAN PENANGGALAN BUDDHA
        dblKN[2] = (intIJST[2] == 1) ? dblK7[2] - 0 : dblK7[2] - 0.5;
        // T = N/1236.85
        // M = 359.2242 + 29.10535608*N - 0.000033*T*T - 0.00000347*T*T*T (mod 360)
        dblT[2] = dblKN[2] / 1236.85;
        dblM1[2] = 29.10535608 * dblKN[2];
        dblM2[2] = -3.3E-05 * dblT[2] * dblT[2];
        dblM3[2] = -3.47E-06 * dblT[2] * dblT[2] * dblT[2];
        dblM[2] = helper.Mod(359.2242 + dblM1[2] + dblM2[2] + dblM3[2], 360);

        // MA = 306.0253 + 385.81691806*N + 0.0107306*T*T + 0.00001236*T*T*T (mod 360)
        dblMA1[2] = 385.81691806 * dblKN[2];
        dblMA2[2] = 0.0107306 * dblT[2] * dblT[2];
        dblMA3[2] = 1.236E-05 * dblT[2] * dblT[2] * dblT[2];
        dblMA[2] = helper.Mod(306.0253 + dblMA1[2] + dblMA2[2] + dblMA3[2], 360);
        // F = 21.2964 + 390.67050646*N - 0.0016528*T*T - 0.00000239*T*T*T (mod 360)
        dblF1[2] = 390.67050646 * dblKN[2];
        dblF2[2] = -0.0016528 * dblT[2] * dblT[2];
        dblF3[2] = -2.39E-06 * dblT[2] * dblT[2] * dblT[2];
        dblF[2] = helper.Mod(21.2964 + dblF1[2] + dblF2[2] + dblF3[2], 360);
        // Koreksi Bulan 1 = (0.1734-0.000393*T) Sin M - 0.4068 Sin MA + 0.0021 Sin 2M + 0.0161 Sin 2MA - 0.0004 Sin 3MA
        dblKRA1[2] = 0.1734 - 0.000393 * dblT[2];
        dblKRA2[2] = dblKRA1[2] * Math.sin((dblM[2] * Math.PI) / 180);
        dblKRA3[2] = -0.4068 * Math.sin((dblMA[2] * Math.PI) / 180);
        dblKRA4[2] = 0.0021 * Math.sin((2 * dblM[2] * Math.PI) / 180);
        dblKRA5[2] = 0.0161 * Math.sin((2 * dblMA[2] * Math.PI) / 180);
        dblKRA6[2] = -0.0004 * Math.sin((3 * dblMA[2] * Math.PI) / 180);
        dblKORA[2] = dblKRA2[2] + dblKRA3[2] + dblKRA4[2] + dblKRA5[2] + dblKRA6[2];
        /*
        • Koreksi Bulan 2 = [-0.0051 Sin (M+MA)
        -0.0074 Sin (M-MA) +0.0004 Sin (2*F+M)
        -0.0004 Sin (2*F-M) +0.0104 Sin 2*F]
         */
        dblKRB1[2] = -0.0051 * Math.sin(((dblM[2] + dblMA[2]) * Math.PI) / 180);
        dblKRB2[2] = -0.0074 * Math.sin(((dblM[2] - dblMA[2]) * Math.PI) / 180);
        dblKRB3[2] = .0004 * Math.sin(((2 * dblF[2] + dblM[2]) * Math.PI) / 180);
        dblKRB4[2] = -0.0004 * Math.sin(((2 * dblF[2] - dblM[2]) * Math.PI) / 180);
        dblKRB5[2] = 0.0104 * Math.sin(((2 * dblF[2]) * Math.PI) / 180);
        dblKORB[2] = dblKRB1[2] + dblKRB2[2] + dblKRB3[2] + dblKRB4[2] + dblKRB5[2];
        dblKORB1[2] = dblKRB1[2] + dblKRB2[2] + dblKRB3[2] + dblKRB4[2] + dblKRB5[2];
        /*
        • Koreksi Bulan 3 = -0.0006 Sin (2*F+MA)
        + 0.0010 Sin (2*F-MA)
        + 0.0005 * Sin (M+2*MA)
         */
        dblKC1[2] = -0.0006 * Math.sin(((2 * dblF[2] + dblMA[2]) * Math.PI) / 180);
        dblKC2[2] = 0.001 * Math.sin(((2 * dblF[2] - dblMA[2]) * Math.PI) / 180);
        dblKC3[2] = 0.0005 * Math.sin(((dblM[2] + 2 * dblMA[2]) * Math.PI) / 180);
        dblKORC[2] = dblKC1[2] + dblKC2[2] + dblKC3[2];
        dblKORC1[2] = -0.0006 * Math.sin(((2 * dblF[2] + dblMA[2]) * Math.PI) / 180) + 0.001 * Math.sin(((2 * dblF[2] - dblMA[2]) * Math.PI) / 180) + 0.0005 * Math.sin(((dblM[2] + 2 * dblMA[2]) * Math.PI) / 180);
        // Koreksi = Koreksi 1 + Koreksi 2 + Koreksi 3
        dblKoreksi[2] = dblKORA[2] + dblKORB[2] + dblKORC[2];
        // Julian Day purnama
        dblJdA1[2] = 29.53058868 * dblKN[2];
        dblJdA2[2] = 0.0001178 * dblT[2] * dblT[2] * dblT[2];
        dblJdA3[2] = -0.000000155 * dblT[2] * dblT[2] * dblT[2];
        dblJdB1[2] = 132.87 * dblT[2];
        dblJdB2[2] = 0.009173 * dblT[2] * dblT[2];
        dblJdB3[2] = 166.56 + dblJdB1[2] - dblJdB2[2];
        dblJdC1[2] = 0.00033 * Math.sin((dblJdB3[2] * Math.PI) / 180);
        dblJdC2[2] = dblJdA1[2] + dblJdA2[2] + dblJdA3[2] + dblJdC1[2];
        dblJdC3[2] = 2.41502075933e6 + dblJdC2[2];
        // Same assembly as pass one, including the +0.5 that makes the fraction count from
        // midnight.
        dblJD[2] = dblJdC3[2] + 0.5 + dblKoreksi[2];
        // Julian Day ke tanggal Gregorian
        dblZJd[2] = helper.Trunc(dblJD[2]);
        dblEFJd[2] = dblJD[2] - dblZJd[2];
        dblAPJd[2] = helper.Trunc((dblZJd[2] - 1867216.25) / 36524.25);
        dblAJd[2] = (dblZJd[2] < 2299161) ? dblZJd[2] : dblZJd[2] + 1 + dblAPJd[2] - helper.Trunc(dblAPJd[2] / 4);
        dblBJd[2] = dblAJd[2] + 1524;
        dblCJd[2] = helper.Trunc((dblBJd[2] - 122.1) / 365.25);
        dblDJd[2] = helper.Trunc(365.25 * dblCJd[2]);
        dblEJd[2] = helper.Trunc((dblBJd[2] - dblDJd[2]) / 30.6001);
        dblTgl1[2] = dblBJd[2] - dblDJd[2] - helper.Trunc(30.6001 * dblEJd[2]) + dblEFJd[2];
        dblTgl2[2] = helper.Trunc(dblTgl1[2]);
        dblTgl3[2] = dblTgl1[2] - dblTgl2[2];
        // Jam + 7; lewat tengah malam berarti hari berikutnya
        dblTgl4[2] = dblTgl3[2] * 24;
        dblTgl5[2] = dblTgl4[2] + 7;
        // Same 7-hour shift as pass one; this day, not Tgl2, becomes the Waisak day.
        dblTglM[2] = (dblTgl5[2] <= 24) ? dblTgl2[2] : dblTgl2[2] + 1;
        // Emphiris (ET)
        dblKT[2] = (dblK4[2] - 100) / 100;
        dblET1[2] = 123.5 * dblKT[2];
        dblET2[2] = 32.5 * dblKT[2] * dblKT[2];
        dblKET[2] = (102.3 + dblET1[2] + dblET2[2]) / 3600;
        dblJDH[2] = (dblTgl5[2] <= 24) ? dblZJd[2] + 2 : dblZJd[2] + 3;
        dblHasilBulan[2] = (dblEJd[2] < 13.5) ? dblEJd[2] - 1 : dblEJd[2] - 13;
        // Same January/February year rule as pass one.
        dblHasilTahun[2] = (dblHasilBulan[2] < 2.5) ? helper.Trunc(dblCJd[2] - 4715) : helper.Trunc(dblCJd[2] - 4716);
        dblHasilHari[2] = dblJDH[2] - helper.Trunc(dblJDH[2] / 7) * 7;
        dblHasilPasaran[2] = dblJDH[2] - helper.Trunc(dblJDH[2] / 5) * 5;
        dblHasilJam[2] = (dblTgl5[2] > 24) ? dblTgl5[2] - 24 : dblTgl5[2];
        // Only this pass-two date is published; the pass-one results serve just to pick the start
        // date.
        datHasil[2] = helper.mktime(0, 0, 0, (int) dblTglM[2], (int) dblHasilBulan[2], (int) dblHasilTahun[2]);
        retWaisak = helper.ToDate(datHasil[2]);
        // The Buddhist year is a fixed offset from the input year and does not depend on the
        // computed date.
        retTahun = year + 544;
    }
}
