/*
 * Four camera features: still image, focus, panorama and video.
 */
package welvavex.jssi.interfaces.vision.camera;

public enum CameraFeatureType {
    Image,
    Focus,
    Panorama,
    Video
}
