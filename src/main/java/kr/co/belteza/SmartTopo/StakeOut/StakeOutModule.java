/*
 * Keeps an in-memory list of point records and an index that selects one of them. Callers fill the
 * list with addPoint or hand one in with setPointArrayList, pick an entry with setPosition, then
 * read it through getSelectedVO or StakeOutProgress; InitStakeOutModule empties the list.
 */
package kr.co.belteza.SmartTopo.StakeOut;

import java.io.Serializable;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;

import mapwork.swift.geometry.Point;

public class StakeOutModule implements Serializable {
	private static final long serialVersionUID = 1545565465003246600L;

	
	/**
	 * -1 means no selection, so getSelectedVO throws IndexOutOfBoundsException until a valid index
	 * is set; both fields are transient and are not written when the module is serialized.
	 */
	private transient int SelectedPosition = -1;
	private transient ArrayList<BasicVO> mPointArrayList;
	
	public static StakeOutModule newInstance() {
		StakeOutModule mStakeOutModule = new StakeOutModule();
		
		return mStakeOutModule;
	}

	public StakeOutModule() {
		mPointArrayList = new ArrayList<BasicVO>();
	}
	
	/**
	 * Keeps the caller's list itself, so later adds and clears affect both holders.
	 */
	public void setPointArrayList(ArrayList<BasicVO> pointArr) {
		this.mPointArrayList = pointArr;
	}
	public ArrayList<BasicVO> getPointArrayList(){
		return mPointArrayList;
	}
	
	public BasicVO getSelectedVO() {
		return mPointArrayList.get(SelectedPosition);
	}
	
	public void setPosition(int position) {
		this.SelectedPosition = position;
	}
	public int getPosition() {
		return SelectedPosition;
	}
	
	public int getSize() {		// PointArrayList의 Size 정보 가져오기
		return mPointArrayList.size();
	}
	
	public boolean addPoint(BasicVO bs) {		// 새로운 포인트 정보 추가
		return mPointArrayList.add(bs); 
	}
	
	/**
	 * Parses DATA_2, DATA_3 and DATA_4 of the selected entry as X, Y and Z; a non-numeric value or
	 * an invalid selection ends in the empty catch.
	 */
	public void StakeOutProgress(Point mPoint) {	// 선택된 포인트 좌표로 Point 생성 (결과는 사용하지 않음)
		try{
		double StakeX = Double.parseDouble(this.getSelectedVO().getDATA_2());
		double StakeY = Double.parseDouble(this.getSelectedVO().getDATA_3());
		double StakeZ = Double.parseDouble(this.getSelectedVO().getDATA_4());
		
		Point mTempPoint = new Point();
		mTempPoint.Set(StakeX,StakeY);
		mTempPoint.SetZ(StakeZ);
		
		} catch(Exception e) {
			
		}
	}
	
	public void InitStakeOutModule() {			// StakeOut Module init (ArrayList clear)
		mPointArrayList.clear();
	}
}
