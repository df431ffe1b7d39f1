/*
 * Stand-in for the drama SDK's (DJX) service: drama lists, search, favourites, likes, history,
 * episode lock status. Callbacks come on the main thread.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXLock;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {

    void verifyDramaParams(int total, int freeSet, int lockSet, IDJXCallback<DJXLock> callback);

    void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<? extends DJXDrama>> callback);

    void requestDrama(List<Long> ids, IDJXCallback<List<? extends DJXDrama>> callback);

    void requestDramaByCategory(String category, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    void requestDramaCategoryList(IDJXCallback<List<String>> callback);

    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    void getDramaHistory(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    void clearDramaHistory(IDJXCallback<List<? extends DJXDrama>> callback);

    void uploadDramaHomeLog(DJXDramaLog log);

    void likeEpisode(long id, int index, boolean like, IDJXCallback<Object> callback);

    void favorDrama(long id, boolean favor, IDJXCallback<Object> callback);

    void getFavorList(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    void getEpisodesStatus(long id, int freeSet, IDJXCallback<List<DJXEpisodeStatus>> callback);

    interface IDJXCallback<T> {

        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}
