/*
 * Builds the shared MetaGroup of kind OP named "MIPSBpuCompactRRI", with three members in this
 * order: Mips32BpuOpBXCRRI, bovc and bnvc.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPSBpuCompactRRI extends MetaGroup {
  private static MIPSBpuCompactRRI instance = null;

  /**
   * The group is created on the first call only, and each later call returns that same object.
   */
  public static MIPSBpuCompactRRI get() {
    if(null == instance) {
      instance = new MIPSBpuCompactRRI();
    }
    return instance;
  }

  private MIPSBpuCompactRRI() {
    super(Kind.OP, "MIPSBpuCompactRRI", new MetaData[] {
          Mips32BpuOpBXCRRI.get(),
          bovc.get(),
          bnvc.get()
        });
  }
}
