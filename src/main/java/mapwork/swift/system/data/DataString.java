/*
 * A Data holding a string, which GetAsString returns as it is.
 */
package mapwork.swift.system.data;

/**
 * A text value.
 */
public class DataString extends Data
{
	private String mValue;

	public DataString(String value)
	{
		mValue = value;
	}

	@Override
	public String GetAsString()
	{
		return mValue;
	}
}
