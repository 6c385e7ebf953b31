/*
 * Makes sure yearly calculation data exists for a year and the years either side of it. It reads
 * six settings, "Hisab"+Y and "Holiday"+Y for year-1, year and year+1, in one open/close. For each
 * year where either marker differs from that year's number, it runs DataHisab.createHisab for that
 * year, first the given year, then the previous, then the next. An exception is logged and skips
 * the remaining steps.
 */
package com.dalbetor.brunei.calendar.adapter;

import android.content.Context;

import lib.dalbetor.calendar.DataHisab;
import lib.dalbetor.database.CalendarDataSource;

public class LoadHoliday {
    
    private Context context;
    /**
     * The flags start false and are only set to true, so on a second call to the same object they
     * stay true from the first call.
     */
    private boolean blnExecuteMin, blnExecutePlus, blnExecute;
    private int year;
    private CalendarDataSource datasource;
    
    public LoadHoliday(Context context, int year) {
        this.context = context;
        this.year = year;
    }
    
    public void generateHoliday() {
        try {
            datasource = new CalendarDataSource(context);
            datasource.open();
            // The "" default means a missing marker never matches, so that year is generated.
            String yearHisabMin = datasource.getSetting("Hisab"+String.valueOf(year-1),"");
            String yearGenerateMin = datasource.getSetting("Holiday"+String.valueOf(year-1),"");
            String yearHisab = datasource.getSetting("Hisab"+String.valueOf(year),"");
            String yearGenerate = datasource.getSetting("Holiday"+String.valueOf(year),"");
            String yearHisabPlus = datasource.getSetting("Hisab"+String.valueOf(year+1),"");
            String yearGeneratePlus = datasource.getSetting("Holiday"+String.valueOf(year+1),"");
            datasource.close();
            
            // For year 2024, Holiday2024 = "2024" but Hisab2024 = "2023" still sets the flag and
            // runs createHisab(2024).
            if (!yearGenerate.equals(String.valueOf(year))) {
                blnExecute = true;
            }
            if (!yearHisab.equals(String.valueOf(year))) {
                blnExecute = true;
            }
            if (blnExecute) {
                DataHisab dataHisab = new DataHisab(context);
                dataHisab.createHisab(year);
            }
            
            if (!yearGenerateMin.equals(String.valueOf(year-1))) {
                blnExecuteMin = true;
            }
            if (!yearHisabMin.equals(String.valueOf(year-1))) {
                blnExecuteMin = true;
            }
            if (blnExecuteMin) {
                DataHisab dataHisab = new DataHisab(context);
                dataHisab.createHisab(year-1);
            }
            
            if (!yearGeneratePlus.equals(String.valueOf(year+1))) {
                blnExecutePlus = true;
            }
            if (!yearHisabPlus.equals(String.valueOf(year+1))) {
                blnExecutePlus = true;
            }
            if (blnExecutePlus) {
                DataHisab dataHisab = new DataHisab(context);
                dataHisab.createHisab(year+1);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
