/*
 * Builds one padded text row per reason in the given list. A tap passes that reason to the
 * listener, along with whether it needs typed text. Rows are plain TextViews made in code, so the
 * holder keeps the row itself as its label.
 */
package app.report;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Lists report reasons, one row each; a tap on a row picks that reason. */
public final class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ReasonHolder> {
    private final ReportListener listener;
    private final List<ReportReason> reasons;

    public ReportReasonAdapter(ReportListener listener, List<ReportReason> reasons) {
        this.listener = listener;
        this.reasons = reasons;
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 16 dp to pixels: at a density of 2.0 the padding is 32 px on every side.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return new ReasonHolder(row);
    }

    @Override
    public void onBindViewHolder(ReasonHolder holder, int position) {
        // The list is kept by reference and read by position; the tap handler always reports the
        // options as loaded.
        ReportReason reason = reasons.get(position);
        // getId is a string resource, so setText(int) loads the label text rather than showing the
        // number.
        holder.label.setText(reason.getId());
        // Only the other reason asks for text of its own.
        holder.label.setOnClickListener(v -> listener.onReportOptionSelected(reason, true, reason == ReportReason.OTHER));
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public static final class ReasonHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ReasonHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
