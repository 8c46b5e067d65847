/*
 * Keeps the Cognito sign-in state in static fields shared by the whole process: the user pool,
 * user name, password, session, device and details. getPool returns null until init has run. The
 * setters only store references, and nothing here checks or clears them, so each value stays until
 * it is overwritten or the process ends.
 */
package UserObject;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;

import java.util.List;
import java.util.Map;

import mapwork.swift.system.MapworkCognitoUserPool;

/**
 * Holds the app's Cognito user pool and the signed-in user's session and details. The pool is made
 * once, by init from ApplicationClass. Its ids are not part of this source: the values below are
 * placeholders that name no pool, so sign-in fails until real ones are set.
 */
public class AppHelper {

	private static final String userPoolId = "YOUR_USER_POOL_ID";
	private static final String clientId = "YOUR_CLIENT_ID";
	private static final String clientSecret = "YOUR_CLIENT_SECRET";

	private static MapworkCognitoUserPool userPool;
	private static String user;
	private static String password;
	private static CognitoUserSession currSession;
	private static CognitoDevice newDevice;
	private static CognitoUserDetails userDetails;
	private static Map<String, String> firstTimeLogInUserAttributes;
	private static List<String> firstTimeLogInRequiredAttributes;

	public static void init(Context context) {
		// The guard makes a second init call do nothing, so the Context from the first call is the
		// one the pool keeps.
		if (userPool == null) {
			userPool = new MapworkCognitoUserPool(context, userPoolId, clientId, clientSecret);
		}
	}

	public static MapworkCognitoUserPool getPool() {
		return userPool;
	}

	public static String getCurrUser() {
		return user;
	}

	public static void setUser(String newUser) {
		user = newUser;
	}

	/**
	 * Kept for the session: the plain password at sign-in, the encrypted one once stored.
	 */
	public static void setPassword(String newPassword) {
		// The string is stored as given; this class neither encrypts nor decrypts it.
		password = newPassword;
	}

	public static void setCurrSession(CognitoUserSession session) {
		currSession = session;
	}

	public static void newDevice(CognitoDevice device) {
		// Only the latest device is kept; each call replaces the previous one.
		newDevice = device;
	}

	public static CognitoUserDetails getUserDetails() {
		return userDetails;
	}

	public static void setUserDetails(CognitoUserDetails details) {
		userDetails = details;
	}

	/**
	 * Keeps what the first sign-in's new-password challenge reports: the user's attributes and
	 * the ones still required.
	 */
	public static void setUserAttributeForDisplayFirstLogIn(Map<String, String> currAttributes, List<String> requiredAttributes) {
		// Plain assignment keeps the caller's map and list objects rather than copies, so later
		// changes the caller makes to them show through these fields.
		firstTimeLogInUserAttributes = currAttributes;
		firstTimeLogInRequiredAttributes = requiredAttributes;
	}
}
