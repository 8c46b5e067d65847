/*
 * Keeps the app's settings in memory and writes them to one of two targets: saveToFile(true) hands
 * the whole object to sc.writeCommonSettings, while saveToFile(false) hands it to sc.WriteSettings
 * for the opened job's .gmf file, and only when that file exists. Most setters take a flag that
 * decides whether to write at once, and each such setter fixes which of the two targets it writes.
 * loadSettings restores the last job, device and NTRIP entry from the device row in SmartTopoDB,
 * then applies the job's own values; openJob and closeJob swap the per-job fields.
 * applyCoordSystem turns the coordinate system, zone and summing flag into the number stored in
 * Constants.COORDINATE_VALUE.
 */
package kr.co.belteza.SmartTopo.Modules;

import UserObject.DatabaseHelper;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopo.SettingValue.MapOffset;
import kr.co.belteza.SmartTopo.SettingValue.Ntrip;

public class Settings {
    /**
     * Job folder name, not a path; the .gmf and folder paths are built from it, and the empty
     * string means no job is open.
     */
    private String mOpenedJob;
    /**
     * Insertion-ordered set, so layer order is kept and a repeated name is stored once.
     */
    private Set<String> mLayers;
    private ArrayList<MapOffset> mMapOffsetList;

    /**
     * Twelve strings in the fixed order used by setCalibrationInfo and read back by
     * getCalibrationInfo; any other size makes the getter return a default CalibrationInfo.
     */
    private ArrayList<String> mCalibInfo;
    private ArrayList<String> mRecentCalibInfo;
    private ArrayList<String> mCopiedJobList;
    private ArrayList<String> mBgMapList;
    private Boolean mNaverMapUsed;
    private int mNaverMapStyle;
    /**
     * Device entries kept most recent first; addBluetoothDevice caps the list at three.
     */
    private ArrayList<String> mBluetoothDevices;
    /**
     * Five strings in the order address, id, password, port, mountpoint, the same order as the
     * comma string stored in the database column.
     */
    private ArrayList<String> mNtrip;
    private String mCalibrationName;

    private Boolean mTimeUse;
    private int mTime;

    private Boolean mDistanceUse;
    private double mDistance;

    private int mSaveStyle;
    private int mMeasureStyle;

    private String mLastPointName;
    private String mLastCodeName;
    private String mBeforeLayer = "";
    private String mBeforeBeforeLayer = "";

    private int mCoordSys;
    private int mZone;
    private Boolean mSumCount;

    private Boolean isHAccuracyUse;
    private double mHAccuracy;
    private Boolean isVAccuracyUse;
    private double mVAccuracy;
    private int mObservCount;
    private int mCalibObservCount;

    private MapOffset mNaverMapOffset;
    private String mGeoidModel;
    private double mAntennaHeight;
    private double mSTA1;
    private double mSTA2;
    private double mWidth;
    private boolean mUseCompass;
    private String mRecentCalibrationName;

    private String mTotalTarget = "N";
    private int mTargetV = 0;
    private int mNonTargetV = 0;

    private double mMachineHeight = 0.0;
    private double mTotalLastAntHeight = 0.0;
    private String mLastJobMechine = "";

    /**
     * Point offset and angle are kept as text, defaulting to "0.0", and are passed through
     * unparsed.
     */
    private String mPointOffset_Use = "";
    private String mPointOffset_X = "0.0";
    private String mPointOffset_Y = "0.0";
    private String mPointAngle = "0.0";

    private String centerPointName = "";
    private String centerCodeName = "";

    private String mCheckAllowedDeviation = "";

    /**
     * Shared by the file reads and writes in openJob and saveToFile; loadSettings uses its own
     * local instance for both its reads.
     */
    private SettingsController sc;

    /**
     * The defaults here cover the common settings; initSettings(false) runs last to reset the
     * per-job fields and set the opened job to "" without writing anything.
     */
    public Settings()
    {
        sc = new SettingsController();
        mBluetoothDevices = new ArrayList<String>();
        mNtrip = new ArrayList<String>();

        mCoordSys = 0;
        mZone = 0;

        mSumCount = true;

        mHAccuracy = 3.0;
        mVAccuracy = 5.0;

        mObservCount = 3;
        mCalibObservCount = 60;

        mMeasureStyle = 0;
        mSaveStyle = 0;

        isHAccuracyUse = true;
        isVAccuracyUse = true;

        mTimeUse = false;
        mDistanceUse = false;

        // The map offset starts from fixed values and changes only through setNaverMapOffset.
        mNaverMapOffset = new MapOffset("NaverMap", -71.000, -246.000, 1.000, -21.000);

        mAntennaHeight = 0.0;
        mRecentCalibrationName = "";

        mLastJobMechine = "";
        mMachineHeight = 0.0;

        mPointOffset_Use = "";
        mPointOffset_X = "0.0";
        mPointOffset_Y = "0.0";
        mPointAngle = "0.0";
        centerPointName = "";
        centerCodeName = "";

        // Deviation checking starts switched on as "y", while the field declaration alone gives
        // "".
        mCheckAllowedDeviation = "y";
        initSettings(false);
    }

    /**
     * Restores state in two phases: database values for job, device and NTRIP first, then the
     * per-job values read from the job's .gmf file. Failures in the database phases are caught and
     * ignored, so loading carries on with whatever was read.
     */
    public void loadSettings()
    {
        //공통설정 읽기(무조건)
        SettingsController sc = new SettingsController();
        sc.readCommonSettings();

        //마지막 선택 Job, 블루투스, Ntrip 가져오기.
        try
        {
            // The database is consulted only when some of job, device or NTRIP is still missing in
            // memory; if all three are already set, this whole phase is skipped.
            if( mOpenedJob.equals("") || mBluetoothDevices.size() == 0 || mNtrip.size() == 0 )
            {
                HashMap<String, String> selectData = new HashMap<String, String>();
                selectData.put("device", Constants._Device);

                Cursor result = DatabaseHelper.selectTable("SmartTopoDB", selectData);
                // Exactly one row per device is expected; zero or several rows leave the in-memory
                // values as they are.
                if (result.getCount() == 1)
                {
                    if (result.moveToFirst())
                    {
                        if( result.isNull(7) )
                            mOpenedJob = "";
                        else
                            mOpenedJob = result.getString(7);
                        if( !result.isNull(8))
                        {
                            // A stored device replaces the whole list, leaving it with that single
                            // entry.
                            mBluetoothDevices.clear();
                            mBluetoothDevices.add(result.getString(8));
                        }
                        if( !result.isNull(9) )
                        {
                            if( !result.getString(9).equals("") )
                            {
                                String[] tmp = result.getString(9).split(",");
                                // Only a string that splits into exactly five comma-separated
                                // parts is used; for example "host,user,pw,2101,MNT" gives five
                                // parts, while a field holding its own comma gives six and the
                                // entry is ignored.
                                if (tmp.length == 5) {
                                    String addr = tmp[0];
                                    String id = tmp[1];
                                    String pw = tmp[2];
                                    String port = tmp[3];
                                    String mountPnt = tmp[4];
                                    Ntrip ntrip = new Ntrip(addr, id, pw, port, mountPnt);
                                    // The parsed entry goes to the shared
                                    // Constants.CurrentSettings instance without writing either
                                    // file.
                                    Constants.CurrentSettings.setNtripInfo(ntrip, false);
                                }
                            }
                        }
                    }
                }
                result.close();
            }
        }
        catch(Exception e)
        {

        }

        // With a job open, the device row is checked again, and any of the three columns that is
        // null is filled from memory, so the row is kept complete for the next load.
        if( !"".equals(mOpenedJob) ) {
            boolean checkJob = false;
            try{
                boolean checkDevice = false;
                boolean checkNtrip = false;

                HashMap<String, String> selectData = new HashMap<String, String>();
                selectData.put("device", Constants._Device);

                Cursor result = DatabaseHelper.selectTable("SmartTopoDB", selectData);
                if (result.getCount() == 1)
                {
                    if (result.moveToFirst())
                    {
                        if( result.isNull(7) )
                            checkJob = false;
                        else
                            checkJob = true;

                        if( result.isNull(8) )
                            checkDevice = false;
                        else
                            checkDevice = true;

                        if( result.isNull(9) )
                            checkNtrip = false;
                        else
                            checkNtrip = true;
                    }
                }

                result.close();

                // A null job column is written back under the key "lastjob" with the current job
                // name.
                if( !checkJob )
                {
                    HashMap<String, String> updateWhereData = new HashMap<String, String>();
                    updateWhereData.put("device", Constants._Device);

                    HashMap<String, Object> updateData = new HashMap<String, Object>();
                    updateData.put("lastjob", mOpenedJob);
                    DatabaseHelper.updateTable("SmartTopoDB", updateData, updateWhereData);
                }

                // The device column is written only when the shared settings list holds at least
                // one device; the value written is the first entry of this instance's list.
                if( !checkDevice && Constants.CurrentSettings.getBluetoothDevices().size() > 0)
                {
                    HashMap<String, String> updateWhereData = new HashMap<String, String>();
                    updateWhereData.put("device", Constants._Device);

                    HashMap<String, Object> updateData = new HashMap<String, Object>();
                    updateData.put("lastdevice", getBluetoothDevices().get(0));
                    DatabaseHelper.updateTable("SmartTopoDB", updateData, updateWhereData);
                }

                if( !checkNtrip ) {
                    Ntrip n = new Ntrip();
                    n = getNtripInfo();
                    // An empty address means no NTRIP entry is set, so nothing is written;
                    // otherwise the five fields are joined with commas in the same order the first
                    // phase splits them.
                    if (!n.getAddress().equals("")) {
                        String Ntrip_str = n.getAddress() + "," + n.getId() + "," + n.getPassword() + "," + n.getPort() + "," + n.getMountpoint();
                        HashMap<String, String> updateWhereData = new HashMap<String, String>();
                        updateWhereData.put("device", Constants._Device);

                        HashMap<String, Object> updateData = new HashMap<String, Object>();
                        updateData.put("vrs", Ntrip_str);
                        DatabaseHelper.updateTable("SmartTopoDB", updateData, updateWhereData);
                    }
                }
            }
            catch(Exception e)
            {

            }
            //Job별 설정 읽기
            String gmfPath = getOpenedJobGmfPath();
            // The Settings returned here supplies the per-job values; each one is applied with the
            // save flag off, so the file is written only once, at the end.
            Settings s = sc.ReadSettings(gmfPath);

            setLayers(s.getLayers(), false);
            setMapOffset(s.getMapOffset(), false);
            setLastPointName(s.getLastPointName(), false);

            setCoordSystem(s.getCoordSystem(), false);
            setZone(s.getZone(), false);
            setSummingCount(s.getSummmingCount(), false);
            // Must follow the three coordinate setters above, because applyCoordSystem reads
            // mCoordSys, mZone and mSumCount from this object.
            Constants.COORDINATE_VALUE = applyCoordSystem();

            setGeoidmodel(s.GetGeoidModel(),false);
            setCopiedJobList(s.getCopiedDataList(), false);

            setBgMapList(s.getBgMapList(), false);
            setNaverMapUsed(s.getNaverMapUsed(), false);
            setNaverMapStyle(s.getNaverMapStyle(), false);
            setLastCodeName(s.getLastCodeName(), false);

            setCalibrationInfo(s.getCalibrationInfo(), false);
            setCalibrationName(s.getCalibrationName(), false);
            setSTA2(s.getSTA2(), false);
            setWidth(s.getWidth(), false);
            // A single write of the per-job file after all values are applied; it happens only if
            // the .gmf file exists.
            saveToFile(false);
        }
    }

    /**
     * Resets only the per-job fields; common values such as accuracies, observation counts and
     * devices are left untouched.
     */
    public void initSettings(boolean saveToFile)
    {
        mLayers = new LinkedHashSet<String>();
        mCalibInfo = new ArrayList<String>();
        mRecentCalibInfo = new ArrayList<String>();
        mCalibrationName = "";

        mCopiedJobList = new ArrayList<String>();

        mBgMapList = new ArrayList<String>();
        mNaverMapUsed = false;
        mNaverMapStyle = 0;

        mMapOffsetList = new ArrayList<MapOffset>();

        mLastPointName = "";
        mLastCodeName = "";

        mBeforeLayer = "";
        mBeforeBeforeLayer = "";

        mGeoidModel = "";

        // Clearing the opened job last means saveToFile(true) records the empty job name together
        // with the already reset fields.
        setOpenedJob("", saveToFile);
    }

    /**
     * The new job name is stored and written to the common settings first, then per-job fields are
     * filled from the Settings returned for the path.
     */
    public void openJob(String openningJobName, String path)
    {
        setOpenedJob(openningJobName, true);

        Settings s = sc.ReadSettings(path);

        // Layers are copied into the existing set, while the map offset, copied-job and
        // background-map fields below take the returned lists themselves.
        mLayers.clear();
        ArrayList<String> layers = s.getLayers();

        for(String l : layers)
            mLayers.add(l);

        CalibrationInfo calibInfo = s.getCalibrationInfo();
        // The twelve calibration values are added in the same order setCalibrationInfo uses, so
        // getCalibrationInfo can rebuild the object by position.
        mCalibInfo.clear();
        mCalibInfo.add(calibInfo.getA());
        mCalibInfo.add(calibInfo.getB());
        mCalibInfo.add(calibInfo.getDeltaN());
        mCalibInfo.add(calibInfo.getDeltaE());
        mCalibInfo.add(calibInfo.getInitialN());
        mCalibInfo.add(calibInfo.getInitialE());
        mCalibInfo.add(calibInfo.getdN());
        mCalibInfo.add(calibInfo.getdE());
        mCalibInfo.add(calibInfo.getdH());
        mCalibInfo.add(calibInfo.getOriginalN());
        mCalibInfo.add(calibInfo.getOriginalE());
        mCalibInfo.add(calibInfo.getIsConvert());

        mCalibrationName = s.getCalibrationName();

        mMapOffsetList = s.getMapOffset();

        mLastPointName = s.getLastPointName();

        mCoordSys = s.getCoordSystem();
        mZone = s.getZone();
        mSumCount = s.getSummmingCount();
        // Placed after mCoordSys, mZone and mSumCount are assigned, since the number is computed
        // from those three fields.
        Constants.COORDINATE_VALUE = applyCoordSystem();

        mCopiedJobList = s.getCopiedDataList();

        mBgMapList = s.getBgMapList();
        mNaverMapUsed = s.getNaverMapUsed();
        mNaverMapStyle = s.getNaverMapStyle();

        mLastCodeName = s.getLastCodeName();

        mTotalTarget = s.getTotalTarget();
        mTargetV = s.getTargetV();
        mNonTargetV = s.getNonTargetV();

        mLastJobMechine = s.GetMechineJob();
        mMachineHeight = s.getMachineHeight();
        mGeoidModel = s.GetGeoidModel();

        mPointOffset_Use = s.getmPointOffset_Use();
        mPointOffset_X = s.getmPointOffset_X();
        mPointOffset_Y = s.getmPointOffset_Y();
        mPointAngle = s.getPointAngle();
        centerPointName = s.getCenterPointName();
        centerCodeName = s.getCenterCodeName();

        // The per-job path is built from the job name set at the top, so this write goes to that
        // job's .gmf file if it exists.
        saveToFile(false);
    }

    /**
     * Clears the job name and per-job fields, then writes both targets; the common write records
     * the cleared values.
     */
    public void closeJob(){
        setOpenedJob("", true);
        mLayers = new LinkedHashSet<String>();
        mCalibInfo = new ArrayList<String>();

        mCopiedJobList = new ArrayList<String>();

        mBgMapList = new ArrayList<String>();
        mNaverMapUsed = false;

        mMapOffsetList = new ArrayList<MapOffset>();

        mLastPointName = "";
        mAntennaHeight = 0.0;
        mLastCodeName = "";
        mLastJobMechine = "";
        mMachineHeight = 0.0;
        mGeoidModel = "";

        saveToFile(true);
        saveToFile(false);
    }

    // 좌표계와 원점(zone)으로 좌표 번호를 정함
    public int applyCoordSystem()
    {
        int val = 0;
        int coordSys = mCoordSys;
        int zone = mZone;
        boolean sumCount = mSumCount;
        if( coordSys == 0 )
        {
            // A zone outside 0 to 3 leaves val at 0, so the result is 0 or 1 depending on the
            // summing flag.
            switch (zone) {
                case 0: { val = 0; break; }
                case 1: { val = 2; break; }
                case 2: { val = 4; break; }
                case 3: { val = 6; break; }
            }

            if( sumCount )
                val++;

            MainActivity.GL.SetCoordNumbers(val);
        }
        else if( coordSys == 2 )
        {
            switch (zone) {
                case 4: {val = 14; break;}
                case 0: {val = 8; break;}
                case 1: {val = 9; break;}
                case 2: {val = 10; break;}
                case 3: {val = 11; break;}
            }

            MainActivity.GL.SetCoordNumbers(val);
        }
        else if( coordSys == 1 )
        {
            // Systems 1 and 3 only return their number; SetCoordNumbers is called only in the
            // other branches.
            val = 12;
        }
        else if( coordSys == 3 ){
            val = 13;
        }
        else
        {
            val = zone;
            MainActivity.GL.SetCoordNumbers(zone);
        }

        return val;
    }

    public String getOpenedJob() {
        return mOpenedJob;
    }

    /**
     * Returns the job folder path when the folder exists, otherwise the empty string.
     */
    public String getOpenedJobPath() {

        String job = "";
        File f = new File(Constants.JOB_DIRECTORY + "/" + mOpenedJob);
        if (f.exists())
            job = f.getPath();
        return job;
    }

    /**
     * The file shares the folder's name: a job "A1" resolves to JOB_DIRECTORY/A1/A1.gmf. Returns
     * the empty string when the file is absent, which saveToFile(false) relies on to skip the
     * write.
     */
    public String getOpenedJobGmfPath() {
        String path = "";
        File f = new File(Constants.JOB_DIRECTORY + "/" + mOpenedJob + "/" + mOpenedJob + ".gmf");
        if (f.exists())
            path = f.getPath();
        return path;
    }

    /**
     * Unlike most setters, a true flag here writes the common settings, because the flag value
     * itself is passed on to saveToFile.
     */
    public void setOpenedJob(String openedJob, boolean saveToFile) {
        this.mOpenedJob = openedJob;
        if (saveToFile)
            saveToFile(saveToFile);
    }

    /**
     * Returns a fresh list in set order, so changes made by the caller do not reach mLayers.
     */
    public ArrayList<String> getLayers()
    {
        ArrayList<String> ret = new ArrayList<String>();
        for(String s : mLayers)
            ret.add(s);
        return ret;
    }

    /**
     * Duplicates collapse through the set: passing [a, b, a] stores a and b. The two log calls run
     * only when MainActivity.Er is not null.
     */
    public void setLayers(ArrayList<String> layers, boolean saveToFile)
    {
        mLayers.clear();

        if( MainActivity.Er != null ) {
            MainActivity.Er.WritelogFile("Settings_리스트에서레이어삭제 후");
        }

        for(String s : layers)
            mLayers.add(s);

        if( MainActivity.Er != null ) {
            MainActivity.Er.WritelogFile("Settings_레이어다시 리스트에 담음");
        }

        if (saveToFile)
            saveToFile(false);
    }

    /**
     * Adds without clearing and always writes the per-job file; names already present are not
     * added again.
     */
    public void addLayers(ArrayList<String> layers)
    {
        for (String s : layers) {
            mLayers.add(s);
        }

        saveToFile(false);
    }

    /**
     * Rebuilds the entry only when exactly five values are stored; otherwise the default Ntrip is
     * returned, whose address loadSettings compares with "".
     */
    public Ntrip getNtripInfo()
    {
        Ntrip ntrip = new Ntrip();
        if (mNtrip.size() == 5)
        {
            String[] tmp = new String[5];
            int i = 0;
            for(String s : mNtrip)
            {
                tmp[i] = s;
                i++;
            }
            ntrip.setAddress(tmp[0]);
            ntrip.setId(tmp[1]);
            ntrip.setPassword(tmp[2]);
            ntrip.setPort(tmp[3]);
            ntrip.setMountpoint(tmp[4]);

            return ntrip;
        }
        else
            return ntrip;
    }

    /**
     * Replaces the list rather than editing it, so a list returned earlier by another path is not
     * changed; a true flag writes the common settings.
     */
    public void setNtripInfo(Ntrip ntrip, boolean saveToFile)
    {
        mNtrip = new ArrayList<String>();
        mNtrip.add(ntrip.getAddress());
        mNtrip.add(ntrip.getId());
        mNtrip.add(ntrip.getPassword());
        mNtrip.add(ntrip.getPort());
        mNtrip.add(ntrip.getMountpoint());

        if (saveToFile)
            saveToFile(true);
    }

    /**
     * Needs exactly twelve stored values; after closeJob empties the list, a default
     * CalibrationInfo is returned.
     */
    public CalibrationInfo getCalibrationInfo()
    {
        CalibrationInfo ci = new CalibrationInfo();
        if (mCalibInfo.size() == 12)
        {
            String[] tmp = new String[12];
            int i = 0;
            for(String s : mCalibInfo)
            {
                tmp[i] = s;
                i++;
            }
            ci = new CalibrationInfo(tmp[0], tmp[1], tmp[2], tmp[3], tmp[4], tmp[5], tmp[6]
                    , tmp[7], tmp[8], tmp[9], tmp[10], tmp[11]);

            return ci;
        }
        else
            return ci;
    }

    /**
     * Builds a new list in the fixed twelve-slot order; a true flag writes the per-job file.
     */
    public void setCalibrationInfo(CalibrationInfo calibInfo, boolean saveToFile)
    {
        mCalibInfo = new ArrayList<String>();
        mCalibInfo.add(calibInfo.getA());
        mCalibInfo.add(calibInfo.getB());
        mCalibInfo.add(calibInfo.getDeltaN());
        mCalibInfo.add(calibInfo.getDeltaE());
        mCalibInfo.add(calibInfo.getInitialN());
        mCalibInfo.add(calibInfo.getInitialE());
        mCalibInfo.add(calibInfo.getdN());
        mCalibInfo.add(calibInfo.getdE());
        mCalibInfo.add(calibInfo.getdH());
        mCalibInfo.add(calibInfo.getOriginalN());
        mCalibInfo.add(calibInfo.getOriginalE());
        mCalibInfo.add(calibInfo.getIsConvert());

        if( saveToFile )
            saveToFile(false);
    }

    /**
     * Same twelve-slot rule as getCalibrationInfo, applied to the separately kept recent
     * calibration.
     */
    public CalibrationInfo getRecentCalibrationInfo()
    {
        CalibrationInfo ci = new CalibrationInfo();
        if (mRecentCalibInfo.size() == 12)
        {
            String[] tmp = new String[12];
            int i = 0;
            for(String s : mRecentCalibInfo)
            {
                tmp[i] = s;
                i++;
            }
            ci = new CalibrationInfo(tmp[0], tmp[1], tmp[2], tmp[3], tmp[4], tmp[5], tmp[6]
                    , tmp[7], tmp[8], tmp[9], tmp[10], tmp[11]);

            return ci;
        }
        else
            return ci;
    }

    /**
     * Has no save flag and writes nothing, so this value reaches a file only through a later
     * write.
     */
    public void setRecentCalibrationInfo(CalibrationInfo calibInfo)
    {
        mRecentCalibInfo = new ArrayList<String>();
        mRecentCalibInfo.add(calibInfo.getA());
        mRecentCalibInfo.add(calibInfo.getB());
        mRecentCalibInfo.add(calibInfo.getDeltaN());
        mRecentCalibInfo.add(calibInfo.getDeltaE());
        mRecentCalibInfo.add(calibInfo.getInitialN());
        mRecentCalibInfo.add(calibInfo.getInitialE());
        mRecentCalibInfo.add(calibInfo.getdN());
        mRecentCalibInfo.add(calibInfo.getdE());
        mRecentCalibInfo.add(calibInfo.getdH());
        mRecentCalibInfo.add(calibInfo.getOriginalN());
        mRecentCalibInfo.add(calibInfo.getOriginalE());
        mRecentCalibInfo.add(calibInfo.getIsConvert());
    }

    public String GetMechineJob()
    {
        return mLastJobMechine;
    }
    public void SetMechineJob(String mLastJob, boolean savetofile)
    {
        mLastJobMechine = mLastJob;
        if(savetofile)
            saveToFile(true);
    }

    public String getCalibrationName()
    {
        return mCalibrationName;
    }

    /**
     * Stored per job: a true flag writes the .gmf file, not the common settings.
     */
    public void setCalibrationName(String CaribrationName, boolean saveToFile)
    {
        mCalibrationName = CaribrationName;
        if( saveToFile )
            saveToFile(false);
    }

    public String getRecentCalibrationName()
    {
        return mRecentCalibrationName;
    }

    /**
     * Unlike setCalibrationName, this one is written to the common settings.
     */
    public void setRecentCalibrationName(String CaribrationName, boolean saveToFile)
    {
        mRecentCalibrationName = CaribrationName;
        if( saveToFile )
            saveToFile(true);
    }

    public int getMeasureStyle()
    {
        return mMeasureStyle;
    }

    public void setMeasureStyle(int MeasureStyle, boolean saveToFile)
    {
        mMeasureStyle = MeasureStyle;
        if( saveToFile )
            saveToFile(true);
    }

    public int getSaveStyle()
    {
        return mSaveStyle;
    }

    public void setSaveStyle(int SaveStyle, boolean saveToFile)
    {
        mSaveStyle = SaveStyle;
        if( saveToFile )
            saveToFile(true);
    }

    public int getTime()
    {
        return mTime;
    }

    public void setTime(int time, boolean saveToFile)
    {
        mTime = time;
        if( saveToFile )
            saveToFile(true);
    }

    public Boolean getTimeUse()
    {
        return mTimeUse;
    }

    public void setTimeUse(Boolean timeUse, boolean saveToFile)
    {
        mTimeUse = timeUse;
        if( saveToFile )
            saveToFile(true);
    }


    public void setNaverMapOffset(MapOffset _mNaverMapOffset, boolean saveToFile)
    {
        mNaverMapOffset = _mNaverMapOffset;
        if( saveToFile )
            saveToFile(true);
    }

    public MapOffset getNaverMapOffset()
    {
        return mNaverMapOffset;
    }

    public void setDistance(double dist, boolean saveToFile)
    {
        mDistance = dist;
        if( saveToFile )
            saveToFile(true);
    }

    public double getDistance()
    {
        return mDistance;
    }

    public void setDistanceUse(Boolean dist, boolean saveToFile)
    {
        mDistanceUse = dist;
        if( saveToFile )
            saveToFile(true);
    }

    public Boolean getDistanceUse()
    {
        return mDistanceUse;
    }

    public ArrayList<MapOffset> getMapOffset()
    {
        return mMapOffsetList;
    }
    /**
     * Keeps the caller's list itself, so later edits to that list show up here and in the next
     * write.
     */
    public void setMapOffset(ArrayList<MapOffset> mapOffset, boolean saveToFile) {
        mMapOffsetList = mapOffset;
        if( saveToFile )
            saveToFile(false);
    }

    public String getLastPointName() { return mLastPointName; }
    public void setLastPointName(String pntName, boolean saveToFile) {
        mLastPointName = pntName;
        if( saveToFile )
            saveToFile(false);
    }

    public ArrayList<String> getBluetoothDevices() { return mBluetoothDevices; }
    /**
     * When a different list is passed, the old list is emptied before being replaced, so any
     * caller still holding it sees it empty.
     */
    public void setBluetoothDevices(ArrayList<String> bluetoothDevices, boolean saveToFile) {
        if( mBluetoothDevices != bluetoothDevices )
            mBluetoothDevices.clear();
        this.mBluetoothDevices = bluetoothDevices;
        if( saveToFile )
            saveToFile(true);
    }

    /**
     * Keeps at most three devices, newest first. Example: [A, B, C] plus D drops C and gives [D,
     * A, B]; [A, B, C] plus B removes B first, then gives [B, A, C] with nothing dropped.
     */
    public void addBluetoothDevice(String bluetoothDevice, boolean saveToFile) {
        mBluetoothDevices.remove(bluetoothDevice);
        if( mBluetoothDevices.size() >= 3 )
            mBluetoothDevices.remove(mBluetoothDevices.size() - 1);
        mBluetoothDevices.add(0, bluetoothDevice);
        if( saveToFile )
            saveToFile(true);
    }

    public int getCoordSystem()
    {
        return mCoordSys;
    }

    /**
     * Coordinate system, zone and summing flag are per-job values; changing them does not
     * recompute COORDINATE_VALUE, which needs a call to applyCoordSystem.
     */
    public void setCoordSystem(int coordSystem, boolean saveToFile)
    {
        mCoordSys = coordSystem;
        if( saveToFile )
            saveToFile(false);
    }

    public int getZone()
    {
        return mZone;
    }

    public void setZone(int zone, boolean saveToFile)
    {
        mZone = zone;
        if( saveToFile )
            saveToFile(false);
    }

    public Boolean getSummmingCount()
    {
        return mSumCount;
    }

    public void setSummingCount(Boolean sumCount, boolean saveToFile)
    {
        mSumCount = sumCount;
        if( saveToFile )
            saveToFile(false);
    }

    public Boolean getHorizontalAccuracyUse() { return isHAccuracyUse; }
    public void setHorizontalAccuracyUse(Boolean _isHAccuracyUse, boolean saveToFile){
        isHAccuracyUse = _isHAccuracyUse;
        if( saveToFile )
            saveToFile(true);
    }

    public double getHorizontalAccuracy() { return mHAccuracy; }
    public void setHorizontalAccuracy(double hAccuracy, boolean saveToFile)
    {
        mHAccuracy = hAccuracy;
        if( saveToFile )
            saveToFile(true);
    }

    public double getVerticalAccuracy() { return mVAccuracy; }
    public void setVerticalAccuracy(double vAccuracy, boolean saveToFile)
    {
        mVAccuracy = vAccuracy;
        if( saveToFile )
            saveToFile(true);
    }

    public Boolean getVerticalAccuracyUse() { return isVAccuracyUse; }
    public void setVerticalAccuracyUse(Boolean vAccuracyUse, boolean saveToFile)
    {
        isVAccuracyUse = vAccuracyUse;
        if( saveToFile )
            saveToFile(true);
    }

    public int getObservationCount()
    {
        return mObservCount;
    }

    public void setObservationCount(int observCount, boolean saveToFile)
    {
        mObservCount = observCount;
        if( saveToFile )
            saveToFile(true);
    }

    public int getCalibrationObservationCount()
    {
        return mCalibObservCount;
    }

    public void setCalibrationObservationCount(int calibObservCount, boolean saveToFile){
        mCalibObservCount = calibObservCount;
        if( saveToFile )
            saveToFile(true);
    }

    public Boolean getNaverMapUsed() {return mNaverMapUsed;}
    public void setNaverMapUsed(Boolean naverMapUsed, boolean saveToFile)
    {
        mNaverMapUsed = naverMapUsed;
        if( saveToFile )
            saveToFile(false);
    }

    public int getNaverMapStyle() {return mNaverMapStyle;}
    public void setNaverMapStyle(int naverMapStyle, boolean saveToFile) { mNaverMapStyle = naverMapStyle; if( saveToFile ) saveToFile(false); }

    /**
     * Returns a copy, so the caller cannot change the stored list through it.
     */
    public ArrayList<String> getCopiedDataList()
    {
        ArrayList<String> copiedJobList = new ArrayList<String>();
        for(String s : mCopiedJobList)
            copiedJobList.add(s);
        return copiedJobList;
    }
    /**
     * Copies the entries into the existing list instead of keeping the caller's list.
     */
    public void setCopiedJobList(ArrayList<String> copiedDatalist, boolean saveToFile)
    {
        mCopiedJobList.clear();
        for(String s : copiedDatalist)
            mCopiedJobList.add(s);
        if( saveToFile )
            saveToFile(false);
    }

    public ArrayList<String> getBgMapList()
    {
        ArrayList<String> bgMapList = new ArrayList<String>();
        for(String s : mBgMapList)
            bgMapList.add(s);
        return bgMapList;
    }
    /**
     * Same copying as setCopiedJobList: the stored list is cleared and refilled.
     */
    public void setBgMapList(ArrayList<String> bgMapList, boolean saveToFile)
    {
        mBgMapList.clear();
        for(String s : bgMapList)
            mBgMapList.add(s);
        if( saveToFile )
            saveToFile(false);
    }

    public double getAntennaHeight() { return mAntennaHeight; }
    public void setAntennaHeight(double antennaHeight, boolean saveToFile)
    {
        this.mAntennaHeight = antennaHeight;
        if( saveToFile )
            saveToFile(true);
    }

    public void setSTA1(double hSTA1, boolean saveToFile){
        this.mSTA1 = hSTA1;
        if( saveToFile )
            saveToFile(true);
    }
    public double getSTA1(){return mSTA1;}

    public void setSTA2(double hSTA2, boolean saveToFile){
        this.mSTA2 = hSTA2;
        if( saveToFile )
            saveToFile(true);
    }
    public double getSTA2(){return mSTA2;}

    /**
     * The global Constants.useCompass is updated every time, whatever the save flag.
     */
    public void setUseCompass(boolean useCompass, boolean saveToFile)
    {
        this.mUseCompass = useCompass;
        Constants.useCompass = useCompass;
        if( saveToFile )
            saveToFile(true);
    }

    public boolean getUseCompass()
    {
        return mUseCompass;
    }

    public void setWidth(double hWidth, boolean saveToFile){
        this.mWidth =  hWidth;
        if( saveToFile )
            saveToFile(true);
    }
    public double getWidth(){return mWidth;}

    public String getLastCodeName() { return mLastCodeName; }
    public void setLastCodeName(String lastCodeName, boolean saveToFile) { mLastCodeName = lastCodeName; if( saveToFile ) saveToFile(false); }

    public String getBeforeLayer() { return mBeforeLayer; }
    public void setBeforeLayer(String _mBeforeLayer, boolean saveToFile) { mBeforeLayer = _mBeforeLayer; if( saveToFile ) saveToFile(false); }

    public String getBeforeBeforeLayer() { return mBeforeBeforeLayer; }
    public void setBeforeBeforeLayer(String _mBeforeBeforeLayer, boolean saveToFile) { mBeforeBeforeLayer = _mBeforeBeforeLayer;  if( saveToFile ) saveToFile(false); }

    public void setTotalTarget(String _TotalTarget, boolean savetofile){mTotalTarget = _TotalTarget; if (savetofile) saveToFile(true);}
    /**
     * With the flag set, the geoid model is written to both the common settings and the per-job
     * file.
     */
    public void setGeoidmodel(String _Geoidmodel, boolean savetofile){mGeoidModel = _Geoidmodel; if (savetofile) { saveToFile(true); saveToFile(false); }}
    public String getTotalTarget(){return mTotalTarget;}

    public void setTargetV(int _TargetV, boolean savetofile){mTargetV = _TargetV; if (savetofile)saveToFile(true);}
    public int getTargetV(){return mTargetV;}

    public void setNonTargetV(int _NonTargetV, boolean savetofile){mNonTargetV = _NonTargetV; if (savetofile)saveToFile(true);}
    public int getNonTargetV(){return mNonTargetV;}

    public double getMachineHeight(){return mMachineHeight;}
    public void setMachineHeight(double mHeight, boolean savetofile)
    {this.mMachineHeight = mHeight; if (savetofile)saveToFile(true);}

    public void setTotalAntHeight(double mAntHeight, boolean savetofile)
    {this.mTotalLastAntHeight = mAntHeight; if (savetofile)saveToFile(true);}
    public double getTotalAntHeight(){return mTotalLastAntHeight;}

    public String GetGeoidModel(){return mGeoidModel;}

    public String getmPointOffset_Use() {
        return mPointOffset_Use;
    }

    public void setmPointOffset_Use(String mPointOffset_Use, boolean saveToFile) {
        this.mPointOffset_Use = mPointOffset_Use;

        if( saveToFile )
            saveToFile(true);
    }

    public String getmPointOffset_X() {
        return mPointOffset_X;
    }

    public void setmPointOffset_X(String mPointOffset_X, boolean saveToFile) {
        this.mPointOffset_X = mPointOffset_X;

        if( saveToFile )
            saveToFile(true);
    }

    public String getmPointOffset_Y() {
        return mPointOffset_Y;
    }

    public String getPointAngle() {
        return mPointAngle;
    }

    public String getCenterPointName(){
        return centerPointName;
    }
    public String getCenterCodeName(){
        return centerCodeName;
    }

    public void setPointAngle(String mPointAngles, boolean saveToFile) {
        this.mPointAngle = mPointAngles;

        if( saveToFile )
            saveToFile(true);
    }

    public void setmPointOffset_Y(String mPointOffset_Y, boolean saveToFile) {
        this.mPointOffset_Y = mPointOffset_Y;

        if( saveToFile )
            saveToFile(true);
    }

    /**
     * Point name and code are set together and written in one common save.
     */
    public void setCenterPointInfo(String mPointName, String mPointCode, boolean saveToFile){
        this.centerPointName = mPointName;
        this.centerCodeName = mPointCode;

        if( saveToFile )
            saveToFile(true);
    }

    public String getmCheckAllowedDeviation() {
        return mCheckAllowedDeviation;
    }

    public void setmCheckAllowedDeviation(String mCheckAllowedDeviation, boolean saveToFile) {
        this.mCheckAllowedDeviation = mCheckAllowedDeviation;

        if( saveToFile )
            saveToFile(true);
    }

    /**
     * The flag picks the target: true writes the common settings unconditionally, false writes the
     * per-job file only when the opened job's .gmf file exists.
     */
    public void saveToFile(boolean isCommon)
    {
        if( isCommon )
            sc.writeCommonSettings(this);
        else
        {
            File f = new File(getOpenedJobGmfPath());
            if( f.exists() )
            {
                if( MainActivity.Er != null ) {
                    MainActivity.Er.WritelogFile("SaveToFile_함수호출_설정 파일 다시쓰기 전");
                }
                // The path is resolved again here, from the current mOpenedJob.
                sc.WriteSettings(getOpenedJobGmfPath(), this);
            }
        }
    }
   }
