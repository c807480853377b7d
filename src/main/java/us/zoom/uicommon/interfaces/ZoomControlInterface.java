package us.zoom.uicommon.interfaces;

/**
 * Zoom and move commands of a zoomable view (a shared camera or image), with the checks whether
 * each is possible in its present state.
 */
public interface ZoomControlInterface {
    boolean canZoomIn();

    boolean canZoomOut();

    boolean canLeft();

    boolean canRight();

    boolean canUp();

    boolean canDown();

    void zoomIn();

    void zoomOut();

    void left();

    void right();

    void up();

    void down();
}
