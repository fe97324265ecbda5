// Stand-in for the ATM locator API (string aws_client_url, GET prod/ATMSearch) and the credit union
// look-up (string credit_union_lookup_url, GET ?q=) that the ATM locations plugin asks when the
// manifest's settings.locations.use_pocket_cu is on. Its own data: a few credit unions and the
// ATMs around Columbus, Ohio (39.9612, -82.9988), filtered by the request.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers two JSON GET endpoints on the loopback address from in-memory data that the constructor
 * seeds: five credit unions and eleven ATMs in Ohio. start binds the port given (8090 by default;
 * 0 lets the system pick one, which getPort reports while running), serves on daemon threads, and
 * stop tears it all down. An ATM search needs lat and lng, keeps the ATMs whose great-circle
 * distance is within 50 miles, sorts them nearest first, and flags cuhereSelect where an ATM's
 * charter number equals the charterNum parameter. A credit union lookup matches q as a
 * charter-number prefix or as words that all occur in the name, returning at most 10 suggestions.
 * Requests to other paths or methods get 404, and missing or malformed parameters get 400, both as
 * a JSON body with error set to true.
 */
public class AtmSearchServer {

    public static final int DEFAULT_PORT = 8090;
    public static final String ATM_SEARCH_PATH = "/prod/ATMSearch";
    public static final String CREDIT_UNIONS_PATH = "/credit_unions/";

    private static final double SEARCH_RADIUS_MILES = 50;
    private static final int MAX_SUGGESTIONS = 10;

    private final int port;
    private HttpServer server;
    private ExecutorService executor;

    private final List<String[]> creditUnions = new ArrayList<>();
    private final List<Atm> atms = new ArrayList<>();

    private static class Atm {
        String terminalId;
        String name;
        String street;
        String city;
        String zip;
        double latitude;
        double longitude;
        String charterNum;
        boolean cuHere;
        boolean allpoint;
        boolean moneyPass;
    }

    public AtmSearchServer() {
        this(DEFAULT_PORT);
    }

    public AtmSearchServer(int port) {
        this.port = port;
        seed();
    }

    private void seed() {
        creditUnions.add(new String[]{"24601", "Obtebex Federal Credit Union"});
        creditUnions.add(new String[]{"61234", "Buckeye Community Credit Union"});
        creditUnions.add(new String[]{"19876", "Scioto Valley Credit Union"});
        creditUnions.add(new String[]{"11223", "Lakeside Teachers Credit Union"});
        creditUnions.add(new String[]{"30417", "Franklin County Federal Credit Union"});

        atm("T1001", "Obtebex FCU Main Office", "100 E Broad St", "Columbus", "43215", 39.9632, -82.9961, "24601", true, false, false);
        atm("T1002", "Obtebex FCU Short North", "820 N High St", "Columbus", "43215", 39.9789, -83.0036, "24601", true, false, false);
        atm("T2001", "Buckeye Community CU Campus", "1739 N High St", "Columbus", "43210", 40.0017, -83.0084, "61234", true, false, false);
        atm("T2002", "Buckeye Community CU Grandview", "1450 W 5th Ave", "Columbus", "43212", 39.9876, -83.0437, "61234", false, false, true);
        atm("T3001", "Scioto Valley CU Dublin", "6600 Perimeter Dr", "Dublin", "43017", 40.0992, -83.1141, "19876", true, false, false);
        atm("T4001", "Lakeside Teachers CU Westerville", "55 S State St", "Westerville", "43081", 40.1256, -82.9291, "11223", false, false, false);
        atm("T4002", "Lakeside Teachers CU Downtown", "180 E Broad St", "Columbus", "43215", 39.9630, -82.9950, "11223", false, false, false);
        atm("T5001", "Franklin County FCU Grove City", "3900 Broadway", "Grove City", "43123", 39.8812, -83.0929, "30417", true, false, false);
        atm("T9001", "Corner Pharmacy", "250 S High St", "Columbus", "43215", 39.9565, -83.0002, "", false, true, false);
        atm("T9002", "Fuel Stop Delaware", "1100 Columbus Pike", "Delaware", "43015", 40.2725, -83.0680, "", false, false, true);
        atm("T9003", "Newark Market", "25 N Park Pl", "Newark", "43055", 40.0581, -82.4013, "", false, false, true);
    }

    private void atm(String terminalId, String name, String street, String city, String zip, double latitude,
                     double longitude, String charterNum, boolean cuHere, boolean allpoint, boolean moneyPass) {
        Atm atm = new Atm();
        atm.terminalId = terminalId;
        atm.name = name;
        atm.street = street;
        atm.city = city;
        atm.zip = zip;
        atm.latitude = latitude;
        atm.longitude = longitude;
        atm.charterNum = charterNum;
        atm.cuHere = cuHere;
        atm.allpoint = allpoint;
        atm.moneyPass = moneyPass;
        atms.add(atm);
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ATM_SEARCH_PATH, this::atmSearch);
        server.createContext(CREDIT_UNIONS_PATH, this::creditUnionLookup);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "atm-search-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server != null ? server.getAddress().getPort() : port;
    }

    // The ATMs within the search radius of lat/lng, nearest first; a charter number marks that credit
    // union's own ATMs, where its members pay no surcharge (as at those of the CU Here network)
    private void atmSearch(HttpExchange exchange) throws IOException {
        Map<String, String> query = StubServers.query(exchange);
        if (!exchange.getRequestMethod().equals("GET") || !exchange.getRequestURI().getPath().equals(ATM_SEARCH_PATH)) {
            error(exchange, 404, "No such resource");
            return;
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(query.get("lat"));
            longitude = Double.parseDouble(query.get("lng"));
        } catch (NullPointerException | NumberFormatException e) {
            error(exchange, 400, "lat and lng are required");
            return;
        }
        String charterNum = query.getOrDefault("charterNum", "").trim();

        List<Object[]> found = new ArrayList<>();
        for (Atm atm : atms) {
            double distance = miles(latitude, longitude, atm.latitude, atm.longitude);
            if (distance <= SEARCH_RADIUS_MILES) {
                found.add(new Object[]{atm, distance});
            }
        }
        found.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));

        JsonArray list = new JsonArray();
        for (Object[] item : found) {
            JsonObject wrapper = new JsonObject();
            wrapper.add("AtmLocation", toJson((Atm) item[0], (Double) item[1], charterNum));
            list.add(wrapper);
        }
        JsonObject body = new JsonObject();
        body.add("AtmLocationList", list);
        StubServers.sendJson(exchange, 200, body);
    }

    // cuhereSelect marks the asked-for credit union's own ATMs, free for its members too
    private JsonObject toJson(Atm atm, double distance, String charterNum) {
        JsonObject details = new JsonObject();
        details.addProperty("cuhere", atm.cuHere);
        details.addProperty("cuhereSelect", !charterNum.isEmpty() && charterNum.equals(atm.charterNum));
        details.addProperty("maa", false);
        details.addProperty("restricted", false);
        details.addProperty("allpoint", atm.allpoint);
        details.addProperty("moneypass", atm.moneyPass);
        details.addProperty("military", false);
        details.addProperty("instType", atm.charterNum.isEmpty() ? "retail" : "credit_union");
        details.addProperty("logoURL", (String) null);
        details.addProperty("owner", ownerName(atm));
        details.addProperty("model", "");
        details.addProperty("location", atm.name);
        details.addProperty("terminalID", atm.terminalId);
        details.addProperty("charterNum", atm.charterNum);
        details.addProperty("design", "");

        JsonObject location = new JsonObject();
        location.addProperty("name", atm.name);
        location.addProperty("address", atm.street);
        location.addProperty("city", atm.city);
        location.addProperty("state", "OH");
        location.addProperty("zip", atm.zip);
        location.addProperty("country", "US");
        location.addProperty("latitude", atm.latitude);
        location.addProperty("longitude", atm.longitude);
        location.addProperty("distance", Math.round(distance * 100) / 100.0);
        location.add("atm", details);
        return location;
    }

    private String ownerName(Atm atm) {
        for (String[] creditUnion : creditUnions) {
            if (creditUnion[0].equals(atm.charterNum)) {
                return creditUnion[1];
            }
        }
        return atm.name;
    }

    // Credit unions whose name contains every word of q, or whose charter number starts with q
    private void creditUnionLookup(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET") || !exchange.getRequestURI().getPath().equals(CREDIT_UNIONS_PATH)) {
            error(exchange, 404, "No such resource");
            return;
        }
        String term = StubServers.query(exchange).getOrDefault("q", "").trim().toLowerCase(Locale.US);
        if (term.isEmpty()) {
            error(exchange, 400, "q is required");
            return;
        }
        JsonArray suggestions = new JsonArray();
        for (String[] creditUnion : creditUnions) {
            boolean matches = creditUnion[0].startsWith(term);
            if (!matches) {
                matches = true;
                for (String word : term.split("\\s+")) {
                    matches &= creditUnion[1].toLowerCase(Locale.US).contains(word);
                }
            }
            if (matches && suggestions.size() < MAX_SUGGESTIONS) {
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("suggestion", creditUnion[1]);
                suggestion.addProperty("id", creditUnion[0]);
                suggestions.add(suggestion);
            }
        }
        JsonObject suggest = new JsonObject();
        suggest.add("suggestions", suggestions);
        JsonObject body = new JsonObject();
        body.add("suggest", suggest);
        StubServers.sendJson(exchange, 200, body);
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", true);
        body.addProperty("message", message);
        StubServers.sendJson(exchange, status, body);
    }

    /** Great-circle distance in miles. */
    static double miles(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
