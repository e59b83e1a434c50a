package ru.galrivex.microtesk.tools.oracle.internal;

/**
 * The {@link Item} is the structure to represent a generic means of a model for
 * trace matching.
 *
 */
public interface Item {
  /**
   * Returns the logical name of the {@link Item} from oracle configuration
   * file.
   *
   * @return logical name of the item.
   */
  String getItemName();

  /**
   * Returns the true if memory by name from oracle configuration file have
   * mask.
   *
   * @return true if object, array or segment is using mask.
   */
  boolean isItemMaskUse();

  /**
   * Returns the logical name of the mask memory from oracle configuration
   * file.
   *
   * @return logical name of the mask memory.
   */
  String getItemMaskName();

  /**
   * Returns end index of {@link Item}.
   *
   * @return the end index.
   */
  int getEndIndex();

  /**
   * Returns frame dependent of {@link Item}.
   *
   * @return the before state of the frame change searching of {@link Item} as a
   *         boolean flag.
   */
  boolean getFrameDependence();

  /**
   * Returns the index which is used for operations with memory.
   *
   * @param matchedStr fragment of trace event.
   * @return the index from memory.
   */
  int getIndex(String matchedStr);

  /**
   * Checks the fragment conformity from the trace.
   *
   * @param str fragment of the trace event.
   * @return true if the fragment is suitable.
   */
  boolean check(String str);

  /**
   * Returns the short description of {@link Item} and appropriate index of
   * {@link Item}.
   *
   * @param index index of the register.
   * @return the text description of the {@link Item}
   */
  String getShortDescription(int index);
}
