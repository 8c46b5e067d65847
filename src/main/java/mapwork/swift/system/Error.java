/*
 * Turns a native integer result into KRSuccess or KRFailure, so callers compare enum values rather
 * than raw codes.
 */
package mapwork.swift.system;

/**
 * The result of a native engine call. (Inside this package this name hides java.lang.Error.)
 */
public class Error
{
	public static enum Result
	{
		KRSuccess,  //成功
		KRFailure,  //失败
	};

	/**
	 * @param result the native code: 0 for success, anything else for a failure
	 */
	public static Result warpNative(int result)
	{
		return result == 0 ? Result.KRSuccess : Result.KRFailure;
	}
}
