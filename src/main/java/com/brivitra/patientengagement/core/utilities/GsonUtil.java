package com.brivitra.patientengagement.core.utilities;

import android.graphics.Color;

import com.brivitra.patientengagement.core.model.AdjustedLocalDate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility for obtaining various configured {@link Gson} instances (well, {@link GsonBuilder GsonBuilders})
 */
public class GsonUtil {
    /**
     * Custom json deserializer for microsoft's verbose date string
     */
    public static class DateDeserializer implements JsonDeserializer<Date> {
        /**
         * Instances are created only inside GsonUtil.
         */
        private DateDeserializer() {
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return deserializeDate(json);
        }
    }

    /**
     * Custom deserializer for Adjusted Date objects
     */
    public static class AdjustedLocalDateDeserializer implements JsonDeserializer<AdjustedLocalDate> {
        private AdjustedLocalDateDeserializer() {
        }

        @Override
        public AdjustedLocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Passes true so the offset in the string shifts the wall-clock time, unlike the plain
            // Date deserializer.
            return new AdjustedLocalDate(deserializeAdjustedDate(json, true));
        }
    }

    /**
     * Custom json serializer for microsoft's verbose date string
     */
    public static class DateSerializer implements JsonSerializer<Date> {
        private DateSerializer() {
        }

        @Override
        public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
            // Writes milliseconds with no offset, so 1000 ms becomes "/Date(1000)/".
            String out = "/Date(%s)/";
            return new JsonPrimitive(String.format(out, date.getTime()));
        }
    }

    public static class ColorJsonAdapter implements JsonDeserializer<Integer> {
        /**
         * Requires a leading '#'. "#RRGGBB" gets full alpha, so "#336699" becomes 0xFF336699.
         * "#AARRGGBB" is used as given. Any other length throws, but only after the digits parse.
         * An empty string throws from charAt(0), and non-hex digits throw NumberFormatException.
         */
        public static int parseHexColor(String string) {
            if (string.charAt(0) == '#') {
                long color = Long.parseLong(string.substring(1), 16);
                if (string.length() == 7) {
                    // Set the alpha value
                    color |= 0x00000000ff000000;
                } else if (string.length() != 9) {
                    throw new IllegalArgumentException("Unknown color");
                }
                // Keeps the low 32 bits, so colours with alpha 0x80 or more come out negative.
                return (int)color;
            }
            throw new IllegalArgumentException("Unknown color");
        }

        /**
         * Null or blank input gives 0. Otherwise Color.parseColor is tried first. On a
         * RuntimeException it falls back to parseHexColor, which may throw too.
         */
        public static int parseColorForUnitTest(String colorString) {
            if (StringUtils2.isNullOrWhiteSpace(colorString)) {
                return 0;
            }

            try {
                return Color.parseColor(colorString);
            } catch (Exception ex) {
                if (ex instanceof RuntimeException) {
                    return parseHexColor(colorString);
                } else {
                    throw ex;
                }
            }
        }

        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseColorForUnitTest(json.getAsString());
        }
    }

    /**
     * Interface for class that use an {@link GsonUtil} to create a Gson and would like to modify the builder used to
     * create the Gson object. Implementing this interface and passing the class to the {@link GsonUtil#getGson(Class)}
     * method will provide an opportunity to modify the Builder used for creating the Gson.
     */
    public interface GsonBuilderModifier {
        void modifyBuilder(GsonBuilder gsonBuilder);
    }

    /**
     * Gets a new configured {@link Gson}
     * @return a new {@link Gson}
     */
    public static Gson getGson() {
        return newGsonBuilder().create();
    }

    /**
     * Gets a new configured {@link Gson} whose builder can be modified by the provided class.
     * @param classRequestingGson the class requesting the {@link Gson} and which also implements the {@link GsonBuilderModifier} interface
     * @return a new {@link Gson}
     */
    public static Gson getGson(Class<?> classRequestingGson) {
        // A class that does not implement GsonBuilderModifier gets an unmodified Gson.
        if (!GsonBuilderModifier.class.isAssignableFrom(classRequestingGson)) {
            return getGson();
        }

        // Builds a fresh instance through the no-argument constructor. Any failure, such as a
        // missing or inaccessible constructor or an exception in modifyBuilder, falls back to an
        // unmodified Gson without reporting it.
        try {
            GsonBuilder builder = newGsonBuilder();
            Constructor<?> constructor = classRequestingGson.getDeclaredConstructor();
            GsonBuilderModifier modifier = (GsonBuilderModifier)constructor.newInstance();

            modifier.modifyBuilder(builder);

            return builder.create();
        } catch (Exception ex) {
            return getGson();
        }
    }

    /**
     * Gets a new configured {@link GsonBuilder}
     * @return a new {@link GsonBuilder}
     */
    public static GsonBuilder newGsonBuilder() {
        // Every call returns a new builder, so changes to one never reach another.
        GsonBuilder builder = new GsonBuilder();

        // Add the custom type adapters
        builder.registerTypeAdapter(Date.class, new DateDeserializer());
        // Date gets two adapters, one for each direction.
        builder.registerTypeAdapter(Date.class, new DateSerializer());
        builder.registerTypeAdapter(AdjustedLocalDate.class, new AdjustedLocalDateDeserializer());

        // Disable HTML escaping
        builder.disableHtmlEscaping();

        return builder;
    }

    public static Date deserializeDate(JsonElement json) {
        return deserializeAdjustedDate(json, false);
    }

    /**
     * Accepts "/Date(ms)/" or "/Date(ms+HHMM)/". Any other string is parsed as
     * yyyy-MM-dd'T'HH:mm:ss with a numeric zone, and doAdjust is ignored for that path. A JSON
     * element that is not a primitive throws.
     */
    public static Date deserializeAdjustedDate(JsonElement json, boolean doAdjust) {
        String date = json.getAsJsonPrimitive().getAsString();

        // The slashes around the date may be escaped with a backslash
        Pattern msdn = Pattern.compile("\\\\?/Date\\((([+-])?\\d+)(([+-]\\d{2})(\\d{2}))?\\)\\\\?/");
        Matcher m = msdn.matcher(date);
        if(!m.matches()){
            // otherwise attempt to parse as a date with a time zone offset
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
            try{
                return df.parse(json.getAsString());
            } catch(ParseException e) {
                throw new JsonParseException(e);
            }

        }else {
            // "/Date(1433176764973+0000)/"
            long milliseconds = Long.valueOf(m.replaceAll("$1"));
            if(doAdjust) {
                String sHours = m.replaceAll("$4"); // possibly with +/-
                String sMinutes = m.replaceAll("$5");
                if (sHours != null && sMinutes != null && !sHours.isEmpty() && !sMinutes.isEmpty()) {
                    int hours = Integer.parseInt(sHours);
                    int minutes = Integer.parseInt(sMinutes);
                    // get diff and convert to long milliseconds
                    // if hours is negative, minutes will be assumed negative too
                    long diff = (hours * 3600 + (hours < 0 ? minutes * -1 : minutes) * 60) * 1000;
                    // shift the milliseconds so that the local time zone shows the time of the given offset
                    milliseconds += diff - Calendar.getInstance().getTimeZone().getOffset(milliseconds);
                }
            }
            return new Date(milliseconds);
        }
    }

    /**
     * A custom type adapter for Map types, where the keys and values are not string by default.  The data is represented as an array
     * of key-value pairs.
     * <p>Keys are represented by the name {@code Key} by default, values are represented by the name {@code Value} by default.   These names
     *  can be changed by implementing {@link #getKeyName()}, {@link #getValueName()}</p>
     * <p>The objects keys and corresponding values are serialized and deserialized with the default gson settings.</p>
     * @param <K>	The key type
     * @param <V>	The value type
     */
    public static class ListToMapAdapter<K, V> implements JsonDeserializer<Map<K, V>>, JsonSerializer<Map<K, V>> {

        /**
         * Returns the JSON property name that represents the key object.
         * @see #getValueName()
         */
        public String getKeyName() {
            return "Key";
        }

        /**
         * Returns the JSON property name that represents the value object.
         * @see #getKeyName()
         */
        public String getValueName() {
            return "Value";
        }

        @Override
        public JsonElement serialize(Map<K, V> src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray result = new JsonArray();

            // A null map becomes an empty array. The pair order follows the map's key iteration.
            if (src != null) {
                for (K key : src.keySet()) {
                    V value = src.get(key);

                    JsonObject keyValuePair = new JsonObject();
                    keyValuePair.add(getKeyName(), getGson().toJsonTree(key));
                    keyValuePair.add(getValueName(), getGson().toJsonTree(value));

                    result.add(keyValuePair);
                }
            }

            return result;
        }

        @Override
        public Map<K, V> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Input that is not an array gives null, not an empty map.
            if (!(json instanceof JsonArray)) {
                return null;
            }

            Map<K, V> map = new HashMap<K, V>();

            JsonArray pairs = (JsonArray)json;
            for (JsonElement pair : pairs) {
                if (!(pair instanceof JsonObject)) {
                    continue;
                }

                JsonObject pairObj = (JsonObject)pair;
                JsonElement keyObj = pairObj.get(getKeyName());
                JsonElement valueObj = pairObj.get(getValueName());

                // Elements that are not objects, and pairs missing either name, are skipped. A
                // JSON null value is present, so it is kept.
                if (keyObj == null || valueObj == null) {
                    continue;
                }

                // typeOfT must be parameterized. A raw Map type throws ClassCastException.
                ParameterizedType mapType = (ParameterizedType)typeOfT;
                Type[] typeArgs = mapType.getActualTypeArguments();
                K key = GsonUtil.getGson().fromJson(keyObj, typeArgs[0]);
                V value = GsonUtil.getGson().fromJson(valueObj, typeArgs[1]);

                // When keys repeat, the later pair wins.
                map.put(key, value);
            }

            return map;
        }
    };
}
