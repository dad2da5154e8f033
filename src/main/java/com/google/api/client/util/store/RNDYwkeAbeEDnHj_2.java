/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.google.api.client.util.store;

public final class RNDYwkeAbeEDnHj_2 {
}
