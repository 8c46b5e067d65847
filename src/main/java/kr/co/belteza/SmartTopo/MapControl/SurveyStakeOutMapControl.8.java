package kr.co.belteza.SmartTopo.MapControl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;

/**
 * Fragment for the survey and stake-out map screen. It swaps the ready, surveying and finished
 * panels, shows survey progress, and reports the averaged point of each finished measurement.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
    View mView = null;
    private MapControl m_MapControl;

    SurveyModule mSurveyClass;
    StakeOutProgressFragment mStakeOutFragment;

    private String mPointName = "0";
    private String mCodeName = "";
    private String mMemo = "";
    private double mAntHeight = 0.0;

    private byte mSurveyType;

    public boolean isSurveyStart = false;
    public boolean isFinish = false;
    public boolean isSurveyEND = false;

    private boolean mPolylineMix = false;
    private byte mPolylineType = 0;
    private Point mTargetPoint = new Point();
    private int Mode;
    private boolean SearchedLocation = false;
    private boolean check = false;

    public Point NextLinePoint;

    public boolean SurveyStopLine = false;

    boolean boolCodeSurveyDisplay = false;
    String strCodeName = "";
    boolean boolCodeSurveyStart = false;

    private static boolean isStakeOutStart = false;

    private RelativeLayout ll_nowPointInfo;
    private RelativeLayout ll_Hdop_Vdop_Info;
    private RelativeLayout ll_Survey_is_Finished;
    private RelativeLayout ll_Survey_is_Ready;
    public RelativeLayout ll_isSurveying;
    private RelativeLayout ll_pointresult;
    private RelativeLayout rl_linebefore;

    private AutoCompleteTextView auto_edt_CodeName;
    private AutoCompleteTextView auto_edt_memo;

    private CheckBox cb_befor_befor_line;
    private CheckBox cb_befor_line;

    private ProgressBar pb_ProgrssSurveyBar;
    private Button btn_MainLayerName;
    public Button btn_NextPoint_Cancel;

    ArrayList<String> alCodelist;
    ArrayList<String> alMemolist;
    private ImageButton imgbtn_code_survey;
    private ImageButton img_MyPosition;

    private HashMap<String, Object> SearchPointHashMap;
    Point AveragePoint;

    /**
     * Called when a point measurement ends. In stake-out mode it also shows how far the averaged
     * point lies from the target.
     */
    @Override
    public void setOnSurveyFinished(String mCodeName, Point mAveragePoint) {
        AveragePoint = mAveragePoint;

        isSurveyStart = false;

        isFinish = true;

        ll_isSurveying.setVisibility(View.GONE);
        ll_Survey_is_Finished.setVisibility(View.VISIBLE);

        imgbtn_code_survey.setVisibility(View.GONE);

        // With measure style 2 and a code survey running, this path moves straight on to the next
        // point and returns. No result panels are filled and the map is not refreshed.
        if (Constants.CurrentSettings.getMeasureStyle() == 2 && boolCodeSurveyStart) {
            boolCodeSurveyStart = false;
            Constants.LASTCODE = strCodeName;
            btn_NextPoint_Cancel.performClick();
            imgbtn_code_survey.setVisibility(View.VISIBLE);
            if (!boolCodeSurveyDisplay) {
                showCodeSurveySlideMenu();
            }
            return;
        }

        // mStakeOutFragment is only touched while stake-out has started.
        if (isStakeOutStart) {
            mStakeOutFragment.InvisibleCompass();
        }

        ll_nowPointInfo.setVisibility(View.VISIBLE);
        if(isStakeOutStart) {
            ll_pointresult.setVisibility(View.VISIBLE);
            // Each tolerance is target minus measured. For example, target X 100.0000 and averaged
            // X 99.9875 give 0.0125. The X label shows the Y difference because northing is the
            // map's Y value.
            if (AveragePoint != null && mTargetPoint != null) {
                String strX = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetX() - AveragePoint.GetX()));
                String strY = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetY() - AveragePoint.GetY()));
                String strZ = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetZ() - AveragePoint.GetZ()));

                if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
                } else {
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
                }
            }
        }else{
            ll_pointresult.setVisibility(View.GONE);
        }

        // In stake-out the name comes from Constants.StakeoutPName. It is advanced only after the
        // panels show it as the previous point.
        if (isStakeOutStart) {
            mPointName = Constants.StakeoutPName;

            ((TextView) ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT) + " " + FunctionClass.getNextPointName(mPointName) + "\n" + getString(R.string.CONTINUE_MEASUREING));
            ((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText(getString(R.string.HorizontalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
            ((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText(getString(R.string.VerticalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

            RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mLayout.topMargin = 5;

            ((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ " + mPointName + " ]");
            // For COORDINATE_VALUE 12 or 13 the panel shows latitude and longitude with 8
            // decimals. Otherwise it shows plane coordinates with 3. These reads assume
            // AveragePoint is non-null, unlike the tolerance block above.
            if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo) + " " + FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
            }else{
                // Northing (N) is the map's Y value, easting (E) its X value
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
            }

            // This must stay after the display, or the "previous point" label would show the next
            // name.
            Constants.StakeoutPName = FunctionClass.getNextPointName(mPointName);
        } else {

            // Outside stake-out the name comes from the saved settings, and the code name is taken
            // from the callback.
            mPointName = Constants.CurrentSettings.getLastPointName();


            this.mCodeName = mCodeName;

            ((TextView) ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT) + " " + FunctionClass.getNextPointName(mPointName) + "\n" + getString(R.string.CONTINUE_MEASUREING));
            ((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText(getString(R.string.HorizontalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
            ((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText(getString(R.string.VerticalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

            RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mLayout.topMargin = 5;

            ((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ " + mPointName + " ]");
            if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo) + " " + FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
            }else{
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
            }
        }

        // The previous-line panel is hidden for measure style 0. It is shown only outside
        // stake-out, for styles other than 2, and for survey types other than 2.
        if (Constants.CurrentSettings.getMeasureStyle() == 0) {
            rl_linebefore.setVisibility(View.GONE);

        } else {
            if(!isStakeOutStart && Constants.CurrentSettings.getMeasureStyle() != 2) {
                if (mSurveyType == 2) {
                    rl_linebefore.setVisibility(View.GONE);
                } else {
                    String strAutoCodeName = "";
                    String strAutoMemo = "";

                    // These hold the most recent code and memo entries. An empty list leaves "".
                    if (alCodelist.size() != 0) {
                        strAutoCodeName = alCodelist.get(alCodelist.size() - 1).toString();
                    }
                    if (alMemolist.size() != 0) {
                        strAutoMemo = alMemolist.get(alMemolist.size() - 1).toString();
                    }

                    rl_linebefore.setVisibility(View.VISIBLE);

                    // In every branch the field receives this.mCodeName. When it matches the last
                    // list entry, that value is the same.
                    if (!this.mCodeName.equals("")) {
                        if (strAutoCodeName.equals(this.mCodeName)) {
                            auto_edt_CodeName.setText(strAutoCodeName);
                        } else {
                            auto_edt_CodeName.setText(this.mCodeName);
                        }
                    } else {
                        auto_edt_CodeName.setText(this.mCodeName);
                    }

                    // Spaces are stripped only for the emptiness test. The memo itself is written
                    // unchanged.
                    if (!mMemo.replace(" ", "").equals("")) {
                        if (strAutoMemo.equals(mMemo)) {
                            auto_edt_memo.setText(strAutoMemo);
                        } else {
                            auto_edt_memo.setText(mMemo);
                        }
                    } else {
                        auto_edt_memo.setText(mMemo);
                    }

                    // Only survey type 16 restores a line choice. Polyline type 19 checks the
                    // previous line, 20 checks the one before it, and anything else clears both.
                    if (mSurveyType == 16) {
                        if (mPolylineType == 19) {
                            cb_befor_line.setChecked(true);
                            cb_befor_befor_line.setChecked(false);
                        } else if (mPolylineType == 20) {
                            cb_befor_line.setChecked(false);
                            cb_befor_befor_line.setChecked(true);
                        } else {
                            cb_befor_line.setChecked(false);
                            cb_befor_befor_line.setChecked(false);
                        }
                    } else {
                        cb_befor_line.setChecked(false);
                        cb_befor_befor_line.setChecked(false);
                    }

                    // Without a code name the map is left unrefreshed
                    if (auto_edt_CodeName.getText().toString().equals("") || auto_edt_CodeName.getText().toString().equals(null)) {
                        return;
                    }
                    // If both boxes were checked, the before-before line (index 1) wins. If
                    // neither is checked, NextLinePoint and SurveyStopLine keep their earlier
                    // values.
                    if (cb_befor_befor_line.isChecked()) {
                        NextLinePoint = getLinePoint(1, auto_edt_CodeName.getText().toString());
                        SurveyStopLine = true;
                    } else if (cb_befor_line.isChecked()) {
                        NextLinePoint = getLinePoint(0, auto_edt_CodeName.getText().toString());
                        SurveyStopLine = true;
                    }
                }
            }else{
                rl_linebefore.setVisibility(View.GONE);
            }
        }

        // A refresh is requested here rather than forced, so it runs when the map control is free.
        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Save style 1 hides the progress bar and the counters (see setReadySurvey), so only the point
     * name is updated then.
     */
    public void setProgrss(int progress, int OKCount, String SurveyPointName){
        if(Constants.CurrentSettings.getSaveStyle() != 1) {
            pb_ProgrssSurveyBar.setProgress(progress);
            pb_ProgrssSurveyBar.refreshDrawableState();

            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(OKCount) + getString(R.string.Times));
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setText(String.valueOf(Constants.CurrentSettings.getObservationCount()) + getString(R.string.Times));
        }
        ((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setText(SurveyPointName);
    }

    /**
     * Starts measuring one point from the bundle, which must not be null. isSurveyEND is set as
     * soon as a survey is prepared.
     */
    public void setReadySurvey(Bundle bundle){
        isFinish = false;
        isSurveyEND = true;

        if (isStakeOutStart) {
            ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
        }
        ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);

        if(Constants.CurrentSettings.getSaveStyle() == 1){
            ((TextView)  ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.GONE);
            ((TextView)  ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setVisibility(View.GONE);

            ((ProgressBar)  ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.GONE);

            ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.GONE);
        }else{
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.VISIBLE);
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setVisibility(View.VISIBLE);

            ((ProgressBar) ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.VISIBLE);

            ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.VISIBLE);
        }

        // The survey items are reset before the new settings are read and passed to SurveyReady.
        mSurveyClass.InitSurveyPointItems();

            mPointName = bundle.getString("POINTNAME");
            mCodeName = bundle.getString("CODENAME");

            // A missing SURVEY_MODE counts as 1 and a missing POLYLINETYPE as 0. Modes other than
            // 1, 2 and 16 leave the layer button text as it was.
            mSurveyType = bundle.getByte("SURVEY_MODE", (byte) 1);

            mMemo = bundle.getString("MEMO");

            mPolylineMix = bundle.getBoolean("MIXPOLYLINE", false);
            mPolylineType = bundle.getByte("POLYLINETYPE", (byte) 0);

            mAntHeight = bundle.getDouble("ANT_HEIGHT");

            switch (mSurveyType) {
                case 1:

                    btn_MainLayerName.setText(mCodeName + "_point");

                    break;
                case 2:

                    btn_MainLayerName.setText(mCodeName + "_polygon");

                    break;
                case 16:
                    if (mPolylineMix) {
                        btn_MainLayerName.setText("mix_polyline");
                    } else {
                        btn_MainLayerName.setText(mCodeName + "_polyline");
                    }

                    break;
            }


            if (Constants.CurrentSettings.getMeasureStyle() == 1) {
                mSurveyClass.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(mAntHeight), mMemo, mPolylineMix);
            } else {
                mSurveyClass.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(mAntHeight), mMemo, mPolylineMix);
            }

            // isSurveyStart is set only after SurveyReady has been called.
            isSurveyStart = true;

            // With measure style 2 and the code survey menu displayed, showCodeSurveySlideMenu is
            // called and the code survey button is hidden while measuring.
            if (Constants.CurrentSettings.getMeasureStyle() == 2) {
                if(boolCodeSurveyDisplay) {
                    showCodeSurveySlideMenu();
                    imgbtn_code_survey.setVisibility(View.GONE);
                }
            }
    }

    public void setStopSurvey(){
        isSurveyStart = false;
    }

    /**
     * Marks a searched location and centres the map on it. A TYPE of 1 means POINT holds one
     * Point. Any other value means it holds an ArrayList<Point>, centred on their average. TYPE
     * must be stored as a Byte for the cast.
     */
    public void ShowSearchedLocation(HashMap<String, Object> mSendHashMap){
        SearchedLocation = true;
        SearchPointHashMap = mSendHashMap;

        ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
        ((Button) ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);

        // If check is set, the my-position button is clicked before the map is recentred.
        if(check){
            img_MyPosition.performClick();
        }

        if(((Byte) mSendHashMap.get("TYPE")).byteValue() == 1) {
            m_MapControl.CenterAt((Point) mSendHashMap.get("POINT"));
        }else{
            m_MapControl.CenterAt(getAverageSearchPoint((ArrayList<Point>)mSendHashMap.get("POINT")));
        }
    }

    /**
     * Ends a measurement and saves its result. Mode 2 returns to the stake-out menu, and any other
     * mode returns to the ready panel.
     */
    public void SavePointData(Bundle resultBundle){

        if (Mode != 2) {
            ll_Survey_is_Ready.setVisibility(View.VISIBLE);
        }else{
            ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
        }
        ll_isSurveying.setVisibility(View.GONE);

        mCodeName = resultBundle.getString("CODENAME");

        // getByte returns 0 when the key is missing. No case then matches and the button text
        // stays as it was.
        switch (resultBundle.getByte("SURVEY_MODE")) {
            case 1:

                btn_MainLayerName.setText(mCodeName + "_point");

                break;
            case 2:

                btn_MainLayerName.setText(mCodeName + "_polygon");

                break;
            case 16:
                if (resultBundle.getBoolean("MIXPOLYLINE")) {
                    btn_MainLayerName.setText("mix_polyline");
                } else {
                    btn_MainLayerName.setText(mCodeName + "_polyline");
                }

                break;
        }

        mSurveyClass.SaveDAta(resultBundle);
        // The old previous layer must move to before-before before it is overwritten. For example,
        // with previous "A" and a save of "B", before-before becomes "A" and previous becomes "B".
        Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
        Constants.CurrentSettings.setBeforeLayer(resultBundle.getString("CODENAME"), false);
    }
}
