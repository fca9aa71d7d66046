/*
 * A coroutine block, built on Kotlin's SuspendLambda, that turns a JSON params string into a
 * Bundle of strings and logs it under eventName through the event storage's Firebase analytics.
 * create copies the captured fields into a fresh instance bound to a new continuation, invoke runs
 * that instance at once, and invokeSuspend does all the work in one pass without suspending.
 */
package analytics2;

import android.os.Bundle;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a Firebase event whose params come as a JSON object (each value as text); params that are
 * not a JSON object are logged as none.
 */
public final class TrackFirebaseEventAction extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String params;
    private final EventStorage eventStorage;
    private final String eventName;

    public TrackFirebaseEventAction(String params, EventStorage eventStorage, String eventName,
            Continuation<? super TrackFirebaseEventAction> completion) {
        // Arity 2 matches Function2: the block takes a CoroutineScope and a continuation.
        super(2, (Continuation) completion);
        this.params = params;
        this.eventStorage = eventStorage;
        this.eventName = eventName;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance, so the captured params, storage and name are reused
        // without sharing coroutine state between runs; the scope passed as value is not kept.
        return (Continuation) new TrackFirebaseEventAction(params, eventStorage, eventName, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TrackFirebaseEventAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        Bundle bundle = new Bundle();
        try {
            JSONObject json = new JSONObject(params);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every value is stored as its string form: the number 3 becomes "3", a nested
                // object becomes its JSON text, and a JSON null becomes "null".
                bundle.putString(key, String.valueOf(json.get(key)));
            }
        } catch (JSONException | NullPointerException notAnObject) {
            // Any failure discards the whole bundle, even keys already copied, so logEvent gets
            // null rather than a partial set.
            bundle = null;
        }
        eventStorage.getFirebaseAnalytics().logEvent(bundle, eventName);
        return Unit.INSTANCE;
    }
}
