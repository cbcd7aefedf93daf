/*
 * Gson-mapped element of an "invitationstickers" array, reached from the StickerBean response of
 * RetrofitInterface.getStickers. Both fields are strings taken as they appear under the "stickers"
 * and "id" keys, and each stays null when its key is missing.
 */
package world.media.event.invitation.videomaker.beans.sticker;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitationstickersItem implements Serializable
{

    @SerializedName("stickers")
    public String stickers;

    @SerializedName("id")
    public String id;

    public String getId() {
        return id;
    }

    public String getStickers() {
        return stickers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStickers(String stickers) {
        this.stickers = stickers;
    }

    @Override
    public String toString() {
        return "InvitationstickersItem{" +
                "stickers = '" + stickers + '\'' +
                ",id = '" + id + '\'' +
                "}";
    }
}
