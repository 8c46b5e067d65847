/*
 * Checks that a satellite update event that carries a failure keeps it through an Android Parcel,
 * including the message of the exception that caused the failure.
 */
package welvavex.jssi.interfaces.gnss.satellites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welvavex.jssi.interfaces.SsiException;

@RunWith(RobolectricTestRunner.class)
public class SatelliteUpdateEventTest {

    @Test
    public void aFailedSatelliteUpdateCrossesAParcelAndStillReportsItsFailure() {
        Parcel parcel = Parcel.obtain();
        new SatelliteUpdateEvent(this, new SsiException("Satellite Update", -1, new IllegalStateException("no almanac"))).writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0);
        SatelliteUpdateEvent restored = SatelliteUpdateEvent.CREATOR.createFromParcel(parcel);
        // The cause's message "no almanac" has to survive the parcel round trip, not only the
        // outer exception.
        assertEquals("no almanac", assertThrows(SsiException.class, restored::getSatelliteUpdateContainer).getCause().getMessage());
    }
}
