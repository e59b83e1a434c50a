/*
 * Collects twelve alternatives into an OP-kind IsaPrimitiveInfoOr named rv64i: lwu, ld and sd,
 * followed by the word-sized shift, add and subtract operations with a w suffix. The private
 * constructor blocks instances, and NAME must match INFO's name string.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv64i extends IsaPrimitive
{

  public static final String NAME = "rv64i";

  private rv64i() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv64i",
      new IsaPrimitiveInfo[]{

        lwu.INFO,

        ld.INFO,

        sd.INFO,

        addiw.INFO,

        slliw.INFO,

        srliw.INFO,

        sraiw.INFO,

        addw.INFO,

        subw.INFO,

        sllw.INFO,

        srlw.INFO,

        sraw.INFO
      });
}
