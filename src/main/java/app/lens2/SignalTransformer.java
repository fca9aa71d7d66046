/*
 * Stream transformer whose type decides how first and second are cast and applied to upstream.
 * Type 0 maps upstream through a ColorSpecMapper built on two signals. Any other type starts from
 * first through its q method and builds a StateFlowBuilder over the result.
 */
package app.lens2;

public final class SignalTransformer implements nl5 {
    public final int type;

    public final Object first;

    public final Object second;

    public SignalTransformer(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final r23 a(fl3 upstream) {
        switch (this.type) {
            case 0:
                return SignalTransformer.applyColorSpec((fl3) this.first, (fl3) this.second, upstream);
            default:
                return SignalTransformer.applyNgsSignal((g30_2) this.first, (BaseLensRegistry) this.second, upstream);
        }
    }

    private static final StateFlowBuilder applyNgsSignal(g30_2 ngsEnabledSignal, BaseLensRegistry qualifiedSchedulers, fl3 upstream) {
        // upstream and the registry go into t.m0_2, which is passed to q; the resulting flow is
        // paired with IndexedFunction 13.
        x33 flow = ngsEnabledSignal.q(new t.m0_2(upstream, 19, qualifiedSchedulers));
        IndexedFunction mapper = new IndexedFunction(13);
        return new StateFlowBuilder(flow, mapper);
    }

    private static final r23 applyColorSpec(fl3 translucentHolderSignal, fl3 colorSpecObservable, fl3 upstream) {
        return upstream.s0(new ColorSpecMapper(0, translucentHolderSignal, colorSpecObservable));
    }
}
