/*
 * One invokable whose action is chosen by kind, with two untyped operands, first and second, cast
 * to whatever each branch needs. Kinds 0, 1 and 3 perform an effect and return Unit, while kinds 2
 * and 4 build and return a new object. Any other kind, including the 5 set by the Context
 * constructor, builds a ContextComponent.
 */
package app.lens2;

import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.camera2.DispatchTask;
import theme.ThemedContext;
import ui.ContextComponent;

public final class LambdaTask extends LensFunctionBase implements AssetLoader {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Sets kind to 5 so that invoke takes the default branch, with classRef used as an optional
     * theme id.
     */
    public LambdaTask(Context context, Integer classRef) {
        super(0);
        this.kind = 5;
        this.first = classRef;
        this.second = context;
    }

    public LambdaTask(Object first, int kind, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Context themedContext = null;
        switch (this.kind) {
            case 0:
                {
                    List failedAssets = (List) this.second;
                    ((LensRequestSource) this.first).publishRemovals(failedAssets);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SupplierPair supplierPair = (SupplierPair) this.first;
                    Handler callbackHandler = supplierPair.callbackHandler;
                    // callbackHandler must be set before this branch runs; if it is null, the
                    // uninitialized-property error is thrown.
                    if (callbackHandler == null) {
                        Preconditions.throwUninitializedProperty("callbackHandler");
                        throw null;
                    }
                    // The dispatched flag is set only after post returns, so it stays false if
                    // post throws.
                    callbackHandler.post(new DispatchTask(supplierPair, 6, (TaggedPair) this.second));
                    ((SupplierPair) this.first).dispatched = true;
                    return Unit.INSTANCE;
                }
            case 2:
                return new ProviderFactory2((ComponentListener2) this.first, (ComponentConsumer) this.second);
            case 3:
                {
                    ResultObservable observable = (ResultObservable) this.first;
                    // Passes the error on only while the consumer is not done, so a finished
                    // consumer gets no late error.
                    if (!((ResultConsumer2) observable).isDone()) {
                        ((ResultConsumer2) observable).onError((Throwable) second);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                return new LensAssetLoader2((StreamCore) this.first, (LensParams) this.second, RetouchAssets.RETOUCH_ASSETS, TimeUnit.SECONDS);
            default:
                {
                    Integer themeId = (Integer) this.first;
                    // With a null theme id the context is used as given; otherwise it is wrapped
                    // in a ThemedContext with that id.
                    if (themeId != null) {
                        themedContext = new ThemedContext((Context) this.second, themeId.intValue());
                    }
                    Context context = themedContext == null ? (Context) this.second : themedContext;
                    return new ContextComponent(context);
                }
        }
    }
}
