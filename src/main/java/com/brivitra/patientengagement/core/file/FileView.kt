package com.brivitra.patientengagement.core.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.web.MimeType
import com.brivitra.patientengagement.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The width in pixels that a PDF page is drawn at; its height keeps the page's proportions. */
private const val PAGE_WIDTH_PX = 1080

/**
 * Shows a downloaded file: a PDF's pages one under the other; for another type, or a file that
 * can't be read, a message that the file can't be shown here.
 */
@Composable
fun FileView(modifier: Modifier = Modifier, fileUri: Uri, mimeType: MimeType) {
    val context = LocalContext.current
    // A PDF's pages are drawn off the main thread; no other type is drawn, so it has none at once.
    val pages by produceState(if (mimeType == MimeType.PDF) null else emptyList<Bitmap>(), fileUri, mimeType) {
        if (mimeType == MimeType.PDF) {
            value = withContext(Dispatchers.IO) { renderPdfPages(context, fileUri) }
        }
    }
    Box(modifier = modifier.fillMaxSize()) {
        val shown = pages
        when {
            shown == null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            shown.isEmpty() -> Text(
                text = stringResource(R.string.core_file_view_unsupported),
                modifier = Modifier.align(Alignment.Center).padding(16.dp)
            )
            else -> LazyColumn(Modifier.fillMaxSize()) {
                items(shown) { page ->
                    Image(
                        bitmap = page.asImageBitmap(),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
                    )
                }
            }
        }
    }
}

/** The PDF's pages drawn on white; none where the file can't be opened or read as a PDF. */
private fun renderPdfPages(context: Context, fileUri: Uri): List<Bitmap> = try {
    context.contentResolver.openFileDescriptor(fileUri, "r")?.use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    val height = PAGE_WIDTH_PX * page.height / maxOf(page.width, 1)
                    Bitmap.createBitmap(PAGE_WIDTH_PX, maxOf(height, 1), Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }
    } ?: emptyList()
} catch (e: Exception) {
    emptyList()
}
