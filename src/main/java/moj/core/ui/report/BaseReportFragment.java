/*
 * Drives a report sheet from a view binding and an observable step. Subclasses supply the header
 * text, the sub-header text and what to do with typed text. The sheet shows either the reason
 * list, or the text box with its submit button. Changing selectedOptionState switches between
 * these at any time, because a callback re-runs showStep on every change. The binding exists only
 * between onCreateView and onDestroyView.
 */
package moj.core.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.report.ReportReason;
import app.report.ReportStep;
import moj.core.ui.databinding.FragmentReportBinding;

/**
 * A report sheet: a header, a sub-header and a list of reasons; a reason that needs text moves the
 * sheet to a text box whose submit hands the text to setReportSource.
 */
public abstract class BaseReportFragment extends BottomSheetDialogFragment {
    /** Whether the report is of an ad rather than a post. */
    public boolean isSubmitting;
    public ReportReason reportType;
    public boolean isOptionsLoaded;
    /**
     * Starts at OPTIONS, so a new sheet shows the reason list first.
     */
    public final ObservableField<ReportStep> selectedOptionState = new ObservableField<>(ReportStep.OPTIONS);
    private FragmentReportBinding binding;

    public abstract String getHeaderText();

    /** The sub-header text shown under the header. */
    public abstract String getEntityId();

    /** The tag the sheet logs under. */
    public String getReportTag() {
        return getClass().getSimpleName();
    }

    /** The text typed for a reason that needs it. */
    public abstract void setReportSource(String freeText);

    /**
     * Valid only while the view exists; calling it before onCreateView or after onDestroyView
     * throws.
     */
    public final FragmentReportBinding getBinding() {
        if (binding == null) {
            throw new IllegalStateException("The report sheet has no view");
        }
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentReportBinding b = getBinding();
        b.headerText.setText(getHeaderText());
        b.subHeaderText.setText(getEntityId());
        b.reasonList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Submit passes the box's current text unchanged, without trimming or checking it.
        b.submitButton.setOnClickListener(v -> setReportSource(b.freeTextInput.getText().toString()));
        // Applies the current step once here, because the callback below fires only on later
        // changes.
        showStep(selectedOptionState.get());
        selectedOptionState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showStep(selectedOptionState.get());
            }
        });
    }

    private void showStep(ReportStep step) {
        // The callback stays registered after the view is gone, so this guard turns a late step
        // change into a no-op.
        if (binding == null) {
            return;
        }
        // Any step other than OTHER_TEXT shows the list and hides the text box and the button.
        boolean typing = step == ReportStep.OTHER_TEXT;
        binding.reasonList.setVisibility(typing ? View.GONE : View.VISIBLE);
        binding.freeTextInput.setVisibility(typing ? View.VISIBLE : View.GONE);
        binding.submitButton.setVisibility(typing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
