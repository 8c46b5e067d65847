package mapwork.swift.coordinatesystem;

/**
 * A coordinate reference system, known by its WKT text (or by the name a web map driver gives).
 */
public class CoordinateReferenceSystem
{
	private String mWKT;

	public CoordinateReferenceSystem(String wkt)
	{
		mWKT = wkt;
	}

	/**
	 * @return a ProjectedCoordinateSystem for a PROJCS text, else a CoordinateReferenceSystem
	 */
	public static CoordinateReferenceSystem FromWKT(String wkt)
	{
		if (wkt != null && wkt.trim().startsWith("PROJCS"))
			return new ProjectedCoordinateSystem(wkt);
		return new CoordinateReferenceSystem(wkt);
	}

	public String ToWKT()
	{
		return mWKT;
	}
}
