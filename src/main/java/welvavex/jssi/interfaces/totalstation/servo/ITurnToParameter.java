package welvavex.jssi.interfaces.totalstation.servo;

import android.os.Parcelable;

/**
 * <p>
 *     Abstracts a parameter to turn a total station by its servo system.
 * </p>
 * <p>
 *     The parameter type {@link #getTurnToParameterType()} specifies which parameter
 *     shall be applied
 *     for a turnTo operation.
 * </p>
 * <b>Note:</b><br/>
 * <p>
 *     See {@link ISsiServo} for how a turnTo is initiated (sync/ async), how the turnTo state
 *     can be determined and which turnTo parameters/ features are supported.
 * </p>
 */
public interface ITurnToParameter extends Parcelable {

    /**
     * This type selects the sub-interface to apply. Check it with isTurnToParameterSupported
     * before calling turnTo.
     */
    public TurnToParameterType getTurnToParameterType();
}
