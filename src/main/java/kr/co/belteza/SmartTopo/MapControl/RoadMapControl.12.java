package kr.co.belteza.SmartTopo.MapControl;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import mapwork.swift.geometry.Point;

/**
 * Fragment that walks the road stake-out point list station by station. Each station takes two
 * presses, one for each side of the road at ±RoadOffset. Forward and backward stepping share
 * CountStakeOut, CheckRL and the checkcount flags, so the two methods must be changed together.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
        View.OnTouchListener, View.OnLongClickListener {
    public boolean CheckHC = false;
    public int CountStakeOut = 0;
    /**
     * 0 means the next press stakes the first side of the current station. 1 means it stakes the
     * second side, and in the forward direction that press also advances CountStakeOut.
     */
    public int CheckRL = 0;
    public boolean FinishStake = false;
    public boolean FinishStakebefore = false;
    private GeoEventListener mCallBack;
    private String StakeoutPntHeightForRoad;
    private StakeOutModule mStakeOutModule;
    StakeOutProgressFragment mStakeOutFragment;
    private double startZ;
    private double RoadOffset;
    private double startX;
    private double startY;
    private double endX;
    private double endY;
    private double startAzimuth = 0;
    private Point mTargetPoint = new Point();
    public int checkcountAF = 0; //정방향 하고 나서BE 실행하면 방향반대이므로 이를 확인하는 변수
    public int checkcountBE = 0; //역방향하고 나서AF 실행하면 방향반대

    /**
     * Needs at least seven "_"-separated fields, or an ArrayIndexOutOfBoundsException is thrown.
     * Extra fields are ignored, and each call replaces the previously stored add-station info.
     */
    public void SetAddStation(String strInfo) {
        BasicVO_AddStationInfo = new BasicVO();
        // 표준인터체인지_0+100.00_300048.417_553687.026_22.500_287°55'34.849"_EAST
        String[] array_Info = strInfo.split("_");
        BasicVO_AddStationInfo.setDATA_1(array_Info[0]); //이름
        BasicVO_AddStationInfo.setDATA_2(array_Info[1]); //y
        BasicVO_AddStationInfo.setDATA_3(array_Info[2]); //x
        BasicVO_AddStationInfo.setDATA_4(array_Info[3]); //z
        BasicVO_AddStationInfo.setDATA_5(array_Info[4]); //거리
        BasicVO_AddStationInfo.setDATA_6(array_Info[5]); //각
        BasicVO_AddStationInfo.setDATA_7(array_Info[6]); //방향
    }

    BasicVO BasicVO_AddStationInfo = new BasicVO();//저장된 추가스테이션정보


    /**
     * Forward step. Computes one side of the current station and writes it into mTargetPoint. With
     * RoadOffset = 5 and CheckHC true, index 0 gives -5 then +5 and moves to index 1. Index 1
     * gives +5 then -5, so the starting side alternates between stations.
     */
    public void SetRightLeftStakeOutOffsetRoadAfterBack() {
        // The last backward press left CountStakeOut one station behind, so step it forward once
        // before reusing it.
        if (checkcountBE == 1) {
            CountStakeOut++;
            checkcountBE = 0;
        }
        mStakeOutModule.setPosition(CountStakeOut);

        //////////////////////////
        // 정방향
        //////////////////////////
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size() - 1) // 마지막 점
        {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_3()); //기존에 이전데이터로 연결함
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_2());
            // This changes the field itself, not a local copy. The sign stays flipped until the
            // backward method makes RoadOffset non-negative again.
            if (CheckRL == 0) {
                RoadOffset = RoadOffset * -1; //부호반대해줌 다음줄에 바로좌표계산
            }
        } else // 마지막 점 이전부분
        {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

            //현재번지 XY좌표와 다음 번지 XY좌표가 일치할 경우 하나 건너 번지의 XY좌표를 대입
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_3()); //정방향으로 옴
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_2());
            int i = 2;
            // Skips following points with identical XY so the end point differs from the start. If
            // every remaining point coincides, get() runs past the list and throws
            // IndexOutOfBoundsException.
            if (startX == endX && startY == endY) {
                while (true) {
                    if (startX == endX && startY == endY) {
                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + i).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + i).getDATA_2());
                        i++;
                    } else {
                        break;
                    }
                }
            }
        }
        Point2d startPnt2 = new Point2d();
        startPnt2.setX(startX);
        startPnt2.setY(startY);
        startPnt2.setZ(startZ);

        Point2d endPnt2 = new Point2d();
        endPnt2.setX(endX);
        endPnt2.setY(endY);
        if (CheckHC)// 현행화
        {
            // In this mode even stations start with the negative offset and odd stations with the
            // positive one. The longitudinal branch below uses the opposite parity.
            if (CountStakeOut % 2 == 0) // 짝수
            {
                if (CheckRL == 0)
                {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset * -1);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else
                {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            } else if (CheckRL == 0) //반대방향의 standby
            {
                Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                mTargetPoint.SetX(target2.getX());
                mTargetPoint.SetY(target2.getY());
                mTargetPoint.SetZ(target2.getZ());
                CheckRL = 1;
                FinishStake = true;
            } else {
                Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset * -1);
                mTargetPoint.SetX(target2.getX());
                mTargetPoint.SetY(target2.getY());
                mTargetPoint.SetZ(target2.getZ());
                CheckRL = 0;
                CountStakeOut++;
                FinishStake = false;
            }

            // A computed Z of exactly 0 is replaced by the configured stake-out height. A
            // non-numeric height string throws NumberFormatException.
            if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(zz);
            }

            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        } else // 종단
        {
            // Odd stations start with the negative offset here, the reverse of the parity used in
            // the CheckHC branch.
            if (CountStakeOut % 2 != 0) //홀수
            {
                if (CheckRL == 0) //반대방향의 standby
                {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset * -1);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            } else if (CheckRL == 0) //반대방향의 standby
            {
                Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                mTargetPoint.SetX(target2.getX());
                mTargetPoint.SetY(target2.getY());
                mTargetPoint.SetZ(target2.getZ());
                CheckRL = 1;
                FinishStake = true;
            } else {
                Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset * -1);
                mTargetPoint.SetX(target2.getX());
                mTargetPoint.SetY(target2.getY());
                mTargetPoint.SetZ(target2.getZ());
                CheckRL = 0;
                CountStakeOut++;
                FinishStake = false;
            }
            if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(zz);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        }
        // Marks forward as the last direction, so a following backward press first steps
        // CountStakeOut back.
        checkcountAF = 1;

        // Direction code 2 is reported together with CountStakeOut, which may already have
        // advanced if this press finished the station.
        if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
        } else {
            mCallBack.SetCheckAddStation(false);
        }
    }






    /**
     * Backward step. On the first side (CheckRL == 0) it decrements CountStakeOut right away, so
     * the second press already reads the previous station.
     */
    public void SetRightLeftStakeOutOffsetRoadBeforeBack() {
        // Undoes the advance left by the last forward press before reading points.
        if (checkcountAF == 1) {
            CountStakeOut--;
            // Already at the first station. The index is clamped to 0 and the method returns with
            // checkcountAF still 1, so every further backward press repeats this message.
            if (CountStakeOut == -1) {
                CountStakeOut = 0;
                Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                return;
            }
            checkcountAF = 0;
        }
        mStakeOutModule.setPosition(CountStakeOut);

        //////////////////////////
        // 역방향
        //////////////////////////
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size() - 1) // 마지막 점
        {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_3()); //기존에 이전데이터로 연결함
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_2());
            // Same persistent sign flip as in the forward method at the last point.
            if (CheckRL == 0) {
                RoadOffset = RoadOffset * -1; // 부호변경 함
            }

            Point2d startPnt = new Point2d();
            startPnt.setX(startX);
            startPnt.setY(startY);
            startPnt.setZ(startZ);

            Point2d endPnt = new Point2d();
            endPnt.setX(endX);
            endPnt.setY(endY);

            if (CheckHC)// 현행화
            {
                if (CountStakeOut % 2 == 0) {
                    if (CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut--;
                        CheckRL = 1;
                    } else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                } else if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    CountStakeOut--;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                }

                checkcountBE = 1;
                if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);

                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);

            } else //종단면
            {

                if (CountStakeOut % 2 != 0) {
                    if (CheckRL == 0) // Standby가 0임( 시작)
                    {
                        // Forces RoadOffset non-negative so the sign comes only from the branch
                        // below, not from an earlier flip.
                        if (RoadOffset < 0) {
                            RoadOffset = RoadOffset * -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 1;
                        CountStakeOut--;
                        FinishStakebefore = true;
                    } else // standby 1인데 나중에 standby되는것
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                } else {
                    if (CheckRL == 0) // 시작하는거=>standby 0이면 양수 반대이므로 다시복원시켜줌(양수)
                    {
                        if (RoadOffset < 0) {
                            RoadOffset = RoadOffset * -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut--;
                        CheckRL = 1;
                        FinishStakebefore = true;
                    } else // 나중에 standby(5) 변경하려는 것 (번지의 역방향)
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                }

                checkcountBE = 1;
                if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);
                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            }
        } else {
            // Built from the selected point but not read afterwards in this method.
            Point startPoint = new Point();
            startPoint.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
            startPoint.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
            startPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

            //현재번지 XY좌표와 다음 번지 XY좌표가 일치할 경우 하나 건너 번지의 XY좌표를 대입
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_2());

            // Same duplicate-XY skip as in the forward method. It throws once it runs past the end
            // of the list.
            int i = 2;
            if (startX == endX && startY == endY) {
                while (true) {
                    if (startX == endX && startY == endY) {
                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + i).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + i).getDATA_2());
                        i++;
                    } else {
                        break;
                    }
                }
            }

            // Clears any sign flip left from the last-point handling, so ±RoadOffset below means
            // the same sides on every call.
            if (RoadOffset < 0) {
                RoadOffset = RoadOffset * -1;
            }

            Point2d startPnt = new Point2d();
            startPnt.setX(startX);
            startPnt.setY(startY);
            startPnt.setZ(startZ);

            Point2d endPnt = new Point2d();
            endPnt.setX(endX);
            endPnt.setY(endY);

            if (CheckHC)// 현행화
            {
                // In the backward direction the negative-offset start is used on even stations for
                // CheckHC. The forward method uses the same parity rule but walks the stations in
                // the other order.
                if (CountStakeOut % 2 == 0) {
                    if (CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut--;
                        CheckRL = 1;
                    } else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                } else if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    CountStakeOut--;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                }

                // Marks backward as the last direction, so the next forward press first advances
                // CountStakeOut.
                checkcountBE = 1;
                if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);

                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);

            } else //종단면
            {
                if (CountStakeOut % 2 != 0) {
                    if (CheckRL == 0) // Standby가 0임( 시작)
                    {
                        if (RoadOffset < 0) {
                            RoadOffset = RoadOffset * -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 1;
                        CountStakeOut--;
                        FinishStakebefore = true;
                    } else // standby 1인데 나중에 standby되는것
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                } else {
                    if (CheckRL == 0) // 시작하는거=>standby 0이면 양수
                    {
                        if (RoadOffset < 0) {
                            RoadOffset = RoadOffset * -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut--;
                        CheckRL = 1;
                        FinishStakebefore = true;
                    } else // 나중에 standby(5) 변경하려는 것
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                }
                checkcountBE = 1;
                if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);

                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            }
        }
        // Reports direction code 1 with the module position set before this press, not
        // CountStakeOut, which the branch above may already have decremented.
        if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(1, mStakeOutModule.getPosition());
        } else {
            mCallBack.SetCheckAddStation(false);
        }

    }






    /**
     * Returns the index i whose station and the next one strictly bracket the added station, or -1
     * if none does.
     */
    public int GetAddStationAfterStation() {
        int nResult = -1;

        try {
            // Station names are compared as numbers after removing "+". For example, "0+100.00"
            // becomes 100.0 and "1+020.50" becomes 1020.5.
            double addStnName = Double.valueOf(BasicVO_AddStationInfo.getDATA_1().replace("+", ""));
            for (int i = 0; i < mStakeOutModule.getPointArrayList().size(); i++) {
                double StnName = Double.valueOf(mStakeOutModule.getPointArrayList().get(i).getDATA_1().replace("+", ""));
                // On the last index, get(i + 1) throws and the catch below returns -1. The same
                // happens for names that do not parse.
                double NextStnName = Double.valueOf(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_1().replace("+", ""));

                // The comparison is strict, so an added station equal to an existing station, or
                // outside the list's range, gives -1.
                if (addStnName > StnName && addStnName < NextStnName) {
                    nResult = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nResult;
    }
}
