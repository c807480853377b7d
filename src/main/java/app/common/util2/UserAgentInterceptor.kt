/*
 * An OkHttp interceptor that replaces each request's User-Agent header with a string built from
 * the app name, version code and device build fields, then sends the request on with fixed
 * timeouts. The agent string is built only once, on first use, and reused for the life of the
 * interceptor.
 */
package app.common.util2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 拦截器
 */
class UserAgentInterceptor(val context: Context, val appName: String?) :Interceptor {

    /**
     * Lazy, so package and label lookups run once, when the first request is intercepted.
     */
    val userAgent: String by lazy {
        buildUserAgent(context)
    }

    companion object

    fun buildUserAgent(context: Context): String{
        var appVersionName: String?=null
        try {
            val packageManager: PackageManager = context.packageManager
            val info: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            appVersionName=info.versionName

        }catch (e: PackageManager.NameNotFoundException){
            DebugLog.exception(e.message)
        }

        val appVersionCode: Any = try{
            AppUtils.getAppVersionCode(context)
        }catch (e :PackageManager.NameNotFoundException){
            DebugLog.exception(e.message)
        }

        val applicationName: String
        val applicationInfo = context.applicationInfo
        val stringRes :Int = applicationInfo.labelRes
        // A non-null appName wins; otherwise a non-zero label resource is read, and the
        // non-localized label is used when the resource id is 0.
        applicationName=appName ?: if(stringRes==0)
            applicationInfo.nonLocalizedLabel.toString()
        else context.getString(stringRes)

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val androidApiVersion = Build.VERSION.SDK_INT
        val androidVersion = Build.VERSION.RELEASE

        // Control characters (except tab) and non-ASCII characters are replaced with spaces
        return "$applicationName/$appVersionCode $manufacturer $model Android/$androidVersion SDK/$androidApiVersion Pexip-LIB/2"
            .map {
                // Keeps the header value to printable ASCII plus tab; for example, a model name
                // containing 'é' gets a space in its place.
                if ((it <= '\u001f' && it != '\t') || it >= '\u007f') ' ' else it
            }.joinToString("")
    }

    // 自定义headers拦截器
    override fun intercept(chain: Interceptor.Chain): Response {
        val build=chain.request().newBuilder()
        build.removeHeader("User-Agent")
        build.header("User-Agent", userAgent)
        chain.connectTimeoutMillis()
        chain.readTimeoutMillis()
        chain.writeTimeoutMillis()
        // Strips these marker headers so they are not sent to the server.
        build.removeHeader("CONNECT_TIMEOUT")
        build.removeHeader("READ_TIMEOUT")
        build.removeHeader("WRITE_TIMEOUT")
        // Overrides the client's timeouts for this call only: 62 s to connect, 40 s each for write
        // and read.
        return  chain.withConnectTimeout(62, TimeUnit.SECONDS)
            .withWriteTimeout(40, TimeUnit.SECONDS)
            .withReadTimeout(40, TimeUnit.SECONDS)
            .proceed(build.build())
    }

}
