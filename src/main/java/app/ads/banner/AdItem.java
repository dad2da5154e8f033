/*
 * Holds a named item's count, total, rate and score, and orders items by score. setRate must run
 * before setScore, because score subtracts the stored rate. Both methods read count or total as
 * they stand at call time.
 */
package app.ads.banner;

import android.annotation.SuppressLint;

import app.resources.Strings;

@SuppressLint("NamingConventionWarning")
public class AdItem implements Comparable<AdItem> {

    private String name;
    private double score;
    private int count;
    private int total;
    /**
     * True after the one-argument constructor or reset, and cleared by setCount.
     */
    private boolean dirty;
    private double rate;

    public AdItem(String name) {
        this(name, 0, true);
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    /**
     * Stores count / d, and any d of zero or less gives 0, so there is no division by zero and no
     * negative rate.
     */
    public void setRate(double d) {
        if (d <= 0) {
            rate = 0;
            return;
        }

        // count is an int and d a double, so this is floating division; for example count 6 and d
        // 3 give 2.0.
        rate = count / d;
    }

    public void incrementTotal() {
        total++;
    }
    public boolean isDirty() {
        return dirty;
    }
    public int getCount() {
        return count;
    }

    public double getRate() {
        return rate;
    }

    /**
     * Example: total 10, d 4 and rate 2.0 give 10 / 4 - 2.0 = 0.5; a d of zero or less gives
     * -rate.
     */
    public void setScore(double d) {
        score = (d > 0 ? total / d : 0) - rate;
    }

    public int getTotal() {
        return total;
    }
    /**
     * Only count and dirty change; total, rate and score keep their values.
     */
    public void reset() {
        count = 0;
        dirty = true;
    }

    /**
     * Ascending by score, so -1 means this item scores lower; a NaN score never compares equal and
     * always yields 1.
     */
    @Override
    public int compareTo(AdItem other) {
        if (other.getScore() > getScore()) {
            return -1;
        } else if (other.getScore() == getScore()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public String toString() {
        // Joins name, count, rate, score and total, with separators built by the Strings decode
        // helpers.
        return getName() +
               Strings.decodeSeedFirst((byte) -81,
                       new byte[]{},
                       new byte[]{}) + getCount() +
               Strings.decodeWithSeed(new byte[]{},
                       new byte[]{},(byte) -81) + getRate() +
               Strings.decodeWithKeyFirst(new byte[]{},(byte) -81, new byte[]{}) + getScore() +
               Strings.decodeWithSeed(new byte[]{},
                       new byte[]{},(byte) -81) + getTotal() +
               Strings.decodeSeedFirst((byte) -81,
                       new byte[]{},
                       new byte[]{});
    }

    /**
     * Any explicit count clears dirty, including a count of zero.
     */
    public void setCount(int count) {
        this.count = count;
        dirty = false;
    }

    public AdItem(String name, int count) {
        this(name, count, false);
    }

    /**
     * rate, score and total always start at zero, whatever count is given.
     */
    public AdItem(String name, int count, boolean dirty) {
        this.name = name;
        this.count = count;
        this.dirty = dirty;
        this.rate = 0;
        this.score = 0;
        this.total = 0;
    }
}
