package mapwork.swift.geometry;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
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
		ByteBuffer buf = ByteBuffer.wrap(Files.readAllBytes(shp.toPath()));
		buf.order(ByteOrder.LITTLE_ENDIAN);
		int shapeType = buf.getInt(32);
		int pos = 100;
		while (pos + 8 <= buf.limit())
		{
			buf.order(ByteOrder.BIG_ENDIAN);
			int length = buf.getInt(pos + 4) * 2;
			buf.order(ByteOrder.LITTLE_ENDIAN);
			buf.position(pos + 8);
			shapes.add(readShape(buf));
			pos += 8 + length;
		}
		return shapeType;
	}

	private static Geometry readShape(ByteBuffer buf)
	{
		int type = buf.getInt();
		boolean hasZ = type / 10 == 1;
		switch (type % 10)
		{
		case 1:
			double x = buf.getDouble(), y = buf.getDouble();
			return new Point(x, y, hasZ ? buf.getDouble() : 0);
		case 8:
			buf.position(buf.position() + 32);
			MultiPoint multi = new MultiPoint();
			for (Point p : readPoints(buf, buf.getInt(), hasZ))
				multi.add(p);
			return multi;
		case 3:
		case 5:
			buf.position(buf.position() + 32);
			int numParts = buf.getInt(), numPoints = buf.getInt();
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
		for (int i = 0; i < count; i++)
			points.add(new Point(buf.getDouble(), buf.getDouble()));
		if (hasZ)
		{
			buf.position(buf.position() + 16);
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
		int shapeType = kind == KGeometryType.KGTPoint ? 11 : kind == KGeometryType.KGTPolyline ? 13
				: kind == KGeometryType.KGTPolygon ? 15 : 0;
		List<byte[]> records = new ArrayList<byte[]>();
		int shpLength = 100;
		Rectangle box = null;
		double zMin = 0, zMax = 0;
		for (Geometry g : shapes)
		{
			List<List<Point>> rings = null;
			if (g != null && g.GetGeometryDefine().GetGeometryType() == kind && kind != KGeometryType.KGTUnknown)
				rings = kind == KGeometryType.KGTPolygon ? orientedRings((Polygon) g) : g.paths();
			byte[] record = rings == null ? new byte[] { 0, 0, 0, 0 } : shapeRecord(shapeType, rings);
			records.add(record);
			shpLength += 8 + record.length;
			for (List<Point> ring : rings == null ? new ArrayList<List<Point>>() : rings)
			{
				for (Point p : ring)
				{
					if (box == null)
					{
						box = (Rectangle) p.GetEnvelope();
						zMin = zMax = p.GetZ();
					}
					box.Set(Math.min(box.GetLeft(), p.GetX()), Math.max(box.GetTop(), p.GetY()),
							Math.max(box.GetRight(), p.GetX()), Math.min(box.GetBottom(), p.GetY()));
					zMin = Math.min(zMin, p.GetZ());
					zMax = Math.max(zMax, p.GetZ());
				}
			}
		}
		if (box == null)
			box = new Rectangle();
		ByteBuffer main = header(shpLength, shapeType, box, zMin, zMax);
		ByteBuffer index = header(100 + 8 * records.size(), shapeType, box, zMin, zMax);
		int offset = 100;
		for (int i = 0; i < records.size(); i++)
		{
			byte[] record = records.get(i);
			main.order(ByteOrder.BIG_ENDIAN);
			main.putInt(i + 1).putInt(record.length / 2).put(record);
			index.order(ByteOrder.BIG_ENDIAN);
			index.putInt(offset / 2).putInt(record.length / 2);
			offset += 8 + record.length;
		}
		Files.write(shp.toPath(), main.array());
		Files.write(shx.toPath(), index.array());
	}

	private static ByteBuffer header(int length, int shapeType, Rectangle box, double zMin, double zMax)
	{
		ByteBuffer buf = ByteBuffer.allocate(length);
		buf.order(ByteOrder.BIG_ENDIAN);
		buf.putInt(0, 9994);
		buf.putInt(24, length / 2);
		buf.position(28);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(1000).putInt(shapeType);
		buf.putDouble(box.GetLeft()).putDouble(box.GetBottom()).putDouble(box.GetRight()).putDouble(box.GetTop());
		buf.putDouble(zMin).putDouble(zMax).putDouble(0).putDouble(0);
		return buf;
	}

	/**
	 * The record content of a PointZ (x, y, z, m = 0) or of a PolyLineZ/PolygonZ without M.
	 */
	private static byte[] shapeRecord(int shapeType, List<List<Point>> parts)
	{
		if (shapeType == 11)
		{
			Point p = parts.get(0).get(0);
			return ByteBuffer.allocate(36).order(ByteOrder.LITTLE_ENDIAN).putInt(11)
					.putDouble(p.GetX()).putDouble(p.GetY()).putDouble(p.GetZ()).putDouble(0).array();
		}
		List<Point> points = new ArrayList<Point>();
		for (List<Point> part : parts)
			points.addAll(part);
		Polyline all = new Polyline();
		all.addPart(points);
		Rectangle box = all.GetEnvelope();
		ByteBuffer buf = ByteBuffer.allocate(60 + 4 * parts.size() + 24 * points.size()).order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(shapeType);
		buf.putDouble(box.GetLeft()).putDouble(box.GetBottom()).putDouble(box.GetRight()).putDouble(box.GetTop());
		buf.putInt(parts.size()).putInt(points.size());
		int start = 0;
		for (List<Point> part : parts)
		{
			buf.putInt(start);
			start += part.size();
		}
		double zMin = Double.MAX_VALUE, zMax = -Double.MAX_VALUE;
		for (Point p : points)
		{
			buf.putDouble(p.GetX()).putDouble(p.GetY());
			zMin = Math.min(zMin, p.GetZ());
			zMax = Math.max(zMax, p.GetZ());
		}
		buf.putDouble(points.isEmpty() ? 0 : zMin).putDouble(points.isEmpty() ? 0 : zMax);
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
		if (Geometry.signedArea2(out) > 0 != counterClockwise)
			java.util.Collections.reverse(out);
		return out;
	}
}
