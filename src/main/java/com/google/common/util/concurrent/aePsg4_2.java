package com.google.common.util.concurrent;

public final class aePsg4_2 {
}
