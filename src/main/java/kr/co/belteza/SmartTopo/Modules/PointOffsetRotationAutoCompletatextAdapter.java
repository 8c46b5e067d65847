/*
 * Feeds an auto-complete field's drop-down with rows from the caller's string list. Each row is
 * inflated from rotation_direction_item and shows its string in txt_directionName.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.R;

/**
 * Adapter that shows the given string list through its own getItem and getCount, because super is
 * built without the objects. Its filter counts that list, so the drop-down shows it.
 */
public class PointOffsetRotationAutoCompletatextAdapter extends ArrayAdapter<String>{
	
	Context mContext;
	
	private ArrayList<String> mItems;
	
	boolean boolDirectioncheck = false;

	public PointOffsetRotationAutoCompletatextAdapter(Context context, int resource,
		ArrayList<String> objects) {
		super(context, resource);
		this.mContext = context;
		// The list is kept by reference, not copied, so the caller's later changes appear once the
		// adapter is notified.
		this.mItems = objects;
	}
	
	@Override
	public String getItem(int position){
	    return mItems.get(position);
	}

	@Override
	public int getCount() {
		
		return mItems.size();
	}

	@Override
	public Filter getFilter() {
		// Typed text is ignored: every filtering pass reports the full list size and
		// publishResults only refreshes, so all items stay visible whatever is entered.
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				results.count = mItems.size();
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder Holder;
        // Rows are inflated once and reused; the holder stored as the view's tag avoids a
        // findViewById on each bind.
        if (convertView == null) {
        	Holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater)mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.rotation_direction_item, null);
            
            Holder.txt_directionName = (TextView)convertView.findViewById(R.id.txt_directionName);
            
            convertView.setTag(Holder);
        }else{
        	Holder = (ViewHolder)convertView.getTag();
        }
        
        Holder.txt_directionName.setText(mItems.get(position).toString());
		return convertView;
	}
	
	private class ViewHolder{
		TextView txt_directionName;
	}
}
