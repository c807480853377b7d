package org.kp.tpmg.ttg.dmc.common.service.asynctask

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * Saves a picture of a card side to [filePath] as JPEG and then tells the share screen
 * ("action.dmc.emailing") the file and which side it was ([category]: 1 front, 2 back). The view is
 * drawn on the calling (main) thread; the file is written in the background.
 */
open class ShareImageTask(
    private val activity: Activity?,
    private val view: View?,
    private val filePath: String?,
    private val category: Int
) {

    fun invoke() {
        val context = activity ?: return
        val source = view ?: return
        val path = filePath ?: return
        if (source.width == 0 || source.height == 0) {
            return
        }
        val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        source.draw(canvas)
        executor.execute {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            bitmap.recycle()
            val intent = Intent("action.dmc.emailing")
            intent.putExtra("image-file-url", file.absolutePath)
            intent.putExtra("image-category", category)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
