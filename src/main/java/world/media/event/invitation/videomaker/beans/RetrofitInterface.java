/*
 * Retrofit service whose two GET calls take their URL at call time, resolved against the base URL
 * or replacing it when absolute.
 */
package world.media.event.invitation.videomaker.beans;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import world.media.event.invitation.videomaker.beans.sticker.StickerBean;

public interface RetrofitInterface {
    @GET
    @Streaming
    Call<InvitationBeans> getInvitations(@Url String url);
    @GET
    @Streaming
    Call<StickerBean> getStickers(@Url String url);
}
