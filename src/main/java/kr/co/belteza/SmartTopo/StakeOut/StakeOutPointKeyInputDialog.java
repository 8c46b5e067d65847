/*
 * Shows a dialog where the user types a point's name and coordinates, either as plane X/Y/Z or as
 * latitude/longitude in degrees, minutes and seconds, and saves it. onCreate reads the mode,
 * source flag and prefill type from the arguments; onCreateView and the Init methods wire the
 * widgets and prefill them from the selected record or from the next point name. The OK button and
 * ReceiveYNFromDialog both validate the fields and then start one of two background tasks:
 * ProgressTask writes or edits a stake-out point, while PointManagerProgressTask converts
 * latitude/longitude input and adds a feature to a point layer named after the code. On success
 * the tasks hand the point to the host activity's GeoEventListener or step back, then close the
 * dialog; cancel and back open a warning instead of closing.
 */
package kr.co.belteza.SmartTopo.StakeOut;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SearchMap;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.data.DataString;

/**
 * Framework recreation of a fragment needs the public no-argument constructor; the ValidFragment
 * lint check is suppressed for the one that takes the arguments.
 */
@SuppressLint("ValidFragment")
public class StakeOutPointKeyInputDialog extends CustomDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DialogInterface.OnCancelListener {
    /**
     * Passed to the warning CustomDialog built in ShowWarningDialog.
     */
    public static final String TAG = "STAKEOUTPOINTKEYINPUTDIALOG";

    /**
     * Values of the MODE argument. onCreateView treats MODE_NEW_POINT as fresh input and any other
     * value as the edit path, which prefills every field from the selected record and relabels OK.
     */
    public static final byte MODE_NEW_POINT = 0x01;
    public static final byte MODE_EDIT_POINT = 0x02;


    /**
     * Point name the dialog was opened with in edit mode; stays empty for new points. onClick
     * compares the typed name with it, so an edited point that keeps its name is not rejected as a
     * duplicate of itself.
     */
    public String Names = "";

    /**
     * Shown only in latitude/longitude mode and hidden in X/Y mode, the reverse of edt_DATA2 and
     * edt_DATA3.
     */
    private LinearLayout linear_x, linear_y;
    /**
     * Stays -1 until onCreate copies the MODE argument in, so nothing may read it earlier.
     */
    private byte MODE = -1;

    /* UI-related components */

    private EditText edt_DATA1, edt_DATA2, edt_DATA3, edt_DATA4,
            edt_DATA5, edt_DATA6, edt_LAT_D, edt_LAT_M, edt_LAT_S,
            edt_LON_D, edt_LON_M, edt_LON_S;

    private Button btn_OK, btn_Cancel;
    private RadioButton rdb_xy, rdb_lati;
    private TextView txt_temp2, txt_temp3, txt_temp4;
    View mView;
    /**
     * ll_6 is looked up at the end of InitCommonItems and hidden for stake-out input and in edit
     * mode; ll_7 is hidden only in edit mode.
     */
    private RelativeLayout ll_6, ll_7;

    /* Data container */
    private BasicVO mSelectedData;
    /**
     * mPointName keeps the proposed name that InitCommonItems writes into the name field.
     */
    private String mPointName, mX, mY, mZ,
            mCodeName, mMemo;

    /**
     * Packs the four arguments into a Bundle under the keys onCreate reads back, so a renamed key
     * must change in both places. checkLayerType is read back as checkType.
     */
    public static StakeOutPointKeyInputDialog newInstance(byte MODE, BasicVO SelectedData, boolean isfromStakeOut, int checkLayerType) {
        Bundle bundle = new Bundle();
        bundle.putByte("MODE", MODE);
        bundle.putParcelable("SELECTEDDATA", SelectedData);
        bundle.putBoolean("FROMSTAKEOUT", isfromStakeOut);
        bundle.putInt("TYPE", checkLayerType);
        return new StakeOutPointKeyInputDialog(bundle);
    }


    /**
     * An instance made this way must be given arguments with setArguments before onCreate, which
     * reads them without a null check.
     */
    public StakeOutPointKeyInputDialog() {
    }

    public StakeOutPointKeyInputDialog(Bundle bundle) {
        setArguments(bundle);
    }


    /**
     * Set in onAttach from the host activity; onClick and both tasks use it to refresh the map and
     * hand over saved points.
     */
    private GeoEventListener mCallBack;
    /**
     * Prefill selector from the TYPE argument. Types 1 and 2 load the selected record and copy its
     * first three values into the coordinate fields; any other value fills only the name in new
     * mode. Type 2 also refreshes the map after a save and skips the geoid step for
     * COORDINATE_VALUE 13.
     */
    public int checkType = 0;

    /**
     * The host activity must implement GeoEventListener, or the cast throws ClassCastException
     * when the dialog is attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCallBack = (GeoEventListener) activity;

    }

    /**
     * Original point name in edit mode, handed to changeStakeOutOnePointEdit so the stored point
     * can be found under its old name after a rename.
     */
    private String OLDPN = "";

    /**
     * Reads the arguments once. mSelectedData is loaded here only for checkType 1 or 2;
     * onCreateView loads it again for edit mode and for new mode with checkType 2, so for other
     * types in new mode it stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MODE = getArguments().getByte("MODE");
        isFromStakeOut = getArguments().getBoolean("FROMSTAKEOUT");
        checkType = getArguments().getInt("TYPE");

        if (checkType == 1) {
            mSelectedData = (BasicVO) getArguments().getParcelable("SELECTEDDATA");
        } else if (checkType == 2) {
            mSelectedData = (BasicVO) getArguments().getParcelable("SELECTEDDATA");
        }
    }

    private byte ReceiveYN = -1;
    /**
     * Gate for onDismiss: the dialog only really closes when this is true. onClick sets it after a
     * valid OK, message 27 sets it before closing, and message 28 clears it.
     */
    private boolean isDismissOK = false;
    /**
     * Chooses the save path: true writes a stake-out point through ProgressTask, false adds a
     * layer feature through PointManagerProgressTask with a code name taken from edt_DATA5.
     */
    private boolean isFromStakeOut = false;

    /**
     * Inflates the layout and prepares it for the mode. For new points ll_6 is hidden for
     * stake-out input and shown otherwise; ll_6 is assigned as the last step of InitCommonItems,
     * so InitViewForNewInputMode must run before it is read. edt_DATA5 is not looked up for
     * stake-out new input unless checkType is 2; the stake-out save paths never read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.stakeout_keyinput_popup, container, false);

        if (MODE == MODE_NEW_POINT) {
            if (checkType == 2) {
                mSelectedData = (BasicVO) getArguments().getParcelable("SELECTEDDATA");
                InitViewForNewInputMode();
                edt_DATA5 = (EditText) mView.findViewById(R.id.edt_DATA5);

            } else {
                InitViewForNewInputMode();

                if (isFromStakeOut) {
                    if (ll_6.getVisibility() == View.VISIBLE) {
                        ll_6.setVisibility(View.GONE);
                    }

                } else {
                    if (ll_6.getVisibility() == View.GONE) {
                        ll_6.setVisibility(View.VISIBLE);
                    }
                    edt_DATA5 = (EditText) mView.findViewById(R.id.edt_DATA5);
                }
            }

        } else {
            mSelectedData = (BasicVO) getArguments().getParcelable("SELECTEDDATA");
            InitViewForModifyMode();
        }

        return mView;
    }

    /**
     * Switches the labels and fields between X/Y and latitude/longitude entry. Only rdb_xy is
     * handled; events from rdb_lati fall through the switch, so the latitude/longitude layout is
     * applied when rdb_xy reports being unchecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rdb_xy:

                if (isChecked) {
                    txt_temp2.setText("X(N)");
                    txt_temp3.setText("Y(E)");
                    txt_temp4.setText("Z");
                    edt_DATA4.setHint(R.string.edtData4);
                    edt_DATA2.setVisibility(View.VISIBLE);
                    edt_DATA3.setVisibility(View.VISIBLE);
                    linear_x.setVisibility(View.GONE);
                    linear_y.setVisibility(View.GONE);
                } else {

                    txt_temp2.setText(getString(R.string.Latitude));
                    txt_temp3.setText(getString(R.string.Longitude));
                    txt_temp4.setText(getString(R.string.Elevation));

                    edt_DATA4.setHint(R.string.height);

                    edt_DATA2.setVisibility(View.GONE);
                    edt_DATA3.setVisibility(View.GONE);

                    linear_x.setVisibility(View.VISIBLE);
                    linear_y.setVisibility(View.VISIBLE);

                    // The selected record's degree values are split into DMS fields.
                    // DegreeTostrDMS returns comma-separated parts, so a result of "37,30,12.5"
                    // fills 37, 30 and 12.5. With checkType 1 or 2 the record holds latitude and
                    // longitude in DATA_1 and DATA_2; otherwise, as in an edited record, DATA_1 is
                    // the name and the angles sit in DATA_2 and DATA_3.
                    if (checkType == 1 || checkType == 2) {

                        if (mSelectedData != null) {


                            String[] mX = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_1())).split(",");

                            edt_LAT_D.setText(mX[0]);
                            edt_LAT_M.setText(mX[1]);
                            edt_LAT_S.setText(mX[2]);


                            String[] mY = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");

                            edt_LON_D.setText(mY[0]);
                            edt_LON_M.setText(mY[1]);
                            edt_LON_S.setText(mY[2]);

                        }

                    } else {
                        if (mSelectedData != null) {
                            String[] mX = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");

                            edt_LAT_D.setText(mX[0]);
                            edt_LAT_M.setText(mX[1]);
                            edt_LAT_S.setText(mX[2]);


                            String[] mY = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_3())).split(",");

                            edt_LON_D.setText(mY[0]);
                            edt_LON_M.setText(mY[1]);
                            edt_LON_S.setText(mY[2]);

                        }
                    }
                }

                break;
        }
    }

    /**
     * Returns false at the first empty required field. In X/Y mode these are name, X, Y and
     * height; in latitude/longitude mode, name, all six DMS fields and height. The code field is
     * not required. String.equals(null) is always false, so of these tests only the empty-string
     * one can fail a field. Then each field the save reads as a number must be one.
     */
    public boolean checkEditText() {
        boolean check = true;
        if (rdb_xy.isChecked()) {
            if (edt_DATA1.getText().toString().equals(null) ||
                    edt_DATA1.getText().toString().equals("")) {
                check = false;
                return check;
            } else if (edt_DATA2.getText().toString()
                    .equals(null) || edt_DATA2.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            } else if (edt_DATA3.getText().toString()
                    .equals(null) || edt_DATA3.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            } else if (edt_DATA4.getText().toString()
                    .equals(null) || edt_DATA4.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            }
        } else {
            if (edt_DATA1.getText().toString().equals(null) ||
                    edt_DATA1.getText().toString().equals("")) {
                check = false;
                return check;
            } else if (edt_LAT_D.getText().toString()
                    .equals(null) || edt_LAT_D.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            } else if (edt_LAT_M.getText().toString()
                    .equals(null) || edt_LAT_M.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            } else if (edt_LAT_S.getText().toString()
                    .equals(null) || edt_LAT_S.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            } else if (edt_LON_D.getText().toString()
                    .equals(null) || edt_LON_D.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            } else if (edt_LON_M.getText().toString()
                    .equals(null) || edt_LON_M.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            } else if (edt_LON_S.getText().toString()
                    .equals(null) || edt_LON_S.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            } else if (edt_DATA4.getText().toString()
                    .equals(null) || edt_DATA4.getText().toString()
                    .equals("")) {
                check = false;
                return check;
            }
        }
        // A field holding only a sign or a dot is no number. In X/Y mode the point manager's save
        // reports such a field itself; the stake-out save would fail on it.
        try {
            if (!rdb_xy.isChecked()) {
                Integer.parseInt(edt_LAT_D.getText().toString());
                Integer.parseInt(edt_LAT_M.getText().toString());
                Double.parseDouble(edt_LAT_S.getText().toString());
                Integer.parseInt(edt_LON_D.getText().toString());
                Integer.parseInt(edt_LON_M.getText().toString());
                Double.parseDouble(edt_LON_S.getText().toString());
                Double.parseDouble(edt_DATA4.getText().toString());
            } else if (isFromStakeOut) {
                Double.parseDouble(edt_DATA2.getText().toString());
                Double.parseDouble(edt_DATA3.getText().toString());
                Double.parseDouble(edt_DATA4.getText().toString());
            }
        } catch (NumberFormatException e) {
            check = false;
        }
        return check;
    }

    /**
     * OK validates and starts a save; Cancel only opens the warning. The save runs in the
     * background, and the task closes the dialog on success, so a failing save leaves the fields
     * for correction.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_OK:

                if (!checkEditText()) {
                    Toast.makeText(getActivity(), getString(R.string.COMFIRM_COORDINATE_POINTNAME), Toast.LENGTH_SHORT).show();
                } else {

                    if (isFromStakeOut) {

                        if (MODE == MODE_NEW_POINT) {
                            // A count above zero stops the save with the duplicate message; for an
                            // edited point this check runs only when the name differs from Names.
                            if (FunctionClass.isDuplicatedCount(edt_DATA1.getText().toString()) > 0) {
                                Toast.makeText(getActivity(), getString(R.string.DUPLICATED_POINT), Toast.LENGTH_LONG).show();
                                break;
                            }
                        } else {
                            if (!Names.equals(edt_DATA1.getText().toString())) {

                                if (FunctionClass.isDuplicatedCount(edt_DATA1.getText().toString()) > 0) {
                                    Toast.makeText(getActivity(), getString(R.string.DUPLICATED_POINT), Toast.LENGTH_LONG).show();
                                    break;
                                }
                            }
                        }

                        // ProgressTask receives the name but reads every value from the fields
                        // itself.
                        new ProgressTask().execute(edt_DATA1.getText().toString());

                    } else {
                        // edt_DATA5 is set on this path, because onCreateView looks it up for
                        // every dialog that is not from stake-out.
                        String CodeText = edt_DATA5.getText().toString();

                        // Reserved codes are matched exactly in these two spellings only; other
                        // mixes of upper and lower case pass. The localized stake-out label is
                        // refused as well.
                        if (CodeText.equals("RefMP") || CodeText.equals("RefBP")) {
                            Toast.makeText(getActivity(), getString(R.string.anotherCode), Toast.LENGTH_SHORT).show();
                            break;
                        } else if (CodeText.equals("refmp") || CodeText.equals("refbp")) {
                            Toast.makeText(getActivity(), getString(R.string.anotherCode), Toast.LENGTH_SHORT).show();
                            break;
                        } else if (CodeText.equals(getString(R.string.STAKEOUT_POINT))) {
                            Toast.makeText(getActivity(), getString(R.string.anotherCode), Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // An empty code is replaced by the non_point string before the dot and
                        // comma tests, so those tests run only on text the user typed.
                        if (edt_DATA5.getText().toString().equals(null) || edt_DATA5.getText().toString().equals("")) {
                            CodeText = getString(R.string.non_point);
                        } else if (CodeText.contains(".")) {
                            Toast.makeText(getActivity(), getString(R.string.Codenamecheck), Toast.LENGTH_SHORT).show();
                            break;
                        } else if (CodeText.contains(",")) {
                            Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
                            break;
                        }

                        new PointManagerProgressTask().execute(
                                edt_DATA1.getText().toString(),
                                CodeText);

                    }
                    // With checkType 2 the map is refreshed right after the task is started.
                    // isDismissOK is set here so the task's later dismiss call actually closes the
                    // dialog.
                    if (checkType == 2) {
                        mCallBack.SetMapControlRefresh();
                    }
                    isDismissOK = true;
                }
                break;

            case R.id.btn_Cancel:
                ShowWarningDialog();
                break;
        }
    }

    private void InitViewForNewInputMode() {
        InitCommonItems();
    }

    /**
     * Edit setup: runs the shared setup, hides both optional rows and overwrites the fields from
     * the selected record, which must be non-null. Because this runs after InitCommonItems, these
     * values replace any prefill it made. In X/Y mode DATA_1 to DATA_6 go to the six fields in
     * order.
     */
    private void InitViewForModifyMode() {
        InitCommonItems();

        ll_6 = (RelativeLayout) mView.findViewById(R.id.ll_6);
        ll_7 = (RelativeLayout) mView.findViewById(R.id.ll_7);
        ll_6.setVisibility(View.GONE);
        ll_7.setVisibility(View.GONE);

        edt_DATA5 = (EditText) mView.findViewById(R.id.edt_DATA5);
        edt_DATA6 = (EditText) mView.findViewById(R.id.edt_DATA6);


        if (rdb_xy.isChecked()) {
            edt_DATA1.setText(mSelectedData.getDATA_1());
            edt_DATA2.setText(mSelectedData.getDATA_2());
            edt_DATA3.setText(mSelectedData.getDATA_3());
            edt_DATA4.setText(mSelectedData.getDATA_4());
            edt_DATA5.setText(mSelectedData.getDATA_5());
            edt_DATA6.setText(mSelectedData.getDATA_6());

        } else {
            edt_DATA1.setText(mSelectedData.getDATA_1());


            // Edited records keep the name in DATA_1, so here the angles come from DATA_2 and
            // DATA_3, the same layout onCheckedChanged uses for types other than 1 and 2.
            String[] mX = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");

            edt_LAT_D.setText(mX[0]);
            edt_LAT_M.setText(mX[1]);
            edt_LAT_S.setText(mX[2]);


            String[] mY = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_3())).split(",");

            edt_LON_D.setText(mY[0]);
            edt_LON_M.setText(mY[1]);
            edt_LON_S.setText(mY[2]);

            edt_DATA4.setText(mSelectedData.getDATA_4());
            edt_DATA5.setText(mSelectedData.getDATA_5());
            edt_DATA6.setText(mSelectedData.getDATA_6());
        }


        // Names and OLDPN both keep the name the record had on opening, for the duplicate check
        // and for the stored-point update; the empty catch leaves them at their previous values if
        // the read throws.
        try {
            Names = mSelectedData.getDATA_1();
        } catch (Exception e) {
        }
        btn_OK.setText(R.string.Commit);
        try {
            OLDPN = mSelectedData.getDATA_1();
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the shared widgets, picks the entry mode from Constants.COORDINATE_VALUE, wires the
     * buttons and fills the fields by checkType. Listeners are attached before setChecked, so
     * checking rdb_xy already fires onCheckedChanged; checking rdb_lati does not reach the handled
     * case, which is why the latitude/longitude layout is set by hand in the block below.
     */
    private void InitCommonItems() {
        /* UI-related components */


        linear_x = (LinearLayout) mView.findViewById(R.id.linear_x);
        linear_y = (LinearLayout) mView.findViewById(R.id.linear_y);

        // Sets the next-down focus so it moves from degrees to minutes to seconds, and from
        // latitude seconds on to longitude degrees.
        edt_LAT_D = (EditText) mView.findViewById(R.id.edt_LAT_D);
        edt_LAT_D.setNextFocusDownId(R.id.edt_LAT_M);

        edt_LAT_M = (EditText) mView.findViewById(R.id.edt_LAT_M);
        edt_LAT_M.setNextFocusDownId(R.id.edt_LAT_S);

        edt_LAT_S = (EditText) mView.findViewById(R.id.edt_LAT_S);
        edt_LAT_S.setNextFocusDownId(R.id.edt_LON_D);

        edt_LON_D = (EditText) mView.findViewById(R.id.edt_LON_D);
        edt_LON_D.setNextFocusDownId(R.id.edt_LON_M);

        edt_LON_M = (EditText) mView.findViewById(R.id.edt_LON_M);
        edt_LON_M.setNextFocusDownId(R.id.edt_LON_S);

        edt_LON_S = (EditText) mView.findViewById(R.id.edt_LON_S);

        edt_DATA1 = (EditText) mView.findViewById(R.id.edt_DATA1);
        edt_DATA2 = (EditText) mView.findViewById(R.id.edt_DATA2);
        edt_DATA3 = (EditText) mView.findViewById(R.id.edt_DATA3);
        edt_DATA4 = (EditText) mView.findViewById(R.id.edt_DATA4);

        txt_temp2 = (TextView) mView.findViewById(R.id.txt_temp2);
        txt_temp3 = (TextView) mView.findViewById(R.id.txt_temp3);
        txt_temp4 = (TextView) mView.findViewById(R.id.txt_temp4);

        rdb_xy = (RadioButton) mView.findViewById(R.id.rdb_xy);
        rdb_lati = (RadioButton) mView.findViewById(R.id.rdb_lati);
        rdb_xy.setOnCheckedChangeListener(this);
        rdb_lati.setOnCheckedChangeListener(this);

        // COORDINATE_VALUE 12 or 13 starts the dialog in latitude/longitude mode; any other value
        // starts it in X/Y mode.
        if ((Constants.COORDINATE_VALUE == 12) || (Constants.COORDINATE_VALUE == 13)) {

            rdb_lati.setChecked(true);
            {
                txt_temp2.setText(getString(R.string.Latitude));
                txt_temp3.setText(getString(R.string.Longitude));
                txt_temp4.setText(getString(R.string.Elevation));

                edt_DATA4.setHint(R.string.height);

                edt_DATA2.setVisibility(View.GONE);
                edt_DATA3.setVisibility(View.GONE);

                linear_x.setVisibility(View.VISIBLE);
                linear_y.setVisibility(View.VISIBLE);

            }
        } else {
            rdb_xy.setChecked(true);

            edt_DATA4.setHint(R.string.edtData4);

            edt_DATA2.setVisibility(View.VISIBLE);
            edt_DATA3.setVisibility(View.VISIBLE);

            linear_x.setVisibility(View.GONE);
            linear_y.setVisibility(View.GONE);

        }

        btn_OK = (Button) mView.findViewById(R.id.btn_OK);
        btn_OK.setOnClickListener(this);

        btn_Cancel = (Button) mView.findViewById(R.id.btn_Cancel);
        btn_Cancel.setOnClickListener(this);

        // checkType 1: the record's DATA_1 and DATA_2 are the two coordinates and DATA_3 the
        // height. In X/Y mode the coordinates are shown through getdoublePoint_0_3f. mSelectedData
        // must not be null here, because DATA_1 is parsed and DATA_4 read without a check.
        if (checkType == 1) {
            if (rdb_xy.isChecked()) {
                double PP = Double.valueOf(mSelectedData.getDATA_1());
                edt_DATA2.setText(FunctionClass.getdoublePoint_0_3f(PP));

                PP = Double.valueOf(mSelectedData.getDATA_2());

                edt_DATA3.setText(FunctionClass.getdoublePoint_0_3f(PP));


                edt_DATA4.setText(mSelectedData.getDATA_3());
            } else {
                if (rdb_lati.isChecked()) {

                    if (mSelectedData != null) {
                        String[] mX = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_1())).split(",");

                        edt_LAT_D.setText(mX[0]);
                        edt_LAT_M.setText(mX[1]);
                        edt_LAT_S.setText(mX[2]);


                        String[] mY = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");

                        edt_LON_D.setText(mY[0]);
                        edt_LON_M.setText(mY[1]);
                        edt_LON_S.setText(mY[2]);

                    }

                }
            }

            // A non-empty DATA_4 is written as the name, but the next-point-name step below writes
            // the name field again, so the field ends with the proposed next name.
            if (!mSelectedData.getDATA_4().equals("")) {
                edt_DATA1.setText(mSelectedData.getDATA_4());
            }


            // The proposed name comes from getNextPointName applied to the last saved name; with
            // no last name the field starts at "0".
            if (!Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null)) {
                mPointName = FunctionClass.getNextPointName(Constants.CurrentSettings.getLastPointName());
                edt_DATA1.setText(mPointName);
            } else {
                mPointName = "0";
                edt_DATA1.setText("0");
            }

            edt_DATA4.setText(mSelectedData.getDATA_3());


        } else if (checkType == 2) {
            // checkType 2: same layout of DATA_1 to DATA_3 as type 1, but the X/Y values are
            // copied as stored, without reformatting.
            edt_DATA1.selectAll();

            if (rdb_xy.isChecked()) {
                edt_DATA2.setText(mSelectedData.getDATA_1());
                edt_DATA3.setText(mSelectedData.getDATA_2());
                edt_DATA4.setText(mSelectedData.getDATA_3());

            } else {
                if (rdb_lati.isChecked()) {

                    if (mSelectedData != null) {


                        String[] mX = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_1())).split(",");

                        edt_LAT_D.setText(mX[0]);
                        edt_LAT_M.setText(mX[1]);
                        edt_LAT_S.setText(mX[2]);


                        String[] mY = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");

                        edt_LON_D.setText(mY[0]);
                        edt_LON_M.setText(mY[1]);
                        edt_LON_S.setText(mY[2]);

                    }


                }
            }
            edt_DATA4.setText(mSelectedData.getDATA_3());


            if (!Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null)) {
                mPointName = FunctionClass.getNextPointName(Constants.CurrentSettings.getLastPointName());
                edt_DATA1.setText(mPointName);
            } else {
                mPointName = "0";
                edt_DATA1.setText("0");
            }


        } else {

            // Other types prefill only the name, with the same next-name rule.
            if (!Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null)) {
                mPointName = FunctionClass.getNextPointName(Constants.CurrentSettings.getLastPointName());
                edt_DATA1.setText(mPointName);
            } else {
                mPointName = "0";
                edt_DATA1.setText("0");
            }
        }


        // Assigned last; onCreateView reads ll_6 right after this method returns.
        ll_6 = (RelativeLayout) mView.findViewById(R.id.ll_6);
    }


    /**
     * Stores the names of the map's layers in the settings, skipping one leading layer per
     * background map plus one more when the first setting checked is on. With 2 background maps,
     * that setting on and 5 layers, the names of layers 3 and 4 are saved.
     */
    private void SaveLayer() {

        ArrayList<String> templayers = new ArrayList<>();
        int LayerCountStartIndex;
        if (Constants.CurrentSettings.getNaverMapUsed()) {
            LayerCountStartIndex = Constants.CurrentSettings.getBgMapList().size() + 1;
        } else {
            LayerCountStartIndex = Constants.CurrentSettings.getBgMapList().size();
        }
        for (int i = LayerCountStartIndex; i < MainActivity.map.GetLayerCount(); i++) {

            templayers.add(MainActivity.map.GetLayer(i).GetName());

        }
        Constants.CurrentSettings.setLayers(templayers, true);
    }

    /**
     * Opens a CustomDialog with the warning text, tagged with TAG; it does not close this dialog
     * itself.
     */
    public void ShowWarningDialog() {

        CustomDialog mCustDialog = new CustomDialog(getActivity(), R.style.cust_dialog, 0, getString(R.string.WARN_DLG_TITLE), TAG);
        mCustDialog.setMessage(getString(R.string.WARN_POINT_NO_INPUT));
        mCustDialog.show();
    }

    /**
     * Acts on a message code; nothing in this class calls it. 26 re-validates and saves, 27 marks
     * the dismiss as wanted and closes, 28 clears the mark so the dialog stays; other codes are
     * ignored.
     */
    public void ReceiveYNFromDialog(int msg) {
        switch (msg) {

            case 26:

                // Name checks come first, so an empty name gets its own message before the
                // coordinate message that follows a failed checkEditText.
                if (edt_DATA1.getText().toString().equals(null)) {
                    Toast.makeText(getActivity(), getString(R.string.WARNING_INSERT_POINT_NAME), Toast.LENGTH_SHORT).show();
                } else if (edt_DATA1.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(), getString(R.string.WARNING_INSERT_POINT_NAME), Toast.LENGTH_SHORT).show();
                } else if (!checkEditText()) {
                    Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                } else {
                    // Stake-out save: in latitude/longitude mode the DMS ranges are checked,
                    // degrees first, then minutes, then seconds, each with its own message. The
                    // range helpers parse without catching; checkEditText has already confirmed
                    // that these fields parse, so they do not throw here.
                    if (isFromStakeOut) {
                        if (rdb_xy.isChecked()) {
                            if (edt_DATA2.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_DATA2.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (edt_DATA3.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_DATA3.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                        } else {
                            if (edt_LAT_D.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_LAT_D.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (edt_LAT_M.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_LAT_M.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (edt_LON_D.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_LON_D.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (edt_LON_M.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_LON_M.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (!editTextDgreeCheck()) {
                                Toast.makeText(getActivity(), getString(R.string.Do_Error),
                                        Toast.LENGTH_LONG).show();
                                break;
                            } else if (!editTextmineCheck()) {
                                Toast.makeText(getActivity(), getString(R.string.Mi_Error),
                                        Toast.LENGTH_LONG).show();
                                break;
                            } else if (!editTextsecCheck()) {
                                Toast.makeText(getActivity(), getString(R.string.Se_Error),
                                        Toast.LENGTH_LONG).show();
                                break;
                            }
                        }

                        // On this path the name must not exist yet, whether the point is new or
                        // edited.
                        if (FunctionClass.isDuplicatedCount(edt_DATA1.getText().toString()) > 0) {
                            Toast.makeText(getActivity(), getString(R.string.DUPLICATED_POINT), Toast.LENGTH_LONG).show();
                            break;
                        }

                        new ProgressTask().execute(edt_DATA1.getText().toString());

                    } else {
                        // Point-manager save: the code name may not contain a dot or a comma, and
                        // an empty code becomes the non_point string. Coordinates are then checked
                        // as in the stake-out branch before PointManagerProgressTask runs.
                        String CodeText = edt_DATA5.getText().toString();
                        if (CodeText.contains(".")) {
                            Toast.makeText(getActivity(), getString(R.string.Codenamecheck), Toast.LENGTH_SHORT).show();
                            break;
                        } else if (CodeText.contains(",")) {
                            Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
                            break;
                        }

                        if (edt_DATA5.getText().toString().equals(null) || edt_DATA5.getText().toString().equals("")) {
                            CodeText = getString(R.string.non_point);
                        }

                        if (rdb_xy.isChecked()) {
                            if (edt_DATA2.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_DATA2.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (edt_DATA3.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_DATA3.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                        } else {
                            if (edt_LAT_D.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_LAT_D.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (edt_LAT_M.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_LAT_M.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (edt_LON_D.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_LON_D.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (edt_LON_M.getText().toString() == null) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (edt_LON_M.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (!editTextDgreeCheck()) {
                                Toast.makeText(getActivity(), getString(R.string.Do_Error),
                                        Toast.LENGTH_LONG).show();
                                break;
                            } else if (!editTextmineCheck()) {
                                Toast.makeText(getActivity(), getString(R.string.Mi_Error),
                                        Toast.LENGTH_LONG).show();
                                break;
                            } else if (!editTextsecCheck()) {
                                Toast.makeText(getActivity(), getString(R.string.Se_Error),
                                        Toast.LENGTH_LONG).show();
                                break;
                            }
                        }


                        new PointManagerProgressTask().execute(
                                edt_DATA1.getText().toString(),
                                CodeText);
                    }
                }

                break;

            case 27:
                // The mark is set before dismiss so onDismiss passes the call on.
                isDismissOK = true;
                dismiss();
                break;

            case 28:
                // Clears the mark and leaves the dialog open.
                isDismissOK = false;
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setTitle(getString(R.string.INSERT_POINT_DATA));
        // Touches outside do not cancel, and back opens the warning without closing (see
        // onCreateDialog), so the dialog stays on screen until the user chooses.
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Replaces the dialog's back handling, so back shows the warning instead of cancelling.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                ShowWarningDialog();
            }
        };
    }

    /**
     * A cancel still goes through the superclass first, then shows the warning.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ShowWarningDialog();
    }

    /**
     * Forwards to the superclass only when isDismissOK is true; otherwise the dismiss callback
     * goes no further.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (isDismissOK) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Background save for the point manager: builds a record from the fields, converts
     * latitude/longitude input, rejects an existing name, makes sure a layer for the code exists,
     * and adds the point to it as a feature. The result code picks either a message or the success
     * handling in onPostExecute.
     */
    private class PointManagerProgressTask extends AsyncTask<String, Void, Integer> {

        /**
         * Result codes returned by doInBackground and matched in onPostExecute.
         */
        private static final int MSG_DUPLICATED_POINT = 0;
        private static final int MSG_SUCCESSFUL = 1;
        private static final int MSG_CREATE_LAYER_FAILED = 2;
        private static final int MSG_ADD_FEATURE_FAILED = 3;

        /**
         * Built in doInBackground and handed to the callback in onPostExecute; savePoint rewrites
         * its coordinate strings to fixed decimals first, so the callback gets the formatted
         * values.
         */
        BasicVO sendVO = new BasicVO();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * params holds the point name and then the code name, in the order onClick and
         * ReceiveYNFromDialog pass them. In X/Y mode the fields go in as typed, with DATA_2 and
         * DATA_3 swapped when COORDINATE_VALUE is 12 or 13.
         */
        @Override
        protected Integer doInBackground(String... params) {
            String PointName = params[0];
            String CodeName = params[1];

            int Type = 0;

            if (rdb_xy.isChecked()) {
                sendVO.setDATA_1(edt_DATA1.getText().toString());
                sendVO.setDATA_2(edt_DATA2.getText().toString());
                sendVO.setDATA_3(edt_DATA3.getText().toString());
                sendVO.setDATA_4(edt_DATA4.getText().toString());
                sendVO.setDATA_5(CodeName);
                sendVO.setDATA_6(" ");

                if ((Constants.COORDINATE_VALUE == 13) || (Constants.COORDINATE_VALUE == 12)) {
                    sendVO.setDATA_1(edt_DATA1.getText().toString());

                    {
                        sendVO.setDATA_2(edt_DATA3.getText().toString());
                        sendVO.setDATA_3(edt_DATA2.getText().toString());

                    }
                    sendVO.setDATA_4(edt_DATA4.getText().toString());
                    sendVO.setDATA_5(CodeName);
                    sendVO.setDATA_6(" ");
                }

            } else {

                // Latitude/longitude input: DMSToDegree turns each DMS triple into decimal
                // degrees, and the typed height is kept. Every branch below stores the typed
                // latitude, longitude and height in DATA_7 to DATA_9, while DATA_2 to DATA_4 get
                // the converted position.
                OutDouble outX = new OutDouble(0);
                OutDouble outY = new OutDouble(0);
                OutDouble outZ = new OutDouble(0);

                sendVO.setDATA_1(edt_DATA1.getText().toString());


                double LAtvlaue = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LAT_D.getText().toString()), Integer.valueOf(edt_LAT_M.getText().toString()), Double.valueOf(edt_LAT_S.getText().toString()));
                double LONvlaue = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LON_D.getText().toString()), Integer.valueOf(edt_LON_M.getText().toString()), Double.valueOf(edt_LON_S.getText().toString()));
                double ALTvlaue = Double.valueOf(edt_DATA4.getText().toString());


                // COORDINATE_VALUE 13 sets Type 2; the conversion below runs only when checkType
                // is not 2.
                if ((Constants.COORDINATE_VALUE == 13)) {
                    //geoid 높이 수식 & geoid 읽어와야할부분
                    double Z = 0;

                    // With checkType 2 the geoid is not read. DATA_2/DATA_3 keep the raw
                    // longitude and latitude instead of the Bessel conversion, and DATA_4 the
                    // height as typed.
                    if (checkType != 2) {
                        // The geoid value at the point, from the selected model, is subtracted
                        // from the typed height, then WGS84LLHToBesselLLH converts the position;
                        // outY goes to DATA_2 and outX to DATA_3. For a typed height of 50.0 and a
                        // geoid of 25.5, DATA_4 holds 24.5.
                        OutDouble GEOID = new OutDouble(0);
                        MainActivity.GL.GetWGS84GeoidFromFile(LAtvlaue, LONvlaue, GEOID, Constants.SelectedGeoidModel);

                        Z = ALTvlaue - (GEOID.getValue());

                        MainActivity.GL.WGS84LLHToBesselLLH(LAtvlaue, LONvlaue, Z, outX, outY, outZ);
                        sendVO.setDATA_2(String.valueOf(outY.getValue()));
                        sendVO.setDATA_3(String.valueOf(outX.getValue()));
                        sendVO.setDATA_4(String.valueOf(Z));
                    } else {
                        sendVO.setDATA_2(String.valueOf(LONvlaue));
                        sendVO.setDATA_3(String.valueOf(LAtvlaue));
                        sendVO.setDATA_4(String.valueOf(ALTvlaue));

                    }

                    sendVO.setDATA_5(CodeName);
                    sendVO.setDATA_6(" ");
                    sendVO.setDATA_7(String.valueOf(LAtvlaue));
                    sendVO.setDATA_8(String.valueOf(LONvlaue));
                    sendVO.setDATA_9(String.valueOf(ALTvlaue));

                    Type = 2;


                } else if ((Constants.COORDINATE_VALUE == 12)) {
                    //geoid 높이 수식 & geoid 읽어와야할부분
                    double Z = 0;
                    // COORDINATE_VALUE 12: the height is reduced by the geoid value as above, but
                    // the angles are stored unchanged, longitude in DATA_2 and latitude in DATA_3.
                    OutDouble GEOID = new OutDouble(0);

                    MainActivity.GL.GetWGS84GeoidFromFile(LAtvlaue, LONvlaue, GEOID, Constants.SelectedGeoidModel);

                    Z = ALTvlaue - (GEOID.getValue());


                    sendVO.setDATA_2(String.valueOf(LONvlaue));
                    sendVO.setDATA_3(String.valueOf(LAtvlaue));
                    sendVO.setDATA_4(String.valueOf(Z));

                    sendVO.setDATA_5(CodeName);
                    sendVO.setDATA_6(" ");
                    sendVO.setDATA_7(String.valueOf(LAtvlaue));
                    sendVO.setDATA_8(String.valueOf(LONvlaue));
                    sendVO.setDATA_9(String.valueOf(ALTvlaue));

                    Type = 2;


                } else {

                    // Any other COORDINATE_VALUE: after the geoid reduction WGS84LLHToTM projects
                    // the point, outX goes to DATA_2 and outY to DATA_3, and Type becomes 1.
                    OutDouble GEOID = new OutDouble(0);
                    MainActivity.GL.GetWGS84GeoidFromFile(LAtvlaue, LONvlaue, GEOID, Constants.SelectedGeoidModel);

                    double Z = ALTvlaue - (GEOID.getValue());
                    MainActivity.GL.WGS84LLHToTM(LAtvlaue, LONvlaue, Z, outX, outY, outZ);

                    sendVO.setDATA_2(String.valueOf(outX.getValue()));
                    sendVO.setDATA_3(String.valueOf(outY.getValue()));
                    sendVO.setDATA_4(String.valueOf(Z));

                    sendVO.setDATA_5(CodeName);
                    sendVO.setDATA_6(" ");
                    sendVO.setDATA_7(String.valueOf(LAtvlaue));
                    sendVO.setDATA_8(String.valueOf(LONvlaue));
                    sendVO.setDATA_9(String.valueOf(ALTvlaue));
                    Type = 1;
                }
            }


            // Checked after the record is built. A missing layer file for the code is created
            // first; SaveLayer then stores the layer list whether or not a layer was just made,
            // and savePoint adds the feature. A failing step returns its own code and skips the
            // rest.
            if (FunctionClass.isDuplicatedPoint(PointName)) {
                return MSG_DUPLICATED_POINT;
            } else {
                if (!FunctionClass.isFileExist(CodeName + "_point")) {
                    if (!FunctionClass.CreateLayer(1, CodeName)) {
                        return MSG_CREATE_LAYER_FAILED;
                    } else {
                        SaveLayer();
                        if (!savePoint(sendVO, CodeName, Type)) {
                            return MSG_ADD_FEATURE_FAILED;
                        }

                    }
                } else {
                    SaveLayer();
                    if (!savePoint(sendVO, CodeName, Type)) {
                        return MSG_ADD_FEATURE_FAILED;
                    }
                }
            }

            return MSG_SUCCESSFUL;
        }

        /**
         * Adds one feature to the layer named Codename plus "_point" inside an edit session:
         * StartEdit and StartEditOperation open it, the new feature is filled and saved, then
         * StopEditOperation and StopEdit(true) close it. A missing layer or any exception shows
         * the error toast through runOnUiThread, since this runs in the background, and returns
         * false.
         */
        public boolean savePoint(BasicVO sendVO, String Codename, int types) {

            try {
                int layerindex2 = MainActivity.map.GetLayerIndex(Codename + "_point");
                if (layerindex2 != -1) {


                    DataSet dataset = MainActivity.map.GetLayer(layerindex2).GetDataSet();
                    FeatureDataSet serchdataset = (FeatureDataSet) dataset;

                    FeatureDataSource featuredatasource = (FeatureDataSource) serchdataset.GetDataSource();
                    featuredatasource.StartEdit();
                    featuredatasource.StartEditOperation();

                    // Field 3 gets the count before the add plus one, so with 4 features the new
                    // one gets "5".
                    int FeatureCount = serchdataset.GetFeatureCount();
                    Feature DelFeature = serchdataset.NewFeature();

                    DelFeature.SetFieldValue(0, new DataString(sendVO.getDATA_1()));
                    DelFeature.SetFieldValue(1, new DataString(sendVO.getDATA_5()));
                    DelFeature.SetFieldValue(2, new DataString(getActivity().getString(R.string.dot_msg)));
                    DelFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1)));
                    DelFeature.SetFieldValue(4, new DataString(""));
                    DelFeature.SetFieldValue(5, new DataString("0.00"));
                    DelFeature.SetFieldValue(6, new DataString(""));
                    DelFeature.SetFieldValue(7, new DataString(""));
                    DelFeature.SetFieldValue(8, new DataString(""));

                    if ((Constants.COORDINATE_VALUE == 12) || (Constants.COORDINATE_VALUE == 13)) {
                        DelFeature.SetFieldValue(9, new DataString(sendVO.getDATA_3()));
                        DelFeature.SetFieldValue(10, new DataString(sendVO.getDATA_2()));
                    } else {
                        DelFeature.SetFieldValue(9, new DataString(""));
                        DelFeature.SetFieldValue(10, new DataString(""));
                    }

                    DelFeature.SetFieldValue(11, new DataString(""));
                    DelFeature.SetFieldValue(12, new DataString(""));
                    DelFeature.SetFieldValue(13, new DataString(""));
                    DelFeature.SetFieldValue(14, new DataString(""));
                    DelFeature.SetFieldValue(15, new DataString(""));
                    DelFeature.SetFieldValue(16, new DataString(""));
                    // These writes come after the ones above, so fields 9, 10 and 16 end up
                    // holding DATA_7, DATA_8 and DATA_9.
                    DelFeature.SetFieldValue(9, new DataString(sendVO.getDATA_7()));
                    DelFeature.SetFieldValue(10, new DataString(sendVO.getDATA_8()));
                    DelFeature.SetFieldValue(16, new DataString(sendVO.getDATA_9()));

                    Point pt = new Point(false, true);

                    // For COORDINATE_VALUE 12 or 13 the geometry takes X from DATA_2 and Y from
                    // DATA_3; otherwise X from DATA_3 and Y from DATA_2, with Z from DATA_4 in
                    // both. The strings are then rewritten to eight decimals for angles and three
                    // for plane values and heights, so 123.4567 becomes "123.457". In the first
                    // branch DATA_2 also receives the formatted DATA_3 value and DATA_3 the DATA_2
                    // value.
                    if ((Constants.COORDINATE_VALUE == 12) || (Constants.COORDINATE_VALUE == 13)) {
                        pt.SetY(Double.valueOf(sendVO.getDATA_3()));
                        pt.SetX(Double.valueOf(sendVO.getDATA_2()));
                        pt.SetZ(Double.valueOf(sendVO.getDATA_4()));

                        Double Xd = Double.valueOf(sendVO.getDATA_3());
                        Double Yd = Double.valueOf(sendVO.getDATA_2());
                        Double Zd = Double.valueOf(sendVO.getDATA_4());

                        sendVO.setDATA_2(String.format("%.8f", Xd));
                        sendVO.setDATA_3(String.format("%.8f", Yd));
                        sendVO.setDATA_4(String.format("%.3f", Zd));
                    } else {
                        pt.SetX(Double.valueOf(sendVO.getDATA_3()));
                        pt.SetY(Double.valueOf(sendVO.getDATA_2()));
                        pt.SetZ(Double.valueOf(sendVO.getDATA_4()));
                        Double Xd = Double.valueOf(sendVO.getDATA_3());
                        Double Yd = Double.valueOf(sendVO.getDATA_2());
                        Double Zd = Double.valueOf(sendVO.getDATA_4());

                        sendVO.setDATA_3(String.format("%.3f", Xd));
                        sendVO.setDATA_2(String.format("%.3f", Yd));
                        sendVO.setDATA_4(String.format("%.3f", Zd));

                    }
                    DelFeature.SetGeometry(pt);
                    DelFeature.Save();


                    featuredatasource.StopEditOperation();
                    featuredatasource.StopEdit(true);

                } else {
                    getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), getActivity().getString(R.string.add_point_err_msg), Toast.LENGTH_SHORT).show());
                    return false;
                }

            } catch (Exception e) {
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), getActivity().getString(R.string.add_point_err_msg), Toast.LENGTH_SHORT).show());
                return false;
            }
            return true;
        }

        /**
         * On success hands the record to the callback, records its name as the last point name,
         * refreshes the map for checkType 2 and closes the dialog; other codes only show a toast
         * and leave the dialog open.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            switch (result) {
                case MSG_SUCCESSFUL:
                    mCallBack.setStakeOutPointToPointManager(sendVO);

                    if (checkType == 2) {
                        Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);


                        mCallBack.SetMapControlRefresh();
                    } else {
                        Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);
                    }

                    // dismiss goes through onDismiss, which closes only when isDismissOK is true;
                    // onClick sets it when it starts this task.
                    dismiss();
                    break;
                case MSG_DUPLICATED_POINT:
                    Toast.makeText(getActivity(), getString(R.string.SamePoint_Check), Toast.LENGTH_SHORT).show();
                    break;

                case MSG_CREATE_LAYER_FAILED:
                    Toast.makeText(getActivity(), getString(R.string.LayerNew_Error), Toast.LENGTH_SHORT).show();
                    break;

                case MSG_ADD_FEATURE_FAILED:
                    Toast.makeText(getActivity(), getString(R.string.PointAdd_Error), Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    }


    /**
     * Background save for stake-out points: builds the record and a geometry from the fields, then
     * either writes a new point through SaveStakeOutPoint or, in edit mode, replaces it in the
     * stake-out manager's lists and in storage. A failed write returns MSG_WRITE_CSV_FAILED.
     */
    private class ProgressTask extends AsyncTask<String, Void, Integer> {

        private static final int MSG_DUPLICATED_POINT = 0;
        private static final int MSG_SUCCESSFUL = 1;
        private static final int MSG_FAILED = 2;
        private static final int MSG_WRITE_CSV_FAILED = 3;

        BasicVO sendVO = new BasicVO();
        Point geo = new Point(false, true);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {


            double X, Y, Z;

            // X/Y mode: the first coordinate field goes to DATA_2 and the second to DATA_3, while
            // the geometry takes X from the second field and Y from the first. For fields 100 and
            // 200, geo gets X 200 and Y 100.
            if (rdb_xy.isChecked()) {
                sendVO.setDATA_1(edt_DATA1.getText().toString());
                sendVO.setDATA_2(edt_DATA2.getText().toString());
                sendVO.setDATA_3(edt_DATA3.getText().toString());
                sendVO.setDATA_4(edt_DATA4.getText().toString());
                sendVO.setDATA_5(" ");
                sendVO.setDATA_6(" ");

                X = Double.valueOf(sendVO.getDATA_2());
                Y = Double.valueOf(sendVO.getDATA_3());
                Z = Double.valueOf(sendVO.getDATA_4());
                geo.SetX(Y);
                geo.SetY(X);
                geo.SetZ(Z);
            } else {
                // Latitude/longitude mode stores decimal degrees, latitude in DATA_2 and longitude
                // in DATA_3, with the height as typed; the geometry takes X from latitude and Y
                // from longitude, with no geoid or projection step.
                double LAtvlaue = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LAT_D.getText().toString()), Integer.valueOf(edt_LAT_M.getText().toString()), Double.valueOf(edt_LAT_S.getText().toString()));
                double LONvlaue = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LON_D.getText().toString()), Integer.valueOf(edt_LON_M.getText().toString()), Double.valueOf(edt_LON_S.getText().toString()));

                sendVO.setDATA_1(edt_DATA1.getText().toString());
                sendVO.setDATA_2(String.valueOf(LAtvlaue));
                sendVO.setDATA_3(String.valueOf(LONvlaue));
                sendVO.setDATA_4(edt_DATA4.getText().toString());
                sendVO.setDATA_5(" ");
                sendVO.setDATA_6(" ");


                X = Double.valueOf(sendVO.getDATA_2());
                Y = Double.valueOf(sendVO.getDATA_3());
                Z = Double.valueOf(sendVO.getDATA_4());
                geo.SetX(X);
                geo.SetY(Y);
                geo.SetZ(Z);
            }

            // An edited point keeps DATA_5 and DATA_6 of the selected record in place of the
            // blanks set above.
            if (MODE == MODE_EDIT_POINT) {
                sendVO.setDATA_5(mSelectedData.getDATA_5());
                sendVO.setDATA_6(mSelectedData.getDATA_6());
            }

            switch (MODE) {
                case MODE_NEW_POINT:
                    // New points are written by SaveStakeOutPoint; false from it means the write
                    // failed.
                    if (!FunctionClass.SaveStakeOutPoint(sendVO)) {
                        return MSG_WRITE_CSV_FAILED;
                    }
                    break;


                case MODE_EDIT_POINT:
                    // Edit mode needs the stake-out manager fragment under "STAKEOUTMANAGER"; the
                    // record replaces the entry at its selected position. With
                    // Constants.SerchCheck on, the list from getAllPointDataArrayList is updated
                    // too, and in both branches changeStakeOutOnePointEdit gets OLDPN so the
                    // stored point is found under its old name.
                    StakeOutManager tempStakeOutManager = (StakeOutManager) MainActivity.findFragmentByTAG("STAKEOUTMANAGER");

                    if (Constants.SerchCheck) {

                        tempStakeOutManager.getPointDataArrayList().set(tempStakeOutManager.getSelectedPosition(), sendVO);

                        UpdateData(tempStakeOutManager.getAllPointDataArrayList(), mSelectedData.getDATA_1(), mSelectedData.getDATA_2(), sendVO);

                        if (!FunctionClass.changeStakeOutOnePointEdit(OLDPN, sendVO, geo)) {
                            return MSG_WRITE_CSV_FAILED;
                        }
                    } else {
                        StakeOutManager tempStakeOutManager1 = (StakeOutManager) MainActivity.findFragmentByTAG("STAKEOUTMANAGER");
                        tempStakeOutManager1.getPointDataArrayList().set(tempStakeOutManager1.getSelectedPosition(), sendVO);

                        if (!FunctionClass.changeStakeOutOnePointEdit(OLDPN, sendVO, geo)) {
                            return MSG_WRITE_CSV_FAILED;
                        }
                    }
                    break;
            }
            return MSG_SUCCESSFUL;
        }

        /**
         * Replaces, in place, every entry whose name and DATA_2 both equal the given values,
         * putting the same newData object at each match, and returns the same list. For names A,
         * B, A with DATA_2 10, 20, 30, LastPoint A with X 30 replaces only the third entry.
         */
        public ArrayList<BasicVO> UpdateData(ArrayList<BasicVO> Bs, String LastPoint, String X, BasicVO newData) {
            for (int i = 0; i < Bs.size(); i++) {
                if (Bs.get(i).getDATA_1().equals(LastPoint) && Bs.get(i).getDATA_2().equals(X)) {
                    Bs.set(i, newData);
                }
            }
            return Bs;
        }

        /**
         * Success has three outcomes. With Constants.check_Point set, the dialog closes, the map
         * control is destroyed, the point goes to TotalStackOutChange or StackOutChange by
         * Constants.isTotalStation, the callback returns to the stake-out map and the flag is
         * cleared. Otherwise checkType 1 closes, destroys the map control and steps back in the
         * activity, while other types pass the point and MODE to the stake-out manager. Each
         * outcome records the name as the last point name.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            switch (result) {
                case MSG_DUPLICATED_POINT:
                    Toast.makeText(getActivity(), getString(R.string.WARN_DUPLICATED_POINT), Toast.LENGTH_SHORT).show();
                    break;

                case MSG_SUCCESSFUL:
                    if (Constants.check_Point) {

                        dismiss();
                        Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);
                        SearchMap.m_MapControl.Destory();
                        if (Constants.isTotalStation) {
                            mCallBack.TotalStackOutChange(sendVO);
                        } else {
                            mCallBack.StackOutChange(sendVO);
                        }
                        mCallBack.BackStackOutMapcontrol();
                        Constants.check_Point = false;
                    } else {
                        if (checkType == 1) {
                            dismiss();
                            Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);
                            SearchMap.m_MapControl.Destory();
                            getActivity().onBackPressed();
                        } else {
                            Constants.check_Point = false;
                            mCallBack.setStakeOutPointToStakeOutManager(sendVO, MODE);
                            Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);
                            dismiss();
                        }
                    }
                    break;

                case MSG_FAILED:
                    Toast.makeText(getActivity(), getString(R.string.WARN_FAILED_POINT_APPLY), Toast.LENGTH_SHORT).show();
                    break;

                case MSG_WRITE_CSV_FAILED:
                    Toast.makeText(getActivity(), getString(R.string.WARN_FAILED_CSV_WRITE), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Returns false if the latitude or longitude degree value lies outside the bounds below; both
     * bounds are inclusive. It parses without catching, so callers run it only after checkEditText
     * has confirmed the fields are numbers.
     */
    private boolean editTextDgreeCheck() {
        boolean boolD = true;

        if (Integer.parseInt(edt_LAT_D.getText().toString()) < 0 || Integer.parseInt(edt_LAT_D.getText().toString()) > 366) {
            boolD = false;
        }
        if (Integer.parseInt(edt_LON_D.getText().toString()) < 0 || Integer.parseInt(edt_LON_D.getText().toString()) > 366) {
            boolD = false;
        }

        return boolD;
    }

    /**
     * Same rule for the minute fields, with both fields always parsed and either one out of bounds
     * giving false.
     */
    private boolean editTextmineCheck() {
        boolean boolD = true;

        if (Integer.parseInt(edt_LAT_M.getText().toString()) < 0 || Integer.parseInt(edt_LAT_M.getText().toString()) > 61) {
            boolD = false;
        }
        if (Integer.parseInt(edt_LON_M.getText().toString()) < 0 || Integer.parseInt(edt_LON_M.getText().toString()) > 61) {
            boolD = false;
        }

        return boolD;
    }

    /**
     * Same rule for the second fields, which are parsed as doubles, so fractional seconds such as
     * 12.5 are allowed.
     */
    private boolean editTextsecCheck() {
        boolean boolD = true;

        if (Double.parseDouble(edt_LAT_S.getText().toString()) < 0 || Double.parseDouble(edt_LAT_S.getText().toString()) > 60) {
            boolD = false;
        }
        if (Double.parseDouble(edt_LON_S.getText().toString()) < 0 || Double.parseDouble(edt_LON_S.getText().toString()) > 60) {
            boolD = false;
        }

        return boolD;
    }

}
