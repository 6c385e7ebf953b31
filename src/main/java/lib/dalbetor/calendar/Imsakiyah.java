/*
 * Computes daily prayer-related times for one date and place. The constructor stores the date,
 * longitude and latitude as degree, minute and second triples, elevation, time zone, and per-event
 * angles and minute offsets; getimsakiyah turns these into eight "HH:mm:ss" strings. The
 * calculation derives a solar longitude and declination for 5:00 on the date, finds the noon time,
 * then adds or subtracts an hour angle for each altitude. Setters change only the stored inputs;
 * results are recomputed on each getimsakiyah call.
 */
package lib.dalbetor.calendar;

import android.annotation.SuppressLint;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class Imsakiyah {
    public Helper helper;
    private int year;
    private int month;
    private int day;
    private int bujur1;
    private int bujur2;
    private int bujur3;
    private int lintang1;
    private int lintang2;
    private int lintang3;
    private int tinggi;
    private double dhucha;
    private int ihtiyat;
    private int dhuhur;
    private int ashar;
    private int isya;
    private int shubuh;
    private int imsak;
    private int thulu;
    private int timezone;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


    /**
     * Index 1, 2 or 3 picks the degrees, minutes or seconds part; any other index returns bujur1.
     */
    public int getBujur(int index) {
        int retBujur = bujur1;
        switch (index) {
            case 1:
                retBujur = bujur1;
                break;
            case 2:
                retBujur = bujur2;
                break;
            case 3:
                retBujur = bujur3;
                break;
        }
        return retBujur;
    }


    /**
     * Any index other than 1, 2 or 3 is ignored.
     */
    public void setBujur(int index, int bujur) {
        switch (index) {
            case 1:
                bujur1 = bujur;
                break;
            case 2:
                bujur2 = bujur;
                break;
            case 3:
                bujur3 = bujur;
                break;
        }
    }


    public int getLintang(int index) {
        int retLintang = lintang1;
        switch (index) {
            case 1:
                retLintang = lintang1;
                break;
            case 2:
                retLintang = lintang2;
                break;
            case 3:
                retLintang = lintang3;
                break;
        }
        return retLintang;
    }


    /**
     * As with setBujur, an index outside 1..3 changes nothing.
     */
    public void setLintang(int index, int lintang) {
        switch (index) {
            case 1:
                lintang1 = lintang;
                break;
            case 2:
                lintang2 = lintang;
                break;
            case 3:
                lintang3 = lintang;
                break;
        }
    }


    public int getTimezone() {
        return timezone;
    }


    /**
     * Stores the value as given, without the device-offset subtraction the constructor applies.
     */
    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }


    public int getTinggi() {
        return tinggi;
    }


    public void setTinggi(int tinggi) {
        this.tinggi = tinggi;
    }


    public int getShubuh() {
        return shubuh;
    }


    public void setShubuh(int shubuh) {
        this.shubuh = shubuh;
    }


    public int getThulu() {
        return thulu;
    }


    public void setThulu(int thulu) {
        this.thulu = thulu;
    }


    public int getIhtiyat() {
        return ihtiyat;
    }


    public void setIhtiyat(int ihtiyat) {
        this.ihtiyat = ihtiyat;
    }

    public int getDhuhur() {
        return dhuhur;
    }


    public void setDhuhur(int dhuhur) {
        this.dhuhur = dhuhur;
    }


    public int getAshar() {
        return ashar;
    }


    public void setAshar(int ashar) {
        this.ashar = ashar;
    }


    public int getIsya() {
        return isya;
    }


    public void setIsya(int isya) {
        this.isya = isya;
    }


    public int getImsak() {
        return imsak;
    }


    public void setImsak(int imsak) {
        this.imsak = imsak;
    }


    public double getDhucha() {
        return dhucha;
    }


    public void setDhucha(double dhucha) {
        this.dhucha = dhucha;
    }

    @SuppressLint("DefaultLocale")
    public Imsakiyah(int year, int month, int day, int bujur1, int bujur2, int bujur3, int lintang1, int lintang2, int lintang3, int timezone, int tinggi, int shubuh, int thulu, double dhucha, int ihtiyat, int dhuhur, int ashar, int isya, int imsak) {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        // The offset is taken for the current moment, not for the stored date.
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());
        // Only the first argument reaches the single %02d, so cTimezone is the whole hours of the
        // offset; +5:30 gives 5 and -3:30 gives -3.
        String offset = String.format("%02d",
                Math.abs(offsetInMillis / 3600000),
                Math.abs((offsetInMillis / 60000) % 60));


        int cTimezone = Integer.parseInt((offsetInMillis >= 0 ? "" : "-") + offset);


        this.year = year;
        this.month = month;
        this.day = day;
        this.bujur1 = bujur1;
        this.bujur2 = bujur2;
        this.bujur3 = bujur3;
        this.lintang1 = lintang1;
        this.lintang2 = lintang2;
        this.lintang3 = lintang3;
        this.tinggi = tinggi;
        this.dhucha = dhucha;
        this.ihtiyat = ihtiyat;
        this.dhuhur = dhuhur;
        this.ashar = ashar;
        this.isya = isya;
        this.shubuh = shubuh;
        this.imsak = imsak;
        this.thulu = thulu;
        // Stored relative to the device: a requested 7 on a device at +7 gives 0, so noon below is
        // computed with no zone shift.
        this.timezone = timezone - cTimezone;


    }


    public Map<String, String> getimsakiyah() {
        // helper is created here, so it stays null until the first call.
        helper = new Helper();
        Map<String, String> mapReturn = new HashMap<String, String>();


        // All three parts are added, so a southern latitude needs every part negative: -6, 10, 0
        // gives -5.833, while 106, 49, 12 gives 106.82.
        double derajatbujur = this.bujur1 + ((double) this.bujur2 / 60) + ((double) this.bujur3 / 3600);
        double derajatlintang = this.lintang1 + ((double) this.lintang2 / 60) + ((double) this.lintang3 / 3600);

        // Horizon dip in degrees from tinggi; tinggi 100 gives 0.293, and a negative tinggi makes
        // it NaN.
        double dip = 1.76 / 60 * Math.sqrt(tinggi);

        int jamDeklinasiGMT = 5;
        int bulanHt;

        // Same January and February shift as the other day counts; jamDeklinasiGMT adds 5/24 of a
        // day.
        if (month < 3)
            bulanHt = month + 12;
        else
            bulanHt = month;


        int tahunHt;

        if (month < 3)
            tahunHt = year - 1;
        else
            tahunHt = year;


        // The century term is applied for every year here, with no threshold; 2024 gives 2 - 20 +
        // 5 = -13.
        double krg = 2 - (int) ((double) tahunHt / 100) + ((int) ((double) tahunHt / 100) / 4);

        // t is the day number minus 2451545, divided by 36525, so the series below run on
        // centuries counted from that point.
        double t = ((int) (365.25 * ((double) tahunHt + 4716)) + (int) (30.6001 * ((double) bulanHt + 1)) + day + ((double) jamDeklinasiGMT / 24) + krg - 1524.5 - 2451545) / 36525;


        // s and m keep only the fractional turn and scale it back to degrees.
        double s1 = (280.46645 + (36000.76983 * t)) / 360;
        double s = (s1 - ((int) s1)) * 360;

        double m1 = (357.5291 + (35999.0503 * t)) / 360;
        double m = (m1 - ((int) m1)) * 360;

        double n1 = (125.04 - (1934.136 * t)) / 360;
        // n1 goes negative once t passes about 0.0646, hence the sign branch around
        // helper.RoundUp.
        double n1t = n1 < 0 ? helper.RoundUp(n1) * (-1) : helper.RoundUp(n1);
        double n = (n1 - n1t) * 360;


        // Periodic corrections are given in arc-seconds and divided by 3600; kr1 and kr2 shift the
        // longitude sp, and kr3 and kr4 shift qp.
        double kr1 = (17.264 / 3600) * Math.sin(n * (Math.PI / 180)) + (0.206 / 3600) * Math.sin((2 * n) * (Math.PI / 180));
        double kr2 = (-1.264 / 3600) * Math.sin((2 * s) * (Math.PI / 180));
        double kr3 = (9.23 / 3600) * Math.cos(n * (Math.PI / 180)) - (0.09 / 3600) * Math.cos((2 * n) * (Math.PI / 180));
        double kr4 = (0.548 / 3600) * Math.cos((2 * s) * (Math.PI / 180));


        double qp = 23.43929111 + kr3 + kr4 - (46.815 / 3600 * t);


        double e = 6898.06 / 3600 * Math.sin(m * (Math.PI / 180)) + (72.095 / 3600) * Math.sin((2 * m) * (Math.PI / 180)) + 0.966 / 3600 * Math.sin((3 * m) * (Math.PI / 180));
        double sp = s + e + kr1 + kr2 - 20.47 / 3600;
        // mailS = asin(sin sp * sin qp) in degrees, so it stays within plus or minus qp.
        double mailS = (Math.asin((Math.sin(sp * (Math.PI / 180)) * Math.sin(qp * (Math.PI / 180)))) * 180 / Math.PI);

        double rQA = 0.5 * qp;
        double rA = Math.pow(Math.tan(rQA * (Math.PI / 180)), 2);


        double rE1 = 0.01675104 - (4.18e-05 * t);
        double rE2 = 1.26e-07 * t * t;
        double rE = rE1 + rE2;


        // rQ is in radians; 57.29577951 turns it into degrees and dividing by 15 turns it into
        // hours, giving rW, which moves noon away from 12.
        double rQ1 = rA * Math.sin((2 * s) * (Math.PI / 180));
        double rQ2 = 2 * rE * Math.sin((m) * (Math.PI / 180));
        double rQ3 = 4 * rE * rA * Math.sin((m) * (Math.PI / 180)) * Math.cos((2 * s) * (Math.PI / 180));
        double rQ4 = 0.5 * rA * rA * Math.sin((4 * s) * (Math.PI / 180));
        double rQ5 = 1.25 * rE * rE * Math.sin((2 * m) * (Math.PI / 180));
        double rQ = rQ1 - rQ2 + rQ3 - rQ4 - rQ5;
        double rW = (57.29577951 * rQ) / 15;


        double psd = 0.267 / (1 - 0.017 * Math.cos(m * (Math.PI / 180)));

        // Each event uses the hour angle H = acos(sin(h)/rG + rF) for altitude h, added to noon
        // for events after it and subtracted for events before it; when the argument leaves -1..1,
        // as at high latitudes, acos gives NaN.
        double rF = (-Math.tan(derajatlintang * (Math.PI / 180))) * (Math.tan(mailS * (Math.PI / 180)));
        double rG = (Math.cos(derajatlintang * (Math.PI / 180))) * (Math.cos(mailS * (Math.PI / 180)));
        // With timezone 0 and longitude 106.82, the zone term is -7.121 hours, so noon is 4.879 -
        // rW.
        double ldhuhur = 12 - rW + ((timezone * 15) - derajatbujur) / 15;
        // ashar is added to tan|latitude - declination| and inverted; with ashar 1 and latitude
        // equal to declination, the altitude is atan(1/1) = 45 degrees.
        double lHa = Math.atan(1 / (Math.tan((Math.abs(derajatlintang - mailS) * (Math.PI / 180))) + ashar)) * 180 / Math.PI;
        double lashar = ldhuhur + (Math.acos((Math.sin(Math.PI * lHa / 180) / rG) + rF) * 180 / Math.PI / 15);

        // Sunset altitude; with psd 0.267 and dip 0 it is -0.8444 degrees, and syuruq reuses it
        // before noon.
        double lHm = (-(0.575 + psd + dip)) - 0.0024;
        double lMaghrib = ldhuhur + (Math.acos((Math.sin(lHm * (Math.PI / 180)) / rG) + rF) * 180 / Math.PI / 15);
        // isya and shubuh are given as positive depressions and negated here, while dhucha below
        // is used as given.
        double lisya = ldhuhur + (Math.acos((Math.sin((-isya) * (Math.PI / 180)) / rG) + rF) * 180 / Math.PI / 15);
        double lShubuh = ldhuhur - (Math.acos((Math.sin((-shubuh) * (Math.PI / 180)) / rG) + rF) * 180 / Math.PI / 15);
        // imsak minutes earlier than shubuh; 10 minutes gives 0.1667 hours.
        double lImsak = lShubuh - ((double) imsak / 60);
        double lSyuruq = ldhuhur - (Math.acos((Math.sin(lHm * (Math.PI / 180)) / rG) + rF) * 180 / Math.PI / 15);
        double lDhuha = ldhuhur - (Math.acos((Math.sin(dhucha * (Math.PI / 180)) / rG) + rF) * 180 / Math.PI / 15);


        // Times become day fractions; the ceiling step of 1/2880 of a day is 30 seconds, and
        // ihtiyat minutes are added, 2 minutes being 2/1440 of a day. Syuruq subtracts ihtiyat
        // without the ceiling, and dhuhur uses its own dhuhur minutes.
        double rIMSAK = helper.ceiling(lImsak / 24, 1.0 / 2880) + (((double) ihtiyat / 24) / 60);
        double rSHUBUH = helper.ceiling(lShubuh / 24, 1.0 / 2880) + (((double) ihtiyat / 24) / 60);
        double rSYURUQ = (lSyuruq / 24) - (((double) ihtiyat / 24) / 60);

        double rDHUHA = helper.ceiling(lDhuha / 24, 1.0 / 2880) + (((double) ihtiyat / 24) / 60);
        double rDHUHUR = helper.ceiling(ldhuhur / 24, 1.0 / 2880) + (((double) dhuhur / 24) / 60);
        double rASHAR = helper.ceiling(lashar / 24, 1.0 / 2880) + (((double) ihtiyat / 24) / 60);
        double rMAGHRIB = helper.ceiling(lMaghrib / 24, 1.0 / 2880) + (((double) ihtiyat / 24) / 60);
        double rISYA = helper.ceiling(lisya / 24, 1.0 / 2880) + (((double) ihtiyat / 24) / 60);


        // The day fraction times 86,400,000 gives milliseconds, floored and then raised by 1, so
        // 0.5 gives 43,200,001.
        long tIMSAK = 1 + (long) Math.floor(3600 * rIMSAK * 24 * 1000);
        long tSHUBUH = 1 + (long) Math.floor(3600 * rSHUBUH * 24 * 1000);
        long tSYURUQ = 1 + (long) Math.floor(3600 * rSYURUQ * 24 * 1000);

        long tDHUHA = 1 + (long) Math.floor(3600 * rDHUHA * 24 * 1000);
        long tDHUHUR = 1 + (long) Math.floor(3600 * rDHUHUR * 24 * 1000);
        long tASHAR = 1 + (long) Math.floor(3600 * rASHAR * 24 * 1000);
        long tMAGHRIB = 1 + (long) Math.floor(3600 * rMAGHRIB * 24 * 1000);
        long tISYA = 1 + (long) Math.floor(3600 * rISYA * 24 * 1000);

        String sIMSAK = helper.ToDate(tIMSAK, "HH:mm:ss");
        String sSHUBUH = helper.ToDate(tSHUBUH, "HH:mm:ss");
        String sSYURUQ = helper.ToDate(tSYURUQ, "HH:mm:ss");
        String sDHUHA = helper.ToDate(tDHUHA, "HH:mm:ss");
        String sDHUHUR = helper.ToDate(tDHUHUR, "HH:mm:ss");
        String sASHAR = helper.ToDate(tASHAR, "HH:mm:ss");
        String sMAGHRIB = helper.ToDate(tMAGHRIB, "HH:mm:ss");
        String sISYA = helper.ToDate(tISYA, "HH:mm:ss");

        // HashMap keeps no insertion order, so callers read the times by key.
        mapReturn.put("IMSAK", sIMSAK);
        mapReturn.put("SHUBUH", sSHUBUH);
        mapReturn.put("SYURUQ", sSYURUQ);
        mapReturn.put("DHUHA", sDHUHA);
        mapReturn.put("DHUHUR", sDHUHUR);
        mapReturn.put("ASHAR", sASHAR);
        mapReturn.put("MAGHRIB", sMAGHRIB);
        mapReturn.put("ISYA", sISYA);
        return mapReturn;
    }


    public int getMonth() {
        return month;
    }


    public void setMonth(int month) {
        this.month = month;
    }


    public int getDay() {
        return day;
    }


    public void setDay(int day) {
        this.day = day;
    }
}
