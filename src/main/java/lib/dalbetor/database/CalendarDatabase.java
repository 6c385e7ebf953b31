/*
 * Holds the fixed schema of the app's SQLite database: file name, schema version, five table
 * names, their column-name arrays and one CREATE TABLE statement per table. The constructor fills
 * all of it in one pass, setting names and column arrays first and then building each statement
 * from them. DatabaseHelper keeps one static instance and reads these getters to open, create and
 * upgrade the database.
 */
package lib.dalbetor.database;

	public class CalendarDatabase {
		//members
		private String[] colSetting, colHisab, colLocation, colHijri,colAgenda;
		/**
		 * The five Struct strings copy table and column names when the constructor runs, so a
		 * later setTbl...Name or setCol... call leaves the CREATE statements unchanged.
		 */
		private String	databaseName,
						tblSettingName, tblHisabName, tblLocationName, tblHijriName, tblAgendaName,
						tblSettingStruct, tblHisabStruct,tblLocationStruct,tblAgendaStruct, tblHijriStruct;
		private int		version;
		
		//getters and setters
		public String getTblSettingStruct() {
			return tblSettingStruct;
		}
		
		public void setTblSettingStruct(String tblSettingStruct) {
			this.tblSettingStruct = tblSettingStruct;
		}
		
		public String getTblHisabStruct() {
			return tblHisabStruct;
		}

		public void setTblHisabStruct(String tblHisabStruct) {
			this.tblHisabStruct = tblHisabStruct;
		}

		public String getTblLocationStruct() {
			return tblLocationStruct;
		}

		public void setTblLocationStruct(String tblLocationStruct) {
			this.tblLocationStruct = tblLocationStruct;
		}

		public String getTblHijriStruct() {
			return tblHijriStruct;
		}

		public void setTblHijriStruct(String tblHijriStruct) {
			this.tblHijriStruct = tblHijriStruct;
		}
	
		public String getTblSettingName() {
			return tblSettingName;
		}
	
		public void setTblSettingName(String tblSettingName) {
			this.tblSettingName = tblSettingName;
		}
	
		public String getTblHisabName() {
			return tblHisabName;
		}
	
		public void setTblHisabName(String tblHisabName) {
			this.tblHisabName = tblHisabName;
		}
	
		public String getTblLocationName() {
			return tblLocationName;
		}
	
		public void setTblLocationName(String tblLocationName) {
			this.tblLocationName = tblLocationName;
		}
	
		public String getTblHijriName() {
			return tblHijriName;
		}
	
		public void setTblHijriName(String tblHijriName) {
			this.tblHijriName = tblHijriName;
		}
	
		public String getDatabaseName() {
			return databaseName;
		}
	
		public void setDatabaseName(String databaseName) {
			this.databaseName = databaseName;
		}
	
		public int getVersion() {
			return version;
		}
	
		public void setVersion(int version) {
			this.version = version;
		}
	
		/**
		 * Array getters return the stored array itself, not a copy, so a caller writing into it
		 * changes the column names seen by every other holder of that array.
		 */
		public String[] getColSetting() {
			return colSetting;
		}
	
		public void setColSetting(String[] colSetting) {
			this.colSetting = colSetting;
		}
	
		public String[] getColHisab() {
			return colHisab;
		}
	
		public void setColHisab(String[] colHisab) {
			this.colHisab = colHisab;
		}
	
		public String[] getColLocation() {
			return colLocation;
		}
	
		public void setColLocation(String[] colLocation) {
			this.colLocation = colLocation;
		}
	
		public String[] getColHijri() {
			return colHijri;
		}
	
		public void setColHijri(String[] colHijri) {
			this.colHijri = colHijri;
		}
		
		public String getTblAgendaStruct() {
			return tblAgendaStruct;
		}
		
		public void setTblAgendaStruct(String tblAgendaStruct) {
			this.tblAgendaStruct = tblAgendaStruct;
		}
		public String getTblAgendaName() {
			return tblAgendaName;
		}
		
		public void setTblAgendaName(String tblAgendaName) {
			this.tblAgendaName = tblAgendaName;
		}

		public String[] getColAgenda() {
			return colAgenda;
		}

		public void setColAgenda(
				String[] colAgenda) {
			this.colAgenda = colAgenda;
		}
		
		public CalendarDatabase() {
			
			// Names must be set before the statements below, which read them back through the
			// getters.
			setDatabaseName("dbBrunei.db");
			setTblHijriName("tblHijri");
			setTblHisabName("tblHisab");			
			setTblLocationName("tblLocation");
			setTblSettingName("tblSetting");
			setTblAgendaName("tblAgenda");
			
			// Passed to SQLiteOpenHelper as the schema version; opening a file stored at an older
			// version runs DatabaseHelper.onUpgrade, which drops and recreates every table.
			setVersion(2);
			
			// The CREATE statements pick columns by index, so element order is part of the schema:
			// index 0 here becomes the primary key.
			String[] arrColSetting = {"strKey", "strValue"};
			setColSetting(arrColSetting);
			
			String[] arrColHisab = {"intYear", "intIndex", "strMasehiDate", "strHijriDate"};
			setColHisab(arrColHisab);
			
			String[] arrColHijri = {"strMasehiDate", "strHijriDate"};
			setColHijri(arrColHijri);
			
			// Nine entries, indices 0 to 8, each paired by index with a type in the Location
			// statement; adding a column means extending both.
			String[] arrColLocation = {
					"strKodeDaerah", "strNamaDaerah", 
					"intLintang1", "intLintang2", "intLintang3",
					"intBujur1", "intBujur2", "intBujur3",
					"intTimezone"};
			setColLocation(arrColLocation);
			
			String[] arrColAgenda = {"intDate","strTime","strReminder","strAgenda"};
			setColAgenda(arrColAgenda);
			
			// statements for setting table
	        String strTblSettingStruct = "CREATE TABLE IF NOT EXISTS " + 
	        						getTblSettingName() + " (" + 
	        						arrColSetting[0] + " VARCHAR(50) PRIMARY KEY NOT NULL, " + 
	        						arrColSetting[1] + " VARCHAR(100)" + 
	        						");";
			// With the names above this reads CREATE TABLE IF NOT EXISTS tblSetting (strKey
			// VARCHAR(50) PRIMARY KEY NOT NULL, strValue VARCHAR(100)); so each key holds one
			// value.
			setTblSettingStruct(strTblSettingStruct);
			
			// statements for Hisab table
			String strTblHisabStruct = "CREATE TABLE IF NOT EXISTS " + 
									getTblHisabName() + " (" + 
									arrColHisab[0] + " INT, " +
									arrColHisab[1] + " INT, " + 
									arrColHisab[2] + " VARCHAR(10), " + 
									arrColHisab[3] + " VARCHAR(10)" + 
									");";
			// Hisab has no key, so duplicate rows are accepted; SQLite does not enforce the
			// VARCHAR(10) length either.
			setTblHisabStruct(strTblHisabStruct);

			// statements for Hijri table
			String strTblHijriStruct = "CREATE TABLE IF NOT EXISTS " + 
									getTblHijriName() + " (" + 
									arrColHijri[0] + " VARCHAR(10) PRIMARY KEY NOT NULL, " +
									arrColHijri[1] + " VARCHAR(10)" + 
									");";
			// strMasehiDate is the key, so inserting a second row for the same date fails the
			// PRIMARY KEY constraint.
			setTblHijriStruct(strTblHijriStruct);
			
			// statements for Location table
			String strTblLocationStruct = "CREATE TABLE IF NOT EXISTS " + 
									getTblLocationName() + " (" + 
									arrColLocation[0] + " VARCHAR(20) PRIMARY KEY NOT NULL, " +
									arrColLocation[1] + " VARCHAR(100), " +
									arrColLocation[2] + " INT, " +
									arrColLocation[3] + " INT, " +
									arrColLocation[4] + " INT, " +
									arrColLocation[5] + " INT, " +
									arrColLocation[6] + " INT, " +
									arrColLocation[7] + " INT, " +
									arrColLocation[8] + " INT" + 
									");";
			// strKodeDaerah keys the Location table; the other eight columns are plain INT values.
			setTblLocationStruct(strTblLocationStruct);
			
			// statements for Agenda table
						String strTblAgendaStruct = "CREATE TABLE IF NOT EXISTS " + 
												getTblAgendaName() + " (" + 
												arrColAgenda[0] + " BIGINT, " +
												arrColAgenda[1] + " VARCHAR(10), " + 
												arrColAgenda[2] + " VARCHAR(10), " + 
												arrColAgenda[3] + " TEXT" + 
												");";
						// Agenda has no key either; intDate is BIGINT, so it holds a full 64-bit
						// long, and strAgenda is TEXT with no length declared.
						setTblAgendaStruct(strTblAgendaStruct);
			
		}
	}
