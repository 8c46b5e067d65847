package welvavex.jssi.drivercommon.interfaces.gnss.antenna;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaExternal;
import welvavex.jssi.interfaces.gnss.antenna.ISsiAntenna;

/**
 * Runs ISsiAntenna calls inside an AsyncTask. Results go to the given AsyncCallback, since the
 * begin methods return nothing.
 */
public class AsyncAntennaAccessor
{
  /**
   * The Constructor.
   *
   * @param _antennaService The antenna service to delegate to
   */
  public AsyncAntennaAccessor(ISsiAntenna _antennaService)
  {
    // The service is held as given. Both begin methods call it from inside their tasks.
    antennaService = _antennaService;
  }

  public void beginGetAntenna(AntennaType antennaType, AsyncCallback<IAntenna> cbAntenna)
  {
    // antennaType is handed to the task as its parameter rather than captured. The cast in doWork
    // must match this constructor argument.
    new AsyncTask(cbAntenna, antennaType)
    {
      /**
       * Calls the asynchronous method
       *
       * @param param The Param to use
       *
       * @return The asynchronous method object
       */
      @Override
      public Object doWork(final Object param) {
        // If the task were built with anything other than an AntennaType, this cast would throw
        // ClassCastException.
        return getAntenna((AntennaType) param);
      }

      /**
       * Is used to gather the antenna for the given AntennaType
       *
       * @param antennaType The antennaType to look for
       *
       * @return The IAntenna object
       */
      public IAntenna getAntenna(final AntennaType antennaType)
      {
        return antennaService.getAntenna(antennaType);
      }
    }.start();
  }

  /**
   * The signature accepts only IAntennaExternal, so internal antennas cannot be set through this
   * accessor.
   */
  public void beginSetAntenna(IAntennaExternal antenna, AsyncCallback<Void> cbAntenna)
  {
    new AsyncTask(cbAntenna, antenna)
    {
      @Override
      public Object doWork(final Object param) {
        return setAntenna((IAntennaExternal) param);
      }

      /**
       * Is used to set the IAntennaExternal object
       *
       * @param ant The IAntennaExternal object to use
       *
       * @return Null
       */
      public Void setAntenna(final IAntennaExternal ant)
      {
        antennaService.setAntenna(ant);
        // Void allows only null, so the callback gets no data back.
        return null;
      }
    }.start();
  }

  private ISsiAntenna antennaService;
}
