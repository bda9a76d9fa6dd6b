// Stand-in for the Google Places web service (nearbysearch, textsearch and details, JSON), which
// can't be had here: a plain HTTP server on a loopback port that computes each answer from the
// places in places.json beside it. route() sends the app's https://maps.googleapis.com URLs to it.
package placesstub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlacesServer implements Runnable {
    static final int PAGE_SIZE = 20;
    static final String HOST = "maps.googleapis.com";
    /** Where route() sends the app's requests; a system property, so every class loader sees it. */
    static final String PORT_PROPERTY = "placesstub.port";

    private final List<JSONObject> places;
    private final ServerSocket serverSocket;
    /** Results still to come, by the next_page_token that asks for them. */
    private final Map<String, List<JSONObject>> pages = new ConcurrentHashMap<>();

    private PlacesServer(List<JSONObject> places) throws IOException {
        this.places = places;
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts the server on a free loopback port with the places of places.json. */
    public static PlacesServer start() throws IOException, JSONException {
        try (InputStream in = PlacesServer.class.getResourceAsStream("/places.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<JSONObject> places = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                places.add(array.getJSONObject(i));
            }
            PlacesServer server = new PlacesServer(places);
            Thread thread = new Thread(server, "places-stub");
            thread.setDaemon(true);
            thread.start();
            return server;
        }
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    /**
     * Routes https://maps.googleapis.com to this server: the same path and query over http on its
     * port. No other https host can be reached here.
     */
    public void route() {
        System.setProperty(PORT_PROPERTY, String.valueOf(port()));
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (HOST.equals(url.getHost())) {
                        int port = Integer.parseInt(System.getProperty(PORT_PROPERTY));
                        return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
                    }
                    throw new IOException("no network here: only " + HOST + " is served, by the stand-in");
                }
            });
        } catch (Error alreadySet) {
            // An earlier route() in this JVM set the factory; it reads the port property afresh.
        }
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                serve(socket);
            } catch (IOException | JSONException e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Reads one request and writes its answer. The query string is taken raw, | included. */
    private void serve(Socket socket) throws IOException, JSONException {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        while (!readLine(in).isEmpty()) {
            // headers: none is needed
        }
        String[] parts = requestLine.split(" ");
        String target = parts.length > 1 ? parts[1] : "/";
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> query = parseQuery(q < 0 ? "" : target.substring(q + 1));

        JSONObject answer;
        int code = 200;
        switch (path) {
            case "/maps/api/place/nearbysearch/json":
                answer = search(query, false);
                break;
            case "/maps/api/place/textsearch/json":
                answer = search(query, true);
                break;
            case "/maps/api/place/details/json":
                answer = details(query.get("placeid"));
                break;
            default:
                code = 404;
                answer = new JSONObject().put("status", "NOT_FOUND");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: application/json; charset=UTF-8\r\n"
                + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /**
     * nearbysearch: the places of any of the types (joined by |) within the radius. textsearch:
     * the places whose name or types hold every word of the query. Both nearest first, paged.
     */
    JSONObject search(Map<String, String> query, boolean text) throws JSONException {
        // A token works as soon as it is issued here, where Google's next_page_token takes a short
        // while to become valid.
        String token = query.get("pagetoken");
        if (token != null) {
            List<JSONObject> rest = pages.remove(token);
            return rest == null ? new JSONObject().put("status", "INVALID_REQUEST") : page(rest, text);
        }
        double[] location = parseLocation(query.get("location"));
        Double radius = parseNumber(query.get("radius"));
        String words = query.get("query");
        // The key is never checked here, where Google denies a request without a valid one; nor is
        // nearbysearch's 50000-meter radius limit kept.
        boolean invalid = text
                ? words == null || words.trim().isEmpty() || (query.containsKey("location") && location == null)
                : location == null || radius == null;
        if (invalid) {
            return new JSONObject().put("status", "INVALID_REQUEST");
        }
        List<String> types = new ArrayList<>();
        for (String type : query.getOrDefault("types", "").split("\\|")) {
            if (!type.isEmpty()) {
                types.add(type);
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject place : places) {
            if (text ? holdsWords(place, words) : distance(place, location) <= radius && hasAnyType(place, types)) {
                found.add(place);
            }
        }
        if (location != null) {
            // Sorted by distance, unlike Google, which ranks nearbysearch by prominence unless
            // rankby=distance is asked for, and textsearch by relevance.
            found.sort(Comparator.comparingDouble(place -> distance(place, location)));
        }
        return page(found, text);
    }

    private JSONObject page(List<JSONObject> found, boolean text) throws JSONException {
        if (found.isEmpty()) {
            return new JSONObject().put("status", "ZERO_RESULTS").put("results", new JSONArray());
        }
        JSONArray results = new JSONArray();
        // Results carry only these fields, though Google's also carry icon, rating and more.
        for (JSONObject place : found.subList(0, Math.min(PAGE_SIZE, found.size()))) {
            JSONObject result = new JSONObject()
                    .put("name", place.getString("name"))
                    .put("place_id", place.getString("place_id"))
                    .put("types", place.getJSONArray("types"))
                    .put("geometry", geometry(place));
            result.put(text ? "formatted_address" : "vicinity", place.getString(text ? "formatted_address" : "vicinity"));
            results.put(result);
        }
        JSONObject answer = new JSONObject().put("status", "OK").put("results", results);
        // Pages go on without end here; Google stops at 60 results, three pages.
        if (found.size() > PAGE_SIZE) {
            String token = UUID.randomUUID().toString();
            pages.put(token, new ArrayList<>(found.subList(PAGE_SIZE, found.size())));
            answer.put("next_page_token", token);
        }
        return answer;
    }

    /** details: the place's fields that the data holds; NOT_FOUND for an unknown id. */
    JSONObject details(String placeId) throws JSONException {
        if (placeId == null) {
            return new JSONObject().put("status", "INVALID_REQUEST");
        }
        for (JSONObject place : places) {
            if (place.getString("place_id").equals(placeId)) {
                JSONObject result = new JSONObject().put("place_id", placeId).put("geometry", geometry(place));
                for (String key : new String[]{"name", "icon", "vicinity", "formatted_address", "formatted_phone_number",
                        "international_phone_number", "website", "rating", "url"}) {
                    if (place.has(key)) {
                        result.put(key, place.get(key));
                    }
                }
                return new JSONObject().put("status", "OK").put("result", result);
            }
        }
        return new JSONObject().put("status", "NOT_FOUND");
    }

    private static JSONObject geometry(JSONObject place) throws JSONException {
        return new JSONObject().put("location", new JSONObject().put("lat", place.getDouble("lat")).put("lng", place.getDouble("lng")));
    }

    private static boolean holdsWords(JSONObject place, String words) throws JSONException {
        StringBuilder text = new StringBuilder(place.getString("name"));
        JSONArray types = place.getJSONArray("types");
        for (int i = 0; i < types.length(); i++) {
            text.append(' ').append(types.getString(i).replace('_', ' '));
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : words.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasAnyType(JSONObject place, List<String> types) throws JSONException {
        JSONArray placeTypes = place.getJSONArray("types");
        for (int i = 0; i < placeTypes.length(); i++) {
            if (types.isEmpty() || types.contains(placeTypes.getString(i))) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in meters from the location to the place. */
    static double distance(JSONObject place, double[] location) {
        double lat = place.optDouble("lat"), lng = place.optDouble("lng");
        double dLat = Math.toRadians(lat - location[0]), dLng = Math.toRadians(lng - location[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(location[0])) * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double[] parseLocation(String value) {
        String[] parts = value == null ? new String[0] : value.split(",");
        if (parts.length != 2) {
            return null;
        }
        Double lat = parseNumber(parts[0]), lng = parseNumber(parts[1]);
        return lat == null || lng == null ? null : new double[]{lat, lng};
    }

    private static Double parseNumber(String value) {
        try {
            return value == null ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
