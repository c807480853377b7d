package epic.mychart.android.library.utilities;

import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Writes the XML body of a request to one of the server's services: the first element opened
 * carries the service's namespace; toString() gives the text written so far.
 */
public class XmlBuilder {
    private final StringWriter writer = new StringWriter();
    private final XmlSerializer serializer = Xml.newSerializer();
    private final String namespace;
    private boolean rootWritten;

    public XmlBuilder(CustomAsyncTask.Namespace namespace) {
        this.namespace = namespace.getUri();
    }

    public void startDocument() throws IOException {
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", null);
    }

    public void startElement(String name) throws IOException {
        if (!rootWritten) {
            serializer.setPrefix("", namespace);
            rootWritten = true;
        }
        serializer.startTag(namespace, name);
    }

    /** Writes the element [name] holding [value]; an empty element for a null value. */
    public void addElement(String name, String value) throws IOException {
        startElement(name);
        if (value != null) {
            serializer.text(value);
        }
        endElement(name);
    }

    public void endElement(String name) throws IOException {
        serializer.endTag(namespace, name);
    }

    public void endDocument() throws IOException {
        serializer.endDocument();
    }

    @Override
    public String toString() {
        try {
            serializer.flush();
        } catch (IOException e) {
            // A StringWriter does not fail; what was written so far is returned.
        }
        return writer.toString();
    }
}
