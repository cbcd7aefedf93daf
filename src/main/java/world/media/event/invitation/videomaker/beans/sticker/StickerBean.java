/*
 * Root of the JSON parsed by RetrofitInterface.getStickers. It mirrors InvitationBeans but is
 * typed to the sticker-package VideoInvitationCardMakerApp. Gson leaves the field null when the
 * "VideoInvitationCardMakerApp" key is absent, so callers walking down to the sticker lists must
 * check each level.
 */
package world.media.event.invitation.videomaker.beans.sticker;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StickerBean implements Serializable
{

    @SerializedName("VideoInvitationCardMakerApp")
    public VideoInvitationCardMakerApp videoInvitationCardMakerApp;

    public VideoInvitationCardMakerApp getVideoInvitationCardMakerApp() {
        return videoInvitationCardMakerApp;
    }

    public void setVideoInvitationCardMakerApp(VideoInvitationCardMakerApp videoInvitationCardMakerApp) {
        this.videoInvitationCardMakerApp = videoInvitationCardMakerApp;
    }

    @Override
    public String toString() {
        return "StickerBean{" +
                "videoInvitationCardMakerApp = '" + videoInvitationCardMakerApp + '\'' +
                "}";
    }
}
