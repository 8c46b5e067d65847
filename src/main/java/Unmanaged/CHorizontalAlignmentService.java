package Unmanaged;

import UserObject.Constants;
import UserObject.OutDouble;

import java.util.Vector;

/**
 * Lays out stations at a fixed interval along straight lines and circular curves. Calls are
 * chained through OutDouble pairs: the station at the element start goes in and the station at its
 * end comes out. The leftover distance tells the next element how far in its first station lies.
 */
public class CHorizontalAlignmentService
{
    public void GetStationsLine(Vector<CStationInfo> listStation, CCoordinate startPnt,
            CCoordinate endPnt, double interval,
            OutDouble stnDist, OutDouble remainDist, CCoordinate pointInLine,
            Boolean type)
    {
        CStraight line = null;
        // Passing null for line means the end point of the line is never added as a station.
        GetStationsLine(listStation, startPnt, endPnt, interval, stnDist, remainDist, 
                pointInLine, line, type);
    }
    
    public void GetStationsLine(Vector<CStationInfo> listStation, CCoordinate startPnt,
            CCoordinate endPnt, double interval,
            OutDouble stnDist, OutDouble remainDist, CCoordinate pointInLine)
    {
        CStraight line = null;
        // With line null the end point is not listed, but pointInLine is still moved to endPnt
        // when it is given.
        GetStationsLine(listStation, startPnt, endPnt, interval, stnDist, remainDist, pointInLine, line);
    }
    
    /**
     * On entry stnDist holds the station at startPnt and remainDist the distance from startPnt to
     * the first station. On return they hold the station at endPnt and the overshoot past endPnt.
     */
    public void GetStationsLine(Vector<CStationInfo> listStation, CCoordinate startPnt,
            CCoordinate endPnt, double interval,
            OutDouble stnDist, OutDouble remainDist, CCoordinate pointInLine,
            CStraight line)
    {
        // interval must be positive; at zero the loop below never ends. Example: totalDist 25,
        // interval 10 and remainDist 0 give stations at 0, 10 and 20, and remainDist 5 is handed
        // on.
        double totalDist = CRoadMath.GetDistance(startPnt, endPnt);
        // Get Station
        double startStn = stnDist.getDouble();

        // Now the remain distance is the distance from start station of line to
        // the first output station.
        double dist = remainDist.getDouble();

        double azimuth = CRoadMath.GetAzimuth(startPnt, endPnt);

        // When remainDist already reaches totalDist, no station is emitted and the leftover just
        // shrinks by totalDist.
        while (dist < totalDist)
        {
            // Stations before station zero are skipped, but dist still advances so the
            // spacing is kept.
            if (startStn + dist >= 0)
            {
                // The coordinate of current output station.
                CCoordinate station = CRoadMath.GetCoordinate(startPnt, azimuth, dist);

                // Add station info.
                CStationInfo stnInfo;
                // Rounding to four decimals first absorbs drift from repeated addition, so
                // 119.99999999 divides as 120.0000.
                double tmp = Double.parseDouble(String.format("%.4f", startStn + dist)) / interval;
                // Station zero, or one that rounds to 0.0000, lands here.
                if (tmp == 0)
                {
                    stnInfo = new CStationInfo(station, startStn + dist, azimuth,
                            Constants.StationType.Line);
                } else
                {
                    // The cast applies to tmp alone, so the recorded station is cut down to a
                    // multiple of interval. With interval 10, 123.4 is recorded as 120, while the
                    // position stays at dist.
                    stnInfo = new CStationInfo(station, (int) tmp * interval, azimuth, Constants.StationType.Line);
                }

                listStation.add(stnInfo);
            }
            // Calculate the next station location.
            dist += interval;
        }

        // Add the end point of the line as station.
        if (pointInLine != null)
        {
            // pointInLine is the caller's object and is overwritten with endPnt, so it can serve
            // as the start of the next element.
            if (line != null)
            {
                double endStn = startStn + totalDist;
                CStationInfo endSi = new CStationInfo(endPnt, endStn, azimuth,
                        Constants.StationType.Line);
                listStation.add(endSi);
            }

            // Set position of pointInLine
            pointInLine.SetE(endPnt.GetE());
            pointInLine.SetN(endPnt.GetN());
            pointInLine.SetZ(endPnt.GetZ());
        }

        // Set station back to station
        stnDist.setDouble(startStn + totalDist);
        // The overshoot, e.g. 30 - 25 = 5, is where the next element's first station lies.
        remainDist.setDouble(dist - totalDist);
    }

    /**
     * Here the step after each station is recomputed so later stations fall on multiples of
     * interval. Positions at or below station zero are not skipped.
     */
    public void GetStationsLine(Vector<CStationInfo> listStation, CCoordinate startPnt,
            CCoordinate endPnt, double interval,
            OutDouble stnDist, OutDouble remainDist, CCoordinate pointInLine,
            CStraight line, Boolean type)
    {
        double totalDist = CRoadMath.GetDistance(startPnt, endPnt);
        // Get Station
        double startStn = stnDist.getDouble();

        // Now the remain distance is the distance from start station of line to
        // the first output station.
        double dist = remainDist.getDouble();
        double nextdst;
        double azimuth = CRoadMath.GetAzimuth(startPnt, endPnt);

        while (dist < totalDist)
        {
            // Add station info.
            CStationInfo stnInfo;
            if (type == true)
            {
                CCoordinate station = CRoadMath.GetCoordinate(startPnt, azimuth, dist);
                stnInfo = new CStationInfo(station, startStn + dist, azimuth, Constants.StationType.Line);
                double tmp = Double.parseDouble(String.format("%.4f", startStn + dist)) / interval;
                // Steps to the next multiple of interval above the current station. With interval
                // 10, 103 gives ceil(10.3)·10 = 110 and a step of 7. A station already on a
                // multiple steps a full interval.
                if (tmp == Math.ceil(tmp))
                    nextdst = interval;
                else
                {
                    nextdst = (startStn + dist) - Math.ceil(tmp) * interval;
                    if (nextdst < 0)
                        nextdst = Math.abs(nextdst);
                }
            } else
            {
                CCoordinate station = CRoadMath.GetCoordinate(startPnt, azimuth, dist);
                double tmp = Double.parseDouble(String.format("%.4f", startStn + dist)) / interval;
                if (tmp == 0)
                {
                    stnInfo = new CStationInfo(station, startStn + dist, azimuth,
                            Constants.StationType.Line);
                } else
                {
                    // The recorded station is the actual one rounded to four decimals, so the
                    // point at 103 is listed as 103.
                    stnInfo = new CStationInfo(station, Double.parseDouble(String.format("%.4f", startStn + dist)), azimuth, 
                            Constants.StationType.Line);
                }

                if ((startStn + dist) - Math.ceil(tmp) * interval == 0)
                    nextdst = interval;
                else
                {
                    nextdst = (startStn + dist) - Math.ceil(tmp) * interval;
                    if (nextdst < 0)
                        nextdst = Math.abs(nextdst);
                }

                // The integer part is compared as well. At 120.00003 the step computed above would
                // be 0.00003, but 120 matches the multiple, so a full interval is taken instead.
                if ((int) (startStn + dist) - ((Math.ceil(tmp)) * interval) == 0)
                    nextdst = interval;
            }

            listStation.add(stnInfo);
            dist += nextdst;
        }

        // Add the end point of the line as station.
        if (pointInLine != null && line != null)
        {
            double endStn = startStn + totalDist;
            CStationInfo endSi = new CStationInfo(endPnt, endStn, azimuth,
                    Constants.StationType.Line);
            listStation.add(endSi);

        }

        // Set station back to station
        stnDist.setDouble(startStn + totalDist);
        remainDist.setDouble(dist - totalDist);
        remainDist.setDouble(dist - totalDist);
    }

    /**
     * Variant that always steps a full interval and does not skip stations at or below zero. With
     * type true, a station at dist 0 keeps its exact value instead of being cut to a multiple.
     */
    public void GetStationsLine_back(Vector<CStationInfo> listStation, CCoordinate startPnt,
            CCoordinate endPnt, double interval,
            OutDouble stnDist, OutDouble remainDist, CCoordinate pointInLine,
            CStraight line, Boolean type)
    {
        double totalDist = CRoadMath.GetDistance(startPnt, endPnt);
        // Get Station
        double startStn = stnDist.getDouble();

        // Now the remain distance is the distance from start station of line to
        // the first output station.
        double dist = remainDist.getDouble();

        double azimuth = CRoadMath.GetAzimuth(startPnt, endPnt);

        while (dist < totalDist)
        {
            // Add station info.
            CStationInfo stnInfo;
            if (type == true)
            {
                CCoordinate station = CRoadMath.GetCoordinate(startPnt, azimuth, dist);
                if (dist == 0)
                {
                    stnInfo = new CStationInfo(station, startStn + dist, azimuth, Constants.StationType.Line);
                } else
                {
                    double tmp = Double.parseDouble(String.format("%.4f", startStn + dist)) / interval;
                    if (tmp == 0)
                    {
                        stnInfo = new CStationInfo(station, startStn + dist, azimuth, Constants.StationType.Line);
                    } else
                    {
                        stnInfo = new CStationInfo(station, (int) tmp * interval, azimuth, Constants.StationType.Line);

                    }
                }
            } else
            {
                CCoordinate station = CRoadMath.GetCoordinate(startPnt, azimuth, dist);
                double tmp = Double.parseDouble(String.format("%.4f", startStn + dist)) / interval;
                if (tmp == 0)
                {
                    stnInfo = new CStationInfo(station, startStn + dist, azimuth,
                            Constants.StationType.Line);
                } else
                {
                    stnInfo = new CStationInfo(station, (int) tmp * interval, azimuth, Constants.StationType.Line);
                }
            }

            listStation.add(stnInfo);
            // Calculate the next station location.
            dist += interval;
        }

        // Add the end point of the line as station.
        if (pointInLine != null && line != null)
        {
            double endStn = startStn + totalDist;
            CStationInfo endSi = new CStationInfo(endPnt, endStn, azimuth,
                    Constants.StationType.Line);
            listStation.add(endSi);

        }

        // Set station back to station
        stnDist.setDouble(startStn + totalDist);
        remainDist.setDouble(dist - totalDist);

        if (type == true)
            stnDist.setDouble(startStn + totalDist);
        else
            stnDist.setDouble(startStn + totalDist);
        remainDist.setDouble(dist - totalDist);
    }

    //-----------------------------------------------------------
    // Use for curve generation
    //---------------------------------------------------------
    protected void GetStationsCurve(Vector<CStationInfo> listCurveStation, CCoordinate bc,
            double interval, double R, double curveLength, double ia,
            double startAzimuthRad, double delta, int trun,
            OutDouble startStation, OutDouble remainDist, OutDouble outputEnd)
    {
        // Places stations along an arc by chords drawn out of bc. ia serves as the central angle
        // over curveLength, the sign of trun flips the direction of rotation, and delta is added
        // to the deflection. Only interval stations are listed; no BC or EC entry is added.
        double totalDist = curveLength;
        // Get Station
        double startStn = startStation.getDouble();

        double dist = remainDist.getDouble();

        while (dist < totalDist)
        {
            // Arc length of the sector.
            double arcLength = dist;

            // Central angle of the triangle.
            double triangleAng = arcLength / (curveLength) * (ia);

            // Coordinate of point P.
            double IP = 2 * R * Math.sin(triangleAng / 2);

            // Delta angle of azimuth.
            double Q = (arcLength) / R / 2;

            // Calculate azimuth of P: the tangent there, stored without wrapping into 0..2π.
            double d = trun * delta + startAzimuthRad + trun * 2 * Q;
            // The chord direction turns by half the central angle. When ia equals curveLength/R, R
            // 100 and dist 20 give Q 0.1 rad and a chord of 200·sin(0.1) ≈ 19.97.
            double azimuth = startAzimuthRad + trun * (delta + Q);

            CCoordinate P = CRoadMath.GetCoordinate(bc, azimuth, IP);

            double tmp = Double.parseDouble(String.format("%.4f", startStn + dist)) / interval;

            CStationInfo stnInfo;
            if (tmp == 0)
            {
                stnInfo = new CStationInfo(P, startStn + dist, d,
                        Constants.StationType.Curve, null, bc, R, curveLength,
                        startStn, ia, delta, startAzimuthRad, trun);
            } else
            {
                // para1..para6 and direction carry R, curveLength, startStn, ia, delta,
                // startAzimuthRad and trun in that order, with bc as the next position and no
                // circle centre.
                stnInfo = new CStationInfo(P, (int) tmp * interval, d, Constants.StationType.Curve, null,
                        bc, R, curveLength, startStn, ia, delta, startAzimuthRad, trun);
            }

            listCurveStation.add(stnInfo);

            dist += interval;

        }

        // Azimuth at the end of the curve.
        double endStn = startStn + totalDist;
        // The end azimuth is the start plus the signed turn of delta + ia, not wrapped into 0..2π.
        outputEnd.setDouble(trun * (delta + ia) + startAzimuthRad);

        // Set station back to station
        startStation.setDouble(endStn);
        remainDist.setDouble(dist - totalDist);

    }

    protected void GetStationsCurve(Vector<CStationInfo> listCurveStation, CCoordinate bc, CCoordinate circleCenter,
            double interval, double R, double curveLength, int trun, OutDouble startStation,
            OutDouble remainDist, CCoordinate outputEnd)
    {
        CRoadArc startArc = null;
        GetStationsCurve(listCurveStation, bc, circleCenter, interval, R, curveLength, trun,
                startStation, remainDist, outputEnd, startArc);
    }

    /**
     * Places stations around circleCenter. A BC station at the incoming station is always listed
     * first; with remainDist 0 the first interval station lies on the same point.
     */
    protected void GetStationsCurve(Vector<CStationInfo> listCurveStation, CCoordinate bc, CCoordinate circleCenter,
            double interval, double R, double curveLength, int trun, OutDouble startStation,
            OutDouble remainDist, CCoordinate outputEnd, CRoadArc startArc)
    {
        // BC station
        double azimuthBC = CRoadMath.GetAzimuth(circleCenter, bc) + trun * Math.PI / 2;
        // The tangent at BC is the radius direction turned a quarter turn by trun; unlike the loop
        // values it is not wrapped into 0..2π.
        CStationInfo stnBC = new CStationInfo(bc, startStation.getDouble(), azimuthBC,
                Constants.StationType.BC);
        listCurveStation.add(stnBC);

        double totalDist = curveLength;
        // Get Station
        double startStn = startStation.getDouble();

        double dist = remainDist.getDouble();

        // Each point comes from turning this radius direction by dist/R: R 200 and dist 50 turn it
        // 0.25 rad.
        double V_oBC = CRoadMath.GetAzimuth(circleCenter, bc);

        // Calculate points in curve.
        while (dist < totalDist)
        {
            // DA, angle between BC to current point.
            double dA = dist / R;

            // Back azimuth of R.
            double V_op = V_oBC + trun * dA;

            // Coordinate of point P.
            CCoordinate P = CRoadMath.GetCoordinate(circleCenter, V_op, R);

            // Azimuth angle of the current tangent line.
            double azimuth = CRoadMath.GetAzimuth(trun * Math.PI / 2 + V_op);

            double tmp = Double.parseDouble(String.format("%.4f", startStn + dist)) / interval;

            CStationInfo stnInfo;
            if (tmp == 0)
            {
                stnInfo = new CStationInfo(P, startStn + dist, azimuth,
                        Constants.StationType.Curve, circleCenter, bc, R, curveLength,
                        startStn, trun);

            } else
            {
                // Here para1..para3 and direction hold R, curveLength, startStn and trun, with bc
                // as the next position.
                stnInfo = new CStationInfo(P, (int) tmp * interval, azimuth,
                        Constants.StationType.Curve, circleCenter, bc,
                        R, curveLength, startStn, trun);
            }

            listCurveStation.add(stnInfo);
            // One interval
            dist += interval;
        }

        // EC is listed, outputEnd moved and startArc updated only when outputEnd is given; the
        // station and leftover are handed on either way.
        if (outputEnd != null)
        {
            double EC_dA = totalDist / R;

            double EC_V_op = V_oBC + trun * EC_dA;

            // Calculate EC station and add it to output station list.

            double azimuth = CRoadMath.GetAzimuth(trun * Math.PI / 2 + EC_V_op);

            CCoordinate stnEC = CRoadMath.GetCoordinate(circleCenter, EC_V_op, R);

            // Add station info
            double endStn = startStn + totalDist;
            CStationInfo ECSi = new CStationInfo(stnEC, endStn, azimuth,
                    Constants.StationType.EC);
            listCurveStation.add(ECSi);

            // Set position of curve end
            outputEnd.SetE(stnEC.GetE());
            outputEnd.SetN(stnEC.GetN());
            outputEnd.SetZ(stnEC.GetZ());

            // Set start station and end azimuth of the arc
            if (startArc != null)
            {
                startArc.SetStartStation(startStn);
                // SetEndAzimuthRad also refreshes the degree value.
                startArc.SetEndAzimuthRad(azimuth);
            }
        }

        // Set station back to station
        startStation.setDouble(startStn + totalDist);
        remainDist.setDouble(dist - totalDist);
    }

}
