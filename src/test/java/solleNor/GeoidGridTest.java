/*
 * Unpacks two geoid grid files from the app's SmartTopo.zip into a temporary folder and opens each
 * one with SolleNor. It reads the separation at several latitude and longitude pairs through
 * GetWGS84GeoidFromFile, which writes its result into an OutDouble. The last argument names the
 * model, 0 or 2, and every reading must come out at 25 m.
 */
package solleNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The geoid grids of the bundled SmartTopo.zip, unpacked as the first start does, read the way the
 * app reads them (model 0 KNGeoid13m.dat, model 2 EGM96ko.dat). Both are stand-ins with a constant
 * separation of 25 m, which the interpolation must give back anywhere in the grid.
 */
public class GeoidGridTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void bundledGridsGiveTheStandInSeparation() throws Exception {
		Properties config = new Properties();
		// This resource's android_merged_assets property names the folder of merged app assets,
		// where the zip is found.
		InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties");
		config.load(in);
		in.close();
		ZipFile zip = new ZipFile(new File(config.getProperty("android_merged_assets"), "SmartTopo.zip"));
		// Entry names in the zip are decoded as EUC-KR.
		zip.setFileNameCharset("EUC-KR");
		zip.extractFile("KNGeoid13m.dat", folder.getRoot().getPath());
		zip.extractFile("EGM96ko.dat", folder.getRoot().getPath());

		SolleNor gl = new SolleNor();
		OutDouble geoid = new OutDouble(0);
		assertTrue(gl.OpenGeoidFile(folder.getRoot() + "/KNGeoid13m.dat"));
		// Seoul (bicubic, 4x4 records) and the grid's south-west corner (bilinear, 2x2 records)
		gl.GetWGS84GeoidFromFile(37.5665, 126.978, geoid, 0);
		assertEquals(25, geoid.getValue(), 1e-9);
		// The output is reset before each call so a 25 left from the previous reading can't pass
		// the check.
		geoid.setValue(0);
		gl.GetWGS84GeoidFromFile(33.0, 125.0, geoid, 0);
		assertEquals(25, geoid.getValue(), 1e-9);

		// Opening the second file switches the grid that model 2 reads.
		assertTrue(gl.OpenGeoidFile(folder.getRoot() + "/EGM96ko.dat"));
		geoid.setValue(0);
		gl.GetWGS84GeoidFromFile(35.1, 129.0, geoid, 2);
		assertEquals(25, geoid.getValue(), 1e-9);
	}
}
