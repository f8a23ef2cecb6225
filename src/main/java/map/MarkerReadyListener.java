package map;

/**
 * Callback with one no-argument method, onMarkerReady.
 */
public interface MarkerReadyListener {
    void onMarkerReady();
}
