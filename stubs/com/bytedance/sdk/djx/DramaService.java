/*
 * The drama SDK stand-in's service, computed from the catalogue beside this file
 * (catalogue.json): pages count from 1; "recommend" orders by hotness; order=true lists newest
 * (highest id) first; a fuzzy search matches part of a title, an exact one the whole title;
 * episodes after the free count are locked; favourites, likes and history (newest first) are kept
 * for this run.
 */
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXLock;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class DramaService implements IDJXService {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final List<DJXDrama> catalogue;
    private final Set<Long> favourites = new LinkedHashSet<>();
    private final Set<String> likes = new LinkedHashSet<>();
    private final LinkedList<Long> history = new LinkedList<>();

    DramaService() {
        catalogue = Arrays.asList(new Gson().fromJson(new InputStreamReader(
                DramaService.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8), DJXDrama[].class));
    }

    DJXDrama find(long id) {
        return catalogue.stream().filter(drama -> drama.id == id).findFirst().orElse(null);
    }

    /** A drama of the catalogue opened in the player goes to the front of the history. */
    synchronized void addHistory(long id) {
        if (find(id) == null) {
            return;
        }
        history.remove(id);
        history.addFirst(id);
    }

    @Override
    public void verifyDramaParams(int total, int freeSet, int lockSet, IDJXCallback<DJXLock> callback) {
        if (total < 1 || freeSet < 0 || freeSet > total || lockSet < 1) {
            fail(callback, 2, "invalid drama params: total " + total + ", free " + freeSet + ", lock " + lockSet);
        } else {
            answer(callback, new DJXLock(total, freeSet, lockSet), false);
        }
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        page(sorted(Comparator.comparingInt((DJXDrama drama) -> drama.hot).reversed()), page, count, callback);
    }

    @Override
    public void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<? extends DJXDrama>> callback) {
        Comparator<DJXDrama> byId = Comparator.comparingLong(drama -> drama.id);
        page(sorted(order ? byId.reversed() : byId), page, count, callback);
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<List<? extends DJXDrama>> callback) {
        answer(callback, ids.stream().map(this::find).filter(drama -> drama != null).collect(Collectors.toList()), false);
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        page(filter(drama -> drama.type.equals(category)), page, count, callback);
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        answer(callback, catalogue.stream().map(drama -> drama.type).distinct().collect(Collectors.toList()), false);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        String text = query == null ? "" : query.trim().toLowerCase();
        page(filter(drama -> isFuzzy ? drama.title.toLowerCase().contains(text) : drama.title.equalsIgnoreCase(text)), page, count, callback);
    }

    @Override
    public synchronized void getDramaHistory(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        page(history.stream().map(this::find).collect(Collectors.toList()), page, count, callback);
    }

    @Override
    public synchronized void clearDramaHistory(IDJXCallback<List<? extends DJXDrama>> callback) {
        history.clear();
        answer(callback, new ArrayList<DJXDrama>(), false);
    }

    /** The log goes to the SDK's server, which is not rebuilt. */
    @Override
    public void uploadDramaHomeLog(DJXDramaLog log) {
    }

    @Override
    public synchronized void likeEpisode(long id, int index, boolean like, IDJXCallback<Object> callback) {
        DJXDrama drama = find(id);
        if (drama == null || index < 1 || index > drama.total) {
            fail(callback, 3, "no episode " + index + " of drama " + id);
            return;
        }
        if (like) {
            likes.add(id + ":" + index);
        } else {
            likes.remove(id + ":" + index);
        }
        answer(callback, like, false);
    }

    @Override
    public synchronized void favorDrama(long id, boolean favor, IDJXCallback<Object> callback) {
        if (find(id) == null) {
            fail(callback, 3, "no drama " + id);
            return;
        }
        if (favor) {
            favourites.add(id);
        } else {
            favourites.remove(id);
        }
        answer(callback, favor, false);
    }

    @Override
    public synchronized void getFavorList(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        page(favourites.stream().map(this::find).collect(Collectors.toList()), page, count, callback);
    }

    @Override
    public void getEpisodesStatus(long id, int freeSet, IDJXCallback<List<DJXEpisodeStatus>> callback) {
        DJXDrama drama = find(id);
        if (drama == null) {
            fail(callback, 3, "no drama " + id);
            return;
        }
        List<DJXEpisodeStatus> status = new ArrayList<>();
        for (int index = 1; index <= drama.total; index++) {
            status.add(new DJXEpisodeStatus(index, index > freeSet));
        }
        answer(callback, status, false);
    }

    private List<DJXDrama> sorted(Comparator<DJXDrama> order) {
        return catalogue.stream().sorted(order).collect(Collectors.toList());
    }

    private List<DJXDrama> filter(Predicate<DJXDrama> test) {
        return catalogue.stream().filter(test).collect(Collectors.toList());
    }

    private void page(List<DJXDrama> all, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (page < 1 || count < 1) {
            fail(callback, 1, "page and count start at 1");
            return;
        }
        int from = Math.min((page - 1) * count, all.size());
        int to = Math.min(from + count, all.size());
        answer(callback, new ArrayList<>(all.subList(from, to)), to < all.size());
    }

    private static <T> void answer(IDJXCallback<T> callback, T data, boolean hasMore) {
        MAIN.post(() -> callback.onSuccess(data, new DJXOthers(hasMore)));
    }

    private static void fail(IDJXCallback<?> callback, int code, String msg) {
        MAIN.post(() -> callback.onError(new DJXError(code, msg)));
    }
}
