/*
 * Turns JSON text into model objects with Jackson: parseJson maps a whole document onto one class,
 * while parseJsonForSecretQuestions walks a keyed object with org.json and hands each array
 * element to Jackson as a Questions. Failures go to Logger instead of being thrown, so callers
 * must handle a null or partly filled result.
 */
package app.common.util;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.interrupts.model.Questions;
import org.kp.tpmg.preventivecare.alpha.interrupts.model.SecretQuestionsResponse;

public class JsonParser {

    /**
     * Shared instance created eagerly; the class keeps no fields, so each call builds its own
     * ObjectMapper.
     */
    public static JsonParser instance = new JsonParser();

    public static JsonParser getInstance() {
        return instance;
    }

    public <T> T parseJson(String jsonStr, Class<T> clazz) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            T object = mapper.readValue(jsonStr, clazz);
            // readValue returns null when the text is the JSON literal null, so a fresh instance
            // from the no-argument constructor is returned instead.
            if (object == null) {
                object = clazz.newInstance();
            }
            return object;
        } catch (JsonParseException e) {
            Logger.exception(e.getMessage());
        } catch (JsonMappingException e) {
            Logger.exception(e.getMessage());
        } catch (IOException e) {
            Logger.exception(e.getMessage());
        } catch (InstantiationException e) {
            Logger.exception(e.getMessage());
        } catch (IllegalAccessException e) {
            Logger.exception(e.getMessage());
        }
        // Reached after any caught failure, so null means the text could not be read or the class
        // could not be instantiated.
        return null;
    }

    public SecretQuestionsResponse parseJsonForSecretQuestions(String jsonLine) {
        SecretQuestionsResponse secretQuestionsResponse = new SecretQuestionsResponse();
        Map<String, List<Questions>> secretQuestionsMap = new HashMap<>();
        try {
            JSONObject jObject = new JSONObject(jsonLine);

            ObjectMapper objectMapper = new ObjectMapper();

            Iterator<String> keys = jObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();

                // Each top-level value must be an array of objects, or a JSONException ends the
                // whole parse; for example, {"a":[{},{}]} yields key a with a list of two
                // Questions.
                JSONArray jsonArray = jObject.getJSONArray(key);

                List<Questions> questionsList = new ArrayList<>();

                //converting each json object to Questions
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Questions questions = null;

                    questions = objectMapper.readValue(jsonObject.toString().getBytes(), Questions.class);
                    questionsList.add(questions);
                }

                secretQuestionsMap.put(key, questionsList);
            }

            // Set only after every key is parsed, so after a failure the response carries no
            // partial map from this call.
            secretQuestionsResponse.setSecretQuestionsMap(secretQuestionsMap);

        } catch (JSONException | IOException e) {
            Logger.error(e.getMessage());
        }
        return secretQuestionsResponse;
    }
}
