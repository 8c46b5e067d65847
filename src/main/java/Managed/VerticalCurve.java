/*
 * Computes profile elevations for a list of stations and writes each station's Position.Z and
 * VerticalSlope in place. One path takes vertical intersection points. Two points give one
 * straight grade. Three or more give straight grades joined by symmetric parabolic curves of
 * length L, each centred on an inner point. Another path takes a list of line and curve segments.
 * Both paths move forward through their points or segments as the station grows, so stations are
 * expected in ascending order; stations outside the described range keep their values.
 */
package Managed;

import java.util.List;

public class VerticalCurve {
    /**
     * Stop flag for the outer loop of the IP-based AddVerticalInfo. It is set true when a pass
     * reaches the last station and reset when a pass breaks off for the next triple, so it is left
     * true after a normal run.
     */
    public boolean _check = false;
    public int refIndex = 0;

    public int startIndex = 0;

    /**
     * Single-pass variant over the first three points only: grades, curve and breakpoints all come
     * from points 0, 1 and 2. Stations beyond the third point, up to the last point, continue on
     * the second grade. With fewer than two points nothing is written.
     */
    public void AddVerticalInfo_back(List<StationInfo> stnInfoList, List<VerticalIP> vIPList, int nStart) {
        if (vIPList.size() == 2) {
            VerticalIP vIP1, vIP2;
            vIP1 = vIPList.get(0);
            vIP2 = vIPList.get(1);
            // Equal stations would make the grade divide by zero, so the stations are left
            // unchanged.
            if (vIP2.Station == vIP1.Station) return; //오류처리

            double m, b, x, y;
            // m is a ratio, not a percent. Example: points (0, 10) and (100, 12) give m = 0.02 and
            // b = 10, so station 50 gets 11.
            m = (vIP2.Elevation - vIP1.Elevation) / (vIP2.Station - vIP1.Station);  //기울기 추정
            b = vIP1.Elevation - vIP1.Station * m;                                   //절편 추정

            for (StationInfo si : stnInfoList) {
                if (si.Station < vIP1.Station) { }
                else if (si.Station > vIP2.Station) { }
                else {
                    x = si.Station;
                    y = m * x + b;
                    si.Position.Z = y;
                    // In the two-point path VerticalSlope holds this plain ratio, unlike the angle
                    // stored by the curve paths.
                    si.VerticalSlope = m;
                }
            }
        }
        else {
            VerticalIP vIP1, vIP2, vIP3;
            int refIndex = 0;
            int startIndex = nStart;

            if (vIPList.size() >= 3) {

                VerticalIP vipStart = vIPList.get(0);
                VerticalIP vipEnd = vIPList.get(vIPList.size() - 1);

                vIP1 = vIPList.get(refIndex);
                vIP2 = vIPList.get(refIndex + 1);
                vIP3 = vIPList.get(refIndex + 2);

                double L1, L2, H1, H2, S1, S2;
                L1 = vIP2.Station - vIP1.Station;
                H1 = vIP2.Elevation - vIP1.Elevation;
                // Grades are in percent: a rise of 2 over 100 gives 2.0, hence the divisions by
                // 100 and 200 below.
                S1 = H1 / L1 * 100.0;
                L2 = vIP3.Station - vIP2.Station;
                H2 = vIP3.Elevation - vIP2.Elevation;
                S2 = H2 / L2 * 100.0;

                double Z0, S, stnDist0;
                Z0 = vIP1.Elevation;
                S = S1;
                stnDist0 = vIP1.Station;
                double stnDist1;
                stnDist1 = vIP2.Station;
                double Z1 = vIP2.Elevation;

                double L = vIP2.L;
                StationInfo si;
                for (int i = startIndex; i < stnInfoList.size(); i++) {
                    si = stnInfoList.get(i);
                    if (si.Station >= (vIP3.Station - (vIP3.L / 2.0))) {
                        refIndex++;
                    } 
                    if (si.Station < vipStart.Station) { }
                    else if (si.Station > vipEnd.Station) { }
                    else {
                        if (si.Station >= stnDist1) {
                            Z0 = Z1;
                            S = S2;
                            stnDist0 = stnDist1;
                        }
                        double y, a;
                        // L == 0 means the grades meet with no curve, and this branch also keeps
                        // 200 * L out of a denominator.
                        if (L == 0.0) { a = 0.0; }
                        else if ((si.Station >= (vIP2.Station - (L / 2.0))) && (si.Station <= vIP2.Station))
                        {
                            a = ((-1.0 * (S1 - S2)) / (200.0 * L)) * Math.pow(si.Station - (vIP2.Station - L / 2.0), 2.0);
                        }
                        else if ((si.Station > vIP2.Station) && (si.Station <= (vIP2.Station + L / 2.0)))
                        {
                            a = ((-1.0 * (S1 - S2)) / (200.0 * L)) * Math.pow((vIP2.Station + L / 2.0 - si.Station), 2.0);
                        }
                        else { a = 0.0; }

                        y = S / 100.0 * (si.Station - stnDist0) + Z0 + a;
                        si.Position.Z = y;
                        // VerticalSlope is the angle in radians of the straight grade in force,
                        // without the curve's change in slope.
                        si.VerticalSlope = Math.atan(S / 100.0);
                    }
                }
            }
        }
    }

    /**
     * Walks the points as overlapping triples starting at refIndex. Each outer pass computes
     * stations with one triple's grades and its middle point's curve, up to the station where the
     * next curve begins, and then resumes there with the next triple. nStart is the first station
     * index to compute.
     */
    public void AddVerticalInfo(List<StationInfo> stnInfoList, List<VerticalIP> vIPList, int nStart) {
        if (vIPList.size() == 2) {
            VerticalIP vIP1, vIP2;
            vIP1 = vIPList.get(0);
            vIP2 = vIPList.get(1);
            if (vIP2.Station == vIP1.Station)
                return; //오류처리

            double m, b, x, y;
            m = (vIP2.Elevation - vIP1.Elevation) / (vIP2.Station - vIP1.Station);  //기울기 추정
            b = vIP1.Elevation - vIP1.Station * m;                                  //절편 추정

            for (StationInfo si : stnInfoList) {
                if (si.Station < vIP1.Station) {
                } else if (si.Station > vIP2.Station) {
                } else {
                    x = si.Station;
                    y = m * x + b;
                    si.Position.Z = y;
                    si.VerticalSlope = m;
                }
            }
        } else {
            VerticalIP vIP1, vIP2, vIP3;
            int refIndex = 0;
            int startIndex = nStart;

            // Reset so the outer loop runs even if an earlier call left the flag true.
            _check = false;

            if (vIPList.size() >= 3) {
                // Ends when a pass reaches the last station without breaking off, or at once when
                // startIndex equals the list size, e.g. an empty list with nStart 0.
                while (stnInfoList.size() != startIndex && !_check) {

                    VerticalIP vipStart = vIPList.get(0);
                    VerticalIP vipEnd = vIPList.get(vIPList.size() - 1);

                    vIP1 = vIPList.get(refIndex);
                    vIP2 = vIPList.get(refIndex + 1);
                    vIP3 = vIPList.get(refIndex + 2);

                    double L1, L2, H1, H2, S1, S2;
                    L1 = vIP2.Station - vIP1.Station;
                    H1 = vIP2.Elevation - vIP1.Elevation;
                    S1 = H1 / L1 * 100.0;
                    L2 = vIP3.Station - vIP2.Station;
                    H2 = vIP3.Elevation - vIP2.Elevation;
                    S2 = H2 / L2 * 100.0;

                    double Z0, S, stnDist0;
                    Z0 = vIP1.Elevation;
                    S = S1;
                    stnDist0 = vIP1.Station;
                    double stnDist1;
                    stnDist1 = vIP2.Station;
                    double Z1 = vIP2.Elevation;

                    double L = vIP2.L;
                    StationInfo si;

                    for (int i = startIndex; i < stnInfoList.size(); i++) {
                        si = stnInfoList.get(i);

                        if ((i + 1) == stnInfoList.size()) { // last station reached: stop the outer loop
                            _check = true;
                        }

                        // The station where the next curve begins ends this pass while there is a
                        // next triple. startIndex keeps i, so that station is computed in the next
                        // pass with the next triple, where vIP3 becomes vIP2. On the last triple
                        // the stations run on along the last grade.
                        if (refIndex + 3 < vIPList.size() && si.Station >= (vIP3.Station - (vIP3.L / 2.0))) {
                            // The guard refIndex + 3 < size means a next triple exists. With four
                            // points, refIndex 0 may advance to 1; after that 4 < 4 fails, and the
                            // last triple runs to the end.
                            refIndex++;
                            startIndex = i;
                            // Clears the flag in case this break falls on the last station, where
                            // it was just set, so that station is still computed in the next pass.
                            _check = false;
                            break;
                        } else if (si.Station < vipStart.Station) {
                        } else if (si.Station > vipEnd.Station) {
                        } else {
                            // From vIP2 on, the straight part is the outgoing grade anchored at
                            // vIP2's elevation; before it, the incoming grade runs from vIP1.
                            if (si.Station >= stnDist1) {
                                Z0 = Z1;
                                S = S2;
                                stnDist0 = stnDist1;
                            }
                            double y, a;
                            // a is the parabola's offset from the straight grade. Before the
                            // middle point it grows with the distance from the curve start,
                            // vIP2.Station - L/2; after it, with the distance to the curve end,
                            // vIP2.Station + L/2. Both halves therefore meet at the middle point.
                            // Example: S1 = 2, S2 = -2 and L = 100 give -4 / 20000 * 50² = -0.5
                            // there.
                            if (L == 0.0)
                                a = 0.0;
                            else if ((si.Station >= (vIP2.Station - (L / 2.0))) && (si.Station <= vIP2.Station)) {
                                a = ((-1.0 * (S1 - S2)) / (200.0 * L)) * Math.pow(si.Station - (vIP2.Station - L / 2.0), 2.0);
                            } else if ((si.Station > vIP2.Station) && (si.Station <= (vIP2.Station + L / 2.0)))
                                a = ((-1.0 * (S1 - S2)) / (200.0 * L)) * Math.pow((vIP2.Station + L / 2.0 - si.Station), 2.0);
                            else
                                a = 0.0;

                            // Example: points (0, 10), (100, 12) and (200, 10) with L = 100. At
                            // station 100, Z0 = 12, S = -2 and the distance is 0, so y = 12 - 0.5
                            // = 11.5.
                            y = S / 100.0 * (si.Station - stnDist0) + Z0 + a;

                            si.Position.Z = y;
                            si.VerticalSlope = Math.atan(S / 100.0);
                        }
                    }

                }
            }
        }
    }

    /**
     * Steps through the segments in list order. When a station passes the current end, it moves on
     * at most one segment, so no segment should lie wholly between two consecutive stations.
     * Stations before the first segment, in gaps or past the last segment are untouched, and an
     * empty list changes nothing.
     */
    public void AddVerticalInfo(List<StationInfo> stnInfoList, List<VerticalVarPos> varPos_List) {
        VerticalVarPos vvp, vvp1;
        VerticalVarPos.CurveLineType type;
        double sStn, sElv, eStn, eElv, gIn, gOut;
        int index = 0;
        if (varPos_List.size() > 0) {
            vvp = varPos_List.get(index++);
            type = vvp.Type;
            sStn = vvp.StartStation;
            sElv = vvp.StartElevation;
            eStn = vvp.EndStation;
            eElv = vvp.EndElevation;
            gIn = vvp.GradeIn;
            gOut = vvp.GradeOut;

            double cStn, m, dx, dy, g1, g2, L;
            for (StationInfo si : stnInfoList) {
                cStn = si.Station;
                if (cStn > eStn && index < varPos_List.size()) {
                    vvp1 = varPos_List.get(index++);
                    type = vvp1.Type;
                    sStn = vvp1.StartStation;
                    sElv = vvp1.StartElevation;
                    eStn = vvp1.EndStation;
                    eElv = vvp1.EndElevation;
                    gIn = vvp1.GradeIn;
                    gOut = vvp1.GradeOut;
                }
                if (sStn <= cStn && cStn <= eStn) {
                    // A segment whose Type is null matches neither branch, so its stations are
                    // skipped.
                    if (type == VerticalVarPos.CurveLineType.Line) {
                        m = (eElv - sElv) / (eStn - sStn);  //기울기 추정
                        dx = si.Station - sStn;
                        dy = m * dx;
                        si.Position.Z = sElv + dy;
                        // Stored in percent here: a rise of 2 over 100 gives 2.0.
                        si.VerticalSlope = 100.0 * m;
                    } else if (type == VerticalVarPos.CurveLineType.Curve) {
                        L = eStn - sStn;
                        g1 = gIn;
                        g2 = gOut;

                        dx = si.Station - sStn;
                        // dy is the parabola's height above the start. Example: g1 = 2, g2 = -2, L
                        // = 100 and dx = 50 give dy = 1 - 0.5 = 0.5.
                        dy = ((g1 * dx) / 100.0) + ((g2 - g1) * Math.pow(dx, 2.0)) / 200.0 / L;
                        // This is the average grade from the curve start (dy / dx), not the
                        // tangent grade. At dx = 0 it is the incoming grade.
                        m = (g1 / 100.0) + ((g2 - g1) * dx) / 200.0 / L;
                        si.Position.Z = sElv + dy;
                        si.VerticalSlope = 100.0 * m;
                    }
                }
            }
        }
    }

    /**
     * Intersects two grade lines. The first runs from varPos1's start along GradeIn; the second
     * runs back from varPos2's start along varPos1.GradeOut, each over the stations between the
     * two starts. That spacing becomes the new point's L. Returns null for parallel or coinciding
     * lines.
     */
    private VerticalIP ComputeVIP(VerticalVarPos varPos1, VerticalVarPos varPos2) {
        VerticalIP ip;
        // With both grades flat, varPos1's start becomes a point with no curve.
        if (varPos1.GradeIn == 0.0 && varPos1.GradeOut == 0.0) {
            ip = new VerticalIP(varPos1.StartStation, varPos1.StartElevation, 0.0);
        } else {
            double dLongiWidth = varPos2.StartStation - varPos1.StartStation;
            double denominator, _s, _t, t, d, p1x, p1y, p2x, p2y, p3x, p3y, p4x, p4y, pXx, pXy;
            p1x = varPos1.StartStation;
            p1y = varPos1.StartElevation;
            p2x = varPos2.StartStation;
            p2y = p1y + (varPos1.GradeIn * dLongiWidth) / 100.0;
            p3x = varPos2.StartStation;
            p3y = varPos2.StartElevation;
            p4x = varPos1.StartStation;
            p4y = p3y + (-1.0 * dLongiWidth * varPos1.GradeOut) / 100.0;

            // Cross product of the two direction vectors; it is zero when the grades are equal, so
            // no single crossing exists.
            denominator = (p4y - p3y) * (p2x - p1x) - (p4x - p3x) * (p2y - p1y);

            if (denominator == 0.0) {
                ip = null;
                return ip;
            } else {
                _t = (p4x - p3x) * (p1y - p3y) - (p4y - p3y) * (p1x - p3x);
                _s = (p2x - p1x) * (p1y - p3y) - (p2y - p1y) * (p1x - p3x);

                if (_t == 0.0 && _s == 0.0) {
                    ip = null;
                    return ip;

                } else {
                    // t is the fraction along p1 to p2 where the lines cross. Example: starts (0,
                    // 10) and (100, 10) with grades 2 and -2 give p2 = (100, 12), p4 = (0, 12),
                    // denominator 400, _t 200, t = 0.5 and the point (50, 11).
                    t = _t / denominator;
                    d = _s / denominator;

                    pXx = p1x + (p2x - p1x) * t;
                    pXy = p1y + (p2y - p1y) * t;
                    ip = new VerticalIP(pXx, pXy, dLongiWidth);
                }
            }
        }
        return ip;
    }
}
