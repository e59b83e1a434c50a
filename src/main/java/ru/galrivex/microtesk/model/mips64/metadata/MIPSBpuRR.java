/*
 * Keeps a single MetaGroup of kind OP, named "MIPSBpuRR", that holds the two members jalr2 and
 * jalr_hb2.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPSBpuRR extends MetaGroup {
  private static MIPSBpuRR instance = null;

  /**
   * This method builds the group on its first call and then returns that same object each time.
   */
  public static MIPSBpuRR get() {
    if(null == instance) {
      instance = new MIPSBpuRR();
    }
    return instance;
  }

  private MIPSBpuRR() {
    super(Kind.OP, "MIPSBpuRR", new MetaData[] {
          jalr2.get(),
          jalr_hb2.get()
        });
  }
}
