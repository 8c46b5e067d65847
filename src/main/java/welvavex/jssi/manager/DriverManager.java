/*
 * Keeps one shared driver manager that checks a product license before accepting drivers.
 * getInstance creates or refreshes the singleton, which loads the default license through the
 * licensing library. Parse failures are stored in licenseException and later passed to listeners
 * by addDriverReadyListener. loadDriver loads a driver through the proxy manager, and
 * registerDriver accepts a driver object; each adds the driver to loadedDrivers only when
 * isDriverLicensed approves it, or at once when licensing is off. freeDrivers and freeSensor
 * release proxy-backed drivers and sensors through the same proxy manager.
 */
package welvavex.jssi.manager;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SensorDriver;
import welvavex.jssi.driver.proxydriver.wrapped.IApplicationLicenseProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IDriverInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IDriverManagerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IDriverProxy;
import welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiDriverManagement;
import welvavex.jssi.interfaces.DriverReadyListener;
import welvavex.jssi.interfaces.IDriver;
import welvavex.jssi.interfaces.IDriverInformation;
import welvavex.jssi.interfaces.IDriverManager;
import welvavex.jssi.interfaces.IIsvDetails;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.license.LicenseException;
import welvavex.jssi.license.LicenseProduct;
import welvavex.jssi.license.ProductXmlParser;
import welvavex.licensing.LicensingFactory;
import welvavex.licensing.v1.ILicensing;

public final class DriverManager implements IDriverManager {

	/**
	 * Used until getInstance receives non-null details; its application id also lets any active
	 * product pass in isDriverLicensed.
	 */
	public static IIsvDetails defaultIsvDetails = new DefaultIsvDetails(
			"Acme Geodesy", "YOUR_DEFAULT_APPLICATION_ID");
    private static DriverManager instance = null;
    /**
     * Static, so it affects every caller. getInstance sets it to false for the unlicensed
     * application id, and nothing in this class sets it back to true.
     */
    private static boolean licenseEnabled = true;
    private ILicensing licensing;
    private final String licenseError = "Unable to parse the license file / license file not found.";

	private IIsvDetails isvDetails = defaultIsvDetails;
	private List<IDriver> loadedDrivers = new ArrayList<IDriver>();

	private IDriverManagerProxy driverManagerProxy = WelvavexSsiDriverManagement.getDriverManagerInstance();

    /**
     * Stays null after a successful parse and is set only when loading the license fails.
     */
    LicenseException licenseException = null;
    private ProductXmlParser license = null;
    private ApplicationLicenseProxy licenseProxy = new ApplicationLicenseProxy();

    private DriverManager(Context context) throws Exception {
        initLicense(context);
    }

    private void initLicense(Context context) throws Exception{
        // Runs only while licensing is on and no license has been parsed, so later getInstance
        // calls retry a failed load but never reload a good one.
        if(licenseEnabled && license == null) {
            licenseException = null;
            licensing = LicensingFactory.CreateV1Licensing();
            loadLicense();
        }
    }

    private void loadLicense() throws LicenseException {
        try {
            // Only the three parse and IO exceptions are caught and stored; any other exception
            // propagates out of the constructor or getInstance.
            license = new ProductXmlParser(licensing.getDefaultLicense().getLicense());
        } catch (ParserConfigurationException e) {
            licenseException = new LicenseException(licenseError, e);
        } catch (SAXException e) {
            licenseException = new LicenseException(licenseError, e);
        } catch (IOException e) {
            licenseException = new LicenseException(licenseError, e);
        }
    }

    /**
     * Answers the proxy layer's license queries from the current isvDetails and the licensing
     * serial number.
     */
    class ApplicationLicenseProxy extends IApplicationLicenseProxy {

        @Override
        public String getApplicationId() {
            return isvDetails.getApplicationId();
        }

        @Override
        public String getHostSerialNumber() {
            return licensing.getSerialNumber().getSerial();
        }

        @Override
        public boolean isSensorDriverAllowed(String sensorDriverName) {
            // All three feature checks return false whatever the argument.
            return false;
        }

        @Override
        public boolean isTotalStationAdvancedAllowed() {
            return false;
        }

        @Override
        public boolean isGNSSAdvancedAllowed() {
            return false;
        }
    };

    private boolean isDriverLoaded(UUID uniqueDriverId) {
		for (IDriver driver : loadedDrivers) {
			// A null id never matches, so isDriverLicensed treats such a driver as not yet loaded.
			if (uniqueDriverId != null && driver.getInformation().getUniqueId().equals(uniqueDriverId)) {
				return true;
			}
		}

		return false;
	}

    //--------------------------------------------------------------------------------------------

    @Override
    public void addDriverReadyListener(DriverReadyListener driverReadyListener) {
        // The callback fires at once and the listener is not stored. It gets ready when licensing
        // is off or a license was parsed, the exception when parsing failed, and no call
        // otherwise.
        if(!licenseEnabled || license != null)
            driverReadyListener.onDriverReady(this);
        else if(licenseException != null) {
            driverReadyListener.onLicenseException(licenseException);
        }
    }

    //--------------------------------------------------------------------------------------------

	@Override
	public boolean loadDriver(String driverLibraryName) {

        // With licensing on but no parsed license, returns false without touching the proxy.
        if(licenseEnabled && license == null)
            return false;

        IDriverProxy driverProxy = driverManagerProxy
				.loadDriver(driverLibraryName, licenseProxy);
		if (driverProxy != null)
        {
            // With licensing off there is neither a license check nor a duplicate check.
            if(!licenseEnabled)
            {
                loadedDrivers.add(new SensorDriver(driverProxy));
                return true;
            }

            IDriverInformationProxy driverInformationProxy = driverProxy.getDriverInformation();
            if(isDriverLicensed(driverInformationProxy.getLicenseName(),
                    UUID.fromString(driverInformationProxy.getUniqueId()))) {
				loadedDrivers.add(new SensorDriver(driverProxy));
				return true;
			}
		}
        else
        {
            // A null proxy is reported as SsiException with code 0, while a driver that fails the
            // license check only gives false.
            throw new SsiException("Unable to load driver", 0);
		}

		return false;
	}

	@Override
	public void registerDriver(IDriver driver) {
		if (driver == null) {
			throw new InvalidParameterException("The driver is null!", -1);
		}

        if (licenseEnabled)
        {
            IDriverInformation driverInformation = driver.getInformation();
            // A driver that is unlicensed or already loaded is dropped, and the caller is not
            // told.
            if (isDriverLicensed(driverInformation.getLicenseName(), driverInformation.getUniqueId()))
            {
                loadedDrivers.add(driver);
            }
        }
        else
        {
            loadedDrivers.add(driver);
        }
    }

    //--------------------------------------------------------------------------------------------

	private boolean isDriverLicensed(String licenseName, UUID uniqueDriverId) {
        if (license != null) {

            // The product is looked up by the current application id, not by anything from the
            // driver.
            LicenseProduct p = license.findProduct(isvDetails.getApplicationId());

            // Passes when the product exists and is active, its GUID equals the default
            // application id ignoring case or its sensor driver features contain licenseName, and
            // no loaded driver has the same unique id.
            if (p != null && p.isActive() &&
                    (p.getGuid().equalsIgnoreCase(defaultIsvDetails.getApplicationId()) ||
                            p.getSensorDriverFeatures().contains(licenseName)) &&
                            !isDriverLoaded(uniqueDriverId))
                return true;
        }
        return false;
	}

    //--------------------------------------------------------------------------------------------

    public static synchronized IDriverManager getInstance(Context context, IIsvDetails isvDetails) throws Exception {
		// Licensing is switched off before the instance is built, so the constructor then skips
		// loading a license.
		if (isvDetails.getApplicationId().equalsIgnoreCase(
				"YOUR_UNLICENSED_APPLICATION_ID")) {
            licenseEnabled = false;
        }
        if (instance == null) {
            instance = new DriverManager(context.getApplicationContext());
        } else {
            // On later calls a failed license load is retried; the context itself is not kept.
            instance.initLicense(context.getApplicationContext());
        }
        // Null details keep the ones already set.
        if (isvDetails != null) {
            instance.isvDetails = isvDetails;
        }
        return instance;
	}

	@Override
	public void freeDrivers() {
		// Only SensorDriver entries came from the proxy manager and are freed through it, but the
		// list is then cleared of all drivers.
		for (IDriver driver : loadedDrivers) {
			if (driver instanceof SensorDriver) {
				driverManagerProxy
						.freeDriver(((SensorDriver) driver).getDriverProxy());
			}
		}

		loadedDrivers.clear();
	}

	@Override
	public void freeSensor(IDriver driver, ISensor sensor) {
		if (driver instanceof SensorDriver && sensor instanceof ProxyDriver) {
			driverManagerProxy.freeSensor(
					((SensorDriver) driver).getDriverProxy(),
					((ProxyDriver) sensor).getSensor());
		}
	}

	@Override
	public List<IDriver> getLoadedDrivers() {
		// Returns the internal list itself, so changes made by a caller affect later duplicate
		// checks.
		return loadedDrivers;
	}
}
