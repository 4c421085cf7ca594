package com.prirovio.driver.utils;

import java.util.Comparator;
import java.util.List;

public class BinarySearchUtils {

  /**
   * Searches a range of the specified list for the specified object using
   * the binary search algorithm.
   *
   * @param list The list to be searched.
   * @param fromIndex The index of the first element (inclusive) to be searched.
   * @param toIndex The index of the last element (inclusive) to be searched.
   * @param key The value to be searched for.
   * @param comparator The comparator by which the list is ordered; must not be
   *              <tt>null</tt>.
   * @return 0 if the list is null or empty; otherwise the index of the search
   *     key, if it is contained in the list within the specified range;
   *     otherwise, <tt>(-(<i>insertion point</i>) - 1)</tt>.  The
   *     <i>insertion point</i> is defined as the point at which the
   *     key would be inserted into the list: the index of the first
   *     element in the range greater than the key,
   *     or <tt>toIndex + 1</tt> if all
   *     elements in the range are less than the specified key.
   * @throws IllegalArgumentException if the comparator is null
   *    or if {@code (fromIndex > toIndex)}
   * @throws ArrayIndexOutOfBoundsException
   *    if fromIndex < 0 or {@code (toIndex > list.size())}
   */
  public static <T> int binarySearch(List<T> list, int fromIndex,
      int toIndex, T key, Comparator<? super T> comparator) {
    // Checked before the list, so a null comparator throws even for a null or empty list.
    if (comparator == null) {
      throw new IllegalArgumentException("comparable can not be null!");
    }
    if (!checkList(list)) {
      return 0;
    }
    // toIndex is inclusive. For a 5-element list, the full range is 0..4.
    checkBinarySearchBounds(fromIndex, toIndex, list.size());
    int low = fromIndex;
    int high = toIndex;
    while (low <= high) {
      // The unsigned shift keeps mid non-negative even if low + high overflows int. With low=2 and
      // high=7, mid is 4.
      int mid = (low + high) >>> 1;
      T midVal = list.get(mid);
      if (comparator.compare(midVal, key) < 0) {
        low = mid + 1;
      } else if (comparator.compare(midVal, key) > 0) {
        high = mid - 1;
      } else {
        return mid; // key found
      }
    }
    // low is where the key would be inserted. Searching [10,20,30] for 25 ends with low=2, so the
    // result is -3.
    return -(low + 1);
  }

  /**
   * Searches the specified list for the specified object using the binary
   * search algorithm.
   *
   * @param     list the list to be searched.
   * @param     key the value to be searched for.
   * @param     comparator the comparator by which the list is ordered.
   * @return    0 if the list is null or empty; otherwise the index of the
   *            search key, if it is contained in the list;
   *            otherwise, <tt>(-(<i>insertion point</i>) - 1)</tt>.  The
   *            <i>insertion point</i> is defined as the point at which the
   *            key would be inserted into the list: the index of the first
   *            element greater than the key, or <tt>list.size()</tt>, if all
   *            elements in the list are less than the specified key.
   */
  public static <T> int binarySearch(List<T> list, T key, Comparator<? super T> comparator) {
    if (!checkList(list)) {
      return 0;
    }
    // The emptiness check has to come first. Otherwise toIndex would be -1, and the bounds check
    // would throw IllegalArgumentException.
    return binarySearch(list, 0, list.size() - 1, key, comparator);
  }

  /**
   * Searches a range of the specified list for the specified object using
   * the binary search algorithm.
   *
   * @param list The list to be searched.
   * @param fromIndex The index of the first element (inclusive) to be searched.
   * @param toIndex The index of the last element (inclusive) to be searched.
   * @param key The value to be searched for.
   * @return 0 if the list is null or empty; otherwise the index of the search
   *     key, if it is contained in the list within the specified range;
   *     otherwise, <tt>(-(<i>insertion point</i>) - 1)</tt>.  The
   *     <i>insertion point</i> is defined as the point at which the
   *     key would be inserted into the list: the index of the first
   *     element in the range greater than the key,
   *     or <tt>toIndex + 1</tt> if all
   *     elements in the range are less than the specified key.
   * @throws IllegalArgumentException if {@code (fromIndex > toIndex)}
   * @throws ArrayIndexOutOfBoundsException
   *    if fromIndex < 0 or {@code (toIndex > list.size())}
   */
  public static <T extends Comparable<T>> int binarySearch(List<T> list, int fromIndex,
      int toIndex, T key) {
    if (!checkList(list)) {
      return 0;
    }
    checkBinarySearchBounds(fromIndex, toIndex, list.size());
    int low = fromIndex;
    int high = toIndex;
    while (low <= high) {
      // Same loop as the comparator version, ordered by the elements' own compareTo.
      int mid = (low + high) >>> 1;
      T midVal = list.get(mid);
      if (midVal.compareTo(key) < 0) {
        low = mid + 1;
      } else if (midVal.compareTo(key) > 0) {
        high = mid - 1;
      } else {
        return mid; // key found
      }
    }
    return -(low + 1);
  }

  /**
   * Searches the specified list for the specified object using the binary
   * search algorithm.
   *
   * @param     list the list to be searched.
   * @param     key the value to be searched for.
   * @return    0 if the list is null or empty; otherwise the index of the
   *            search key, if it is contained in the list;
   *            otherwise, <tt>(-(<i>insertion point</i>) - 1)</tt>.  The
   *            <i>insertion point</i> is defined as the point at which the
   *            key would be inserted into the list: the index of the first
   *            element greater than the key, or <tt>list.size()</tt>, if all
   *            elements in the list are less than the specified key.
   */
  public static <T extends Comparable<T>> int binarySearch(List<T> list, T key) {
    if (!checkList(list)) {
      return 0;
    }
    return binarySearch(list, 0, list.size() - 1, key);
  }

  /**
   * Returns false for both null and empty lists. Every public overload then returns 0.
   */
  private static boolean checkList(List list) {
    return !(list == null || list.isEmpty());
  }

  /**
   * Checks that {@code fromIndex} and {@code toIndex} are in
   * the range and throws an exception if they aren't.
   */
  private static void checkBinarySearchBounds(int fromIndex, int toIndex,
      int length) {
    // fromIndex equal to toIndex is allowed and searches a single element.
    if (fromIndex > toIndex) {
      throw new IllegalArgumentException();
    }
    if (fromIndex < 0 || toIndex > length) {
      throw new ArrayIndexOutOfBoundsException();
    }
  }
}
