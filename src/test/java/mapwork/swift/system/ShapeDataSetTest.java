/*
 * Writes features into shapefile layers and checks what the files hold afterwards. A helper builds
 * an empty .shp/.shx/.dbf set, and another opens it by folder and name through the data source
 * factory. A third helper saves each feature inside its own edit. Reading back happens only after
 * the three files are copied into a fresh folder and opened again, so the checks see what reached
 * disk. The tests also cover attribute and near-point queries, how polygon rings are stored, a
 * save that fails because the files are gone, and a copy that must not replace an existing file.
 */
package mapwork.swift.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryDefine.KGeometryType;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.ShapeFile;
import mapwork.swift.system.data.DataString;

/**
 * Layers written the way the app writes them (into an empty layer, as the app copies its
 * templates), then read back from copies of their files through a new factory.
 */
public class ShapeDataSetTest
{
	/**
	 * The rule gives each test its own new folders and deletes them afterwards, so no layer
	 * carries over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void savedPointsAreFoundAgainByNameAndPlace() throws IOException
	{
		File job = emptyLayer("J_point", KGeometryType.KGTPoint);
		FeatureDataSet layer = open(job, "J_point.shp");
		// Each open call builds its own factory, yet both calls must return the same dataset
		// object, whether or not the name carries ".shp".
		assertSame(layer, open(job, "J_point"));
		save(layer, "P1", "측점 메모", new Point(200100.125, 450200.5, 31.25));
		save(layer, "P'2", "second", new Point(200150, 450250, 12));

		// The copy is read by a new factory, so the counts and values below come from the written
		// files and not from the first dataset's memory.
		FeatureDataSet reopened = open(copy(job, "J_point"), "J_point");
		assertEquals(2, reopened.GetFeatureCount());
		// The three fields are PointName, Pointmemo and Z, as emptyLayer defines them.
		assertEquals(3, reopened.GetFieldCount());
		assertEquals("PointName", reopened.GetFieldName(0));

		// The filter writes "Pointname" while the field is "PointName", so this query only works
		// if field names match without regard to case.
		Feature f = first(reopened.Search(QueryFilter.CreateQueryFilter("Pointname = 'P1'"), null));
		Point p = (Point) f.GetGeometry();
		assertEquals(200100.125, p.GetX(), 0);
		assertEquals(450200.5, p.GetY(), 0);
		assertEquals(31.25, p.GetZ(), 0);
		// The non-ASCII memo has to survive the round trip through the .dbf file unchanged.
		assertEquals("측점 메모", f.GetFieldValue(1).GetAsString());
		// save stores Z as text using String.valueOf, so 31.25 reads back as "31.25".
		assertEquals("31.25", f.GetFieldValue(2).GetAsString());

		// The doubled quote inside the literal stands for one apostrophe, so 'P''2' matches the
		// name P'2.
		assertEquals("second", first(reopened.Search(QueryFilter.CreateQueryFilter("PointName = 'P''2'"), null))
				.GetFieldValue(1).GetAsString());
		// "%COND%" is upper case but matches "second", so the test relies on LIKE ignoring case.
		assertEquals("P'2", first(reopened.Search(QueryFilter.CreateQueryFilter("Pointmemo like '%COND%'"), null))
				.GetFieldValue(0).GetAsString());
		// P'2 at (200150, 450250) lies about 1.41 from the query point, which is inside the radius
		// of 2. P1 lies about 70 away, so it falls outside.
		FeatureCursor near = reopened.Search(null, new SpatialFilterNear(new Point(200149, 450251), 2));
		near.MoveFirst();
		assertEquals("P'2", near.MoveNext().GetFieldValue(0).GetAsString());
		// After the last match MoveNext returns null, which confirms that P1 was left out.
		assertNull(near.MoveNext());
	}

	/**
	 * SurveyModule saves a polygon of three open vertices; the file holds it closed, with Z.
	 */
	@Test
	public void openPolygonRingIsWrittenClosed() throws IOException
	{
		File job = emptyLayer("J_polygon", KGeometryType.KGTPolygon);
		// Each AddPoint starts with the ring index and then gives x and y, so the ring is the
		// triangle (0,0), (0,4), (3,0).
		Polygon gon = new Polygon(false, true);
		gon.AddPoint(0, 0, 0);
		gon.AddPoint(0, 0, 4);
		gon.AddPoint(0, 3, 0);
		// Gives vertex 1 of ring 0, the point (0,4), a Z of 7.
		gon.SetZ(0, 1, 7);
		save(open(job, "J_polygon"), "P1_gon", "", gon);

		Polygon read = (Polygon) open(copy(job, "J_polygon"), "J_polygon").GetFeature(0).GetGeometry();
		// Three open vertices plus one repeat of the first vertex to close the ring make 4.
		assertEquals(4, read.GetPointCount(0));
		assertEquals(read.GetX(0, 0), read.GetX(0, 3), 0);
		assertEquals(read.GetY(0, 0), read.GetY(0, 3), 0);
		// The legs are 4 and 3, so the area is 4 × 3 / 2 = 6.
		assertEquals(6, read.Area(), 1e-12);
		// The sum is 7 whichever middle position the Z=7 vertex ends up in, so this check holds in
		// either ring direction.
		assertEquals(7, read.GetZ(0, 1) + read.GetZ(0, 2), 0);
	}

	/**
	 * An edit whose files can't be written (the job folder is gone) is not taken as saved.
	 */
	@Test
	public void editThatCannotBeWrittenIsNotTakenAsSaved() throws IOException
	{
		File job = emptyLayer("J_point", KGeometryType.KGTPoint);
		FeatureDataSet layer = open(job, "J_point");
		// The files are deleted before the folder because a folder that still holds files is not
		// deleted.
		for (File file : job.listFiles())
			file.delete();
		job.delete();
		try
		{
			// The save has to throw a RuntimeException whose cause is an IOException. fail()
			// throws an AssertionError, which this catch does not trap, so a save that succeeds
			// makes the test fail.
			save(layer, "P1", "", new Point(1, 2, 3));
			fail();
		}
		catch (RuntimeException e)
		{
			assertTrue(e.getCause() instanceof IOException);
		}
	}

	/**
	 * A copy that may not overlay leaves a file already at the destination as it was.
	 */
	@Test
	public void copyWithoutOverlayKeepsTheExistingFile() throws IOException
	{
		File job = emptyLayer("J_point", KGeometryType.KGTPoint);
		File existing = new File(job, "J_point.dbf");
		byte[] before = Files.readAllBytes(existing.toPath());
		// With overlay set to false, the copy reports false and the existing .dbf must keep
		// exactly its old bytes.
		assertFalse(Utils.copyFile(new File(job, "J_point.shp").getPath(), existing.getPath(), false));
		assertArrayEquals(before, Files.readAllBytes(existing.toPath()));
	}

	/**
	 * A job folder holding an empty layer with the fields PointName, Pointmemo and Z.
	 */
	private File emptyLayer(String name, KGeometryType type) throws IOException
	{
		File job = tmp.newFolder();
		// The empty geometry list gives a .shp and .shx that carry only the layer type.
		ShapeFile.Write(new File(job, name + ".shp"), new File(job, name + ".shx"), type, new ArrayList<Geometry>());
		List<DbfFile.Field> fields = new ArrayList<DbfFile.Field>();
		for (String fieldName : new String[] { "PointName", "Pointmemo", "Z" })
		{
			DbfFile.Field field = new DbfFile.Field();
			field.name = fieldName;
			// Each field is a 30-character text field, so numbers such as Z are stored as strings
			// as well.
			field.type = 'C';
			field.length = 30;
			fields.add(field);
		}
		// The empty row list gives a .dbf with the three field definitions and no records.
		DbfFile.Write(new File(job, name + ".dbf"), fields, new ArrayList<String[]>());
		return job;
	}

	private File copy(File job, String name) throws IOException
	{
		File to = tmp.newFolder();
		for (String extension : new String[] { ".shp", ".shx", ".dbf" })
			Files.copy(new File(job, name + extension).toPath(), new File(to, name + extension).toPath());
		return to;
	}

	private static FeatureDataSet open(File folder, String name)
	{
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		// The "DIR" attribute points the shape driver at the folder, and OpenDataSet then looks up
		// the layer by name inside it.
		parameters.AddAttribute("DIR", new DataString(folder.getPath()));
		return (FeatureDataSet) new DataSourceFactory().CreateDataSource(parameters).OpenDataSet(name);
	}

	/**
	 * One feature saved in its own edit, as the survey screens do.
	 */
	private static void save(FeatureDataSet layer, String name, String memo, Geometry geometry)
	{
		// The calls go in a fixed order: StartEdit, StartEditOperation, the feature changes,
		// StopEditOperation, then StopEdit(true) to keep the edit. Each feature gets its own full
		// edit.
		FeatureDataSource source = (FeatureDataSource) layer.GetDataSource();
		source.StartEdit();
		source.StartEditOperation();
		Feature feature = layer.NewFeature();
		feature.SetFieldValue(0, new DataString(name));
		feature.SetFieldValue(1, new DataString(memo));
		// Only point saves fill the Z field, so for polygons it stays unset.
		if (geometry instanceof Point)
			feature.SetFieldValue(2, new DataString(String.valueOf(((Point) geometry).GetZ())));
		feature.SetGeometry(geometry);
		feature.Save();
		source.StopEditOperation();
		source.StopEdit(true);
	}

	/**
	 * Returns the first feature the cursor yields, or null if nothing matched; callers use the
	 * result without checking for null.
	 */
	private static Feature first(FeatureCursor cursor)
	{
		cursor.MoveFirst();
		return cursor.MoveNext();
	}
}
