// Stands in for the Google Translate web endpoint (translate.googleapis.com, GET translate_a/single) that
// app.translate.Translator calls. It answers the same request and response shape, and hands the text to
// Debian's apertium (packages apertium + apertium-eng-spa, installed by .ci/run). A language pair apertium
// lacks gets an error answer (HTTP 400), which the app treats as an empty translation.
package translatestub;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubhttp.LocalJsonServer;

public final class TranslateServer extends LocalJsonServer<TranslateServer> {
    /** A sentence with the whitespace that follows it, the way the endpoint splits its segments. */
    private static final Pattern SENTENCE = Pattern.compile("[^.!?]+(?:[.!?]+|$)\\s*");

    public TranslateServer() {
        super("/translate_a/single");
    }

    /** The endpoint's host without a trailing "/": the app's Translator appends "/translate_a/single". */
    @Override
    public String url() {
        return super.url().replaceAll("/$", "");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String text = query.getOrDefault("q", "");
            String mode = mode(query.get("sl")) + "-" + mode(query.get("tl"));
            List<String> sources = new ArrayList<>();
            Matcher m = SENTENCE.matcher(text);
            while (m.find()) {
                if (!m.group().isEmpty()) sources.add(m.group());
            }
            List<String> targets = apertium(mode, sources);
            StringBuilder json = new StringBuilder("[[");
            for (int i = 0; i < sources.size(); i++) {
                String source = sources.get(i);
                String trailing = source.substring(source.stripTrailing().length());
                if (i > 0) json.append(',');
                json.append('[').append(quote(targets.get(i) + trailing)).append(',').append(quote(source))
                        .append(",null,null,3]");
            }
            json.append("],null,").append(quote(query.getOrDefault("sl", ""))).append(']');
            send(exchange, 200, json.toString());
        } catch (Exception e) {
            send(exchange, 400, "{\"error\":" + quote(String.valueOf(e.getMessage())) + "}");
        }
    }

    /** The app's two-letter codes ("en", "zh-CN") as the three-letter names apertium's modes use. */
    private static String mode(String code) {
        if (code == null || code.isEmpty()) throw new IllegalArgumentException("language missing");
        return new Locale(code.split("-")[0]).getISO3Language();
    }

    /** One apertium run for all segments, one segment per line; fails when apertium has no such pair. */
    private static List<String> apertium(String mode, List<String> segments) throws IOException, InterruptedException {
        StringBuilder input = new StringBuilder();
        for (String s : segments) input.append(s.strip().replace('\n', ' ')).append('\n');
        String out = run(new String[]{"apertium", "-u", mode}, input.toString());
        String[] lines = out.split("\n", -1);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) result.add(i < lines.length ? lines[i].strip() : "");
        return result;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
