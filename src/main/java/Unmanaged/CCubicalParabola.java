/*
 * Generates stations along a road alignment given as a list of intersection points, fitting a
 * circular curve with cubic-parabola transitions at each interior point that has a positive
 * radius. ComputeStations walks consecutive IP triples and derives the cant, transition and
 * tangent geometry for each one. It then emits stations in chainage order: the straight up to BTC,
 * the entry transition, BC, the circular arc, EC, the exit transition and ETC, with the closing
 * straight to the final IP on the last pass. Two OutDouble values pass through every line, curve
 * and transition call in turn. stnDist holds the chainage reached so far, and remainDist holds the
 * offset at which the next segment's first regular station falls, so spacing stays continuous
 * across segment boundaries.
 */
package Unmanaged;

import UserObject.Constants;
import UserObject.OutDouble;

import java.util.Vector;

public class CCubicalParabola extends CHorizontalAlignmentService
{
    /**
     * Emits stations along the entry transition from BTC at arc distances remainDist,
     * remainDist+interval, and so on, while they stay below L. Each point is placed by chord
     * length S and chord deflection Q from azimuth1, and its stored azimuth uses the tangent angle
     * instead.
     */
    private void GetStationsCubicalParabola_In(Vector<CStationInfo> listStation, CCoordinate BTC, double interval, double L, double R, double X1, double azimuth1, int direction, OutDouble stnDist, OutDouble remainDist)            
    {
        double totalDist = L;
        double startStn = stnDist.getDouble();

        double dist = remainDist.getDouble();
        // dist starts at the carried-over offset so spacing continues from the preceding straight.
        // Example: L=25, interval 10 and remainDist 3 give stations at 3, 13 and 23, and leave
        // dist at 33.
        for (; dist < totalDist; dist+=interval)
        {
            // X is the distance along the main tangent, shortened from the arc distance by the
            // dist^5/(40R²L²) term; Y is the cubic-parabola offset X³/(6·R·X1).
            double X = dist - Math.pow(dist,5) / (40.0 * R * R * L * L);
            double Y = (X * X * X) / (6 * R * X1);
		
            double S = Math.sqrt(X * X + Y * Y);
            // Q equals atan(Y/X), the angle between the tangent and the chord from BTC to this
            // point, and S is that chord's length.
            double Q = Math.atan((X * X) / (6 * R * X1));
            // This simplifies to dist²/(2·R·L), the heading change reached at this distance; at
            // dist = L it is L/(2R).
            double tanAng = (dist * dist) / (6.0 * R * L) * 3.0;

            double azimuth = azimuth1 + direction * Q;

            // direction −1 or 1 turns the chord toward the curve side; direction 0 keeps it on the
            // tangent azimuth.
            CCoordinate position = CRoadMath.GetCoordinate(BTC, azimuth, S);

            azimuth = azimuth1 + direction * tanAng;
            CStationInfo stnInfo = new CStationInfo(position,
                                                    startStn + dist,
                                                    azimuth,
                                                    Constants.StationType.In_Clo,
                                                    null,BTC,L,R,startStn,X1,0.0,azimuth1,direction);
            listStation.add(stnInfo);
        }
        // Chainage advances by the full length L, however many stations fell inside it.
        stnDist.setDouble( startStn + totalDist );
        // The overshoot becomes the next segment's starting offset: in the example above, 33 − 25
        // leaves 8.
        remainDist.setDouble( dist - totalDist );

		
    }

    /**
     * Emits stations along the exit transition, computing each point backwards from ETC along
     * azimuth1 (the back azimuth from the next IP). The chainages it assigns still increase
     * forward from the current stnDist.
     */
    private void GetStationsCubicalParabola_Out(Vector<CStationInfo> listStation, CCoordinate ETC, double interval, double L, double R, double X1, double azimuth1, int direction, OutDouble stnDist, OutDouble remainDist)
    {

        double totalDist = L;
        double startStn = stnDist.getDouble();

        double dist = remainDist.getDouble();


        // the exit transition is walked backwards from ETC
        double reverseDist = totalDist - dist;
        // azimuth2 mirrors azimuth1, and with N added and E subtracted below, the point lands at
        // distance S along azimuth1 − direction·Q. The deflection therefore turns opposite to the
        // entry case, because this walk faces the other way.
        double azimuth2 = Math.PI * 2.0 - azimuth1;
        // reverseDist and dist move in step, so reverseDist = L − dist throughout. Example: L=25
        // and remainDist 8 give reverseDist 17 and then 7, chainages startStn+8 and startStn+18,
        // and a final reverseDist of −3.
        for (; reverseDist > 0.0; reverseDist-=interval, dist+=interval)
        {


            double X = reverseDist - Math.pow(reverseDist,5) / (40.0 * R*R*L*L);
            double Y = (X * X * X) / (6 * R * X1);

            double S = Math.sqrt(X * X + Y * Y);
            double Q = Math.atan((X * X) / (6 * R * X1));
            double tanAng = (reverseDist * reverseDist) / (6.0 * R * L) * 3.0;

            double azimuth = azimuth2 + direction * Q;

            double N = S * Math.cos(azimuth);
            double E = S * Math.sin(azimuth);

            double stnX = ETC.GetN() + N;
            double stnY = ETC.GetE() - E;

            // The heading is formed from the backward heading plus π, reduced by 2π until it is at
            // most 2π, then mirrored. The net value is azimuth1 − direction·tanAng − π modulo 2π,
            // which faces forward along the alignment.
            azimuth = Math.PI + azimuth2 + direction * tanAng;
            for (; azimuth > Math.PI * 2.0; azimuth-=(Math.PI * 2.0)) {};
            azimuth = Math.PI*2.0 - azimuth;

            CCoordinate position = new CCoordinate(stnX,stnY);

            CStationInfo stnInfo = new CStationInfo(position,
                                                    startStn + dist,                                                    
                                                    azimuth,
                                                    Constants.StationType.Out_Clo,
                                                    null,ETC,L,R,reverseDist,X1,0.0,azimuth1,direction);
            listStation.add(stnInfo);

        }
        // As with the entry transition, chainage advances by the full L.
        stnDist.setDouble( startStn + totalDist );
        // reverseDist ends at zero or below, so its negation is the non-negative offset for the
        // next segment: −(−3) gives 3 in the example.
        remainDist.setDouble( -1.0 * reverseDist );

    }

    /**
     * Returns an empty list when fewer than two IPs are given or startStn is negative. A negative
     * radius at any interior IP stops processing and returns the stations built so far, with no
     * End station.
     */
    public Vector<CStationInfo> ComputeStations(Vector<CIntersectionPoint> IPList, double startStn, double interval, int cantOption)
    {
        Vector<CStationInfo> listStation = new Vector<CStationInfo>();


        int count = IPList.size();
        if (count < 2 ||
            startStn < 0.0)
            return listStation;


        OutDouble remainDist = new OutDouble(0.0);
        OutDouble stnDist = new OutDouble(startStn);


        CIntersectionPoint IP1, IP2, IP3 = new CIntersectionPoint();
        CCoordinate PointInLine = new CCoordinate();


        // Two IPs form a single straight with no curve. The first station the line generator
        // produces is retagged Start, and an End station at IP2 takes the final chainage and the
        // line azimuth.
        if (count == 2)
        {
            IP1 = IPList.get(0);
            IP2 = IPList.get(1);


            double V_ip1ip2 = CRoadMath.GetAzimuth(IP1.GetPosition(), IP2.GetPosition());


            GetStationsLine(listStation, IP1.GetPosition(), IP2.GetPosition(), interval, stnDist, remainDist,PointInLine);

            if (listStation.size() > 0)
                listStation.get(0).SetStationType(Constants.StationType.Start);

            CStationInfo end_si = new CStationInfo(IP2.GetPosition(),
                                                   stnDist.getDouble(),
                                                   V_ip1ip2,
                                                   Constants.StationType.End);
            listStation.add(end_si);

            return listStation;
        }

        CCoordinate BTC = new CCoordinate();
        CCoordinate ETC = new CCoordinate();
        CCoordinate BC = new CCoordinate();
        CCoordinate EC = new CCoordinate();


        // Each pass handles interior IP i with its neighbours i−1 and i+1. PointInLine marks where
        // the next straight begins: IP1 on the first pass, and the previous ETC after a curve.
        for (int i = 1; i < count - 1; i++)
        {

            IP1 = IPList.get(i - 1);
            IP2 = IPList.get(i);
            IP3 = IPList.get(i + 1);


            double V_ip1ip2 = CRoadMath.GetAzimuth(IP1.GetPosition(), IP2.GetPosition());
            double V_ip2ip3 = CRoadMath.GetAzimuth(IP2.GetPosition(), IP3.GetPosition());
            double V_ip2ip1 = CRoadMath.GetAzimuth(IP2.GetPosition(), IP1.GetPosition());
            double V_ip3ip2 = CRoadMath.GetAzimuth(IP3.GetPosition(), IP2.GetPosition());

            


            double ip1ip2Dist = CRoadMath.GetDistance(IP1.GetPosition(), IP2.GetPosition());
            if (i == 1)
            {
                CStationInfo start_si = new CStationInfo(IP1.GetPosition(),
                                                         startStn,
                                                         V_ip1ip2,
                                                         Constants.StationType.Start);
                listStation.add(start_si);
                PointInLine = IP1.GetPosition();
            }

            double R = IP2.GetRadius();
            if (R < 0.0) return listStation;
            // A zero radius means no curve: the straight runs on to IP2, and when i is the last
            // interior index (i + 2 == count) it continues to the final IP.
            if (R == 0.0)
            {
               
                GetStationsLine(listStation, PointInLine, IP2.GetPosition(), interval, stnDist, remainDist,PointInLine);


                if (i + 2 == count)
                    GetStationsLine(listStation, PointInLine, IP3.GetPosition(), interval, stnDist, remainDist,PointInLine);
            }
            else
            {
                double V = IP2.GetP1();
                double M = IP2.GetP2();


                int direction = 0;
                // direction is −1 when IsLeft is positive, 1 when it is negative, and 0 for
                // collinear IPs; 0 leaves every perpendicular and deflection term unturned.
                double isLeft = CRoadMath.IsLeft(IP1.GetPosition(), IP2.GetPosition(), IP3.GetPosition());
                if (isLeft > 0.0)
                {
                    direction = -1;
                }
                else if (isLeft < 0.0)
                {
                    direction = 1;
                }

                // IA is the angle between the two tangents, folded into [0, π]. For azimuths 0.1
                // and 6.2 the raw difference 6.1 exceeds π and becomes 2π − 6.1 ≈ 0.18.
                double IA = Math.abs(V_ip2ip3 - V_ip1ip2);
                if (IA > Math.PI) IA = 2.0 * Math.PI - IA;

                double C;

                // C is a factor times V²/R; option 0 and any unlisted value share one factor, and
                // option 2 uses another. Option 1 gives C = 0, so X1, Y1, T and L are all 0, no
                // transition stations appear, BC falls on BTC, EC falls on ETC, and TL1 reduces to
                // R·tan(IA/2).
                switch (cantOption)
                {
                    case 0:
                        C = 0.011800000000000001;
                        C *= (V * V / R);
                        break;
                    case 1:
                        C = 0.0;
                        C *= (V * V / R);
                        break;
                    case 2:
                        C = 0.00887;
                        C *= (V * V / R);
                        break;
                    default:
                        C = 0.011800000000000001;
                        C *= (V * V / R);
                        break;
                }

                // X1 = M·C is the transition's extent along the tangent, Y1 = X1²/(6R) is the
                // offset at its end, and T = atan(X1/(2R)) is the tangent angle there. Example:
                // R=400 and X1=40 give Y1 ≈ 0.667 and T = atan(0.05) ≈ 0.04996.
                double X1 = M * C;
                double Y1 = (X1 * X1) / R / 6.0;
                double T = Math.atan(X1 / (2.0 * R));


                // ia and CL = R·ia are the central angle and arc length left for the circle after
                // each transition takes T; when 2T is at least IA, both are zero or negative.
                double ia = IA - 2.0 * T;
                // F is Y1 less the circle's own rise R(1−cos T) over angle T, and K projects F
                // along the tangent through tan(IA/2).
                double F = Y1 - (1.0 - Math.cos(T)) * R;
                double K = F * Math.tan(IA / 2.0);
                double CL = R * (IA - 2.0 * T);

                // L is the length measured along the transition itself, slightly more than X1:
                // with tan T = 0.05 and X1 = 40, L = 40 × 1.00025 = 40.01.
                double L = X1 * (1.0 + 0.1 * Math.pow(Math.tan(T), 2));

                double X2 = X1 - (Math.sin(T) * R);
                // TL1 is the distance from IP2 back to BTC and forward to ETC. It adds X2 = X1 −
                // R·sin T and K to the plain circular tangent R·tan(IA/2).
                double TL1 = Math.tan(IA / 2.0) * R + X2 + K;

                BTC = CRoadMath.GetCoordinate(IP2.GetPosition(), V_ip2ip1, TL1);
                ETC = CRoadMath.GetCoordinate(IP2.GetPosition(), V_ip2ip3, TL1);
                // BC is reached from BTC by moving X1 along the incoming tangent and then Y1
                // perpendicular toward the curve side; EC mirrors this from ETC along the reversed
                // outgoing tangent.
                CCoordinate U = CRoadMath.GetCoordinate(BTC, V_ip1ip2, X1);

                BC = CRoadMath.GetCoordinate(U, V_ip1ip2 + direction * Math.PI * 0.5, Y1);
                U = CRoadMath.GetCoordinate(ETC, V_ip3ip2, X1);
                EC = CRoadMath.GetCoordinate(U, V_ip2ip3 + direction * Math.PI * 0.5, Y1);


                // The straight from PointInLine to BTC comes first, so its stations precede the
                // transition in chainage and its remainDist carries into the transition.
                GetStationsLine(listStation, PointInLine, BTC, interval, stnDist, remainDist,PointInLine,true);

                // With L = 0, no BTC station and no entry transition are emitted.
                if (L > 0.0)
                {
                    CStationInfo stnBTC = new CStationInfo(BTC,
                                                           stnDist.getDouble(),
                                                           V_ip1ip2,
                                                           Constants.StationType.BTC);
                    listStation.add(stnBTC);

                    GetStationsCubicalParabola_In( listStation, BTC, interval, L, R, X1, V_ip1ip2, direction, stnDist, remainDist );

                }


                // At BC the heading has turned by T from the incoming tangent toward the curve
                // side.
                double azimuthBC = V_ip1ip2 + direction * T;
                CStationInfo stnBC = new CStationInfo(BC,
                                                      stnDist.getDouble(),
                                                      azimuthBC,
                                                      Constants.StationType.BC);
                listStation.add(stnBC);


                OutDouble ECAzimuth = new OutDouble();
                // GetStationsCurve lays the arc from BC using ia and T and fills ECAzimuth, which
                // the EC station then uses.
                GetStationsCurve( listStation, BC, interval, R, CL, ia, V_ip1ip2, T, direction, stnDist, remainDist, ECAzimuth );

                CStationInfo stnEC = new CStationInfo(EC,
                                                      stnDist.getDouble(),
                                                      ECAzimuth.getDouble(),
                                                      Constants.StationType.EC);
                listStation.add(stnEC);


                // The exit transition receives the back azimuth V_ip3ip2, and the ETC station
                // added after it takes the outgoing tangent azimuth.
                if (L > 0.0)
                {
                    GetStationsCubicalParabola_Out( listStation, ETC, interval, L, R, X1, V_ip3ip2, direction, stnDist, remainDist );

                    CStationInfo stnETC = new CStationInfo(ETC,
                                                           stnDist.getDouble(),
                                                           V_ip2ip3,
                                                           Constants.StationType.ETC);
                    listStation.add(stnETC);
                }

                // Only the last interior IP draws the closing straight from ETC to the final IP;
                // otherwise the next pass starts its straight at ETC through PointInLine.
                if (i + 2 == count)
                    GetStationsLine(listStation, ETC, IP3.GetPosition(), interval, stnDist, remainDist, PointInLine,false);

                PointInLine = ETC;

            }
        }

        // The End station at the final IP reuses the azimuth of the last station added.
        double azimuthEP = listStation.get(listStation.size() - 1).GetAzimuth();
        CStationInfo stnEP = new CStationInfo(IP3.GetPosition(),
                                              stnDist.getDouble(),
                                              azimuthEP,
                                              Constants.StationType.End);
        listStation.add(stnEP);

        return listStation;
    }
    /**
     * This overload differs from the one above in several ways. cantOption 1 uses the same factor
     * as 0, and the cant is rounded and capped by PRABOLA_TYPE. The two-point case adds its own
     * Start station.
     */
    public Vector<CStationInfo> ComputeStations(Vector<CIntersectionPoint> IPList, double startStn, double interval, int cantOption, int PRABOLA_TYPE)
    {
        Vector<CStationInfo> listStation = new Vector<CStationInfo>();


        int count = IPList.size();
        if (count < 2 ||
            startStn < 0.0)
            return listStation;


        OutDouble remainDist = new OutDouble(0.0);
        OutDouble stnDist = new OutDouble(startStn);


        CIntersectionPoint IP1, IP2, IP3 = new CIntersectionPoint();
        CCoordinate PointInLine = new CCoordinate();


        if (count == 2)
        {
            IP1 = IPList.get(0);
            IP2 = IPList.get(1);


            double V_ip1ip2 = CRoadMath.GetAzimuth(IP1.GetPosition(), IP2.GetPosition());



            CStationInfo start_si = new CStationInfo(IP1.GetPosition(),
                                                     startStn,
                                                     V_ip1ip2,
                                                     Constants.StationType.Start);
            listStation.add(start_si);


            GetStationsLine(listStation, IP1.GetPosition(), IP2.GetPosition(), interval, stnDist, remainDist,PointInLine);

            CStationInfo end_si = new CStationInfo(IP2.GetPosition(),
                                                   stnDist.getDouble(),
                                                   V_ip1ip2,
                                                   Constants.StationType.End);
            listStation.add(end_si);

            return listStation;
        }

        CCoordinate BTC = new CCoordinate();
        CCoordinate ETC = new CCoordinate();
        CCoordinate BC = new CCoordinate();
        CCoordinate EC = new CCoordinate();


        for (int i = 1; i < count - 1; i++)
        {

            IP1 = IPList.get(i - 1);
            IP2 = IPList.get(i);
            IP3 = IPList.get(i + 1);


            double V_ip1ip2 = CRoadMath.GetAzimuth(IP1.GetPosition(), IP2.GetPosition());
            double V_ip2ip3 = CRoadMath.GetAzimuth(IP2.GetPosition(), IP3.GetPosition());
            double V_ip2ip1 = CRoadMath.GetAzimuth(IP2.GetPosition(), IP1.GetPosition());
            double V_ip3ip2 = CRoadMath.GetAzimuth(IP3.GetPosition(), IP2.GetPosition());

            


            double ip1ip2Dist = CRoadMath.GetDistance(IP1.GetPosition(), IP2.GetPosition());
            if (i == 1)
            {
                CStationInfo start_si = new CStationInfo(IP1.GetPosition(),
                                                         startStn,
                                                         V_ip1ip2,
                                                         Constants.StationType.Start);
                listStation.add(start_si);

                // Copies E, N and Z into the existing PointInLine object, instead of assigning
                // IP1's position object as the other overload does.
                PointInLine.SetE(IP1.GetPosition().GetE());
                PointInLine.SetN(IP1.GetPosition().GetN());
                PointInLine.SetZ(IP1.GetPosition().GetZ());


            }

            double R = IP2.GetRadius();
            if (R < 0.0) return listStation;
            if (R == 0.0)
            {
               
                GetStationsLine(listStation, PointInLine, IP2.GetPosition(), interval, stnDist, remainDist,PointInLine);


                if (i + 2 == count)
                    GetStationsLine(listStation, PointInLine, IP3.GetPosition(), interval, stnDist, remainDist,PointInLine);
            }
            else
            {
                double V = IP2.GetP1();
                double M = IP2.GetP2();


                int direction = 0;
                double isLeft = CRoadMath.IsLeft(IP1.GetPosition(), IP2.GetPosition(), IP3.GetPosition());
                if (isLeft > 0.0)
                {
                    direction = -1;
                }
                else if (isLeft < 0.0)
                {
                    direction = 1;
                }

                double IA = Math.abs(V_ip2ip3 - V_ip1ip2);
                if (IA > Math.PI) IA = 2.0 * Math.PI - IA;

                double C;

                switch (cantOption)
                {
                    case 0:
                        C = 0.0118;
                        C *= (V * V / R);
                        break;
                    case 1:
                        C = 0.0118;
                        C *= (V * V / R);
                        break;
                    case 2:
                        C = 0.00887;
                        C *= (V * V / R);
                        break;
                    default:
                        C = 0.0118;
                        C *= (V * V / R);
                        break;
                }

                // maxCant is 0.16 when PRABOLA_TYPE is 1, and 0.18 for any other value.
                double maxCant,maxCant1 = 0.16,maxCant2 = 0.18;

                if(PRABOLA_TYPE == 1)
                {
                    maxCant = maxCant1;
                }
                else
                {
                    maxCant = maxCant2;
                }

                // round the cant half-up to three decimals
                int temp1 = (int)(C*10000);
                // temp1 − temp2 is the fourth decimal digit of C. C = 0.1236 gives 1236 − 1230 = 6
                // and rounds up to 0.124, while C = 0.1234 gives 4 and becomes 0.123.
                int temp2 = (int) ((Math.floor(C*1000))* 10) ;
                if (temp1-temp2 >= 5) 
                { 
                    C = ( Math.floor(C*1000)+1) / 1000; 
                }
                else 
                { 
                    C = (Math.floor(C*1000))/1000; 
                }

                // The cap applies after rounding, so a rounded 0.170 with PRABOLA_TYPE 1 becomes
                // 0.16.
                if(C > maxCant)
                {
                    C = maxCant;
                }


                // From here the geometry matches the other overload, using the rounded and capped
                // C.
                double X1 = M * C;
                double Y1 = (X1 * X1) / R / 6.0;
                double T = Math.atan(X1 / (2.0 * R));


                double ia = IA - 2.0 * T;
                double F = Y1 - (1.0 - Math.cos(T)) * R;
                double K = F * Math.tan(IA / 2.0);
                double CL = R * (IA - 2.0 * T);

                double L = X1 * (1.0 + 0.1 * Math.pow(Math.tan(T), 2));

                double X2 = X1 - (Math.sin(T) * R);
                double TL1 = Math.tan(IA / 2.0) * R + X2 + K;

                BTC = CRoadMath.GetCoordinate(IP2.GetPosition(), V_ip2ip1, TL1);
                ETC = CRoadMath.GetCoordinate(IP2.GetPosition(), V_ip2ip3, TL1);
                CCoordinate U = CRoadMath.GetCoordinate(BTC, V_ip1ip2, X1);

                BC = CRoadMath.GetCoordinate(U, V_ip1ip2 + direction * Math.PI * 0.5, Y1);
                U = CRoadMath.GetCoordinate(ETC, V_ip3ip2, X1);
                EC = CRoadMath.GetCoordinate(U, V_ip2ip3 + direction * Math.PI * 0.5, Y1);


                GetStationsLine(listStation, PointInLine, BTC, interval, stnDist, remainDist,PointInLine,true);

                if (L > 0.0)
                {
                    CStationInfo stnBTC = new CStationInfo(BTC,
                                                           stnDist.getDouble(),
                                                           V_ip1ip2,
                                                           Constants.StationType.BTC);
                    listStation.add(stnBTC);

                    GetStationsCubicalParabola_In( listStation, BTC, interval, L, R, X1, V_ip1ip2, direction, stnDist, remainDist );

                }


                double azimuthBC = V_ip1ip2 + direction * T;
                CStationInfo stnBC = new CStationInfo(BC,
                                                      stnDist.getDouble(),
                                                      azimuthBC,
                                                      Constants.StationType.BC);
                listStation.add(stnBC);


                OutDouble ECAzimuth = new OutDouble();
                GetStationsCurve( listStation, BC, interval, R, CL, ia, V_ip1ip2, T, direction, stnDist, remainDist, ECAzimuth );

                CStationInfo stnEC = new CStationInfo(EC,
                                                      stnDist.getDouble(),
                                                      ECAzimuth.getDouble(),
                                                      Constants.StationType.EC);
                listStation.add(stnEC);


                if (L > 0.0)
                {
                    GetStationsCubicalParabola_Out( listStation, ETC, interval, L, R, X1, V_ip3ip2, direction, stnDist, remainDist );

                    CStationInfo stnETC = new CStationInfo(ETC,
                                                           stnDist.getDouble(),
                                                           V_ip2ip3,
                                                           Constants.StationType.ETC);
                    listStation.add(stnETC);
                }

                if (i + 2 == count)
                    GetStationsLine(listStation, ETC, IP3.GetPosition(), interval, stnDist, remainDist, PointInLine,false);

                PointInLine = ETC;

            }
        }

        double azimuthEP = listStation.get(listStation.size() - 1).GetAzimuth();
        CStationInfo stnEP = new CStationInfo(IP3.GetPosition(),
                                              stnDist.getDouble(),
                                              azimuthEP,
                                              Constants.StationType.End);
        listStation.add(stnEP);

        return listStation;
    }

    
}
