/*
 * Abstract base for an RTK survey. It creates three listener lists, for ISurveyStateListener,
 * IReferenceStationUpdateListener and IXFillStateListener, and each starts empty in the
 * constructor. Any ISsiRTKSurvey methods not implemented here must come from concrete subclasses.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.gnss.rtk.IReferenceStationUpdateListener;
import welvavex.jssi.interfaces.gnss.rtk.ISsiRTKSurvey;
import welvavex.jssi.interfaces.gnss.rtk.ISurveyStateListener;
import welvavex.jssi.interfaces.gnss.rtk.IXFillStateListener;

public abstract class SsiRTKSurveyBase implements ISsiRTKSurvey
{
    private List<ISurveyStateListener> surveyStateListeners;
    private List<IReferenceStationUpdateListener> referenceStationListeners;
    private List<IXFillStateListener> xFillStateListeners;

    public SsiRTKSurveyBase()
    {
        this.surveyStateListeners = new ArrayList<ISurveyStateListener>();
        this.referenceStationListeners = new ArrayList<IReferenceStationUpdateListener>();
        this.xFillStateListeners = new ArrayList<IXFillStateListener>();
    }


}
