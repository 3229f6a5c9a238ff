/*
 * Plain data holder for a file or folder list entry with name, path, display text, icon, progress,
 * byte size and selection state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/****************************
 * 通用 文件/文件夹 品目类 *
 ****************************/
public class FileItem {
	private String name;
	private String path;
	private String title;
	private String description;
	private String date;
	private Drawable icon;
	private int progress;
	private int size;
	private boolean selected;

	public void setSize(int size) {
		this.size = size;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getSize() {
		return size;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Picks a unit by threshold using integer division; e.g. 3,000,000 bytes exceeds 1,048,576 and
	 * gives 2, while 5,000 exceeds 1,024 and gives 4, each followed by a decoded suffix.
	 */
	String getSizeText() {
		if (size > 1024 * 1024) {
			return String.valueOf(size / (1024 * 1024)) + ByteStringDecoder.decode(new byte[] { }, "");
		} else if (size > 1024) {
			return String.valueOf(size / 1024) + ByteStringDecoder.decode(new byte[] { }, "");
		} else {
			return String.valueOf(size / 1024) + ByteStringDecoder.decode(new byte[] { }, "");
		}
	}

	String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
