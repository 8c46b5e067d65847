/*
 * Carries a result code and error description that boolean-returning JNI calls can report
 * alongside; a new instance starts at code 0 with "No Error", and each setter replaces one value
 * on its own.
 */
package mapwork.swift.system;

public class JniMessage
{
	//----------------------------------------------------------------------
	// 成员变量
	//----------------------------------------------------------------------
	/**
	 * 调用JNI函数返回的代码，常用在返回boolean的JNI函数中。
	 */
	private int m_code;

	/**
	 * 调用JNI函数返回的错误描述，常用在返回boolean的JNI函数中。
	 */
	private String m_desc;

	//----------------------------------------------------------------------
	// 构造函数
	//----------------------------------------------------------------------
	public JniMessage()
	{
		m_code = 0;
		m_desc = "No Error";
	}

	public void SetCode(int code)
	{
		m_code = code;
	}

	public int GetCode()
	{
		return m_code;
	}

	public void SetDesc(String desc)
	{
		m_desc = desc;
	}

	public String GetDesc()
	{
		return m_desc;
	}
}
