/*
 * Builds the shared MetaGroup of kind OP named "MIPSBpuCompactRI", with three members: balc,
 * bXzalc and Mips32BpuOpBXCRI.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPSBpuCompactRI extends MetaGroup {
  private static MIPSBpuCompactRI instance = null;

  public static MIPSBpuCompactRI get() {
    if(null == instance) {
      instance = new MIPSBpuCompactRI();
    }
    return instance;
  }

  private MIPSBpuCompactRI() {
    // Every member's get() runs during the super call, so those objects exist before this group is
    // built.
    super(Kind.OP, "MIPSBpuCompactRI", new MetaData[] {
          balc.get(),
          bXzalc.get(),
          Mips32BpuOpBXCRI.get()
        });
  }
}
