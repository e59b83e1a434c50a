/*
 * Groups the single-entry alternatives for rv32d under one OP-kind IsaPrimitiveInfoOr: loads and
 * stores, arithmetic, sign injection, fused multiply-add, conversions, comparisons and fclass_d.
 * The class has a private constructor and exists only to hold NAME and INFO.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32d extends IsaPrimitive
{

  public static final String NAME = "rv32d";

  private rv32d() {}

    /**
     * The array holds 26 individual operations followed by rv32d_pseudo.INFO, which is itself a
     * group. That group's three alternatives are therefore nested one level below rather than
     * listed here.
     */
    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32d",
      new IsaPrimitiveInfo[]{

        fld.INFO,

        fsd.INFO,

        fadd_d.INFO,

        fsub_d.INFO,

        fmul_d.INFO,

        fdiv_d.INFO,

        fmin_d.INFO,

        fmax_d.INFO,

        fsqrt_d.INFO,

        fsgnj_d.INFO,

        fsgnjn_d.INFO,

        fsgnjx_d.INFO,

        fmadd_d.INFO,

        fmsub_d.INFO,

        fnmadd_d.INFO,

        fnmsub_d.INFO,

        fcvt_w_d.INFO,

        fcvt_wu_d.INFO,

        fcvt_d_w.INFO,

        fcvt_d_wu.INFO,

        fcvt_s_d.INFO,

        fcvt_d_s.INFO,

        feq_d.INFO,

        flt_d.INFO,

        fle_d.INFO,

        fclass_d.INFO,

        rv32d_pseudo.INFO
      });
}
