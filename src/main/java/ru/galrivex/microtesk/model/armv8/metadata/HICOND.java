/*
 * Describes HICOND, an addressing mode with a null type and no arguments that COND lists among its
 * sixteen members. get() creates it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class HICOND extends MetaAddressingMode {
  private static HICOND instance = null;

  public static HICOND get() {
    if (null == instance)
      instance = new HICOND();
    return instance;
  }

  private HICOND() {
    super("HICOND", null, false, false, false, false, false, 0);
  }
}
