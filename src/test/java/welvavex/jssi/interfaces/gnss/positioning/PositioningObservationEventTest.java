/*
 * Checks that a positioning event that carries a failure keeps it through an Android Parcel:
 * reading the result from the restored event throws the error again, with the same code.
 */
package welvavex.jssi.interfaces.gnss.positioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welvavex.jssi.interfaces.SsiException;

@RunWith(RobolectricTestRunner.class)
public class PositioningObservationEventTest {

    @Test
    public void aFailedPositionUpdateCrossesAParcelAndStillReportsItsFailure() {
        Parcel parcel = Parcel.obtain();
        new PositioningObservationEvent(this, new SsiException("Position Update", -1)).writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0);
        PositioningObservationEvent restored = PositioningObservationEvent.CREATOR.createFromParcel(parcel);
        // The code -1 given at construction must come back in the rethrown exception.
        assertEquals(-1, assertThrows(SsiException.class, restored::getObservationContainer).getErrorCode());
    }
}
