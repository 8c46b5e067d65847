/*
 * An abstract value whose text form GetAsString gives; Parameters.AddAttribute stores that text.
 */
package mapwork.swift.system.data;

/**
 * A value of a feature's field or of a parameter.
 */
public abstract class Data
{
	//数据类型
	public static enum DataType
	{
		DTInt,     //整数
		DTDouble,  //浮点数
		DTString,  //字符串
	};

	public abstract String GetAsString();
}
