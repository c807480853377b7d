/*
 * Tests the project's Gson converter factory through a Retrofit instance that is only built so it
 * can be passed to the factory. A response converter reads JSON into a small class, and a request
 * converter writes it back. A second factory made with a lenient Gson shows that trailing content
 * still throws.
 */
package retrofit.converter.gson;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactoryTest {

    /**
     * The field names serve as the JSON keys, since Gson maps fields by name when there are no
     * annotations.
     */
    static class Appt {
        String id;
        int slot;
    }

    private final GsonConverterFactory factory = GsonConverterFactory.create();
    /**
     * The base URL is never contacted; Retrofit needs one in order to build.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(factory).build();

    @SuppressWarnings("unchecked")
    private Appt read(GsonConverterFactory factory, String json) throws Exception {
        // The factory argument lets a test read with a differently configured factory while
        // reusing this Retrofit.
        Converter<ResponseBody, Appt> c = (Converter<ResponseBody, Appt>) factory
                .responseBodyConverter(Appt.class, new Annotation[0], retrofit);
        return c.convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    @Test
    public void readsAndWritesJsonBodies() throws Exception {
        Appt appt = read(factory, "{\"id\":\"A1\",\"slot\":3}");
        assertEquals("A1", appt.id);
        assertEquals(3, appt.slot);

        @SuppressWarnings("unchecked")
        Converter<Appt, RequestBody> w = (Converter<Appt, RequestBody>) factory
                .requestBodyConverter(Appt.class, new Annotation[0], new Annotation[0], retrofit);
        Buffer out = new Buffer();
        w.convert(appt).writeTo(out);
        // Writing gives back the same compact JSON, with fields in declaration order.
        assertEquals("{\"id\":\"A1\",\"slot\":3}", out.readUtf8());
    }

    @Test(expected = JsonIOException.class)
    public void refusesTrailingContent() throws Exception {
        // Lenient parsing still reads only the first document; the second object left after it
        // makes the read throw JsonIOException.
        read(GsonConverterFactory.create(new GsonBuilder().setLenient().create()), "{\"id\":\"A1\"} {\"id\":\"A2\"}");
    }
}
