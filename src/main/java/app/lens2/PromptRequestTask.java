/*
 * A Runnable that forwards its stored prompt, policy and callback to the legal input's show, so
 * the prompt is requested whenever the task runs.
 */
package app.lens2;

import app.util.callback.Consumer;
import camerakit.ui.LegalProcessor;

/** Shows the legal prompt; the user's answer goes to onResult. */
public final class PromptRequestTask implements Runnable {
    private final LegalProcessor.LegalInput input;
    private final LegalProcessor.LegalInput.Prompt prompt;
    private final LegalProcessor.LegalInput.PromptPolicy policy;
    private final Consumer onResult;

    public PromptRequestTask(LegalProcessor.LegalInput input, LegalProcessor.LegalInput.Prompt prompt,
            LegalProcessor.LegalInput.PromptPolicy policy, Consumer onResult) {
        this.input = input;
        this.prompt = prompt;
        this.policy = policy;
        this.onResult = onResult;
    }

    @Override
    public void run() {
        // Nothing guards against repeat runs; each run calls show again with the same callback.
        input.show(prompt, policy, onResult);
    }
}
