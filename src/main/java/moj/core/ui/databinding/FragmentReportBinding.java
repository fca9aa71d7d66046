/*
 * Binds the report layout's views to typed fields. inflate builds the layout, and bind looks up
 * the header, sub-header, reason list, text box and submit button under the root in turn. A
 * missing view stops binding with an exception naming that view's resource, so a returned binding
 * always holds all five views. The root itself is cast to a LinearLayout.
 */
package moj.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import moj.core.ui.R;

/** View binding of fragment_report, as the build tools write it. */
public final class FragmentReportBinding {
    public final LinearLayout rootView;
    public final TextView headerText;
    public final TextView subHeaderText;
    public final RecyclerView reasonList;
    public final EditText freeTextInput;
    public final Button submitButton;

    private FragmentReportBinding(LinearLayout rootView, TextView headerText, TextView subHeaderText,
                                  RecyclerView reasonList, EditText freeTextInput, Button submitButton) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.subHeaderText = subHeaderText;
        this.reasonList = reasonList;
        this.freeTextInput = freeTextInput;
        this.submitButton = submitButton;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so layout parameters still come
        // from the parent; with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReportBinding bind(View root) {
        // id is reassigned before each lookup, so when one comes back null the exception below
        // names the view that was missing.
        int id = R.id.tv_report_header;
        TextView header = (TextView) t6.b_2.a(id, root);
        if (header != null) {
            id = R.id.tv_report_sub_header;
            TextView subHeader = (TextView) t6.b_2.a(id, root);
            if (subHeader != null) {
                id = R.id.rv_report_reasons;
                RecyclerView list = (RecyclerView) t6.b_2.a(id, root);
                if (list != null) {
                    id = R.id.et_report_text;
                    EditText input = (EditText) t6.b_2.a(id, root);
                    if (input != null) {
                        id = R.id.btn_report_submit;
                        Button submit = (Button) t6.b_2.a(id, root);
                        if (submit != null) {
                            // A root that is not a LinearLayout fails here with a
                            // ClassCastException.
                            return new FragmentReportBinding((LinearLayout) root, header, subHeader, list, input, submit);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
