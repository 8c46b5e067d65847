/*
 * Map draw listener whose onMapDraw callback draws nothing on the canvas.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.graphics.Canvas;

import mapwork.swift.controls.mapcontrol.OnDrawListener;

public class MapControlDrawListener extends OnDrawListener {

	private boolean isStakeOutMode = false;
	private boolean isLocationCenter = false;
	
	
	@Override
	public void onMapDraw(Canvas canvas) 
	{
	}
}
