/*
 * Combines the descriptors of fourteen control-register modes into one MODE alternative named
 * CSR_MODE. Any of them can then be chosen wherever this mode is expected.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class CSR_MODE extends IsaPrimitive {
  public final static String NAME = "CSR_MODE";

  private CSR_MODE() {}

  /**
   * Each entry is the INFO of one argument-free register mode class, so a new CSR mode joins the
   * group by adding its INFO here.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.MODE, "CSR_MODE",
    new IsaPrimitiveInfo[] {
      USTATUS.INFO,
      UIE.INFO,
      UTVEC.INFO,
      USCRATCH.INFO,
      UEPC.INFO,
      UCAUSE.INFO,
      UTVAL.INFO,
      UIP.INFO,
      FFLAGS.INFO,
      FRM.INFO,
      FCSR.INFO,
      CYCLE.INFO,
      TIME.INFO,
      INSTRET.INFO,
    }
  );
}
