/*
 * Builds a file-picker dialog over SmartTopo/UserFile and loads the chosen file into the survey
 * point list. The constructor casts the Context to GeoEventListener, so the caller's Context must
 * implement it. The file list's selection callback records FileName (without extension) and
 * FilePath. The Commit button then picks one path: it warns that nothing was chosen, offers to
 * rename away commas, passes a stakeout shapefile to the listener, or parses a CSV with
 * FunctionClass.LoadCSV and hands the points to LoadCSVTask with the caller's adapter, list and
 * flags.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.R;

public class FileOpenDialogAndLoadCSV{
	GeoEventListener				mCallBacks			;
	Context							mCtx				;
	AlertDialog.Builder				mBuilder			;
	BaseAdapter						mAdapter			;		
	ArrayList<BasicVO>				mBasicArrayList		;						
	private boolean					bCreateLayer		;
	private boolean					bCounting			;
	/**
	 * FilePath and FileName stay empty until a selection succeeds. The builder is built once, so
	 * they keep the last selection across later shows of the dialog.
	 */
	String FilePath="";
	String FileName="";
	/**
	 * 0 selects the StakeOut subfolder and allows the shapefile stakeout path; any other value
	 * uses Add_Layer.
	 */
	int type =1 ;
	public FileOpenDialogAndLoadCSV(Context context,BaseAdapter _Adapter,ArrayList<BasicVO> _BasicArrayList , boolean _createLayer, boolean _bCounting,int types) {
		mCtx = context;
		// type must be set before InitFileList, which reads it to choose the folder; otherwise the
		// default 1 would always pick Add_Layer.
		type = types;
		mCallBacks = (GeoEventListener) context;
 		InitFileList();
		mAdapter = _Adapter;
		mBasicArrayList = _BasicArrayList;
		bCreateLayer = _createLayer;
		bCounting = _bCounting;
	}
	/**
	 * 파일 선택 창을 띄운다.
	 */
	public void ShowDialog(){
		mBuilder.show();
	}
	
	

	/**
	 * 파일 리스트 생성
	 */
	private void InitFileList() {
		mBuilder = new AlertDialog.Builder(mCtx);
		mBuilder.setTitle(mCtx.getResources().getString(R.string.FileAdd));
		
		FileList _FileList = new FileList(mCtx);
		if(type ==0)_FileList.setPath(Environment.getExternalStorageDirectory()+"/SmartTopo/UserFile/","StakeOut");
		else _FileList.setPath(Environment.getExternalStorageDirectory()+"/SmartTopo/UserFile/","Add_Layer");
		_FileList.setOnPathChangedListener(new OnPathChangedListener() {
			
			@Override
			public void onChanged(String path) {
				
			}
		});
		
		_FileList.setOnFileSelected(new OnFileSelectedListener() {
			
			@Override
			public void onSelected(String path, String fileName) {
				try
				{
					// The name is cut at the first dot, so "a.b.csv" gives "a". A name with no dot
					// makes substring throw, and both fields keep their previous values.
					FileName = fileName.substring(0, fileName.indexOf("."));
					FilePath = path+fileName;	
				}
				catch(Exception e) {}		
			}
		});
		 //파일 리스트 드로어 패턴
		_FileList.setSelector(R.drawable.code_edit_one_selector);
		_FileList.setBackgroundColor(Color.WHITE);
		mBuilder.setView(_FileList);
		_FileList.setFocusable(true);
		_FileList.setFocusableInTouchMode(true);
				
		//Loading 버튼을 누르는 경우
		mBuilder.setNegativeButton(R.string.Commit, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
					try{
					// Both fields are empty only when no file has been picked successfully yet.
					if(FileName.equals("") && FilePath.equals("")){
						Toast.makeText(mCtx, mCtx.getResources().getString(R.string.file_add_err_nocsv), Toast.LENGTH_SHORT).show();
					}else
					if(FileName.contains(",")||FilePath.contains(","))
					{
						// A comma anywhere in the name or full path sends the user to the rename
						// prompt, and nothing is loaded now.
						new FileNameChangeDialog(mCtx).Show();
					}else{
						// Only type 0 with a path containing exactly StakeOutList_point.shp goes
						// to the listener. Every other file, including that one when type is 1,
						// goes through the CSV loader.
						if(FilePath.contains("StakeOutList_point.shp") && type==0)	
							mCallBacks.SetShpStakeOut(FileName);
						else
					{			
							ArrayList<BasicVO> LoadedVO =null;
							// Parsing runs here in the click handler, before the task starts, and
							// the task receives the already parsed list.
							LoadedVO = FunctionClass.LoadCSV(FilePath,Constants.CurrentSettings.getOpenedJobPath());
							
							new LoadCSVTask(LoadedVO,FileName,mCtx,mAdapter,mBasicArrayList,bCreateLayer,bCounting).execute();	
					}
				}
					
				}catch(Exception e){
					// Any exception from the checks, parsing or task start shows the format error
					// toast.
					Toast.makeText(mCtx, mCtx.getResources().getString(R.string.file_add_err_form), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
/**
 * An inner class, so the Yes handler reads and uses the outer FilePath, adapter, list and flags.
 * It is displayed through its own builder by Show, not as this AlertDialog.
 */
public class FileNameChangeDialog extends AlertDialog{
		
		AlertDialog.Builder mBuilder;
		GeoEventListener mCallBack;
		public FileNameChangeDialog(Context context) {
			super(context);
			mCallBack = (GeoEventListener) context;
			mBuilder = new AlertDialog.Builder(context);
			
			mBuilder.setMessage(R.string.file_add_err_formchange).setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Every comma in the whole path, folder names included, becomes an underscore:
					// "/x/a,b.csv" becomes "/x/a_b.csv".
					String newFilePath = FilePath.replace(",", "_");  
	                File file = new File(FilePath);  
	                File file2 = new File(newFilePath); 
	                
	                // If renameTo returns false, nothing is loaded and no message is shown.
	                boolean success = file.renameTo(file2);  
	                if (success) {  
	                	ArrayList<BasicVO> LoadedVO =null;
						LoadedVO = FunctionClass.LoadCSV(newFilePath,Constants.CurrentSettings.getOpenedJobPath());
							// This local shadows the outer field; the outer FileName and FilePath
							// keep their comma versions.
							String FileName = file2.getName().substring(0, file2.getName().indexOf("."));					
							new LoadCSVTask(LoadedVO,FileName,mCtx,mAdapter,mBasicArrayList,bCreateLayer,bCounting).execute();	
	                	
	                } 
				}
			}).setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
		}
		public void Show(){
			mBuilder.show();
		}
	}
	
}
