package com.iab.omid.library.mmadbridge.utils;

public final class xvA6zAG_2 {
}
