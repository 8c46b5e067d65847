/*
 * Mutable box for one double, defaulting to 0.0, that callers read with getDouble and overwrite
 * with setDouble.
 */
package UserObject;

public class OutDouble {
	double Value = 0.0;
	
	public OutDouble() {
		
	}
	
	public OutDouble(double _value) {
		this.Value = _value;
	}
	
	public double getDouble() {
		return Value;
	}
	
	public void setDouble(double _double) {
		this.Value = _double;
	}
}
