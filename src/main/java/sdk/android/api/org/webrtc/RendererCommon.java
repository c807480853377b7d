/*
 * Pairs a static converter from an Android 3x3 Matrix to a 16-float array with an enum of three
 * aspect scaling choices and an interface whose methods take texture ids, a texture matrix, a
 * frame size and a viewport.
 */
package sdk.android.api.org.webrtc;

import android.graphics.Matrix;

public class RendererCommon {

  // Converts an android.graphics.Matrix (3x3) into a column-major 4x4 matrix.
  public static float[] a(Matrix matrix) {
    // getValues fills nine entries; the output keeps the 2D terms in the x and y rows and columns,
    // moves the third row and column to the fourth, and makes z identity, so a translation of (5,
    // 7) lands at indices 12 and 13.
    float[] glMatrix = new float[9];
    matrix.getValues(glMatrix);
    return new float[] {
        glMatrix[Matrix.MSCALE_X], glMatrix[Matrix.MSKEW_Y], 0.0f, glMatrix[Matrix.MPERSP_0],
                glMatrix[Matrix.MSKEW_X], glMatrix[Matrix.MSCALE_Y], 0.0f,
                glMatrix[Matrix.MPERSP_1], 0.0f, 0.0f, 1.0f, 0.0f, glMatrix[Matrix.MTRANS_X],
                glMatrix[Matrix.MTRANS_Y], 0.0f, glMatrix[Matrix.MPERSP_2]};
  }

  public enum ScalingType {

    SCALE_ASPECT_FIT,

    SCALE_ASPECT_FILL,

    SCALE_ASPECT_BALANCED,
  }

  public interface a {

    void a(int textureId, float[] texMatrix, int frameWidth, int frameHeight,
                 int viewportX, int viewportY, int viewportWidth, int viewportHeight);

    void b(int textureId, float[] texMatrix, int frameWidth, int frameHeight,
                     int viewportX, int viewportY, int viewportWidth, int viewportHeight);

    void a(int[] textures, float[] texMatrix, int frameWidth, int frameHeight,
                      int viewportX, int viewportY, int viewportWidth, int viewportHeight);

    void release();
  }
}
