/*
 * Converts a Gregorian year, month and day into a "year-MM-dd" string. It turns the date into a
 * running day count, splits the count into 354.3671-day years, then into months from a table of
 * alternating 30 and 29 days. MasehiToHijri converts the requested date and the following day, and
 * uses the pair to settle the day number in month 1. Each conversion stores its day count in AM,
 * so getAM reports the count from the latest call.
 */
package lib.dalbetor.calendar;

public class HijriUrdhu {
    public Helper helper;
    /**
     * Day count left by the latest calHijriUrdhu call; it is 0 before any conversion.
     */
    private int AM;

    public HijriUrdhu() {
        helper = new Helper();
    }


    private String MasehiToHijriTemp(int theyear, int themonth, int theday) {
        String hijriUrdhu = calHijriUrdhu(theyear, themonth, theday);
        return hijriUrdhu;
    }


    public String MasehiToHijri(int theyear, int themonth, int theday) {
        String dDateAfter = helper.DateAdd("d", 1, theyear, themonth, theday);
        String[] arrDateAfter = helper.explode("-", dDateAfter);
        int intYearDate = helper.IntVal(arrDateAfter[0]);
        int intMonthDate = helper.IntVal(arrDateAfter[1]);
        int intDayDate = helper.IntVal(arrDateAfter[2]);

        String M2JAfter = MasehiToHijriTemp(intYearDate, intMonthDate, intDayDate);
        String arrM2JAfter[] = helper.explode("-", M2JAfter);

        // Converted after the next day, so AM ends up holding the count for the requested date.
        String M2JNow = MasehiToHijriTemp(theyear, themonth, theday);
        String arrM2JNow[] = helper.explode("-", M2JNow);

        int lastResultDay = helper.IntVal(arrM2JNow[2]);


        // In month 1 only, when the next day gives the same day number, the day becomes 30, while
        // the year and month stay those of the requested date.
        if ((helper.IntVal(arrM2JNow[1]) == 1) && (helper.IntVal(arrM2JNow[2]) == helper.IntVal(arrM2JAfter[2])))
            lastResultDay = 30;

        String datResult = arrM2JNow[0] + "-" + arrM2JNow[1] + "-" + String.format("%02d", lastResultDay);
        return datResult;
    }


    private String calHijriUrdhu(int year, int month, int day) {
        int intAW = 227016;
        int[] TA = {29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29};

        // Cumulative days before each month, built from alternating 30 and 29; JH[0] stays 0 and
        // JH[12] is a full 354-day year.
        int[] JH = new int[13];
        JH[1] = 30;
        JH[2] = 59;
        JH[3] = 89;
        JH[4] = 118;
        JH[5] = 148;
        JH[6] = 177;
        JH[7] = 207;
        JH[8] = 236;
        JH[9] = 266;
        JH[10] = 295;
        JH[11] = 325;
        JH[12] = 354;

        int intYear;
        int intMonth;

        // January and February count as months 13 and 14 of the prior year, so February 2024
        // becomes month 14 of 2023.
        if (month < 3)
            intMonth = month + 12;
        else
            intMonth = month;


        if (month < 3)
            intYear = year - 1;
        else
            intYear = year;

        int intAM1 = helper.IntVal(365.25 * intYear) + helper.IntVal(30.60001 * (intMonth + 1)) + day - 428;
        int intB;

        // Counts from 577748 upward take the century term 2 - c + c/4, with c = intYear / 100; for
        // 2024, c = 20 gives -13.
        if (intAM1 < 577748)
            intB = 0;
        else
            intB = 2 - helper.IntVal(intYear / 100) + helper.IntVal(helper.IntVal(intYear / 100) / 4);

        int intAM = helper.IntVal(365.25 * intYear) + helper.IntVal(30.60001 * (intMonth + 1)) + day + intB - 428;
        int intAH = intAM - intAW;


        int intThH1 = helper.IntVal(intAH / 354.3671);
        int intModay1 = (int) Math.round(intAH - 354.3671 * helper.IntVal(intAH / 354.3671));
        int intModay2 = helper.RoundUp(intAH - 354.3671 * helper.IntVal(intAH / 354.3671));

        int intDayCount;

        if (intAH < 0)
            intDayCount = intModay1;
        else
            intDayCount = intModay2;


        int intAdyear = helper.IntVal(intDayCount / 365);

        int intTHM2 = intThH1 + intAdyear + 1;
        int intSisa = intDayCount % 365;
        int intBulan1 = 0;
        int x;

        // Picks the first month whose range JH[x-1]..JH[x] holds intSisa; 45 falls in 30..59, so
        // intBulan1 = 1, the day is 15 and the month is 2. A remainder above 354 matches nothing
        // and leaves intBulan1 at 0, which is why 355 is handled below.
        for (x = 1; x <= 12; x++) {
            if ((intSisa >= JH[x - 1]) && (intSisa <= JH[x])) {
                intBulan1 = x - 1;
                break;
            }
        }

        int intJmlHari = JH[intBulan1];
        int intSisaHari = (intSisa - intJmlHari);
        int dHijri;

        if (intSisaHari == 0)
            dHijri = TA[intBulan1];
        else
            dHijri = intSisaHari;


        int i;

        if (intSisaHari == 0)
            i = intBulan1;
        else if ((intBulan1 + 1) % 12 == 0)
            i = 12;
        else
            i = (intBulan1 + 1) % 12;

        int yHijri = intTHM2;


        if (intSisaHari == 355) {
            dHijri = 1;
            yHijri = intTHM2 + 1;
        }

        AM = intAM;
        String datResult = yHijri + "-" + String.format("%02d", i) + "-" + String.format("%02d", dHijri);
        return datResult;

    }


    public int getAM() {
        return AM;
    }


}
