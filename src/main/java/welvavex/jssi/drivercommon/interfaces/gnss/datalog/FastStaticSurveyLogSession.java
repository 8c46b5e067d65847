package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.datalog.IFastStaticSurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;

/**
 * Each begin method runs startMeasurement, cancelMeasurement or storeMeasurement in its own
 * AsyncTask. None of those three is defined in this class.
 */
public abstract class FastStaticSurveyLogSession
  extends SurveyLogSessionBase
  implements IFastStaticSurveyLogSession
{
  /**
   * The Constructor.
   *
   * @param surv The SSIDataLogSurvey Object to use for this instance
   */
  public FastStaticSurveyLogSession(final ISsiDataLogSurvey surv)
  {
    super(surv);
  }

  /**
   * Starts the Asynchronous measurement of the given settings
   *
   * @param measurementSettings The LogSettings object to use
   * @param cbOpStart The AsyncCallback to use
   */
  public void beginStartMeasurement(final LogSettings measurementSettings, AsyncCallback<Void> cbOpStart)
  {
    //Start async operation
    new AsyncTask(cbOpStart, measurementSettings)
    {
      @Override
      public Object doWork(final Object settings) {
        // Assumes the task was built with a LogSettings parameter, as the constructor call above
        // does. Any other type throws ClassCastException.
        return doStart((LogSettings) settings);
      }

      /**
       * Executes the asynchronous startMeasurement method
       *
       * @param settings The LogSettings to start the measurment for
       *
       * @return Null
       */
      public Void doStart(final LogSettings settings)
      {
        // Runs inside the task, so any exception thrown here happens on the task's side, not in
        // beginStartMeasurement.
        startMeasurement(settings);
        // Void allows only null, so nothing beyond completion is handed back.
        return null;
      }
    }.start();
  }


  /**
   * Same pattern as beginStartMeasurement. Each call starts a separate task, so this class does
   * not order back-to-back start, cancel and store calls against each other.
   */
  public void beginCancelMeasurement(final LogSettings measurementSettings, AsyncCallback<Void> cbOpCancel)
  {
    new AsyncTask(cbOpCancel, measurementSettings)
    {
      @Override
      public Object doWork(final Object settings){
        // The cast relies on the LogSettings argument given to the AsyncTask constructor above.
        return doCancel((LogSettings) settings);
      }

      /**
       * Executes the asynchronous cancelMeasurement method
       *
       * @param settings The LogSettings to cancel the measurment for
       *
       * @return Null
       */
      public Void doCancel(final LogSettings settings)
      {
        cancelMeasurement(settings);
        return null;
      }
    }.start();
  }


  /**
   * Store receives whatever settings the caller passes. Nothing here checks them against the
   * settings used at start.
   */
  public void beginStoreMeasurement(final LogSettings measurementSettings, AsyncCallback<Void> cbOpStore)
  {
    new AsyncTask(cbOpStore, measurementSettings)
    {
      @Override
      public Object doWork(final Object settings) {
        return doStore((LogSettings) settings);
      }

      /**
       * Executes the asynchronous storeMeasurement method
       *
       * @param settings The LogSettings to store the measurment with
       *
       * @return Null
       */
      public Void doStore(final LogSettings settings)
      {
        storeMeasurement(settings);
        return null;
      }
    }.start();
  }

  /**
   * FastStatic is fixed for this class.
   */
  public SurveyLogSessionType getSurveyLogSessionType()
  {
    return SurveyLogSessionType.FastStatic;
  }
}
