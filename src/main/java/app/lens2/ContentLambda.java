/*
 * RxJava Cancellable that marks its target ContentState released whatever the kind; target must be
 * a ContentState, or cancel throws ClassCastException.
 */
package app.lens2;

import io.reactivex.functions.Cancellable;

/** A content state's cancellation (kind 0: releases it). */
public final class ContentLambda implements Cancellable {
    public final Object target;
    public final int kind;

    public ContentLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void cancel() {
        ((ContentState) target).released = true;
    }
}
