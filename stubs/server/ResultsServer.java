/*
 * Stand-in for the results API server, which can't be had here: a JDK-only HTTP server on this
 * machine's loopback that answers the app's calls from a data file of draws (draws.txt), computing
 * each answer from it:
 *   GET /drawDate?month=M&year=Y         the month's draw dates, newest first
 *   GET /drawHistory?date=yyyy-MM-dd     that date's games, one field per game drawn
 *   GET /searchHistory?number=N&source=S&startDate=A&endDate=B&page=P
 *                                        every prize equal to N in [A, B] of operator S (empty:
 *                                        all), newest first, PAGE_SIZE rows a page, pages from 1
 * Start: java stubs/server/ResultsServer.java [port, default 8080] [data file]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ResultsServer {
    static final int PAGE_SIZE = 5;
    static final String[] PRIZES = {"first", "second", "third", "special", "consolation"};
    static final Map<String, List<String>> OPERATOR_GAMES = Map.of(
            "mag", List.of("mag", "magLife", "magGold", "magPowerball"),
            "pmp", List.of("damacai", "damacaiJP"),
            "toto", List.of("sportsToto", "totoSupreme", "totoPower", "totoStar", "totoGrand", "totoD"),
            "sabahLotto", List.of("sabahLotto", "sabahJP"),
            "stc", List.of("stc"),
            "cashSweep", List.of("cashSweep"),
            "sg", List.of("sg", "sgJP"),
            "gd", List.of("gd"));

    /** One line of the data file: date|game|drawNo|first|second|third|special|consolation|numbers|jackpot. */
    record Draw(String date, String game, String[] fields) {
        String field(int i) {
            return i < fields.length ? fields[i].trim() : "";
        }

        /** The numbers a prize column holds: lists are space-separated. */
        List<String> numbers(int i) {
            return field(i).isEmpty() ? List.of() : Arrays.asList(field(i).split("\\s+"));
        }

        String operator() {
            return OPERATOR_GAMES.entrySet().stream().filter(e -> e.getValue().contains(game))
                    .map(Map.Entry::getKey).findFirst().orElse("");
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/draws.txt");
        List<Draw> draws = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] parts = line.split("\\|", -1);
                draws.add(new Draw(parts[0].trim(), parts[1].trim(), Arrays.copyOfRange(parts, 2, parts.length)));
            }
        }
        draws.sort(Comparator.comparing(Draw::date).reversed());

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/drawDate", exchange -> {
            Map<String, String> query = query(exchange);
            String prefix = String.format("%04d-%02d-", Integer.parseInt(query.get("year")), Integer.parseInt(query.get("month")));
            Set<String> dates = new LinkedHashSet<>();
            for (Draw draw : draws) {
                if (draw.date().startsWith(prefix)) {
                    dates.add(draw.date());
                }
            }
            send(exchange, dates.stream().map(d -> "{\"resultDate\":" + json(d) + "}").collect(Collectors.joining(",", "[", "]")));
        });
        server.createContext("/drawHistory", exchange -> {
            String date = query(exchange).get("date");
            List<String> games = new ArrayList<>();
            for (Draw draw : draws) {
                if (draw.date().equals(date)) {
                    games.add(json(draw.game()) + ":" + game(draw));
                }
            }
            send(exchange, "{" + String.join(",", games) + "}");
        });
        server.createContext("/searchHistory", exchange -> {
            Map<String, String> query = query(exchange);
            String number = query.getOrDefault("number", "");
            String source = query.getOrDefault("source", "");
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            List<String> rows = new ArrayList<>();
            for (Draw draw : draws) {
                boolean inRange = draw.date().compareTo(query.getOrDefault("startDate", "")) >= 0
                        && draw.date().compareTo(query.getOrDefault("endDate", "9999")) <= 0;
                if (!inRange || (!source.isEmpty() && !draw.operator().equals(source))) {
                    continue;
                }
                for (int i = 0; i < PRIZES.length; i++) {
                    if (draw.numbers(i + 1).contains(number)) {
                        rows.add("{\"drawDate\":" + json(draw.date()) + ",\"source\":" + json(draw.operator())
                                + ",\"game\":" + json(draw.game()) + ",\"drawNo\":" + json(draw.field(0))
                                + ",\"prize\":" + json(PRIZES[i]) + ",\"number\":" + json(number) + "}");
                    }
                }
            }
            int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
            send(exchange, "[" + String.join(",", rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))) + "]");
        });
        server.start();
        System.out.println("Results server on http://localhost:" + port + "/ with " + draws.size() + " draws from " + file);
    }

    static String game(Draw draw) {
        String[] names = {"drawNo", "first", "second", "third", "special", "consolation", "numbers", "jackpot"};
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (draw.field(i).isEmpty()) {
                continue;
            }
            boolean list = names[i].equals("special") || names[i].equals("consolation") || names[i].equals("numbers");
            String value = list ? draw.numbers(i).stream().map(ResultsServer::json).collect(Collectors.joining(",", "[", "]")) : json(draw.field(i));
            fields.add(json(names[i]) + ":" + value);
        }
        return "{" + String.join(",", fields) + "}";
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
