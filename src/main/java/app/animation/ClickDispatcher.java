/*
 * Dispatches a click to the code chosen by the id given at construction, casting owner to the
 * screen that id belongs to. A mismatched owner fails the cast and an unknown id throws. Ids 11,
 * 19 and 22 copy an embed code, close the post action sheet, and open the profile picture picker.
 */
package app.animation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import in.calvirio.sharechat.R;
import in.calvirio.sharechat.embed.EmbedBottomSheet;

/** The app's click listeners that R8 merged into one class: each id is one listener of its owner. */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final int id;
    /**
     * An extra value for a listener that needs one; it is null when the listener is built with the
     * two-argument constructor.
     */
    public final Object arg;

    public ClickDispatcher(Object owner, int id) {
        this(owner, id, null);
    }

    public ClickDispatcher(Object owner, int id, Object arg) {
        this.owner = owner;
        this.id = id;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 11: {
                // The embed sheet's copy button: the code goes to the clipboard and the sheet closes.
                EmbedBottomSheet sheet = (EmbedBottomSheet) this.owner;
                Context context = view.getContext();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text shown in the sheet's code view at the moment of the click,
                // labelled embed_code.
                clipboard.setPrimaryClip(ClipData.newPlainText("embed_code", sheet.binding.embedCodeText.getText()));
                Toast.makeText(context, R.string.embed_code_copied, Toast.LENGTH_SHORT).show();
                sheet.getViewModel().trackEvent(sheet.postId, sheet.sourceScreen, "copy code");
                // Set before dismiss, so the flag already holds when dismissal begins.
                sheet.actionTaken = true;
                sheet.dismiss();
                return;
            }
            case 19:
                // A tap on the post action sheet's background closes it.
                ((in.calvirio.sharechat.moj.post.actiondialog.PostActionsDialogFragment) this.owner).dismissSheet();
                return;
            case 22:
                // The edit-profile picture: the picker opens on it.
                ((in.calvirio.sharechat.settings.accounts.MojEditProfileActivity) this.owner).openPictureChange();
                return;
            default:
                throw new IllegalStateException("No click listener " + this.id);
        }
    }
}
