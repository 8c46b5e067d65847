/*
 * Lists the map's layers whose names lack "delete", one row each with a checkbox that changes that
 * layer's visibility on the map at once. Tapping a row records its name and dismisses the dialog,
 * and the dismiss listener then passes that name and the caller's TAG to the hosting context,
 * which must implement GeoEventListener. Long-pressing a row opens a layer settings fragment
 * unless preview mode is on or the name contains "NaverMap". Visibility changes to layers whose
 * names contain "RefMP" or "RefBP" are also copied into shared static flags in Constants.
 */
package kr.co.belteza.SmartTopo.Common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.system.Map;

public class LayerPopUpDialog extends Dialog {
    private Context mCtx;
    private Map mMap;
    private ListView lv_layers;
    private ArrayList<String> mLayerVisibleArrayList;
    private LayerAdapter layerAdapter;
    private String TAG;
    /**
     * Stays empty unless a row was tapped, so a dismissal any other way reports an empty name to
     * the callback.
     */
    String LayerName = "";

    GeoEventListener mCallBack;

    DialogInterface.OnDismissListener mDismissListener = new DialogInterface.OnDismissListener()
    {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs on every dismissal, including the back key, so the callback must handle the
            // empty name when no row was chosen.
            mCallBack.SetNotifySelectedLayerFromLayerDialog(LayerName,TAG);
        }
    };

    public LayerPopUpDialog(final Context context, Map _map,String TAG) {
        super(context, R.style.cust_dialog);

        mCtx = context;
        // The cast throws ClassCastException if the context does not implement GeoEventListener,
        // so the dialog must be built from such a context.
        mCallBack = (GeoEventListener)mCtx;
        mMap = _map;
        this.TAG = TAG;
        setContentView(R.layout.layer_popup);
        // Must come after setContentView, because findViewById searches the content view, and
        // before the loop, because it creates the list the loop fills.
        InitView();
        // Collect layer names, skipping deleted layers
        for (int i = 0; i < mMap.GetLayerCount(); i++) {

            String temp = mMap.GetLayer(i).GetName();
            // Case-sensitive substring match, so a name with "delete" anywhere, such as
            // "old_delete_1", is hidden.
            if (!temp.contains("delete"))
                    mLayerVisibleArrayList.add(temp);
        }

        layerAdapter = new LayerAdapter(mCtx, mLayerVisibleArrayList);
        lv_layers.setAdapter(layerAdapter);

        lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // arg2 indexes the filtered list, not the map; if map layer 1 was hidden, row 1
                // holds map layer 2's name.
                LayerName = mLayerVisibleArrayList.get(arg2);
                dismiss();
            }
        });

        lv_layers.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Constants.preview) {
                    // No settings dialog for the NaverMap base layer
                    if (!mLayerVisibleArrayList.get(position).contains("NaverMap")) {
                            LayerSettingCustomDialogFragment cf = LayerSettingCustomDialogFragment.newInstance(mLayerVisibleArrayList.get(position), false);
                            MainActivity.ShowDialogPopup(cf, "LAYERSETTINGCUSTOMDIALOGFRAGMENT");
                    }
                }
                // Returning true in every case consumes the long press, so it is not also handled
                // as a click that would dismiss the dialog.
                return true;
            }
        });

        setOnDismissListener(mDismissListener);


        setTitle(R.string.LayerDialogTitle);
    }


    private void InitView() {

        lv_layers = (ListView) findViewById(R.id.lv_layers);
        lv_layers.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mLayerVisibleArrayList = new ArrayList<String>();
    }



    private class LayerAdapter extends BaseAdapter {

        ArrayList<String> mItems;

        public LayerAdapter(Context context, ArrayList<String> items) {
            // Keeps the same list instance the dialog's click handlers read, so adapter positions
            // match mLayerVisibleArrayList positions.
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder Holder;

            View view = convertView;
            if(view == null) {
                view = LayoutInflater.from(mCtx).inflate(R.layout.layer_popup_detail, parent, false);
                Holder = new ViewHolder();

                Holder.chk_visible = (CheckBox)view.findViewById(R.id.chk_visible);
                // A focusable child would take focus from the row, so this keeps row clicks and
                // long clicks working alongside the checkbox.
                Holder.chk_visible.setFocusable(false);
                Holder.txt_LayerName = (TextView)view.findViewById(R.id.txt_LayerName);
                view.setTag(Holder);
            }
            else {
                Holder = (ViewHolder)view.getTag();
            }

            // Visibility is read from the map by name on every bind, so a recycled row always
            // shows the current state of its own layer.
            Holder.chk_visible.setChecked(mMap.GetLayer(mMap.GetLayerIndex(mItems.get(position))).GetVisible());

            // A fresh listener is attached on each bind, replacing the one a recycled view carried
            // for its old position.
            Holder.chk_visible.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    boolean isCheck = ((CheckBox)v).isChecked();
                    // The map index is looked up by name at click time, since filtered positions
                    // differ from map layer indexes.
                    int idx = mMap.GetLayerIndex(mItems.get(position));
                    mMap.GetLayer(idx).SetVisible(isCheck);
                    // Both name checks run independently, so a name containing both "RefMP" and
                    // "RefBP" sets both flags.
                    if(mMap.GetLayer(idx).GetName().contains("RefMP")) {
                        if (isCheck)
                            Constants.CheckLayerMP = true;
                        else
                            Constants.CheckLayerMP = false;
                    }
                    if(mMap.GetLayer(idx).GetName().contains("RefBP")) {
                        if (isCheck)
                            Constants.CheckLayerBP = true;
                        else
                            Constants.CheckLayerBP = false;
                    }
                }
            });

            Holder.txt_LayerName.setText(mItems.get(position));

            return view;
        }

        /**
         * Holds the row's two child views, found once when the row is inflated and reused through
         * the view's tag.
         */
        private class ViewHolder {
            CheckBox chk_visible;
            TextView txt_LayerName;
        }

    }

}
