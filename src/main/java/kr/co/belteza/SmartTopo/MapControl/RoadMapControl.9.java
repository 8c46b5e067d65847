package kr.co.belteza.SmartTopo.MapControl;

import Managed.StationInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import mapwork.swift.system.data.Data;

/**
 * Besides its fragment and listener roles, this class turns a position into a distance along a
 * road element and a signed offset across it. Results go into a DistanceOfRoad, and the boolean
 * return tells whether the call wrote them.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule
        .onSurveyFinishedListener,
                                                        View.OnTouchListener,
                                                        View.OnLongClickListener {

    private double                   dist                 = 0;
    /**
     * Inner (non-static) class, so an instance needs an enclosing RoadMapControl. Both values
     * start at 200000 and keep their last values when a GetRoadOffset* method returns false.
     */
    public class DistanceOfRoad {
        double _distanceOfStation = 200000;
        double _distanceOfRoad = 200000;
        public void SetDistanceOfStation(double _distance){
            _distanceOfStation = _distance;
        }
        public void SetDistanceOfRoad(double _distance){
            _distanceOfRoad = _distance;
        }

        public double GetDistanceOfStation(){
            return _distanceOfStation;
        }

        public double GetDistanceOfRoad(){
            return _distanceOfRoad;
        }
    }

    public Point2d GetRoadOffsetCoordinate(Point2d startPnt, Point2d endPnt,double length,double offset) {
        Vector2d v1 = startPnt.ToVector(endPnt);
        if(v1.x == 0 && v1.y == 0){
            return new Point2d(Double.NaN,Double.NaN);
        }else if(v1.x == 0){
            if(v1.y>0){
                return new Point2d(startPnt.x + offset, startPnt.y);
            }else{
                return new Point2d(startPnt.x - offset, startPnt.y);
            }
        }
        double l1 = v1.GetLength();

        Vector2d v11 = new Vector2d (v1.x/l1,v1.y/l1);
        Point2d Target1 = new Point2d(startPnt.x + v11.x*length,startPnt.y+v11.y*length);

        // This gives a unit vector perpendicular to v11 because x·v11.x + y·v11.y = 0. For v11 =
        // (0.6, 0.8): y = 1/sqrt(1 + 16/9) = 0.6 and x = -0.8.
        double y = 1.0 / Math.sqrt(1.0 + Math.pow(v11.y / v11.x, 2));
        double x = -y * v11.y / v11.x;
        Vector2d PerpenVector = new Vector2d(x,y);

        // The flip fixes which side of the line a positive offset lands on.
        if(PerpenVector.crossProduct(v11)<0){
            PerpenVector = new Vector2d(-x,-y);
        }

        Point2d Target = new Point2d(Target1.x + PerpenVector.x*offset,Target1.y+PerpenVector.y * offset, startPnt.z);
        return Target;
    }

    public Point2d GetRoadOffsetAzimuth(Point2d startPnt, double azimuth, double offset){
        Point2d target = new Point2d();

        // v1 is (cos az, -sin az), which is perpendicular to the heading v2 = (sin az, cos az).
        Vector2d v1 = new Vector2d(Math.cos(-azimuth), Math.sin(-azimuth));

        double thet = Math.PI/2.0-azimuth;

        Vector2d v2 = new Vector2d(Math.cos(thet), Math.sin(thet));

        // The sign of offset only picks the side. Its magnitude is applied through Math.abs.
        if(offset>=0){
            if(v2.crossProduct(v1)>0){
                v1.x = -v1.x;
                v1.y = -v1.y;
            }
        }else {
            if(v2.crossProduct(v1)<0){
                v1.x = -v1.x;
                v1.y = -v1.y;
            }
        }



        target.x = startPnt.x+v1.x*Math.abs(offset) ;
        target.y = startPnt.y+v1.y*Math.abs(offset) ;
        target.z = startPnt.z;

        return target;
    }

    public Point2d GetRoadOffsetAzimuth2(Point2d startPnt, double azimuth, double offset){
        // For azimuth 0 and offset 5, the point is (x, y + 5). z is copied from startPnt.
        double x = offset * Math.sin(azimuth);
        double y = offset * Math.cos(azimuth);

        return new Point2d(startPnt.x-x, startPnt.y+y, startPnt.z);
    }

    private String getFeatureFromString(Data _tempFeature) {
        String featureStr = "";
        // Any exception yields "", so a failed read looks the same as an empty value.
        try {
            featureStr = _tempFeature.GetAsString();
        } catch (Exception e) {
        }
        return featureStr;
    }

    public boolean GetRoadOffset(Point2d startPnt, Point2d endPnt, Point2d myLocation, double startAzimuth, double endAzimuth, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Vector2d v1 = new Vector2d(Math.cos(-startAzimuth), Math.sin(-startAzimuth));
            Vector2d v5 = startPnt.ToVector(myLocation);

            Vector2d v3 = new Vector2d(Math.cos(-endAzimuth), Math.sin(-endAzimuth));
            Vector2d v4 = endPnt.ToVector(myLocation);

            Vector2d StartToEnd = startPnt.ToVector(endPnt);

            // A result is produced only between the lines through the start and the end along
            // their azimuth directions.
            if(v1.crossProduct(v5) >= 0 &&
                    v3.crossProduct(v4) <= 0){
                double a = (endPnt.y - startPnt.y) / (endPnt.x - startPnt.x);
                double b = startPnt.y - startPnt.x * a;

                // This is the perpendicular distance from myLocation to the line y = a·x + b
                // through both end points. g2 is then the distance along that line from startPnt,
                // by Pythagoras.
                double f = Math.abs(a * myLocation.x - myLocation.y + b) / Math.sqrt(a * a + 1.0);
                double distance = startPnt.GetDistance(myLocation);
                double g2 = Math.sqrt(distance * distance - f * f);

                // The sign of the road offset tells which side of the start-to-end direction the
                // point is on.
                if(v5.crossProduct(StartToEnd) < 0){
                    f = -1.0*f;
                }
                Distance.SetDistanceOfStation(g2);
                Distance.SetDistanceOfRoad(f);
                ischeck = true;
            }

        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }
    public boolean GetRoadOffset_test2(Point2d startPnt, Point2d endPnt, Point2d myLocation, double startAzimuth, double endAzimuth, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Vector2d v1 = new Vector2d(Math.cos(-startAzimuth), Math.sin(-startAzimuth));
            Vector2d v5 = startPnt.ToVector(myLocation);

            Vector2d v3 = new Vector2d(Math.cos(-endAzimuth), Math.sin(-endAzimuth));

            Vector2d StartToEnd = new Vector2d(Math.sin(startAzimuth), Math.cos(startAzimuth));

            // Only the start boundary is checked here, so points past the end still get a result.
            if(v1.crossProduct(v5) >= 0 ){
                double a = 1.0/Math.tan(startAzimuth);
                double b = startPnt.y - startPnt.x * a;
                double f = Math.abs(a * myLocation.x - myLocation.y + b) / Math.sqrt(a * a + 1.0);
                double distance = startPnt.GetDistance(myLocation);
                double g2 = Math.sqrt(distance * distance - f * f);
                if(v5.crossProduct(StartToEnd) < 0){
                    f = -1.0*f;
                }
                Distance.SetDistanceOfStation(g2);
                Distance.SetDistanceOfRoad(f);
                ischeck = true;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    /**
     * The straight line's azimuth comes from whichever station is of type "Line". preStn wins, and
     * otherwise nextStn is used. There is no range check, so any position gets a result.
     */
    public boolean GetRoadOffset_inRoad(StationInfo preStn,StationInfo nextStn, Point2d myLocation, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Point2d Pnt = new Point2d();
            Pnt.setX(preStn.Position.E);
            Pnt.setY(preStn.Position.N);
            double midAzimuth = preStn.Azimuth;
            if(!(preStn.StationType.name().equals("Line"))){
                midAzimuth = nextStn.Azimuth;
            }

            Vector2d v1 = new Vector2d(Math.cos(-midAzimuth), Math.sin(-midAzimuth));
            Vector2d v5 = Pnt.ToVector(myLocation);

            Vector2d Tangentvector = new Vector2d(Math.sin(midAzimuth), Math.cos(midAzimuth));

            // A heading of (sin az, cos az) has slope cos/sin, which is 1/tan. For example, az =
            // π/4 gives a = 1.
            double a = 1.0/Math.tan(midAzimuth);
            double b = Pnt.y - Pnt.x * a;
            double f = Math.abs(a * myLocation.x - myLocation.y + b) / Math.sqrt(a * a + 1.0);
            double distance = Pnt.GetDistance(myLocation);
            double distancesquare = distance*distance - f*f;
            // Rounding can leave distance² slightly below f² when the point lies on the normal
            // line. Flipping the sign keeps sqrt from returning NaN.
            if(distancesquare < 0 ) distancesquare = distancesquare * -1;
            double g2 = Math.sqrt(distancesquare);
            if(v5.crossProduct(Tangentvector) <= 0){
                f = -1.0*f;
            }
            // The station distance is negative for points behind the normal line through Pnt.
            if(v1.crossProduct(v5) <= 0){
                g2 = -1.0*g2;
            }
            Distance.SetDistanceOfStation(g2);
            Distance.SetDistanceOfRoad(f);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    /**
     * This works like GetRoadOffset_inRoad, except the caller supplies the point and azimuth.
     */
    public boolean GetRoadOffset_inRoad_backup(Point2d Pnt,Point2d myLocation, double midAzimuth, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Vector2d v1 = new Vector2d(Math.cos(-midAzimuth), Math.sin(-midAzimuth));
            Vector2d v5 = Pnt.ToVector(myLocation);

            Vector2d Tangentvector = new Vector2d(Math.sin(midAzimuth), Math.cos(midAzimuth));

            double a = 1.0/Math.tan(midAzimuth);
            double b = Pnt.y - Pnt.x * a;
            double f = Math.abs(a * myLocation.x - myLocation.y + b) / Math.sqrt(a * a + 1.0);
            double distance = Pnt.GetDistance(myLocation);
            double distancesquare = distance*distance - f*f;
            if(distancesquare < 0 ) distancesquare = distancesquare * -1;
            double g2 = Math.sqrt(distancesquare);
            if(v5.crossProduct(Tangentvector) <= 0){
                f = -1.0*f;
            }
            if(v1.crossProduct(v5) <= 0){
                g2 = -1.0*g2;
            }
            Distance.SetDistanceOfStation(g2);
            Distance.SetDistanceOfRoad(f);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    public boolean GetRoadOffset_inCurve(StationInfo preStn, StationInfo nextStn, Point2d myLocation, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Point2d prestn = new Point2d();
            prestn.setX(preStn.Position.E);
            prestn.setY(preStn.Position.N);
            Point2d nextstn = new Point2d();
            nextstn.setX(nextStn.Position.E);
            nextstn.setY(nextStn.Position.N);

            // Circle data come from preStn when it is a "Curve", otherwise from nextStn.
            Point2d CircleCenter = new Point2d(preStn._circlecenter.E,preStn._circlecenter.N);
            double radius = preStn._para1;
            double direction = preStn._direction;
            if(!(preStn.StationType.name().equals("Curve"))){
                CircleCenter = new Point2d(nextStn._circlecenter.E,nextStn._circlecenter.N);
                radius = nextStn._para1;
                direction = nextStn._direction;
            }


            Vector2d v1 = CircleCenter.ToVector(prestn);
            Vector2d v2 = CircleCenter.ToVector(myLocation);

            double theta = v1.GetAngle(v2);
            // Angle times radius gives the arc length from preStn's radial line.
            double g1 = theta*radius;
            // The offset is radius minus the distance from the centre, scaled by direction. For
            // radius 100, a point 103 from the centre and direction -1, this gives +3.
            double g2 = direction*(radius-v2.GetLength());
            Distance.SetDistanceOfStation(g1);
            Distance.SetDistanceOfRoad(g2);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    public boolean GetRoadOffset_inClo(StationInfo preStn, StationInfo nextStn, Point2d myLocation, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Point2d p1 = new Point2d();
            p1.setX(preStn.Position.E);
            p1.setY(preStn.Position.N);
            Point2d p2 = new Point2d();
            p2.setX(nextStn.Position.E);
            p2.setY(nextStn.Position.N);
            int RL = 1;

            Point2d BTC    = new  Point2d();
            BTC.setX(preStn._circlecenter.E);
            BTC.setY(preStn._circlecenter.N);

            Point2d IP    = new  Point2d();
            IP.setX(preStn._nextposition.E);
            IP.setY(preStn._nextposition.N);

            double BTCstation = preStn._para3;
            double A = preStn._para2;
            double direction = preStn._direction;

            if(!(preStn.StationType.name().equals("In_Clo"))){
                BTC.setX(p1.getX());
                BTC.setY(p1.getY());
                IP.setX(nextStn._nextposition.E);
                IP.setY(nextStn._nextposition.N);
                BTCstation = nextStn._para3;
                A = nextStn._para2;
                direction = nextStn._direction;

            }

            Vector2d v1 = p1.ToVector(myLocation);
            Vector2d v2 = p2.ToVector(myLocation);

            // RL marks which side of the p1/p2 pair the position lies on. It is fixed once, before
            // the points move.
            if(v1.crossProduct(v2)>0){
                RL = -1;
            }

            Vector2d btctoip = BTC.ToVector(IP);
            // This is a math angle counted from the x axis by atan2, not the azimuth that the
            // other methods feed to sin and cos.
            double btctoipAzimuth = Math.atan2(btctoip.y,btctoip.x);

            double dist = nextStn.Station - preStn.Station;
            double prestationLength = 0.0;
            double nextstationLength = dist;
            double offset = 0;

            // bisect the station range, moving the farther end point along the clothoid toward myLocation
            while(dist> 0.001){
                dist = dist/2.0;

                double distp1tome = p1.GetDistance(myLocation);
                double distp2tome = p2.GetDistance(myLocation);

                if(distp1tome < distp2tome){
                    offset = distp1tome;
                    nextstationLength = nextstationLength - dist;
                    double l = (preStn.Station - BTCstation + nextstationLength) /A;
                    double r = 1.0/l;

                    // With r = 1/l, each l²/r² term equals l⁴, so x and y are power series in the
                    // normalized length l. x runs along the BTC-to-IP direction and y runs across
                    // it. The lateral turn is -direction·π/2 here and +direction·π/2 on the exit
                    // side.
                    double x =   A* l * (1 - Math.pow(l,2)/ 40/Math.pow(r,2) + Math.pow(l,4)/3456/Math.pow(r,4) - Math.pow(l,6)/599040/Math.pow(r,6));
                    double y =   (Math.pow(l,2) / 6 / r) * A *(1 - Math.pow(l,2)/ 56/Math.pow(r,2)   + Math.pow(l,4)/7040/Math.pow(r,4)   - Math.pow(l,6)/1612800/Math.pow(r,6));
                    p2.setX(BTC.x+Math.cos(btctoipAzimuth)*x+ Math.cos(Math.PI/2*direction*-1+btctoipAzimuth)*y);
                    p2.setY(BTC.y+Math.sin(btctoipAzimuth)*x+ Math.sin(Math.PI/2*direction*-1+btctoipAzimuth)*y);
                } else if (distp1tome > distp2tome) {
                    offset = distp2tome;
                    prestationLength = prestationLength + dist;
                    double l = (preStn.Station - BTCstation + prestationLength)/A;
                    double r = 1.0/l;

                    double x =   A* l * (1 - Math.pow(l,2)/ 40/Math.pow(r,2) + Math.pow(l,4)/3456/Math.pow(r,4) - Math.pow(l,6)/599040/Math.pow(r,6))    ;
                    double y =   (Math.pow(l,2) / 6 / r) * A *(1 - Math.pow(l,2)/ 56/Math.pow(r,2)   + Math.pow(l,4)/7040/Math.pow(r,4) - Math.pow(l,6)/1612800/Math.pow(r,6));

                    p1.setX(BTC.x+Math.cos(btctoipAzimuth)*x+ Math.cos(Math.PI/2*direction*-1+btctoipAzimuth)*y);
                    p1.setY(BTC.y+Math.sin(btctoipAzimuth)*x+ Math.sin(Math.PI/2*direction*-1+btctoipAzimuth)*y);
                } else {
                    offset = distp1tome;
                    double stationLength = (prestationLength + nextstationLength)/2.0;
                    break;
                }
            }
            // The station is the middle of the last bracket, counted from preStn. The offset is
            // the straight distance to the nearer end point before it moved, signed by RL.
            double stationLength = (prestationLength + nextstationLength)/2.0;


            offset = offset * RL;
            Distance.SetDistanceOfStation(stationLength);
            Distance.SetDistanceOfRoad(offset);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    public boolean GetRoadOffset_outClo(StationInfo preStn, StationInfo nextStn, Point2d myLocation, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Point2d p1 = new Point2d();
            p1.setX(preStn.Position.E);
            p1.setY(preStn.Position.N);
            Point2d p2 = new Point2d();
            p2.setX(nextStn.Position.E);
            p2.setY(nextStn.Position.N);
            int RL = 1;

            Point2d ETC    = new  Point2d();
            ETC.setX(preStn._circlecenter.E);
            ETC.setY(preStn._circlecenter.N);

            Point2d IP    = new  Point2d();
            IP.setX(preStn._nextposition.E);
            IP.setY(preStn._nextposition.N);

            double A = preStn._para2;
            double direction = preStn._direction;

            if(!(preStn.StationType.name().equals("Out_Clo"))){
                ETC.setX(nextStn._circlecenter.E);
                ETC.setY(nextStn._circlecenter.N);
                IP.setX(nextStn._nextposition.E);
                IP.setY(nextStn._nextposition.N);
                A = nextStn._para2;
                direction = nextStn._direction;

            }

            Vector2d v1 = p1.ToVector(myLocation);
            Vector2d v2 = p2.ToVector(myLocation);

            if(v1.crossProduct(v2)>0){
                RL = -1;
            }

            Vector2d etctoip = ETC.ToVector(IP);
            double etctoipAzimuth = Math.atan2(etctoip.y,etctoip.x);

            double dist = nextStn.Station - preStn.Station;
            double prestationLength = dist;
            double nextstationLength = 0.0;
            double offset = 0;

            double station1 = p1.GetDistance(myLocation);
            double station2 = p2.GetDistance(myLocation);

            // bisect the station range, moving the farther end point along the clothoid toward myLocation
            while(dist> 0.001){
                dist = dist/2.0;

                double distp1tome = p1.GetDistance(myLocation);
                double distp2tome = p2.GetDistance(myLocation);

                if(distp1tome < distp2tome){
                    offset = distp1tome;
                    nextstationLength = nextstationLength + dist;
                    double l = (nextStn._para3 + nextstationLength) /A;
                    double r = 1.0/l;

                    double x =   A* l * (1 - Math.pow(l,2)/ 40/Math.pow(r,2) + Math.pow(l,4)/3456/Math.pow(r,4) - Math.pow(l,6)/599040/Math.pow(r,6));
                    double y =   (Math.pow(l,2) / 6 / r) * A *(1 - Math.pow(l,2)/ 56/Math.pow(r,2)   + Math.pow(l,4)/7040/Math.pow(r,4)   - Math.pow(l,6)/1612800/Math.pow(r,6));
                    p2.setX(ETC.x+Math.cos(etctoipAzimuth)*x+ Math.cos(Math.PI/2*direction+etctoipAzimuth)*y);
                    p2.setY(ETC.y+Math.sin(etctoipAzimuth)*x+ Math.sin(Math.PI/2*direction+etctoipAzimuth)*y);
                } else if (distp1tome > distp2tome) {
                    offset = distp2tome;
                    prestationLength = prestationLength - dist;
                    double l = (nextStn._para3 + prestationLength)/A;
                    double r = 1.0/l;

                    double x =   A* l * (1 - Math.pow(l,2)/ 40/Math.pow(r,2) + Math.pow(l,4)/3456/Math.pow(r,4) - Math.pow(l,6)/599040/Math.pow(r,6))    ;
                    double y =   (Math.pow(l,2) / 6 / r) * A *(1 - Math.pow(l,2)/ 56/Math.pow(r,2)   + Math.pow(l,4)/7040/Math.pow(r,4) - Math.pow(l,6)/1612800/Math.pow(r,6));

                    p1.setX(ETC.x+Math.cos(etctoipAzimuth)*x+ Math.cos(Math.PI/2*direction+etctoipAzimuth)*y);
                    p1.setY(ETC.y+Math.sin(etctoipAzimuth)*x+ Math.sin(Math.PI/2*direction+etctoipAzimuth)*y);
                } else {
                    offset = distp1tome;
                    double stationLength = nextStn.Station - preStn.Station - (prestationLength + nextstationLength)/2.0;
                    break;
                }
            }
            // The exit bracket shrinks from the far end, so the station from preStn is the span
            // minus the bracket's middle.
            double stationLength =  nextStn.Station - preStn.Station - (prestationLength + nextstationLength)/2.0;

            offset = offset * RL;
            Distance.SetDistanceOfStation(stationLength);
            Distance.SetDistanceOfRoad(offset);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }



    /**
     * The road offset returned adds roffset back onto the offset measured from the moved point.
     * The end-point test vectors do not gate the result here.
     */
    public boolean GetRoadApplyOffset(Point2d startPnt, Point2d endPnt, Point2d myLocation, double startAzimuth, double endAzimuth, double roffset, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Vector2d StartToEnd = startPnt.ToVector(endPnt);
            Point2d moveLocation = GetRoadOffsetApplyCoordinate(startPnt,endPnt,myLocation,roffset);

            Vector2d v1 = new Vector2d(Math.cos(-startAzimuth), Math.sin(-startAzimuth));
            Vector2d v2 = startPnt.ToVector(moveLocation);

            Vector2d v3 = new Vector2d(Math.cos(-endAzimuth), Math.sin(-endAzimuth));
            Vector2d v4 = endPnt.ToVector(moveLocation);

            double a = (endPnt.y-startPnt.y)/(endPnt.x-startPnt.x);
            double b = startPnt.y-startPnt.x*a;

            double f = Math.abs(a * moveLocation.x-moveLocation.y+b) / Math.sqrt(a * a + 1.0);

            double distance = startPnt.GetDistance(moveLocation);

            double g2 = Math.sqrt(distance*distance - f*f);

            if(v2.crossProduct(StartToEnd) < 0){
                f = -1.0*f;
            }
            Distance.SetDistanceOfStation(g2);
            Distance.SetDistanceOfRoad(f+roffset);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }
}
