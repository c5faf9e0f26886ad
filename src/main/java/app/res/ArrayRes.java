/*
 * Holds one public int constant; as a static final primitive, its value is copied into callers at
 * compile time.
 */
package app.res;

public final class ArrayRes {

    public static final int devices_test_array = 2130903040;
}
