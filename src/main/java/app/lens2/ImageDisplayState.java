/*
 * Immutable view state that holds visibility, a width and a height, and the picker model, all set
 * once in the constructor.
 */
package app.lens2;

public final class ImageDisplayState extends ViewState {
	public final boolean visible;
	public final int width;
	public final int height;
	public final PolicySelector pickerModel;

	public ImageDisplayState(boolean visible, int width, int height, PolicySelector pickerModel) {
		this.visible = visible;
		this.width = width;
		this.height = height;
		this.pickerModel = pickerModel;
	}
}
