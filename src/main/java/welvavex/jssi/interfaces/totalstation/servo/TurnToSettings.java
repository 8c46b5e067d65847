package welvavex.jssi.interfaces.totalstation.servo;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.interfaces.InvalidParameterException;

/**
 * Defines the settings to conduct a TurnTo operation of the {@link ISsiServo}.
 */
public class TurnToSettings {

    private ITurnToParameter parameter;
    /**
     * Stays an empty list when the single-argument constructor is used, so getFeatures() never
     * returns null.
     */
    private Collection<ITurnToFeature> features = new ArrayList<ITurnToFeature>();

    public TurnToSettings(ITurnToParameter parameter) {
    	if (parameter == null) {
    		throw new InvalidParameterException("TurnToParameter must not be null", -1);
    	}
        this.parameter = parameter;
    }

    /**
     * Each feature is also counted against itself, so every count is at least 1, and a count of 2
     * or more means a duplicate. For example, [Speed, Speed, DualSpeed] gives Speed a count of 2
     * and throws. Types are compared with ==, not equals.
     */
    public TurnToSettings(ITurnToParameter parameter, Collection<ITurnToFeature> features) {
        this(parameter);
        if (features == null) {
        	throw new InvalidParameterException("features must not be null", -1);
        }
        int featureCount;
        // each feature type may occur only once
        for (ITurnToFeature feature1 : features) {
        	featureCount = 0;
        	for (ITurnToFeature feature2 : features) {
        		featureCount = feature1.getType() == feature2.getType() ? ++featureCount : featureCount;
        	}
        	if (1 < featureCount) {
        		throw new InvalidParameterException("features must be disinct per ITurnToParameter", -1);
        	}
        }
        // The caller's collection is stored as is; features added to it later are not checked.
        this.features = features;
    }

    /**
     * Gets the {@link ITurnToParameter} defining the way the Total Station instrument
     * will turn to the desired position.
     */
    public ITurnToParameter getParameter() {
        return parameter;
    }

    /**
     * Gets the set of {@link ITurnToFeature} defining additional properties of a TurnTo operation.
     */
    public Collection<ITurnToFeature> getFeatures() {
        return features;
    }

    private void setParameter(ITurnToParameter parameter) {
        this.parameter = parameter;
    }
}
