/*
 * Keeps per-key AdItem counts in six parallel lists, mirrors one list to a settings store as JSON,
 * and serves filtered, normalized, sorted views. recordScore writes the same key and value into
 * every list, then persists persistedScores. Each getter passes one list through normalizeAndSort,
 * which drops items with non-positive counts, sums their counts and totals, hands those sums to
 * each kept item and sorts them. getPersistedScores reloads from storage only while its list is
 * empty.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.text.TextUtils;

import app.ads.banner.AdItem;
import app.resources.Strings;
import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.igadg9n3.config.SettingsStore;
import vellaVia.deBracketExp.common.util.Logger;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

public class ProgressCache {
    private static final String STORE_KEY = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 32, new byte[]{});
    private static final String LOAD_KEY = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 32);
    public static final String LOG_TAG = ProgressCache.class.getSimpleName();
    /**
     * Used in place of an item's count for dirty items when summing. It stays 0 until setLimit is
     * called.
     */
    private int limit;

    private ArrayList<AdItem> allScores = new ArrayList<>();
    private ArrayList<AdItem> hourlyScores = new ArrayList<>();
    private ArrayList<AdItem> dailyScores = new ArrayList<>();
    private ArrayList<AdItem> weeklyScores = new ArrayList<>();
    private ArrayList<AdItem> monthlyScores = new ArrayList<>();
    private ArrayList<AdItem> persistedScores = new ArrayList<>();

    /**
     * Reads a JSON object of name-to-int pairs stored under STORE_KEY in the LOAD_KEY store. A
     * missing store or an empty string yields an empty list.
     */
    private ArrayList<AdItem> loadFromStorage() {
        ArrayList<AdItem> items = new ArrayList<>();

        try {
            SettingsStore store = PrefsStore.getStore(LOAD_KEY);

            String toLoad = store == null ? null : store.getString(STORE_KEY, null);
            Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 32) + toLoad);


            if (TextUtils.isEmpty(toLoad)) {
                return items;
            }
            JSONObject jsonObject = new JSONObject(toLoad);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                AdItem item = new AdItem(key, jsonObject.getInt(key));
                items.add(item);
            }
        } catch (Exception e) {
            Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 32) + e.toString());
        }
        return items;
    }

    /**
     * Overwrites the count of the first item with a matching name and returns false; otherwise it
     * returns true, and the caller must add the item itself.
     */
    private boolean updateOrAdd(ArrayList<AdItem> arrayList, String key, int val) {
        boolean needToAdd = true;
        for (AdItem item : arrayList) {
            if (item.getName().equals(key)) {
                item.setCount(val);
                needToAdd = false;
                break;
            }
        }
        return needToAdd;
    }

    /**
     * Returns a new list, but it holds the same AdItem objects, so their rate and score change in
     * place in the source list too. Empty input gives an empty list.
     */
    private ArrayList<AdItem> normalizeAndSort(ArrayList<AdItem> arrayList) {
        double agg = 0.0;
        double total = 0.0;
        ArrayList<AdItem> counted = new ArrayList<>();
        Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) 32, new byte[]{}, new byte[]{}) + arrayList);

        counted.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            AdItem item = arrayList.get(i);
            if (item.getCount() > 0) {
                Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 32, new byte[]{}) + item.toString());
                counted.add(item);
            }
        }

        for (int i = 0; i < counted.size(); i++) {
            AdItem component = counted.get(i);
            Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) 32, new byte[]{}, new byte[]{}) + component.toString());
            // Example: clean count 3 plus a dirty item with limit 10 gives agg = 13; the dirty
            // item's own count is ignored.
            agg += component.isDirty() ? limit : component.getCount();
            total += component.getTotal();
        }
        for (int i = 0; i < counted.size(); i++) {
            AdItem component = counted.get(i);
            Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) 32, new byte[]{}, new byte[]{}) + component.toString());
            // Every kept item receives the same group sums, so the sums must be complete before
            // this loop starts.
            component.setRate(agg);
            component.setScore(total);
        }
        // Ordering comes from AdItem's own natural ordering.
        Collections.sort(counted);
        Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 32, new byte[]{}) + arrayList.toString());
        Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 32) + counted.toString());

        return counted;
    }

    /**
     * Duplicate names collapse, and the later count wins. Exceptions are logged and swallowed.
     */
    private void persist(ArrayList<AdItem> adItems) {
        try {
            Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 32, new byte[]{}) + adItems);
            JSONObject jsonObject = new JSONObject();

            for (AdItem item : adItems) {
                Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 32, new byte[]{}) + item.getName() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 32, new byte[]{}) + item.getCount());
                jsonObject.put(item.getName(), item.getCount());
            }
            // An empty list writes nothing, so the previously stored JSON stays in place.
            if (!adItems.isEmpty()) {
                Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) 32, new byte[]{}, new byte[]{}) + jsonObject.toString());
                // If getStore returns null here, the resulting exception is caught below.
                PrefsStore.getStore(LOAD_KEY).putString(STORE_KEY, jsonObject.toString());
            }
        } catch (Exception e) {
            Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 32) + e.toString());
        }
    }

    /**
     * Items stay in the list, so their keys survive and later updates still find them.
     */
    private void resetList(ArrayList<AdItem> adItems) {
        for (int i = 0; i < adItems.size(); i++) {
            adItems.get(i).reset();
        }
    }

    /**
     * Returns the normalized view of dailyScores.
     */
    public ArrayList<AdItem> getAllScores() {
        return normalizeAndSort(dailyScores);
    }

    /**
     * Each list receives its own AdItem object. Recording ("a", 3) and then ("a", 5) leaves one
     * "a" with count 5 in every list, because counts are overwritten, not added.
     */
    public void recordScore(String key, int val) {
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 32) + key + Strings.decodeSeedFirst((byte) 32, new byte[]{}, new byte[]{}) + val);

        if (updateOrAdd(dailyScores, key, val)) {
            AdItem item = new AdItem(key, val);
            dailyScores.add(item);
        }
        if (updateOrAdd(hourlyScores, key, val)) {
            AdItem item = new AdItem(key, val);
            hourlyScores.add(item);
        }
        if (updateOrAdd(allScores, key, val)) {
            AdItem item = new AdItem(key, val);
            allScores.add(item);
        }
        if (updateOrAdd(persistedScores, key, val)) {
            AdItem item = new AdItem(key, val);
            persistedScores.add(item);
        }
        if (updateOrAdd(weeklyScores, key, val)) {
            AdItem item = new AdItem(key, val);
            weeklyScores.add(item);
        }
        if (updateOrAdd(monthlyScores, key, val)) {
            AdItem item = new AdItem(key, val);
            monthlyScores.add(item);
        }
        // Storage is rewritten on every call, with the whole persisted list.
        persist(persistedScores);
    }

    /**
     * Returns the normalized view of allScores.
     */
    public ArrayList<AdItem> getHourlyScores() {
        return normalizeAndSort(allScores);
    }

    /**
     * Returns the normalized view of hourlyScores.
     */
    public ArrayList<AdItem> getDailyScores() {
        return normalizeAndSort(hourlyScores);
    }


    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Nothing is persisted here, so stored counts stay unchanged until the next recordScore.
     */
    public void resetAll() {
        resetList(hourlyScores);
        resetList(allScores);
        resetList(dailyScores);
        resetList(weeklyScores);
        resetList(monthlyScores);
        resetList(persistedScores);


    }

    public ArrayList<AdItem> getPersistedScores() {
        // Storage is read only while the list is empty. After resetAll the list keeps its items,
        // so there is no reload.
        if (persistedScores.isEmpty()) {
            persistedScores.addAll(loadFromStorage());
        }
        return normalizeAndSort(persistedScores);
    }

    /**
     * Returns the normalized view of weeklyScores.
     */
    public ArrayList<AdItem> getWeeklyScores() {
        return normalizeAndSort(weeklyScores);
    }
}
