/*
 * Collects the rv32f alternatives into an OP-kind IsaPrimitiveInfoOr: loads and stores,
 * arithmetic, sign injection, fused multiply-add, conversions, the fmv moves, comparisons and
 * fclass_s. The private constructor leaves NAME and INFO as the class's only members in use.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32f extends IsaPrimitive
{

  public static final String NAME = "rv32f";

  private rv32f() {}

    /**
     * The array holds 26 individual operations followed by rv32f_pseudo.INFO, which is a nested
     * group of three alternatives. The blank line before the closing brace has no effect on the
     * array.
     */
    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32f",
      new IsaPrimitiveInfo[]{

        flw.INFO,

        fsw.INFO,

        fadd_s.INFO,

        fsub_s.INFO,

        fmul_s.INFO,

        fdiv_s.INFO,

        fmin_s.INFO,

        fmax_s.INFO,

        fsqrt_s.INFO,

        fsgnj_s.INFO,

        fsgnjn_s.INFO,

        fsgnjx_s.INFO,

        fmadd_s.INFO,

        fmsub_s.INFO,

        fnmadd_s.INFO,

        fnmsub_s.INFO,

        fcvt_w_s.INFO,

        fcvt_wu_s.INFO,

        fcvt_s_w.INFO,

        fcvt_s_wu.INFO,

        fmv_x_w.INFO,

        fmv_w_x.INFO,

        feq_s.INFO,

        flt_s.INFO,

        fle_s.INFO,

        fclass_s.INFO,

        rv32f_pseudo.INFO

      });
}
