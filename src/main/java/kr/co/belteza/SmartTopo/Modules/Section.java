/*
 * Holds the title of one group of rows, used as a key by SectionedAdapter.
 */
package kr.co.belteza.SmartTopo.Modules;

public class Section {
	String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
