/*
 * Plain holder for an item's title, summary and note, which ItemAdapter reads when it fills a row.
 */
package unnamed;

public class ItemData {
	public String title;
	public String summary;
	public String note;

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
