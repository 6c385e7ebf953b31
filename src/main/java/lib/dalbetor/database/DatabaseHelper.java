/*
 * Opens the app's SQLite database through SQLiteOpenHelper, taking file name, version, table names
 * and CREATE statements from one shared CalendarDatabase instance. Android calls onCreate when the
 * file is new and onUpgrade when its stored version is older; onUpgrade drops each table through
 * upgrading, which reruns onCreate every time. The public static names and column arrays give
 * other code the same strings for building queries.
 */
package lib.dalbetor.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Static fields initialise in textual order, so this must stay above the constants that read
	 * from it.
	 */
	public static final CalendarDatabase calendarDatabase = new CalendarDatabase();

	public static final String TABLE_SETTING = calendarDatabase.getTblSettingName();
	public static final String TABLE_LOCATION = calendarDatabase.getTblLocationName();
	public static final String TABLE_HIJRI = calendarDatabase.getTblHijriName();
	public static final String TABLE_HISAB = calendarDatabase.getTblHisabName();
	public static final String TABLE_AGENDA = calendarDatabase.getTblAgendaName();
	
	// COLUMN TABLE SETTING [strKey, strValue]
	public static final String[] COL_SETTING = calendarDatabase.getColSetting();

	// COLUMN TABLE HISAB [intYear, intIndex, strMasehiDate, strHijriDate]
	public static final String[] COL_HISAB = calendarDatabase.getColHisab();

	// COLUMN TABLE LOCATION
	// [strKodeDaerah, strNamaDaerah, intLintang1, intLintang2, intLintang3,
	// intBujur1, intBujur2, intBujur3, intTimezone];
	public static final String[] COL_LOCATION = calendarDatabase.getColLocation();

	// COLUMN TABLE TBL_HIJRI [strMasehiDate, strHijriDate]
	public static final String[] COL_HIJRI = calendarDatabase.getColHijri();
	    
	/**
	 * Like the other column arrays, this is the same array object the CalendarDatabase holds;
	 * final fixes the reference, not its elements.
	 */
	public static final String[] COL_AGENDA = calendarDatabase.getColAgenda();
	    
	public DatabaseHelper(Context context) {

		super(context, calendarDatabase.getDatabaseName(), null, calendarDatabase.getVersion());

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String strTblHijriStruct = calendarDatabase.getTblHijriStruct();
	    String strTblHisabStruct = calendarDatabase.getTblHisabStruct();
	    String strTblLocationStruct = calendarDatabase.getTblLocationStruct();
	    String strTblSettingStruct = calendarDatabase.getTblSettingStruct();
	    String strTblAgendaStruct = calendarDatabase.getTblAgendaStruct();
	    
		// A failing statement is printed and swallowed: the statements after it are skipped and
		// onCreate still returns normally.
		try {

			db.execSQL(strTblHijriStruct);
			db.execSQL(strTblLocationStruct);
			db.execSQL(strTblHisabStruct);
			db.execSQL(strTblSettingStruct);
			db.execSQL(strTblAgendaStruct);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	// Upgrade Database dari versi sebelumnya
	public void upgrading(SQLiteDatabase db, int oldVersion, int newVersion, String theTable) {

		// Dropping one table and then calling onCreate recreates just that one, because IF NOT
		// EXISTS makes the other four CREATE statements do nothing.
		db.execSQL("DROP TABLE IF EXISTS " + theTable);
		onCreate(db);

	}

	// Upgrade database ke versi terbaru
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

		String strTblHijriName = calendarDatabase.getTblHijriName();
	    String strTblHisabName = calendarDatabase.getTblHisabName();
	    String strTblLocationName = calendarDatabase.getTblLocationName();
	    String strTblSettingName = calendarDatabase.getTblSettingName();
	    String strTblAgendaName = calendarDatabase.getTblAgendaName();
	    
		// Each call drops one table and reruns all five CREATEs; after the fifth, every table has
		// been dropped once and recreated empty, as the warning above says.
		upgrading(db, oldVersion, newVersion, strTblHijriName);
		upgrading(db, oldVersion, newVersion, strTblHisabName);
		upgrading(db, oldVersion, newVersion, strTblLocationName);
		upgrading(db, oldVersion, newVersion, strTblSettingName);
		upgrading(db, oldVersion, newVersion, strTblAgendaName);

	}

}
