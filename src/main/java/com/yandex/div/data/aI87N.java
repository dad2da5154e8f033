/*
 * Returns the hash code a Hashable computes for itself, through its hash method.
 */
package com.yandex.div.data;

public final class aI87N
{
    public static int xvA6zAG(Hashable hashable) {
        return hashable.hash();
    }
}
