/*
 * Map tool for picking survey point features and measuring an angle from them. A tap near point
 * features either selects one directly or opens a popup to choose among several. Each accepted
 * feature goes into ViewFeatures, and its coordinates go into ArrayPointLine for drawing. When the
 * pick count is reached (one in mode 1, three otherwise), a ConfirmDialog opens with the measured
 * angle. The dialog's OK sends the angle and the first picked feature to the host through
 * GeoEventListener. OK and Cancel both reset the picks so a new measurement can start.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

/**
 * getType selects the mode: 1 needs a single feature and proposes no angle, while any other value
 * needs three features and derives the angle at the first one.
 */
public class SetAngleoffset extends BaseTool {
	/**
	 * Static, so every instance and the inner dialogs share the most recently constructed context
	 * for resources and toasts.
	 */
	static Context Podel;
	int getType;
	/**
	 * Map coordinates of the accepted picks, in pick order; drawing and GetAngle both rely on
	 * index 0 being the first pick (the vertex).
	 */
	ArrayList<Point2d> ArrayPointLine;
	/**
	 * Features the user has accepted, in pick order; its size decides when taps stop being handled
	 * and when the dialog opens.
	 */
	ArrayList<Feature> ViewFeatures;
	/**
	 * Geometry of the most recently accepted feature.
	 */
	Point Points;
	android.graphics.Point gPoint ;
	MapControl m_mapcontrol;
	/**
	 * Candidates from the latest tap search, rebuilt on every SearchsavePoint call.
	 */
	ArrayList<Feature> Features1; 
	GeoEventListener mCallBack;
	/**
	 * Last canvas seen in onMapControlDraw, reused by ViewPopUp_Angle to redraw and fire
	 * text-change callbacks outside a normal draw pass.
	 */
	Canvas can;
	/**
	 * The context must implement GeoEventListener, or the cast below throws ClassCastException at
	 * construction.
	 */
	public SetAngleoffset(int Type,Context mains,MapControl m_MapControl)
	{
		 m_mapcontrol = m_MapControl;
		 m_mapcontrol.RefreshMapWhenFree();
		 Podel = mains;
		 mCallBack = (GeoEventListener) mains;
		 Points = null;
		 gPoint =null;
		 Features1=new ArrayList<Feature>();
		 ArrayPointLine= new ArrayList<Point2d>();
		 ViewFeatures= new ArrayList<Feature>();
		 getType = Type;
	}
	
	/**
	 * Draws a marker at each pick and red lines from the first pick to the others, and reports
	 * progress to the host through SetTextChange. Any exception while drawing is swallowed, so the
	 * base tool's drawing still runs.
	 */
	@Override
	public void onMapControlDraw(Canvas canvas) {
		try{
			can = canvas;
			// Nothing has been picked yet, so there is nothing to draw.
			if (Points == null && ArrayPointLine.size()==0) return;
			Bitmap gps_location = BitmapFactory.decodeResource(Podel.getResources(),R.drawable.icon_circle);
			//  x,y 좌표를 화면 좌표로 변경
			gPoint = m_mapcontrol.ToPixel(Points.GetX(),Points.GetY());
			// Mode 1 draws only the marker of its single pick.
			if(getType==1)
			{
				if(ArrayPointLine.size() == 1)
				{
					android.graphics.Point Drawpoint = m_mapcontrol.ToPixel(ArrayPointLine.get(0).x, ArrayPointLine.get(0).y);
					Paint paint = new Paint();
					paint.setColor(Color.BLUE);
					canvas.drawBitmap(gps_location,Drawpoint.x - gps_location.getWidth()/2,Drawpoint.y - gps_location.getHeight()/2,paint);
				}
			}
			else
			{
				// Three is the maximum the tap handler lets through, so the upper bound matches
				// the pick limit in onSingleTapUp.
				if(ArrayPointLine.size()>0 && ArrayPointLine.size() < 4)
				{
					for(int j =0;j<ArrayPointLine.size();j++)
					{
						android.graphics.Point Drawpoint = m_mapcontrol.ToPixel(ArrayPointLine.get(j).x, ArrayPointLine.get(j).y);
						Paint paint = new Paint();
						paint.setColor(Color.BLUE);
						canvas.drawBitmap(gps_location,Drawpoint.x - gps_location.getWidth()/2,Drawpoint.y - gps_location.getHeight()/2,paint);
					}
					// Progress codes: 2 after one pick and 3 after two; the dialog's OK sends 4
					// and Cancel sends 1.
					if(ArrayPointLine.size()==1)
					{
						mCallBack.SetTextChange(2);
					}
					if(ArrayPointLine.size()==2){ //★ 2개의점을 연결.
						Paint paint = new Paint();
						paint.setColor(Color.RED);
						paint.setStyle(Paint.Style.FILL);
						paint.setStrokeWidth(8);
		
						//화면좌표로 변환
						android.graphics.Point first = m_mapcontrol.ToPixel(ArrayPointLine.get(1).x, ArrayPointLine.get(1).y);
						//화면좌표로 변환
						android.graphics.Point Second = m_mapcontrol.ToPixel(ArrayPointLine.get(0).x, ArrayPointLine.get(0).y);
						// Line from the second pick back to the first (vertex).
						canvas.drawLine(first.x, first.y, Second.x,Second.y, paint);
						mCallBack.SetTextChange(3);
					}
					else if(ArrayPointLine.size()==3){ //★ 3개의점을 연결.
						Paint paint = new Paint();
						paint.setColor(Color.RED);
						paint.setStyle(Paint.Style.FILL);
						paint.setStrokeWidth(8);
		
						//화면좌표로 변환
						android.graphics.Point first = m_mapcontrol.ToPixel(ArrayPointLine.get(1).x, ArrayPointLine.get(1).y);
						//화면좌표로 변환
						android.graphics.Point Second = m_mapcontrol.ToPixel(ArrayPointLine.get(0).x, ArrayPointLine.get(0).y);		
						android.graphics.Point Third = m_mapcontrol.ToPixel(ArrayPointLine.get(2).x, ArrayPointLine.get(2).y);
						// With three picks, the two legs share the vertex at index 0, drawing the
						// angle about to be measured.
						canvas.drawLine(first.x, first.y, Second.x,Second.y, paint);
						canvas.drawLine(Second.x, Second.y, Third.x,Third.y, paint);
					}
				}
			}
		}catch(Exception ex){;}
		// Runs after the try block so base drawing happens even when the overlay fails.
		super.onMapControlDraw(canvas);
	}
	/**
	 * Ignores taps once the mode's pick count is reached; until then it searches for features near
	 * the tap.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) {
		final double X = event.getX();	
        final double Y = event.getY();		
		m_mapcontrol.invalidate();
        // Mode 1 stops at one feature and other modes stop at three, the same counts
        // ViewPopUp_Angle waits for.
        if(getType==1)
        {
        	if(ViewFeatures.size()==1)
        	{
            	return super.onSingleTapUp(event,mapcontrol);
        	}
        }
        else
        {
        	if(ViewFeatures.size()==3)
        	{
            	return super.onSingleTapUp(event,mapcontrol);
        	}
        }
        // Searches around the raw screen position of the tap.
        SearchsavePoint(X,Y);
 
		return super.onSingleTapUp(event, mapcontrol);
	}
	/**
	 * Collects point features within a fixed screen radius of the tap. One hit is accepted
	 * directly; several hits open a QuickAction list so the user picks one. A feature whose first
	 * field value matches an earlier pick is dropped, and every accepted feature triggers
	 * ViewPopUp_Angle.
	 */
	public void SearchsavePoint(double x, double y)
	{
		Point pt = m_mapcontrol.FromPixel((int) x, (int) y);
		int countfeature =0;
		 Features1.clear();
		 //검색 범위 (px)
		 int searchRPixel = 30; 
		 double scale = m_mapcontrol.GetScale();
		 // The pixel radius is turned into map distance; for example, if GetScale returns 0.5, the
		 // search distance is 30 * 0.5 = 15.
		 double dist = searchRPixel * scale;
		for(int i=0 ; i < m_mapcontrol.GetMap().GetLayerCount(); i++){
			
			// Only visible layers whose names contain "_point" are searched, and any layer whose
			// name also contains "_deleted", "_Road_" or "_Offset_" is skipped.
			if(m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_point") && !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_deleted") && !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Road_")&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Offset_") && m_mapcontrol.GetMap().GetLayer(i).GetVisible())
			{
				m_mapcontrol.GetMap().GetLayer(i).GetName();
				FeatureDataSet featuredataset =(FeatureDataSet)m_mapcontrol.GetMap().GetLayer(i).GetDataSet();

				SpatialFilter sf = new SpatialFilterNear(pt, dist);
				FeatureCursor featureCursor = featuredataset.Search(null, sf);
				if(featureCursor!=null)
				{
					featureCursor.MoveFirst();
					for(Feature feature = featureCursor.MoveNext();feature != null;feature = featureCursor.MoveNext())
					{
						countfeature++;
						Features1.add(feature);
					}
				}

			}
		}

			// A tap with no nearby features leaves every list unchanged.
			if(countfeature>0)
			{
					gPoint=new android.graphics.Point();
					// Several candidates, possibly from different layers, require a choice.
					if(Features1.size()>1)
					{
						Point tempPoint = (Point) Features1.get(0).GetGeometry();
						android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(), tempPoint.GetY());
						final Activity activity = (Activity) Podel;
						RelativeLayout pRelativeLayout = (RelativeLayout) m_mapcontrol.getParent();
						// 선택 팝업의 위치 기준이 되는 보이지 않는 버튼
						final Button button = new Button(Podel);
						// An invisible button placed at the first candidate's screen position
						// gives the QuickAction popup something to anchor to.
						button.setWidth(100);
						button.setHeight(100);
						button.setX(tempGPoint.x);
						button.setY(tempGPoint.y);
						button.setVisibility(Button.INVISIBLE);
						pRelativeLayout.addView(button);
						final QuickAction qa = new QuickAction(button);
						
					    ActionItem[] DeletePointList = new ActionItem[Features1.size()];
					    for(int i=0;i<Features1.size();i++)
					    {
							DeletePointList[i] = new ActionItem();
							 try {
								// Each item is labeled with the feature's first field value, the
								// same value getCheckSamePoint compares.
								String PointName = Features1.get(i).GetFieldValue(0).GetAsString();
								DeletePointList[i].setTitle(PointName);			
								// The stored index is one-based; the click handler reads it back
								// from the row's txt_ListIdx view and subtracts one to find the
								// feature in Features1.
								DeletePointList[i].setIndex(String.valueOf(i+1));
								DeletePointList[i].setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										try{
											final LinearLayout va = (LinearLayout) v;
											final TextView TXT_CODE = (TextView) va.findViewById(R.id.title);
											final TextView TXT_INDEX = (TextView) va.findViewById(R.id.txt_ListIdx);
											final String CODENAME = TXT_CODE.getText().toString();
											final String StrIndex = TXT_INDEX.getText().toString();
											final String INDEX=StrIndex;
											
											Toast.makeText(SetAngleoffset.Podel,	CODENAME+Podel.getString(R.string.Sel),Toast.LENGTH_SHORT).show();
											qa.dismiss();
											// For example, the third row shows "3", giving index 2
											// in Features1.
											final int ChoiceFeature = Integer.valueOf(INDEX)-1;
											Feature featur = Features1.get(ChoiceFeature);
											// Selecting a point already picked is ignored, so a
											// vertex can't be reused as an arm.
											boolean checkPoint = getCheckSamePoint(featur);
											if(checkPoint)
											{
												Features1.clear();
											}
											else
											{
												Features1.clear();
												Features1.add(featur);
												ViewFeatures.add(featur);
												Points = (Point) Features1.get(0).GetGeometry();
												Point2d resultAll = new Point2d();
												resultAll.x=Points.GetX();
												resultAll.y=Points.GetY();
												ArrayPointLine.add(resultAll);
												Features1.get(0).GetFieldValue(0).GetAsString();
												qa.clearActionItem();
												ViewPopUp_Angle();
											}
											
										}catch(Exception ee)
										{
											ee.printStackTrace();
										}
									}
								});

							} catch (Exception e) {
								e.printStackTrace();
							}
							qa.addActionItem(DeletePointList[i]);
					    }
					    qa.show();//팝업 Show
					    // The anchor button is removed from the layout right after the popup is
					    // shown.
					    pRelativeLayout.removeView(button);
					}
					else
					{
						// A single candidate is accepted without a popup, using the same duplicate
						// rule.
						boolean checkPoint = getCheckSamePoint(Features1.get(0));
						if(checkPoint)
						{
							Features1.clear();
						}
						else
						{
							ViewFeatures.add(Features1.get(0));
							Points = (Point) Features1.get(0).GetGeometry();
							Point2d resultAll = new Point2d();
							resultAll.x=Points.GetX();
							resultAll.y=Points.GetY();
							ArrayPointLine.add(resultAll);
							ViewPopUp_Angle();
						}
						
					}		
			}
	}
	/**
	 * Returns true when any accepted feature has the same first field value as fe, read as a
	 * string. A feature whose value can't be read counts as not matching.
	 */
	public boolean getCheckSamePoint(Feature fe)
	{
		boolean checkFea =false;
		
		for(int i=0;i<ViewFeatures.size();i++)
		{
			Feature feature = ViewFeatures.get(i);
			try{
				if(feature.GetFieldValue(0).GetAsString().equals(fe.GetFieldValue(0).GetAsString()))
				{
					checkFea = true;
				}
			}catch(Exception ee)
			{
				;
			}
		}
		return checkFea;
	}
	/**
	 * Refreshes the overlay, then opens the confirmation dialog once enough features are picked.
	 * Mode 1 offers an empty angle; other modes offer the measured angle.
	 */
	public void ViewPopUp_Angle()
	{
		// Drawing on the cached canvas also fires the SetTextChange progress calls for the new
		// pick count.
		onMapControlDraw(can);
		if(getType==1)
		{
			if(ViewFeatures.size()==1)
			{
				ConfirmDialog apd =new ConfirmDialog(Podel,"",ViewFeatures.get(0),false);
				apd.setCancelable(false);
				apd.setCanceledOnTouchOutside(false); 
				apd.show();
			}
		}
		else
		{
			if(ViewFeatures.size()==3)
			{
				boolean boolDirection= false;
				ArrayList<Point2d> AngP =new ArrayList<Point2d>();
				// The order is second pick, first pick, third pick, so GetAngle's middle point
				// (p2) is the first pick, the vertex.
				Point Pointf = (Point) ViewFeatures.get(1).GetGeometry();
				Point2d An1 = new Point2d();
				An1.x = Pointf.GetX();
				An1.y = Pointf.GetY();
				
				AngP.add(An1);
				Point2d An2 = new Point2d();
				Point Pointf1 = (Point) ViewFeatures.get(0).GetGeometry();
				An2.x = Pointf1.GetX();
				An2.y = Pointf1.GetY();
				AngP.add(An2);
				Point2d An3 = new Point2d();
				Point Pointf2 = (Point) ViewFeatures.get(2).GetGeometry();
				An3.x = Pointf2.GetX();
				An3.y = Pointf2.GetY();
				AngP.add(An3);
				double angle = GetAngle(AngP);
				// Angles over 180 are shown as their complement with the direction flag set; for
				// example, 250 becomes 110 with the anticlockwise label, and OK turns it back into
				// 360 - 110 = 250.
				if(angle >180.0)//회전방향 변경
				{
					angle = 360.0 - angle;
					boolDirection=true;
				}

				// The first pick is handed to the dialog as the center feature sent with the
				// result.
				ConfirmDialog apd = new ConfirmDialog(Podel, String.format("%.3f",angle), ViewFeatures.get(0),boolDirection);
				apd.setCancelable(false);
				apd.setCanceledOnTouchOutside(false); 
				apd.show();
			}
		}
		
	}
	
	/**
	 * Returns the angle at AreaP[1], from the leg toward AreaP[0] to the leg toward AreaP[2], in
	 * [0, 360). Input that isn't exactly three points returns 0.0. For COORDINATE_VALUE 12 or 13,
	 * the points are first converted with WGS84LLHToTM; otherwise the map coordinates are used as
	 * they are.
	 */
	public double GetAngle(ArrayList<Point2d> AreaP){
		double Anglevlaue =0.0;
		if(AreaP.size() == 3){

			Point3d p1 = new Point3d();
			Point3d p2 = new Point3d();
			Point3d p3 = new Point3d();

			OutDouble tx1 = new OutDouble(0);
			OutDouble ty1 = new OutDouble(0);
			OutDouble tz1 = new OutDouble(0);

			double x;
			double y;
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.SetCoordNumbers(3);
				Point2d ecentroid=new Point2d();

				// The converter takes y first, then x, with height 0.
				MainActivity.GL.WGS84LLHToTM(AreaP.get(0).y, AreaP.get(0).x, 0, tx1,ty1,tz1);
				x = tx1.getValue();
				y = ty1.getValue();
				p1.setX(x);
				p1.setY(y);

				OutDouble tx11 = new OutDouble(0);
				OutDouble ty11 = new OutDouble(0);
				OutDouble tz11 = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(AreaP.get(1).y, AreaP.get(1).x, 0, tx11,ty11,tz11);

				x = tx11.getValue();
				y = ty11.getValue();
				p2.setX(x);
				p2.setY(y);	

				OutDouble tx12 = new OutDouble(0);
				OutDouble ty12 = new OutDouble(0);
				OutDouble tz12 = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(AreaP.get(2).y, AreaP.get(2).x, 0, tx12,ty12,tz12);

				x = tx12.getValue();
				y = ty12.getValue();
				p3.setX(x);
				p3.setY(y);	
			}
			else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.SetCoordNumbers(9);
				Point2d ecentroid=new Point2d();

				MainActivity.GL.WGS84LLHToTM(AreaP.get(0).y, AreaP.get(0).x, 0, tx1,ty1,tz1);
				x = tx1.getValue();
				y = ty1.getValue();
				p1.setX(x);
				p1.setY(y);

				OutDouble tx11 = new OutDouble(0);
				OutDouble ty11 = new OutDouble(0);
				OutDouble tz11 = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(AreaP.get(1).y, AreaP.get(1).x, 0, tx11,ty11,tz11);

				x = tx11.getValue();
				y = ty11.getValue();
				p2.setX(x);
				p2.setY(y);	

				OutDouble tx12 = new OutDouble(0);
				OutDouble ty12 = new OutDouble(0);
				OutDouble tz12 = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(AreaP.get(2).y, AreaP.get(2).x, 0, tx12,ty12,tz12);

				x = tx12.getValue();
				y = ty12.getValue();
				p3.setX(x);
				p3.setY(y);	
			}
			else{
				//point1
				p1.setX(AreaP.get(0).x);
				p1.setY(AreaP.get(0).y);

				//point2
				p2.setX(AreaP.get(1).x);
				p2.setY(AreaP.get(1).y);

				//point3
				p3.setX(AreaP.get(2).x);
				p3.setY(AreaP.get(2).y);
			}

			// Azimuth toward the third point minus azimuth toward the first; for example, azimuths
			// 30 and 300 give -270, which is raised to 90 below.
			double getangle =  p2.getAzimuth(p3) - p2.getAzimuth(p1);
			if (getangle < 0)
			{
				getangle = getangle + 360;
			}
			
			
			Anglevlaue = getangle;

		}
		return Anglevlaue;
	}
	/**
	 * Dialog that lets the user edit the angle and its direction. OK validates the input and
	 * reports it through mCallBack; Cancel resets the tool through mCallBack. Both clear the picks
	 * so the next tap starts a new measurement.
	 */
	class ConfirmDialog extends Dialog implements View.OnClickListener{
        Context mContext ;
        private View mView = null;
        public String AngleText;
        public Feature centers;
        boolean booldirectioncheck;
        ArrayList<String> list_Direction;
        EditText edt_pointoffset_rotation;
        Button btn_direction_set;
        Button btn_pointoffset_rotation_OK;
        Button btn_pointoffset_rotation_Cancel;

        
        /**
         * Angle is the prefilled text, cen is the feature sent on OK, and booldirec chooses the
         * anticlockwise label as the initial direction.
         */
        public ConfirmDialog(Context context,String Angle,Feature cen,boolean booldirec) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.pointoffset_rotation_dilog);
            mContext = context;
            booldirectioncheck= booldirec;
            AngleText = Angle;
           
            centers = cen;
            InitView();
		}
        private void InitView(){
        	list_Direction=new ArrayList<String>();
        	list_Direction.add(mContext.getString(R.string.pointoffset_angle_sight));
        	list_Direction.add(mContext.getString(R.string.pointoffset_angle_Anticlockwise));

            btn_direction_set=(Button)findViewById(R.id.btn_direction_set);

            edt_pointoffset_rotation=(EditText)findViewById(R.id.edt_pointoffset_rotation);
            
            edt_pointoffset_rotation.setText(AngleText);

            btn_pointoffset_rotation_OK=(Button)findViewById(R.id.btn_pointoffset_rotation_OK);

            btn_pointoffset_rotation_Cancel=(Button)findViewById(R.id.btn_pointoffset_rotation_Cancel);

            // The direction is kept only as the button's label text; OK reads it back by comparing
            // that text with the anticlockwise string.
            if(booldirectioncheck)
            {
                btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_Anticlockwise));
            }
            else btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_sight));

            btn_direction_set.setOnClickListener(this);
          
            btn_pointoffset_rotation_OK.setOnClickListener(this);
           
            btn_pointoffset_rotation_Cancel.setOnClickListener(this);
            
        }
		
    	
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.btn_direction_set:
                // The direction picker writes the chosen label straight onto btn_direction_set.
                new showDirectionDialog(mContext, 0, btn_direction_set.getText().toString()).show();
                break;

			case R.id.btn_pointoffset_rotation_OK :
				 // Blank input falls through to the toast in the else branch.
				 if(!((edt_pointoffset_rotation.getText().toString()).equals("")) && !((edt_pointoffset_rotation.getText().toString()).equals(null)))
				 {
					 try{
						 double d = Double.valueOf(edt_pointoffset_rotation.getText().toString());
						 // Only 0 to 180 is accepted; larger angles are meant to be entered as the
						 // smaller angle with the direction switched.
						 if(d>180||d<0)
						 {
	                         Toast.makeText(Podel, R.string.pointoffset_msg_anglevalue_Error, Toast.LENGTH_SHORT).show();
							 return;
						 }
					 }catch(Exception ex)
					 {
	                     Toast.makeText(Podel, R.string.pointAngle_set_text, Toast.LENGTH_SHORT).show();
					 	 return;
					 }
							 
					double an=Double.valueOf(edt_pointoffset_rotation.getText().toString());
					int type=0;
					// Anticlockwise input is converted to its 360-degree complement, and type 1
					// marks that; for example, 45 entered anticlockwise is sent as 315 with type
					// 1.
					if(	btn_direction_set.getText().toString().equals(mContext.getString(R.string.pointoffset_angle_Anticlockwise)))
					{
						an=(360.0-an);
	                    type=1;

					}
					mCallBack.SetAngleValue(an,centers,type);
					// The pick lists are cleared so onSingleTapUp accepts taps again for a new
					// measurement.
					gPoint =null;
					Features1=new ArrayList<Feature>();
					ViewFeatures= new ArrayList<Feature>();
					ArrayPointLine= new ArrayList<Point2d>();
					mCallBack.SetTextChange(4);
	                dismiss();
				}else{
	                Toast.makeText(Podel, R.string.pointAngle_set_text, Toast.LENGTH_SHORT).show();
	            }
			    break;
			    
			case R.id.btn_pointoffset_rotation_Cancel:   // 취소
	            // Cancel asks the host to reset, clears every pick including Points, and reports
	            // progress code 1.
	            mCallBack.SetReset();
	            m_mapcontrol.RefreshMapWhenFree();
	            
					Points = null;
	            	gPoint =null;
	            	Features1=new ArrayList<Feature>();
	 
	            	ArrayPointLine= new ArrayList<Point2d>();
	            	ViewFeatures= new ArrayList<Feature>();
	            
	                mCallBack.SetTextChange(1);
	                
	                dismiss();
			    		break;
			    
			default: 
				dismiss();
				break;
			}
		}
        /**
         * Radio-button picker for the angle direction that applies the choice to the enclosing
         * dialog's direction button as soon as one is checked.
         */
        class showDirectionDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {
            Context mContext;
            String strSelectDirection = "";
            RadioGroup rbt_group_direction;
            RadioButton rbt_sight, rbt_anticlockwise;

            /**
             * The radio button matching strDirection, the current button label, is pre-checked;
             * the theme argument isn't used, since cust_dialog is always applied.
             */
            public showDirectionDialog(Context context, int theme, String strDirection) {
                super(context, R.style.cust_dialog);
                mContext = context;
                strSelectDirection = strDirection;
                setContentView(R.layout.pointoffset_rotation_direction_dialog);

                setCanceledOnTouchOutside(false);

                this.setTitle(mContext.getString(R.string.pointoffset_angle_direction_title));

                initView();
            }

            public void initView() {
                rbt_group_direction = (RadioGroup) findViewById(R.id.rbt_group_direction);
                rbt_group_direction.setOnCheckedChangeListener(this);

                rbt_sight = (RadioButton) rbt_group_direction.findViewById(R.id.rbt_sight);
                rbt_anticlockwise = (RadioButton) rbt_group_direction.findViewById(R.id.rbt_anticlockwise);

                // Preselection happens after the listener is attached, so the first
                // onCheckedChanged call it triggers rewrites the label with the same text and
                // dismisses the picker.
                if (strSelectDirection.equals(mContext.getString(R.string.pointoffset_angle_sight))) {
                    rbt_sight.setChecked(true);
                } else if (strSelectDirection.equals(mContext.getString(R.string.pointoffset_angle_Anticlockwise))) {
                    rbt_anticlockwise.setChecked(true);
                }
            }

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only changes from rbt_group_direction are handled; checking either button sets
                // the label and closes the picker.
                switch (group.getId()) {
                    case R.id.rbt_group_direction:
                        switch (checkedId) {

                            case R.id.rbt_sight:
                                btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_sight));
                                dismiss();
                                break;

                            case R.id.rbt_anticlockwise:
                                btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_Anticlockwise));
                                dismiss();
                                break;

                        }
                        break;

                    default:
                        break;
                }
            }
        }



	}
}
