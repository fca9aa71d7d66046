/*
 * A one-method contract that binds an EmbedBottomSheet instance to its implementer.
 */
package app.embed;

import in.calvirio.sharechat.embed.EmbedBottomSheet;

/** Implemented by the fragment component: injects an EmbedBottomSheet. */
public interface EmbedSheetListener {
    void bindSheet(EmbedBottomSheet sheet);
}
