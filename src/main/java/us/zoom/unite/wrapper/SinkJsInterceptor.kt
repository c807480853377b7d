package us.zoom.unite.wrapper

/** What a page's logic answers for a sink request of its web page. */
interface SinkJsInterceptor {

    /** Whether the page took the request, and its result for the web page. */
    class InterceptResult(val intercepted: Boolean, val result: String?)
}
