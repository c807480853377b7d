/*
 * Flattens JSON responses from the session services into string maps. The two array-valued parsers
 * each walk a fixed list of top-level keys. Arrays become string arrays, objects add a "true"
 * marker under the key plus one entry per field under "key_field", and other nodes become a
 * one-element array of their text; a value with no text maps to null. The system status parser
 * copies the text of each field of the "response" object. Text that fails to parse, or a root with
 * no fields, gives an empty map.
 */
package auth.session.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.common.AppLogger;
import sso.session.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class SessionResponseParser extends JsonResponseParser {

  /**
   * Created eagerly when the class loads, so getInstance only returns it.
   */
  public static SessionResponseParser instance = new SessionResponseParser();

  public static synchronized SessionResponseParser getInstance() {
    return instance;
  }

  public Map<String, String[]> parseInterruptPUTResponse(String jsonString) {
    Map<String, String[]> interruptResponseeMap = new HashMap<>();
    // Only these three top-level keys are examined; any other fields in the response are ignored.
    String str[] = {"output", "interruptList", "userInfo"};
    JsonNode rootNode = parseDatafromString(jsonString);
    // For an object root, size() counts its fields, so "{}" or a scalar root produces an empty
    // map.
    if (rootNode != null && rootNode.size() > 0) {
      for (String key : str) {
        JsonNode listNode = rootNode.get(key);
        // Each array element is read through org.json, so ["A","B"] gives key→{"A","B"} and []
        // gives key→null. If an element can't be read, the JSONException is logged and the key
        // gets no entry at all.
        if (StringUtils.isJsonArray(listNode)) {
          try {
            List<String> list = new ArrayList<>();
            JSONArray lindDaddyarray = new JSONArray(listNode.toString());
            for (int i = 0; i < lindDaddyarray.length(); i++) {
              String code = StringUtils.handleStrNull(lindDaddyarray.getString(i));
              list.add(code);
            }
            if (list.size() > 0) {
              interruptResponseeMap.put(key, list.toArray(new String[list.size()]));
            } else {
              interruptResponseeMap.put(key, null);
            }
          } catch (JSONException e) {
            AppLogger.exception(e.getMessage());
          }
        } else {
          String valueString = "";
          if (StringUtils.isJsonObject(listNode)) {
            Iterator<String> listKey = listNode.fieldNames();
            // The marker is decided before the loop because the while below uses the same
            // iterator. For example, "userInfo":{"id":"7"} yields userInfo→{"true"} and
            // userInfo_id→{"7"}, while {} yields userInfo→null.
            boolean iteratorHasNext = listKey.hasNext();
            if (iteratorHasNext) {
              interruptResponseeMap.put(key, new String[]{"true"});
            }else{
              interruptResponseeMap.put(key, null);
            }
            while (listKey.hasNext()) {
              String objectLeaf = listKey.next();
              // All roles are collected and stored. For example, ["a","b"]
              // gives key_ebizAccountRoles→{"a","b"}. An ebizAccountRoles value that is not an array
              // adds no entry.
              if (objectLeaf.equalsIgnoreCase("ebizAccountRoles")) {
                JsonNode objectNode = listNode.get(objectLeaf);
                if (StringUtils.isJsonArray(objectNode)) {
                  List<String> internalList = new ArrayList<>();
                  JSONArray lindDaddyObjectArray = null;
                  try {
                    lindDaddyObjectArray = new JSONArray(objectNode.toString());
                  } catch (JSONException e) {
                    AppLogger.exception(e.getMessage());
                  } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                  }
                  for (int i = 0; i < lindDaddyObjectArray.length(); i++) {
                    try {
                      valueString = StringUtils
                          .handleStrNull(lindDaddyObjectArray.getString(i));
                    } catch (JSONException e) {
                      AppLogger.exception(e.getMessage());
                    } catch (Exception e) {
                      AppLogger.exception(e.getMessage());
                    }
                    internalList.add(valueString);
                  }
                  if (internalList.size()>0) {
                    interruptResponseeMap.put(key+"_"+objectLeaf, internalList.toArray(new String[internalList.size()]));
                  }else{
                    interruptResponseeMap.put(key, null);
                  }
                }
              } else {
                // Jackson's asText returns "" for a nested object or array, so such a field maps
                // to null; a number such as 7 becomes "7".
                valueString = StringUtils.handleStrNull(listNode.get(objectLeaf).asText());
                if (valueString.length() > 0) {
                  interruptResponseeMap.put(key + "_" + objectLeaf, new String[]{valueString});
                }else {
                  interruptResponseeMap.put(key + "_" + objectLeaf, null);
                }
              }
            }
          } else {
            // valueString stays "" when the node is null, so that key maps to null. A number 75
            // gives key→{"75"}, and an empty string gives null.
            if (listNode != null) {
              valueString = listNode.asText();
            }
            String code = StringUtils.handleStrNull(valueString);
            if (code.length() > 0) {
              interruptResponseeMap.put(key, new String[]{code});
            }else{
              interruptResponseeMap.put(key, null);
            }
          }
        }
      }
    }
    return interruptResponseeMap;
  }

  /**
   * Uses the same flattening as parseInterruptPUTResponse, including the role handling, over eight
   * sign-on keys. For example, "success":true gives success→{"true"}, and "user":{"name":"x"} adds
   * user→{"true"} and user_name→{"x"}.
   */
  public Map<String, String[]> parseSignonResponse(String jsonString) {
    Map<String, String[]> interruptResponseeMap = new HashMap<>();
    String str[] = {"systemError", "interruptList", "user", "businessError", "authenticationfailed", "accountlocked",
        "failureInfo", "success"};
    JsonNode rootNode = parseDatafromString(jsonString);
    if (rootNode != null && rootNode.size() > 0) {
      for (String key : str) {
        JsonNode listNode = rootNode.get(key);
        if (StringUtils.isJsonArray(listNode)) {
          try {
            List<String> list = new ArrayList<>();
            JSONArray lindDaddyarray = new JSONArray(listNode.toString());
            for (int i = 0; i < lindDaddyarray.length(); i++) {
              String code = StringUtils.handleStrNull(lindDaddyarray.getString(i));
              list.add(code);
            }
            if (list.size() > 0) {
              interruptResponseeMap.put(key, list.toArray(new String[list.size()]));
            } else  {
              interruptResponseeMap.put(key, null);
            }
          } catch (JSONException e) {
            AppLogger.exception(e.getMessage());
          }
        } else {
          String valueString = "";
          if (StringUtils.isJsonObject(listNode)) {
            Iterator<String> listKey = listNode.fieldNames();
            boolean iteratorHasNext = listKey.hasNext();
            if (iteratorHasNext) {
              interruptResponseeMap.put(key, new String[]{"true"});
            }else{
              interruptResponseeMap.put(key, null);
            }
            while (listKey.hasNext()) {
              String objectLeaf = listKey.next();
              if (objectLeaf.equalsIgnoreCase("ebizAccountRoles")) {
                JsonNode objectNode = listNode.get(objectLeaf);
                if (StringUtils.isJsonArray(objectNode)) {
                  List<String> internalList = new ArrayList<>();
                  JSONArray lindDaddyObjectArray = null;
                  try {
                    lindDaddyObjectArray = new JSONArray(objectNode.toString());
                  } catch (JSONException e) {
                    AppLogger.exception(e.getMessage());
                  } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                  }
                  for (int i = 0; i < lindDaddyObjectArray.length(); i++) {
                    try {
                      valueString = StringUtils
                          .handleStrNull(lindDaddyObjectArray.getString(i));
                    } catch (JSONException e) {
                      AppLogger.exception(e.getMessage());
                    } catch (Exception e) {
                      AppLogger.exception(e.getMessage());
                    }
                    internalList.add(valueString);
                  }
                  if (internalList.size()>0) {
                    interruptResponseeMap.put(key+"_"+objectLeaf, internalList.toArray(new String[internalList.size()]));
                  }else{
                    interruptResponseeMap.put(key, null);
                  }
                }
              } else {
                valueString = StringUtils.handleStrNull(listNode.get(objectLeaf).asText());
                if (valueString.length() > 0) {
                  interruptResponseeMap.put(key + "_" + objectLeaf, new String[]{valueString});
                }else {
                  interruptResponseeMap.put(key + "_" + objectLeaf, null);
                }
              }
            }
          } else {
            if (listNode != null) {
              valueString = listNode.asText();
            }
            String code = StringUtils.handleStrNull(valueString);
            if (code.length() > 0) {
              interruptResponseeMap.put(key, new String[]{code});
            }else{
              interruptResponseeMap.put(key, null);
            }
          }
        }
      }
    }
    return interruptResponseeMap;
  }

  /**
   * Reads only the "response" object: {"response":{"statusCode":75,"message":""}} gives
   * statusCode→"75" and message→null. When "response" is absent the map is empty, and Jackson's
   * fieldNames yields nothing for a non-object node, so that case also gives an empty map.
   */
  public Map<String, String> parseSystemStatusResponse(String jsonString) {
    Map<String, String> systemStatusResponseMap = new HashMap<>();
    JsonNode rootNode = parseDatafromString(jsonString);
    if (rootNode != null && rootNode.size() > 0) {
      JsonNode responseNode = rootNode.get("response");
      if (responseNode != null) {
        Iterator<String> listKey = responseNode.fieldNames();
        while (listKey.hasNext()) {
          String objectLeaf = listKey.next();
          // A nested object or array under "response" has empty asText, so its field maps to null.
          String code = StringUtils.handleStrNull(responseNode.get(objectLeaf).asText());
          if (code.length() > 0) {
            systemStatusResponseMap.put(objectLeaf, code);
          } else {
            systemStatusResponseMap.put(objectLeaf, null);
          }
        }
      }
    }
    return systemStatusResponseMap;
  }
}
