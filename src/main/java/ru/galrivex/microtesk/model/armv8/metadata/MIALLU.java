/*
 * Describes the metadata addressing mode "MIALLU", created lazily by get, whose type argument is
 * null.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MIALLU extends MetaAddressingMode {

  private static MIALLU instance = null;

  public static MIALLU get() {
    if (null == instance) {
      instance = new MIALLU();
    }
    return instance;
  }

  /**
   * Passes null where most siblings pass a TypeDefs type.
   */
  private MIALLU() {
    super("MIALLU", null, false, false, false, false, false, 0);
  }
}
