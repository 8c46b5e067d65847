package com.welvavex.jcontracts.interfaces;

/**
 * Read-only cropping: the output image size and the source rectangle as column, row, width and
 * height, all in pixels.
 */
public interface IIntrinsicCroppingProperty extends ISpatialImageProperty {
	int getImageWidthInPixel();
	int getImageHeightInPixel();
	int getSourceColumnInPixel();
	int getSourceRowInPixel();
	int getSourceWidthInPixel();
	int getSourceHeightInPixel();
}
