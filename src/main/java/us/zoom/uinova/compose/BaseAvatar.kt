/*
 * Renders an avatar: when data is non-null, Coil loads it as a cropped image sized by the caller's
 * modifier; otherwise it draws up to two white initials from the name over a coloured box.
 * Initials and the derived colour are remembered per normalized name, so recompositions with the
 * same name reuse them.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlin.random.Random

@Composable
fun ZmBaseAvatar(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    data: Any? = null,
    name: String? = null,
    color: Color? = null
) {
    if (data != null) {
        AsyncImage(
            model = data,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    } else {
        // A null or empty name becomes "?", which yields "?" initials.
        val safeName = name?.takeIf { it.isNotEmpty() } ?: "?"
        val initials = remember(safeName) {
            // Splits on whitespace runs and strips non-alphanumeric characters, so " mary-jane
            // o'neil" gives parts "maryjane" and "oneil" and initials "MO"; a name of only
            // punctuation leaves no parts.
            val parts = safeName.split(Regex("\\s+"))
                .map { part -> part.filter { it.isLetterOrDigit() } }
                .filter { it.isNotEmpty() }

            when {
                parts.isEmpty() -> "?"
                // Only the first two parts count, so "Ann Lee Cruz" gives "AL".
                parts.size == 1 -> parts[0].first().toString().uppercase()
                else -> (parts[0].first().toString() + parts[1].first().toString()).uppercase()
            }
        }
        // Without a given colour, the background is derived from the name's hash so it stays
        // stable per name.
        val background = color ?: remember(safeName) {
            val random = Random(safeName.hashCode())
            // Hue spans the whole wheel, saturation stays within 0.5–1 and lightness within
            // 0.3–0.5 beneath the white text.
            val hue = random.nextFloat() * 360f
            val saturation = 0.5f + random.nextFloat() * 0.5f
            val lightness = 0.3f + random.nextFloat() * 0.2f
            return@remember Color.hsl(hue, saturation, lightness)
        }
        // The background follows the caller's modifier, so any size or clip set there bounds it.
        Box(
            modifier = modifier.then(Modifier.background(background)),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = initials,
                fontSize = fontSize,
                lineHeight = fontSize * 1.2,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Start,
                color = Color.White,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
