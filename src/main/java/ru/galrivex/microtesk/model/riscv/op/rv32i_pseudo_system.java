/*
 * Groups twenty alternatives under an OP-kind IsaPrimitiveInfoOr named rv32i_pseudo_system. Seven
 * are csr operations; the other thirteen read or set fcsr, the rounding mode or the flags, some of
 * them with a second form ending in 2. rv32i lists this group as its final entry. NAME must match
 * INFO's name string, and the private constructor keeps the class from being instantiated.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32i_pseudo_system extends IsaPrimitive
{

  public static final String NAME = "rv32i_pseudo_system";

  private rv32i_pseudo_system() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32i_pseudo_system",
      new IsaPrimitiveInfo[]{

        csrw.INFO,

        csrr.INFO,

        csrs.INFO,

        csrc.INFO,

        csrwi.INFO,

        csrsi.INFO,

        csrci.INFO,

        frcsr.INFO,

        fscsr.INFO,

        fscsr2.INFO,

        frrm.INFO,

        fsrm.INFO,

        fsrm2.INFO,

        fsrmi.INFO,

        fsrmi2.INFO,

        frflags.INFO,

        fsflags.INFO,

        fsflags2.INFO,

        fsflagsi.INFO,

        fsflagsi2.INFO
      });
}
