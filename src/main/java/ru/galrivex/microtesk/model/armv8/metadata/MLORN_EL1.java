/*
 * Describes the metadata addressing mode "MLORN_EL1" of type TypeDefs.DWORD, made on first request
 * through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MLORN_EL1 extends MetaAddressingMode {

  /**
   * Keeps the object created by the first get call.
   */
  private static MLORN_EL1 instance = null;

  public static MLORN_EL1 get() {
    if (null == instance) {
      instance = new MLORN_EL1();
    }
    return instance;
  }

  private MLORN_EL1() {
    super("MLORN_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
