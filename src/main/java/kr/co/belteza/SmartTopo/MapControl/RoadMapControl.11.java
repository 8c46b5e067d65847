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

// Road stake-out steps that move to the next or previous right/left offset point.
// Members used here, declared elsewhere in the class:
//   public void ExtendOutOf3M(Point StakeoutPoint)
//   public Point2d GetRoadOffsetAzimuth(Point2d startPnt, double azimuth, double offset)
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
        View.OnTouchListener, View.OnLongClickListener {
	// =======================================================================
	// Fields
	// =======================================================================

	private Point mTargetPoint = new Point();

	public boolean CheckHC = false;
    BasicVO BasicVO_AddStationInfo = new BasicVO();

    /**
     * Index into the stake-out point list of the point whose offsets are being set.
     */
    public int CountStakeOut = 0;
	/**
	 * The side to set on the next call for the current point: 0 means the first side, 1 the
	 * second. Every call toggles it.
	 */
	public int CheckRL = 0;
	public boolean FinishStake = false;
	public boolean FinishStakebefore = false;

	private double startX, startY, startZ;
    private double startAzimuth = 0;
	private double endX, endY;
    /**
     * Each method sets its own flag to 1 (checkcountAF for After, checkcountBE for Before). The
     * opposite method reads and clears it to undo the last index change.
     */
    public int checkcountAF=0;
    public int checkcountBE=0;
	/**
	 * The code here changes only this value's sign and keeps its magnitude.
	 */
	private double RoadOffset;

	private GeoEventListener mCallBack;

    StakeOutProgressFragment mStakeOutFragment;

	private StakeOutModule mStakeOutModule;
    private String StakeoutPntHeightForRoad;



    /**
     * Moves forward by one side and shows the offset target for it. Point fields are read as
     * DATA_3 = X, DATA_2 = Y, DATA_4 = Z and DATA_6 = azimuth. Any non-numeric field makes
     * parseDouble throw.
     */
    public void SetRightLeftStakeOutOffsetRoadAfter() {
        // A preceding Before call lowers CountStakeOut once it has set a point's first side. The
        // counter is raised back here before it is used as an index. The flag is cleared, so only
        // the first After call following a Before does this.
        if(checkcountBE==1)
        {
            CountStakeOut += 1;
            checkcountBE=0;
        }
        mStakeOutModule.setPosition(CountStakeOut);
		// The last point has no next one, so the previous point serves as the end point.
		if (CountStakeOut == mStakeOutModule.getPointArrayList().size()-1)
		{
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_2());
			startZ = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_4());
            startAzimuth=Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut - 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut - 1).getDATA_2());
		} else {
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_2());
			startZ = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_4());
            startAzimuth=Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut + 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut + 1).getDATA_2());
			// Consecutive points with identical X and Y give no direction, so the end point moves
			// forward until one differs. This assumes such a later point exists; otherwise get()
			// runs past the end of the list and throws IndexOutOfBoundsException.
			if (startX == endX && startY == endY) {
				int count = 2;
				while (startX == endX && startY == endY) {
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
							.get(CountStakeOut + count).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
							.get(CountStakeOut + count).getDATA_2());
					count++;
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

        // RoadOffset's sign depends on CheckHC and the index parity, so neighbouring points start
        // on opposite sides. Example with CheckHC true and RoadOffset 5: at index 2 the first call
        // uses -5 and the second +5; at index 3 the first call uses +5 and the second -5. Math.abs
        // keeps the magnitude, so only the sign changes.
        if(CheckHC && (CountStakeOut%2 ==0) || !CheckHC && (CountStakeOut%2 !=0)){
            if(CheckRL == 0)
            {
                RoadOffset = -Math.abs(RoadOffset);
            }
            else
            {
                RoadOffset = Math.abs(RoadOffset);
            }
        }
        else {
            if(CheckRL == 0)
            {
                RoadOffset = Math.abs(RoadOffset);
            }
            else
            {
                RoadOffset = -Math.abs(RoadOffset);
            }
        }

		if (CheckHC) {
			// Both parity branches take the same steps; parity matters only through the sign
			// chosen above. The first call for a point (CheckRL 0) sets one side and keeps the
			// index. The second sets the other side and advances CountStakeOut, so each point is
			// staked twice.
			if (CountStakeOut % 2 == 0) {
				if(CheckRL == 0)
				{
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());

					CheckRL = 1;
					// FinishStake stays true while only the first side of the current point has
					// been set.
					FinishStake = true;
				}
				else
				{
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());

					CheckRL = 0;
					CountStakeOut += 1;
					FinishStake = false;
				}
			} else {
				if(CheckRL == 0) {
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());

					CheckRL = 1;
					FinishStake = true;
				}
				else {

						Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
						mTargetPoint.SetX(target2.getX());
						mTargetPoint.SetY(target2.getY());
						mTargetPoint.SetZ(target2.getZ());

					CheckRL = 0;
					CountStakeOut += 1;
					FinishStake = false;

				}
			}

            // A computed height of exactly 0 is taken as missing and replaced by
            // StakeoutPntHeightForRoad when that holds text. parseDouble throws
            // NumberFormatException if the text is not numeric.
            if (mTargetPoint.GetZ() == 0) {
                if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);
                }
            }
			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
		} else {
			if (CountStakeOut % 2 != 0) {
				if(CheckRL == 0)
				{
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());
					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());
					CheckRL = 0;
					CountStakeOut += 1;
					FinishStake = false;
				}
			} else {
				if(CheckRL == 0) {
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());
					CheckRL = 1;
					FinishStake = true;
				}
				else {
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());

					CheckRL = 0;
					CountStakeOut += 1;
					FinishStake = false;

				}

			}
            if (mTargetPoint.GetZ() == 0) {
                if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);
                }
            }

			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
		}

        // Tells the next Before call that CountStakeOut may already point past the point just
        // shown.
        checkcountAF=1;

        // After passes the counter as it stands after a possible advance. Before passes the module
        // position set at the start of its call.
        if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())){
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2,CountStakeOut);
        }
        else{
            mCallBack.SetCheckAddStation(false);
        }
    }

    /**
     * Moves back by one side. It uses the same field layout and sign rule as the After method, but
     * lowers the index after the first side instead of after the second.
     */
    public void SetRightLeftStakeOutOffsetRoadBefore() {
        // This mirrors the step in the After method: After has already advanced CountStakeOut once
        // both sides were set, so it is lowered once before use. At index 0 this would give -1.
        // The counter is then reset to 0, the user is told this is the last point, and nothing
        // else changes, neither checkcountAF nor the target.
        if(checkcountAF==1)
        {
            CountStakeOut -= 1;
            if(CountStakeOut == -1)
            {
                CountStakeOut=0;
                Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                return;
            }
            checkcountAF=0;
        }
        mStakeOutModule.setPosition(CountStakeOut);

        // The sign depends only on CountStakeOut, CheckHC and CheckRL, so it can be chosen before
        // any point is read.
        if(CheckHC && (CountStakeOut%2 ==0) || !CheckHC && (CountStakeOut%2 !=0)){
            if(CheckRL == 0)
            {
                RoadOffset = -Math.abs(RoadOffset);
            }
            else
            {
                RoadOffset = Math.abs(RoadOffset);
            }
        }
        else {
            if(CheckRL == 0)
            {
                RoadOffset = Math.abs(RoadOffset);
            }
            else
            {
                RoadOffset = -Math.abs(RoadOffset);
            }
        }
        // On the last point the previous point is the end point, and no duplicate-coordinate
        // search is made.
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size()-1) {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_4());
                startAzimuth=Double.parseDouble(mStakeOutModule.getPointArrayList()
                        .get(CountStakeOut).getDATA_6());

            endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut - 1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut - 1).getDATA_2());
            Point2d startPnt = new Point2d();
            startPnt.setX(startX);
            startPnt.setY(startY);
            startPnt.setZ(startZ);

            Point2d endPnt = new Point2d();
            endPnt.setX(endX);
            endPnt.setY(endY);

            if (CheckHC) {
                if (CountStakeOut % 2 == 0) {
                    if(CheckRL == 0)
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        // Stepping back lowers the index right after a point's first side, whereas
                        // After advances only after the second. Example from index 4 with CheckRL
                        // 0: successive calls show point 4 (CheckRL 0 side), then point 3 (CheckRL
                        // 1 side), then point 3 (CheckRL 0 side), then point 2.
                        CountStakeOut -= 1;

                        CheckRL = 1;
                    }
                    else
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                } else {
                    if(CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 1;

                        CountStakeOut -= 1;
                    }
                    else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                }
                // Tells the next After call to raise CountStakeOut before using it.
                checkcountBE=1;
                if (mTargetPoint.GetZ() == 0) {
                    if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                        double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                        mTargetPoint.SetZ(zz);
                    }
                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            } else {
                if (CountStakeOut % 2 != 0) {
                    if(CheckRL == 0)
                    {
                        // In this last-point, non-HC case the first side is forced positive,
                        // overriding the negative sign chosen above for odd indexes.
                        if(RoadOffset < 0)
                        {
                            RoadOffset *= -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());

                        CheckRL = 1;

                        CountStakeOut -= 1;
                        // This marks that the first side was set while stepping back. It is set
                        // only when CheckHC is false.
                        FinishStakebefore = true;
                    }
                    else
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());

                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                } else {
                    if(CheckRL == 0) {
                        if(RoadOffset < 0)
                        {
                            RoadOffset *= -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut -= 1;
                        CheckRL = 1;
                        FinishStakebefore = true;
                    }
                    else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                }
                checkcountBE=1;
                if (mTargetPoint.GetZ() == 0) {
                    if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                        double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                        mTargetPoint.SetZ(zz);
                    }
                }

                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            }
        } else {
            Point point = new Point();
                 point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
                 point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                 point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_4());
            startAzimuth=Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_6());

            endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut + 1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut + 1).getDATA_2());
            if (startX == endX && startY == endY) {
                int count = 2;
                while (startX == endX && startY == endY) {
                    endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                            .get(CountStakeOut + count).getDATA_3());
                    endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                            .get(CountStakeOut + count).getDATA_2());
                    count++;
                }
            }
            Point2d startPnt = new Point2d();

            startPnt.setX(startX);
            startPnt.setY(startY);
            startPnt.setZ(startZ);

            Point2d endPnt = new Point2d();
            endPnt.setX(endX);
            endPnt.setY(endY);

            if (CheckHC) {
                if (CountStakeOut % 2 == 0) {
                    if(CheckRL == 0)
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut -= 1;

                        CheckRL = 1;
                    }
                    else
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                } else {
                    if(CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 1;

                        CountStakeOut -= 1;
                    }
                    else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                }
                checkcountBE=1;
                if (mTargetPoint.GetZ() == 0) {
                    if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                        double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                        mTargetPoint.SetZ(zz);
                    }
                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            } else {
                if (CountStakeOut % 2 != 0) {
                    if(CheckRL == 0)
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());

                        CheckRL = 1;
                        CountStakeOut -= 1;
                        FinishStakebefore = true;
                    }
                    else
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                } else {
                    if(CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut -= 1;
                        CheckRL = 1;
                        FinishStakebefore = true;
                    }
                    else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                }
                checkcountBE=1;
                if (mTargetPoint.GetZ() == 0) {
                    if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                        double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                        mTargetPoint.SetZ(zz);
                    }
                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            }
        }

        if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())){
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(1,mStakeOutModule.getPosition());
        }
        else{
            mCallBack.SetCheckAddStation(false);
        }
    }
}
