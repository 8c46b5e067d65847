/*
 * Holds an axis-aligned extent as four public coordinates; the copy constructor duplicates another
 * extent, and intersect tests for strict overlap.
 */
package mapwork.swift.system;

public class MapBounds
{
	//X坐标最小值
	public double minx;
	//Y坐标最小值
	public double miny;
	//X坐标最大值
	public double maxx;
	//Y坐标最大值
	public double maxy;
	
	/**
	 * All four coordinates start at 0.
	 */
	public MapBounds()
	{
	    
	}
	
	public MapBounds(MapBounds bounds)
	{
	    this.minx = bounds.minx;
	    this.miny = bounds.miny;
	    this.maxx = bounds.maxx;
	    this.maxy = bounds.maxy;
	}
	
    /**
	 * 判断地理范围是否相交的方法
	 * @param bounds 要判断是否相交的地理范围
	 * @return TRUE-表示两个范围相交，
	 *         FALSE-表示两个范围不相交。
	 */
	public boolean intersect(MapBounds bounds)
	{
	    // Touching edges do not count: this.maxx 10 against bounds.minx 10 returns false, as does
	    // any zero-width overlap.
	    if(this.minx >= bounds.maxx) 
	    	return false;
	    if(this.maxx <= bounds.minx) 
	    	return false;
	    if(this.miny >= bounds.maxy) 
	    	return false;
	    if(this.maxy <= bounds.miny) 
	    	return false;
	
	    return true;
	}
	
    
	//----------------------------------------------------------------------
    // 内部函数
    //----------------------------------------------------------------------
	@Override
	protected void finalize()
	{
	}
}
