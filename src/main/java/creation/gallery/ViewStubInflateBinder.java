/*
 * Routes a view stub's inflation to an owner by id: the constructor pairs an owner object with an
 * id, and onInflate binds the inflated view into that owner's field.
 */
package creation.gallery;

import android.view.View;
import android.view.ViewStub;

import app.ui.binding2.RelativePairBinding;
import in.calvirio.sharechat.settings.accounts.MojEditProfileActivity;

/** The app's view-stub inflate listeners that R8 merged into one class: each id is one listener of its owner. */
public final class ViewStubInflateBinder implements ViewStub.OnInflateListener {
    public final Object owner;
    public final int id;

    public ViewStubInflateBinder(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Only id 2 is handled; any other id throws IllegalStateException when the stub inflates,
        // and an owner that is not MojEditProfileActivity makes the cast throw ClassCastException.
        switch (this.id) {
            case 2:
                // The edit-profile handle's coach mark.
                ((MojEditProfileActivity) this.owner).coachMarkBinding = RelativePairBinding.bind(inflated);
                return;
            default:
                throw new IllegalStateException("No inflate listener " + this.id);
        }
    }
}
