/*
 * Shows one of two dialog layouts, chosen by the TYPE passed to the constructor: a name prompt for
 * a new road or railway, or a list of IP rows loaded from a CSV file. For a name, onClick checks
 * it against RoadDefinitionFragment.mDataS, packs the road kind, train kind and cant formula into
 * one ROADPROPERTY code, and swaps in RoadNewFragment. For the IP list, a file picker records
 * fName, CSVFileRead parses that file into the shared static list mDataS, Been appends a blank
 * row, and RoadDefAdapter shows the rows. A long press opens Insert_IP_Dlg, which replaces one row
 * in place; MyAdapter fills the cant spinner with a label and formula text per option.
 */
package kr.co.belteza.SmartTopo.Common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopo.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.Road.Definition.RoadDefinitionFragment;
import kr.co.belteza.SmartTopo.Road.Definition.RoadNewFragment;
import kr.co.belteza.SmartTopo.Tools.RoadFileList;

public class RoadCustomDialog extends CustomDialog implements View.OnClickListener
{
	/**
	 * Starts as the constructor's TYPE; for a railway name, onClick adds the train and formula
	 * codes to it before passing it on.
	 */
	private int TYPE = 0;

	/**
	 * The two name-prompt kinds; ROAD_PARABOLA is the base to which onClick adds one TRAIN_* and
	 * one CALCULUS* value.
	 */
	public final static int ROAD_GEN = 1;
	public final static int ROAD_PARABOLA = 2;
	/**
	 * Both IP codes inflate the same road_ip_load layout and run the same setup.
	 */
	public final static int ROAD_IP_LOAD = 1001;
	public final static int ROAD_IP_LIST_UP = 1002;

	/**
	 * The hundreds digit of ROADPROPERTY carries the formula choice, the tens digit the train kind
	 * and the ones digit the base kind, e.g. 2 + 20 + 100 = 122 for an express railway with the
	 * standard formula.
	 */
	public final static int CALCULUS1 = 100;
	public final static int CALCULUS2 = 200;
	public final static int CALCULUS3 = 300;
	public final static int TRAIN_GEN = 10;
	public final static int TRAIN_EXP = 20;

	private String TAG;

	private View mView = null;
	boolean yn = false;
	EditText etd_STA;
	EditText etd_STA2;
	EditText etd_Width;

	/**
	 * Stays -1 until a list row is tapped or long-pressed, then holds that row's position.
	 */
	int ListViewSelectedPosition = -1;

	Context mCtx;
	FragmentActivity mAct;

	GeoEventListener mCallBack;

	ListView lv_IP_List;

	/**
	 * The context must be a FragmentActivity that also implements GeoEventListener, since both
	 * casts run unconditionally. super always receives R.style.cust_dialog, and TAG is passed in
	 * both of its last two slots.
	 */
	public RoadCustomDialog(Context context, int theme, int TYPE, String Title, String TAG)
	{
		super(context, R.style.cust_dialog, TYPE, TAG, TAG);
		this.TYPE = TYPE;
		this.TAG = TAG;
		mCtx = context;
		mAct = (FragmentActivity) mCtx;
		mCallBack = (GeoEventListener) mAct;

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		switch (TYPE)
		{
		// Name prompts can't be closed by touching outside, and onBackPressed is empty, so only
		// the two buttons close them.
		case ROAD_GEN:
			setCanceledOnTouchOutside(false);
			mView = mLayoutInflater.inflate(R.layout.road_name_dlg, null);
			this.setTitle(Title);
			this.setContentView(mView);
			RoadNewNameInitView();
			this.TYPE = ROAD_GEN;
			break;
		case ROAD_PARABOLA:
			setCanceledOnTouchOutside(false);
			mView = mLayoutInflater.inflate(R.layout.road_name_dlg, null);
			this.setTitle(Title);
			this.setContentView(mView);
			// Runs after setTitle(Title), so for this kind the railway title string replaces the
			// Title argument.
			RoadNewNameInitViewParabola();
			this.TYPE = ROAD_PARABOLA;
			break;
		case ROAD_IP_LOAD:
			mView = mLayoutInflater.inflate(R.layout.road_ip_load, null);
			this.setTitle(Title);
			this.setContentView(mView);
			IPLoadInitView();
			break;
		case ROAD_IP_LIST_UP:
			mView = mLayoutInflater.inflate(R.layout.road_ip_load, null);
			this.setTitle(Title);
			this.setContentView(mView);
			IPLoadInitView();
			break;
		}
	}

	private void RoadListUpInitView()
	{
		// 확인 버튼 리스너 등록
		Button btn_roadname_ok = (Button) mView.findViewById(R.id.btn_roadname_ok);
		btn_roadname_ok.setOnClickListener(this);
		// 종료 버튼 리스너 등록
		Button btn_roadname_exit = (Button) mView.findViewById(R.id.btn_roadname_exit);
		btn_roadname_exit.setOnClickListener(this);
	}

	/**
	 * Both buttons route to this dialog's onClick, which tells them apart by view id.
	 */
	private void RoadNewNameInitView()
	{
		// 종료 버튼 리스너 등록
		Button btn_roadname_exit = (Button) mView.findViewById(R.id.btn_roadname_exit);
		btn_roadname_exit.setOnClickListener(this);
		// 확인 버튼 리스너 등록
		Button btn_roadname_ok = (Button) mView.findViewById(R.id.btn_roadname_ok);
		btn_roadname_ok.setOnClickListener(this);
	}

	/**
	 * Turns the shared name layout into a railway prompt by swapping the hint and title and
	 * showing the train-kind radio group and the cant spinner. Spinner positions 0 to 2 are read
	 * back in onClick as CALCULUS1 to CALCULUS3.
	 */
	private void RoadNewNameInitViewParabola()
	{
		EditText etd_RailwayName = (EditText) mView.findViewById(R.id.edt_roadname_name);
		etd_RailwayName.setHint(mAct.getString(R.string.enter_railway_name));
		this.setTitle(mAct.getString(R.string.input_railway_name));
		Spinner spn_CANT = (Spinner) mView.findViewById(R.id.spn_CANT);

		final String[] CANTOption = {mAct.getString(R.string.standard), mAct.getString(R.string.formula) + "1", mAct.getString(R.string.formula) + "2"};
		// Formula text shown under each option; kept parallel to CANTOption by index, because
		// MyAdapter reads both arrays with one position.
		String[] CANTCalculus = {"C = 11.8 * (V * V/R) - C'", "C = 8 * (V * V/R) - C'", "C = 8.87 * (V * V/R) - C'"};

		// 종료 버튼 리스너 등록
		Button btn_roadname_exit = (Button) mView.findViewById(R.id.btn_roadname_exit);
		btn_roadname_exit.setOnClickListener(this);
		// 확인 버튼 리스너 등록
		Button btn_roadname_ok = (Button) mView.findViewById(R.id.btn_roadname_ok);
		btn_roadname_ok.setOnClickListener(this);

		RadioGroup rdg_Parabola = (RadioGroup) mView.findViewById(R.id.rdg_parabola);
		rdg_Parabola.setVisibility(View.VISIBLE);

		spn_CANT.setVisibility(View.VISIBLE);
		spn_CANT.setAdapter(new MyAdapter(mCtx, R.layout.spn_cant_detail, CANTOption, CANTCalculus));
	}

	private void IPLoadInitView()
	{
		Button btn_IPLoad_ok = (Button) mView.findViewById(R.id.btn_ipload_ok);
		btn_IPLoad_ok.setOnClickListener(this);
		// 종료 버튼 리스너 등록
		Button btn_IPLoad_exit = (Button) mView.findViewById(R.id.btn_ipload_no);
		btn_IPLoad_exit.setOnClickListener(this);
		ImageButton btn_exit = (ImageButton) mView.findViewById(R.id.btn_Exit);
		btn_exit.setOnClickListener(this);

		lv_IP_List = (ListView) mView.findViewById(R.id.listView1);
		lv_IP_List.setSelected(true);
		// A plain tap only records the position; no data changes.
		lv_IP_List.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				ListViewSelectedPosition = position;
			}
		});

		// Opens the edit dialog for the row at the same index in the shared list, which is the
		// list the adapter shows after a load. Returning false leaves the long press unconsumed.
		lv_IP_List.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
			{
				ListViewSelectedPosition = position;
				Insert_IP_Dlg dlg = new Insert_IP_Dlg(mAct, position, RoadDefinitionFragment.mDataS.get(position));
				dlg.show();
				return false;
			}
		});
	}

	/**
	 * Handles the buttons of both layouts by view id; the bundle is filled and used only when a
	 * name is accepted.
	 */
	@Override
	public void onClick(View v)
	{
		Bundle bundle = new Bundle();
		switch (v.getId())
		{
		case R.id.btn_roadname_ok:
			// Checks run in order: empty, already present in mDataS, then containing '.' or ','.
			// The first failing check shows its toast and leaves the dialog open for another try.
			NewRoadName = ((EditText) mView.findViewById(R.id.edt_roadname_name)).getText().toString();
			if ("".equalsIgnoreCase(NewRoadName))
			{
				Toast.makeText(mAct, mAct.getString(R.string.input_street_msg), Toast.LENGTH_SHORT).show();
			}
			else if (checkRoadname(NewRoadName))
			{
				Toast t = Toast.makeText(mAct, mAct.getString(R.string.same_streetname_msg), Toast.LENGTH_SHORT);
				t.show();
			}
			else if (NewRoadName.contains(".") || NewRoadName.contains(","))
			{
				Toast t = Toast.makeText(mAct, mAct.getString(R.string.street_no_point), Toast.LENGTH_SHORT);
				t.show();
			}
			else
			{
				// The dialog closes before the fragment is replaced; choicefile is the static
				// field where RoadNewFragment receives the name.
				this.dismiss();
				// 등록한 도로명을 Road Fragment/ Road Editor Fragment로 넘긴다.
				RoadNewFragment.choicefile = NewRoadName;
				bundle.putString("initial", "initial");
				if (TYPE == ROAD_PARABOLA)
				{
					int TrainType = 0;
					// Any checked id other than rdb_genRailway, including -1 for no selection,
					// counts as express and adds TRAIN_EXP.
					if (((RadioGroup) mView.findViewById(R.id.rdg_parabola)).getCheckedRadioButtonId() == R.id.rdb_genRailway)
						TrainType = 0;
					else
						TrainType = 1;
					switch (TrainType)
					{
					case 0:
						TYPE += TRAIN_GEN;
						break;
					case 1:
						TYPE += TRAIN_EXP;
						break;
					}
					Spinner spn_CANT = (Spinner) mView.findViewById(R.id.spn_CANT);
					// Spinner position 0, 1 or 2 adds 100, 200 or 300; for example, an express
					// railway with formula 1 gives 2 + 20 + 200 = 222.
					int CalcType = spn_CANT.getSelectedItemPosition();
					switch (CalcType)
					{
					case 0:
						TYPE += CALCULUS1;
						break;
					case 1:
						TYPE += CALCULUS2;
						break;
					case 2:
						TYPE += CALCULUS3;
						break;
					}
				}
				// For ROAD_GEN the value is just 1, since the additions above run only for
				// ROAD_PARABOLA.
				bundle.putInt("ROADPROPERTY", TYPE);
				RoadNewFragment.resetRoad();
				MainActivity.ReplaceFragment(RoadNewFragment.newInstance(bundle), true, RoadNewFragment.TAG, 0, 0);
			}
			break;
		case R.id.btn_roadname_exit:
			this.dismiss();
			break;
		case R.id.btn_ipload_ok:
			AlertDialog.Builder aDialog = new AlertDialog.Builder(mAct);
			aDialog.setTitle(mAct.getString(R.string.FileAdd));

			RoadFileList _FileList = new RoadFileList(mAct);
			// The picker starts in the UserFile folder under external storage; its listeners only
			// record the chosen name.
			_FileList.setPath(Environment.getExternalStorageDirectory() + "/SmartTopo/UserFile/", "Add_Layer");
			_FileList.setOnPathChangedListener(_OnPathChanged);
			_FileList.setOnFileSelected(_OnFileSelected);

			_FileList.setSelector(R.drawable.code_edit_one_selector);
			_FileList.setBackgroundColor(Color.WHITE);
			aDialog.setView(_FileList);

			_FileList.setFocusable(true);
			_FileList.setFocusableInTouchMode(true);

			// The picker's only button does the load. fName is joined to the fixed folder, so
			// fPath is only checked for being set.
			aDialog.setNegativeButton(mAct.getString(R.string.Ok), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					ArrayList<BasicVO> previous = RoadDefinitionFragment.mDataS;
					try
					{
						if (!fName.equals("") && !fPath.equals(""))
						{
							String FileName = Environment.getExternalStorageDirectory() + "/SmartTopo/UserFile/" + fName;
							// The shared list is replaced before reading. If CSVFileRead throws on
							// a bad X or Y value, the previous list is put back, and the blank
							// row and adapter steps are skipped.
							RoadDefinitionFragment.mDataS = new ArrayList<BasicVO>();
							CSVFileRead(FileName);
							// Been adds an empty row after the file's rows, so a file with three
							// kept lines yields four rows.
							Been();
							// A new adapter is built over the new list object, because an earlier
							// adapter still points at the list that was just replaced.
							adapter = new RoadDefAdapter(mAct, RoadDefinitionFragment.mDataS);
							adapter.notifyDataSetChanged();

							lv_IP_List.setAdapter(adapter);

							// The station and width boxes are filled from current settings only
							// when all three fields reference views.
							if (etd_STA != null && etd_STA2 != null && etd_Width != null)
							{
								etd_STA.setText(String.valueOf(Constants.CurrentSettings.getSTA1()));
								etd_STA2.setText(String.valueOf(Constants.CurrentSettings.getSTA2()));
								etd_Width.setText(String.valueOf(Constants.CurrentSettings.getWidth()));
							}
							// Closes the picker only after a load that threw nothing.
							ad.cancel();
						}
						else
						{
							Toast.makeText(mAct, mAct.getString(R.string.street_add_file_select_msg), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e)
					{
						RoadDefinitionFragment.mDataS = previous;
						Toast.makeText(mAct, mAct.getString(R.string.street_not_file_format_msg), Toast.LENGTH_SHORT).show();
					}
				}
			});

			ad = aDialog.create();
			ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			ad.show();
			break;
		case R.id.btn_ipload_no:
			this.dismiss();
			break;
		}
	}

	@Override
	public boolean yn()
	{
		return yn;
	}

	@Override
	public void setMessage(String msg)
	{
		((TextView) mView.findViewById(R.id.txt_warningText)).setText(msg);
	}

	/**
	 * Last name read from the text box in onClick.
	 */
	String NewRoadName;

	/**
	 * Empty, so the back key never closes this dialog.
	 */
	@Override
	public void onBackPressed()
	{
	}

	// 도로명 중복 체크
	public boolean checkRoadname(String Name)
	{
		// Compares Name case-sensitively with DATA_1 of every row in mDataS and returns true if
		// any row matches; an empty list gives false. The loop doesn't stop at the first match,
		// but the result is the same.
		boolean checkname = false;
		for (int j = 0; j < RoadDefinitionFragment.mDataS.size(); j++)
		{
			if (RoadDefinitionFragment.mDataS.get(j).getDATA_1().equals(Name))
			{
				checkname = true;
			}
		}
		return checkname;
	}

	/**
	 * Appends one row with all six text fields empty and both flags false; RoadDefAdapter numbers
	 * it like any other row.
	 */
	public void Been()
	{
		BasicVO fileInfo = new BasicVO();
		fileInfo.setBOOl_1(false);
		fileInfo.setBOOL_2(false);

		fileInfo.setDATA_1("");
		fileInfo.setDATA_2("");
		fileInfo.setDATA_3("");
		fileInfo.setDATA_4("");
		fileInfo.setDATA_5("");
		fileInfo.setDATA_6("");

		RoadDefinitionFragment.mDataS.add(fileInfo);
	}

	/**
	 * The file picker dialog, kept in a field so the load callback can cancel it.
	 */
	Dialog ad;

	private void FileOpen()
	{
		AlertDialog.Builder aDialog = new AlertDialog.Builder(mAct);
		aDialog.setTitle(mAct.getString(R.string.FileAdd));

		RoadFileList _FileList = new RoadFileList(mAct);
		_FileList.setPath(Environment.getExternalStorageDirectory() + "/SmartTopo/UserFile/", "Add_Layer");
		_FileList.setOnPathChangedListener(_OnPathChanged);
		_FileList.setOnFileSelected(_OnFileSelected);

		_FileList.setSelector(R.drawable.code_edit_one_selector);
		_FileList.setBackgroundColor(Color.WHITE);
		aDialog.setView(_FileList);

		_FileList.setFocusable(true);
		_FileList.setFocusableInTouchMode(true);

		aDialog.setNegativeButton(mAct.getString(R.string.Ok), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				try
				{
					if (!fName.equals("") && !fPath.equals(""))
					{
						String FileName = Environment.getExternalStorageDirectory() + "/SmartTopo/UserFile/" + fName;
						RoadDefinitionFragment.mDataS = new ArrayList<BasicVO>();
						CSVFileRead(FileName);
						Been();
						adapter = new RoadDefAdapter(mAct, RoadDefinitionFragment.mDataS);
						adapter.notifyDataSetChanged();

						lv_IP_List.setAdapter(adapter);

						etd_STA.setText(String.valueOf(Constants.CurrentSettings.getSTA1()));
						etd_STA2.setText(String.valueOf(Constants.CurrentSettings.getSTA2()));
						etd_Width.setText(String.valueOf(Constants.CurrentSettings.getWidth()));
					}
					else
					{
						Toast.makeText(mAct, mAct.getString(R.string.street_add_file_select_msg), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e)
				{
					Toast.makeText(mAct, mAct.getString(R.string.street_not_file_format_msg), Toast.LENGTH_SHORT).show();
				}
			}
		});

		ad = aDialog.create();
		ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		ad.show();
	}

	/**
	 * Both stay empty until the picker reports a file, and they keep the last choice across later
	 * openings of the picker.
	 */
	String fName = "";
	String fPath = "";

	/**
	 * Path changes are ignored; only the file-selection callback records anything.
	 */
	private OnPathChangedListener _OnPathChanged = new OnPathChangedListener()
	{
		public void onChanged(String newPath)
		{
		}
	};
	private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener()
	{
		public void onSelected(String nPath, String fileName)
		{
			try
			{
				fName = fileName;
				// fPath joins the path and the name with no separator added.
				fPath = nPath + fileName;
			} catch (Exception e)
			{
			}
		}
	};

	/**
	 * Appends one row to RoadDefinitionFragment.mDataS for each line that is neither empty nor a
	 * single space, decoding the file as EUC-KR. A missing file or a read error is only printed,
	 * and any rows added so far stay; a missing or non-numeric X or Y value throws to the caller.
	 */
	public void CSVFileRead(String FileName)
	{
		String filepath;
		filepath = FileName;

		int acount = 0;
		InputStream fis;
		File FileList;
		FileList = new File(filepath);
		try
		{
			fis = new FileInputStream(FileList);
			BufferedReader bufferReader = new BufferedReader(new InputStreamReader(fis, "euc-kr"));
			String str_Line = null;

			try
			{
				while ((str_Line = bufferReader.readLine()) != null)
				{

					BasicVO line = new BasicVO();

					if (!str_Line.equals("") && !str_Line.equals(" "))
					{
						String[] Linesplit = str_Line.split(",");
						line.setBOOl_1(false);
						// DATA_1 counts only kept lines, so skipped blank lines leave no gaps:
						// rows are numbered 0, 1, 2 and so on.
						line.setDATA_1(String.valueOf(acount));
						// X and Y are rounded to four decimals using the default locale's format,
						// e.g. 100.5 becomes 100.5000.
						line.setDATA_2(String.format("%.4f", Double.parseDouble(Linesplit[0])));
						line.setDATA_3(String.format("%.4f", Double.parseDouble(Linesplit[1])));
						// R, A1 and A2 are optional: a missing column, a blank or a non-number
						// each give 0.0. split drops trailing empty fields, so "1,2,,3" keeps four
						// fields, while "1,2,3,," keeps three and the absent indexes land in the
						// catch blocks.
						try
						{
							line.setDATA_4(String.format("%.4f", Double.parseDouble(Linesplit[2])));
						} catch (Exception e)
						{
							line.setDATA_4("0.0");
						}

						try
						{
							if (Linesplit[3].equals("") || Linesplit[3].equals(" "))
								line.setDATA_5("0.0");
							else
								line.setDATA_5(String.format("%.4f", Double.parseDouble(Linesplit[3])));
						} catch (Exception e)
						{
							line.setDATA_5("0.0");
						}

						try
						{
							if (Linesplit[4].equals("") || Linesplit[4].equals(" "))
								line.setDATA_6("0.0");
							else
								line.setDATA_6(String.format("%.4f", Double.parseDouble(Linesplit[4])));
						} catch (Exception e)
						{
							line.setDATA_6("0.0");
						}

						acount++;
						RoadDefinitionFragment.mDataS.add(line);
					}
				}
				bufferReader.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Edits one row of mDataS in place: the boxes open with the row's current text, and saving
	 * replaces the row at Position with a new BasicVO.
	 */
	class Insert_IP_Dlg extends Dialog implements DialogInterface.OnClickListener, View.OnClickListener
	{
		final int Position;
		BasicVO tempVO;

		public Insert_IP_Dlg(Context context, int _position, BasicVO SelectedVO)
		{
			super(context);
			// requestWindowFeature must come before setContentView, or Android rejects the feature
			// request.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.road_ip_insert_dlg);
			Position = _position;
			tempVO = SelectedVO;
			InitView();
		}

		EditText edt_X, edt_Y, edt_R, edt_A1, edt_A2;
		Button btn_insert_ip;
		Button btn_insert_ip_cancel;

		@Override
		public void onClick(View v)
		{
			// Save stores the boxes' text as typed, with no parsing or rounding. DATA_1 stays
			// unset here and gets the row number when RoadDefAdapter next draws the row. Save and
			// cancel both end in dismiss.
			switch (v.getId())
			{
			case R.id.btn_insert_ip:
				BasicVO InsertVO = new BasicVO();
				InsertVO.setDATA_2(edt_X.getText().toString());
				InsertVO.setDATA_3(edt_Y.getText().toString());
				InsertVO.setDATA_4(edt_R.getText().toString());
				InsertVO.setDATA_5(edt_A1.getText().toString());
				InsertVO.setDATA_6(edt_A2.getText().toString());
				InsertVO.setBOOl_1(false);
				InsertVO.setBOOL_2(false);
				RoadDefinitionFragment.mDataS.set(Position, InsertVO);
				// adapter is the outer field set by the last file load; notifying it redraws the
				// list with the replaced row.
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			dismiss();
		}

		private void InitView()
		{
			edt_X = (EditText) findViewById(R.id.edt_X);
			edt_Y = (EditText) findViewById(R.id.edt_Y);
			edt_R = (EditText) findViewById(R.id.edt_R);
			edt_A1 = (EditText) findViewById(R.id.edt_A1);
			edt_A2 = (EditText) findViewById(R.id.edt_A2);

			edt_X.setText(tempVO.getDATA_2());
			edt_Y.setText(tempVO.getDATA_3());
			edt_R.setText(tempVO.getDATA_4());
			edt_A1.setText(tempVO.getDATA_5());
			edt_A2.setText(tempVO.getDATA_6());

			btn_insert_ip = (Button) findViewById(R.id.btn_insert_ip);
			btn_insert_ip_cancel = (Button) findViewById(R.id.btn_insert_ip_cancel);

			btn_insert_ip.setOnClickListener(this);
			btn_insert_ip_cancel.setOnClickListener(this);
		}

		/**
		 * Required by DialogInterface.OnClickListener; the buttons here use the View listener
		 * instead.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
		}
	}

	RoadDefAdapter adapter;

	/**
	 * Shows the given list without copying it, so changes to the shared list appear after
	 * notifyDataSetChanged.
	 */
	private class RoadDefAdapter extends BaseAdapter
	{
		Context mContext = null;
		ArrayList<BasicVO> mItems = new ArrayList<BasicVO>();

		class ViewHolder
		{
			TextView IP;
			TextView X;
			TextView Y;
			TextView R1;
			TextView A1;
			TextView A2;
			CheckBox cbx_IP;
		}

		public RoadDefAdapter(Context context, ArrayList<BasicVO> items)
		{
			mContext = context;
			mItems = items;
		}

		@Override
		public int getCount()
		{
			return mItems.size();
		}

		@Override
		public Object getItem(int position)
		{
			return (Object) mItems.get(position);
		}

		@Override
		public long getItemId(int position)
		{

			return position;
		}

		View view;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			ViewHolder Holder = null;

			view = convertView;

			// A row is inflated only when no recycled view is offered; its child views are cached
			// in a ViewHolder tag and looked up again on reuse.
			if (view == null)
			{
				view = LayoutInflater.from(mContext).inflate(R.layout.road_new_edit_list, parent, false);
				Holder = new ViewHolder();
				Holder.cbx_IP = (CheckBox) view.findViewById(R.id.chk_multiSelect);
				Holder.IP = (TextView) view.findViewById(R.id.IP);
				Holder.X = (TextView) view.findViewById(R.id.x);
				Holder.Y = (TextView) view.findViewById(R.id.y);
				Holder.R1 = (TextView) view.findViewById(R.id.R1);
				Holder.A1 = (TextView) view.findViewById(R.id.A1);
				Holder.A2 = (TextView) view.findViewById(R.id.A2);
				view.setTag(Holder);
			}
			else
			{
				Holder = (ViewHolder) view.getTag();
			}

			// BOOL_1 drives both the checkbox and the blue highlight; the else branch clears a
			// highlight left on a recycled view.
			Holder.cbx_IP.setChecked(mItems.get(position).getBOOL_1());

			if (mItems.get(position).getBOOL_1() == true)
			{
				view.setBackgroundColor(Color.rgb(149, 187, 216));
			}
			else
			{
				view.setBackgroundColor(Color.TRANSPARENT);
			}

			// Writes the position into DATA_1 before showing it, so IP numbers always follow list
			// order, including for rows that were edited or added without a number.
			mItems.get(position).setDATA_1(String.valueOf(position));
			Holder.IP.setText(mItems.get(position).getDATA_1());
			Holder.X.setText(mItems.get(position).getDATA_2());
			Holder.Y.setText(mItems.get(position).getDATA_3());
			Holder.R1.setText(mItems.get(position).getDATA_4());
			Holder.A1.setText(mItems.get(position).getDATA_5());
			Holder.A2.setText(mItems.get(position).getDATA_6());

			return view;
		}
	}

	/**
	 * Spinner adapter showing a title and a subtitle per option, read from two arrays at the same
	 * index. The item count comes from Titles, so SubTitles must be at least as long.
	 */
	public class MyAdapter extends ArrayAdapter<String>
	{
		String[] Titles;
		String[] SubTitles;

		public MyAdapter(Context ctx, int txtViewResourceId, String[] Title, String[] SubTitle)
		{
			super(ctx, txtViewResourceId, Title);
			Titles = Title;
			SubTitles = SubTitle;
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt)
		{
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt)
		{
			return getCustomView(pos, cnvtView, prnt);
		}

		public View getCustomView(int position, View convertView, ViewGroup parent)
		{
			// Resolves to the outer dialog's getLayoutInflater. A fresh view is inflated on every
			// call, and convertView is never reused.
			LayoutInflater inflater = getLayoutInflater();

			View mySpinner = inflater.inflate(R.layout.spn_cant_detail, parent, false);

			TextView main_text = (TextView) mySpinner.findViewById(R.id.txt_cantOption);
			main_text.setText(Titles[position]);

			TextView subSpinner = (TextView) mySpinner.findViewById(R.id.txt_cantCalculus);
			subSpinner.setText(SubTitles[position]);

			return mySpinner;
		}
	}
}
