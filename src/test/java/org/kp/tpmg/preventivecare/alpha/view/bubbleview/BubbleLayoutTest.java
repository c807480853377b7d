/*
 * Builds the tooltip bubble layout from attributes or from defaults and checks the padding it
 * reserves for its arrow. After a layout pass it must hold a bubble drawable and be able to draw
 * onto a bitmap.
 */
package org.kp.tpmg.preventivecare.alpha.view.bubbleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tooltip bubble: room for its arrow on the chosen edge, and the bubble drawn behind. */
@RunWith(RobolectricTestRunner.class)
public class BubbleLayoutTest {

    @Test
    public void theArrowEdgeGetsTheArrowsRoomAndTheBubbleIsDrawn() {
        // The arrow direction and height arrive as attribute strings; "10px" is a raw pixel size,
        // so no density scaling applies to it.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bl_arrowDirection, "top_center")
                .addAttribute(R.attr.bl_arrowHeight, "10px")
                .build();
        BubbleLayout bubble = new BubbleLayout(RuntimeEnvironment.getApplication(), attrs);

        assertEquals(ArrowDirection.TOP_CENTER, bubble.arrowDirection);
        // With the arrow on the top edge, its 10 px height becomes top padding while the left edge
        // gets none.
        assertEquals(10, bubble.getPaddingTop());
        assertEquals(0, bubble.getPaddingLeft());

        bubble.layout(0, 0, 200, 80);
        assertNotNull(bubble.bubbleDrawable);
        // No assertion follows; the draw only has to complete without throwing.
        bubble.draw(new Canvas(Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888)));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void theDefaultArrowKeepsAFractionalDensity() {
        // 240 dpi is 1.5 times the 160 dpi baseline, so the 8 dp arrow is 12 px wide.
        BubbleLayout bubble = new BubbleLayout(RuntimeEnvironment.getApplication());

        // The zero delta demands exactly 12, so the float field shows that 1.5 times 8 was kept
        // rather than rounded.
        assertEquals(12f, bubble.arrowWidth, 0f);
        // The 12 px arrow width shows up as left padding, so with no attributes the arrow sits on
        // the left edge.
        assertEquals(12, bubble.getPaddingLeft());
    }
}
