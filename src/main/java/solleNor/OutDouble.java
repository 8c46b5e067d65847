/*
 * A box whose Value a called method can set, so that a double comes back through an argument.
 */
package solleNor;

/**
 * Mutable box for a double: SolleNor's conversions write their results into it.
 */
public class OutDouble {
	/**
	 * Package-private, so same-package code can write it directly.
	 */
	double Value = 0.0;

	public OutDouble(double _value) {
		this.Value = _value;
	}

	public double getValue() {
		return Value;
	}

	public void setValue(double _value) {
		this.Value = _value;
	}
}
