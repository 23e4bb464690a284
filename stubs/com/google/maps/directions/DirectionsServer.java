// Stand-in for the Google Directions web service: a local HTTP server answering
// GET {base}api/directions/json?units=..&origin=lat,lng&destination=lat,lng&mode=.. with one route
// whose leg distance (great-circle, in metres and as text) and encoded overview polyline (the two
// points and evenly spaced points between them) are computed from the two points.
package com.google.maps.directions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Only the origin and destination are read: units and mode change nothing, whereas the Directions
 * service gives imperial text for units=imperial and routes by travel mode, and a place name,
 * which the service would geocode, gives INVALID_REQUEST here.
 */
public final class DirectionsServer {

    public static final String URL_PROPERTY = "golivraison.directions.url";
    /** The polyline runs through this many equal steps from origin to destination. */
    private static final int STEPS = 5;

    private static String baseUrl;

    private DirectionsServer() {
    }

    /**
     * Starts the server once on a free loopback port, points the app at it through the system
     * property golivraison.directions.url, and returns that base URL.
     */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/maps/api/directions/json", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        byte[] body = answer(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
                        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                        exchange.sendResponseHeaders(200, body.length);
                        OutputStream out = exchange.getResponseBody();
                        out.write(body);
                        out.close();
                    }
                });
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** The Directions JSON for a query; a missing or malformed origin or destination gives INVALID_REQUEST. */
    static String answer(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        double[] origin = parse(query.get("origin"));
        double[] destination = parse(query.get("destination"));

        JsonObject json = new JsonObject();
        JsonArray routes = new JsonArray();
        json.add("routes", routes);
        if (origin == null || destination == null) {
            json.addProperty("status", "INVALID_REQUEST");
            return json.toString();
        }

        // The leg's distance is the straight great-circle length rather than the road distance the
        // service returns, and the leg carries no duration or addresses.
        long metres = Math.round(distance(origin, destination));
        JsonObject distance = new JsonObject();
        distance.addProperty("text", metres < 1000 ? metres + " m"
                : String.format(Locale.US, "%.1f km", metres / 1000.0));
        distance.addProperty("value", metres);
        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        // The polyline follows that straight line too: with STEPS at 5 it holds 6 points, the two
        // ends and four at each fifth between them.
        double[][] points = new double[STEPS + 1][];
        for (int i = 0; i <= STEPS; i++) {
            double f = i / (double) STEPS;
            points[i] = new double[]{origin[0] + f * (destination[0] - origin[0]),
                    origin[1] + f * (destination[1] - origin[1])};
        }
        JsonObject overview = new JsonObject();
        overview.addProperty("points", encode(points));

        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", overview);
        routes.add(route);
        json.addProperty("status", "OK");
        return json.toString();
    }

    /** "lat,lng" in degrees, or null when it is not that. */
    private static double[] parse(String latLng) {
        if (latLng == null) return null;
        String[] parts = latLng.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Haversine distance in metres on a sphere of the Earth's mean radius. */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * The encoded polyline format: each coordinate rounded to 1e-5 degrees, taken as the change
     * from the previous point, shifted left one bit (inverted when negative), and written in 5-bit
     * groups from the lowest, each plus 63, with 0x20 set on all groups but the last.
     */
    private static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
