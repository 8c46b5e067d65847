/*
 * Entry point to the cameras and to video decoding. Callers list the available CameraInformation
 * entries, check one with hasCamera, and then get its ICamera. Frame decoders come from a separate
 * call that takes a FrameDecoderType.
 */
package welvavex.jssi.interfaces.vision;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.vision.camera.CameraInformation;
import welvavex.jssi.interfaces.vision.camera.ICamera;
import welvavex.jssi.interfaces.vision.decoder.FrameDecoderType;
import welvavex.jssi.interfaces.vision.decoder.IFrameDecoder;

public interface ISsiVision extends ISsiInterface {
	Collection<CameraInformation> listAvailableCameras();
	boolean hasCamera(CameraInformation cameraInfo);
	ICamera getCamera(CameraInformation cameraInfo);
	IFrameDecoder createFrameDecoder(FrameDecoderType frameDecoderType);
}
