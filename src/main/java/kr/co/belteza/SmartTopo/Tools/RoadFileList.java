/*
 * A FileList that adds nothing of its own: the constructor only hands the context up, so all
 * listing behaviour comes from FileList.
 */
package kr.co.belteza.SmartTopo.Tools;

import android.content.Context;

import kr.co.belteza.SmartTopo.Modules.FileList;

/**
 * The file picker of the road dialogs, which import IP tables from CSV files in UserFile.
 */
public class RoadFileList extends FileList {

	public RoadFileList(Context context) {
		super(context);
	}
}
