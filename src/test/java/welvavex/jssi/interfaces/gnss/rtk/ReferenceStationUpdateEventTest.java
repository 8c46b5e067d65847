/*
 * Checks that a reference-station event that carries a failure keeps it through an Android Parcel,
 * so reading the station throws the error again with its code.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welvavex.jssi.interfaces.SsiException;

@RunWith(RobolectricTestRunner.class)
public class ReferenceStationUpdateEventTest {

    @Test
    public void aFailedReferenceStationUpdateCrossesAParcelAndStillReportsItsFailure() {
        Parcel parcel = Parcel.obtain();
        new ReferenceStationUpdateEvent(this, new SsiException("Reference Station Update", -1)).writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the first value written.
        parcel.setDataPosition(0);
        ReferenceStationUpdateEvent restored = ReferenceStationUpdateEvent.CREATOR.createFromParcel(parcel);
        // The exception thrown after the round trip must still carry the original code, -1.
        assertEquals(-1, assertThrows(SsiException.class, restored::getReferenceStation).getErrorCode());
    }
}
