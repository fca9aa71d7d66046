package compose.runtime;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in: Compose's composer under a renamed name. Composable functions run as plain calls over
 * it: nothing is remembered, so every value counts as changed and nothing is skipped or drawn;
 * effects run in [scope], once per group and key; provided locals hold while their content runs.
 */
public class ComposerImpl implements androidx.compose.runtime.Composer, k_2, i1.j_2 {
    public final CoroutineScope scope;
    /** The context of the view composing (its resources), when a view composes. */
    public android.content.Context context;
    private final Deque<Integer> groups = new ArrayDeque<>();
    private final Set<Object> launchedEffects = new HashSet<>();
    final Deque<Map<ProvidableLocal, Object>> provided = new ArrayDeque<>();
    private final Deque<x0_2> disposables = new ArrayDeque<>();
    /** The composer whose provided values are in force on this thread (composables called without one read it). */
    static final ThreadLocal<ComposerImpl> ACTIVE = new ThreadLocal<>();

    /** The composer whose provided values are in force on this thread, if any. */
    public static ComposerImpl active() {
        return ACTIVE.get();
    }

    /** Runs content over this composer, the one in force on this thread while it runs. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void compose(kotlin.jvm.functions.Function2 content) {
        ComposerImpl outer = ACTIVE.get();
        ACTIVE.set(this);
        try {
            content.invoke(this, 0);
        } finally {
            ACTIVE.set(outer);
        }
    }

    public ComposerImpl(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public ComposerImpl startRestartGroup(int key) {
        groups.push(key);
        return this;
    }

    public RestartScope endRestartGroup() {
        groups.poll();
        return new RestartScope();
    }

    @Override
    public void startReplaceableGroup(int key) {
        groups.push(key);
    }

    @Override
    public void endReplaceableGroup() {
        groups.poll();
    }

    @Override
    public Object rememberedValue() {
        return Companion.Empty;
    }

    /**
     * The value is dropped, where Compose stores it in the slot table, so remembered values are
     * recomputed on each call.
     */
    @Override
    public void updateRememberedValue(Object value) {
    }

    public void end(boolean replaceable) {
        groups.poll();
    }

    /**
     * Always true, where Compose compares with the stored value, so nothing is ever skipped.
     */
    @Override
    public boolean changed(Object value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    @Override
    public boolean getSkipping() {
        return false;
    }

    @Override
    public void skipToGroupEnd() {
    }

    /** True the first time an effect with [key] is met in the current group. */
    boolean enterEffect(Object key) {
        // Entries are never removed, so an effect met again is not relaunched, as it would be
        // after leaving a Compose composition.
        return launchedEffects.add(Arrays.asList(groups.peek(), key));
    }

    void provide(ProvidedValue[] values) {
        Map<ProvidableLocal, Object> map = new HashMap<>();
        for (ProvidedValue value : values) map.put(value.local, value.value);
        provided.push(map);
    }

    void onDispose(x0_2 result) {
        disposables.push(result);
    }

    /** Ends the composition: the disposable effects' results are disposed, the latest first. */
    public void dispose() {
        while (!disposables.isEmpty()) disposables.pop().dispose();
    }
}
