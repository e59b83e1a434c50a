/*
 * Wraps the single-precision pseudo operations in the "rv32f_pseudo" group nested inside rv32f;
 * besides fmv_s, fabs_s and fneg_s it also holds fmv_x_s and fmv_s_x.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

// Pseudo-ops: FMV, FABS, FNEG
public final class rv32f_pseudo extends MetaGroup {
  private static rv32f_pseudo instance = null;

  public static rv32f_pseudo get() {
    if (null == instance) {
      instance = new rv32f_pseudo();
    }
    return instance;
  }

  private rv32f_pseudo() {
    super(Kind.OP, "rv32f_pseudo", new MetaData[] {
        fmv_s.get(), fabs_s.get(), fneg_s.get(),
        fmv_x_s.get(), fmv_s_x.get()
    });
  }
}
