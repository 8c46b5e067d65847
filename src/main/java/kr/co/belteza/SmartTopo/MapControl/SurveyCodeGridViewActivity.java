/*
 * Shows the .png and .jpg files found in Constants.CODE_DIRECTORY as a grid of thumbnails, each
 * with a checkbox. onCreate first fills mThumbImageInfoList through FindCode and only then builds
 * the ImageAdapter on that same list. ThumbImageInfo holds each file name and its checked state.
 * Because the activity and adapter share the list, a tick made in the grid is stored on the entry.
 * getView decodes each image from disk when its cell is bound, shrinking larger files more.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.R;

public class SurveyCodeGridViewActivity extends Activity implements View.OnClickListener{
	private GridView mGvImageList;
	/**
	 * Shared by reference with ImageAdapter, so checkbox changes made in the grid land here. Holds
	 * one entry per matching file name, in the order the directory listing returned them.
	 */
	private ArrayList<ThumbImageInfo> mThumbImageInfoList;
	private ImageAdapter mAdapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.code_select_grid_view);
		
		// Must exist before FindCode, which appends to it, and before the adapter is built on it.
		mThumbImageInfoList = new ArrayList<ThumbImageInfo>();
	    FindCode();
		
		mGvImageList = (GridView) findViewById(R.id.gvImageList);
		// No bitmaps are loaded here; getView decodes each file from CODE_DIRECTORY only when its
		// cell is shown.
		mAdapter = new ImageAdapter(getBaseContext(), R.layout.image_cell, mThumbImageInfoList);
		mGvImageList.setAdapter(mAdapter);
	}
	
	@Override
	public void onClick(View v) {
	}
	private void FindCode(){
	
		File list = new File(Constants.CODE_DIRECTORY);
		String[] imgList = list.list(new FilenameFilter() {
			
			@Override
			public boolean accept(File dir, String filename)
			{
				boolean bOK = false;

				// Matching ignores case, so "A.PNG" and "b.Jpg" both pass and any other extension
				// is left out.
				if(filename.toLowerCase().endsWith(".png"))
					bOK = true;
				
				if(filename.toLowerCase().endsWith(".jpg"))
					bOK = true;
					
				return bOK;
			}
		});
		
		// the code directory may be missing or unreadable
		if(imgList == null)
			return;
		
		for(int i = 0; i < imgList.length; i++)
		{

			String imgName = Arrays.asList(imgList).get(i);
			// Each entry starts unchecked and stores only the bare file name; getView puts the
			// directory back in front of it.
			ThumbImageInfo temp = new ThumbImageInfo();
			temp.setCheckedState(false);			
			temp.setData(imgName);
			mThumbImageInfoList.add(temp);
		}

	}
	/**
	 * Adapter over the shared ThumbImageInfo list; the cell layout id comes from the caller and is
	 * inflated once for each new cell.
	 */
	private class ImageAdapter extends BaseAdapter 
	{
		private Context mContext;
		private ArrayList<ThumbImageInfo> mThumbImageInfoList;
		private int mCellLayout;
		private LayoutInflater mLiInflater;

	
		
		public ImageAdapter(Context c, int CellLayout, ArrayList<ThumbImageInfo> ThumbImageinfoList)
		 {
			mContext = c;
			mCellLayout = CellLayout;
			mThumbImageInfoList = ThumbImageinfoList;
			mLiInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		 /** 그리드에 보여줄 항목의 개수 리턴 */
		public int getCount()
		 {
			return mThumbImageInfoList.size();
		}

		 /** position에 해당하는 항목 리턴 */
		public Object getItem(int position)
		{
			return mThumbImageInfoList.get(position);
		}

		public long getItemId(int position) 
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{	
			// A null convertView means no recycled cell is available, so one is inflated and its
			// child views are cached in a holder tag; recycled cells reuse that tag.
			if (convertView == null)
			{

				convertView = mLiInflater.inflate(mCellLayout, parent, false);
			
				ImageViewHolder holder = new ImageViewHolder();
				
				holder.ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
				holder.chkImage = (CheckBox) convertView.findViewById(R.id.chkImage);

				convertView.setTag(holder);
			
			}
			ImageViewHolder holder = (ImageViewHolder) convertView.getTag();
			final ThumbImageInfo info = mThumbImageInfoList.get(position);
			// The listener is replaced on every bind so that a recycled checkbox writes to the
			// item now at this position, not to the one it showed before.
			holder.chkImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					info.setCheckedState(((CheckBox) v).isChecked());
				}
			});
			
			 // The check state is set from the model on every bind because a recycled checkbox
			 // still shows the state of its previous item.
			 if(mThumbImageInfoList.get(position).getCheckedState())
				holder.chkImage.setChecked(true);
			else
				holder.chkImage.setChecked(false); 

		

			try
			{
				String path = mThumbImageInfoList.get(position).getData();
				
				path = Constants.CODE_DIRECTORY + "/" + path;
				
				BitmapFactory.Options option = new BitmapFactory.Options();

				// Sampling follows file size. A 150000-byte file gets inSampleSize 10, shrinking
				// each side about tenfold. An 80000-byte file gets 2, halving each side, which
				// keeps thumbnail memory low.
				if(new File(path) .length() > 100000)
					option.inSampleSize = 10;
				else
					option.inSampleSize = 2;

				
				// decodeFile returns null when the file can't be decoded, and the cell then shows
				// no bitmap.
				Bitmap bmp = BitmapFactory.decodeFile(path, option);
				
				holder.ivImage.setImageBitmap(bmp);
				
				// This is the enclosing activity's method; it runs both here and in the catch
				// block, so the indicator is cleared either way.
				setProgressBarIndeterminateVisibility(false);
				
			
			}
		    catch(Exception e)
		    {
		    	e.printStackTrace();
		    	setProgressBarIndeterminateVisibility(false);
		    }
			  
			return convertView;
		}
	
		
		private class ImageViewHolder
		{
			ImageView ivImage;
			CheckBox chkImage;
		}

	}
	/**
	 * Model for one file: its name relative to CODE_DIRECTORY and whether its checkbox is ticked.
	 */
	private class ThumbImageInfo 
	{

		private String data;
		private boolean checkedState;


		public String getData() 
		{
			return data;
		}

		public void setData(String data) 
		{
			this.data = data;
		}

		public boolean getCheckedState() 
		{
			return checkedState;
		}

		public void setCheckedState(boolean checkedState) 
		{
			this.checkedState = checkedState;
		}

	}






}
