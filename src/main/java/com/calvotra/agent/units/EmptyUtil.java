/*
 * Both overloads return true for null as well as for zero length, so callers need no separate null
 * check.
 */
package com.calvotra.agent.units;

import java.util.Collection;

/**
 * Null-or-empty checks for strings and lists.
 */
public class EmptyUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
