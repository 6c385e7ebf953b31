/*
 * For one year, derives a position in a 945-day cycle from 28 March and moves to the nearest
 * boundaries of a table of 29- and 30-day steps to pick a date near March, which Nyepi returns.
 * Deepavali and Thaipusam are offsets of 235 and -44 days from that date, and Saka is the year
 * minus 78. The constructor runs calHindu once, so each getter only returns the stored results.
 */
package lib.dalbetor.calendar;

public class Hindu {

    public Helper helper;
    private String retThaipusam;
    private String retNyepi;
    private String retDeepavali;
    private int year;
    private int retSaka;

    public Hindu(int theyear) {
        helper = new Helper();
        year = theyear;
        calHindu();
    }

    public String Thaipusam() {
        return retThaipusam;
    }

    public String Nyepi() {
        return retNyepi;
    }

    public String Deepavali() {
        return retDeepavali;
    }

    public int Saka() {
        return retSaka;
    }


    private void calHindu() {
        // TA[k] holds the cumulative days at step k, alternating 30 and 29 from TA[1] = 0 up to
        // 945, the same length as the cycle used with Mod below.
        int[] TA = new int[34];
        TA[2] = 30;
        TA[3] = 60;
        TA[4] = 89;
        TA[5] = 119;
        TA[6] = 148;
        TA[7] = 178;
        TA[8] = 207;
        TA[9] = 237;
        TA[10] = 266;
        TA[11] = 296;
        TA[12] = 325;
        TA[13] = 355;
        TA[14] = 384;
        TA[15] = 414;
        TA[16] = 443;
        TA[17] = 473;
        TA[18] = 502;
        TA[19] = 532;
        TA[20] = 562;
        TA[21] = 591;
        TA[22] = 621;
        TA[23] = 650;
        TA[24] = 680;
        TA[25] = 709;
        TA[26] = 739;
        TA[27] = 768;
        TA[28] = 798;
        TA[29] = 827;
        TA[30] = 857;
        TA[31] = 886;
        TA[32] = 916;
        TA[33] = 945;


        int cTanggal = 28;
        int intBulan = 3;
        int intTahun;

        // intBulan is fixed at 3, so intTahun is always the given year and the 30.60001 * 4 term
        // is the one for month 3.
        if (intBulan < 3)
            intTahun = year - 1;
        else
            intTahun = year;

        int intAM1 = helper.IntVal(365.25 * intTahun) + helper.IntVal(30.60001 * 4) + cTanggal - 428;
        int intKoreksiGr;

        if (intAM1 < 577748)
            intKoreksiGr = 0;
        else
            intKoreksiGr = 2 - helper.IntVal(intTahun / 100) + helper.IntVal(helper.IntVal(intTahun / 100) / 4);


        int intH = helper.IntVal(365.25 * intTahun) + helper.IntVal(30.60001 * 4) + cTanggal + intKoreksiGr - 428;
        // intI is the position after an offset of 351, folded into 0..944; intN = 100 gives 694.
        int intN = helper.Mod(intH, 945);
        int intI;

        if (intN < 351)
            intI = (intN + 945) - 351;
        else
            intI = intN - 351;

        int Ya = 0;
        int Yb = 0;
        int x;

        // Ya and Yb bracket intI: for intI = 100, TA[5] = 119 is the first value not below it, so
        // Ya = 119 and Yb = 89.
        for (x = 1; x <= 33; x++) {
            if (TA[x] >= intI) {
                Ya = TA[x];
                Yb = TA[x - 1];
                break;
            }
        }


        long datA1 = helper.mktime(0, 0, 0, 31, 3, year);
        long datA2 = helper.mktime(0, 0, 0, 2, 3, year);


        // Continuing that case, Ma = 20 and MbMin = 11, so the two candidates are 19 days after
        // and 11 days before 28 March.
        int Ma = Ya - intI + 1;
        int Mb = (intI - Yb) - 1;
        int MbMin = Mb + 1;
        String datMa = helper.DateAdd("d", Ma - 1, year, intBulan, cTanggal);
        String datMb = helper.DateAdd("d", -MbMin, year, intBulan, cTanggal);

        String pdatMa1[] = helper.explode("-", datMa);
        long datMa1 = helper.mktime(0, 0, 0, Integer.parseInt(pdatMa1[2]), Integer.parseInt(pdatMa1[1]), Integer.parseInt(pdatMa1[0]));

        String pdatMb1[] = helper.explode("-", datMb);
        long datMb1 = helper.mktime(0, 0, 0, Integer.parseInt(pdatMb1[2]), Integer.parseInt(pdatMb1[1]), Integer.parseInt(pdatMb1[0]));

        long lngMa;

        // The forward candidate counts only before the day-31-of-month-3 limit, and the backward
        // one only from the day-2 limit; a rejected candidate adds 0 to the sum.
        if (datMa1 >= datA1)
            lngMa = 0;
        else
            lngMa = datMa1;


        long lngMb;

        if (datMb1 >= datA2)
            lngMb = datMb1;
        else
            lngMb = 0;

        long lngResult = lngMa + lngMb;
        String datNyepi = helper.ToDate(lngResult);
        String arrNyepi[] = helper.explode("-", datNyepi);

        int tempMonth = 0;
        int tempDay = 0;
        if (arrNyepi.length > 1) {
            tempMonth = helper.IntVal(arrNyepi[1]);
            tempDay = helper.IntVal(arrNyepi[2]);


            // A result in month 1, or on day 2 or 6 of month 3, is replaced by the forward
            // candidate datMa1.
            if (tempMonth == 1) {
                lngResult = datMa1;

            } else if (tempMonth == 3) {
                switch (tempDay) {
                    case 2:
                        lngResult = datMa1;
                        break;
                    case 6:
                        lngResult = datMa1;
                        break;

                }
            }
        }

        datNyepi = helper.ToDate(lngResult);
        setRetDeepavali(helper.DateAdd("d", 235, year, tempMonth, tempDay));
        setRetThaipusam(helper.DateAdd("d", -44, year, tempMonth, tempDay));
        retNyepi = datNyepi;
        retSaka = year - 78;

    }


    public void setRetDeepavali(String retDeepavali) {
        this.retDeepavali = retDeepavali;
    }


    public String getThaipusam() {
        return retThaipusam;
    }


    public void setRetThaipusam(String retThaipusam) {
        this.retThaipusam = retThaipusam;
    }
}
