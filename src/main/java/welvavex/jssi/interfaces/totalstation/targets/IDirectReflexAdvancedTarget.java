/*
 * Direct reflex target that adds adjustable minimum and maximum search ranges, each paired with a
 * read-only limit, plus a weak-signal switch.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IDirectReflexAdvancedTarget extends IDirectReflexTarget {

	double getDRSearchRangeMin();
	   
	void setDRSearchRangeMin(double value);
	   
	double getDRSearchRangeMinLimit();
	   
	double getDRSearchRangeMax();
	   
	void setDRSearchRangeMax(double value);
	   
	double getDRSearchRangeMaxLimit();
	   
	boolean isUsingWeakSignal();
	
	void useWeakSignal(boolean value);
}
