/*
 * Content and picture are read-only; select is the only mutable field and is toggled through
 * setSelect.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * One option of a multi-select list.
 */
public class ItemOptions {
	private String content;
	private String picUrl;
	private boolean select;

	public String getContent() {
		return content;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
