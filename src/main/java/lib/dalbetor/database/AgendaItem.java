/*
 * Plain holder for one agenda entry: a long date plus time, reminder and name strings, set and
 * read through getters and setters that do no checks.
 */
package lib.dalbetor.database;

public class AgendaItem {

	/**
	 * A long, in step with the BIGINT intDate column that CalendarDatabase defines for the agenda
	 * table.
	 */
	private long dateAgenda;
	private String timeAgenda,remindAgenda,nameAgenda;

	
	public long getDateAgenda() {
		return dateAgenda;
	}
	public void setDateAgenda(long dateAgenda) {
		this.dateAgenda = dateAgenda;
	}
	public String getTimeAgenda() {
		return timeAgenda;
	}
	public void setTimeAgenda(String timeAgenda) {
		this.timeAgenda = timeAgenda;
	}
	public String getRemindAgenda() {
		return remindAgenda;
	}
	public void setRemindAgenda(String remindAgenda) {
		this.remindAgenda = remindAgenda;
	}
	public String getNameAgenda() {
		return nameAgenda;
	}
	public void setNameAgenda(String nameAgenda) {
		this.nameAgenda = nameAgenda;
	}
	

}
