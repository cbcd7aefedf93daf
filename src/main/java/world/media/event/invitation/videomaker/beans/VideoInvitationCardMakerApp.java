/*
 * Middle level of the invitations JSON. InvitationBeans holds one of these, and it maps the
 * "invitationvideos" array to InvitationvideosItem objects, each carrying its cards. A
 * sticker-package class with the same name maps the same key to sticker items.
 */
package world.media.event.invitation.videomaker.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoInvitationCardMakerApp implements Serializable
{

    @SerializedName("invitationvideos")
    public List<InvitationvideosItem> invitationvideos;

    public List<InvitationvideosItem> getInvitationvideos() {
        return invitationvideos;
    }

    public void setInvitationvideos(List<InvitationvideosItem> invitationvideos) {
        this.invitationvideos = invitationvideos;
    }

    @Override
    public String toString() {
        return "VideoInvitationCardMakerApp{" +
                "invitationvideos = '" + invitationvideos + '\'' +
                "}";
    }
}
