/*
 * Stand-in for the registration office's RC status service, which no machine here can reach: a
 * small HTTP server on this machine that answers the query DetailsActivity sends,
 * GET /rcdlstatus/vahsar/vahsarStatus/rcStatus?reg1=...&reg2=..., by looking the vehicle reg1 + reg2
 * up in a plain-text file (vehicles.txt beside this one) and answering in the XML that
 * DetailsActivity reads.
 *
 * Start it by hand with: java stubs/rcstatus/RcStatusServer.java PORT [FILE]
 */
package rcstatus;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class RcStatusServer {
    public static final String PATH = "/rcdlstatus/vahsar/vahsarStatus/rcStatus";
    /** The XML tags of a record, in the order of the fields of a line of the data file. */
    static final String[] TAGS = {"regn_no", "owner_name", "maker", "fuel_type", "rto", "engine_no",
            "chasi_no", "regn_dt", "state", "vehicle_age", "vh_class", "fitUpto"};

    /** Serves the vehicles of file on the loopback address; port 0 takes a free port. */
    public static HttpServer start(int port, final Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            String reg1 = "", reg2 = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length == 2 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                if (kv[0].equals("reg1")) {
                    reg1 = value;
                } else if (kv[0].equals("reg2")) {
                    reg2 = value;
                }
            }
            byte[] body = answer(file, reg1 + reg2).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The response for one registration number: SUCCESS with its record, else NOT FOUND. */
    static String answer(Path file, String number) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rcServiceResponse>");
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\\|");
            if (!line.startsWith("#") && fields.length == TAGS.length && fields[0].equalsIgnoreCase(number)) {
                xml.append("<status>SUCCESS</status><veh_dts>");
                for (int i = 0; i < TAGS.length; i++) {
                    String text = fields[i].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                    xml.append('<').append(TAGS[i]).append('>').append(text).append("</").append(TAGS[i]).append('>');
                }
                return xml.append("</veh_dts></rcServiceResponse>").toString();
            }
        }
        return xml.append("<status>NOT FOUND</status></rcServiceResponse>").toString();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/rcstatus/vehicles.txt"));
        System.out.println("RC status stand-in at http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
