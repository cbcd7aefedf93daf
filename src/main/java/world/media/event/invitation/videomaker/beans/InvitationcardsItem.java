/*
 * Gson-mapped element of an "invitationcards" array, holding the string values of its "id" and
 * "video" keys; InvitationvideosItem keeps a list of these. A field stays null when its key is
 * absent, and toString prints both values.
 */
package world.media.event.invitation.videomaker.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitationcardsItem implements Serializable
{

    @SerializedName("id")
    public String id;

    @SerializedName("video")
    public String video;

    public String getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "InvitationcardsItem{" +
                "id = '" + id + '\'' +
                ",video = '" + video + '\'' +
                "}";
    }
}
