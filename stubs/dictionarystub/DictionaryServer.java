// Stands in for the dictionary REST host the app's app.network.DictionaryApiClient calls (GET <base>/<lang>/<word>,
// the Free Dictionary API's response shape). The host is not in the app and can't be had: this server answers the
// same request by handing the word to Debian's WordNet command line (package wordnet: `wn`), and the phonetic
// spelling to espeak-ng (`espeak-ng --ipa`) where it is installed; both are installed by .ci/run. A word WordNet
// does not know is a 404, as on the real host.
package dictionarystub;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubhttp.LocalJsonServer;

public final class DictionaryServer extends LocalJsonServer<DictionaryServer> {
    /** WordNet's part-of-speech names in `wn -over`, the API's names, and the letter of its -ants option. */
    private static final String[][] PARTS = {
            {"noun", "noun", "n"}, {"verb", "verb", "v"}, {"adj", "adjective", "a"}, {"adv", "adverb", "r"}};
    private static final Pattern OVERVIEW = Pattern.compile("^Overview of (noun|verb|adj|adv) (.+)$");
    /** "1. (37) happy, glad -- (gloss; \"example\")" */
    private static final Pattern SENSE = Pattern.compile("^\\d+\\. (?:\\(\\d+\\) )?(.+?) -- \\((.*)\\)$");
    private static final Pattern VERSUS = Pattern.compile("\\(vs\\. ([^)]+)\\)");
    private static final Pattern ANTONYM_OF = Pattern.compile("Antonym of (.+?) \\(Sense");

    public DictionaryServer() {
        super("/");
    }

    /** Requests are <url><lang>/<word>. */
    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getRawPath().replaceAll("^/+", "").split("/");
            if (!"GET".equals(exchange.getRequestMethod()) || parts.length != 2 || !parts[0].equals("en")) {
                send(exchange, 404, notFound());
                return;
            }
            String word = URLDecoder.decode(parts[1], StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
            String entry = word.isEmpty() || word.startsWith("-") ? null : lookUp(word);
            if (entry == null) send(exchange, 404, notFound());
            else send(exchange, 200, "[" + entry + "]");
        } catch (Exception e) {
            send(exchange, 500, "{\"message\":" + quote(String.valueOf(e.getMessage())) + "}");
        }
    }

    /** The entry as JSON, or null when WordNet has no sense of the word. */
    private static String lookUp(String word) throws IOException, InterruptedException {
        List<String> lines = run("wn", word, "-over");
        StringBuilder meanings = new StringBuilder();
        String part = null;
        String headword = word;
        List<String[]> definitions = new ArrayList<>();
        Set<String> synonyms = new LinkedHashSet<>();
        for (String line : lines) {
            Matcher o = OVERVIEW.matcher(line.trim());
            Matcher s = SENSE.matcher(line.trim());
            if (o.matches()) {
                appendMeaning(meanings, part, word, definitions, synonyms);
                part = o.group(1);
                headword = o.group(2);
                definitions = new ArrayList<>();
                synonyms = new LinkedHashSet<>();
            } else if (part != null && s.matches()) {
                for (String lemma : s.group(1).split(", ")) {
                    if (!lemma.equalsIgnoreCase(word)) synonyms.add(lemma);
                }
                definitions.add(gloss(s.group(2)));
            }
        }
        appendMeaning(meanings, part, word, definitions, synonyms);
        if (meanings.length() == 0) return null;
        String ipa = phonetic(word);
        return "{\"word\":" + quote(headword) + ",\"phonetics\":["
                + (ipa == null ? "" : "{\"text\":" + quote("/" + ipa + "/") + "}") + "],\"meanings\":[" + meanings + "]}";
    }

    private static void appendMeaning(StringBuilder out, String part, String word, List<String[]> definitions,
                                      Set<String> synonyms) throws IOException, InterruptedException {
        if (part == null || definitions.isEmpty()) return;
        String[] names = null;
        for (String[] p : PARTS) if (p[0].equals(part)) names = p;
        StringBuilder defs = new StringBuilder();
        for (String[] d : definitions) {
            if (defs.length() > 0) defs.append(',');
            defs.append("{\"definition\":").append(quote(d[0]))
                    .append(d[1] == null ? "" : ",\"example\":" + quote(d[1])).append('}');
        }
        if (out.length() > 0) out.append(',');
        out.append("{\"partOfSpeech\":").append(quote(names[1])).append(",\"definitions\":[").append(defs)
                .append("],\"synonyms\":").append(array(synonyms))
                .append(",\"antonyms\":").append(array(antonyms(word, names[2]))).append('}');
    }

    /** WordNet's direct antonyms of the word in one part of speech ("happy (vs. unhappy)", "Antonym of evil (Sense 3)"). */
    private static Set<String> antonyms(String word, String letter) throws IOException, InterruptedException {
        Set<String> found = new LinkedHashSet<>();
        for (String line : run("wn", word, "-ants" + letter)) {
            List<String> names = new ArrayList<>();
            Matcher v = VERSUS.matcher(line);
            while (v.find()) names.addAll(List.of(v.group(1).split(", ")));
            Matcher a = ANTONYM_OF.matcher(line);
            if (a.find()) names.add(a.group(1));
            for (String name : names) {
                if (!name.trim().equalsIgnoreCase(word)) found.add(name.trim());
            }
        }
        return found;
    }

    /** "enjoying joy; \"a happy smile\"; \"many happy days\"" -> definition "enjoying joy", example "a happy smile". */
    private static String[] gloss(String gloss) {
        List<String> text = new ArrayList<>();
        String example = null;
        for (String piece : gloss.split(";\\s*")) {
            String p = piece.trim();
            if (p.length() > 1 && p.startsWith("\"")) {
                if (example == null) example = p.replaceAll("^\"|\"$", "");
            } else if (!p.isEmpty()) {
                text.add(p);
            }
        }
        return new String[]{String.join("; ", text), example};
    }

    /** The word in IPA from espeak-ng, or null when espeak-ng is not installed. */
    private static String phonetic(String word) {
        try {
            String ipa = String.join(" ", run("espeak-ng", "-q", "--ipa", "-v", "en-us", word)).trim();
            return ipa.isEmpty() ? null : ipa;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    private static List<String> run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        byte[] out;
        try (InputStream in = process.getInputStream()) {
            out = in.readAllBytes();
        }
        if (!process.waitFor(20, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IOException(command[0] + " timed out");
        }
        return List.of(new String(out, StandardCharsets.UTF_8).split("\n"));
    }

    private static String notFound() {
        return "{\"title\":\"No Definitions Found\",\"message\":\"Sorry pal, we couldn't find definitions for the word you were looking for.\"}";
    }

    private static String array(Set<String> values) {
        StringBuilder b = new StringBuilder("[");
        for (String v : values) {
            if (b.length() > 1) b.append(',');
            b.append(quote(v));
        }
        return b.append(']').toString();
    }
}
