/*
 * Lets the user tap a point feature as a base point and then type an offset that is added to it,
 * giving a second point. The first tap calls saveFirstPoint, which gathers nearby features from
 * point layers into selectFeatureList. selectPoint then either accepts a single hit or shows a
 * QuickAction chooser whose click handler finishes the choice itself. Once benchmarkPoint is set,
 * boolFirstPoint sends further taps to ConfirmDialog, whose OK button stores offsetCoord and calls
 * calculationPoint. onMapControlDraw marks the base point and, once computed, the offset point.
 * Offsets and guide-text changes go to the hosting context through GeoEventListener.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

/**
 * State is shared by tap handling, the chooser's click handler, the dialog and drawing.
 * benchmarkPoint and boolFirstPoint are set together when a feature is accepted, and serchPoint
 * stays null until an offset has been applied.
 */
public class PointOffset_select_Keyinput_BaseTool extends BaseTool {
    /**
     * 기준점
     */
    Point benchmarkPoint;
    /**
     * 결과좌표
     */
    Point serchPoint;
    /**
     * 첫번째점을 얻었는지 유무
     */
    boolean boolFirstPoint = false;
    /**
     * 호출한 Activity
     */
    Context mCtx;
    MapControl m_mapcontrol;
    /**
     * The same object as mCtx, cast in the constructor; it receives the offset bundle, guide-text
     * changes and refresh requests.
     */
    GeoEventListener mGeoEventListener;
    Feature benchmarkFeature, serchFeature;
    /**
     * Point피쳐가 있는 자료의 피쳐가 여러개일때 정보를 보여줌
     */
    ArrayList<Feature> selectFeatureList;
    android.graphics.Point pixelPoint;
    /**
     * 선택된 Point
     */
    Point selectPoint;
    /**
     * 선택된 Feature
     */
    Feature selectFeature;

    /**
     * 오프셋 계산에 필요한 계산할 좌표
     */
    Point offsetCoord;
    /**
     * 경계항 Tag
     */
    public static final String TAG_X = "X";
    /**
     * 경과종 Tag
     */
    public static final String TAG_Y = "Y";

    /**
     * The context must implement GeoEventListener, because it is cast to it here; any other
     * context throws ClassCastException at construction.
     */
    public PointOffset_select_Keyinput_BaseTool(Context mains, MapControl m_MapControl) {
        mCtx = mains;
        m_mapcontrol = m_MapControl;
        mGeoEventListener = (GeoEventListener) mains;
        boolFirstPoint = false;
        // Created once and reused: saveFirstPoint clears it on every tap, and a rejected selection
        // clears it too.
        selectFeatureList = new ArrayList<Feature>();
        m_mapcontrol.RefreshMapWhenFree();
    }

    /**
     * 오프셋된 좌표를 계산
     */
    public void calculationPoint() {
        Bundle bundle = new Bundle();

        // serchPoint is rebuilt only when both points exist, as their coordinate-wise sum: base
        // (1000, 2000) plus offset (3, 5) gives (1003, 2005). Otherwise the previous serchPoint is
        // kept.
        if (benchmarkPoint == null || offsetCoord == null) {
        } else {
            serchPoint = new Point();
            serchPoint.SetX(benchmarkPoint.GetX() + offsetCoord.GetX());
            serchPoint.SetY(benchmarkPoint.GetY() + offsetCoord.GetY());
        }
        // The bundle carries the entered offset under TAG_X and TAG_Y, not the resulting
        // coordinate, so the listener gets the same values on every call until the offset changes.
        bundle.putDouble(TAG_X, offsetCoord.GetX());
        bundle.putDouble(TAG_Y, offsetCoord.GetY());
        mGeoEventListener.sendPointOffsetData(bundle);
    }

    /**
     * 오프셋 피쳐값 찾는 함수
     *
     * @param x : 화면좌표 X
     * @param y : 화면좌표 Y
     */
    public void saveFirstPoint(double x, double y) {

        // The tap position is truncated to whole pixels before it is converted to map coordinates.
        Point pt = m_mapcontrol.FromPixel((int) x, (int) y);
        benchmarkPoint = null;
        // The search radius is 30 times what GetScale returns, so it follows the current map
        // scale; a scale of 0.5 gives a radius of 15.
        double scale = (m_mapcontrol.GetScale()) * 30;
        int countfeature = 0;
        // Cleared so that hits from an earlier tap never mix with this one.
        selectFeatureList.clear();
        for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++) {
            // Only layers whose name contains "_point" and none of "_deleted", "_Road_" or
            // "_Offset_" are searched. For example, "A_point" is searched, while "A_Road_point" is
            // skipped.
            if (!m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_point") ||
                    m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_deleted") ||
                    m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Road_") ||
                    m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")) {
                continue;
            }

            m_mapcontrol.GetMap().GetLayer(i).GetName();
            FeatureDataSet featuredataset = (FeatureDataSet) m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
            SpatialFilter sf = new SpatialFilterNear(pt, scale);
            // A null cursor skips the layer. Otherwise every feature the cursor yields is
            // appended, so hits from several layers collect in one list in layer order.
            FeatureCursor featureCursor = featuredataset.Search(null, sf);
            Feature feature = null;
            if (featureCursor == null)
                continue;
            // MoveFirst rewinds the cursor, and each MoveNext returns the next feature until it
            // returns null, which ends the loop.
            featureCursor.MoveFirst();
            feature = featureCursor.MoveNext();
            while (feature != null) {
                countfeature++;
                selectFeatureList.add(feature);
                feature = featureCursor.MoveNext();
            }
        }

        // With several hits, selectPoint() returns true but leaves selectPoint null, so this
        // branch runs only for one accepted hit. For several hits, the chooser's handler repeats
        // these steps after the user picks.
        if (selectPoint() && selectPoint != null) {
            boolFirstPoint = true;
            benchmarkPoint = selectPoint;

            // The dialog cannot be dismissed by back or outside touch, so the first offset entry
            // ends only through OK or Cancel.
            Dialog apd = new ConfirmDialog(mCtx, mCtx.getResources().getString(R.string.btn_add), "", "");

            apd.setCancelable(false);
            apd.setCanceledOnTouchOutside(false);
            apd.show();
        }
    }

    /**
     * 포인트가 선택을 위한 함수
     */

    public boolean selectPoint() {

        // The result is false when nothing was found, when the single hit is rejected or when an
        // exception is caught, and true otherwise. One hit sets selectPoint and selectFeature
        // directly; several hits only show a chooser.
        boolean boolChekState = true;
        selectPoint = null;

        try {

            if (selectFeatureList.size() > 0) {
                if (selectFeatureList.size() > 1) {
                    // The chooser is anchored at the screen position of the first hit in the list.
                    Point tempPoint = (Point) selectFeatureList.get(0).GetGeometry();
                    android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(), tempPoint.GetY());

                    // MapControl의 부모 레이아웃을 가져온다.
                    RelativeLayout pRelativeLayout = (RelativeLayout) m_mapcontrol.getParent();

                    // An invisible 100x100 button is placed in the MapControl's parent, which must
                    // be a RelativeLayout for the cast, to give QuickAction a view to anchor to.
                    // It is removed right after show() returns.
                    Button button = new Button(mCtx);
                    button.setWidth(100);
                    button.setHeight(100);
                    button.setX(tempGPoint.x);
                    button.setY(tempGPoint.y);
                    button.setVisibility(View.INVISIBLE);
                    pRelativeLayout.addView(button);

                    final QuickAction qa = new QuickAction(button);

                    // One popup row per hit: the title comes from field 0 of the feature, and the
                    // index is 1-based.
                    ActionItem[] DeletePointList = new ActionItem[selectFeatureList.size()];

                    for (int i = 0; i < selectFeatureList.size(); i++) {
                        DeletePointList[i] = new ActionItem();
                        try {
                            final String PointName = selectFeatureList.get(i).GetFieldValue(0).GetAsString();
                            DeletePointList[i].setTitle(PointName);
                            // The handler parses this text back to find the feature: the third row
                            // shows "3", and subtracting 1 gives list index 2.
                            DeletePointList[i].setIndex(String.valueOf(i + 1));
                            DeletePointList[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // The handler reads the title and index from the clicked
                                        // row's TextViews (R.id.title and R.id.txt_ListIdx)
                                        // instead of capturing the loop variable.
                                        LinearLayout va = (LinearLayout) v;
                                        TextView TXT_CODE = (TextView) va.findViewById(R.id.title);
                                        TextView TXT_INDEX = (TextView) va.findViewById(R.id.txt_ListIdx);
                                        String CODENAME = TXT_CODE.getText().toString();
                                        String StrIndex = TXT_INDEX.getText().toString();
                                        String INDEX = StrIndex;

                                        Toast.makeText(mCtx, CODENAME + mCtx.getResources().getString(R.string.point_choice), Toast.LENGTH_SHORT).show();

                                        qa.dismiss();

                                        int ChoiceFeature = Integer.valueOf(INDEX) - 1;
                                        Feature featur = selectFeatureList.get(ChoiceFeature);

                                        try{
                                            // Field 2 is compared with two string resources. If it
                                            // matches either one, the feature is rejected with an
                                            // error toast, a refresh and a cleared list. If
                                            // reading the field throws, the error is logged and
                                            // selection goes on.
                                            String Info = featur
                                                    .GetFieldValue(2).GetAsString();

                                            if (mCtx.getResources()
                                                    .getString(R.string.pointoffset_resultsmyeonjeom)
                                                    .equals(Info)) {
                                                Toast.makeText(
                                                        mCtx,
                                                        mCtx.getString(R.string.pointoffset_err_gon),
                                                        Toast.LENGTH_SHORT).show();
                                                m_mapcontrol.RefreshMapWhenFree();
                                                selectFeatureList.clear();
                                                return;
                                            }

                                            if (mCtx.getResources()
                                                    .getString(R.string.pointoffset_jeommyeon)
                                                    .equals(Info)) {
                                                Toast.makeText(
                                                        mCtx,
                                                        mCtx.getString(R.string.pointoffset_err_gon),
                                                        Toast.LENGTH_SHORT).show();
                                                m_mapcontrol.RefreshMapWhenFree();
                                                selectFeatureList.clear();
                                                return;
                                            }
                                        }catch (Exception ee){ee.printStackTrace();}

                                        // An accepted pick does what saveFirstPoint does for a
                                        // single hit: it sets boolFirstPoint and benchmarkPoint
                                        // and opens the non-cancelable offset dialog.
                                        selectPoint = (Point) featur.GetGeometry();
                                        if (selectPoint != null) {
                                            boolFirstPoint = true;
                                            benchmarkPoint = selectPoint;

                                            Dialog apd = new ConfirmDialog(mCtx, mCtx.getResources().getString(R.string.btn_add), "", "");
                                            apd.setCancelable(false);
                                            apd.setCanceledOnTouchOutside(false);
                                            apd.show();
                                        }

                                        m_mapcontrol.invalidate();
                                        selectFeature = featur;
                                        // The chooser's items are emptied after a successful pick
                                        // so that the next QuickAction starts blank.
                                        qa.clearActionItem();
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A row that fails to build still gets added, but the method will
                            // return false.
                            boolChekState = false;
                        }
                        qa.addActionItem(DeletePointList[i]);
                    }
                    qa.show();
                    pRelativeLayout.removeView(button);
                } else {
                    try {
                        // A single hit goes through the same field-2 check as the chooser, and a
                        // rejection returns false after clearing the list.
                        String Info = selectFeatureList.get(0)
                                .GetFieldValue(2).GetAsString();

                        if (mCtx.getResources()
                                .getString(R.string.pointoffset_resultsmyeonjeom)
                                .equals(Info)) {
                            Toast.makeText(mCtx,
                                    mCtx.getString(R.string.pointoffset_err_gon),
                                    Toast.LENGTH_SHORT).show();
                            m_mapcontrol.RefreshMapWhenFree();
                            selectFeatureList.clear();
                            boolChekState = false;
                            return false;
                        } else if (mCtx.getResources()
                                .getString(R.string.pointoffset_jeommyeon)
                                .equals(Info)) {
                            Toast.makeText(mCtx,
                                    mCtx.getString(R.string.pointoffset_err_gon),
                                    Toast.LENGTH_SHORT).show();
                            m_mapcontrol.RefreshMapWhenFree();
                            selectFeatureList.clear();
                            boolChekState = false;
                            return false;
                        } else {
                            selectPoint = (Point) selectFeatureList.get(0).GetGeometry();
                            selectFeature = selectFeatureList.get(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        boolChekState = false;
                    }
                }
            } else {
                // With no hits, a long toast is shown and false is returned, so saveFirstPoint
                // leaves benchmarkPoint null.
                Toast.makeText(mCtx, mCtx.getResources().getString(R.string.MSG_ANY_POINT_NOT_SELECTED), Toast.LENGTH_LONG).show();
                boolChekState = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            boolChekState = false;
        }

        return boolChekState;
    }

    @Override
    public void onMapControlDraw(Canvas canvas) {
        Paint paint = new Paint();

        // Nothing is drawn, and super is not called, until a base point exists.
        if (benchmarkPoint != null) {

            // Subtracting half the bitmap's width and height (integer division) centres the circle
            // icon on the base point's pixel.
            Bitmap gps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);
            paint.setColor(Color.BLUE);
            android.graphics.Point ptlocation = m_mapcontrol.ToPixel(
                    benchmarkPoint.GetX(), benchmarkPoint.GetY());

            canvas.drawBitmap(
                    gps_location,
                    (float) ptlocation.x
                            - gps_location.getWidth() / 2,
                    (float) ptlocation.y
                            - gps_location.getHeight() / 2,
                    paint);

            // Once the offset point is computed, it gets a crosshair and guide text 3 is set with
            // false. Before that, the crosshair sits on the base point and the flag is true.
            if (serchPoint != null) {
                Bitmap Secondgps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.bluecrosshair);

                Paint Secondpaint = new Paint();
                paint.setColor(Color.BLUE);
                android.graphics.Point Secondptlocation = m_mapcontrol.ToPixel(
                        serchPoint.GetX(), serchPoint.GetY());
                canvas.drawBitmap(Secondgps_location,
                        (float) Secondptlocation.x
                                - Secondgps_location.getWidth() / 2,
                        (float) Secondptlocation.y
                                - Secondgps_location.getHeight() / 2, Secondpaint);


                mGeoEventListener.changeGuideText(3, false);
            } else {
                Bitmap Secondgps_location = BitmapFactory.decodeResource(
                        mCtx.getResources(),
                        R.drawable.bluecrosshair);


                canvas.drawBitmap(
                        Secondgps_location,
                        (float) ptlocation.x
                                - Secondgps_location.getWidth() / 2,
                        (float) ptlocation.y
                                - Secondgps_location.getHeight() / 2, paint);
                mGeoEventListener.changeGuideText(3, true);
            }

            super.onMapControlDraw(canvas);
        }
    }


    @Override
    public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) {
        double X = event.getX();
        double Y = event.getY();

        // The first tap searches for a base point. Every later tap opens the offset dialog again
        // so the offset can be re-entered; this dialog keeps the default cancel behaviour.
        if (!boolFirstPoint) {
            saveFirstPoint(X, Y);
        } else {
            Dialog apd = new ConfirmDialog(mCtx, mCtx.getString(R.string.direct_input), "", "");
            apd.show();
        }
        // Redraws so that the markers match the state this tap produced.
        m_mapcontrol.invalidate();
        return super.onSingleTapUp(event, mapcontrol);

    }


    // Dialog 상속 class
    class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {
        Button btn_ok;
        Button btn_cancel;

        TextView tv_title;
        EditText edt_X;
        EditText edt_Y;

        String title = "";
        String mainText = "";
        String mode = "";
        private View mView = null;


        /**
         * The layout must provide the buttons and EditTexts that InitView looks up. A missing id
         * makes findViewById return null, and setOnClickListener then fails.
         */
        public ConfirmDialog(Context context, String ctitle, String cmainText, String cmode) {
            super(context);
            // dialog title 제되 Setting, setContentView 전에 호출
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.pointoffset_keyinput_dlg);

            mainText = cmainText;


            InitView();
        }

        private void InitView() {
            btn_ok = (Button) findViewById(R.id.btn_pointoffset_OK);
            btn_ok.setOnClickListener(this);
            btn_cancel = (Button) findViewById(R.id.btn_pointoffset_Cancel);
            btn_cancel.setOnClickListener(this);

            tv_title = (TextView) findViewById(R.id.tv_title);
            edt_X = (EditText) findViewById(R.id.edt_pointoffset_x);
            edt_Y = (EditText) findViewById(R.id.edt_pointoffset_y);

        }


        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btn_pointoffset_OK:   //OK BUTTON

                    // The text of edt_Y becomes the offset's X and edt_X its Y. Typing 5 in edt_X
                    // and 3 in edt_Y gives offset X=3, Y=5, so a base of (1000, 2000) yields
                    // (1003, 2005).
                    String strX = edt_Y.getText().toString();
                    String strY = edt_X.getText().toString();

                    try {
                        // Blank fields, or text Double.valueOf cannot parse, show the toast and
                        // return before dismiss(), so the dialog stays open for correction.
                        if (strX == null || strX.equals("") || strY == null || strY.equals("")) {
                            //좌표를 입력하십시오.
                            Toast.makeText(mCtx, mCtx.getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Point pt = new Point();
                            pt.SetX(Double.valueOf(edt_Y.getText().toString()));
                            pt.SetY(Double.valueOf(edt_X.getText().toString()));
                            // offsetCoord must be stored before calculationPoint runs, because
                            // that method reads it for both the sum and the bundle.
                            offsetCoord = pt;
                            m_mapcontrol.invalidate();
                            calculationPoint();
                        }
                    }catch (Exception e){
                        //좌표를 입력하십시오.
                        Toast.makeText(mCtx, mCtx.getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    dismiss();
                    break;

                case R.id.btn_pointoffset_Cancel:   //CANCEL BUTTON
                    // Cancel only asks the host to refresh, and the base point and any earlier
                    // offset stay as they were.
                    mGeoEventListener.SetMapControlRefresh();
                    dismiss();
                    break;
                default:
                    dismiss();
                    break;
            }

        }
    }
}
