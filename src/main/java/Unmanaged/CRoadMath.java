package Unmanaged;

import Managed.Coordinate;

public class CRoadMath
{
    /**
     * Wraps an angle into 0..2π by whole turns: -π/2 becomes 3π/2. Exactly 2π is returned
     * unchanged, not as 0.
     */
    public static double GetAzimuth(double azimuth)
    {
        double a = azimuth;

        while(a < 0)
            a += 2 * Math.PI;

        while(a > 2 * Math.PI)
            a -= 2 * Math.PI;

        return a;
    }
    /**
     * Azimuth from P1 to P2 in radians, measured clockwise from north (N) toward east (E), in
     * 0..2π. Coincident points give 0. One unit north and one east gives π/4; one south and one
     * east gives 3π/4.
     */
    public static double GetAzimuth(CCoordinate P1, CCoordinate P2){

        double dn = P2.GetN() - P1.GetN();
        double de = P2.GetE() - P1.GetE();

        double a = 0;
        if (dn > 0 && de > 0)
            a = Math.atan(de / dn);
        else if (dn > 0 && de < 0)
            a = 2 * Math.PI - Math.atan(-1 * de / dn);
        else if (dn < 0 && de < 0)
            a = Math.PI + Math.atan(de / dn);
        else if (dn < 0 && de > 0)
            a = Math.PI - Math.atan(-1 * de / dn);
        else if (dn > 0 && de ==0)
            a = 0;
        else if (dn==0 && de >0)
            a = Math.PI / 2.0;
        else if (dn<0 && de==0)
            a = Math.PI;
        else if (dn == 0 && de < 0)
            a = (Math.PI * 1.5);

        return a;
    }
    
    /**
     * Plane distance in N and E; Z is ignored.
     */
    public static double GetDistance(CCoordinate P1, CCoordinate P2){

        double x1 = P1.GetN();
        double y1 = P1.GetE();
        double x2 = P2.GetN();
        double y2 = P2.GetE();

        return Math.sqrt((Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2)));
    }



    /**
     * Same computation as the overload below, for the Managed coordinate type.
     */
    public static Coordinate GetCoordinate(Coordinate origin, double angle, double length)
    {
        // Translation dx and dy
        double dx = length * Math.cos(angle);
        double dy = length * Math.sin(angle);

        // The new coordinate.
        double pxX = origin.N + dx;
        double pxY = origin.E + dy;
        double pxZ = origin.Z;

        return new Coordinate(pxX, pxY, pxZ);
    }

    /**
     * cos goes to N and sin to E, matching the north-based azimuth above; the height is copied
     * from origin.
     */
    public static CCoordinate GetCoordinate(CCoordinate origin, double angle, double length)
    {
        // Translation dx and dy
        double dx = length * Math.cos(angle);
        double dy = length * Math.sin(angle);

        // The new coordinate.
        double pxX = origin.GetN() + dx;
        double pxY = origin.GetE() + dy;
        double pxZ = origin.GetZ();

        return new CCoordinate(pxX, pxY, pxZ);
    }


    // isLeft(): tests if a point is Left|On|Right of an infinite line.
    //    Input:  three points a, b, and c
    //    Return: >0 for point c left of the line through a and b
    //            =0 for point c on the line through a and b
    //            <0 for point c right of the line through a and b
    public static double IsLeft( CCoordinate a, CCoordinate b, CCoordinate c ){
        // The value is twice the signed area of triangle a, b, c, taking E as x and N as y.
        return ((b.GetE() - a.GetE()) * (c.GetN() - a.GetN())
                - (c.GetE() - a.GetE()) * (b.GetN() - a.GetN()));
    }
}
