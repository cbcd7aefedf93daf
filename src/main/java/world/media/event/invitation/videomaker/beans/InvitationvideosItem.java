/*
 * Gson-mapped element of the "invitationvideos" array under VideoInvitationCardMakerApp, part of
 * the InvitationBeans response of RetrofitInterface.getInvitations. It holds an "id", a "category"
 * string and the InvitationcardsItem list of that entry. Gson fills the public fields by their
 * serialized key names, so renaming a Java field does not change the JSON key it reads.
 */
package world.media.event.invitation.videomaker.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvitationvideosItem implements Serializable
{

    /**
     * Null, not empty, when an entry has no "invitationcards" key, so callers iterating it must
     * check.
     */
    @SerializedName("invitationcards")
    public List<InvitationcardsItem> invitationcards;

    @SerializedName("id")
    public String id;

    @SerializedName("category")
    public String category;

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public List<InvitationcardsItem> getInvitationcards() {
        return invitationcards;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationcards(List<InvitationcardsItem> invitationcards) {
        this.invitationcards = invitationcards;
    }

    @Override
    public String toString() {
        return "InvitationvideosItem{" +
                "invitationcards = '" + invitationcards + '\'' +
                ",id = '" + id + '\'' +
                ",category = '" + category + '\'' +
                "}";
    }
}
