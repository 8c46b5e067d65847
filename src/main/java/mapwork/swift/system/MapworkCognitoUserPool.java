/*
 * Extends the AWS Cognito user pool so that sign-up and user lookup go through its own
 * identity-provider client and return MapworkCognitoUser objects built with the client secret. All
 * constructors chain to the six-argument one, which defaults to US_EAST_1 and a new
 * ClientConfiguration. signUp and signUpInBackground both rely on signUpInternal, which builds and
 * sends the SignUpRequest; the background form runs it on a new thread and posts the callback to
 * the main looper. getCurrentUser resolves the last signed-in user from the SDK's
 * shared-preferences cache and falls back to a user with no id.
 */
package mapwork.swift.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoSecretHash;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProvider;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient;
import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;
import com.amazonaws.services.cognitoidentityprovider.model.CodeDeliveryDetailsType;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpRequest;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;

import java.util.ArrayList;
import java.util.List;

public class MapworkCognitoUserPool extends CognitoUserPool {
    private final Context my_context;
    /**
     * Built in the constructor with anonymous credentials and the same configuration and region as
     * the base pool; every sign-up request goes through this client.
     */
    private final AmazonCognitoIdentityProvider my_client;
    /**
     * Overwritten by each signUpInternal call with the hash for that call's user id.
     */
    private String my_secretHash;
    private String my_clientSecret;

    /**
     * Constructs a user pool in the US_EAST_1 region.
     *
     * @param userPoolId the user pool ID
     * @param clientId the app client ID
     * @param clientSecret the app client secret
     */
    public MapworkCognitoUserPool(final android.content.Context context, final String userPoolId, final String clientId,
                           final String clientSecret, final ClientConfiguration clientConfiguration) {
        this(context, userPoolId, clientId, clientSecret, clientConfiguration, Regions.US_EAST_1);
    }

    /**
     * Constructs a user pool in the US_EAST_1 region with a default client configuration.
     *
     * @param userPoolId the user pool ID
     * @param clientId the app client ID
     * @param clientSecret the app client secret
     */
    public MapworkCognitoUserPool(final android.content.Context context, final String userPoolId, final String clientId,
                           final String clientSecret) {
        this(context, userPoolId, clientId, clientSecret, new ClientConfiguration(), Regions.US_EAST_1);
    }

    /**
     * Constructs a user pool in the given region with a default client configuration.
     *
     * @param userPoolId the user pool ID
     * @param clientId the app client ID
     * @param clientSecret the app client secret
     */
    public MapworkCognitoUserPool(final android.content.Context context, final String userPoolId, final String clientId,
                           final String clientSecret, final Regions region) {
        this(context, userPoolId, clientId, clientSecret, new ClientConfiguration(), region);
    }

    /**
     * Constructs a user pool in the given region.
     *
     * @param userPoolId the user pool ID
     * @param clientId the app client ID
     * @param clientSecret the app client secret
     */
    public MapworkCognitoUserPool(final android.content.Context context, final String userPoolId, final String clientId,
                           final String clientSecret, final ClientConfiguration clientConfiguration, final Regions region) {
        super(context, userPoolId, clientId, clientSecret, clientConfiguration, region);
        my_context = context;
        my_clientSecret = clientSecret;
        // The base pool receives the same arguments, but this class sends its requests through its
        // own client, so the region has to be set here as well.
        my_client = new AmazonCognitoIdentityProviderClient(
                new AnonymousAWSCredentials(),
                clientConfiguration);
        my_client.setRegion(Region.getRegion(region));
    }

    @Override
    public void signUpInBackground(final String userId, final String password, final CognitoUserAttributes userAttributes, final java.util.Map<String, String> validationData, final SignUpHandler callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Callbacks are posted to the main looper, so onSuccess and onFailure run on the
                // main thread rather than on this worker thread.
                android.os.Handler handler = new android.os.Handler(my_context.getMainLooper());
                Runnable returnCallback;
                try {
                    final SignUpResult signUpResult = signUpInternal(userId, password,
                            new MapworkCognitoUser.MapworkCognitoUserAttributes(userAttributes),
                            validationData);
                    final CognitoUser user = getUser(userId);
                    returnCallback = new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(user, signUpResult.getUserConfirmed(),
                                    new MapworkCognitoUserCodeDeliveryDetails(signUpResult.getCodeDeliveryDetails()));
                        }
                    };
                } catch (final Exception e) {
                    returnCallback = new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    };
                }

                // Exactly one of the two callbacks is posted per call.
                handler.post(returnCallback);
            }
        }).start();
    }

    @Override
    public void signUp(final String userId, final String password, final CognitoUserAttributes userAttributes, final java.util.Map<String, String> validationData, final SignUpHandler callback) {
        // Same flow as signUpInBackground, but on the caller's thread: the network request blocks,
        // and the callback runs directly.
        try {
            final SignUpResult signUpResult = signUpInternal(userId, password,
                    new MapworkCognitoUser.MapworkCognitoUserAttributes(userAttributes),
                    validationData);

            final CognitoUser user = getUser(userId);

            callback.onSuccess(user, signUpResult.getUserConfirmed(),
                    new MapworkCognitoUserCodeDeliveryDetails(signUpResult.getCodeDeliveryDetails()));
        } catch (final Exception e) {
            callback.onFailure(e);
        }
    }

    // Takes custom CognitoUserAttributes class
    private SignUpResult signUpInternal(
            final String userId,
            final String password,
            final MapworkCognitoUser.MapworkCognitoUserAttributes userAttributes,
            final java.util.Map<String, String> validationData) {
        final List<AttributeType> validationDataList;
        // Each map entry becomes one AttributeType name/value pair; a null map is sent as a null
        // list, while an empty map gives an empty list.
        if (validationData != null) {
            validationDataList = new ArrayList<AttributeType>();
            for (final java.util.Map.Entry<String, String> data : validationData.entrySet()) {
                final AttributeType validation = new AttributeType();
                validation.setName(data.getKey());
                validation.setValue(data.getValue());
                validationDataList.add(validation);
            }
        } else {
            validationDataList = null;
        }

        // The hash is derived from the user id, app client id and client secret, so it has to be
        // recomputed for each user.
        my_secretHash = CognitoSecretHash.getSecretHash(userId, getClientId(), my_clientSecret);
        final SignUpRequest signUpUserRequest = new SignUpRequest();
        signUpUserRequest.setUsername(userId);
        signUpUserRequest.setPassword(password);
        signUpUserRequest.setClientId(getClientId());
        signUpUserRequest.setSecretHash(my_secretHash);
        signUpUserRequest.setUserAttributes(userAttributes.my_getAttributesList());
        signUpUserRequest.setValidationData(validationDataList);
        // Blocks on the network call; service errors surface as exceptions, which both callers
        // route to onFailure.
        return my_client.signUp(signUpUserRequest);
    }

    @Override
    public CognitoUser getCurrentUser() {
        // The base result is discarded; the user is rebuilt here so that it is a
        // MapworkCognitoUser.
        super.getCurrentUser();
        SharedPreferences csiCachedTokens = my_context.getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE);
        // Reads CognitoIdentityProvider.<clientId>.LastAuthUser from the
        // CognitoIdentityProviderCache preferences. If the key is present, the stored id names the
        // user; otherwise a user with no id is returned.
        String csiLastUserKey = "CognitoIdentityProvider." + getClientId() + ".LastAuthUser";
        if(csiCachedTokens.contains(csiLastUserKey)){
            return getUser(csiCachedTokens.getString(csiLastUserKey, null));
        } else {
            return getUser();
        }
    }

    @Override
    public CognitoUser getUser() {
        // No user id and no secret hash, since the hash needs a user id.
        return new MapworkCognitoUser(this, null, getClientId(), my_clientSecret,
                null, my_client, my_context);

    }

    @Override
    public CognitoUser getUser(final String userId) {
        // Null and empty ids both fall back to the id-less user, so no hash is computed for them.
        // Otherwise the hash is computed here and passed to the user object.
        if (userId == null) {
            return getUser();
        } else if(userId.isEmpty()) {
            return getUser();
        } else {
            return new MapworkCognitoUser(this, userId, getClientId(), my_clientSecret,
                    CognitoSecretHash.getSecretHash(userId, getClientId(), my_clientSecret),
                    my_client, my_context);
        }
    }

    /**
     * Wraps the service's code delivery details in the type that SignUpHandler.onSuccess expects.
     */
    public static class MapworkCognitoUserCodeDeliveryDetails
            extends CognitoUserCodeDeliveryDetails {

        public MapworkCognitoUserCodeDeliveryDetails(CodeDeliveryDetailsType codeDeliveryDetails) {
            super(codeDeliveryDetails);
        }

    }
}
