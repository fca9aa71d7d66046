/*
 * Parcelable result of a pre-go-live config request: an optional PreGoLiveDataResponse, a list of
 * Topic entries and a server timestamp, filled by Gson or rebuilt from a Parcel. writeToParcel
 * emits a presence flag with the data, then the topic count and each topic, then the long;
 * PreGoLiveConfigResponseCreator reads the same sequence back, delegating each part to the nested
 * type's own CREATOR. Topic is itself Parcelable as three strings per entry, so the outer parcel
 * layout depends on Topic's field order.
 */
package app.livestream.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PreGoLiveConfigResponse implements Parcelable {

    public static final Parcelable.Creator<PreGoLiveConfigResponse> CREATOR = new PreGoLiveConfigResponseCreator();

    public static final class PreGoLiveConfigResponseCreator implements Parcelable.Creator<PreGoLiveConfigResponse> {
        @Override public PreGoLiveConfigResponse createFromParcel(Parcel parcel) {
            // Any non-zero flag means data follows; only 0 yields null, matching the 0 or 1
            // written by writeToParcel.
            PreGoLiveDataResponse data = parcel.readInt() == 0 ? null : PreGoLiveDataResponse.CREATOR.createFromParcel(parcel);
            // Example: null data and two topics arrive as int 0, int 2, six strings (thumb,
            // topicId, topicName twice), then the long. A negative count makes new ArrayList throw
            // IllegalArgumentException before the loop starts.
            int size = parcel.readInt();
            ArrayList<Topic> topics = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                topics.add(Topic.CREATOR.createFromParcel(parcel));
            }
            // The timestamp is read last because it is written last; reading it earlier would
            // consume bytes that belong to the topics.
            long serverTs = parcel.readLong();
            return new PreGoLiveConfigResponse(data, topics, serverTs);
        }

        @Override public PreGoLiveConfigResponse[] newArray(int i) {
            return new PreGoLiveConfigResponse[i];
        }
    }

    /**
     * One selectable topic carried as three strings, which Gson fills from the thumb, topicId and
     * topicName keys.
     */
    public static final class Topic implements Parcelable {

        public static final Parcelable.Creator<Topic> CREATOR = new TopicCreator();

        public static final class TopicCreator implements Parcelable.Creator<Topic> {
            @Override public Topic createFromParcel(Parcel parcel) {
                // Reads thumb, topicId and topicName in the constructor's parameter order, the
                // same order writeToParcel writes them.
                return new Topic(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override public Topic[] newArray(int i) {
                return new Topic[i];
            }
        }

        @SerializedName(value = "thumb")
        private final String thumb;
        @SerializedName(value = "topicId")
        private final String topicId;
        @SerializedName(value = "topicName")
        private final String topicName;

        public Topic(String thumb, String topicId, String topicName) {
            this.thumb = thumb;
            this.topicId = topicId;
            this.topicName = topicName;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Topic)) {
                return false;
            }
            Topic topic = (Topic) obj;
            return Intrinsics.areEqual(this.thumb, topic.thumb) && Intrinsics.areEqual(this.topicId, topic.topicId) && Intrinsics.areEqual(this.topicName, topic.topicName);
        }

        public final String getThumb() {
            return this.thumb;
        }

        public final String getTopicId() {
            return this.topicId;
        }

        public final String getTopicName() {
            return this.topicName;
        }

        public int hashCode() {
            // Combines thumb, topicId and topicName with multiplier 31 in that order, consistent
            // with equals over the same three fields.
            return (((this.thumb.hashCode() * 31) + this.topicId.hashCode()) * 31) + this.topicName.hashCode();
        }

        public String toString() {
            return "Topic(thumb=" + this.thumb + ", topicId=" + this.topicId + ", topicName=" + this.topicName + ')';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.thumb);
            parcel.writeString(this.topicId);
            parcel.writeString(this.topicName);
        }
    }

    @SerializedName(value = "data")
    private final PreGoLiveDataResponse data;

    @SerializedName(value = "serverTs")
    private final long serverTs;

    @SerializedName(value = "topics")
    private final List<Topic> topics;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreGoLiveConfigResponse)) {
            return false;
        }
        PreGoLiveConfigResponse preGoLiveConfigResponse = (PreGoLiveConfigResponse) obj;
        // serverTs takes part in equality, so two responses with identical data and topics but
        // different timestamps are unequal.
        return Intrinsics.areEqual(this.data, preGoLiveConfigResponse.data) && Intrinsics.areEqual(this.topics, preGoLiveConfigResponse.topics) && this.serverTs == preGoLiveConfigResponse.serverTs;
    }

    public final PreGoLiveDataResponse getData() {
        return this.data;
    }

    public final long getServerTs() {
        return this.serverTs;
    }

    public final List<Topic> getTopics() {
        return this.topics;
    }

    public int hashCode() {
        int hashCode = (this.data == null ? 0 : this.data.hashCode()) * 31;
        int hashCode2 = (hashCode + this.topics.hashCode()) * 31;
        return hashCode2 + Long.hashCode(this.serverTs);
    }

    public String toString() {
        return "PreGoLiveConfigResponse(data=" + this.data + ", topics=" + this.topics + ", serverTs=" + this.serverTs + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A leading 0/1 marks whether data is present; topics follow with their count first.
        if (this.data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.data.writeToParcel(parcel, i);
        }
        // The size goes before the items so the creator can allocate its ArrayList and know how
        // many Topic reads to make.
        List<Topic> list = this.topics;
        parcel.writeInt(list.size());
        for (Topic topic : list) {
            topic.writeToParcel(parcel, i);
        }
        // Written after the topics, matching the creator, which reads the long only once all
        // topics are consumed.
        parcel.writeLong(this.serverTs);
    }

    /**
     * Takes an ArrayList, which is what the creator builds, but stores it under the List type that
     * getTopics returns.
     */
    public PreGoLiveConfigResponse(PreGoLiveDataResponse data, ArrayList<Topic> topics, long serverTs) {
        this.data = data;
        this.topics = topics;
        this.serverTs = serverTs;
    }
}
