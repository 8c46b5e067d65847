/*
 * A dialog fragment where the user types a point name and X, Y, Z coordinates, which are checked
 * and passed to the host activity as a BasicVO through GeoEventListener.TotalPointAdd. onAttach
 * keeps the activity as the listener, and onCreateView inflates the layout and calls InitView to
 * wire the buttons and pre-fill the name. The OK handler rejects blank fields, duplicate names and
 * unparseable numbers while the dialog stays open, and only then dismisses. The static
 * Constants.LastPoint is read and written both when the view is built and on OK, so each opening
 * suggests the name after the last one.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;

public class Total_KeyInputDialog extends CustomDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DialogInterface.OnCancelListener {

	public static final String TAG = "TOTALKEYINPUTDLG";

	private  EditText edt_Name;
	private  EditText edt_X;
	private  EditText edt_Y;
	private  EditText edt_Z;
	
	private Button btn_OK;
	private Button btn_CL;

	private GeoEventListener mCallBack;
	
	View mView;
	
	/**
	 * Android needs a public no-argument constructor to re-create the fragment; the arguments are
	 * restored separately.
	 */
	public Total_KeyInputDialog() {
	}

	public Total_KeyInputDialog(Bundle bundle) {
		setArguments(bundle);
	}

	/**
	 * The type goes into the fragment arguments under "TYPE", which survive re-creation, unlike
	 * constructor fields.
	 */
	public static Total_KeyInputDialog newInstance(int type) {

		Bundle bundle = new Bundle();
		bundle.putInt("TYPE" ,type);
		return new Total_KeyInputDialog(bundle);
	}

	@Override
	public void onStart() {
		super.onStart();
		
		getDialog().setTitle(R.string.Add);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Throws ClassCastException if the host activity does not implement GeoEventListener.
		mCallBack = (GeoEventListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.total_keyinput_dlg, container, false);
		
		InitView();
		
		return mView;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_OK:
			
			// Only an exact "" or a single space counts as blank, so "  " passes here; for X, Y
			// and Z that input then fails Double.valueOf and shows COORDI_CONFIRM.
			if(!edt_Name.getText().toString().equals("") && !edt_Name.getText().toString().equals(" ")){
				//PointName ok
				if(!edt_X.getText().toString().equals("") && !edt_X.getText().toString().equals(" ")){
					//x ok
					if(!edt_Y.getText().toString().equals("") && !edt_Y.getText().toString().equals(" ")){
						//Y OK
						if(!edt_Z.getText().toString().equals("") && !edt_Z.getText().toString().equals(" ")){
                            // Returning here keeps the dialog open so the user can change the
                            // name.
                            if (FunctionClass.isDuplicatedPoint(edt_Name.getText().toString())) {
                                Toast.makeText(getActivity(), R.string.Point_Same_Error, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            double x, y, z;
                            // All three values are parsed before dismissing, so input like "12a"
                            // keeps the dialog open; surrounding spaces are accepted, e.g. " 12.5
                            // " gives 12.5.
                            try {
                                x = Double.valueOf(edt_X.getText().toString());
                                y = Double.valueOf(edt_Y.getText().toString());
                                z = Double.valueOf(edt_Z.getText().toString());
                            } catch (NumberFormatException e) {
                                Toast.makeText(getActivity(), getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
                                return;
                            }
							dismiss();
	
							// Recording the accepted name makes the next opening suggest the name
							// after it.
							Constants.LastPoint = edt_Name.getText().toString();
	
							// DATA_1 holds the name, and Double_1, Double_2 and Double_3 hold X, Y
							// and Z in that order.
							BasicVO Bv = new BasicVO();
							Bv.setDATA_1(edt_Name.getText().toString());
							Bv.setDouble_1(x);
							Bv.setDouble_2(y);
							Bv.setDouble_3(z);
	
							mCallBack.TotalPointAdd(Bv);
						}else{
							Toast.makeText(getActivity(), getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
						}
					}else{
						//Y NO
						Toast.makeText(getActivity(), getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
					}
				}else{
					//X NO
					Toast.makeText(getActivity(), getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
				}
			}else{
				//Name NO
				Toast.makeText(getActivity(), getString(R.string.INSERT_POINT_NAME), Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.btn_Cancel:
			// LastPoint still holds the name suggested in InitView, so the next opening skips past
			// it even after a cancel.
			dismiss();
			break;
			default:
				break;
		}
	}

	/**
	 * Must run after mView is inflated, because every lookup goes through mView.
	 */
	public void InitView(){

		edt_Name = (EditText)mView.findViewById(R.id.edt_DATA1);
		edt_X = (EditText)mView.findViewById(R.id.edt_DATA2);
		edt_Y = (EditText)mView.findViewById(R.id.edt_DATA3);
		edt_Z = (EditText)mView.findViewById(R.id.edt_DATA4);
		
		btn_OK =(Button)mView.findViewById(R.id.btn_OK);
		btn_CL =(Button)mView.findViewById(R.id.btn_Cancel);
		
		btn_OK.setOnClickListener(Total_KeyInputDialog.this);
		btn_CL.setOnClickListener(Total_KeyInputDialog.this);
		
		// Suggest the next point name, starting from "1" when none was saved
		if (Constants.LastPoint == null) {
			String mPointName = Constants.CurrentSettings.getLastPointName();
			if ("".equals(mPointName)) {
				mPointName = "1";
			} else {
				mPointName = FunctionClass.getNextPointName(mPointName);
			}
			edt_Name.setText(mPointName);
			
			// Later openings continue from this in-memory name and do not reread the settings.
			Constants.LastPoint = mPointName;
		} else {
			// The in-memory name takes precedence over the saved settings value.
			String mPointName = FunctionClass.getNextPointName(Constants.LastPoint);
			edt_Name.setText(mPointName);
			
			Constants.LastPoint = mPointName;
		}
		

	}
}
