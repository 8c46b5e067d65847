package welvavex.jssi.interfaces.totalstation.servo;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * <p>
 *     The {@link ISsiServo} interface provides access to the servo specific
 *     features of a total station.
 * </p>
 */
public interface ISsiServo extends ISsiInterface  {

    /**
     * The collection of {@link ITurnToParameter}s supported
     * by the {@link ISsiServo} implementation.
     */
    Collection<ITurnToParameter> listSupportedTurnToParameters();

    /**
     * Whether the given {@link TurnToParameterType} is supported.
     */
    boolean isTurnToParameterSupported(TurnToParameterType turnToParameterType);

    /**
     * The collection of {@link TurnToFeatureType}s supported for a given {@link TurnToParameterType}
     * by the {@link ISsiServo} implementation.
     *
     * @param turnToParameterType the {@link TurnToParameterType} the caller is interested in
     */
    Collection<TurnToFeatureType> listSupportedTurnToFeatureTypes(TurnToParameterType turnToParameterType);

    /**
     * Whether the given {@link TurnToFeatureType} is supported for the given {@link TurnToParameterType}.
     *
     * @param turnToParameterType the {@link TurnToParameterType} of interest
     * @param turnToFeatureType  the {@link TurnToFeatureType} to check
     */
    boolean isTurnToFeatureSupported(
        TurnToParameterType turnToParameterType, TurnToFeatureType turnToFeatureType);

    /**
     * Gets the {@link ITurnToParameter} of the given type.
     *
     * @param turnToParameterType The turnToParameterType to get the parameter for.
     */
    ITurnToParameter getTurnToParameter(TurnToParameterType turnToParameterType);

    /**
     * Gets the {@link ITurnToFeature} of the given {@link TurnToFeatureType}.
     *
     * @param turnToFeatureType {@link TurnToFeatureType} of {@link ITurnToFeature}.
     */
    ITurnToFeature getTurnToFeature(TurnToFeatureType turnToFeatureType);

    /**
     * Runs a synchronous turnTo operation depending on the specified {@link ITurnToParameter}.
     *
     * @param turnToParameter a {@link ITurnToParameter}
     */
    void turnTo(ITurnToParameter turnToParameter);

    /**
     * Runs a synchronous turnTo operation depending on the parameters provided
     * by a {@link TurnToSettings} instance.
     *
     * @param turnToSettings        The {@link TurnToSettings}.
     */
    void turnTo(TurnToSettings turnToSettings);

    /**
     * Runs an asynchronous turnTo operation depending on the specified {@link ITurnToParameter}.
     *
     * @param parameter The {@link ITurnToParameter}.
     * @param async     A callback that will notify the application when the asynchronous
     *      task is completed.
     */
    void beginTurnTo(ITurnToParameter parameter, AsyncCallback<Void> async);

    /**
     * Runs an asynchronous turnTo operation depending on the parameters provided
     * by a {@link TurnToSettings} instance.
     *
     * @param turnToSettings            The {@link TurnToSettings}.
     * @param async                     A callback that will notify the application when the asynchronous
     *     task is completed.
     */
    void beginTurnTo(TurnToSettings turnToSettings, AsyncCallback<Void> async);

    /**
     * Tells the Total Station to cancel the last active turnTo operation.
     */
    void cancelTurnTo();

    /**
     * Tells the Total Station to cancel the last active turnTo
     * operation asynchronously.
     */
    void beginCancelTurnTo(AsyncCallback<Void> async);

    /**
     * Gets the current state of the turnTo operation.
     */
    TurnToState getTurnToState();

    /**
     * Adds an additional listener that gets notified, when the {@link TurnToStateChangedEvent} is raised.
     */
    void addTurnToStateChangedListener(ITurnToStateChangedListener turnToStateChangedListener);

    /**
     * Removes an event listener by its instance, an implementation of
     * {@link ITurnToStateChangedListener} interface, from the list of listeners.
     */
    void removeTurnToStateChangedListener(ITurnToStateChangedListener turnToStateChangedListener);

}
