/*
 * Parses a JSON string into a Jackson tree using a new ObjectMapper on each call. Any parse or
 * read failure is logged and returns null instead of throwing, so callers must check the result.
 */
package auth.session.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import app.common.AppLogger;

public class JsonResponseParser {

  public JsonNode parseDatafromString(String jsonString) {
    JsonNode rootNode = null;
    ObjectMapper mapper = new ObjectMapper();
    try {
      rootNode = mapper.readTree(jsonString);
    } catch (JsonParseException ex) {
      AppLogger.exception(ex.getMessage());

    } catch (JsonMappingException e) {
      AppLogger.exception(e.getMessage());
    } catch (IOException ex) {
      AppLogger.exception(ex.getMessage());
    }

    return rootNode;
  }
}
