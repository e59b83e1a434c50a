/*
 * Keeps a single MetaGroup of kind OP, named "MIPS64FpuMEM", that holds two members, ldc1 and
 * ldxc1, in that order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuMEM extends MetaGroup {
  private static MIPS64FpuMEM instance = null;

  /**
   * The instance field stays null until this first call builds the group.
   */
  public static MIPS64FpuMEM get() {
    if(null == instance) {
      instance = new MIPS64FpuMEM();
    }
    return instance;
  }

  private MIPS64FpuMEM() {
    super(Kind.OP, "MIPS64FpuMEM", new MetaData[] {
          ldc1.get(),
          ldxc1.get()
        });
  }
}
