/*
 * Wraps an Android Bundle holding one preference value plus metadata: a declaration key naming the
 * preference, an integer type tag and an integer level. The with* methods write into the wrapped
 * bundle and return this, so calls chain, and each value setter also records the matching *_TYPE
 * tag. Every get* reader uses the same value slot, so a reader must match the type last written.
 * On a mismatch or a missing entry, Bundle returns the supplied default.
 */
package vellaVia.functorCaRaw.daSuspend.prefs.bundle;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class TypedBundle {

    static final String valueKey = Strings.decodeSeedFirst((byte) 0x4C, new byte[]{}, new byte[]{});
    static final String declarationKey = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0x4C, new byte[]{});
    static final String typeKey = Strings.decodeSeedFirst((byte) 0x4C, new byte[]{}, new byte[]{});
    static final String levelKey = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x4C);

    /**
     * Type tags written under typeKey by the value setters. getType returns 0 when no tag was
     * written.
     */
    static final int STRING_TYPE = 1;
    static final int INT_TYPE = 2;
    static final int LONG_TYPE = 3;
    static final int FLOAT_TYPE = 4;
    static final int BOOLEAN_TYPE = 5;
    static final int STRING_SET_TYPE = 6;

    /**
     * Kind codes written under levelKey by the static factories. They share the type tags' numbers
     * but are stored under a separate key.
     */
    static final int STRING_KIND = 1;
    static final int INT_KIND = 2;
    static final int LONG_KIND = 3;
    static final int FLOAT_KIND = 4;
    static final int BOOLEAN_KIND = 5;
    static final int STRING_SET_KIND = 6;


    @NonNull
    private Bundle bundle;

    /**
     * Each factory starts from a fresh Bundle and sets only the metadata. The value is added
     * afterwards with a with* call.
     */
    static TypedBundle forString(final String pref) {
        return new TypedBundle().withDeclaration(pref).withLevel(STRING_KIND);
    }

    static TypedBundle forInt(final String pref) {
        return new TypedBundle().withDeclaration(pref).withLevel(INT_KIND);

    }

    static TypedBundle forFloat(final String pref) {
        return new TypedBundle().withDeclaration(pref).withLevel(FLOAT_KIND);
    }

    /**
     * Sets no declaration, so getDeclarationKey returns null for bundles built here.
     */
    static TypedBundle forLong() {
        return new TypedBundle().withLevel(LONG_KIND);
    }


    public TypedBundle withString(String value) {
        bundle.putInt(typeKey, STRING_TYPE);
        bundle.putString(valueKey, value);
        return this;
    }

    public TypedBundle withStringSet(Set<String> value) {
        bundle.putInt(typeKey, STRING_SET_TYPE);
        // Bundle cannot store a Set, so the set is copied into an ArrayList in the set's iteration
        // order. A null set is stored as null.
        bundle.putStringArrayList(valueKey, value == null ? null : new ArrayList<>(value));
        return this;
    }

    public String getDeclarationKey() {
        return bundle.getString(declarationKey, null);
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Writes only the tag and leaves the value slot unchanged.
     */
    public TypedBundle withType(int type) {
        bundle.putInt(typeKey, type);
        return this;
    }

    public TypedBundle withDeclaration(String from) {
        bundle.putString(declarationKey, from);
        return this;
    }

    public TypedBundle withLevel(int level) {
        bundle.putInt(levelKey, level);
        return this;
    }

    public Set<String> getStringSet() {
        final ArrayList<String> stringArrayList = bundle.getStringArrayList(valueKey);
        // Rebuilds a HashSet from the stored list, so duplicate entries collapse. A missing or
        // null list yields null.
        return stringArrayList == null ? null : new HashSet<>(stringArrayList);
    }

    public TypedBundle withFloat(float value) {
        bundle.putInt(typeKey, FLOAT_TYPE);
        bundle.putFloat(valueKey, value);
        return this;
    }

    /**
     * Returns def when valueKey is absent or holds another type, following Bundle's typed getters.
     */
    public int getInt(int def) {
        return bundle.getInt(valueKey, def);
    }

    public long getLong(long def) {
        return bundle.getLong(valueKey, def);
    }

    public TypedBundle withInt(int value) {
        bundle.putInt(typeKey, INT_TYPE);
        bundle.putInt(valueKey, value);
        return this;
    }

    /**
     * Returns 0 when no level was written.
     */
    public int getLevel() {
        return bundle.getInt(levelKey, 0);
    }

    public float getFloat(float def) {
        return bundle.getFloat(valueKey, def);
    }

    public int getType() {
        return bundle.getInt(typeKey, 0);
    }

    public TypedBundle withLong(long value) {
        bundle.putInt(typeKey, LONG_TYPE);
        bundle.putLong(valueKey, value);
        return this;
    }

    public boolean getBoolean(boolean bool) {
        return bundle.getBoolean(valueKey, bool);
    }

    public String getString(String def) {
        return bundle.getString(valueKey, def);
    }

    public TypedBundle withBoolean(boolean value) {
        bundle.putInt(typeKey, BOOLEAN_TYPE);
        bundle.putBoolean(valueKey, value);
        return this;
    }

    /**
     * Keeps the caller's Bundle without copying it, so with* calls modify that same Bundle.
     */
    public TypedBundle(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Used only by the static factories, which need an empty Bundle to fill.
     */
    private TypedBundle() {
        bundle = new Bundle();
    }
}
