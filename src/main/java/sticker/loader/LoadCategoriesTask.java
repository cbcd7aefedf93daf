/*
 * Reads all stored sticker categories, hands them to the caller through a one-slot array, and
 * loads the stickers of the first category for display. The background step runs a Room query by
 * hand over the category table, fills categories[0], and then asks the DAO for the stickers of the
 * first row's category. The main-thread step rebuilds the two tabs and either binds those stickers
 * to a three-column grid or shows a message dialog. In both cases it hides the progress bar and
 * stops the swipe refresh.
 */
package sticker.loader;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import java.util.ArrayList;
import java.util.List;

import app.storage.AppDatabase;
import app.storage.StickerCategoryDaoImpl;
import app.storage.StickerCategoryModel;
import app.storage.StickerDaoImpl;
import app.storage.StickerModel;
import app.support.ui.DialogHelper;
import world.media.event.invitation.videomaker.ui.StickerFragment;
import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

public class LoadCategoriesTask extends AsyncTask<Void, Void, List<StickerModel>> {
    public final StickerFragment fragment;
    /**
     * One-element array used as an out-parameter: the caller keeps the same array and reads the
     * category list from index 0 after the background step writes it.
     */
    public final List[] categories;

    public LoadCategoriesTask(StickerFragment fragment, List[] categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public List<StickerModel> doInBackground(Void... voids) {
        StickerCategoryDaoImpl categoryDao = (StickerCategoryDaoImpl) AppDatabase.getInstance(fragment.requireContext()).database.stickerCategoryDao();
        // Takes no bind arguments; the acquired query object is pooled and must be released, which
        // the finally block below does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StickerCategoryModel", 0);
        categoryDao.database.assertNotSuspendingTransaction();
        // The cursor is closed and the query released in the finally block, even if a column
        // lookup throws.
        Cursor cursor = DBUtil.query(categoryDao.database, query, false, null);
        ArrayList<StickerCategoryModel> categoryList;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            // getCount sizes the list up front, and both column indexes are resolved once before
            // the row loop.
            categoryList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                StickerCategoryModel stickerCategoryModel = new StickerCategoryModel();
                stickerCategoryModel.id = cursor.getInt(idIndex);
                stickerCategoryModel.category = cursor.getString(categoryIndex);
                categoryList.add(stickerCategoryModel);
            }
        } finally {
            cursor.close();
            query.release();
        }
        categories[0] = categoryList;
        // Only the first row is used, and the query has no ORDER BY, so its position is whatever
        // order SQLite returns. With no category rows the method returns null.
        if (categories[0].size() > 0) {
            return ((StickerDaoImpl) AppDatabase.getInstance(fragment.requireContext()).database.stickerDao()).getStickersByCategory(((StickerCategoryModel) categories[0].get(0)).category);
        }else {
            return null;
        }
    }

    @Override
    public void onPostExecute(List<StickerModel> result) {
        super.onPostExecute(result);

        fragment.tabLayout.removeAllTabs();
        fragment.tabLayout.addTab(fragment.tabLayout.newTab().setText("All"));
        // The second tab is labelled with fragment.selectedCategory, not with a category read by
        // this task.
        fragment.tabLayout.addTab(fragment.tabLayout.newTab().setText(fragment.selectedCategory));

        // The null result comes from the empty-category branch above and leads to the dialog
        // instead of a grid.
        if (result != null) {
            fragment.tabLayout.setVisibility(View.VISIBLE);
            StickerListAdapter stickerListAdapter = new StickerListAdapter(fragment.requireContext(), result, fragment);
            fragment.rv_sticker.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));
            fragment.rv_sticker.setItemAnimator(new DefaultItemAnimator());
            fragment.rv_sticker.setAdapter(stickerListAdapter);
        } else{
            DialogHelper.showMessageDialog(fragment.requireContext(), "No internet connection");
        }
        // These run after either branch, so the loading indicators are cleared in both cases.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
