// Stands in for the OpenAI-style chat-completions host (POST v1/chat/completions) that app.core.AiDialogs
// reaches through OpenAiApi; the app finds it through the system properties translator.ai.url (base URL,
// ending in "/") and translator.ai.key. It answers in the response shape AiChatCompletionResponse reads.
// No language model is rebuilt: a translation prompt in the form the app writes it ("Translate <text> to
// <language>. ... ONLY the translation.") is handed to Debian's apertium (installed by .ci/run); any other
// message gets a plain reply built from the message. A request without a bearer key gets HTTP 401, a
// translation apertium has no pair for gets HTTP 400, as the real host answers errors.
package aistub;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubhttp.LocalJsonServer;

public final class ChatServer extends LocalJsonServer<ChatServer> {
    /** The two prompt forms the translation screens write (NewTranslationFragment, ImageToTextTranslationFragment). */
    private static final Pattern TRANSLATE = Pattern.compile(
            "(?s)^Translate (.*) to ([^.]+)\\. (?:Output ONLY the translation|If unclear, infer meaning and output ONLY the translation)\\.\\s*$");
    private static final Pattern CONTENT = Pattern.compile("\"content\"\\s*:\\s*\"");
    private static final Pattern MODEL = Pattern.compile("\"model\"\\s*:\\s*\"([^\"]*)\"");

    public ChatServer() {
        super("/v1/chat/completions");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("Method not allowed"));
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).isBlank()) {
                send(exchange, 401, error("Missing API key"));
                return;
            }
            String body = readAll(exchange.getRequestBody());
            String prompt = lastContent(body);
            Matcher model = MODEL.matcher(body);
            String modelName = model.find() ? model.group(1) : "gpt-3.5-turbo";
            String reply;
            Matcher m = TRANSLATE.matcher(prompt);
            if (m.matches()) {
                reply = translate(unquote(m.group(1).strip()), m.group(2).strip());
            } else {
                reply = "You said: \"" + prompt.strip() + "\" (" + prompt.strip().split("\\s+").length + " words).";
            }
            send(exchange, 200, completion(modelName, prompt, reply));
        } catch (Exception e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    /** The text as the ImageToText prompt wraps it ('text') without the quotes. */
    private static String unquote(String text) {
        if (text.length() >= 2 && text.startsWith("'") && text.endsWith("'")) return text.substring(1, text.length() - 1);
        return text;
    }

    /** The language name ("Spanish", "Spanish (Mexico)") as apertium's three-letter code. */
    private static String iso3(String languageName) {
        String name = languageName.split("\\(")[0].strip();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase(name)) return locale.getISO3Language();
        }
        throw new IllegalArgumentException("unknown language " + languageName);
    }

    /** Translates with the first installed apertium pair into the target, English first as the source. */
    private static String translate(String text, String languageName) throws IOException, InterruptedException {
        String target = iso3(languageName);
        String mode = null;
        for (String line : run(new String[]{"apertium", "-l"}, "").split("\n")) {
            String pair = line.strip();
            if (!pair.endsWith("-" + target)) continue;
            if (mode == null || pair.startsWith("eng-")) mode = pair;
        }
        if (mode == null) throw new IOException("no apertium pair into " + target);
        return run(new String[]{"apertium", "-u", mode}, text.replace('\n', ' ') + "\n").strip();
    }

    /** The content of the last message in the request (the one the app sends). */
    private static String lastContent(String json) {
        Matcher m = CONTENT.matcher(json);
        int start = -1;
        while (m.find()) start = m.end();
        if (start < 0) throw new IllegalArgumentException("no message content");
        StringBuilder b = new StringBuilder();
        for (int i = start; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') return b.toString();
            if (c != '\\') {
                b.append(c);
                continue;
            }
            char e = json.charAt(++i);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16)); i += 4; break;
                default: b.append(e);
            }
        }
        throw new IllegalArgumentException("unterminated content");
    }

    private static String completion(String model, String prompt, String reply) {
        int promptTokens = prompt.split("\\s+").length;
        int replyTokens = reply.split("\\s+").length;
        return "{\"id\":\"chatcmpl-" + Long.toHexString(System.nanoTime()) + "\",\"object\":\"chat.completion\","
                + "\"created\":" + System.currentTimeMillis() / 1000 + ",\"model\":" + quote(model) + ","
                + "\"choices\":[{\"index\":0,\"message\":{\"role\":\"assistant\",\"content\":" + quote(reply)
                + ",\"refusal\":null,\"annotations\":[]},\"logprobs\":null,\"finish_reason\":\"stop\"}],"
                + "\"usage\":{\"prompt_tokens\":" + promptTokens + ",\"completion_tokens\":" + replyTokens
                + ",\"total_tokens\":" + (promptTokens + replyTokens)
                + ",\"prompt_tokens_details\":{\"cached_tokens\":0,\"audio_tokens\":0},"
                + "\"completion_tokens_details\":{\"reasoning_tokens\":0,\"audio_tokens\":0,"
                + "\"accepted_prediction_tokens\":0,\"rejected_prediction_tokens\":0}},"
                + "\"service_tier\":\"default\",\"system_fingerprint\":null}";
    }

    private static String error(String message) {
        return "{\"error\":{\"message\":" + quote(message) + ",\"type\":\"invalid_request_error\"}}";
    }
}
