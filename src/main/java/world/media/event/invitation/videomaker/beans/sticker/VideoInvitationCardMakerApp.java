/*
 * Middle level of the sticker JSON, between StickerBean and its categories, mapping the
 * "invitationvideos" array to sticker-package InvitationvideosItem objects. The list is null when
 * the key is missing and empty for an empty array.
 */
package world.media.event.invitation.videomaker.beans.sticker;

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
