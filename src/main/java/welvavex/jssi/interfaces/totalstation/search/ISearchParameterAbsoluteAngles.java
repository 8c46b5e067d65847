package welvavex.jssi.interfaces.totalstation.search;

/**
 * With the absolute angle search parameter the client defines a search window
 * between a horizontal start angle and a horizontal stop angle. The vertical
 * angle specifies the orientation of the horizontal window.
 * <br/>
 */
public interface ISearchParameterAbsoluteAngles extends ISearchParameter {

    /**
     * Horizontal search start angle
     */
    public double getHorizontalStartAngle();

    /**
     * Horizontal search start angle
     */
    public void setHorizontalStartAngle(double horizontalStartAngle);

    /**
     * Horizontal search stop angle
     */
    public double getHorizontalStopAngle();

    /**
     * Horizontal search stop angle
     */
    public void setHorizontalStopAngle(double horizontalStopAngle);

    /**
     * Vertical angle
     */
    public double getVerticalAngle();

    /**
     * Vertical angle
     */
    public void setVerticalAngle(double verticalAngle);

}
