/*
 * Closed family of participant list updates: the private constructor lets only the nested classes
 * extend it, giving either a shared empty marker or a carrier of a new participant list. Callers
 * tell the two cases apart with instanceof.
 */
package app.livestream8;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.collections.LocaleTextFormatter;
import unnamed.TextBuilderKt;

public abstract class ParticipantsUpdate {

    private ParticipantsUpdate() {
    }

    public static final class EmptyParticipantsUpdate extends ParticipantsUpdate {
        /**
         * Sole instance; with a private constructor and no equals override, an identity comparison
         * is enough to recognise it.
         */
        public static final EmptyParticipantsUpdate instance = new EmptyParticipantsUpdate();

        private EmptyParticipantsUpdate() {
            super();
        }
    }

    public static final class UpdatedParticipants extends ParticipantsUpdate {
        public final List<LiveStreamParticipant> participants;

        public UpdatedParticipants(List<LiveStreamParticipant> participants) {
            super();
            Intrinsics.checkNotNullParameter(participants, "participants");
            this.participants = participants;
        }

        @Override
        public String toString() {
            return LocaleTextFormatter.appendWithSeparator(TextBuilderKt.create("UpdatedParticipants(participants="), this.participants, ')');
        }

        /**
         * Two updates are equal when their participant lists are equal, as judged by the list's
         * own equals.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdatedParticipants)) {
                return false;
            }
            UpdatedParticipants updatedParticipants = (UpdatedParticipants) obj;
            if (!Intrinsics.areEqual(this.participants, updatedParticipants.participants)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.participants.hashCode();
        }
    }
}
