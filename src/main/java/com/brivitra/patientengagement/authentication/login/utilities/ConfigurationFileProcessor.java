package com.brivitra.patientengagement.authentication.login.utilities;

import android.util.Xml;

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the login configuration XML and returns null on read or parse errors. The input stream is
 * closed in every case.
 */
public class ConfigurationFileProcessor implements ResponseProcessor<LoginConfigurationFile> {
    @Override
    public LoginConfigurationFile getResponse(InputStream inputStream, Map<String, List<String>> headers) {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so each line is appended with a newline to keep the
                // parsed and cached XML intact.
                out.append(line).append('\n');
            }
            String xmlString = out.toString();

            XmlPullParser xpp = Xml.newPullParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // The bytes are encoded as UTF-8 here, so the parser is given that encoding rather
            // than the one in the XML declaration.
            xpp.setInput(new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8.name());
            // Moves to the root element before parseXML reads it.
            xpp.nextTag();
            LoginConfigurationFile configurationFile = new LoginConfigurationFile();
            configurationFile.parseXML(xpp);
            // The cache string is stored only after parsing succeeds.
            configurationFile.setCacheString(xmlString);

            return configurationFile;
        } catch (XmlPullParserException | IOException x) {
            x.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
