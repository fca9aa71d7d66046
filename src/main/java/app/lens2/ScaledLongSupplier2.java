/*
 * Asset loader that scales a fixed long by a fraction read from another loader on each get.
 */
package app.lens2;

public final class ScaledLongSupplier2 extends LensFunctionBase implements AssetLoader
{
	public final long scale;

	public final AssetLoader source;

	public ScaledLongSupplier2(long scale, AssetLoader source)
	{
		super(0);
		this.scale = scale;
		this.source = source;
	}

	// Scales by the source's fraction, clamped to [0.001, 1].
	@Override
	public final Object get()
	{
		float factor = scale;
		// Scale 1000 with a source of 0.25 gives 250, and a source of 0 clamps to 0.001 and gives
		// 1. The result truncates toward zero, and the scale passes through float first.
		return (long) (Math.min(1.0F, Math.max(0.001F, ((Number) source.get()).floatValue())) * factor);
	}

}
