/*
 * Maps each Variance ordinal to a switch case number: INVARIANT is 1, IN is 2 and OUT is 3, and
 * any other constant stays 0.
 */
package app.lens2;

public abstract class VarianceSwitchMap
{
	public static final int[] VARIANCE_ORDINALS;

	static
	{
		int[] ordinals = new int[Variance.values().length];
		ordinals[Variance.INVARIANT.ordinal()] = 1;
		ordinals[Variance.IN.ordinal()] = 2;
		ordinals[Variance.OUT.ordinal()] = 3;
		VARIANCE_ORDINALS = ordinals;
	}
}
