/*
 * Converts between geometry objects and the binary shapefile layout. Read loads the whole .shp
 * into memory, walks the records after the 100-byte header and turns each into a Point,
 * MultiPoint, Polyline or Polygon. Write builds every record's content in memory first and gathers
 * all points for the file's bounding box. It then writes both headers, appends each record to the
 * .shp, and writes that record's offset and length to the .shx. Headers count lengths and offsets
 * in 16-bit words, which is why byte counts are halved.
 */
package mapwork.swift.geometry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

/**
 * The geometry half of an ESRI shapefile: the main file (.shp) and its index (.shx). Reads every
 * shape type of points, multipoints, polylines and polygons (2-D, Z and M); writes PointZ (11),
 * PolyLineZ (13) and PolygonZ (15) with closed rings, outer rings clockwise and holes
 * counter-clockwise.
 */
public final class ShapeFile
{
	private ShapeFile()
	{
	}

	/**
	 * The kind of geometry a shape type holds.
	 */
	public static KGeometryType GeometryType(int shapeType)
	{
		// Only the last digit decides: 15 % 10 = 5 gives a polygon, as do 5 and 25. A 0 or any
		// digit not listed gives KGTUnknown.
		switch (shapeType % 10)
		{
		case 1:
			return KGeometryType.KGTPoint;
		case 3:
			return KGeometryType.KGTPolyline;
		case 5:
			return KGeometryType.KGTPolygon;
		case 8:
			return KGeometryType.KGTMultiPoint;
		default:
			return KGeometryType.KGTUnknown;
		}
	}

	/**
	 * Reads the geometries of a .shp in file order into shapes (null for a null shape) and returns
	 * the file's shape type.
	 */
	public static int Read(File shp, List<Geometry> shapes) throws IOException
	{
		RandomAccessFile file = new RandomAccessFile(shp, "r");
		byte[] bytes = new byte[(int) file.length()];
		file.readFully(bytes);
		file.close();
		ByteBuffer buf = ByteBuffer.wrap(bytes);
		int pos = 100;
		while (pos + 8 <= bytes.length)
		{
			// Record headers are big-endian, which is the buffer's default order. The content
			// length counts 16-bit words, so 80 means 160 bytes.
			int length = buf.getInt(pos + 4) * 2;
			// Each record gets its own little-endian view over its content, so readShape's
			// relative reads start at the shape type.
			shapes.add(readShape(ByteBuffer.wrap(bytes, pos + 8, length).order(ByteOrder.LITTLE_ENDIAN)));
			pos += 8 + length;
		}
		// The order switches to little-endian only after the loop, because the loop's reads need
		// big-endian; the file's shape type sits at byte 32.
		return buf.order(ByteOrder.LITTLE_ENDIAN).getInt(32);
	}

	private static Geometry readShape(ByteBuffer buf)
	{
		int type = buf.getInt();
		// Only 11, 13, 15 and 18 carry Z. M-only types such as 23 are read as 2-D with Z 0.
		boolean hasZ = type / 10 == 1;
		switch (type % 10)
		{
		case 1:
			double x = buf.getDouble(), y = buf.getDouble();
			return new Point(x, y, hasZ ? buf.getDouble() : 0);
		case 8:
			buf.get(new byte[32]);
			MultiPoint multi = new MultiPoint();
			for (Point p : readPoints(buf, buf.getInt(), hasZ))
				multi.add(p);
			return multi;
		case 3:
		case 5:
			buf.get(new byte[32]);
			int numParts = buf.getInt(), numPoints = buf.getInt();
			// starts gets a final entry equal to numPoints, so the last part ends at the point
			// count. For example, 2 parts with starts {0, 5} and 9 points give the ranges [0,5)
			// and [5,9).
			int[] starts = new int[numParts + 1];
			for (int i = 0; i < numParts; i++)
				starts[i] = buf.getInt();
			starts[numParts] = numPoints;
			List<Point> points = readPoints(buf, numPoints, hasZ);
			Polyline line = new Polyline();
			Polygon polygon = new Polygon();
			for (int i = 0; i < numParts; i++)
			{
				List<Point> part = new ArrayList<Point>(points.subList(starts[i], starts[i + 1]));
				// For a polygon, the first ring, and any ring whose signed area is not positive,
				// starts a new part; any other ring becomes a hole of the latest part. oriented()
				// treats a positive sign as counter-clockwise.
				if (type % 10 == 3)
					line.addPart(part);
				else if (polygon.GetSegmentCount() == 0 || Geometry.signedArea2(part) <= 0)
					polygon.addPart(part);
				else
					polygon.addInterior(polygon.GetSegmentCount() - 1, part);
			}
			return type % 10 == 3 ? line : polygon;
		default:
			return null;
		}
	}

	private static List<Point> readPoints(ByteBuffer buf, int count, boolean hasZ)
	{
		List<Point> points = new ArrayList<Point>();
		// X and Y come interleaved; the Z values, if any, follow as a separate array after all of
		// them.
		for (int i = 0; i < count; i++)
			points.add(new Point(buf.getDouble(), buf.getDouble()));
		if (hasZ)
		{
			// Skips the 16-byte Z range that comes before the Z array; any M data after it is left
			// unread.
			buf.get(new byte[16]);
			for (Point p : points)
				p.SetZ(buf.getDouble());
		}
		return points;
	}

	/**
	 * Writes the geometries as records of the Z shape type of their kind (11, 13 or 15; a geometry
	 * of another kind, or null, becomes a null shape) into a new .shp and .shx.
	 */
	public static void Write(File shp, File shx, KGeometryType kind, List<Geometry> shapes) throws IOException
	{
		// Only points, polylines and polygons have a type to write. Any other kind gives 0, and
		// then every record becomes a null shape.
		int shapeType = kind == KGeometryType.KGTPoint ? 11 : kind == KGeometryType.KGTPolyline ? 13
				: kind == KGeometryType.KGTPolygon ? 15 : 0;
		List<byte[]> records = new ArrayList<byte[]>();
		int shpLength = 100;
		List<Point> all = new ArrayList<Point>();
		for (Geometry g : shapes)
		{
			List<List<Point>> rings = null;
			if (g != null && g.GetGeometryDefine().GetGeometryType() == kind && kind != KGeometryType.KGTUnknown
					&& shapeType != 0)
				rings = kind == KGeometryType.KGTPolygon ? orientedRings((Polygon) g) : g.paths();
			// A null shape is just the 4-byte type 0, and it adds no points to the bounds.
			byte[] record = rings == null ? new byte[] { 0, 0, 0, 0 } : shapeRecord(shapeType, rings);
			records.add(record);
			shpLength += 8 + record.length;
			for (List<Point> ring : rings == null ? new ArrayList<List<Point>>() : rings)
				all.addAll(ring);
		}
		double[] box = bounds(all);
		ByteBuffer main = header(shpLength, shapeType, box);
		ByteBuffer index = header(100 + 8 * records.size(), shapeType, box);
		int offset = 100;
		for (int i = 0; i < records.size(); i++)
		{
			byte[] record = records.get(i);
			// header() leaves the buffer little-endian, but record headers must be big-endian, so
			// the order is set again for each record.
			main.order(ByteOrder.BIG_ENDIAN);
			main.putInt(i + 1).putInt(record.length / 2).put(record);
			index.order(ByteOrder.BIG_ENDIAN);
			// This is the offset of the record header in the .shp, counted in 16-bit words: the
			// first is 100 / 2 = 50.
			index.putInt(offset / 2).putInt(record.length / 2);
			offset += 8 + record.length;
		}
		write(shp, main.array());
		write(shx, index.array());
	}

	private static void write(File file, byte[] bytes) throws IOException
	{
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
	}

	private static ByteBuffer header(int length, int shapeType, double[] box)
	{
		// The buffer is sized for the whole file. The header fills the first 100 bytes and leaves
		// the position there for the records that follow.
		ByteBuffer buf = ByteBuffer.allocate(length);
		buf.order(ByteOrder.BIG_ENDIAN);
		// The file code and the file length in 16-bit words are big-endian; the 20 bytes between
		// them stay zero.
		buf.putInt(9994).put(new byte[20]).putInt(length / 2);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(1000).putInt(shapeType);
		for (double value : box)
			buf.putDouble(value);
		buf.putDouble(0).putDouble(0);
		return buf;
	}

	/**
	 * The points' ranges as min x, min y, max x, max y, min z, max z; all 0 without points.
	 */
	private static double[] bounds(List<Point> points)
	{
		if (points.isEmpty())
			return new double[6];
		Point first = points.get(0);
		double[] box = { first.GetX(), first.GetY(), first.GetX(), first.GetY(), first.GetZ(), first.GetZ() };
		for (Point p : points)
		{
			box[0] = Math.min(box[0], p.GetX());
			box[1] = Math.min(box[1], p.GetY());
			box[2] = Math.max(box[2], p.GetX());
			box[3] = Math.max(box[3], p.GetY());
			box[4] = Math.min(box[4], p.GetZ());
			box[5] = Math.max(box[5], p.GetZ());
		}
		return box;
	}

	/**
	 * The record content of a PointZ (x, y, z, m "no data") or of a PolyLineZ/PolygonZ without M.
	 */
	private static byte[] shapeRecord(int shapeType, List<List<Point>> parts)
	{
		if (shapeType == 11)
		{
			Point p = parts.get(0).get(0);
			return ByteBuffer.allocate(36).order(ByteOrder.LITTLE_ENDIAN).putInt(11)
					.putDouble(p.GetX()).putDouble(p.GetY()).putDouble(p.GetZ()).putDouble(-Double.MAX_VALUE).array();
		}
		List<Point> points = new ArrayList<Point>();
		for (List<Point> part : parts)
			points.addAll(part);
		double[] box = bounds(points);
		// The size is 4 for the type, 32 for the box, 8 for the counts and 16 for the Z range,
		// which makes 60. Add 4 per part start and 24 per point (x, y, z): a closed triangle of 4
		// points in one part needs 60 + 4 + 96 = 160 bytes.
		ByteBuffer buf = ByteBuffer.allocate(60 + 4 * parts.size() + 24 * points.size()).order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(shapeType);
		buf.putDouble(box[0]).putDouble(box[1]).putDouble(box[2]).putDouble(box[3]);
		buf.putInt(parts.size()).putInt(points.size());
		int start = 0;
		for (List<Point> part : parts)
		{
			buf.putInt(start);
			start += part.size();
		}
		for (Point p : points)
			buf.putDouble(p.GetX()).putDouble(p.GetY());
		buf.putDouble(box[4]).putDouble(box[5]);
		for (Point p : points)
			buf.putDouble(p.GetZ());
		return buf.array();
	}

	/**
	 * The polygon's rings, closed, each outer ring clockwise and followed by its holes
	 * counter-clockwise.
	 */
	private static List<List<Point>> orientedRings(Polygon polygon)
	{
		List<List<Point>> rings = new ArrayList<List<Point>>();
		for (int part = 0; part < polygon.GetSegmentCount(); part++)
		{
			rings.add(oriented(polygon.outer(part), false));
			for (List<Point> hole : polygon.interiors(part))
				rings.add(oriented(hole, true));
		}
		return rings;
	}

	private static List<Point> oriented(List<Point> ring, boolean counterClockwise)
	{
		List<Point> out = Geometry.closed(ring);
		// The ring is reversed only when its direction differs from the one asked for.
		if (Geometry.signedArea2(out) > 0 != counterClockwise)
			java.util.Collections.reverse(out);
		return out;
	}
}
