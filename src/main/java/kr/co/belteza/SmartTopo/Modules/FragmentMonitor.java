/*
 * Tracks screen navigation as a stack of FragmentMonitorData entries, each a fragment with an icon
 * and a title resource id. Callers push with SetNowFragment, read or pop the top, and trim the
 * stack by name. The check methods identify fragments by a substring of getClass().toString(),
 * which has the form "class " plus the qualified name. Several checks also change the stack: they
 * swap the top or the second-from-top entry between new TotalStationMapControl and
 * SurveyStakeOutMapControl instances.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.support.v4.app.Fragment;

import java.util.Stack;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.R;

public class FragmentMonitor {

	public FragmentMonitorData stNowfragment;
	/**
	 * Index 0 is the bottom and size-1 is the top; getStack returns this same instance, so
	 * callers' changes affect it.
	 */
	private Stack<FragmentMonitorData> mFragmentInfoStack = new Stack<FragmentMonitorData>();

	public static FragmentMonitor newInstance() {
		FragmentMonitor m = new FragmentMonitor();
		return m;
	}

	public void SetNowFragment(Fragment _nowFragment, int IconID,int TitleID) {
		mFragmentInfoStack.push(new FragmentMonitorData(_nowFragment, IconID,TitleID));
	}

	/**
	 * 이름이 들어간 프래그먼트가 있다면 그 프래그먼트부터 위를 모두 지움
	 * */
	public void fragmentRemove(String fragmentName) {
		boolean checkRemove = false; 
		int indexs = 0;
		// Scans from the bottom, so the lowest matching entry sets the cut point.
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			if(mFragmentInfoStack.get(i).getNowFragment().getClass().toString().contains(fragmentName))
			{
				indexs= i;
				checkRemove = true;				
				break;
			}
		}
		if(checkRemove)
		{
			int allcount = mFragmentInfoStack.size();
			// Removing from the top down keeps lower indexes valid. With stack [Main, A, B, C] and
			// name "A", indexes 3, 2 and 1 go, leaving [Main].
			for (int i = allcount-1; i >= indexs; i--) {
				mFragmentInfoStack.remove(i);
				
			}
		}
	}
	
	public FragmentMonitorData PeekFragment() {
		// Returns null on an empty stack instead of letting peek throw EmptyStackException.
		return (mFragmentInfoStack.size() > 0) ? mFragmentInfoStack.peek()
				: null;
	}

	public void PopFragment() {
		// On an empty stack, pop throws EmptyStackException.
		this.mFragmentInfoStack.pop();
	}

	public Stack<FragmentMonitorData> getStack() {
		return mFragmentInfoStack;
	}
	
	
	/**
	 * 지정한거 프레그먼트 이름 알아내기
	 * */
	public String getFragmentname(int index)
	{
		// An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
		return mFragmentInfoStack.get(index).getNowFragment().getClass().toString();
	}
	
	public boolean checkmapcontrol()
	{
		boolean check = false;
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			// Matches at any depth, not just the top.
			if(mFragmentInfoStack.get(i).getNowFragment().getClass().toString().contains("SurveyReadyFragment"))
			{
				check = true;
			}
		}
		return check;
	}
	public boolean checkFragmentJob()
	{
			boolean check = false;
			try {
				
				// Reads the entry below the top. With fewer than two entries, get throws, the
				// exception is caught, and the result is false. A match also needs
				// Constants.isStakeOutUse.
				if(mFragmentInfoStack.get(mFragmentInfoStack.size()-2).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl"))
				{
					if(Constants.isStakeOutUse)
					check = true;
					else
						check = false;
				}						
			} catch (Exception e) {
			}
		return check;
	}
	public  boolean checkFragmentCalActivity()
	{
		boolean check = false;
		try {
			
			// Same second-from-top test as above, for CalibrationActivity, with no flag.
			if(mFragmentInfoStack.get(mFragmentInfoStack.size()-2).getNowFragment().getClass().toString().contains("CalibrationActivity"))
			{
				check = true;
			}						
			else
				check = false;
		} catch (Exception e) {
		}
		return check;
	}
	public boolean checkFragmentStakeoutCheck()
	{
		boolean check = false;
		try {
			
			// Same test as checkFragmentJob without the isStakeOutUse flag; checkFragmentJobopen
			// below is identical.
			if(mFragmentInfoStack.get(mFragmentInfoStack.size()-2).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl"))
			{
				check = true;
			}						
		} catch (Exception e) {
		}
	return check;
	}
	public boolean checkFragmentJobopen()
	{
			boolean check = false;
			try {
				
				if(mFragmentInfoStack.get(mFragmentInfoStack.size()-2).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl"))
				{
					
					check = true;
				}						
			} catch (Exception e) {
			}
		return check;
	}
	//check ts
	public boolean checkFragmentTS()
	{
		// After the swap, the top no longer matches, so the remaining iterations change nothing;
		// an empty stack skips the loop and returns false.
		boolean check = false;
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			// The test reads the top entry, not entry i; once the top matches, only the top
			// entry is replaced by a new TotalStationMapControl.
			if(mFragmentInfoStack.get(mFragmentInfoStack.size()-1).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl"))				
			{
				FragmentMonitorData Fm =  new FragmentMonitorData(TotalStationMapControl.newInstance(1, null),R.drawable.icon_survey,R.string.Survey);
				mFragmentInfoStack.set(mFragmentInfoStack.size()-1,Fm);
				check = true;
			}
		}
		return check;
	}
	public boolean checkFragmentMainMenu()
	{
		boolean check = false;
		// An empty stack takes the else branch, where get(0) throws uncaught. With two or more
		// entries, both of the bottom two must be MainMenuView.
		if(mFragmentInfoStack.size()==1)
		{
			if(mFragmentInfoStack.get(0).getNowFragment().getClass().toString().contains("MainMenuView"))
				{
				check = true;
				}
		}else{
			if(mFragmentInfoStack.get(0).getNowFragment().getClass().toString().contains("MainMenuView")&&mFragmentInfoStack.get(1).getNowFragment().getClass().toString().contains("MainMenuView"))
			{
			check = true;
			}
		}
		return check;
	}
	public boolean checkFragmentROAD()
	{
		boolean check = false;
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			// Only the top is tested, so the loop changes nothing but an empty stack returns
			// false.
			if(mFragmentInfoStack.get(mFragmentInfoStack.size()-1).getNowFragment().getClass().toString().contains("RoadSurveyMenuView"))
			{
				check = true;
			}
		}
		return check;
	}
	public boolean checkFragmentGPS()
	{
		boolean check = false;
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			// The replacement entry has icon and title ids of 0. If the top two entries are both
			// TotalStationMapControl, the first pass replaces the top and the second pass the
			// entry below it.
			if(mFragmentInfoStack.get(mFragmentInfoStack.size()-1).getNowFragment().getClass().toString().contains("TotalStationMapControl"))				
			{
				FragmentMonitorData Fm =  new FragmentMonitorData(SurveyStakeOutMapControl.newInstance(1, null),0,0);
				mFragmentInfoStack.set(mFragmentInfoStack.size()-1,Fm);
				check = true;
			}
			else if(mFragmentInfoStack.size() > 1 && mFragmentInfoStack.get(mFragmentInfoStack.size()-2).getNowFragment().getClass().toString().contains("TotalStationMapControl"))				
			{
				FragmentMonitorData Fm =  new FragmentMonitorData(SurveyStakeOutMapControl.newInstance(1, null),0,0);
				mFragmentInfoStack.set(mFragmentInfoStack.size()-2,Fm);
				check = true;
			}
		}
		return check;
	}
	/**
	 * 이름이 들어간 프레그먼트의 마지막 인덱스를 돌려줌, 없으면 -1
	 */
	public int CheckFragmentSame(String FragmentName)
	{
		Stack<FragmentMonitorData> mFragmentInfoStacks = new Stack<FragmentMonitorData>();
		int index = -1;
		for(int i = 0; i < mFragmentInfoStack.size() ;i++)
		{			
			// Later matches overwrite index, so the highest one wins: [Main, A, B, A] with "A"
			// gives 3.
			if(mFragmentInfoStack.get(i).getNowFragment().getClass().toString().contains(FragmentName))
			{
				index = i;
			}
			else
			{			
				mFragmentInfoStacks.push(mFragmentInfoStack.get(i));
			}
		}
		return index;
	}
	
	
	public boolean CheckFragment(boolean Type,String total)
	{
		boolean check = false;
		try {
			// A null total throws, and the catch returns false. "TS" with Type false returns false
			// without changes.
			if(total.equals("TS"))
			{
				if(Type)
				{
					for (int i = 0; i < mFragmentInfoStack.size(); i++) {
						// Same top swap as checkFragmentTS, to TotalStationMapControl.
						if(mFragmentInfoStack.get(mFragmentInfoStack.size()-1).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl"))				
						{					
							FragmentMonitorData Fm =  new FragmentMonitorData(TotalStationMapControl.newInstance(1, null),R.drawable.icon_survey,R.string.Survey);
							mFragmentInfoStack.set(mFragmentInfoStack.size()-1,Fm);
							check = true;
						}
					}
				}
				else{
					check = false;
				}
			}else{
				for (int i = 0; i < mFragmentInfoStack.size(); i++) {
					// Any total other than "TS" swaps a top TotalStationMapControl for
					// SurveyStakeOutMapControl with ids of 0, as in checkFragmentGPS.
					if(mFragmentInfoStack.get(mFragmentInfoStack.size()-1).getNowFragment().getClass().toString().contains("TotalStationMapControl"))				
					{
						FragmentMonitorData Fm =  new FragmentMonitorData(SurveyStakeOutMapControl.newInstance(1, null),0,0);
						mFragmentInfoStack.set(mFragmentInfoStack.size()-1,Fm);
						check = true;
					}
				}
			}
		} catch (Exception e) {
			check = false;
		}
		return check;
	}
	
	/**
	 * An inner class holding one stack entry; all three values can be replaced after construction
	 * through the setters.
	 */
	public class FragmentMonitorData {
		Fragment nowFragment;
		int IconID = 0; 
		int TitleID = 0;
		public FragmentMonitorData(Fragment frag,int IconID,int TitleID) {
			nowFragment = frag;
			this.IconID = IconID;
			this.TitleID = TitleID;
		}

		/**
		 * 런치된 프레그먼트
		 */
		public Fragment getNowFragment() {
			return nowFragment;
		}

		public void SetNowFragment(Fragment fragment) {
			this.nowFragment = fragment;
		}
		
		/**
		 * 아이콘 아이디값
		 */
		public int getNowIconID() {
			return IconID;
		}

		public void SetNowIconID(int IconID) {
			this.IconID = IconID;
		}
		
		/**
		 * 컨탠츠 이름
		 */
		public void SetTitleID(int titleID)
		{
			TitleID = titleID;
		}
		public int GetTitleID()
		{
			return TitleID;
		}
	}
}
