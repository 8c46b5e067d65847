/*
 * Fragment that guides a stake-out: it shows the distance and direction from the current position
 * to a target point, a height difference, and a compass image rotated from the device sensors.
 * onCreate loads the instrument station from map layers through SetMachinePointEvent. The caller
 * then hands in the target with SetTargetPoint and each position with SetNowPoint, and calls
 * CalculateDistanceAndDirection. That method reads the shared fields x/y/z and nowx/nowy/nowz
 * written by the two setters, fills the text views, and sends distance and angle to the active map
 * control through the host's GeoEventListener. The setters must run before the calculation, and
 * the view must exist or the calculation returns at once.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solleNor.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import kr.co.belteza.SmartTopo.TotalStation.StationSetting;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;

/**
 * Implements SensorEventListener so the fragment itself receives the accelerometer and
 * magnetometer readings registered in onResume.
 */
public class StakeOutProgressFragment extends Fragment implements SensorEventListener {

    FragmentActivity mAct;
    /**
     * Host activity cast in onAttach; it supplies road station names and offsets and receives the
     * distance updates. A host that does not implement GeoEventListener makes the cast throw
     * ClassCastException.
     */
    GeoEventListener mCallBack;
    View mView = null;
    /**
     * Copy of the target in its original, unconverted coordinates; the total station branch works
     * from this rather than from x/y/z.
     */
    private Point mTargetPoint;
    private Point2d mNowPoint2d = new Point2d(0, 0);
    private Point2d mTargetPoint2d = new Point2d(0, 0);
    /**
     * Replaced with a clone of mNowPoint2d at the end of every calculation, so getHeadUpDegree
     * sees the previous and current positions.
     */
    private Point2d mPrePoint2d = new Point2d(0,0);    // information of pre point
    /**
     * Last non-null point given to SetNowPoint, unconverted; the total station branch reads its X,
     * Y and Z directly.
     */
    private Point mNowPoint;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private Sensor mMagnetometer;
    /**
     * Latest accelerometer and magnetometer arrays; an orientation is only computed once both are
     * non-null.
     */
    private float[] mGravity;
    private float[] mGeomagnetic;
    /**
     * Starts at -1.0 and is replaced by field index 24 of each RefMP_point feature that passes the
     * query.
     */
    private double adjustMentAngle = -1.0; // 기준점의 보정각
    /**
     * Added to the station point's Z in SetMachinePointEvent.
     */
    private double MachineHeight = 0.0; // 기준점의 출정높이
    /**
     * Output holders reused by SetTargetPoint's conversions; every call overwrites them.
     */
    OutDouble tx = new OutDouble(0);
    OutDouble ty = new OutDouble(0);
    OutDouble tz = new OutDouble(0);
    OutDouble tx1 = new OutDouble(0);
    OutDouble ty1 = new OutDouble(0);
    OutDouble tz1 = new OutDouble(0);
    int coordSys = Constants.CurrentSettings.getCoordSystem();
    /**
     * Recreated empty on each SetMachinePointEvent call and filled with the RefBP_point
     * geometries.
     */
    ArrayList<Point> mTotalStationBase;
    /**
     * Last RefMP_point feature whose Usingref is 'true', with its Z raised by MachineHeight; it
     * stays null when there is none.
     */
    Point mTotalStationPoint;

    private double x, y, z;     // 좌표계가 이동된 목표점의 값
    private double nowx, nowy, nowz; // 좌표 변환된 현재점 값
    public static final String TAG = "StakeOutProgressFragment";
    private String TargetPointName = "";
    /**
     * Read from the "ISROAD" argument in onCreate; switches the labels and the road branch of the
     * calculation.
     */
    private boolean isRoadStakeOut = false;
    /**
     * Set in onAttach; on tablets the compass rotation is shifted by a further -90 degrees.
     */
    private boolean isTablet = false;

    /**
     * Last head-up angle computed from a valid triangle; returned whenever the new angle comes out
     * NaN.
     */
    private double preAngle = 0;
    /**
     * Written by SetNowLocation from the "PDOP" and "HDOP" bundle keys.
     */
    private double doublePDOP = 0.0;
    private double doubleHDOP = 0.0;

    private Fragment this_Fragment;
    /**
     * Road station strings, rebuilt from the callback on each road-mode calculation.
     */
    String stationName = "";
    String targetStationName = "";
    /**
     * Stores the road flag under "ISROAD", the key onCreate reads. A fragment created without this
     * factory has no arguments, so getArguments() returns null and onCreate throws
     * NullPointerException.
     */
    public static StakeOutProgressFragment newInstance(boolean isRoad) {
        StakeOutProgressFragment fragment = new StakeOutProgressFragment();
        Bundle args = new Bundle();
        args.putBoolean("ISROAD", isRoad);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * End angle of the last compass animation. It is the start angle of the next animation and is
     * added to the azimuth sent to the map controls.
     */
    private float currentDegree = 0f;
    /**
     * Phone azimuth in radians from SensorManager.getOrientation; it keeps its last value when the
     * rotation matrix cannot be built.
     */
    private float Compassazimuth = 0f;

    /**
     * Shows the antenna or target height and opens AntHeightDialog when clicked.
     */
    Button btn_Stop;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCallBack = (GeoEventListener) activity;
        mAct = (FragmentActivity) activity;
        isTablet = isTabletDevice(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        SetMachinePointEvent();

        isRoadStakeOut = getArguments().getBoolean("ISROAD");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.stakeoutview, container, false);
        this_Fragment = this;

        btn_Stop = (Button) mView.findViewById(R.id.btn_StakeOutStop);
        // In total station mode a target setting of "N" shows a height of 0.0 and hides the
        // button; any other value shows the antenna height. In GNSS mode the button always shows
        // the antenna height.
        if (Constants.isTotalStation) {
            if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
                btn_Stop.setText(getString(R.string.txt_AntennaTargetHeight) + " : " + String.valueOf(0.0) + "m");
            } else {
                btn_Stop.setText(getString(R.string.txt_AntennaTargetHeight) + " : " + String.valueOf(Constants.CurrentSettings.getAntennaHeight()) + "m");
            }
            if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
                btn_Stop.setVisibility(View.GONE);
            } else {
                btn_Stop.setVisibility(View.VISIBLE);
            }
        } else {
            btn_Stop.setText(getString(R.string.ANTENNA) + " : " + String.valueOf(Constants.CurrentSettings.getAntennaHeight()) + "m");
        }
        // The dialog gets mAntHeightButton as its callback, so the label is refreshed after the
        // height changes.
        btn_Stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AntHeightDialog(getActivity(), mAntHeightButton).show();
            }
        });

        // Road mode relabels the azimuth and compass fields as front/back and left/right, and the
        // plan height as designed height.
        if (isRoadStakeOut) {
            ((TextView) mView.findViewById(R.id.txt_azimuth_name)).setText(getString(R.string.FRONT) + getString(R.string.BACK));
            ((TextView) mView.findViewById(R.id.txt_Compass_name)).setText(getString(R.string.LEFT) + getString(R.string.RIGHT));
            ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_PlanHeight_name)).setText(getString(R.string.txt_DesignedHeight));
        } else {
            ((TextView) mView.findViewById(R.id.txt_azimuth_name)).setText(getString(R.string.AZIMUTH));
            ((TextView) mView.findViewById(R.id.txt_Compass_name)).setText(getString(R.string.COMPASS));
            ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_PlanHeight_name)).setText(getString(R.string.PLAN_HEIGHT));

        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, mMagnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each matching RefMP_point feature overwrites the previous values, so the last one the cursor
     * returns wins. Exceptions are swallowed per feature. A parse failure after the geometry is
     * taken leaves mTotalStationPoint set without the machine height added.
     */
    public void SetMachinePointEvent() {
        mTotalStationBase = new ArrayList<Point>();
        int idx = MainActivity.map.GetLayerIndex("RefMP_point");

        if (idx != -1) {
            FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(idx).GetDataSet();
            QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
            FeatureCursor featureCursor = featuredataset.Search(qf, null);
            if (featureCursor != null) {
                featureCursor.MoveFirst();
                Feature feature = featureCursor.MoveNext();
                // Features are read with MoveNext until it returns null.
                while (feature != null) {
                    try {
                        mTotalStationPoint = (Point) feature.GetGeometry();
                        // Field 24 is parsed twice: once into adjustMentAngle and once to push the
                        // same value into StationSetting.
                        adjustMentAngle = Double.valueOf(feature.GetFieldValue(24).GetAsString());
                        StationSetting.setAdjustmentAngle(Double.valueOf(feature.GetFieldValue(24).GetAsString()));
                        MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
                        // Raises the station Z by the instrument height; for example a ground Z of
                        // 10.0 with a MachineHeight of 1.5 gives 11.5.
                        mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
                    } catch (Exception ex) {
                    }
                    feature = featureCursor.MoveNext();
                }
            }
        }
        // Same query on the RefBP_point layer; every matching geometry is appended to
        // mTotalStationBase.
        idx = MainActivity.map.GetLayerIndex("RefBP_point");

        if (idx != -1) {
            FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(idx).GetDataSet();
            QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
            FeatureCursor featureCursor = featuredataset.Search(qf, null);
            if (featureCursor != null) {
                featureCursor.MoveFirst();
                Feature feature = featureCursor.MoveNext();
                while (feature != null) {
                    try {
                        mTotalStationBase.add((Point) feature.GetGeometry());
                    } catch (Exception ex) {
                    }
                    feature = featureCursor.MoveNext();
                }
            }
        }
    }

    /**
     * A null point is ignored, which keeps the previous mNowPoint and nowx/nowy/nowz.
     */
    public void SetNowPoint(Point _mNowPoint) {
        if (_mNowPoint != null) {
            mNowPoint = _mNowPoint;
            OutDouble mNowDoubleX = new OutDouble(0);
            OutDouble mNowDoubleY = new OutDouble(0);
            OutDouble mNowDoubleZ = new OutDouble(0);

            // Mode 12 converts with SetCoordNumbers(3). GetY is passed as the first input, and the
            // first output is stored in nowy and the second in nowx. If the converter returns (a,
            // b, c), then nowy = a, nowx = b and nowz = c.
            if (Constants.COORDINATE_VALUE == 12) {
                MainActivity.GL.SetCoordNumbers(3);
                MainActivity.GL.WGS84LLHToTM(mNowPoint.GetY(), mNowPoint.GetX(), mNowPoint.GetZ(), mNowDoubleX, mNowDoubleY, mNowDoubleZ);
                nowy = mNowDoubleX.getValue();
                nowx = mNowDoubleY.getValue();
                nowz = mNowDoubleZ.getValue();
            } else if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.SetCoordNumbers(9);
                // Mode 13 first runs BesselLLHToWGS84LLH and then feeds its outputs into
                // WGS84LLHToTM, reusing the same holders as input and output. The same swap
                // applies to the outputs.
                MainActivity.GL.BesselLLHToWGS84LLH(mNowPoint.GetY(), mNowPoint.GetX(), mNowPoint.GetZ(), mNowDoubleX, mNowDoubleY, mNowDoubleZ);
                MainActivity.GL.WGS84LLHToTM(mNowDoubleX.getValue(), mNowDoubleY.getValue(), mNowDoubleZ.getValue(), mNowDoubleX, mNowDoubleY, mNowDoubleZ);
                nowy = mNowDoubleX.getValue();
                nowx = mNowDoubleY.getValue();
                nowz = mNowDoubleZ.getValue();
            } else {
                // Other modes use the point's coordinates as given.
                nowx = mNowPoint.GetX();
                nowy = mNowPoint.GetY();
                nowz = mNowPoint.GetZ();
            }
        }
    }

    /**
     * The target is copied into a new Point, so later changes to the caller's object do not reach
     * mTargetPoint. A null argument throws NullPointerException.
     */
    public void SetTargetPoint(Point _mTargetPoint, String PointName) {
        mTargetPoint = new Point(_mTargetPoint.GetX(), _mTargetPoint.GetY());
        mTargetPoint.SetZ(_mTargetPoint.GetZ());
        TargetPointName = PointName;

        x = mTargetPoint.GetX();
        y = mTargetPoint.GetY();
        z = mTargetPoint.GetZ();

        // Same conversions as SetNowPoint, with the results put into the tx/ty/tz fields; the
        // first output goes to y and the second to x.
        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
            if (Constants.COORDINATE_VALUE == 12) {
                MainActivity.GL.SetCoordNumbers(3);
                MainActivity.GL.WGS84LLHToTM(y, x, z, tx, ty, tz);
            } else if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.SetCoordNumbers(9);
                MainActivity.GL.BesselLLHToWGS84LLH(y, x, z, tx, ty, tz);
                MainActivity.GL.WGS84LLHToTM(tx.getValue(), ty.getValue(), tz.getValue(), tx, ty, tz);
            }
            y = tx.getValue();
            x = ty.getValue();
            z = tz.getValue();
        }
    }

    /**
     * 거리 계산.
     */
    public void CalculateDistanceAndDirection() {
        // The first view lookup also acts as a guard. Before onCreateView, mView is null, the
        // exception is caught and the method returns before doing any work.
        try {
            ((TextView) mView.findViewById(R.id.txt_StakeOutPointName)).setText(TargetPointName);
        } catch (Exception ex) {
            return;
        }


        // Reads the converted fields set by SetTargetPoint and SetNowPoint; fields never set are
        // still 0. For example, now (0, 0) and target (3, 4) give a distance of 5.
        mTargetPoint2d.setX(x);
        mTargetPoint2d.setY(y);
        mNowPoint2d.setX(nowx);
        mNowPoint2d.setY(nowy);

        double distance = Get_Distance(mNowPoint2d, mTargetPoint2d);
        double azimuth = getAzimuth(mNowPoint2d, mTargetPoint2d);

        // The azimuth is truncated to an int and mapped to eight labels. Exactly 0, 90, 180 or 270
        // gives a cardinal name and the values between give an intercardinal one. For example,
        // 45.7 becomes 45 (NORTH_EAST) and 90.4 becomes 90 (EAST). Values of 360 or more, or
        // negative values, give "?".
        if (!isRoadStakeOut) {
            String mCompass;
            if (Constants.isTotalStation) {
                if ((int) azimuth == 0) {
                    mCompass = getString(R.string.NORTH);
                } else if ((int) azimuth > 0 && (int) azimuth < 90) {
                    mCompass = getString(R.string.NORTH_EAST);
                } else if ((int) azimuth == 90) {
                    mCompass = getString(R.string.EAST);
                } else if (90 < (int) azimuth && (int) azimuth < 180) {
                    mCompass = getString(R.string.EAST_SOUTH);
                } else if ((int) azimuth == 180) {
                    mCompass = getString(R.string.SOUTH);
                } else if (180 < (int) azimuth && (int) azimuth < 270) {
                    mCompass = getString(R.string.SOUTH_WEST);
                } else if ((int) azimuth == 270) {
                    mCompass = getString(R.string.WEST);
                } else if (270 < (int) azimuth && (int) azimuth < 360) {
                    mCompass = getString(R.string.WEST_NORTH);
                } else {
                    mCompass = "?";
                }
            } else {
                if ((int) azimuth == 0) {
                    mCompass = getString(R.string.NORTH);
                } else if ((int) azimuth > 0 && (int) azimuth < 90) {
                    mCompass = getString(R.string.NORTH_EAST);
                } else if ((int) azimuth == 90) {
                    mCompass = getString(R.string.EAST);
                } else if (90 < (int) azimuth && (int) azimuth < 180) {
                    mCompass = getString(R.string.EAST_SOUTH);
                } else if ((int) azimuth == 180) {
                    mCompass = getString(R.string.SOUTH);
                } else if (180 < (int) azimuth && (int) azimuth < 270) {
                    mCompass = getString(R.string.SOUTH_WEST);
                } else if ((int) azimuth == 270) {
                    mCompass = getString(R.string.WEST);
                } else if (270 < (int) azimuth && (int) azimuth < 360) {
                    mCompass = getString(R.string.WEST_NORTH);
                } else {
                    mCompass = "?";
                }
            }

            ((TextView) mView.findViewById(R.id.txt_azimuth)).setText(FunctionClass.getdoublePoint_0_2f(azimuth) + "\u02da");
            ((TextView) mView.findViewById(R.id.txt_Compass)).setText(mCompass);
        } else {
            // Road mode: the host supplies the station names. "inNotRoad" means the position is
            // off the road, and both fields then show OUT_OF_RANGE.
            stationName = mCallBack.getStationName();
            targetStationName = mCallBack.getTargetStationName();
            if (!"inNotRoad".equals(stationName)) {
                // A null, empty or "0" current station is treated as "0+0".
                if (stationName == null || "".equalsIgnoreCase(stationName) || stationName.equalsIgnoreCase("0")) {
                    stationName = "0+0";
                }
                // Station strings must contain a '+', or index 1 throws. The two parts are joined
                // into one number, so "1+20.5" becomes "120.5".
                String[] arrstationName = stationName.split("\\+");
                stationName = String.valueOf(arrstationName[0]) + String.valueOf(arrstationName[1]);

                String[] arrPointName = targetStationName.split("\\+");
                targetStationName = String.valueOf(arrPointName[0]) + String.valueOf(arrPointName[1]);
                Double currentLocationOffset = mCallBack.getHorizontalOffset();

                double fbdist;

                // A larger target station means the target lies ahead. For example, "1+20" (120)
                // against "1+35" (135) shows FRONT 15.000m. A smaller one shows BACK with the
                // difference.
                if (Double.parseDouble(stationName) < Double.parseDouble(targetStationName)) {
                    fbdist = Double.parseDouble(targetStationName) - Double.parseDouble(stationName);
                    ((TextView) mView.findViewById(R.id.txt_azimuth)).setText(getString(R.string.FRONT_A) + " " + String.format("%.3fm", fbdist));
                } else if (Double.parseDouble(stationName) > Double.parseDouble(targetStationName)) {
                    fbdist = Double.parseDouble(stationName) - Double.parseDouble(targetStationName);
                    ((TextView) mView.findViewById(R.id.txt_azimuth)).setText(String.format(getString(R.string.BACK_A) + " " + String.format("%.3fm", fbdist)));
                } else {
                    ((TextView) mView.findViewById(R.id.txt_azimuth)).setText(String.format("0.0m"));
                }

                // Target offset minus current offset: positive shows RIGHT, negative shows LEFT
                // with the absolute value. For example, 2.0 - 0.5 shows RIGHT 1.500m.
                double LestRightDist = mCallBack.getTargetOffset() - currentLocationOffset;
                if (LestRightDist > 0d) {
                    ((TextView) mView.findViewById(R.id.txt_Compass)).setText(getString(R.string.RIGHT_A) + " " + String.format("%.3fm", LestRightDist));
                } else if (LestRightDist < 0d) {
                    ((TextView) mView.findViewById(R.id.txt_Compass)).setText(getString(R.string.LEFT_A) + " " + String.format("%.3fm", -LestRightDist));
                } else {
                    String strDist = "0.0m";
                    ((TextView) mView.findViewById(R.id.txt_Compass)).setText(strDist);
                }

                distance = mTargetPoint2d.GetDistance(mNowPoint2d);
            } else {
                ((TextView) mView.findViewById(R.id.txt_azimuth)).setText(getString(R.string.OUT_OF_RANGE));
                ((TextView) mView.findViewById(R.id.txt_Compass)).setText(getString(R.string.OUT_OF_RANGE));
            }

        }

        ((TextView) mView.findViewById(R.id.txt_distance)).setText(String.format("%.3fm", distance));

        double Gx = x;
        double Gy = y;
        double Cx = nowx;
        double Cy = nowy;
        // ZTarget is only filled in the total station branch; the GNSS branch uses z instead.
        double ZTarget = 0.0;
        double EW;
        double NS;
        if (Constants.isTotalStation) {
            // Uses the unconverted mNowPoint and mTargetPoint plus mTotalStationPoint. That point
            // is only set when the RefMP_point layer has a feature with Usingref = 'true';
            // otherwise the rest of the update is skipped.
            if (mTotalStationPoint == null) {
                return;
            }
            // The station Z already includes MachineHeight. The target Z is raised by the antenna
            // height unless the target setting is "N"; for example, 50.0 with 1.8 gives 51.8.
            Point3d mMachinePoint3d = new Point3d(mTotalStationPoint.GetX(), mTotalStationPoint.GetY(), mTotalStationPoint.GetZ());
            Point3d mNowPoint3d = new Point3d(mNowPoint.GetX(), mNowPoint.GetY(), mNowPoint.GetZ());
            Point3d mTargetPoint3d;
            if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
                mTargetPoint3d = new Point3d(mTargetPoint.GetX(), mTargetPoint.GetY(), mTargetPoint.GetZ());
                ZTarget = mTargetPoint.GetZ();
            } else {
                mTargetPoint3d = new Point3d(mTargetPoint.GetX(), mTargetPoint.GetY(), mTargetPoint.GetZ() + Constants.CurrentSettings.getAntennaHeight());
                ZTarget = mTargetPoint.GetZ() + Constants.CurrentSettings.getAntennaHeight();
            }
            // EW is the target's offset across the station-to-current line and NS its offset along
            // that line, both worked out in the helpers below.
            EW = getDeltaHorizontalAngle(mMachinePoint3d, mNowPoint3d, mTargetPoint3d);
            NS = getDeltaVerticalAngle(mMachinePoint3d, mNowPoint3d, mTargetPoint3d);
        } else {
            // GNSS mode uses plain differences, target minus current, on the converted
            // coordinates.
            EW = Gx - Cx;
            NS = Gy - Cy;
        }
        // In total station mode a positive NS is labelled BACK and a positive EW LEFT. Zero or
        // negative values are negated and labelled FRONT or RIGHT, so an exact 0 shows FRONT/RIGHT
        // 0.000m.
        if (Constants.isTotalStation) {
            if (NS > 0) {
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_NS_name)).setText(getString(R.string.BACK_A));
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_NS)).setText(String.format("%.3fm", NS));
            } else {
                NS = -NS;
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_NS_name)).setText(getString(R.string.FRONT_A));
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_NS)).setText(String.format("%.3fm", NS));
            }
            if (EW > 0) {
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_EW_name)).setText(getString(R.string.LEFT));
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_EW)).setText(String.format("%.3fm", EW));
            } else {
                EW = -EW;
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_EW_name)).setText(getString(R.string.RIGHT));
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_EW)).setText(String.format("%.3fm", EW));
            }
        } else {
            // In GNSS mode a positive NS is NORTH and a positive EW is EAST. Zero falls to SOUTH
            // or WEST.
            if (NS > 0) {
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_NS_name)).setText(getString(R.string.NORTH));
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_NS)).setText(String.format("%.3fm", NS));
            } else {
                NS = -NS;
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_NS_name)).setText(getString(R.string.SOUTH));
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_NS)).setText(String.format("%.3fm", NS));
            }

            if (EW > 0) {
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_EW_name)).setText(getString(R.string.EAST));
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_EW)).setText(String.format("%.3fm", EW));
            } else {
                EW = -EW;
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_EW_name)).setText(getString(R.string.WEST));
                ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_Direction_EW)).setText(String.format("%.3fm", EW));
            }
        }
        // In total station mode the difference is the adjusted target Z minus the raw current Z;
        // otherwise it is converted target z minus nowz.
        double Height = 0.0;

        if (Constants.isTotalStation) {
            Height = ZTarget - mNowPoint.GetZ();
        } else {
            Height = z - nowz;
        }

        // Only values strictly between -1000 and 0 or between 0 and 1000 are written, so an exact
        // 0 or a magnitude of 1000 or more leaves the previous text in place. For example, 0.25
        // shows "0.250m".
        if (Height < 0 && Height > -1000) {
            ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_elevation)).setText(String.format("%.3fm", Height));
        } else if (Height > 0 && Height < 1000) {
            ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_elevation)).setText(String.format("%.3fm", Height));
        }

        String strHeight = ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_elevation)).getText().toString();
        ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_elevation)).setText(strHeight);

        ((TextView)((RelativeLayout)mView.findViewById(R.id.ll_StakeOut3Meterin)).findViewById(R.id.txt_PlanHeight)).setText(String.format("%.3fm", z));

        // Without the compass, the azimuth is replaced by the head-up angle from the previous,
        // current and target positions.
        if (!Constants.useCompass) {
            azimuth = getHeadUpDegree(mPrePoint2d, mNowPoint2d, mTargetPoint2d);
        }

        // The top fragment's type chooses the receiver. Survey and total station map controls get
        // sendDistanceToMapControl, and the road controls get sendDistanceToMapControlRoad. Any
        // other type receives nothing. The angle sent is currentDegree plus azimuth.
        if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl) {
            mCallBack.sendDistanceToMapControl(distance, currentDegree + azimuth);
        } else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof TotalStationMapControl) {
            mCallBack.sendDistanceToMapControl(distance, currentDegree + azimuth);
        } else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl) {
            mCallBack.sendDistanceToMapControlRoad(distance, currentDegree + azimuth);
        } else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof TotalStationRoadMapControl) {
            mCallBack.sendDistanceToMapControlRoad(distance, currentDegree + azimuth);
        }

        // Saved after the dispatch so that the next call's head-up angle uses this position as the
        // previous one.
        mPrePoint2d = mNowPoint2d.clone();
    }

    private boolean checkArrowCalculation(Point2d prePoint, Point2d nowPoint) {
        return true;
    }

    /**
     * 화살표 방향을 정하기 위한 로직
     */
    private double getHeadUpDegree(Point2d prePoint, Point2d nowPoint, Point2d targetPoint) {
        // The angle at the current point between the previous and target points comes from the law
        // of cosines, with the lengths scaled by 1000 before squaring. The cross product's sign
        // chooses 180 + angle or 180 - angle. For example, pre (0,-1), now (0,0) and target (0,5)
        // give a=1, b=5, c=6. The cosine is (1+25-36)/10 = -1, so the angle is 180. The collinear
        // vectors give a cross product of 0, so the result is 360.
        double compassAngle = 0.0;

        if (!checkArrowCalculation(prePoint, nowPoint)) {
            compassAngle = preAngle;
        } else {
            double a = prePoint.GetDistance(nowPoint);
            double b = targetPoint.GetDistance(nowPoint);
            double c = prePoint.GetDistance(targetPoint);

            a = a * 1000;
            b = b * 1000;
            c = c * 1000;


            double angle = Math.acos((Math.pow(a, 2) + Math.pow(b, 2) - Math.pow(c, 2)) / (2 * a * b)) * (180 / Math.PI);  // ∠@,180도 보다 클 수 없다. 좌측에 있어도 360도 기준 180 이하의 값. 방향을 알 수 없다.

            Vector2d NowToTarget = nowPoint.ToVector(targetPoint);    // 현재점에서 타겟포인트의 벡터
            Vector2d NowToPre = nowPoint.ToVector(prePoint);    // 현재 지점에서 직전 지점의 벡터

            double vecValue = NowToTarget.crossProduct(NowToPre); // 현재 보는 방향과 타겟 방향의 외적 값을 구한다.

            if (vecValue >= 0) {
                compassAngle = 180 + (angle);
            } else if (vecValue < 0) {
                compassAngle = 180 - (angle);
            }

            // A NaN angle, for example when the previous and current points coincide (a = 0 gives
            // 0/0) or rounding pushes the cosine outside [-1, 1], gives back preAngle. Only finite
            // results update preAngle.
            if (!Double.isNaN(angle)) {
                preAngle = compassAngle;
            } else if (Double.isNaN(angle)) {
                compassAngle = preAngle;
            }
        }

        return compassAngle;
    }

    private double getDeltaHorizontalAngle(Point3d mp, Point3d now, Point3d target) {
        // The 2D points are built as (y, x). The triangle station, current, target gives the angle
        // at the current point, and the result is the target's perpendicular offset from the
        // station-to-current line. For example, station (0,0), current (0,10) and target (3,10)
        // give a cosine of (100+9-109)/60 = 0, an angle of 90 and a result of 3. The sign is
        // negated when the cross product is 0 or more. A zero side length gives NaN.
        Point2d mpXY = new Point2d(mp.y, mp.x);
        Point2d nowXY = new Point2d(now.y, now.x);
        Point2d targetXY = new Point2d(target.y, target.x);

        double lineMpToNow = mpXY.GetDistance(nowXY);
        double lineMpToTarget = mpXY.GetDistance(targetXY);
        double lineNowToTarget = nowXY.GetDistance(targetXY);

        double MtN = Math.pow(lineMpToNow, 2);
        double MtT = Math.pow(lineMpToTarget, 2);
        double NtT = Math.pow(lineNowToTarget, 2);

        double result = lineNowToTarget * Math.sin((Math.acos((MtN + NtT - MtT) / (2 * lineMpToNow * lineNowToTarget))));
        Vector2d MaTN = mpXY.ToVector(nowXY);
        Vector2d MaTT = mpXY.ToVector(targetXY);

        double vecValue = MaTN.crossProduct(MaTT); // 기계점→현재점, 기계점→목표점 벡터의 외적 값을 구한다.

        if (vecValue >= 0) {
            result = -result;
        }

        return result;
    }

    private double getDeltaVerticalAngle(Point3d mp, Point3d now, Point3d target) {
        // Same triangle; the result is the component along the station-to-current line. With the
        // station at (0,0) and the current point at (0,10), a target at (0,12) gives -2 (shown as
        // FRONT) and a target at (0,8) gives 2 (BACK). A zero side length gives NaN.
        Point2d mpXY = new Point2d(mp.y, mp.x);
        Point2d nowXY = new Point2d(now.y, now.x);
        Point2d targetXY = new Point2d(target.y, target.x);

        double lineMpToNow = mpXY.GetDistance(nowXY);
        double lineMpToTarget = mpXY.GetDistance(targetXY);
        double lineNowToTarget = nowXY.GetDistance(targetXY);

        double MtN = Math.pow(lineMpToNow, 2);
        double MtT = Math.pow(lineMpToTarget, 2);
        double NtT = Math.pow(lineNowToTarget, 2);

        return lineNowToTarget * Math.cos((Math.acos((MtN + NtT - MtT) / (2 * lineMpToNow * lineNowToTarget))));
    }

    private double getAzimuth(Point2d p1, Point2d p2) { // 북쪽(y축) 기준 방위각(도)
        p1.setX(p1.x);
        p1.setY(p1.y);
        p2.setX(p2.x);
        p2.setY(p2.y);

        // Takes the angle between the p1-to-p2 vector and +Y. When the cross product of +Y with
        // that vector is positive, the angle is replaced by 2π minus it, so the result spans 0 to
        // 360 degrees.
        Vector2d v2d = p1.ToVector(p2);
        Vector2d yaxis = new Vector2d(0.0, 1.0);

        double azimuth = v2d.GetAngle(new Vector2d(0.0, 1.0));
        if (yaxis.crossProduct(v2d) > 0) {
            azimuth = (2 * Math.PI) - azimuth;
        }
        return (180 * azimuth) / Math.PI;
    }

    private double Get_Distance(Point2d p1, Point2d p2) {     // 거리 구하는 로직
        return p1.GetDistance(p2);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && Constants.useCompass) {
            mGravity = event.values;
        }

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && Constants.useCompass) {
            mGeomagnetic = event.values;
        }

        if (mGravity != null && mGeomagnetic != null && Constants.useCompass) {
            float R[] = new float[9];
            float I[] = new float[9];

            // getRotationMatrix fails, for example in free fall, and then Compassazimuth keeps its
            // old value; orientation[0] is in radians from -π to π.
            boolean success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic);
            if (success) {
                float orientation[] = new float[3];
                SensorManager.getOrientation(R, orientation);

                Compassazimuth = orientation[0]; // orientation contains: azimuth, pitch and roll
            }
        }

        // For example, π/2 radians becomes 90 degrees. The image rotates to -90 on phones and to
        // -180 on tablets, starting from currentDegree.
        float degree = (float) (Compassazimuth / Math.PI * 180);
        RotateAnimation ra = new RotateAnimation(
                currentDegree,
                isTablet ? -degree - 90f : -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);


        // Runs for 210 ms, and fillAfter keeps the image at the final angle between events.
        ra.setDuration(210);
        ra.setFillAfter(true);

        ((ImageView) mView.findViewById(R.id.img_compass)).startAnimation(ra);
        // Stores the end angle so the next animation starts where this one stopped and the map
        // controls get the same offset.
        if (isTablet) {
            currentDegree = -degree - 90f;
        } else {
            currentDegree = -degree;
        }

    }


    /**
     * Hides the ll_Compas container; VisibleCompass below shows it again.
     */
    public void InvisibleCompass() {
        ((RelativeLayout) mView.findViewById(R.id.ll_Compas)).setVisibility(View.GONE);
    }

    public void VisibleCompass() {
        ((RelativeLayout) mView.findViewById(R.id.ll_Compas)).setVisibility(View.VISIBLE);
    }

    /**
     * Passed to AntHeightDialog. In total station mode it always shows the height and does not
     * check the "N" target setting, unlike onCreateView.
     */
    changeAntHeightButton mAntHeightButton = new changeAntHeightButton() {

        @Override
        public void SetAntHeightButton() {
            if (Constants.isTotalStation) {
                btn_Stop.setText(getString(R.string.txt_AntennaTargetHeight) + " : " + String.valueOf(Constants.CurrentSettings.getAntennaHeight()) + "m");
            } else {
                btn_Stop.setText(getString(R.string.ANTENNA) + " : " + String.valueOf(Constants.CurrentSettings.getAntennaHeight()) + "m");
            }
        }
    };

    /**
     * Single callback for relabelling the height button after the dialog changes it.
     */
    public interface changeAntHeightButton {
        public void SetAntHeightButton();
    }

    /**
     * Exceptions are swallowed, so a call before onCreateView, when btn_Stop is still null, does
     * nothing.
     */
    public void changeTSAntHeightButton() {
        try {
            if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
                btn_Stop.setVisibility(View.GONE);
            } else {
                btn_Stop.setText(getString(R.string.txt_AntennaTargetHeight) + " : " + String.valueOf(Constants.CurrentSettings.getAntennaHeight()) + "m");
                btn_Stop.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * True only for xlarge screens whose density is default, medium, high, TV or xhigh. An xlarge
     * screen at any other density gives false.
     */
    public boolean isTabletDevice(Context activityContext) {
        boolean device_xlarge = ((activityContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);

        if (device_xlarge) {
            DisplayMetrics metrics = new DisplayMetrics();
            android.view.Display display = ((Activity) activityContext).getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);
            if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                    || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                return true;
            }
        }
        return false;
    }

    /**
     * Missing keys give 0.0, the Bundle.getDouble default.
     */
    public void SetNowLocation(Bundle data) {
        doublePDOP = data.getDouble("PDOP");
        doubleHDOP = data.getDouble("HDOP");
    }

    /**
     * Always uses the ANTENNA label, whichever mode is active.
     */
    public void setMapControlAntennaHeight() {
        String strAntennaHeight = "";
        if (Constants.CurrentSettings.getAntennaHeight() != 0) {
            strAntennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
        } else {
            strAntennaHeight = "0.0";
        }

        btn_Stop.setText(getString(R.string.ANTENNA) + " : " + strAntennaHeight + "m");
    }
}
