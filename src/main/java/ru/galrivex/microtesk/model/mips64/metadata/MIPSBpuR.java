/*
 * Builds the shared MetaGroup of kind OP named "MIPSBpuR", with four members in this order: jalr,
 * jalr_hb, jr and jr_hb.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPSBpuR extends MetaGroup {
  private static MIPSBpuR instance = null;

  /**
   * The instance is null until this first call creates it, and every later call reuses it.
   */
  public static MIPSBpuR get() {
    if(null == instance) {
      instance = new MIPSBpuR();
    }
    return instance;
  }

  private MIPSBpuR() {
    super(Kind.OP, "MIPSBpuR", new MetaData[] {
          jalr.get(),
          jalr_hb.get(),
          jr.get(),
          jr_hb.get()
        });
  }
}
