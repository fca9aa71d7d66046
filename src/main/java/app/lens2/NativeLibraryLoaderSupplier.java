/*
 * Asset loader that runs HashUtils.initialize before every fetch of the shared
 * DynamicLibraryLoader. INSTANCE is a ready-made instance, although the constructor stays public.
 */
package app.lens2;

import com.snapcv.fastdnn.DynamicLibraryLoader;

public final class NativeLibraryLoaderSupplier extends LensFunctionBase implements AssetLoader {
	public static final NativeLibraryLoaderSupplier INSTANCE = new NativeLibraryLoaderSupplier();

	public NativeLibraryLoaderSupplier() {
		super(0);
	}

	@Override
	public final DynamicLibraryLoader get() {
		HashUtils.initialize();
		return DynamicLibraryLoader.get();
	}

}
