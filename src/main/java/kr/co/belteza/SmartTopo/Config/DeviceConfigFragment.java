/*
 * Lets the user pick a Bluetooth device and connects to it through the activity's shared Bluetooth
 * module. The list has two sections: devices saved in the current settings, and devices that are
 * bonded or found by discovery. onCreateView builds both lists and registers a receiver for
 * discovery broadcasts, and the search button starts discovery or first asks to turn Bluetooth on.
 * Tapping a row stores its name and address for the connect button. Devices accepted by
 * CheckWelvavexDevice first run licensing on an AsyncTask, whose completion sets up the driver
 * manager and then connects, while the static SetdeviceMode flag is set when the view is built and
 * cleared by cancel, Close and detach.
 */
package kr.co.belteza.SmartTopo.Config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Set;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomActionBar;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.Section;
import kr.co.belteza.SmartTopo.Modules.SectionedAdapter;
import kr.co.belteza.SmartTopo.Modules.SectionedListView;
import kr.co.belteza.SmartTopo.R;

import welvavex.jssi.interfaces.DriverManagerInstance;
import welvavex.jssi.interfaces.IIsvDetails;
import welvavex.licensing.LicensingFactory;
import welvavex.licensing.v1.ILicensing;
import welvavex.licensing.v1.LicenseInfo;

public class DeviceConfigFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public static String TAG = "SETDEVICE";
    public static String EXTRA_DEVICE_ADDRESS = "device_address";
    Button btn_SearchBluetoothDevice, btn_ConnectDevice, btn_Cancel;
    /**
     * Rows of the first section, built from the saved settings entries; the adapter is given this
     * same list object, so it must be changed in place, never replaced, once setSectionListView
     * has run.
     */
    ArrayList<BlueToothInfoItem> mLatestInfoArrayList;
    /**
     * Rows of the second section: bonded devices at start, then discovery results after
     * searchDevice clears it; because the adapter holds this instance, each change is followed by
     * notifyDataSetChanged.
     */
    ArrayList<BlueToothInfoItem> mPairedDeviceArrayList;
    SectionedListView mDeviceInfoListView;
    SectionedAdapter<BlueToothInfoItem> mDeviceInfoAdapter;
    View mView;
    /**
     * Name and address of the last tapped row; both start empty, and an empty name makes the
     * connect button show a prompt instead of connecting.
     */
    private String selectedDeviceName = "";
    private String selectedDeviceAddress = "";
    // Close 버튼.
    public View.OnClickListener Close = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering()) {

                MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
            }
            Constants.SetdeviceMode = false;
        }
    };
    /**
     * Serves both registered broadcasts, telling them apart by action. A found device is listed
     * only when its name and address are both non-null and non-empty. The end of discovery
     * re-enables the search and cancel buttons, and every broadcast ends with a redraw of the
     * list.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {

                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                BlueToothInfoItem bv = new BlueToothInfoItem(device.getName(), device.getAddress());
                if ((bv.getDeviceName() != null) && !bv.getDeviceName().equals("") && (bv.getDeviceAddress() != null) && !bv.getDeviceAddress().equals("")) {
                    mPairedDeviceArrayList.add(bv);
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                btn_SearchBluetoothDevice.setEnabled(true);
                btn_Cancel.setEnabled(true);

            }
            mDeviceInfoAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Created with the fragment; license starts as the default license read here, and
     * initialize_notfirst reassigns it after each download.
     */
    public ILicensing licensing = LicensingFactory.CreateV1Licensing();
    public LicenseInfo license = licensing.getDefaultLicense();

    public static DeviceConfigFragment newInstance() {
        return new DeviceConfigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.bluetooth_device_info, container, false);
        btn_SearchBluetoothDevice = (Button) mView.findViewById(R.id.btn_SearchBluetoothDevice);
        btn_SearchBluetoothDevice.setOnClickListener(this);

        btn_ConnectDevice = (Button) mView.findViewById(R.id.btn_ConnectDevice);
        btn_ConnectDevice.setOnClickListener(this);

        btn_Cancel = (Button) mView.findViewById(R.id.btn_Cancel);
        btn_Cancel.setOnClickListener(this);

        // IntentFilter선언.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);

        // 브로드캐스트 Receiver 등록.
        getActivity().registerReceiver(mReceiver, filter);

        // The same receiver is registered a second time for the end of discovery; onDestroyView
        // removes it with a single unregister call.
        IntentFilter filter1 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        getActivity().registerReceiver(mReceiver, filter1);

        // Bonded devices are read once here, but they are added to the search section only when
        // saved devices exist.
        Set<BluetoothDevice> pairedDevices = MainActivity.mBlueToothModule.getBlueToothAdapter().getBondedDevices();

        mLatestInfoArrayList = new ArrayList<BlueToothInfoItem>();
        mPairedDeviceArrayList = new ArrayList<BlueToothInfoItem>();

        if (Constants.CurrentSettings.getBluetoothDevices().size() != 0) {

            for (int i = 0; i < Constants.CurrentSettings.getBluetoothDevices().size(); i++) {
                // Each saved entry must hold a name and an address separated by a newline, since
                // index 1 is read: for example, a name line followed by an address line gives an
                // item with exactly those two parts.
                String[] DeviceInfoTemp = Constants.CurrentSettings.getBluetoothDevices().get(i).split("\n");
                BlueToothInfoItem data = new BlueToothInfoItem(DeviceInfoTemp[0], DeviceInfoTemp[1]);

                mLatestInfoArrayList.add(data);

            }
            if (pairedDevices.size() > 0) {

                for (BluetoothDevice device : pairedDevices) {

                    BlueToothInfoItem data = new BlueToothInfoItem(device.getName(), device.getAddress());

                    mPairedDeviceArrayList.add(data);

                }
            }
        } else {
            // With no saved devices, one placeholder row with an empty address fills the first
            // section, and the search section stays empty until a search. Tapping the placeholder
            // stores its text as the selected name.
            mLatestInfoArrayList.add(new BlueToothInfoItem(getString(R.string.Noused_Device), ""));
        }
        // Must run after both lists exist, because the adapter keeps references to these list
        // objects.
        setSectionListView();
        Constants.SetdeviceMode = true;

        // Single choice lets getItemView ask isItemChecked to highlight the tapped row.
        mDeviceInfoListView.setChoiceMode(SectionedListView.CHOICE_MODE_SINGLE);

        return mView;

    }
    /**
     * If the adapter is off, asks the system to enable it with request code 4 and does not search
     * in this call; otherwise starts a search at once.
     */
    public void BluetoothEnable() {

        if (!MainActivity.mBlueToothModule.getBlueToothAdapter().isEnabled()) {

            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ((MainActivity) (getActivity())).startActivityForResult(enableIntent, 4);

        } else {
            searchDevice();
        }

    }

    /**
     * Restarts discovery. It cancels any running discovery and disables the search button until
     * ACTION_DISCOVERY_FINISHED re-enables it. It then empties the search section, removing the
     * bonded devices added at startup, so discovery results fill an empty list.
     */
    private void searchDevice() {

        if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering()) {

            MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
        }
        btn_SearchBluetoothDevice.setEnabled(false);

        getActivity().setProgressBarIndeterminateVisibility(true);

        mPairedDeviceArrayList.clear();

        mDeviceInfoAdapter.notifyDataSetChanged();

        MainActivity.mBlueToothModule.getBlueToothAdapter().startDiscovery();

    }

    /**
     * Builds the sectioned adapter with two row kinds: title rows inflated from devictitle_item,
     * whose root is used as a TextView, and device rows inflated from device_item with a
     * ViewHolder in the tag.
     */
    private void setSectionListView() {
        mDeviceInfoListView = (SectionedListView) mView.findViewById(R.id.lv_DeviceInfo);

        mDeviceInfoAdapter = new SectionedAdapter<BlueToothInfoItem>() {
            @Override
            public View getSectionView(Section section, View convertView, ViewGroup parent) {
                // A recycled LinearLayout is discarded and a new title view is inflated, so the
                // TextView cast below never gets one.
                if (convertView instanceof LinearLayout) {
                    convertView = null;
                }
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.devictitle_item, null);
                }
                ((TextView) convertView).setText(section.getTitle());
                return convertView;
            }

            @Override
            public View getItemView(Section section, BlueToothInfoItem item, View convertView, ViewGroup
                    parent, final int position) {
                // A recycled TextView, which is what title rows produce, is discarded, so getTag
                // below only returns a ViewHolder.
                if (convertView instanceof TextView) {
                    convertView = null;
                }
                ViewHolder mHolder;

                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.device_item, null);

                    mHolder = new ViewHolder();

                    mHolder.tv_serchdevices = (TextView) convertView.findViewById(R.id.tv_serchdevices);

                    convertView.setTag(mHolder);
                } else {
                    mHolder = (ViewHolder) convertView.getTag();
                }

                mHolder.tv_serchdevices.setText(item.getDeviceName());
                // onItemClick calls notifyDataSetChanged, so every row is drawn again and the cyan
                // highlight moves to the newly checked row.
                if (mDeviceInfoListView.isItemChecked(position)) {
                    mHolder.tv_serchdevices.setBackgroundColor(Color.CYAN);
                } else {
                    mHolder.tv_serchdevices.setBackgroundColor(Color.WHITE);
                }
                return convertView;
            }
        };
        // 관리할 리스트
        Section LatestSection = new Section();
        LatestSection.setTitle(getString(R.string.Latest_Device));

        // Section order is fixed: saved devices first, then search results, each backed by the
        // list passed here.
        mDeviceInfoAdapter.addSection(LatestSection, mLatestInfoArrayList);

        Section SearchSection = new Section();
        SearchSection.setTitle(getString(R.string.Search_Device));

        mDeviceInfoAdapter.addSection(SearchSection, mPairedDeviceArrayList);

        mDeviceInfoListView.setAdapter(mDeviceInfoAdapter);
        mDeviceInfoListView.setOnItemClickListener(this);
        mDeviceInfoListView.setOnItemLongClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Cancel stops discovery, clears SetdeviceMode and leaves the screen; Search either
        // enables Bluetooth or searches; Connect needs a selected name.
        switch (v.getId()) {
            case R.id.btn_Cancel:
                if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering()) {

                    MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
                }
                Constants.SetdeviceMode = false;
                getActivity().onBackPressed();
                break;
            case R.id.btn_SearchBluetoothDevice:
                BluetoothEnable();
                break;

            case R.id.btn_ConnectDevice:
                if (selectedDeviceName == null || selectedDeviceName.equals("")) {
                    Toast.makeText(getActivity(), R.string.BlueSEt, Toast.LENGTH_SHORT).show();
                } else {

                    if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering()) {

                        MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
                    }
                    // Both flags are reset before any connection path runs, whichever branch is
                    // taken below.
                    Constants.AutoConnect = false;
                    Constants.bluetooth_fail = false;

                    // With a device already connected and TP_SDK_use set, picking a device other
                    // than DEVICE_NAME asks through a dialog how to drop the old link. Picking the
                    // same device disconnects the SDK, resets the GPS count and receive icon, then
                    // reconnects. If anything throws, for example a null DEVICE_NAME, the catch
                    // connects directly.
                    if (Constants.ConnectedDevice) {


                        if (Constants.TP_SDK_use) {
                            try {
                                if (!Constants.DEVICE_NAME.equals(selectedDeviceName)) {
                                    LogOutDialog_SDK();
                                } else {
                                    MainActivity.mBlueToothModule.TP_SDK_Disconnect();
                                    CustomActionBar.setGpsCount(0);
                                    MainActivity.mCustomActionBar.SetRcvImageVisible(false);

                                    MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
                                }
                            } catch (Exception e) {
                                MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
                            }
                        } else {
                            // 기존 연결을 정리할 시간을 둔다.
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Devices matched by CheckWelvavexDevice go through licensing on a
                            // background task before connecting. All others connect directly.
                            if (FunctionClass.CheckWelvavexDevice(selectedDeviceName)) {
                                new TP_SDKThread().execute();
                            } else {
                                MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
                            }
                        }

                    } else {
                        // With nothing connected, the same split applies without the one-second
                        // pause.
                        if (FunctionClass.CheckWelvavexDevice(selectedDeviceName)) {
                            new TP_SDKThread().execute();
                        } else {
                            MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
                        }

                    }
                }

                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mReceiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose item is not a BlueToothInfoItem leave the selection unchanged but still
        // trigger the redraw.
        if (mDeviceInfoAdapter.getItem(position) instanceof BlueToothInfoItem) {
            selectedDeviceName = ((BlueToothInfoItem) mDeviceInfoAdapter.getItem(position)).getDeviceName();
            selectedDeviceAddress = ((BlueToothInfoItem) mDeviceInfoAdapter.getItem(position)).getDeviceAddress();
        }
        mDeviceInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {

        super.onDetach();

        // Detaching repeats the cleanup that Cancel and Close do, so discovery stops and
        // SetdeviceMode clears even when the screen is left another way.
        if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering()) {
            MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
        }
        Constants.SetdeviceMode = false;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Opens the DATAVIEW popup only when the currently selected name, not the pressed row,
        // equals DEVICE_NAME and checkVirtualDevice is set.
        if (mDeviceInfoAdapter.getItem(position) instanceof BlueToothInfoItem) {
            //DataInputview 생성
            if (Constants.DEVICE_NAME.equals(selectedDeviceName)) {
                if (Constants.checkVirtualDevice) {
                    new DataInput_View_popup();
                    MainActivity.ShowDialogPopup(DataInput_View_popup.newInstance(false), "DATAVIEW");
                }
            }
        }
        mDeviceInfoAdapter.notifyDataSetChanged();
        // Returning false reports the long click as not consumed.
        return false;
    }

    /**
     * Shown when a connected SDK device is replaced by another, and it cannot be dismissed by
     * back. Yes calls receiver_DOWN and connects. No disconnects the SDK, waits a second, resets
     * the GPS count and receive icon, connects, then cancels the dialog. Both answers connect to
     * the selected device and differ only in how the old link is torn down.
     */
    private void LogOutDialog_SDK() {
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(getActivity());
        alt_bld.setMessage(R.string.TP_SDK_DISCONNECT).setCancelable(
                false).setPositiveButton(R.string.Yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Action for 'Yes' Button
                        MainActivity.mBlueToothModule.receiver_DOWN();
                        MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);

                    }
                }).setNegativeButton(R.string.No,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Action for 'NO' Button
                        MainActivity.mBlueToothModule.TP_SDK_Disconnect();
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                        }
                        CustomActionBar.setGpsCount(0);
                        MainActivity.mCustomActionBar.SetRcvImageVisible(false);

                        MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);

                        dialog.cancel();
                    }
                });
        AlertDialog alert = alt_bld.create();
        alt_bld.setCancelable(false);
        // Icon for AlertDialog
        alert.setIcon(R.drawable.ic_launcher);
        alert.show();
    }

    /**
     * A title-less dialog with the same two choices as LogOutDialog_SDK, except that the exit path
     * has no pause. Both buttons read the fragment's selection when clicked, and any other click
     * only dismisses.
     */
    class ConfirmDialog extends Dialog implements View.OnClickListener {

        Button btn_value_OK, btn_value_exit;
        private View mView = null;
        Context mContext;

        public ConfirmDialog(Context context) {
            super(context);
            // Android requires window features to be requested before setContentView, so this
            // order must stay.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.disconnected_receiver);

            mContext = context;

            InitView();

        }

        private void InitView() {

            btn_value_OK = (Button) findViewById(R.id.btn_value_OK);
            btn_value_exit = (Button) findViewById(R.id.btn_value_exit);

            btn_value_OK.setOnClickListener(this);
            btn_value_exit.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.btn_value_OK:
                    MainActivity.mBlueToothModule.receiver_DOWN();
                    MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
                    dismiss();
                    break;
                case R.id.btn_value_exit:

                    MainActivity.mBlueToothModule.TP_SDK_Disconnect();
                    CustomActionBar.setGpsCount(0);
                    MainActivity.mCustomActionBar.SetRcvImageVisible(false);
                    MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);

                    dismiss();
                    break;
                default:
                    dismiss();
                    break;
            }
        }

    }

    /**
     * Kept in each device row's tag so the text view is looked up once per inflated row.
     */
    private class ViewHolder {

        private TextView tv_serchdevices;

    }

    /**
     * Only prints the stack trace of the given exception.
     */
    public void OnlineLicensingException(Exception e) {
        e.printStackTrace();

    }

    /**
     * Passes straight to addProductLicense. The declared NetworkOnMainThreadException reflects
     * network use, and initialize_notfirst calls this from TP_SDKThread.doInBackground.
     */
    public void addproduct(String id, String pw, String part, String serial) throws welvavex.licensing.v1.OnlineLicensingException, android.os.NetworkOnMainThreadException {

        licensing.addProductLicense(id, pw, part, serial);

    }

    public void downloadlicense() throws welvavex.licensing.v1.OnlineLicensingException, android
            .os.NetworkOnMainThreadException {
        licensing.downloadLicense();

    }

    /**
     * Downloads the license and returns if the license field reports S_OK; otherwise adds the v1
     * product for this device's serial. Any exception is printed and the method ends with the
     * final status check.
     */
    private void initialize() {

        try {

            String myserial = licensing.getSerialNumber().getSerial();
            String id = "license.user@mail.example";
            String pw = "YOUR_PASSWORD";
            String part = "TPSDK - GeoSystems SmartTopo v1.0 : Full";

            // Download a license from the Online Licensing Service (OLS).
            downloadlicense();

            if (license.getStatus() == welvavex.licensing.v1.Status.S_OK) {
                // check the return value:
                String mylicense = license.getLicense();
                return;
            } else {

                addproduct(id, pw, part, myserial);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (license.getStatus() == welvavex.licensing.v1.Status.S_OK) {
            // check the return value:
            String mylicense = license.getLicense();
        }

    }

    /**
     * Downloads and re-reads the default license. It stops early only when the status is S_OK and
     * the license text contains the v2.0 product name. Otherwise it adds the v1 and v2 products
     * for this serial, each in its own try so a failure of the first still attempts the second,
     * then downloads and re-reads again. For example, an S_OK license holding only v1 text goes
     * through both adds and a second download.
     */
    private void initialize_notfirst() {

        try {
            String myserial = licensing.getSerialNumber().getSerial();
            String id = "license.user@mail.example";
            String pw = "YOUR_PASSWORD";
            String part2 = "TPSDK - GeoSystems SmartTopo v2.0 : YOUR_PRODUCT_KEY";
            String part1 = "TPSDK - GeoSystems SmartTopo v1.0 : Full";

            // Download a license from the Online Licensing Service (OLS).

            downloadlicense();
            license = licensing.getDefaultLicense();
            if (license.getStatus() == welvavex.licensing.v1.Status.S_OK) {
                // check the return value:         
                Boolean check = license.getLicense().contains("GeoSystems SmartTopo v2.0");

                if (check) {
                    String mylicense = license.getLicense();
                    return;
                }
            }
            try {
                addproduct(id, pw, part1, myserial);
            } catch (Exception e) {

            }

            try {
                addproduct(id, pw, part2, myserial);
            } catch (Exception e) {

            }
            downloadlicense();
            license = licensing.getDefaultLicense();
            if (license.getStatus() == welvavex.licensing.v1.Status.S_OK) {
                // check the return value:         
                String mylicense = license.getLicense();
                return;

            }

        } catch (Exception e) {
            // After an outer failure the default license is re-read so the final status check sees
            // the latest object; a failure here is ignored.
            try {
                license = licensing.getDefaultLicense();
            } catch (Exception e1) {

            }
            e.printStackTrace();

        }

        if (license.getStatus() == welvavex.licensing.v1.Status.S_OK) {
            // check the return value:
            String mylicense = license.getLicense();
        }

    }

    /**
     * Creates the shared driver manager in Constants with the v2.0 ISV name and application id.
     * Exceptions are swallowed, so on failure driverManager keeps its earlier value.
     */
    public void FinishTP_SDK2() {
        try {
            Constants.driverManager = DriverManagerInstance.getInstance(getActivity(), new IIsvDetails() {
                @Override
                public String getIsvName() {
                    return "TPSDK - GeoSystems SmartTopo v2.0";
                }

                @Override
                public String getApplicationId() {
                    return "YOUR_APPLICATION_ID_V2";
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same as FinishTP_SDK2 but with the v1.0 details; TP_SDKThread calls only the v2 variant.
     */
    public void FinishTP_SDK() {
        try {
            Constants.driverManager = DriverManagerInstance.getInstance(getActivity(), new IIsvDetails() {
                @Override
                public String getIsvName() {
                    return "TPSDK - GeoSystems SmartTopo v1.0";
                }

                @Override
                public String getApplicationId() {
                    return "YOUR_APPLICATION_ID_V1";
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * A name and address pair for one row. Values come straight from BluetoothDevice for bonded
     * devices without a null check, and getName may return null.
     */
    private class BlueToothInfoItem {

        String DeviceName = "";
        String DeviceAddress = "";

        public BlueToothInfoItem(String _DeviceName, String _DeviceAddress) {
            DeviceName = _DeviceName;
            DeviceAddress = _DeviceAddress;
        }


        public String getDeviceName() {
            return DeviceName;
        }

        public String getDeviceAddress() {
            return DeviceAddress;
        }


    }

    /**
     * doInBackground runs the network licensing off the UI thread. onPostExecute, back on the UI
     * thread, creates the driver manager and then connects. The selection is read at that moment,
     * so a row tapped during licensing becomes the target.
     */
    public class TP_SDKThread extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            initialize_notfirst();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            FinishTP_SDK2();
            MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
        }
    }
}
