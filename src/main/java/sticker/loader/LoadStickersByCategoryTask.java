/*
 * Loads the stored stickers of one category on a background thread and binds them to the
 * fragment's sticker grid. The result is also placed in categoryLists[0] so the caller can read it
 * later. The main-thread step then sets a three-column grid with the default animator, installs a
 * new adapter and clears the progress bar and the swipe-refresh indicator.
 */
package sticker.loader;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.storage.AppDatabase;
import app.storage.StickerDaoImpl;
import app.storage.StickerModel;
import world.media.event.invitation.videomaker.ui.StickerFragment;
import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

public class LoadStickersByCategoryTask extends AsyncTask<Void, Void, List<StickerModel>> {
    public final StickerFragment fragment;
    public final String category;
    public final List[] categoryLists;

    public LoadStickersByCategoryTask(StickerFragment fragment, String category, List[] categoryLists) {
        this.fragment = fragment;
        this.category = category;
        this.categoryLists = categoryLists;
    }

    @Override
    public List<StickerModel> doInBackground(Void... voids) {
        // Runs on a background thread; fragment.requireContext() supplies the context for the database.
        return ((StickerDaoImpl) AppDatabase.getInstance(fragment.requireContext()).database.stickerDao()).getStickersByCategory(category);
    }

    @Override
    public void onPostExecute(List<StickerModel> result) {
        super.onPostExecute(result);
        // Written on the main thread before the adapter is built, so the holder and the grid refer
        // to the same list object.
        categoryLists[0] = result;
        // A new adapter is created on each run instead of updating the existing one, so the grid
        // is rebuilt from result.
        StickerListAdapter stickerListAdapter = new StickerListAdapter(fragment.requireContext(), result, fragment);
        fragment.rv_sticker.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));
        fragment.rv_sticker.setItemAnimator(new DefaultItemAnimator());
        fragment.rv_sticker.setAdapter(stickerListAdapter);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);

    }
}
