/*
 * Keeps one lazily built MetaGroup of kind OP, named "MIPSBpuI", whose array lists four members,
 * each obtained from a get() call.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPSBpuI extends MetaGroup {
  private static MIPSBpuI instance = null;

  /**
   * The first call constructs the group, and each later call returns the stored instance.
   */
  public static MIPSBpuI get() {
    if(null == instance) {
      instance = new MIPSBpuI();
    }
    return instance;
  }

  private MIPSBpuI() {
    super(Kind.OP, "MIPSBpuI", new MetaData[] {
          b.get(),
          j.get(),
          jal.get(),
          jalx.get()
        });
  }
}
