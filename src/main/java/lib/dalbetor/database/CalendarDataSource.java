package lib.dalbetor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Class untuk mengelola operasi database SQLite dari aplikasi Kalender
 */
public class CalendarDataSource {
	// Fields privat class
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	
	// List setiap kolom pada setiap tabel
	private String[] settingColumns = DatabaseHelper.COL_SETTING;
	/**
	 * The column arrays are used by position. Index 0 is the key column in each table except hisab
	 * and agenda, whose keys span indices 0 and 1. Reordering an array changes both the written
	 * columns and what the cursorTo methods read.
	 */
	private String[] hijriColumns = DatabaseHelper.COL_HIJRI;
	private String[] hisabColumns = DatabaseHelper.COL_HISAB;
	private String[] locationColumns = DatabaseHelper.COL_LOCATION;
	private String[] agendaColumns = DatabaseHelper.COL_AGENDA;
	
	/**
	 * Constructor dari class CalendarDataSource
	 * @param context context dari activity / pemanggil
	 */
	public CalendarDataSource(Context context) {
		// Creating the helper does not open the database. open() must be called first.
		dbHelper = new DatabaseHelper(context);
	}
	
	/**
	 * Method untuk membuka koneksi ke database
	 * Sebelum menggunakan method lain, koneksi ke database harus dibuka
	 * @throws SQLException
	 */
	public void open() throws SQLException {
		// Every other method uses the database field, which stays null until this runs, so calling
		// any of them before open() ends in a NullPointerException. getWritableDatabase() may also
		// create or upgrade the file through the helper on first use.
		database = dbHelper.getWritableDatabase();
	}
	
	/**
	 * Method untuk menutup koneksi ke database
	 * Menutup koneksi ke database
	 */
	public void close() {
		// The connection is closed through the helper. The database field keeps its reference, so
		// calls after this run against a closed connection until open() is called again.
		dbHelper.close();
	}
	
	/**
	 * Method untuk membuat entry baru pada tabel settings
	 * @param strKey key untuk entry baru
	 * @param strValue value dari key
	 * @return SettingItem dari key dan value yang diberikan
	 */
	public SettingItem createSetting(String strKey, String strValue) {
		SettingItem newSetting;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(settingColumns[0], strKey);
		values.put(settingColumns[1], strValue);
		// Masukkan data ke dalam database
		database.insert(DatabaseHelper.TABLE_SETTING, null, values);
		// Ambil SettingItem dengan spesifikasi yang diberikan
		newSetting = getSettingItem(strKey, strValue);
		return newSetting;
	}
	
	/**
	 * Method untuk memperbarui entry pada tabel settings
	 * @param strKey key untuk entry yang akan diperbarui
	 * @param strValue value dari key yang akan diperbarui
	 * @return SettingItem dari key dan value yang diberikan
	 */
	private SettingItem updateSetting(String strKey, String strValue) {
		SettingItem newSetting;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(settingColumns[0], strKey);
		values.put(settingColumns[1], strValue);
		// Update data di database
		// Jika tidak ada baris yang diperbarui, tambahkan entry baru
		int intUpdate = database.update(DatabaseHelper.TABLE_SETTING, values, 
				settingColumns[0] + " = ? ", new String[]{ strKey });
		// A count of 0 means no row has strKey, so one is inserted instead. A nonzero count can
		// exceed 1 if the key is duplicated, and then every matching row gets strValue. The key
		// column is written back with the same value, so it never changes.
		if (intUpdate == 0) { createSetting(strKey, strValue); }
		// Ambil SettingItem dengan spesifikasi yang diberikan
		newSetting = getSettingItem(strKey, strValue);
		return newSetting;
	}
	
	/**
	 * Method untuk memperbarui / mengisi entry pada tabel settings
	 * @param strKey key untuk entry yang akan diperbarui
	 * @param strValue value dari key yang akan diperbarui
	 * @return SettingItem dari key dan value yang diberikan
	 */
	public SettingItem setSetting(String strKey, String strValue) {
		// This always writes. Unlike getSetting, an existing value is replaced by strValue.
		SettingItem newSetting;
		// Panggil method private update
		newSetting = updateSetting(strKey, strValue);
		// Kembalikan setting yang dibuat
		return newSetting;
	}

	/**
	 * Method untuk mengambil SettingItem dari database
	 * Mengambil objek SettingItem dengan key yang diberikan,
	 * jika belum ada dibuat dengan value default
	 * @param strKey key dari entry
	 * @param defValue default value dari entry
	 * @return SettingItem dari key dan value yang diambil
	 */
	public SettingItem getSettingItem(String strKey, String defValue) {
		// Reading here also writes. When strKey has no row, a new row holding defValue is inserted
		// and returned, so later reads return that stored value. When the row exists, defValue is
		// ignored and the stored value is never overwritten.
		SettingItem newSetting;
		Cursor cursor;
		// Lakukan query terhadap tabel dengan filter
		cursor = database.query(DatabaseHelper.TABLE_SETTING, settingColumns,
				settingColumns[0] + " = ? ", new String[]{ strKey }, null, null, null);
		// Pindahkan kursor ke hasil pertama
		cursor.moveToFirst();
		// Jika hasil tidak kosong
		if (cursor.getCount() > 0) {
			// Ubah cursor ke setting item
			newSetting = cursorToSetting(cursor);
			// Tutup cursor untuk menghemat memori
			cursor.close();
		} else {
			// Tutup cursor untuk menghemat memori
			cursor.close();
			// Jika tidak ada pada database, buat objek baru
			newSetting = createSetting(strKey, defValue);
		}
		// Kembalikan hasil objek SettingItem
		return newSetting;
	}
	
	/**
	 * Method untuk mengambil value dari entry
	 * Mengambil string value dari entry dari database
	 * @param strKey key dari entry
	 * @param defValue default value dari entry
	 * @return String dari value yang didapatkan
	 */
	public String getSetting(String strKey, String defValue) {
		// This can insert a row. When strKey is missing, defValue is stored and returned, so a
		// second call with a different default still returns the first one.
		String strReturn;
		// Ambil setting item dari database
		SettingItem newSetting = getSettingItem(strKey, defValue);
		// Ambil string dari value dari SettingItem
		strReturn = newSetting.getValue();
		// Kirimkan String
		return strReturn;
	}
	
	/**
	 * Method untuk menghapus entry dari tabel settings
	 * Menghapus entry dengan key yang diberikan
	 * @param setting Entry yang akan dihapus
	 */
	public void deleteSetting(SettingItem setting) {
		String id = setting.getKey();
		System.out.println("Comment deleted with id: " + id);
		// Query untuk menghapus entry
		// Jika key sama dengan yang diberikan, maka akan dihapus
		database.delete(DatabaseHelper.TABLE_SETTING, 
				settingColumns[0] + " = ? ", new String[]{ id });
	}

	/**
	 * Method untuk mengambil semua entry pada tabel setting
	 * Method akan melakukan query dengan ordering
	 * @return List pada semua entry
	 */
	public List<SettingItem> getAllSettings() {
		// Rows are sorted by the key column. An empty table yields an empty list, never null.
		List<SettingItem> settings = new ArrayList<SettingItem>();

		// Query untuk tabel tanpa syarat, diurutkan berdasar key
		Cursor cursor = database.query(DatabaseHelper.TABLE_SETTING, 
				settingColumns, null, null, null, null, settingColumns[0]);
		// Pindahkan kursor ke awal
		cursor.moveToFirst();
		
		// Jika hasil query tidak kosong
		if (cursor.getCount() > 0) {
			// Loop hingga kursor tidak sampai pada baris akhir
			while (!cursor.isAfterLast()) {
				// Ubah hasil menjadi objek SettingItem
				SettingItem setting = cursorToSetting(cursor);
				// Tambahkan objek SettingItem ke List
				settings.add(setting);
				// Pindah ke baris berikutnya
				cursor.moveToNext();
			}
		}

		// Pastikan untuk menutup cursor
		cursor.close();
		// Kembalikan List hasil query
		return settings;
	}
	
	/**
	 * Method untuk mengubah kursor menjadi sebuah SettingItem
	 * Menghasilkan SettingItem dari kursor
	 * @param cursor kursor dari hasil query
	 * @return SettingItem objek SettingItem dari kursor
	 */
	private SettingItem cursorToSetting(Cursor cursor) {
		// The indices follow the order of settingColumns, because every query passes that array as
		// the projection. Index 0 is the key and index 1 the value.
		SettingItem setting = new SettingItem();
		setting.setKey(cursor.getString(0));
		setting.setValue(cursor.getString(1));
		return setting;
	}
	
	/**
	 * Method untuk membuat entry baru pada tabel hijri
	 * @param strMasehi tanggal masehi sebagai key
	 * @param strHijri tanggal hijriyah sebagai value
	 * @return HijriItem dari tanggal yang diberikan
	 */
	private HijriItem createHijriDate(String strMasehi, String strHijri) {
		HijriItem newHijri;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(hijriColumns[0], strMasehi);
		values.put(hijriColumns[1], strHijri);
		// Masukkan data ke dalam database
		database.insert(DatabaseHelper.TABLE_HIJRI, null, values);
		// The row is read back without checking the cursor count, so a row for strMasehi must
		// exist once the insert has run. If no row exists, reading column 0 from the empty cursor
		// throws.
		Cursor cursor = database.query(DatabaseHelper.TABLE_HIJRI,
				hijriColumns, hijriColumns[0] + " = ? ", 
				new String[]{ strMasehi }, null, null, null);
		cursor.moveToFirst();
		newHijri = cursorToHijri(cursor);
		cursor.close();
		// Kembalikan HijriItem
		return newHijri;
	}
	
	/**
	 * Method untuk memperbarui entry pada tabel hijri
	 * @param strMasehi tanggal untuk entry yang akan diperbarui
	 * @param strHijri value dari tanggal yang akan diperbarui
	 * @return HijriItem dari tanggal dan value yang diberikan
	 */
	private HijriItem updateHijriDate(String strMasehi, String strHijri) {
		HijriItem newHijri;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(hijriColumns[0], strMasehi);
		values.put(hijriColumns[1], strHijri);
		// Update data di database
		// Jika tidak ada baris yang diperbarui, tambahkan entry baru
		int intUpdate = database.update(DatabaseHelper.TABLE_HIJRI, values, 
				hijriColumns[0] + " = ? ", new String[]{ strMasehi });
		// A count of 0 means no row for strMasehi, so one is inserted. The following getHijriItem
		// then finds that row rather than inserting again.
		if (intUpdate == 0) { createHijriDate(strMasehi, strHijri); }
		// Ambil HijriItem dengan spesifikasi yang diberikan
		newHijri = getHijriItem(strMasehi, strHijri);
		return newHijri;
	}
	
	/**
	 * Method untuk memperbarui / mengisi entry pada tabel hijri
	 * @param strMasehi tanggal untuk entry yang akan diperbarui
	 * @param strHijri value dari tanggal yang akan diperbarui
	 * @return HijriItem dari tanggal dan value yang diberikan
	 */
	public HijriItem setHijriItem(String strMasehi, String strHijri) {
		HijriItem newHijri;
		// Panggil method private update
		newHijri = updateHijriDate(strMasehi, strHijri);
		// Kembalikan entry yang dibuat
		return newHijri;
	}

	/**
	 * Method untuk mengambil HijriItem dari database
	 * @param strMasehi key dari entry
	 * @param strHijri default value dari entry
	 * @return HijriItem dari key dan value yang diambil
	 */
	public HijriItem getHijriItem(String strMasehi, String strHijri) {
		HijriItem newHijri;
		Cursor cursor;
		// Lakukan query terhadap tabel dengan filter
		cursor = database.query(DatabaseHelper.TABLE_HIJRI, hijriColumns,
				hijriColumns[0] + " = ? ", 
				new String[]{ strMasehi }, null, null, null);
		// Pindahkan kursor ke hasil pertama
		cursor.moveToFirst();
		// Jika hasil tidak kosong
		if (cursor.getCount() > 0) {
			// Ubah cursor ke hijri item
			newHijri = cursorToHijri(cursor);
			// Tutup cursor untuk menghemat memori
			cursor.close();
		} else {
			// Tutup cursor untuk menghemat memori
			cursor.close();
			// Jika tidak ada pada database, buat objek baru
			newHijri = createHijriDate(strMasehi, strHijri);
		}
		// Kembalikan hasil objek HijriItem
		return newHijri;
	}
	
	/**
	 * Method untuk mengambil tanggal hijriyah dari entry
	 * @param strMasehi key dari entry
	 * @param defValue default value dari entry
	 * @return String tanggal hijriyah yang didapatkan
	 */
	public String getHijriDate(String strMasehi, String defValue) {
		// This can insert a row. A missing strMasehi is stored with defValue, and later calls
		// return that value.
		String strReturn;
		// Ambil hijri item dari database
		HijriItem newHijri = getHijriItem(strMasehi, defValue);
		// Ambil string tanggal hijriyah dari HijriItem
		strReturn = newHijri.getHijriDate();
		// Kirimkan String
		return strReturn;
	}
	
	/**
	 * Method untuk mengambil tanggal masehi dari tanggal hijriyah
	 * @param strHijri tanggal hijriyah
	 * @param strMasehi default tanggal masehi
	 * @return tanggal masehi dari tanggal hijriyah
	 */
	public String getMasehiDate(String strHijri, String strMasehi) {
		// This is a reverse lookup by the hijri value, and it only reads. The strMasehi argument
		// is returned unchanged when no row matches. When several masehi dates share one hijri
		// value, the row returned is the first one the unordered query yields.
		String strReturn = strMasehi;
		Cursor cursor = database.query(DatabaseHelper.TABLE_HIJRI, hijriColumns,
				hijriColumns[1] + " = ? ", new String[]{ strHijri }, 
				null, null, null);
		// Pindahkan kursor ke hasil pertama
		cursor.moveToFirst();
		// Jika hasil tidak kosong
		if (cursor.getCount() > 0) {
			// Ubah cursor ke hijri item
			HijriItem newHijri = cursorToHijri(cursor);
			strReturn = newHijri.getMasehiDate();
		}
		// Tutup cursor dan kembalikan tanggal masehi
		cursor.close();
		return strReturn;
	}
	
	/**
	 * Method untuk mengisi entry hijriyah
	 * @param strMasehi tanggal masehi sebagai key
	 * @param strHijri tanggal hijriyah sebagai value
	 * @return String sama dengan value dari strHijri
	 */
	public String setHijriDate(String strMasehi, String strHijri) {
		// This always writes, either by update or insert, and returns the hijri value as stored
		// after the write.
		String strReturn;
		// Simpan hijri item ke database
		HijriItem newHijri = setHijriItem(strMasehi, strHijri);
		// Ambil string tanggal hijriyah dari HijriItem
		strReturn = newHijri.getHijriDate();
		// Kirimkan String
		return strReturn;
	}
	
	/**
	 * Method untuk menghapus entry dari tabel hijri
	 * @param hijri Entry yang akan dihapus
	 */
	public void deleteHijriDate(HijriItem hijri) {
		// Only the masehi date is used as the key. The hijri value held by the item is ignored, so
		// a stale item still deletes the current row for that date.
		String strMasehiDate = hijri.getMasehiDate();
		// Query untuk menghapus entry
		// Jika tanggal masehi sama dengan yang diberikan, maka akan dihapus
		database.delete(DatabaseHelper.TABLE_HIJRI, 
				hijriColumns[0] + " = ? ", new String[]{ strMasehiDate });
	}

	/**
	 * Method untuk mengambil semua entry pada tabel hijri
	 * Method akan melakukan query dengan ordering
	 * @return List pada semua entry
	 */
	public List<HijriItem> getAllHijriDate() {
		// Rows are sorted by the masehi column as SQLite compares its stored values. An empty
		// table yields an empty list.
		List<HijriItem> hijriDates = new ArrayList<HijriItem>();

		// Query untuk tabel tanpa syarat, diurutkan berdasar tanggal masehi
		Cursor cursor = database.query(DatabaseHelper.TABLE_HIJRI, 
				hijriColumns, null, null, null, null, hijriColumns[0]);
		// Pindahkan kursor ke awal
		cursor.moveToFirst();
		
		// Jika hasil query tidak kosong
		if (cursor.getCount() > 0) {
			// Loop hingga kursor tidak sampai pada baris akhir
			while (!cursor.isAfterLast()) {
				// Ubah hasil menjadi objek HijriItem
				HijriItem hijri = cursorToHijri(cursor);
				// Tambahkan objek HijriItem ke List
				hijriDates.add(hijri);
				// Pindah ke baris berikutnya
				cursor.moveToNext();
			}
		}

		// Pastikan untuk menutup cursor
		cursor.close();
		// Kembalikan List hasil query
		return hijriDates;
	}
	
	/**
	 * Method untuk mengubah kursor menjadi sebuah HijriItem
	 * Menghasilkan HijriItem dari kursor
	 * @param cursor kursor dari hasil query
	 * @return hijri objek HijriItem dari kursor
	 */
	private HijriItem cursorToHijri(Cursor cursor) {
		// Index 0 is the masehi date and index 1 the hijri date, in the order of hijriColumns used
		// as the projection.
		HijriItem hijri = new HijriItem();
		hijri.setMasehiDate(cursor.getString(0));
		hijri.setHijriDate(cursor.getString(1));
		return hijri;
	}
	
	/**
	 * Method untuk membuat entry baru pada tabel hisab
	 * @param intYear tahun dari entry hisab
	 * @param intIndex indeks dari entry
	 * @param strMasehi tanggal masehi dari entry
	 * @param strHijri tanggal hijriyah dari entry
	 * @return HisabItem dari tanggal yang diberikan
	 */
	private HisabItem createHisab(int intYear, int intIndex, 
			String strMasehi, String strHijri) {
		HisabItem newHisab;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(hisabColumns[0], intYear);
		values.put(hisabColumns[1], intIndex);
		values.put(hisabColumns[2], strMasehi);
		values.put(hisabColumns[3], strHijri);
		// Masukkan data ke dalam database
		database.insert(DatabaseHelper.TABLE_HISAB, null, values);
		// Ambil HisabItem dengan spesifikasi yang diberikan
		newHisab = getHisabItem(intYear, intIndex, strMasehi, strHijri);
		// Kembalikan HisabItem
		return newHisab;
	}
	
	/**
	 * Method untuk memperbarui entry pada tabel hisab
	 * @param intYear tahun dari entry hisab yang akan diperbarui
	 * @param intIndex indeks dari entry yang akan diperbarui
	 * @param strMasehi tanggal masehi dari entry yang akan diperbarui
	 * @param strHijri tanggal hijriyah dari entry yang akan diperbarui
	 * @return HisabItem dari tanggal dan value yang diberikan
	 */
	private HisabItem updateHisab(int intYear, int intIndex, 
			String strMasehi, String strHijri) {
		HisabItem newHisab;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(hisabColumns[0], intYear);
		values.put(hisabColumns[1], intIndex);
		values.put(hisabColumns[2], strMasehi);
		values.put(hisabColumns[3], strHijri);
		// Update data di database
		// Jika tidak ada baris yang diperbarui, tambahkan entry baru
		int intUpdate = database.update(DatabaseHelper.TABLE_HISAB, values, 
				hisabColumns[0] + " = " + intYear + " AND " + hisabColumns[1] 
						+ " = " + intIndex, null);
		// A count of 0 means no row for this year and index pair, so one is created. Otherwise,
		// all four columns of the matching row are rewritten, including the unchanged key pair.
		if (intUpdate == 0) { createHisab(intYear, intIndex, 
				strMasehi, strHijri); }
		// Ambil HisabItem dengan spesifikasi yang diberikan
		newHisab = getHisabItem(intYear, intIndex, strMasehi, strHijri);
		return newHisab;
	}
	
	/**
	 * Method untuk memperbarui / mengisi entry pada tabel hisab
	 * @param intYear tahun dari entry hisab yang akan diperbarui
	 * @param intIndex indeks dari entry yang akan diperbarui
	 * @param strMasehi tanggal masehi dari entry yang akan diperbarui
	 * @param strHijri tanggal hijriyah dari entry yang akan diperbarui
	 * @return HisabItem dari tanggal dan value yang diberikan
	 */
	public HisabItem setHisabItem(int intYear, int intIndex, 
			String strMasehi, String strHijri) {
		HisabItem newHisab;
		// Panggil method private update
		newHisab = updateHisab(intYear, intIndex, strMasehi, strHijri);
		// Kembalikan entry yang dibuat
		return newHisab;
	}

	/**
	 * Method untuk mengambil HisabItem dari database
	 * @param intYear tahun dari entry hisab
	 * @param intIndex indeks dari entry
	 * @param strMasehi default tanggal masehi dari entry
	 * @param strHijri default tanggal hijriyah dari entry
	 * @return HisabItem dari key dan value yang diambil
	 */
	public HisabItem getHisabItem(int intYear, int intIndex, 
			String strMasehi, String strHijri) {
		// The year and index are the composite key of this table. They are ints concatenated
		// straight into the WHERE text, so no quoting or bound arguments are needed. For example,
		// year 1434 and index 3 give hisabColumns[0] + " = 1434 AND " + hisabColumns[1] + " = 3".
		// strMasehi and strHijri only fill a new row when no row matches.
		HisabItem newHisab;
		Cursor cursor;
		// Lakukan query terhadap tabel dengan filter
		cursor = database.query(DatabaseHelper.TABLE_HISAB, hisabColumns,
				hisabColumns[0] + " = " + intYear + " AND " + hisabColumns[1] 
						+ " = " + intIndex, 
				null, null, null, null);
		// Pindahkan kursor ke hasil pertama
		cursor.moveToFirst();
		// Jika hasil tidak kosong
		if (cursor.getCount() > 0) {
			// Ubah cursor ke hisab item
			newHisab = cursorToHisab(cursor);
			// Tutup cursor untuk menghemat memori
			cursor.close();
		} else {
			// Tutup cursor untuk menghemat memori
			cursor.close();
			// Jika tidak ada pada database, buat objek baru
			newHisab = createHisab(intYear, intIndex, strMasehi, strHijri);
		}
		// Kembalikan hasil objek HisabItem
		return newHisab;
	}
	
	/**
	 * Method untuk mengambil tanggal hijriyah dari entry
	 * @param intYear tahun dari entry hisab
	 * @param intIndex indeks dari entry
	 * @param strMasehi default tanggal masehi dari entry
	 * @param strHijri default tanggal hijriyah dari entry
	 * @return String tanggal hijriyah dari entry
	 */
	public String getHijriDate(int intYear, int intIndex, 
			String strMasehi, String strHijri) {
		// Ambil hisab item dari database
		HisabItem newHisab = getHisabItem(intYear, intIndex,
				strMasehi, strHijri);
		// Kirimkan String
		return newHisab.getHijriDate();
	}
	
	/**
	 * Method untuk mengambil tanggal masehi dari entry
	 * @param intYear tahun dari entry hisab
	 * @param intIndex indeks dari entry
	 * @param strMasehi default tanggal masehi dari entry
	 * @param strHijri default tanggal hijriyah dari entry
	 * @return String tanggal masehi dari entry
	 */
	public String getMasehiDate(int intYear, int intIndex, 
			String strMasehi, String strHijri) {
		// Ambil hisab item dari database
		HisabItem newHisab = getHisabItem(intYear, intIndex, strMasehi, strHijri);
		// Kirimkan String
		return newHisab.getMasehiDate();
	}
	
	/**
	 * Method untuk mengisi entry hisab
	 * @param intYear tahun dari entry hisab
	 * @param intIndex indeks dari entry
	 * @param strMasehi tanggal masehi dari entry
	 * @param strHijri tanggal hijriyah dari entry
	 * @return String tanggal hijriyah dari entry
	 */
	public String setHijriDate(int intYear, int intIndex, 
			String strMasehi, String strHijri) {
		// Simpan hisab item ke database
		HisabItem newHisab = setHisabItem(intYear, intIndex,
				strMasehi, strHijri);
		// Kirimkan String
		return newHisab.getHijriDate();
	}
	
	/**
	 * Method untuk mengisi entry hisab
	 * @param intYear tahun dari entry hisab
	 * @param intIndex indeks dari entry
	 * @param strMasehi tanggal masehi dari entry
	 * @param strHijri tanggal hijriyah dari entry
	 * @return String tanggal masehi dari entry
	 */
	public String setMasehiDate(int intYear, int intIndex, 
			String strMasehi, String strHijri) {
		// Simpan hisab item ke database
		HisabItem newHisab = setHisabItem(intYear, intIndex, strMasehi, strHijri);
		// Kirimkan String
		return newHisab.getMasehiDate();
	}
	
	/**
	 * Method untuk menghapus entry dari tabel hisab
	 * @param hisab Entry yang akan dihapus
	 */
	public void deleteHisab(HisabItem hisab) {
		// The row is chosen only by year and index. The date strings in the item play no part in
		// matching.
		int intIndex = hisab.getIndex();
		int intYear = hisab.getYear();
		// Query untuk menghapus entry
		database.delete(DatabaseHelper.TABLE_HISAB, 
				hisabColumns[0] + " = " + intYear + " AND " 
				+ hisabColumns[1] + " = " + intIndex, null);
	}

	/**
	 * Method untuk mengambil semua entry pada tabel hisab
	 * @return List pada semua entry
	 */
	public List<HisabItem> getAllHisab() {
		// The query has no ORDER BY, so the order of the list is not fixed.
		List<HisabItem> hisabItem = new ArrayList<HisabItem>();

		// Query untuk tabel tanpa syarat, tidak ada ordering khusus
		Cursor cursor = database.query(DatabaseHelper.TABLE_HISAB, 
				hisabColumns, null, null, null, null, null);
		// Pindahkan kursor ke awal
		cursor.moveToFirst();
		
		// Jika hasil query tidak kosong
		if (cursor.getCount() > 0) {
			// Loop hingga kursor tidak sampai pada baris akhir
			while (!cursor.isAfterLast()) {
				// Ubah hasil menjadi objek HisabItem
				HisabItem hisab = cursorToHisab(cursor);
				// Tambahkan objek HisabItem ke List
				hisabItem.add(hisab);
				// Pindah ke baris berikutnya
				cursor.moveToNext();
			}
		}

		// Pastikan untuk menutup cursor
		cursor.close();
		// Kembalikan List hasil query
		return hisabItem;
	}
	
	/**
	 * Method untuk mengubah kursor menjadi sebuah HisabItem
	 * Menghasilkan HisabItem dari kursor
	 * @param cursor kursor dari hasil query
	 * @return hisab objek HisabItem dari kursor
	 */
	private HisabItem cursorToHisab(Cursor cursor) {
		// The indices follow hisabColumns: year, index, masehi and then hijri. The first two are
		// read as ints, matching how they are written.
		HisabItem hisab = new HisabItem();
		hisab.setYear(cursor.getInt(0));
		hisab.setIndex(cursor.getInt(1));
		hisab.setMasehiDate(cursor.getString(2));
		hisab.setHijriDate(cursor.getString(3));
		return hisab;
	}
	
	/**
	 * Method untuk mencari apakah tahun tertentu sudah tersimpan dalam hisab atau belum
	 * @param intYear tahun dari entry hisab
	 * @return true jika entry untuk tahun tersebut lebih dari 10, false jika tidak
	 */
	public boolean isYearFound(int intYear) {
		// Lakukan query terhadap tabel dengan filter
		Cursor cursor = database.query(DatabaseHelper.TABLE_HISAB, hisabColumns,
				hisabColumns[0] + " = " + intYear, null, null, null, null);
		// Pindahkan kursor ke hasil pertama
		cursor.moveToFirst();
		// Hitung jumlah hasil
		int count = cursor.getCount();
		// Tutup cursor untuk menghemat memori
		cursor.close();
		// Kembalikan hasil pengecekan
		return (count > 10);
	}
	
	/**
	 * Method untuk membuat entry lokasi baru
	 * @param strKodeDaerah kode daerah
	 * @param strNamaDaerah nama dari daerah
	 * @param intLintang1 derajat dari lintang
	 * @param intLintang2 menit dari lintang
	 * @param intLintang3 detik dari lintang
	 * @param intBujur1 derajat dari bujur
	 * @param intBujur2 menit dari bujur
	 * @param intBujur3 detik dari bujur
	 * @param intTimezone selisih waktu dari GMT
	 * @return LocationItem dari lokasi yang dibuat
	 */
	public LocationItem createLocation(String strKodeDaerah, String strNamaDaerah, 
			int intLintang1, int intLintang2, int intLintang3, 
			int intBujur1, int intBujur2, int intBujur3, int intTimezone) {
		LocationItem newLocation;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(locationColumns[0], strKodeDaerah);
		values.put(locationColumns[1], strNamaDaerah);
		values.put(locationColumns[2], intLintang1);
		values.put(locationColumns[3], intLintang2);
		values.put(locationColumns[4], intLintang3);
		values.put(locationColumns[5], intBujur1);
		values.put(locationColumns[6], intBujur2);
		values.put(locationColumns[7], intBujur3);
		values.put(locationColumns[8], intTimezone);
		// Masukkan data ke dalam database
		database.insert(DatabaseHelper.TABLE_LOCATION, null, values);
		// Ambil LocationItem dengan spesifikasi yang diberikan
		newLocation = getLocation(strKodeDaerah, strNamaDaerah);
		return newLocation;
	}
	
	/**
	 * Method untuk memperbarui entry lokasi
	 * @param strKodeDaerah kode daerah
	 * @param strNamaDaerah nama dari daerah
	 * @param intLintang1 derajat dari lintang
	 * @param intLintang2 menit dari lintang
	 * @param intLintang3 detik dari lintang
	 * @param intBujur1 derajat dari bujur
	 * @param intBujur2 menit dari bujur
	 * @param intBujur3 detik dari bujur
	 * @param intTimezone selisih waktu dari GMT
	 * @return LocationItem dari lokasi yang dibuat
	 */
	private LocationItem updateLocation(String strKodeDaerah, String strNamaDaerah, 
			int intLintang1, int intLintang2, int intLintang3, 
			int intBujur1, int intBujur2, int intBujur3, int intTimezone) {
		LocationItem newLocation;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(locationColumns[0], strKodeDaerah);
		values.put(locationColumns[1], strNamaDaerah);
		values.put(locationColumns[2], intLintang1);
		values.put(locationColumns[3], intLintang2);
		values.put(locationColumns[4], intLintang3);
		values.put(locationColumns[5], intBujur1);
		values.put(locationColumns[6], intBujur2);
		values.put(locationColumns[7], intBujur3);
		values.put(locationColumns[8], intTimezone);
		// Update data di database
		// Jika tidak ada baris yang diperbarui, tambahkan entry baru
		int intUpdate = database.update(DatabaseHelper.TABLE_LOCATION, values, 
				locationColumns[0] + " = ? ", new String[]{ strKodeDaerah });
		// Rows are matched by code only, so an update also replaces the stored name and every
		// coordinate. A count of 0 inserts a new row instead.
		if (intUpdate == 0) { createLocation(strKodeDaerah, strNamaDaerah, 
				intLintang1, intLintang2, intLintang3, intBujur1, intBujur2, intBujur3, intTimezone); }
		// Ambil LocationItem dengan spesifikasi yang diberikan
		newLocation = getLocation(strKodeDaerah, strNamaDaerah);
		return newLocation;
	}
	
	/**
	 * Method untuk mengambil lokasi dengan kode daerah tertentu
	 * @param strKodeDaerah kode daerah
	 * @param strNamaDaerah nama dari daerah
	 * @return LocationItem dari daerah
	 */
	public LocationItem getLocation(String strKodeDaerah, String strNamaDaerah) {
		// An unknown code gets a new row with strNamaDaerah and all six coordinate parts and the
		// timezone set to 0. Those zeros look the same as a stored 0, and createLocation reads the
		// row back through this method, so the two call each other until the code can be found.
		LocationItem newLocation;
		Cursor cursor;
		// Lakukan query terhadap tabel dengan filter
		cursor = database.query(DatabaseHelper.TABLE_LOCATION, locationColumns,
				locationColumns[0] + " = ? ", 
				new String[]{ strKodeDaerah }, null, null, null);
		// Pindahkan kursor ke hasil pertama
		cursor.moveToFirst();
		// Jika hasil tidak kosong
		if (cursor.getCount() > 0) {
			// Ubah cursor ke location item
			newLocation = cursorToLocation(cursor);
			// Tutup cursor untuk menghemat memori
			cursor.close();
		} else {
			// Tutup cursor untuk menghemat memori
			cursor.close();
			// Jika tidak ada pada database, buat objek baru
			newLocation = createLocation(strKodeDaerah, strNamaDaerah, 
					0, 0, 0, 0, 0, 0, 0);
		}
		// Kembalikan hasil objek LocationItem
		return newLocation;
	}
	
	/**
	 * Method untuk memperbarui / mengisi entry pada tabel lokasi
	 * @param strKodeDaerah kode daerah
	 * @param strNamaDaerah nama dari daerah
	 * @param intLintang1 derajat dari lintang
	 * @param intLintang2 menit dari lintang
	 * @param intLintang3 detik dari lintang
	 * @param intBujur1 derajat dari bujur
	 * @param intBujur2 menit dari bujur
	 * @param intBujur3 detik dari bujur
	 * @param intTimezone selisih waktu dari GMT
	 * @return LocationItem dari lokasi yang diberikan
	 */
	public LocationItem setLocation(String strKodeDaerah, String strNamaDaerah, 
			int intLintang1, int intLintang2, int intLintang3, 
			int intBujur1, int intBujur2, int intBujur3, int intTimezone) {
		LocationItem newLocation;
		// Panggil method private update
		newLocation = updateLocation(strKodeDaerah, strNamaDaerah, 
				intLintang1, intLintang2, intLintang3, 
				intBujur1, intBujur2, intBujur3, intTimezone);
		// Kembalikan lokasi yang dibuat
		return newLocation;
	}
	
	/**
	 * Method untuk menghapus entry dari tabel lokasi
	 * Menghapus entry dengan key yang diberikan
	 * @param location Entry yang akan dihapus
	 */
	public void deleteLocation(LocationItem location) {
		// Only the code is matched. The name and coordinates in the item are not compared.
		String id = location.getKodeDaerah();
		// Query untuk menghapus entry
		// Jika key sama dengan yang diberikan, maka akan dihapus
		database.delete(DatabaseHelper.TABLE_LOCATION, 
				locationColumns[0] + " = ? ", new String[]{ id });
	}
	
	/**
	 * Method untuk mengambil nama daerah dari lokasi dengan kode daerah tertentu
	 * @param strKodeDaerah kode daerah
	 * @return String nama daerah, jika belum tersimpan dibuat dengan nama "Kota Bandung"
	 */
	public String getNamaDaerah(String strKodeDaerah) {
		// The name passed here is used only when strKodeDaerah has no row yet. In that case a row
		// with this name and zero coordinates is stored. An existing row keeps its own name.
		return getLocation(strKodeDaerah, "Kota Bandung").getNamaDaerah();
	}
	
	/**
	 * Method untuk mengambil data bujur dari lokasi dengan kode daerah tertentu
	 * @param strKodeDaerah kode daerah
	 * @param intPilihan indeks dari data pilihan, bernilai 0-2
	 * @return int data bujur dari kode daerah tertentu, berdasar pilihan indeks
	 */
	public int getBujur(String strKodeDaerah, int intPilihan) {
		int intBujur = 0;
		// Jika pilihan 0, ambil bujur pertama
		if (intPilihan == 0) { intBujur = getLocation(strKodeDaerah, "").getBujur1(); }
		// Jika pilihan 1, ambil bujur kedua
		else if (intPilihan == 1) { intBujur = getLocation(strKodeDaerah, "").getBujur2(); }
		// Jika pilihan 2, ambil bujur ketiga
		else if (intPilihan == 2) { intBujur = getLocation(strKodeDaerah, "").getBujur3(); }
		return intBujur;
	}
	
	/**
	 * Method untuk mengambil data bujur dari lokasi dengan kode daerah tertentu
	 * @param strKodeDaerah kode daerah
	 * @return int[] data bujur dari kode daerah tertentu
	 */
	public int[] getBujur(String strKodeDaerah) {
		// Each element runs its own getLocation query. At most the first call can insert a row,
		// and the other two then find it. Index 0 is degrees, 1 minutes and 2 seconds, matching
		// getBujur(code, 0..2).
		int[] intBujur = new int[3];
		intBujur[0] = getLocation(strKodeDaerah, "").getBujur1();
		intBujur[1] = getLocation(strKodeDaerah, "").getBujur2();
		intBujur[2] = getLocation(strKodeDaerah, "").getBujur3();
		return intBujur;
	}
	
	/**
	 * Method untuk mengambil data lintang dari lokasi dengan kode daerah tertentu
	 * @param strKodeDaerah kode daerah
	 * @param intPilihan indeks dari data pilihan, bernilai 0-2
	 * @return int data lintang dari kode daerah tertentu, berdasar pilihan indeks
	 */
	public int getLintang(String strKodeDaerah, int intPilihan) {
		int intLintang = 0;
		// Jika pilihan 0, ambil lintang pertama
		if (intPilihan == 0) { intLintang = getLocation(strKodeDaerah, "").getLintang1(); }
		// Jika pilihan 1, ambil lintang kedua
		else if (intPilihan == 1) { intLintang = getLocation(strKodeDaerah, "").getLintang2(); }
		// Jika pilihan 2, ambil lintang ketiga
		else if (intPilihan == 2) { intLintang = getLocation(strKodeDaerah, "").getLintang3(); }
		return intLintang;
	}
	
	/**
	 * Method untuk mengambil data lintang dari lokasi dengan kode daerah tertentu
	 * @param strKodeDaerah kode daerah
	 * @return int[] data lintang dari kode daerah tertentu
	 */
	public int[] getLintang(String strKodeDaerah) {
		// Each element runs its own getLocation query. Index 0 is degrees, 1 minutes and 2
		// seconds, matching getLintang(code, 0..2).
		int[] intLintang = new int[3];
		intLintang[0] = getLocation(strKodeDaerah, "").getLintang1();
		intLintang[1] = getLocation(strKodeDaerah, "").getLintang2();
		intLintang[2] = getLocation(strKodeDaerah, "").getLintang3();
		return intLintang;
	}
	
	/**
	 * Method untuk mengambil data zona waktu dari lokasi dengan kode daerah tertentu
	 * @param strKodeDaerah kode daerah
	 * @return int data zona waktu dari kode daerah tertentu
	 */
	public int getTimezone(String strKodeDaerah) {
		return getLocation(strKodeDaerah, "").getTimezone();
	}
	
	/**
	 * Method untuk mengembalikan kode daerah dari nama daerah
	 * @param strNamaDaerah nama dari daerah
	 * @return String kode daerah, atau String kosong jika tidak ditemukan
	 */
	public String getKodeDaerah(String strNamaDaerah) {
		// This lookup only reads. Unlike getNamaDaerah, it never inserts, and it returns "" when
		// no row has that name. When several codes share a name, the first row the query yields is
		// returned, and with no ORDER BY that row is not fixed.
		String strReturn = "";
		// Lakukan query terhadap tabel dengan filter
		Cursor cursor = database.query(DatabaseHelper.TABLE_LOCATION, 
				locationColumns, locationColumns[1] + " = ? ", 
				new String[]{ strNamaDaerah }, null, null, null);
		// Pindahkan kursor ke hasil pertama
		cursor.moveToFirst();
		// Jika hasil tidak kosong
		if (cursor.getCount() > 0) {
			// Ubah cursor ke location item
			LocationItem newLocation = cursorToLocation(cursor);
			// Tutup cursor untuk menghemat memori
			cursor.close();
			// Kembalikan hasil sebagai String
			strReturn = newLocation.getKodeDaerah();
		} else {
			// Tutup cursor untuk menghemat memori
			cursor.close();
		}
		// Kembalikan kode daerah sebagai String
		return strReturn;
	}

	/**
	 * Method untuk mengambil semua entry pada tabel lokasi
	 * Method akan melakukan query dengan ordering kode daerah
	 * @return List pada semua entry
	 */
	public List<LocationItem> getAllLocations() {
		// Rows are sorted by code. An empty table yields an empty list.
		List<LocationItem> locations = new ArrayList<LocationItem>();

		// Query untuk tabel tanpa syarat, diurutkan berdasar kode daerah
		Cursor cursor = database.query(DatabaseHelper.TABLE_LOCATION, 
				locationColumns, null, null, null, null, locationColumns[0]);
		// Pindahkan kursor ke awal
		cursor.moveToFirst();
		
		// Jika hasil query tidak kosong
		if (cursor.getCount() > 0) {
			// Loop hingga kursor tidak sampai pada baris akhir
			while (!cursor.isAfterLast()) {
				// Ubah hasil menjadi objek LocationItem
				LocationItem location = cursorToLocation(cursor);
				// Tambahkan objek LocationItem ke List
				locations.add(location);
				// Pindah ke baris berikutnya
				cursor.moveToNext();
			}
		}

		// Pastikan untuk menutup cursor
		cursor.close();
		// Kembalikan List hasil query
		return locations;
	}
	
	/**
	 * Method untuk mengubah kursor menjadi sebuah LocationItem
	 * Menghasilkan LocationItem dari kursor
	 * @param cursor kursor dari hasil query
	 * @return location objek LocationItem dari kursor
	 */
	private LocationItem cursorToLocation(Cursor cursor) {
		// The nine indices follow locationColumns as the projection: code, name, latitude in
		// degrees, minutes and seconds, longitude in degrees, minutes and seconds, and then the
		// timezone.
		LocationItem location = new LocationItem();
		location.setKodeDaerah(cursor.getString(0));
		location.setNamaDaerah(cursor.getString(1));
		location.setLintang1(cursor.getInt(2));
		location.setLintang2(cursor.getInt(3));
		location.setLintang3(cursor.getInt(4));
		location.setBujur1(cursor.getInt(5));
		location.setBujur2(cursor.getInt(6));
		location.setBujur3(cursor.getInt(7));
		location.setTimezone(cursor.getInt(8));
		return location;
	}
	
	/**
	 * Method untuk membuat entry baru pada tabel agenda
	 * @param longDateAgenda tanggal agenda
	 * @param strTimeAgenda waktu agenda sebagai key
	 * @param strRemindAgenda waktu pengingat agenda
	 * @param strNameAgenda nama dari agenda
	 * @return AgendaItem dari agenda yang dibuat
	 */
	private AgendaItem createAgenda(long longDateAgenda, String strTimeAgenda, 
			String strRemindAgenda, String strNameAgenda) {
		AgendaItem newAgenda;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(agendaColumns[0], longDateAgenda);
		values.put(agendaColumns[1], strTimeAgenda);
		values.put(agendaColumns[2], strRemindAgenda);
		values.put(agendaColumns[3], strNameAgenda);
		// Masukkan data ke dalam database
		database.insert(DatabaseHelper.TABLE_AGENDA, null, values);
		// The row is read back by the same date and time key and converted without a count check.
		// A row for that key must therefore exist after the insert.
		Cursor cursor = database.query(DatabaseHelper.TABLE_AGENDA,
				agendaColumns, agendaColumns[0] + " = " + longDateAgenda 
				+ " AND " + agendaColumns[1] + " = ? ", 
				new String[]{ strTimeAgenda }, null, null, null);
		cursor.moveToFirst();
		newAgenda = cursorToAgenda(cursor);
		cursor.close();
		// Kembalikan AgendaItem
		return newAgenda;
	}
	
	/**
	 * Method untuk memperbarui entry pada tabel agenda
	 * @param longDateAgenda tanggal agenda
	 * @param strTimeAgenda waktu agenda sebagai key
	 * @param strRemindAgenda waktu pengingat agenda
	 * @param strNameAgenda nama dari agenda
	 * @return AgendaItem dari agenda yang diperbarui
	 */
	private AgendaItem updateAgenda(long longDateAgenda, String strTimeAgenda, 
			String strRemindAgenda, String strNameAgenda) {
		AgendaItem newAgenda;
		// Data disimpan dengan ContentValues()
		ContentValues values = new ContentValues();
		values.put(agendaColumns[0], longDateAgenda);
		values.put(agendaColumns[1], strTimeAgenda);
		values.put(agendaColumns[2], strRemindAgenda);
		values.put(agendaColumns[3], strNameAgenda);
		// Update data di database
		// Jika tidak ada baris yang diperbarui, tambahkan entry baru
		int intUpdate = database.update(DatabaseHelper.TABLE_AGENDA, values, 
				agendaColumns[0] + " = " + longDateAgenda + " AND " 
				+ agendaColumns[1] + " = ? ", new String[]{ strTimeAgenda });
		// Rows are matched by both date and time. An agenda at the same date but a different time
		// is a separate row, and a count of 0 inserts one.
		if (intUpdate == 0) { createAgenda(longDateAgenda, strTimeAgenda, 
				strRemindAgenda, strNameAgenda); }
		// Ambil AgendaItem dengan spesifikasi yang diberikan
		newAgenda = getAgenda(longDateAgenda, strTimeAgenda, 
				strRemindAgenda, strNameAgenda);
		return newAgenda;
	}
	
	/**
	 * Method untuk memperbarui / mengisi entry pada tabel agenda
	 * @param longDateAgenda tanggal agenda
	 * @param strTimeAgenda waktu agenda sebagai key
	 * @param strRemindAgenda waktu pengingat agenda
	 * @param strNameAgenda nama dari agenda
	 * @return AgendaItem dari agenda yang diberikan
	 */
	public AgendaItem setAgenda(long longDateAgenda, String strTimeAgenda, 
			String strRemindAgenda, String strNameAgenda) {
		return updateAgenda(longDateAgenda, strTimeAgenda, strRemindAgenda, 
				strNameAgenda);
	}
	
	/**
	 * Method untuk mendapatkan agenda pada database
	 * @param longDateAgenda tanggal agenda
	 * @param strTimeAgenda waktu agenda sebagai key
	 * @param strRemindAgenda waktu pengingat agenda
	 * @param strNameAgenda nama dari agenda
	 * @return AgendaItem dari agenda yang diambil
	 */
	public AgendaItem getAgenda(long longDateAgenda, String strTimeAgenda, 
			String strRemindAgenda, String strNameAgenda) {
		// The date is a long concatenated into the WHERE text, while the time string is passed as
		// a bound argument. Both must match for a row to be found. On no match, a new row is
		// created with the given remind and name values.
		AgendaItem newAgenda;
		Cursor cursor = database.query(DatabaseHelper.TABLE_AGENDA,
				agendaColumns,
				agendaColumns[0] + " = " + longDateAgenda 
				+ " AND " + agendaColumns[1] + " = ? ", 
				new String[]{ strTimeAgenda }, null, null, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			newAgenda = cursorToAgenda(cursor);
			cursor.close();
		} else {
			cursor.close();
			newAgenda = createAgenda(longDateAgenda, strTimeAgenda, 
					strRemindAgenda, strNameAgenda);
		}
		return newAgenda;
	}
	
	/**
	 * Method untuk mengambil pengingat dari database
	 * @param longDateAgenda tanggal agenda
	 * @param strTimeAgenda waktu agenda sebagai key
	 * @param strRemindAgenda waktu pengingat agenda
	 * @param strNameAgenda nama dari agenda
	 * @return String agenda pengingat
	 */
	public String getRemindAgenda(long longDateAgenda, String strTimeAgenda, 
			String strRemindAgenda, String strNameAgenda) {
		// This can insert the agenda with strRemindAgenda when the date and time pair is missing.
		// In that case it returns the argument itself.
		String strReturn;
		// Ambil agenda item dari database
		AgendaItem newAgenda = getAgenda(longDateAgenda, strTimeAgenda, 
				strRemindAgenda, strNameAgenda);
		// Ambil string pengingat dari AgendaItem
		strReturn = newAgenda.getRemindAgenda();
		// Kirimkan String
		return strReturn;
	}
	
	/**
	 * Method untuk menghapus entry dari tabel agenda
	 * @param agenda Entry yang akan dihapus
	 */
	public void deleteAgenda(AgendaItem agenda) {
		// The row is chosen by date and time together. The remind and name fields of the item are
		// not compared.
		long longAgendaDate = agenda.getDateAgenda();
		String strAgendaTime = agenda.getTimeAgenda();
		// Query untuk menghapus entry
		// Jika tanggal dan waktu agenda sama dengan yang diberikan, maka akan dihapus
		database.delete(DatabaseHelper.TABLE_AGENDA, 
				agendaColumns[0] + " = " + longAgendaDate + " AND " 
				+ agendaColumns[1] + " = ? ", new String[]{ strAgendaTime });
	}

	/**
	 * Method untuk mengambil semua entry pada tabel agenda
	 * Method akan melakukan query dengan ordering
	 * @return List pada semua entry
	 */
	public List<AgendaItem> getAllAgendaItem() {
		// Rows are sorted by date only. Agendas on the same date come back in no fixed order of
		// time.
		List<AgendaItem> agendaItems = new ArrayList<AgendaItem>();

		// Query untuk tabel tanpa syarat, diurutkan berdasar tanggal agenda
		Cursor cursor = database.query(DatabaseHelper.TABLE_AGENDA, 
				agendaColumns, null, null, null, null, agendaColumns[0]);
		// Pindahkan kursor ke awal
		cursor.moveToFirst();
		
		// Jika hasil query tidak kosong
		if (cursor.getCount() > 0) {
			// Loop hingga kursor tidak sampai pada baris akhir
			while (!cursor.isAfterLast()) {
				// Ubah hasil menjadi objek AgendaItem
				AgendaItem agenda = cursorToAgenda(cursor);
				// Tambahkan objek AgendaItem ke List
				agendaItems.add(agenda);
				// Pindah ke baris berikutnya
				cursor.moveToNext();
			}
		}

		// Pastikan untuk menutup cursor
		cursor.close();
		// Kembalikan List hasil query
		return agendaItems;
	}
	
	/**
	 * Method untuk mengubah kursor menjadi sebuah AgendaItem
	 * Menghasilkan AgendaItem dari kursor
	 * @param cursor kursor dari hasil query
	 * @return agenda objek AgendaItem dari kursor
	 */
	private AgendaItem cursorToAgenda(Cursor cursor) {
		AgendaItem agenda = new AgendaItem();
		// The date is read with getLong because it is stored from a long. The remaining three
		// columns follow agendaColumns.
		agenda.setDateAgenda(cursor.getLong(0));
		agenda.setTimeAgenda(cursor.getString(1));
		agenda.setRemindAgenda(cursor.getString(2));
		agenda.setNameAgenda(cursor.getString(3));
		return agenda;
	}
}
