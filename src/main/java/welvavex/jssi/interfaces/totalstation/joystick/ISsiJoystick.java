package welvavex.jssi.interfaces.totalstation.joystick;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to control TS'scope movement by joystick indiscriminately, this
 * means if TS is in measuring mode or not. The interface can be obtained via
 * the TSInstrument. Different joystick codecs are provided by instruments. Codec
 * is equivalent with turning (movement/manoeuver/call/...). Joystick movement
 * is disabled during distance measurements, during use of high precision Laser
 * Tracing or while TS is searching for targets. Possible joystick codecs can be
 * listed by using methods "ListSupported", do not mistake listed turns with GUI
 * elements showed on joystick screen, possibly implemented by instrument.
 */
public interface ISsiJoystick extends ISsiInterface
{

  /**
   * Registers the given event listener to TurningState changes.
   * @param listener Listener to add.
   */
  void addTurningStateChangedListener (ITurningStateChangedListener listener);

  /**
   * Asynchronously start joystick with joystick turn. Brings instrument turning
   * state to Turning automatically. Instrument can provide more joystick turns.
   * Moreover, instrument provides codecs (strategies) that implement translation
   * between user defined turns and scope specific joystick codecs.
   * @param turn value defining complete setup of instrument's turning.
   * @param callback Callback will be notified about completion or failure of asynchronous request(result has no value).
   */
  void beginStartJoystick (IJoystickTurn turn, AsyncCallback<Void> callback);

  /**
   * Asynchronously stop turning and optionally the streaming of the turning state.
   * @param callback Callback will be notified about completion or failure of asynchronous request(result has no value).
   */
  void beginStopJoystick (AsyncCallback<Void> callback);

  /**
   * Return IJoystickTurn instance updated according to current turn. It identifies
   * turn of the instrument: either (a) return instance provided to successful startJoysticking
   * operation (b) if (a) not available again stopped instrument provides instance
   * identifying default turn (c) however instrument being moved by MBC or FB it
   * may expose instance not corresponding to any turn defined by instrument (d)
   * null is returned only when provided instance and instrument default turn are determined.
   * @param type Provided what desired turn type to retrieve.
   * @return distinguished specific turn strategy.
   */
  IJoystickTurn getTurn (JoystickTurnType type);

  /**
   * Returns the current TurningState of the scope.
   * @return current TurningState of the scope.
   */
  TurningState getTurningState ();

  /**
   * Check if type of IJoystickTurn is supported.
   * @param type Turn type to be checked.
   * @return If the turn is supported TRUE is returned otherwise FALSE.
   */
  boolean isTurnTypeSupported (JoystickTurnType type);

  /**
   * Returns a list of the types of turning strategies that are supported by the scope.
   * @return The list of turn types that are supported. Empty list if no turns are supported.
   */
  Collection<JoystickTurnType> listSupportedTurnTypes ();

  /**
   * Unregisters the given event listener from TurningState changes.
   * @param listener Listener to remove.
   */
  void removeTurningStateChangedListener (ITurningStateChangedListener listener);

  /**
   * Brings instrument finally to Turning state. Latter does not stream turning state automatically.
   * Instrument can provide more joystick turns. Moreover, instrument provides
   * codecs (strategies) that implement translation between user defined turning
   * and scope specific joystick codecs.
   * @param joystickTurn value defining complete setup of instrument's turning.
   */
  void startJoystick (IJoystickTurn joystickTurn);

  /**
   * Bring turning state immediately finally to IDLE, so no turn included. Optionally
   * instrument stops also the streaming of the TurningState.
   */
  void stopJoystick ();

}
