package welvavex.jssi.interfaces.totalstation.search;

/**
 * With the horizontal angle search parameter the client defines a
 * horizontal angle for the search, bounded by the minimal and maximal
 * horizontal angles.
 */
public interface ISearchParameterHorizontalAngle extends ISearchParameter {

    /**
     * Horizontal angle
     */
    public double getHorizontalAngle();

    /**
     * Horizontal angle
     */
    public void setHorizontalAngle(double horizontalAngle);

    /**
     * Horizontal angle minimum
     */
    public double getHorizontalAngleMinimum();

    /**
     * Horizontal angle maximum
     */
    public double getHorizontalAngleMaximum();

}
