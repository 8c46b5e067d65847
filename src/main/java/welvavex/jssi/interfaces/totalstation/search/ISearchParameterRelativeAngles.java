package welvavex.jssi.interfaces.totalstation.search;

/**
 * With the relative angle search parameter the client defines a search window
 * by horizontal and vertical angles, each bounded by its minimum and maximum.
 */
public interface ISearchParameterRelativeAngles extends ISearchParameter {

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

    /**
     * Vertical angle
     */
    public double getVerticalAngle();

    /**
     * Vertical angle
     */
    public void setVerticalAngle(double verticalAngle);

    /**
     * Vertical angle minimum
     */
    public double getVerticalAngleMinimum();

    /**
     * Vertical angle maximum
     */
    public double getVerticalAngleMaximum();
}
