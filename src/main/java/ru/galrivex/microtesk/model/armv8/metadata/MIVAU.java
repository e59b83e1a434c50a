/*
 * Holds the metadata addressing mode "MIVAU", passing a null type, constructed lazily through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MIVAU extends MetaAddressingMode {

  /**
   * Stays null until the first get call fills it.
   */
  private static MIVAU instance = null;

  public static MIVAU get() {
    if (null == instance) {
      instance = new MIVAU();
    }
    return instance;
  }

  private MIVAU() {
    super("MIVAU", null, false, false, false, false, false, 0);
  }
}
