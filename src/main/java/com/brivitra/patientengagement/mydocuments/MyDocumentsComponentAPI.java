package com.brivitra.patientengagement.mydocuments;

import com.brivitra.patientengagement.core.component.ComponentApiBase;

/**
 * The documents component, registered under ComponentAPIKey.MyDocuments when the library starts.
 * Nothing asks it for anything yet.
 */
public class MyDocumentsComponentAPI implements ComponentApiBase {
}
