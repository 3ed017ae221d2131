package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the AI text service of the keyboard chat (GarmeRiaApi). No model runs here: the
 * answer is a plain deterministic text made from the request. POST garmeria/completion with
 * {"prompt", "region", "session_id", "challenge_hint"} answers {"choices":[{"text": "Stand-in
 * answer to: <the prompt's last message (the prompt joins the topic's messages by '###')>"}]} ("Stand-in answer (again) to: ..."
 * when challenge_hint is true). POST garmeria/refresh answers {"session_id": <the request's>}.
 * POST garmeria/autocomplete/<action> (the text tooltip: rephrase, spellcheck, translate) with
 * {"prompt", "params": {"prompt": <target language>}} answers {"result": {"choices": [{"value":
 * "Stand-in <action> (<target language>): <prompt>", "probability": 1}], "usage": {...}}}, the
 * token counts being word counts.
 */
public final class ChatHandler extends StubHandler {

  public ChatHandler(Catalogue catalogue) {
    super(catalogue);
  }

  @Override
  protected void serve(HttpExchange exchange, String path) throws IOException {
    Object parsed = Json.parse(body(exchange));
    Map<?, ?> request = parsed instanceof Map ? (Map<?, ?>) parsed : Collections.emptyMap();
    if (path.equals("completion")) {
      String prompt = String.valueOf(request.get("prompt"));
      // The prompt is the topic's messages joined by "###": the answer is to the last one.
      int cut = prompt.lastIndexOf("###");
      String last = cut < 0 ? prompt : prompt.substring(cut + 3);
      String lead = Boolean.TRUE.equals(request.get("challenge_hint")) ? "Stand-in answer (again) to: " : "Stand-in answer to: ";
      Map<String, Object> choice = new HashMap<>();
      choice.put("text", lead + last);
      Map<String, Object> answer = new HashMap<>();
      answer.put("choices", Collections.singletonList(choice));
      sendJson(exchange, 200, answer);
    } else if (path.equals("refresh")) {
      Map<String, Object> answer = new HashMap<>();
      answer.put("session_id", request.get("session_id"));
      sendJson(exchange, 200, answer);
    } else if (path.startsWith("autocomplete/")) {
      String text = String.valueOf(request.get("prompt"));
      Object params = request.get("params");
      Object language = params instanceof Map ? ((Map<?, ?>) params).get("prompt") : null;
      String value = "Stand-in " + path.substring("autocomplete/".length()) + (language == null ? "" : " (" + language + ")") + ": " + text;
      Map<String, Object> choice = new HashMap<>();
      choice.put("value", value);
      choice.put("probability", 1);
      int promptTokens = text.split(" ").length;
      int completionTokens = value.split(" ").length;
      Map<String, Object> usage = new HashMap<>();
      usage.put("prompt_tokens", promptTokens);
      usage.put("completion_tokens", completionTokens);
      usage.put("total_tokens", promptTokens + completionTokens);
      Map<String, Object> result = new HashMap<>();
      result.put("choices", Collections.singletonList(choice));
      result.put("usage", usage);
      sendJson(exchange, 200, Collections.singletonMap("result", result));
    } else {
      notFound(exchange);
    }
  }
}
