package moj.feature.login.prompt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.model.Referrer;
import io.intercom.android.sdk.homescreen.a_2;

/**
 * Stand-in: the login prompt for a verified number. Sign-in is not here: besides the prompt's
 * state it keeps the screen it was opened from, the profile handle and how often it was retried;
 * its close button cancels the dialog.
 */
public class VerifiedLoginPromptFragment extends LoginPromptFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public Referrer referrer = new Referrer();
    public String profileHandle;
    public int retries;

    public void retryPrompt() {
        retries++;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        Button close = new Button(inflater.getContext());
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new a_2(this, 10));
        column.addView(close, 0);
        return column;
    }
}
