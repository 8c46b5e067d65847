/*
 * Shows a dialog that displays the device name and a scrolling log of text passed to
 * setTextViewData, and the exit button closes it. onCreateView clears Constants.boolSP60SendData
 * and inflates the layout, then initview binds the views. Text sent before the view exists is
 * therefore dropped. Each append scrolls to the bottom and, unless boolsp60setdialog is true, sets
 * boolSP60SendData back to true. setSP60NMEAProtocol sends a series of writes over MainActivity's
 * Bluetooth chat service and records the result in Constants.boolSP60NMEA.
 */
package kr.co.belteza.SmartTopo.Config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;

public class DataInput_View_popup extends CustomDialogFragment implements
    android.view.View.OnClickListener {
  public static final String TAG = "DATAVIEW";
  Button btn_Exit;
  TextView tv_datatextview;
  TextView device_view;
  ScrollView sco;

  public boolean boolsp60setdialog = false;
  View mView;
  Context mContext;

  public static DataInput_View_popup newInstance(boolean CheckGet) {
    DataInput_View_popup pm = new DataInput_View_popup();

    return pm;
  }

  // ON ATTACH CALLBACK -------------------->
  @Override
  public void onAttach(Activity activity) {
    // Keeps the hosting activity as the context before the superclass attach runs.
    mContext = activity;
    super.onAttach(activity);
  }

  // ON CREATE ------------------------------>
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  // ON CREATE VIEW -------------------------->
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Reset on every view creation, so only data appended after this point sets the flag again.
    Constants.boolSP60SendData = false;
    mView = inflater.inflate(R.layout.datainput_check_popup, container, false);
    // Must follow the inflate, because initview looks up each widget through mView.
    initview();
    return mView;
  }

  // INIT VIEW ------------------------------>
  public void initview() {
    btn_Exit = (Button) mView.findViewById(R.id.btn_Exit);
    btn_Exit.setOnClickListener(this);
    tv_datatextview = (TextView) mView.findViewById(R.id.tv_datatextview);
    device_view = (TextView) mView.findViewById(R.id.device_view);
    sco = (ScrollView) mView.findViewById(R.id.sView);
    device_view.setText(Constants.DEVICE_NAME);
    tv_datatextview.setVerticalScrollBarEnabled(true);
    // Lets the TextView scroll its own content as well as showing a scrollbar.
    tv_datatextview.setMovementMethod(new ScrollingMovementMethod());

  }

  // ON START ------------------------------->
  @Override
  public void onStart() {
    // Set here rather than in onCreateView because the fragment's dialog is available by onStart.
    getDialog().setTitle(R.string.datainfo_check);
    super.onStart();
  }

  // ON CLICKED ----------------------------->
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.btn_Exit:
      dismiss();
      break;
    default:
      break;
    }
  }

  // APPEND TEXT AND SCROLL TO BOTTOM ------->
  public void setTextViewData(String data) {
    // Any exception is swallowed, for example a null view when this runs before onCreateView.
    try {
      tv_datatextview.append(data);
      // Posting delays the scroll until after layout, so the new text's height counts when
      // scrolling to the bottom.
      sco.post(new Runnable() {
        @Override
        public void run() {
          sco.fullScroll(ScrollView.FOCUS_DOWN);
        }
      });
      if (!boolsp60setdialog) {
        Constants.boolSP60SendData = true;
      }
    } catch (Exception e) {
    }
  }
  
  // SET SP60 NMEA PROTOCOL ---------------->
  public void setSP60NMEAProtocol(){
    if (Constants.DEVICE_NAME.contains("")) {
      try {
        // The writes run once, and boolSP60NMEA becomes true only after every write returns.
        if (!Constants.boolSP60NMEA) {

          MainActivity.mBlueToothModule.getBluetoothChatService()
              .write(new byte[] {});
          MainActivity.mBlueToothModule.getBluetoothChatService()
              .write(new byte[] {});
          MainActivity.mBlueToothModule.getBluetoothChatService()
              .write(new byte[] {});
          MainActivity.mBlueToothModule.getBluetoothChatService()
              .write(new byte[] {});
          MainActivity.mBlueToothModule.getBluetoothChatService()
              .write(new byte[] {});
          MainActivity.mBlueToothModule.getBluetoothChatService()
              .write(new byte[] {});
          MainActivity.mBlueToothModule.getBluetoothChatService()
              .write(new byte[] {});

          Log.d("", "NMEA seting okokok");
          Constants.boolSP60NMEA = true;
        }
      } catch (Exception e) {
        e.printStackTrace();
        // Clearing the flag on failure lets a later call try the whole sequence again.
        Constants.boolSP60NMEA = false;
      }
    }
  }

}
