/*
 * Builds an edit-profile row in code from three lines. The first holds the title; the second holds
 * the icon, the value field and the hidden right-side widgets; the third holds the description and
 * the length counter. configure fills the row and sets the limits that the text watcher and the
 * filters rely on. The setters show the optional widgets, and the getters let the screen reach the
 * rest directly; only the footer description is ever hidden again here.
 */
package in.calvirio.sharechat.common.views.videoPreview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.profile.rows.ProfileRowCallback;
import in.calvirio.sharechat.common.views.CustomImageView;
import moj.core.ui.custom.customText.CustomTextView;

/**
 * One row of the edit-profile screen: a title, an icon, the value's field with a right image, a
 * loading spinner and an info icon, and below it a description (or error) and the length counter.
 */
public final class MojProfileRowView extends LinearLayout {
    private final TextView tvTitle;
    private final CustomImageView ivLeftImage;
    private final AppCompatEditText etValue;
    private final TextView tvRightLabel;
    private final ProgressBar pbLoading;
    private final ImageView ivInfoImage;
    private final ImageView ivRightImage;
    private final CustomTextView tvFooterDescription;
    private final CustomTextView tvFooter;
    /**
     * A value of zero or less means no length filter and an empty counter.
     */
    private int maxLength;
    /**
     * This is null until configure runs, and the editor action then does nothing.
     */
    private ProfileRowCallback callback;

    public MojProfileRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Eight density-independent pixels, which is 16 px at density 2.0, used as the padding
        // unit throughout.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.LTGRAY);
        tvTitle.setVisibility(GONE);
        addView(tvTitle);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(Gravity.CENTER_VERTICAL);
        ivLeftImage = new CustomImageView(context, null);
        line.addView(ivLeftImage);
        etValue = new AppCompatEditText(context);
        etValue.setTextColor(Color.WHITE);
        etValue.setBackgroundResource(moj.core.ui.R.drawable.shape_rectangle_rounded_8_light_black);
        etValue.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 lets the field take whatever width the fixed widgets beside it
        // leave.
        line.addView(etValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tvRightLabel = new TextView(context);
        tvRightLabel.setTextColor(Color.WHITE);
        tvRightLabel.setVisibility(GONE);
        line.addView(tvRightLabel);
        pbLoading = new ProgressBar(context);
        pbLoading.setVisibility(GONE);
        // The spinner is square and three paddings wide: 48 px at density 2.0.
        line.addView(pbLoading, new LayoutParams(3 * pad, 3 * pad));
        ivInfoImage = new ImageView(context);
        // Only the pencil image is set here; the icon stays hidden until a caller shows it through
        // its getter.
        ivInfoImage.setImageResource(moj.core.ui.R.drawable.ic_pencil);
        ivInfoImage.setVisibility(GONE);
        line.addView(ivInfoImage);
        ivRightImage = new ImageView(context);
        ivRightImage.setVisibility(GONE);
        line.addView(ivRightImage);
        addView(line);
        LinearLayout footer = new LinearLayout(context);
        tvFooterDescription = new CustomTextView(context);
        tvFooterDescription.setVisibility(GONE);
        footer.addView(tvFooterDescription, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tvFooter = new CustomTextView(context);
        tvFooter.setTextColor(Color.LTGRAY);
        tvFooter.setVisibility(GONE);
        // The counter starts hidden and nothing here shows it, so its text only appears once a
        // caller makes it visible.
        footer.addView(tvFooter);
        addView(footer);
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including configure's setText: with a limit of 30 and
                // 12 characters the counter reads 12/30, and with no limit it is emptied.
                tvFooter.setText(maxLength > 0 ? s.length() + "/" + maxLength : "");
            }
        });
        // The keyboard's action hands over to the screen, which takes the focus off every field.
        etValue.setOnEditorActionListener((v, actionId, event) -> {
            if (callback != null) {
                callback.onChange();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after onChange.
            return false;
        });
    }

    public CustomImageView getIvLeftImage() {
        return ivLeftImage;
    }

    public AppCompatEditText getEtValue() {
        return etValue;
    }

    public ImageView getIvRightImage() {
        return ivRightImage;
    }

    public ImageView getIvInfoImage() {
        return ivInfoImage;
    }

    public ProgressBar getPbLoading() {
        return pbLoading;
    }

    public CustomTextView getTvFooter() {
        return tvFooter;
    }

    public CustomTextView getTvFooterDescription() {
        return tvFooterDescription;
    }

    /** A row that is not editable takes no focus or typing; a tap on it reaches its click action. */
    public void setEditable(boolean editable) {
        // All four change together, so an uneditable field cannot take focus by touch, show a
        // cursor or open the long-press menu.
        etValue.setFocusable(editable);
        etValue.setFocusableInTouchMode(editable);
        etValue.setCursorVisible(editable);
        etValue.setLongClickable(editable);
    }

    /** Shows [imageRes] at the row's end, tinted with the colour [tintRes] when one is given. */
    public void setRightImage(int imageRes, Integer tintRes) {
        ivRightImage.setImageResource(imageRes);
        if (tintRes != null) {
            // tintRes is a colour resource id resolved through the context; without one, an
            // earlier tint is cleared.
            ivRightImage.setColorFilter(getContext().getColor(tintRes));
        } else {
            ivRightImage.clearColorFilter();
        }
        ivRightImage.setVisibility(VISIBLE);
    }

    public void setRightTextViewLabel(String label) {
        tvRightLabel.setText(label);
        // The label is shown on every call and never hidden here.
        tvRightLabel.setVisibility(VISIBLE);
    }

    /** The line below the field: an error in red, else a plain description; none for null. */
    public void setFooterDescription(String description, boolean isError) {
        tvFooterDescription.setText(description);
        // The colour comes from the error flag alone; then a null description hides the line.
        tvFooterDescription.setTextColor(isError ? getContext().getColor(in.calvirio.sharechat.R.color.edit_profile_error) : Color.LTGRAY);
        tvFooterDescription.setVisibility(description == null ? GONE : VISIBLE);
    }

    /**
     * Fills the row: the title and icon when given, the value, at most [maxLength] characters (none
     * for 0) and [maxLines] lines (one for 0), and [filter] on what is typed.
     */
    public void configure(String title, String value, Integer icon, int maxLength, ProfileRowCallback callback, int maxLines,
                          InputFilter filter) {
        // A null title or icon leaves whatever an earlier call set.
        if (title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(VISIBLE);
        }
        if (icon != null) {
            ivLeftImage.setImageResource(icon);
        }
        // This is stored before the setText below, so the counter the text watcher writes already
        // uses the new limit.
        this.maxLength = maxLength;
        this.callback = callback;
        // A maxLines of 0 or 1 gives a single line, while 3 gives a multi-line field at most three
        // lines tall.
        if (maxLines > 1) {
            etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            etValue.setMaxLines(maxLines);
        } else {
            etValue.setSingleLine(true);
        }
        // The new list replaces every earlier filter, with the length filter first and then the
        // caller's, so maxLength 20 caps the text at 20 characters before the caller's filter sees
        // it.
        java.util.List<InputFilter> filters = new java.util.ArrayList<>();
        if (maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        if (filter != null) {
            filters.add(filter);
        }
        etValue.setFilters(filters.toArray(new InputFilter[0]));
        // setText runs the new filters, so a 25-character value with maxLength 20 is cut to 20
        // characters.
        etValue.setText(value);
    }

    /** configure as Java callers make it; the arguments left at their defaults ([mask]) are null or 0 already. */
    public static void configure$default(MojProfileRowView row, String title, String value, Integer icon, int maxLength,
                                         ProfileRowCallback callback, int maxLines, InputFilter filter, int mask) {
        // Every argument is passed through as given.
        row.configure(title, value, icon, maxLength, callback, maxLines, filter);
    }
}
