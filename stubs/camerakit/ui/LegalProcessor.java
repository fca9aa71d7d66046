package camerakit.ui;

import app.util.callback.Consumer;

/**
 * Stand-in: Camera Kit UI's legal prompt processor under a renamed name (Camera Kit is not served
 * here). Its input shows a prompt (kept as shown) and hands the user's answer to the waiting consumer.
 */
public final class LegalProcessor {
    private LegalProcessor() {
    }

    public static final class LegalInput {
        public Prompt shown;
        public PromptPolicy policy;
        private Consumer onResult;

        public void show(Prompt prompt, PromptPolicy policy, Consumer onResult) {
            this.shown = prompt;
            this.policy = policy;
            this.onResult = onResult;
        }

        /** The user's answer to the prompt shown. */
        public void answer(PromptResult result) {
            Consumer consumer = onResult;
            shown = null;
            onResult = null;
            if (consumer != null) consumer.accept(result);
        }

        public static final class Prompt {
            public final String documentUrl;

            public Prompt(String documentUrl) {
                this.documentUrl = documentUrl;
            }
        }

        public enum PromptPolicy { ONCE, ALWAYS }

        public enum PromptResult { ACCEPTED, DISMISSED, DISABLED }
    }
}
