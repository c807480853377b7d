package com.brivitra.patientengagement.core.mychartweb;

/**
 * The chrome client of a MyChart web view: file uploads that the page asks for go through its
 * fragment.
 */
public class MyChartWebChromeClient extends FileUploadHandler<MyChartWebViewFragment> {

    public MyChartWebChromeClient(MyChartWebViewFragment fragment) {
        super(fragment);
    }
}
