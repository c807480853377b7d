package com.brivitra.patientengagement.core.webservice.processor;

/**
 * Fetches a login configuration file: a GET that asks for XML.
 */
public class ConfigurationFileRequestProcessor extends RequestProcessor {

    @Override
    public String getAccept() {
        return "text/xml";
    }
}
