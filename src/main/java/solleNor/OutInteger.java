/*
 * A box whose Value a called method can set, so that an int comes back through an argument.
 */
package solleNor;

/**
 * Mutable box for an int: SolleNor's conversions write their results into it.
 */
public class OutInteger {
	/**
	 * Package-private, so same-package code can write it directly.
	 */
	int Value = 0;

	public OutInteger(int _value) {
		this.Value = _value;
	}

	public int getValue() {
		return Value;
	}

	public void setValue(int _value) {
		this.Value = _value;
	}
}
