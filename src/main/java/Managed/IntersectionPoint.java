package Managed;

import UserObject.Constants;

/**  @brief       This class is used to represent the managed CIntersectionPoint class */
public class IntersectionPoint 
{
	/** Position*/
	public Coordinate Position;
	/** Radius*/
	public double R;
	/** Parameter A of 1st spiral*/
	public double P1;
	/** Parameter A of 2nd spiral*/
	public double P2;
	public double CL;
	/** Clothoid length-1st spiral*/
	public double L1;
	/** Clothoid length-2nd spiral*/
	public double L2;
	
	/**
	 * Leaves Position null and every number at 0.
	 */
	public IntersectionPoint(){}
	
	/** ***************************************************************
    * <b>Description: Instantiate a IntersectionPoint object.</b><br>
    * <param name="position">Intersection position</param><br>
    ****************************************************************/
	public IntersectionPoint(Coordinate position)
	{
		 Position = position;
		 R = 0;
		 P1 = 0;
		 P2 = 0;
		 CL = 0;
		 L1 = 0;
		 L2 = 0;
	}
	
	/** ***************************************************************
    * <b>Description: Instantiate a IntersectionPoint object.</b><br>
    * <param name="position">Intersection position</param><br>
    * <param name="r">Radius</param><br>
    * <param name="p1">Parameter A (or length) of 1st spiral</param><br>
    * <param name="p2">Parameter A (or length) of 2nd spiral</param><br>
    * <param name="option">enum IPOption value</param><br>
    ****************************************************************/
	public IntersectionPoint(Coordinate position, double r, double p1, double p2, Constants.IPOption option)
	{
		// The other pair is derived from A² = L·R. Any option other than Parameter or Length
		// leaves every field at its default, including a null Position.
		if(option == Constants.IPOption.Parameter)
		{
			Position = position;
			R = r;
			P1 = p1;
			P2 = p2;
			CL = 0;
			// Example: A 60 and R 300 give L 12. In the Length branch, L 12 and R 300 give A 60. R
			// must be nonzero here.
			L1 = Math.pow(p1,2)/r;
			L2 = Math.pow(p2,2)/r;
		}
		else if(option == Constants.IPOption.Length)
		{
			Position = position;
			R = r;
			L1 = p1;
			L2 = p2;
			CL = 0;
			P1 = Math.sqrt(p1*r);
			P2 = Math.sqrt(p2*r);
		}
	}
}
