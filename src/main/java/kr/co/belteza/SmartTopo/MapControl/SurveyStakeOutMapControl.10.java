package kr.co.belteza.SmartTopo.MapControl;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.WebMapLayer;

/**
 * Map fragment for stake-out. The three extent methods fit the view to selected layer envelopes
 * plus the current location, then refresh the scale label.
 */
public class SurveyStakeOutMapControl extends Fragment implements  View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener
{

    private MapControl m_MapControl;

    Point Nowlocation;

    public static ArrayList<String> MapList;


    private TextView txt_scale;


    /**
     * Fits the view to background feature layers, falling back to the last web or raster layer
     * when none exists. The result is then scaled by the factor below.
     */
    public void FullExtendBgMap() // Layer 전체 extend
    {
        boolean CheckBaseMap = false;
        boolean BgMapnotWeb = false;

        int indexweb = -1;

        Point Pi = new Point();

        int coun = 0;

        Rectangle env = null;


        List<Point> MaxIP = new ArrayList<Point>();

        List<Point> MinIP = new ArrayList<Point>();



        for (int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
        {
            if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() != mapwork.swift.system.Layer.LayerType.LTFeature)
            {
                if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() == mapwork.swift.system.Layer.LayerType.LTWebMap || m_MapControl.GetMap().GetLayer(layerIndex).GetType() == mapwork.swift.system.Layer.LayerType.LTRaster)
                {
                    CheckBaseMap = true;
                    // If several web or raster layers exist, the last one in layer order is kept.
                    indexweb = layerIndex;

                }

            }
            else
            {
                // Layers marked "delete" or named like survey geometry layers are excluded, so
                // only background feature layers set the extent.
                if ((!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon")))
                {
                    BgMapnotWeb = true;

                    env = ((FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex)).GetEnvelope();

                    // An envelope counts only if right >= left, top >= bottom, and not all four
                    // edges are zero. This skips inverted boxes and the zero box a layer reports
                    // when it has nothing to bound.
                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                    {
                        Pi = new Point(env.GetRight(), env.GetTop());
                        MaxIP.add(Pi);
                        Pi = new Point(env.GetLeft(), env.GetBottom());
                        MinIP.add(Pi);

                    }

                }
            }
        }


        // The web or raster base map is used only when no feature layer passed the name filter.
        // BgMapnotWeb is set even if that feature layer's envelope was rejected, so the base map
        // is still skipped and the view may not move.
        if (CheckBaseMap && (!BgMapnotWeb))
        {
            if(m_MapControl.GetMap().GetLayer(indexweb).GetType() == mapwork.swift.system.Layer.LayerType.LTRaster)
            {
                RasterLayer getlayer = ((RasterLayer) m_MapControl.GetMap().GetLayer(indexweb));
                env = getlayer.GetEnvelope();

                if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                {
                    Pi = new Point(env.GetRight(), env.GetTop());
                    MaxIP.add(Pi);
                    Pi = new Point(env.GetLeft(), env.GetBottom());
                    MinIP.add(Pi);
                }
            }
            else
            {
                WebMapLayer getlayer = ((WebMapLayer) m_MapControl.GetMap().GetLayer(indexweb));
                env = getlayer.GetEnvelope();

                if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                {
                    Pi = new Point(env.GetRight(), env.GetTop());
                    MaxIP.add(Pi);
                    Pi = new Point(env.GetLeft(), env.GetBottom());
                    MinIP.add(Pi);
                }

            }
        }


        // MaxIP and MinIP are always filled in pairs, so they have the same size. Index 0 seeds
        // both the maxima and the minima.
        if (MaxIP.size() > 0)
        {
            double maxX = MaxIP.get(0).GetX();
            double maxY = MaxIP.get(0).GetY();

            double minX = MinIP.get(0).GetX();
            double minY = MinIP.get(0).GetY();

            coun++;
            for (int index = 1; index < MaxIP.size(); index++)
            {
                if (maxX < MaxIP.get(index).GetX())
                {
                    maxX = MaxIP.get(index).GetX();
                }

                if (maxY < MaxIP.get(index).GetY())
                {
                    maxY = MaxIP.get(index).GetY();

                }
            }

            for (int index = 1; index < MinIP.size(); index++)
            {
                if (minX > MinIP.get(index).GetX())
                {
                    minX = MinIP.get(index).GetX();
                }

                if (minY > MinIP.get(index).GetY())
                {
                    minY = MinIP.get(index).GetY();
                }
            }

            double MaxNowX = 0;
            double MaxNowY = 0;
            double MinNowX = 0;
            double MinNowY = 0;

            // With no current location the bounds are compared with themselves and stay unchanged.
            // With a location the box grows to include it. Example: x bounds 100..200 and location
            // x 250 give maxX 250.
            if (Nowlocation == null)
            {
                MaxNowX = maxX;
                MaxNowY = maxY;

                MinNowX = minX;
                MinNowY = minY;
            }
            else
            {
                MaxNowX = Nowlocation.GetX();
                MaxNowY = Nowlocation.GetY();

                MinNowX = Nowlocation.GetX();
                MinNowY = Nowlocation.GetY();
            }

            minX = Math.min(MinNowX, minX);
            minY = Math.min(MinNowY, minY);

            maxX = Math.max(MaxNowX, maxX);
            maxY = Math.max(MaxNowY, maxY);


            // A zero-size box (a single point envelope, or only the location) cannot frame an
            // extent. The view is centered on that point at the fixed scale 0.0384 instead.
            if((minX == maxX) && (minY == maxY))
            {
                Point center = new Point(minX, minY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            }
            else
            {
                // env is the last envelope read in the loop. It is non-null here because MaxIP is
                // non-empty. The arguments go minX, maxY, maxX, minY, matching the left, top,
                // right, bottom getters.
                env.Set(minX, maxY, maxX, minY);

                m_MapControl.SetExtent(env);
                // Dividing by 0.5 doubles the scale the extent produced. Example: 1000 becomes
                // 2000.
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5); // layer full extend 후 scale값 수정
            }


        }

        // The scale label is refreshed even when no envelope was found and the view did not
        // change.
        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Fits the view to raster and background feature layers together, then applies a fixed scale.
     */
    public void FullExtendBgMapCenter() // Layer 전체 extend
    {
        Point Pi = new Point();

        int coun = 0;

        Rectangle env = null;


        List<Point> MaxIP = new ArrayList<Point>();

        List<Point> MinIP = new ArrayList<Point>();




        for (int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
        {
            if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() != mapwork.swift.system.Layer.LayerType.LTFeature)
            {
                // Web map layers are ignored here. Raster and filtered feature envelopes are
                // merged together, with no preference between them.
                if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() == mapwork.swift.system.Layer.LayerType.LTRaster)
                {
                    RasterLayer getlayer = ((RasterLayer) m_MapControl.GetMap().GetLayer(layerIndex));
                    env = getlayer.GetEnvelope();

                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                    {
                        Pi = new Point(env.GetRight(), env.GetTop());
                        MaxIP.add(Pi);
                        Pi = new Point(env.GetLeft(), env.GetBottom());
                        MinIP.add(Pi);
                    }


                }
            }
            else
            {
                if ((!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon")))
                {
                    FeatureLayer getlayer = ((FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex));
                    env = getlayer.GetEnvelope();

                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                    {
                        Pi = new Point(env.GetRight(), env.GetTop());
                        MaxIP.add(Pi);
                        Pi = new Point(env.GetLeft(), env.GetBottom());
                        MinIP.add(Pi);
                    }
                }

            }
        }


        if (MaxIP.size() > 0)
        {
            double maxX = MaxIP.get(0).GetX();
            double maxY = MaxIP.get(0).GetY();

            double minX = MinIP.get(0).GetX();
            double minY = MinIP.get(0).GetY();

            coun++;
            for (int index = 1; index < MaxIP.size(); index++)
            {
                if (maxX < MaxIP.get(index).GetX())
                {
                    maxX = MaxIP.get(index).GetX();
                }

                if (maxY < MaxIP.get(index).GetY())
                {
                    maxY = MaxIP.get(index).GetY();

                }
            }

            for (int index = 1; index < MinIP.size(); index++)
            {
                if (minX > MinIP.get(index).GetX())
                {
                    minX = MinIP.get(index).GetX();
                }

                if (minY > MinIP.get(index).GetY())
                {
                    minY = MinIP.get(index).GetY();
                }
            }

            double MaxNowX = 0;
            double MaxNowY = 0;
            double MinNowX = 0;
            double MinNowY = 0;

            if (Nowlocation == null)
            {
                MaxNowX = maxX;
                MaxNowY = maxY;

                MinNowX = minX;
                MinNowY = minY;
            }
            else
            {
                MaxNowX = Nowlocation.GetX();
                MaxNowY = Nowlocation.GetY();

                MinNowX = Nowlocation.GetX();
                MinNowY = Nowlocation.GetY();
            }

            minX = Math.min(MinNowX, minX);
            minY = Math.min(MinNowY, minY);

            maxX = Math.max(MaxNowX, maxX);
            maxY = Math.max(MaxNowY, maxY);


            if ((minX == maxX) && (minY == maxY))
            {
                Point center = new Point(minX, minY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            }
            else
            {
                env.Set(minX, maxY, maxX, minY);
                m_MapControl.SetExtent(env);
                // The extent fixes the center. The scale is then forced to 0.3 whatever the box
                // size, unlike the other two methods, which derive it from the extent.
                m_MapControl.SetScale(0.3);
            }

        }

        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Fits the view to survey geometry layers, excluding deleted and background layers.
     */
    public void FullExtend() // feature전체 extend
    {
        Point Pi = new Point();

        int coun = 0;

        Rectangle env = null;


        List<Point> MaxIP = new ArrayList<Point>();

        List<Point> MinIP = new ArrayList<Point>();

        String[] str;

        for (int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
        {

            if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() == mapwork.swift.system.Layer.LayerType.LTFeature)
            {
                if (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete"))
                {
                    FeatureLayer getlayer = ((FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex));

                    boolean isbgmap = false;

                    // only the first entry of MapList is checked
                    Iterator<String> iterator = MapList.iterator();
                    // MapList must be non-null before FullExtend runs, or iterator() throws.
                    if (iterator.hasNext())
                    {
                        String BgMap = iterator.next();
                        // A layer is background if the first MapList entry begins with the layer's
                        // name. Any name containing "CAD" is also background, but only when
                        // MapList has an entry. With an empty list no layer is background.
                        isbgmap = BgMap.startsWith(getlayer.GetName());

                        if(getlayer.GetName().contains("CAD"))
                        {
                            isbgmap = true;
                        }

                    }

                    if(!isbgmap)
                    {
                        // The net effect of these branches: only layers whose name contains
                        // "_point", "_polyline" or "_polygon" contribute. Other names fall through
                        // without adding anything.
                        if (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point") && !m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline"))
                        {
                            if (m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon"))
                            {
                                String layername = getlayer.GetName();
                                str = layername.split("_");

                                // Both split branches add the envelope the same way, so the number
                                // of "_" parts does not change the result.
                                if (str.length > 1)
                                {
                                    env = getlayer.GetEnvelope();

                                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                                    {
                                        Pi = new Point(env.GetRight(), env.GetTop());
                                        MaxIP.add(Pi);
                                        Pi = new Point(env.GetLeft(), env.GetBottom());
                                        MinIP.add(Pi);
                                    }


                                }
                                else
                                {
                                    env = getlayer.GetEnvelope();

                                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                                    {
                                        Pi = new Point(env.GetRight(), env.GetTop());
                                        MaxIP.add(Pi);
                                        Pi = new Point(env.GetLeft(), env.GetBottom());
                                        MinIP.add(Pi);
                                    }

                                }

                            }

                        }
                        else
                        {
                            String layername = getlayer.GetName();
                            str = layername.split("_");

                            if (str.length > 1)
                            {
                                env = getlayer.GetEnvelope();

                                if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                                {
                                    Pi = new Point(env.GetRight(), env.GetTop());
                                    MaxIP.add(Pi);
                                    Pi = new Point(env.GetLeft(), env.GetBottom());
                                    MinIP.add(Pi);
                                }


                            }
                            else
                            {
                                env = getlayer.GetEnvelope();

                                if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                                {
                                    Pi = new Point(env.GetRight(), env.GetTop());
                                    MaxIP.add(Pi);
                                    Pi = new Point(env.GetLeft(), env.GetBottom());
                                    MinIP.add(Pi);
                                }

                            }
                        }
                    }
                }
            }

        }


        if (MaxIP.size() > 0)
        {
            double maxX = MaxIP.get(0).GetX();
            double maxY = MaxIP.get(0).GetY();

            double minX = MinIP.get(0).GetX();
            double minY = MinIP.get(0).GetY();

            coun++;
            for (int index = 1; index < MaxIP.size(); index++)
            {
                if (maxX < MaxIP.get(index).GetX())
                {
                    maxX = MaxIP.get(index).GetX();
                }

                if (maxY < MaxIP.get(index).GetY())
                {
                    maxY = MaxIP.get(index).GetY();
                }
            }

            for (int index = 1; index < MinIP.size(); index++)
            {
                if (minX > MinIP.get(index).GetX())
                {
                    minX = MinIP.get(index).GetX();
                }

                if (minY > MinIP.get(index).GetY())
                {
                    minY = MinIP.get(index).GetY();
                }
            }

            double MaxNowX = 0;
            double MaxNowY = 0;
            double MinNowX = 0;
            double MinNowY = 0;

            if (Nowlocation == null)
            {
                MaxNowX = maxX;
                MaxNowY = maxY;

                MinNowX = minX;
                MinNowY = minY;
            }
            else
            {
                MaxNowX = Nowlocation.GetX();
                MaxNowY = Nowlocation.GetY();

                MinNowX = Nowlocation.GetX();
                MinNowY = Nowlocation.GetY();
            }

            minX = Math.min(MinNowX, minX);
            minY = Math.min(MinNowY, minY);

            maxX = Math.max(MaxNowX, maxX);
            maxY = Math.max(MaxNowY, maxY);


            if ((minX == maxX) && (minY == maxY))
            {
                Point center = new Point(minX, minY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            }
            else
            {
                env.Set(minX, maxY, maxX, minY);
                m_MapControl.SetExtent(env);
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5); // feature full extend 후 scale값 수정

            }


        }
        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }

}
