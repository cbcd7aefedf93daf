package world.media.event.invitation.videomaker.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Root of the JSON parsed by RetrofitInterface.getInvitations. Gson leaves the field null when the
 * "VideoInvitationCardMakerApp" key is absent, so callers must check it.
 */
public class InvitationBeans implements Serializable
{

    /**
     * The key must match the JSON exactly, including its capital first letter.
     */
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
        return "InvitationBeans{" +
                "videoInvitationCardMakerApp = '" + videoInvitationCardMakerApp + '\'' +
                "}";
    }
}
