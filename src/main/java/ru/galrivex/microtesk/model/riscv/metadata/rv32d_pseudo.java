/*
 * Wraps fmv_d, fabs_d and fneg_d in the "rv32d_pseudo" group, which rv32d includes as a single
 * nested member; it is built once, on the first get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

// Pseudo-ops: FMV, FABS, FNEG
public final class rv32d_pseudo extends MetaGroup {
  private static rv32d_pseudo instance = null;

  public static rv32d_pseudo get() {
    if (null == instance) {
      instance = new rv32d_pseudo();
    }
    return instance;
  }

  private rv32d_pseudo() {
    super(Kind.OP, "rv32d_pseudo", new MetaData[] {
        fmv_d.get(), fabs_d.get(), fneg_d.get()
    });
  }
}
