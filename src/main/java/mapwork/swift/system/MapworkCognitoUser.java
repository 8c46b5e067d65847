/*
 * Subclasses Cognito's user and user-attribute types, so that a pool can build users with its own
 * client and read the attribute list sent with a request.
 */
package mapwork.swift.system;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProvider;
import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;

import java.util.List;

/**
 * A Cognito user of a MapworkCognitoUserPool, made with the pool's own client.
 */
public class MapworkCognitoUser extends CognitoUser
{
	public MapworkCognitoUser(CognitoUserPool pool, String userId, String clientId, String clientSecret,
			String secretHash, AmazonCognitoIdentityProvider client, Context context)
	{
		// Passes every argument unchanged to CognitoUser.
		super(pool, userId, clientId, clientSecret, secretHash, client, context);
	}

	/**
	 * User attributes whose request list the pool can read.
	 */
	public static class MapworkCognitoUserAttributes extends CognitoUserAttributes
	{
		public MapworkCognitoUserAttributes(CognitoUserAttributes attributes)
		{
			// Copies each name and value of the given attributes into this object through
			// addAttribute.
			for (java.util.Map.Entry<String, String> attribute : attributes.getAttributes().entrySet())
				addAttribute(attribute.getKey(), attribute.getValue());
		}

		public List<AttributeType> my_getAttributesList()
		{
			// Gives public access to the list that getAttributesList builds from these attributes.
			return getAttributesList();
		}
	}
}
