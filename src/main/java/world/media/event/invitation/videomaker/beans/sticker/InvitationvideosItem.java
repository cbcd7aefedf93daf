/*
 * Sticker counterpart of the card-package InvitationvideosItem. It maps the same
 * "invitationvideos" entry shape with "id" and "category", but its list holds
 * InvitationstickersItem entries. Because both classes share a simple name, a caller's imports
 * decide which one it gets.
 */
package world.media.event.invitation.videomaker.beans.sticker;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvitationvideosItem implements Serializable
{

    /**
     * Stays null rather than empty when an entry has no "invitationstickers" key.
     */
    @SerializedName("invitationstickers")
    public List<InvitationstickersItem> invitationstickers;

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

    public List<InvitationstickersItem> getInvitationstickers() {
        return invitationstickers;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationstickers(List<InvitationstickersItem> invitationstickers) {
        this.invitationstickers = invitationstickers;
    }

    @Override
    public String toString() {
        return "InvitationvideosItem{" +
                "invitationstickers = '" + invitationstickers + '\'' +
                ",id = '" + id + '\'' +
                ",category = '" + category + '\'' +
                "}";
    }
}
