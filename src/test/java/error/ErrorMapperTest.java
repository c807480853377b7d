/*
 * Checks the status-code mapping: success has no title or message, known codes map to text, some
 * codes share a message, and an unknown code gets a generic message with its number.
 */
package error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ErrorMapperTest {

    private final ErrorMapper mapper = new ErrorMapper();

    @Test
    public void mapsStatusCodesToMessages() {
        ErrorDetails ok = mapper.getErrorDetails(200);
        assertNull(ok.getTitle());
        assertNull(ok.getMessage());

        assertEquals("Session Expired", mapper.getErrorDetails(403).getTitle());

        assertEquals(mapper.getErrorDetails(404).getMessage(), mapper.getErrorDetails(503).getMessage());
        assertEquals("Unknown Error. Status = 418", mapper.getErrorDetails(418).getMessage());
    }
}
