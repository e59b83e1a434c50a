/*
 * Describes the metadata addressing mode "MID_ISAR1_EL1" of type TypeDefs.DWORD, constructed
 * lazily through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MID_ISAR1_EL1 extends MetaAddressingMode {

  private static MID_ISAR1_EL1 instance = null;

  /**
   * The first call creates the object; subsequent calls return the one stored in the field.
   */
  public static MID_ISAR1_EL1 get() {
    if (null == instance) {
      instance = new MID_ISAR1_EL1();
    }
    return instance;
  }

  private MID_ISAR1_EL1() {
    super("MID_ISAR1_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
