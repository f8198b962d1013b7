/*
 * Loads a KMZ archive bundled as an asset, unpacks its KML into the cache directory and draws it
 * on a GoogleMap. convertKmzToKml must run first: it copies the asset to cache with
 * copyAssetToCache and then extractKmlFromKmz writes the KML into cache/kmz_extracted. addKmlLayer
 * then reads cache/kmz_extracted/doc.kml, adds it as a KmlLayer, and draws a second set of shapes
 * built by parseBoundariesFromKml as KmlGeometry values. Most failures are logged, and in
 * addKmlLayer they fall back to a fixed camera position.
 */
package com.selvifen.modules.networkcoverage;

import android.content.Context;
import android.graphics.Color;

import com.selvifen.utils.TraceUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.data.kml.KmlLayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class KmlParserUtils {
    public final static String TAG = "KmlParserUtils";

    /**
     * Runs three passes in a fixed order, so the list holds all polygons, then all lines, then all
     * points. A parse error is logged and whatever was gathered so far is returned; a file that
     * fails to parse gives an empty list.
     */
    public static List<KmlGeometry> parseBoundariesFromKml(File kmlFile) {
        List<KmlGeometry> geometries = new ArrayList<>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder parser = factory.newDocumentBuilder();
            Document kmlDoc = parser.parse(kmlFile);
            kmlDoc.getDocumentElement().normalize();

            // Parse Polygons
            NodeList polygonNodes = kmlDoc.getElementsByTagName("Polygon");
            for (int i = 0; i < polygonNodes.getLength(); i++) {
                Element polygonElem = (Element) polygonNodes.item(i);
                NodeList coordsNode = polygonElem.getElementsByTagName("coordinates");
                if (coordsNode.getLength() > 0) {
                    String coordinateStr = coordsNode.item(0).getTextContent();
                    List<LatLng> points = parseCoordinates(coordinateStr);
                    if (!points.isEmpty()) {
                        geometries.add(new KmlGeometry(KmlGeometry.Type.POLYGON, points));
                    }
                }
            }

            // Parse Lines
            NodeList lineNodes = kmlDoc.getElementsByTagName("LineString");
            for (int i = 0; i < lineNodes.getLength(); i++) {
                Element lineElem = (Element) lineNodes.item(i);
                NodeList coordsNode = lineElem.getElementsByTagName("coordinates");
                if (coordsNode.getLength() > 0) {
                    String coordinateStr = coordsNode.item(0).getTextContent();
                    List<LatLng> points = parseCoordinates(coordinateStr);
                    if (!points.isEmpty()) {
                        geometries.add(new KmlGeometry(KmlGeometry.Type.LINESTRING, points));
                    }
                }
            }

            // Parse Points
            NodeList pointNodes = kmlDoc.getElementsByTagName("Point");
            for (int i = 0; i < pointNodes.getLength(); i++) {
                Element pointElem = (Element) pointNodes.item(i);
                NodeList coordsNode = pointElem.getElementsByTagName("coordinates");
                if (coordsNode.getLength() > 0) {
                    String coordinateStr = coordsNode.item(0).getTextContent();
                    List<LatLng> points = parseCoordinates(coordinateStr);
                    if (!points.isEmpty()) {
                        geometries.add(new KmlGeometry(KmlGeometry.Type.POINT, points));
                    }
                }
            }

        } catch (Exception e) {
            TraceUtils.logE(TAG, "KmlParserUtilsError parsing KML file: " + e.getMessage() + " Error parsing " + e);
        }
        return geometries;
    }

    /**
     * KML lists each tuple as lon,lat[,alt], while LatLng takes latitude first, so the two are
     * swapped. For example, "55.29,25.27,0 55.30,25.28" gives (25.27, 55.29) and (25.28, 55.30),
     * and the altitude is dropped. Tuples with fewer than two fields are skipped. A non-numeric
     * field throws, which is caught, and the points parsed before it are kept.
     */
    private static List<LatLng> parseCoordinates(String coordinatesString) {
        List<LatLng> points = new ArrayList<>();
        try {
            // Split entire coordinate block by whitespace (spaces, newlines, tabs)
            String[] spaceSplitted = coordinatesString.trim().split("\\s+");
            for (String coordStr : spaceSplitted) {
                // Each coordinate in "lon,lat[,alt]"
                String[] coordSplit = coordStr.trim().split(",");
                if (coordSplit.length >= 2) {
                    double lon = Double.parseDouble(coordSplit[0]);
                    double lat = Double.parseDouble(coordSplit[1]);
                    points.add(new LatLng(lat, lon));
                }
            }
        } catch (Exception e) {
            TraceUtils.logE(TAG, "KmlParserUtilsFailed to parse coordinate string: " + e.getMessage() + " Error parsing " + e);
        }
        return points;
    }

    /**
     * Parses a KML file and extracts the coordinates of Polygons.
     *
     * @param kmlFile The KML file to parse.
     * @return A list of coordinate lists (LatLng) representing each polygon.
     * @throws Exception If an error occurs during parsing.
     */
    private List<List<LatLng>> parseFromKml(File kmlFile) throws Exception {
        List<List<LatLng>> polygons = new ArrayList<>();

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc = dBuilder.parse(kmlFile);

        NodeList polygonList = doc.getElementsByTagName("Polygon");
        for (int i = 0; i < polygonList.getLength(); i++) {
            Element polygonElement = (Element) polygonList.item(i);
            NodeList coordinatesList = polygonElement.getElementsByTagName("coordinates");
            // Unlike parseBoundariesFromKml, every coordinates element inside a polygon becomes
            // its own list, so inner rings appear as separate entries. Parse errors propagate to
            // the caller instead of being logged.
            for (int j = 0; j < coordinatesList.getLength(); j++) {
                String rawCoords = coordinatesList.item(j).getTextContent().trim();
                String[] tuples = rawCoords.split("\\s+");
                List<LatLng> polygonCoords = new ArrayList<>();
                for (String tuple : tuples) {
                    String[] latLonAlt = tuple.split(",");
                    if (latLonAlt.length >= 2) {
                        double lng = Double.parseDouble(latLonAlt[0]);
                        double lat = Double.parseDouble(latLonAlt[1]);
                        polygonCoords.add(new LatLng(lat, lng));
                    }
                }
                if (!polygonCoords.isEmpty()) {
                    polygons.add(polygonCoords);
                }
            }
        }
        return polygons;
    }

    /**
     * Copies the bundled "kmz_file.kmz" asset to the cache directory and extracts its KML there.
     */
    public static void convertKmzToKml(Context mContext, String fileName) {
        try {
            // extractKmlFromKmz takes a File, so the asset is first written to cache under its own
            // name. An exception from either step is only logged, and no KML is then extracted.
            File kmzFile = copyAssetToCache(mContext, "kmz_file.kmz");

            // Extract KML from the .kmz file
            extractKmlFromKmz(mContext, kmzFile);


        } catch (Exception e) {
            TraceUtils.logE(TAG, "KmlParserUtilsFailed to parse coordinate string: " + e.getMessage() + " Error parsing " + e);
        }
    }

    public static void extractKmlFromKmz(Context mContext, File kmzFile) {
        FileOutputStream fos = null;
        ZipInputStream zis = null;

        try {
            zis = new ZipInputStream(new FileInputStream(kmzFile));
            // This is the folder addKmlLayer reads from. mkdirs creates only this folder, not any
            // subfolders named inside the entry.
            File outputDir = new File(mContext.getCacheDir(), "kmz_extracted");
            outputDir.mkdirs(); // create directory if it doesn't exist

            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                String entryName = entry.getName();
                TraceUtils.logE(TAG, "KmlParserUtilsFilGoogleMapKMZ e entryName : " + entryName);
                // Only the first entry ending in .kml is written, using the entry name as the file
                // name. The loop breaks after it, so later entries are never read.
                if (entryName.endsWith(".kml")) {
                    File outputFile = new File(outputDir, entryName);
                    fos = new FileOutputStream(outputFile);

                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at the end of the current entry, which ends the copy for
                    // that entry alone.
                    while ((length = zis.read(buffer)) > 0) {
                        fos.write(buffer, 0, length);
                    }

                    // The streams are closed here before the break. The finally block closes them
                    // again, which also covers an exception or an archive with no .kml entry.
                    fos.close();
                    zis.close();
                    break; // stop after extracting the KML
                }
            }

        } catch (IOException e) {
            TraceUtils.logE(TAG, "KmlParserUtilsGoogleMapKMZ Error extracting KML from KMZ: " + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
                if (zis != null) zis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overwrites any cached file with the same name on each call, copying in 8 KB chunks. The
     * asset stream is closed in finally even if writing fails, and IOException reaches the caller.
     */
    public static File copyAssetToCache(Context context, String assetFileName) throws IOException {
        InputStream inputStream = context.getAssets().open(assetFileName);
        File outFile = new File(context.getCacheDir(), assetFileName);

        try (FileOutputStream outputStream = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } finally {
            inputStream.close();
        }

        TraceUtils.logE(TAG, "KmlParserUtils FilGoogleMapKMZ e copied: " + outFile.getPath());

        return outFile;
    }

    public static void addKmlLayer(Context mContext, GoogleMap mMap) {
        try {
            // Get Extracted KML file from cache
            File lKMZFile = new File(mContext.getCacheDir(), "kmz_extracted/doc.kml");
            TraceUtils.logE(TAG, "KmlParserUtils calGoogleMapKMZ lKMZFile File name: " + lKMZFile + " Size: " + lKMZFile.length());

            // A missing or zero-length file skips drawing and only moves the camera to the default
            // spot.
            if (lKMZFile.exists() && lKMZFile.length() != 0) {
                InputStream inputStream = new FileInputStream(lKMZFile);
                // KmlLayer draws the file with its own styles. The loop below adds a second copy
                // of each shape over it in fixed colours.
                KmlLayer layer = new KmlLayer(mMap, inputStream, mContext);
                layer.addLayerToMap();

                // parsing From KML and draw
                List<KmlGeometry> boundaries = parseBoundariesFromKml(lKMZFile);

                for (KmlGeometry geometry : boundaries) {
                    switch (geometry.type) {
                        case POLYGON:
                            mMap.addPolygon(new PolygonOptions()
                                    .addAll(geometry.coordinates)
                                    .strokeColor(Color.RED)
                                    .fillColor(Color.argb(50, 255, 0, 0)));
                            break;
                        case LINESTRING:
                            mMap.addPolyline(new PolylineOptions()
                                    .addAll(geometry.coordinates)
                                    .color(Color.BLUE)
                                    .width(4f));
                            break;
                        case POINT:
                            // Each coordinate becomes its own marker, all with the same title.
                            for (LatLng point : geometry.coordinates) {
                                mMap.addMarker(new MarkerOptions()
                                        .position(point)
                                        .title("KML Point"));
                            }
                            break;
                    }
                }

                // The camera goes to the first coordinate of the first non-empty geometry at zoom
                // 12. Polygons come first in the list, so a polygon vertex is chosen whenever the
                // file has any polygon.
                for (KmlGeometry geometry : boundaries) {
                    if (geometry.coordinates != null && !geometry.coordinates.isEmpty()) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geometry.coordinates.get(0), 12f));
                        break;
                    }
                }
            } else {
                TraceUtils.logE(TAG, "KmlParserUtils GoogleMapKMZ KML file does not exist or is empty");
                setDefaultMapLocation(mMap);
            }
        } catch (Exception e) {
            TraceUtils.logE(TAG, "KmlParserUtilscalGoogleMapKMZ lKMZFile Exception: " + e.getMessage());
            setDefaultMapLocation(mMap);
        }
    }


    /**
     * Centres on a fixed coordinate at zoom 10, a wider view than the zoom 12 used for KML data. A
     * null map is ignored.
     */
    public static void setDefaultMapLocation(GoogleMap googleMap) {
        LatLng defaultLatLng = new LatLng(25.276987, 55.296249);
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 10f));
            TraceUtils.logE(TAG, "KmlParserUtilsGoogleMapKMZ Set default map location: " + defaultLatLng.toString());
        }
    }

    /**
     * Holds one parsed shape: its kind and its vertices in file order, with latitude first in each
     * LatLng.
     */
    public static class KmlGeometry {
        public enum Type {POLYGON, LINESTRING, POINT}

        public Type type;
        public List<LatLng> coordinates;

        public KmlGeometry(Type type, List<LatLng> coordinates) {
            this.type = type;
            this.coordinates = coordinates;
        }
    }
}
