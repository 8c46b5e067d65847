/*
 * Finds the vertex of a polygon or polyline nearest to a point by visiting every vertex of every
 * segment and keeping the closest one through mathVertex. The results are left in the public
 * fields (distance, segment index, point index and the vertex itself), and the vertex is also
 * returned.
 */
package kr.co.belteza.SmartTopo.Modules;

import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;

public class PointNearMath {
	/**
	 * -1 means no vertex has been compared yet; each search resets it to -1 before scanning.
	 */
	public double nearest_vertex_dist;

	public int nearest_vertex_segment_index;
	public int nearest_vertex_point_index;

	public Point nearest_vertex;

	public Point GetNearestVertexInPolygon(Point point, Polygon polygon) {
		nearest_vertex_dist = -1;

		for (int segment_index = 0; segment_index < polygon.GetSegmentCount(); segment_index++) {
			for (int point_index = 0; point_index < polygon.GetPointCount(segment_index); point_index++) {
				// 가장 가까운 정점으로 저장될 수 있으므로 매번 새로 생성
				Point vertex = new Point();
				vertex.SetX(polygon.GetX(segment_index, point_index));
				vertex.SetY(polygon.GetY(segment_index, point_index));
				// A strict less-than keeps the first vertex on ties. When the shape has no
				// vertices, nearest_vertex and both indices keep their values from the previous
				// call.
				if (mathVertex(point, vertex)) {
					nearest_vertex_segment_index = segment_index;
					nearest_vertex_point_index = point_index;
				}
			}
		}

		return nearest_vertex;
	}

	public Point GetNearestVertexInPolyline(Point point, Polyline polyline) {
		nearest_vertex_dist = -1;

		for (int segment_index = 0; segment_index < polyline.GetSegmentCount(); segment_index++) {
			for (int point_index = 0; point_index < polyline.GetPointCount(segment_index); point_index++) {
				// 가장 가까운 정점으로 저장될 수 있으므로 매번 새로 생성
				Point vertex = new Point();
				vertex.SetX(polyline.GetX(segment_index, point_index));
				vertex.SetY(polyline.GetY(segment_index, point_index));
				if (mathVertex(point, vertex)) {
					nearest_vertex_segment_index = segment_index;
					nearest_vertex_point_index = point_index;
				}
			}
		}

		return nearest_vertex;
	}

	public boolean mathVertex(Point point, Point vertex) {
		boolean result = false;

		double vertex_dist = point.GetDist(vertex);
		if ((nearest_vertex_dist < 0) || (vertex_dist < nearest_vertex_dist)) {
			nearest_vertex_dist = vertex_dist;
			nearest_vertex = vertex;

			result = true;
		}

		return result;
	}
}
