package welvavex.jssi.interfaces;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriverManagerInstanceTest {

	/** As MainActivity.FinishTP_SDK2 asks for the driver manager, with no licence file on the device. */
	@Test
	public void withoutLicenceTheAppGetsNoDriverManagerAndAnException() {
		IDriverManager driverManager = null;
		Exception caught = null;
		try {
			driverManager = DriverManagerInstance.getInstance(RuntimeEnvironment.getApplication(), new IIsvDetails() {
				@Override
				public String getIsvName() {
					return "TPSDK - GeoSystems SmartTopo v2.0";
				}
				@Override
				public String getApplicationId() {
					return "YOUR_APPLICATION_ID";
				}
			});
		} catch (Exception e) {
			caught = e;
		}
		assertNull(driverManager);
		assertNotNull(caught);
	}
}
