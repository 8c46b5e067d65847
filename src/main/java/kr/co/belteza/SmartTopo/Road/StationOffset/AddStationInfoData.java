/*
 * Mutable holder for one record: a station value, several N/E/Z coordinate triples, five
 * super-elevation values, six numbered parameters, direction, azimuth, vertical slope, road width,
 * a name and a type. Each field has a plain getter and setter that store and return the value
 * unchanged, with no checks and no derived values. A new instance reads as zero for every number
 * and as an empty string for both text fields, so callers cannot tell an unset value from a real
 * zero.
 */
package kr.co.belteza.SmartTopo.Road.StationOffset;

public class AddStationInfoData {
    /**
     * Fields are package-private, so other classes in this package can read or write them directly
     * and bypass the accessors.
     */
    double Station = 0;
    double Position_N = 0;
    double Position_E = 0;
    double Position_Z = 0;
    /**
     * Circlecenter, Nextposition, TunnelCenterPosition and the left and right line positions are
     * each three separate doubles, and nothing here keeps a triple consistent.
     */
    double Circlecenter_N = 0;
    double Circlecenter_E = 0;
    double Circlecenter_Z = 0;
    double Nextposition_N = 0;
    double Nextposition_E = 0;
    double Nextposition_Z = 0;
    double TunnelCenterPosition_N = 0;
    double TunnelCenterPosition_E = 0;
    double TunnelCenterPosition_Z = 0;
    double RoadLeftLinePosition_N = 0;
    double RoadLeftLinePosition_E = 0;
    double RoadLeftLinePosition_Z = 0;
    double RoadRightLinePosition_N = 0;
    double RoadRightLinePosition_E = 0;
    double RoadRightLinePosition_Z = 0;
    /**
     * These five values are stored on their own, and nothing checks them against each other or
     * against RoadWidth.
     */
    double SuperElevationInfo_StationDistance = 0;
    double SuperElevationInfo_LeftSlopeRate = 0;
    double SuperElevationInfo_RightSlopeRate = 0;
    double SuperElevationInfo_LeftWidth = 0;
    double SuperElevationInfo_RightWidth = 0;
    /**
     * Para_1 through Para_6 are stored as given, and this class gives them no range or meaning.
     */
    double Para_1 = 0;
    double Para_2 = 0;
    double Para_3 = 0;
    double Para_4 = 0;
    double Para_5 = 0;
    double Para_6 = 0;
    /**
     * Direction and Azimuth are independent fields with no conversion between them, so setting one
     * leaves the other unchanged.
     */
    double Direction = 0;
    double Azimuth = 0;
    double VerticalSlope = 0;
    double RoadWidth = 0;
    /**
     * Both strings start empty rather than null, so reading them from a new instance never throws.
     */
    String StationName = "";
    String Type = "";

    public double getStation() {
        return Station;
    }

    /**
     * Setters accept any double, including negative values, NaN and infinities, because no range
     * is enforced.
     */
    public void setStation(double station) {
        Station = station;
    }

    public double getPosition_N() {
        return Position_N;
    }

    /**
     * Each coordinate axis has its own setter, so updating a position takes three calls. Code that
     * reads between those calls sees a mix of old and new axes.
     */
    public void setPosition_N(double position_N) {
        Position_N = position_N;
    }

    public double getPosition_E() {
        return Position_E;
    }

    public void setPosition_E(double position_E) {
        Position_E = position_E;
    }

    public double getPosition_Z() {
        return Position_Z;
    }

    public void setPosition_Z(double position_Z) {
        Position_Z = position_Z;
    }

    public double getCirclecenter_N() {
        return Circlecenter_N;
    }

    public void setCirclecenter_N(double circlecenter_N) {
        Circlecenter_N = circlecenter_N;
    }

    public double getCirclecenter_E() {
        return Circlecenter_E;
    }

    public void setCirclecenter_E(double circlecenter_E) {
        Circlecenter_E = circlecenter_E;
    }

    public double getCirclecenter_Z() {
        return Circlecenter_Z;
    }

    public void setCirclecenter_Z(double circlecenter_Z) {
        Circlecenter_Z = circlecenter_Z;
    }

    public double getNextposition_N() {
        return Nextposition_N;
    }

    public void setNextposition_N(double nextposition_N) {
        Nextposition_N = nextposition_N;
    }

    public double getNextposition_E() {
        return Nextposition_E;
    }

    public void setNextposition_E(double nextposition_E) {
        Nextposition_E = nextposition_E;
    }

    public double getNextposition_Z() {
        return Nextposition_Z;
    }

    public void setNextposition_Z(double nextposition_Z) {
        Nextposition_Z = nextposition_Z;
    }

    public double getTunnelCenterPosition_N() {
        return TunnelCenterPosition_N;
    }

    public void setTunnelCenterPosition_N(double tunnelCenterPosition_N) {
        TunnelCenterPosition_N = tunnelCenterPosition_N;
    }

    public double getTunnelCenterPosition_E() {
        return TunnelCenterPosition_E;
    }

    public void setTunnelCenterPosition_E(double tunnelCenterPosition_E) {
        TunnelCenterPosition_E = tunnelCenterPosition_E;
    }

    public double getTunnelCenterPosition_Z() {
        return TunnelCenterPosition_Z;
    }

    public void setTunnelCenterPosition_Z(double tunnelCenterPosition_Z) {
        TunnelCenterPosition_Z = tunnelCenterPosition_Z;
    }

    public double getRoadLeftLinePosition_N() {
        return RoadLeftLinePosition_N;
    }

    public void setRoadLeftLinePosition_N(double roadLeftLinePosition_N) {
        RoadLeftLinePosition_N = roadLeftLinePosition_N;
    }

    public double getRoadLeftLinePosition_E() {
        return RoadLeftLinePosition_E;
    }

    public void setRoadLeftLinePosition_E(double roadLeftLinePosition_E) {
        RoadLeftLinePosition_E = roadLeftLinePosition_E;
    }

    public double getRoadLeftLinePosition_Z() {
        return RoadLeftLinePosition_Z;
    }

    public void setRoadLeftLinePosition_Z(double roadLeftLinePosition_Z) {
        RoadLeftLinePosition_Z = roadLeftLinePosition_Z;
    }

    public double getRoadRightLinePosition_N() {
        return RoadRightLinePosition_N;
    }

    public void setRoadRightLinePosition_N(double roadRightLinePosition_N) {
        RoadRightLinePosition_N = roadRightLinePosition_N;
    }

    public double getRoadRightLinePosition_E() {
        return RoadRightLinePosition_E;
    }

    public void setRoadRightLinePosition_E(double roadRightLinePosition_E) {
        RoadRightLinePosition_E = roadRightLinePosition_E;
    }

    public double getRoadRightLinePosition_Z() {
        return RoadRightLinePosition_Z;
    }

    public void setRoadRightLinePosition_Z(double roadRightLinePosition_Z) {
        RoadRightLinePosition_Z = roadRightLinePosition_Z;
    }

    public double getSuperElevationInfo_StationDistance() {
        return SuperElevationInfo_StationDistance;
    }

    /**
     * This setter, like its super-elevation siblings, overwrites only its own field. Setting
     * several values together means calling each setter in turn.
     */
    public void setSuperElevationInfo_StationDistance(double superElevationInfo_StationDistance) {
        SuperElevationInfo_StationDistance = superElevationInfo_StationDistance;
    }

    public double getSuperElevationInfo_LeftSlopeRate() {
        return SuperElevationInfo_LeftSlopeRate;
    }

    public void setSuperElevationInfo_LeftSlopeRate(double superElevationInfo_LeftSlopeRate) {
        SuperElevationInfo_LeftSlopeRate = superElevationInfo_LeftSlopeRate;
    }

    public double getSuperElevationInfo_RightSlopeRate() {
        return SuperElevationInfo_RightSlopeRate;
    }

    public void setSuperElevationInfo_RightSlopeRate(double superElevationInfo_RightSlopeRate) {
        SuperElevationInfo_RightSlopeRate = superElevationInfo_RightSlopeRate;
    }

    public double getSuperElevationInfo_LeftWidth() {
        return SuperElevationInfo_LeftWidth;
    }

    public void setSuperElevationInfo_LeftWidth(double superElevationInfo_LeftWidth) {
        SuperElevationInfo_LeftWidth = superElevationInfo_LeftWidth;
    }

    public double getSuperElevationInfo_RightWidth() {
        return SuperElevationInfo_RightWidth;
    }

    public void setSuperElevationInfo_RightWidth(double superElevationInfo_RightWidth) {
        SuperElevationInfo_RightWidth = superElevationInfo_RightWidth;
    }

    public double getPara_1() {
        return Para_1;
    }

    public void setPara_1(double para_1) {
        Para_1 = para_1;
    }

    public double getPara_2() {
        return Para_2;
    }

    public void setPara_2(double para_2) {
        Para_2 = para_2;
    }

    public double getPara_3() {
        return Para_3;
    }

    public void setPara_3(double para_3) {
        Para_3 = para_3;
    }

    public double getPara_4() {
        return Para_4;
    }

    public void setPara_4(double para_4) {
        Para_4 = para_4;
    }

    public double getPara_5() {
        return Para_5;
    }

    public void setPara_5(double para_5) {
        Para_5 = para_5;
    }

    public double getPara_6() {
        return Para_6;
    }

    public void setPara_6(double para_6) {
        Para_6 = para_6;
    }

    public double getDirection() {
        return Direction;
    }

    public void setDirection(double direction) {
        Direction = direction;
    }

    public double getAzimuth() {
        return Azimuth;
    }

    public void setAzimuth(double azimuth) {
        Azimuth = azimuth;
    }

    public double getVerticalSlope() {
        return VerticalSlope;
    }

    public void setVerticalSlope(double verticalSlope) {
        VerticalSlope = verticalSlope;
    }

    public double getRoadWidth() {
        return RoadWidth;
    }

    /**
     * RoadWidth is kept apart from the left and right widths and line positions, so changing it
     * does not change them.
     */
    public void setRoadWidth(double roadWidth) {
        RoadWidth = roadWidth;
    }

    public String getStationName() {
        return StationName;
    }

    /**
     * The name is stored without trimming or validation. Passing null replaces the empty default,
     * and getStationName then returns null.
     */
    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getType() {
        return Type;
    }

    /**
     * A null type is stored as is, and getType returns it unchanged, so callers comparing types
     * should guard against null.
     */
    public void setType(String type) {
        Type = type;
    }
}
