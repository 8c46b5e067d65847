package kr.co.belteza.SmartTopo.Common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Group files are stored as USERFILE_DIRECTORY/<group><strCodeGroupTAG>.txt, with one code name
 * per line.
 */
public class FunctionClass {
    /**
     * Filled by DeleteCodeGroupFile and read by ReadAndWriteCodeInfoSettings in mode 1.
     */
    public static ArrayList<String> list_DeleteCodeName;

    public static  boolean CreateGroup(String GroupName) {

        boolean boolFileCreat;
        // Returns false when the file already exists or cannot be created, so true means a new
        // empty group.
        String path = Constants.USERFILE_DIRECTORY + "/" + GroupName + Constants.strCodeGroupTAG + ".txt";
        File files = new File(path);
        if(!files.exists()) {
            try{
                files.createNewFile();
                boolFileCreat = true;
            }catch(Exception e) {
                e.printStackTrace();
                boolFileCreat = false;
            }
        }else {
            boolFileCreat = false;
        }

        return boolFileCreat;
    }

    public static ArrayList<String> getCodeFIleList() {

        ArrayList<String> codeFiles = new ArrayList<String>();
        FilenameFilter fileFilter = new FilenameFilter() {

            @Override
            public boolean accept(File dir, String filename) {
                return filename.contains(Constants.strCodeGroupTAG);
            }
        };
        String path = Constants.USERFILE_DIRECTORY;
        File file = new File(path);
        File[] files = file.listFiles(fileFilter);

        for(int i = 0; i < files.length; i ++ ) {
            // The group name is the part of the file name before the tag, so "Road<tag>.txt" gives
            // "Road".
            codeFiles.add(files[i].getName().split(Constants.strCodeGroupTAG)[0]);
        }
        return codeFiles;
    }

    /**
     * A missing file gives an empty list. A read error gives whatever lines were read before it.
     */
    public static ArrayList<String> getCodeGroupMember(String GroupName) {

        ArrayList<String> codeList = new ArrayList<String>();
        String path = Constants.USERFILE_DIRECTORY + "/" + GroupName + Constants.strCodeGroupTAG + ".txt";

        File fis = new File(path);
        if(fis.exists()) {
            BufferedReader bufferReader;
            try {
                bufferReader = new BufferedReader(new FileReader(path));
                String str_Line = bufferReader.readLine();
                while(str_Line != null) {
                    codeList.add(str_Line);
                    str_Line = bufferReader.readLine();
                }
                bufferReader.close();


            }catch(Exception e) {

            }

        }
        return codeList;
    }

    public static void AddCodeMember(String GroupName, String Codename) {
        ArrayList<String> codeList = new ArrayList<String>();
        String path = Constants.USERFILE_DIRECTORY + "/" + GroupName + Constants.strCodeGroupTAG + ".txt";
        File fis = new File(path);
        boolean boolCheckCode = false;
        // The name is appended with no duplicate check, and only when the group file already
        // exists.
        if(fis.exists()) {
            if(!boolCheckCode) {
                try {
                    BufferedWriter bw_New = new BufferedWriter(new FileWriter(path, true));
                    bw_New.write(Codename);
                    bw_New.newLine();
                    bw_New.close();
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void FixCodeMember(String GroupName, String OldCodename, String NewCodename) {
        ArrayList<String> writecode = new ArrayList<String>();
        String path = Constants.USERFILE_DIRECTORY + "/" + GroupName + Constants.strCodeGroupTAG + ".txt";
        File fis = new File(path);
        if(fis.exists()) {

            BufferedReader bufferReader;
            try {
                bufferReader = new BufferedReader(new FileReader(path));
                String str_Line = bufferReader.readLine();
                while(str_Line != null) {
                    if(str_Line.equals(OldCodename)) {
                        // "%%" marks where the old name stood. Every line equal to OldCodename is
                        // replaced, not just the first.
                        writecode.add("%%");
                    }else {
                        writecode.add(str_Line);
                    }
                    str_Line = bufferReader.readLine();
                }
                bufferReader.close();
                try {
                    // The file is deleted and recreated empty so that the appending writer below
                    // starts from nothing.
                    fis.delete();

                    CreateGroup(GroupName);
                }catch(Exception e) {

                }

                File writefile = new File(path);
                BufferedWriter bw = new BufferedWriter(new FileWriter(path, true));
                for(int i = 0; i < writecode.size(); i ++ ) {
                    if(writecode.get(i).equals("%%")) {
                        bw.write(NewCodename);
                        bw.newLine();
                    }else {
                        bw.write(writecode.get(i));
                        bw.newLine();
                    }
                }
                bw.close();

            }catch(Exception e) {

            }


        }
    }

    /**
     * This clears and refills Constants.list_CSVCodeList: first the job's "<job>_setting.csv"
     * lines, read as euc-kr, then the group members. It returns true even when the csv file does
     * not exist.
     */
    public static boolean ReadCSVCodeInfo() {
        String Path = Constants.CurrentSettings.getOpenedJobPath();
        String JobName = Constants.CurrentSettings.getOpenedJob();

        String FileFullPath = Path + "/" + JobName + "_setting.csv";

        File CodeInfoFile = new File(FileFullPath);

        ArrayList<String> list_CSVCodeList = new ArrayList<String>();
        Constants.list_CSVCodeList.clear();
        if(CodeInfoFile.exists()) {

            try {
                FileInputStream fis = new FileInputStream(FileFullPath);

                BufferedReader bufferReader = new BufferedReader(new InputStreamReader(fis, "euc-kr"));

                while(true) {
                    String tmp = bufferReader.readLine();

                    if(tmp == null) {
                        fis.close();
                        break;
                    }

                    if(tmp.equals("") && tmp.equals(" ")) {

                    }else {
                        Constants.list_CSVCodeList.add(tmp);
                    }
                }
            }catch(Exception e) {

            }

        }

        ArrayList<String> codelist;

        try{
            // Members of every group file are appended only when they are not already in the list.
            // Because the check runs against the growing list, a name found in several groups is
            // added once.
            for(String strGroup : FunctionClass.getCodeFIleList()) {
                codelist = new ArrayList<String>();
                codelist = FunctionClass.getCodeGroupMember(strGroup);

                for(int i = 0; i < codelist.size(); i ++ ) {
                    String strSurveyCodeName = codelist.get(i).toString();

                    boolean boolEqualsCSVCodeName = false;
                    for(int j = 0; j < Constants.list_CSVCodeList.size(); j ++ ) {
                        if(Constants.list_CSVCodeList.get(j).toString().equals(strSurveyCodeName)) {
                            boolEqualsCSVCodeName = true;
                            break;
                        }else {
                            boolEqualsCSVCodeName = false;
                        }
                    }

                    if(!boolEqualsCSVCodeName) {
                        if(!strSurveyCodeName.equals("") || !strSurveyCodeName.equals(" ")) {
                            Constants.list_CSVCodeList.add(strSurveyCodeName);
                        }
                        if(Constants.list_CSVCodeList.size() == 0) {
                            Constants.list_CSVCodeList.add(strSurveyCodeName);
                        }
                    }else {

                    }
                }
            }

            return true;
        }catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     *
     * @param nDeleteMode
     * 0. 쓰기
     * 1. 삭제(삭제 모드인것만 삭제하자)
     */

    public static boolean ReadAndWriteCodeInfoSettings(int nDeleteMode) {

        String Path = Constants.CurrentSettings.getOpenedJobPath();
        String JobName = Constants.CurrentSettings.getOpenedJob();

        String FileFullPath = Path + "/" + JobName + "_setting.csv";

        File CodeInfoFile = new File(FileFullPath);

        // This reloads list_CSVCodeList from the file and the group files before the file is
        // deleted. Without it, the rewrite would write whatever the list last held.
        ReadCSVCodeInfo();

        if(CodeInfoFile.exists()) {

            CodeInfoFile.delete();
            try {
                CodeInfoFile.createNewFile();
            }catch(Exception e) {
                e.printStackTrace();
            }


        }else {

            try {
                CodeInfoFile.createNewFile();
            }catch(Exception e) {
                e.printStackTrace();
            }
        }

        try {
            CodeInfoFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(CodeInfoFile);

            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut, "euc-kr");

            // A newline goes between entries but not after the last one. Any nDeleteMode other
            // than 0 or 1 writes nothing and leaves the file empty.
            for(int i = 0; i < Constants.list_CSVCodeList.size(); i ++ ) {

                switch(nDeleteMode) {
                    case 0:
                        String strCodeName = Constants.list_CSVCodeList.get(i).toString();
                        myOutWriter.append(strCodeName);
                        if(i != Constants.list_CSVCodeList.size()-1) {
                            myOutWriter.append("\n");
                        }

                        break;

                    case 1:
                        String strDeleteCodeName = Constants.list_CSVCodeList.get(i).toString();

                        boolean boolEqualsName = false;

                        // Mode 1 reads list_DeleteCodeName, so that list must be filled first, as
                        // DeleteCodeGroupFile does.
                        for(int j = 0; j < list_DeleteCodeName.size(); j ++ ) {
                            if(strDeleteCodeName.equals(list_DeleteCodeName.get(j).toString())) {
                                boolEqualsName = true;
                                break;
                            }else {

                            }
                        }

                        if(!boolEqualsName) {
                            myOutWriter.append(strDeleteCodeName);
                            if(i != Constants.list_CSVCodeList.size()-1) {
                                myOutWriter.append("\n");
                            }
                        }else {

                        }

                        break;
                }


            }

            myOutWriter.close();

            fOut.close();

            return true;
        }catch(Exception e) {

        }
        return false;
    }

    public static boolean DeleteCodeGroupFile(String strGroupName) {
        String path = Constants.USERFILE_DIRECTORY + "/" + strGroupName + Constants.strCodeGroupTAG + ".txt";
        File deleteFile = new File(path);

        try {
            FileInputStream fis = new FileInputStream(deleteFile);

            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(fis));
            list_DeleteCodeName = new ArrayList<String>();
            while(true) {
                String tmp1 = bufferReader.readLine();

                if(tmp1 == null) {

                    break;
                }

                if(tmp1.equals("") && tmp1.equals(" ")) {

                }else {
                    list_DeleteCodeName.add(tmp1);
                }

            }

            // The settings file is rewritten without this group's codes before the group file
            // itself is removed. If the group file cannot be opened, nothing is changed and false
            // is returned.
            ReadAndWriteCodeInfoSettings(1);

            if(deleteFile.exists()) {
                deleteFile.delete();
            }

            return true;
        }catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setVRSTime(boolean boolCheckVRSTime) {
        // This is twelve digits with a two-digit year first. Clearing the flag stores "" instead
        // of a time.
        SimpleDateFormat dateformeat = new SimpleDateFormat("yyMMddHHmmss");
        Date date_Now = new Date();
        String strTmpDate = dateformeat.format(date_Now);
        Log.d("vrstime", "저장 유무 : " + boolCheckVRSTime);
        if(boolCheckVRSTime) {
            Log.d("vrstime", "VRS 접속 시간 : " + strTmpDate);
            Constants.strVRSTime = strTmpDate;
        }else {
            Constants.strVRSTime = "";
        }
    }

    public static String execCommand(String command) throws IOException {
        Runtime runtime = Runtime.getRuntime();
        Process proc = runtime.exec(command);

        InputStream inputstream = proc.getInputStream();
        InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
        BufferedReader bufferedreader = new BufferedReader(inputstreamreader);

        String line;
        StringBuilder sb = new StringBuilder(line = "");
        // Output is drained before waitFor so the child process cannot stall on a full pipe. Only
        // lines containing "Serial" are kept.
        while ((line = bufferedreader.readLine()) != null) {
            if (line.contains("Serial")) {
                sb.append(line).append('\n');
            }
        }

        String strResult = "";
        try {
            proc.waitFor();
            strResult = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The text after the first ':' is kept, every '0' character is removed (not only leading
        // ones), and the rest is trimmed. For example, "Serial : 0A10" gives "A1". With no ':' the
        // joined lines are returned as they are, or "" if there were none.
        String[] arrayResult = strResult.split(":");
        if (arrayResult.length > 1) {
            strResult = arrayResult[1].replace("0", "").toString().trim();
        }

        return strResult;
    }

    public static boolean CheckBGmap(String strbgName) {
        boolean boolResult = false;

        // The match is a substring of the file name plus a .dxf or .tif extension, in any case. If
        // the map directory cannot be listed, the loop throws and false is returned.
        File file_Map = new File(Constants.MAP_DIRECTORY);

        File[] list_bgmapName = file_Map.listFiles();

        try {
            for(int i = 0; i < list_bgmapName.length;	i ++ ) {
                if(list_bgmapName[i].getName().contains(strbgName)) {
                    String strBgName = list_bgmapName[i].getName().substring(list_bgmapName[i].getName().lastIndexOf("."));

                    if(strBgName.equalsIgnoreCase(".dxf") || strBgName.equalsIgnoreCase(".tif")) {
                        return true;
                    }else {

                    }
                }else {

                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        return boolResult;
    }

    public static boolean CheckWelvavexDevice(String Devicename) {
        boolean CheckDevices = false;

        // All tests are substring matches, so "R2" also accepts any name containing it. "R6,"
        // requires the comma.
        if(Devicename.contains("R10")) {
            CheckDevices = true;
        }else if(Devicename.contains("R8s")) {
            CheckDevices = true;
        }else if(Devicename.contains("R8-4")) {
            CheckDevices = true;
        }else if(Devicename.contains("R8-3")) {
            CheckDevices = true;
        }else if(Devicename.contains("R8-2")) {
            CheckDevices = true;
        }else if(Devicename.contains("R6-4")) {
            CheckDevices = true;
        }else if(Devicename.contains("R6-3")) {
            CheckDevices = true;
        }else if(Devicename.contains("R6-2")) {
            CheckDevices = true;
        }else if(Devicename.contains("R6,")) {
            CheckDevices = true;
        }else if(Devicename.contains("R4-3")) {
            CheckDevices = true;
        }else if(Devicename.contains("R4-2")) {
            CheckDevices = true;
        }else if(Devicename.contains("R4-5800")) {
            CheckDevices = true;
        }else if(Devicename.contains("R2")) {
            CheckDevices = true;
        }else if(Devicename.contains("SPS585")) {
            CheckDevices = true;
        }else if(Devicename.contains("SPS855")) {
            CheckDevices = true;
        }else {
            CheckDevices = false;
        }

        return CheckDevices;
    }

    // 최단거리 계산
    public static Point3d getShortestDistance(ArrayList<Point3d> linePoints, Point3d center){
        Point3d target = new Point3d(); // 최단좌표
        // -1 means no candidate has been taken yet. Every real distance is >= 0, so the first
        // segment always sets target.
        double targetDist = -1; // 중심점과 최단좌표와의 거리

        for(int i=0 ;i<linePoints.size()-1;i++){
            Point3d sp = linePoints.get(i).clone(); // 직선의 점
            Point3d ep = linePoints.get(i+1).clone(); // 직선의 점

            Point3d max = new Point3d();
            Point3d min = new Point3d();
            setLineMinMax(sp, ep, min, max);

            double lineSlope = 0.0; // 직선의 기울기
            double cLineSlope = 0.0; // 수직선의 기울기

            // Each segment is treated as the line y = lineSlope*x + n, and the perpendicular
            // through center has slope -1/lineSlope, so crossP is the foot of the perpendicular.
            // Example: segment (0,0)-(2,2) and center (0,2) give slopes 1 and -1, so x = (0 - 0 -
            // 0 + 2)/(1 + 1) = 1 and y = 1.
            lineSlope = (ep.y-sp.y)/(ep.x-sp.x); // 직선의 기울기 y= 기울기x + n
            cLineSlope = (double)-1/lineSlope; // a의 기울기 y= -1/기울기x + n

            Point3d crossP = new Point3d(); // 직교하는 점
            //직선 lineA를 bx로 치환후 y= ax -bx +...
            //직각선lineB를 cx로 치환후 by= cx -dx + ..
            // (ax -bx + sp.x) = (cx -dx -center.x) ....
            //X = (ax -bx + sp.x-cx +dx +center.x)/(a-c)
            crossP.x = (sp.x*lineSlope-sp.y - center.x*cLineSlope + center.y)/ (lineSlope-cLineSlope);
            // 직교하는 선의 좌표를 구한다 직교좌표를 임시로 단순 직선으로 바꾼다음에 z의값을 비율로 구한다.
            crossP.y = ((crossP.x - sp.x)*lineSlope)+sp.y;

            // 좌표의 비률값을 구한다.
            double ratioDist = sp.Get2dDistance(crossP)/sp.Get2dDistance(ep);

            // 비률값을 적용한다.
            crossP.z = sp.z + (ep.z-sp.z)*ratioDist;

            double dist = center.Get2dDistance(crossP); // 중심점과 해당 지점과의 거리
            // 선분의 min ~ max 좌표 범위안에 포함되면
            if(crossP.x<max.x && crossP.x>min.x && crossP.y<max.y && crossP.y>min.y){
                if(targetDist==-1){
                    target = crossP.clone();
                    targetDist = dist;
                }else{
                    if(targetDist>=0){
                        if(dist<targetDist){
                            target = crossP.clone();
                            targetDist = dist;
                        }
                    }
                }
            }else{ // 범위 외면
                double spDist = sp.Get2dDistance(center);
                double epDist = ep.Get2dDistance(center);
                if(spDist<epDist){
                    if(targetDist>spDist || targetDist==-1){
                        target = sp.clone();
                        targetDist = spDist;
                    }
                }else{
                    if(targetDist>epDist || targetDist==-1){
                        target = ep.clone();
                        targetDist = epDist;
                    }
                }
            }
        }
        return target;
    }

    // min ~max 좌표 를 구한다.
    public static void setLineMinMax(Point3d sp, Point3d ep, Point3d min, Point3d max){
        if(sp.x>ep.x){
            max.x = sp.x;
            min.x = ep.x;
        }else{
            max.x = ep.x;
            min.x = sp.x;
        }
        if(sp.y>ep.y){
            max.y = sp.y;
            min.y = ep.y;
        }else{
            max.y = ep.y;
            min.y = sp.y;
        }
    }

    // 레이어를 찾는다.
    public static ArrayList<Point3d> getLineRoad(String RoadName) {

        // The shared list is replaced on every call, and that same list is returned. A missing
        // layer returns null.
        Constants.list_SelectLine = null;
        Constants.list_SelectLine = new ArrayList<Point3d>();
        int layerindex = MainActivity.map.GetLayerIndex(RoadName + "_Road_polyline");

        if (layerindex != -1) {
            FeatureDataSet dataset;

            dataset = (FeatureDataSet) MainActivity.map.GetLayer(layerindex).GetDataSet();
            FeatureDataSet featuredataset = (FeatureDataSet) dataset;

            int count = featuredataset.GetFeatureCount();

            FeatureCursor featureCursor = featuredataset.Search(null, null);

            if(featureCursor != null) {
                featureCursor.MoveFirst();
                Feature feature = featureCursor.MoveNext();
                while (feature != null) {

                    try {
                        GeometryDefine geo = feature.GetGeometry().GetGeometryDefine();
                        // Only part 0 of each polyline is read, and z stays at its default.
                        // Non-polyline features and features that throw are skipped.
                        if ((geo.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline)) {
                            Polyline Polylines = (Polyline) feature.GetGeometry();

                            for (int i = 0; i < Polylines.GetPointCount(0); i++) {
                                double dp5x = Polylines.GetX(0, i);
                                double dp5y = Polylines.GetY(0, i);

                                Point3d LinePoint = new Point3d();
                                LinePoint.setX(Polylines.GetX(0, i));
                                LinePoint.setY(Polylines.GetY(0, i));
                                Constants.list_SelectLine.add(LinePoint);
                            }
                        } else {

                        }

                    } catch (Exception e) {
                    }

                    feature = featureCursor.MoveNext();
                }
            }
            return Constants.list_SelectLine;
        } else {
            // 레이어가 없음
        }
        return null;
    }

    // 레이어에있는 가장 가까운 좌표 찾음
    public static Point3d GetPoint(ArrayList<Point3d> list_SelectLine, Point3d NowPoint){
        Point3d result_Point3d = null;
        // A single point is not a segment, so lists with fewer than two points return null.
        if(list_SelectLine.size()>1){
            Point3d p3d = new Point3d();
            result_Point3d = getShortestDistance(list_SelectLine, NowPoint);
        }
        return result_Point3d;
    }

    /**
     * Stakeout 포인트 레이어에서 아직 쓰이지 않은 첫 라인 번호(L1, L2, ...)를 찾는다.
     * 레이어 파일이 없으면 레이어를 만들고 "1"을 돌려준다.
     */
    public static String CheckStakeOutLineName() {
        String filepath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
        File file = new File(filepath);

        if(!file.exists()) {
            if(CreateStakeOutLayer()) {
                return "1";
            }
        }else {
            try {
                Parameters parameters = Parameters.CreateParameters();
                parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
                parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
                DataSourceFactory dsfactory = new DataSourceFactory();
                DataSource datasource = dsfactory.CreateDataSource(parameters);
                DataSet dataset = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");

                FeatureDataSet featuredataset = (FeatureDataSet) dataset;

                int Linecount = 1;
                // Line numbers are probed from 1 upward, and the first n whose "L<n>" query gives
                // a null cursor is returned. A failure to open the data set, or a failure to
                // create the layer, returns null.
                while(true) {
                    QueryFilter qf = QueryFilter.CreateQueryFilter("Pointcount = 'L"+Linecount+"'");
                    FeatureCursor featureCursor2 = featuredataset.Search(qf, null);

                    if(featureCursor2 == null) {
                        return String.valueOf(Linecount);
                    }else {
                        featureCursor2.MoveFirst();
                        featureCursor2.MoveNext();
                        Linecount+=1;
                    }

                }
            } catch (Exception e) {

            }
        }
        return null;
    }

}
