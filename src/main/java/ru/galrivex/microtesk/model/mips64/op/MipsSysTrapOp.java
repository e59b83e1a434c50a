/*
 * Holds the trap and system-call choice group as static data only. MipsSysOp lists this INFO as
 * its first alternative, so each operation here is reachable through that group.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsSysTrapOp extends IsaPrimitive {
  /**
   * This is a compile-time constant, so uses of it are inlined and do not trigger class
   * initialization.
   */
  public static final String NAME = "MipsSysTrapOp";

  private MipsSysTrapOp() {
  }

  /**
   * Alternatives for a MipsSysTrapOp argument: break_ins and the register and immediate trap
   * comparisons.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsSysTrapOp", new IsaPrimitiveInfo[] {
    break_ins.INFO,
    syscall.INFO,
    teq.INFO,
    teqi.INFO,
    tge.INFO,
    tgei.INFO,
    tgeiu.INFO,
    tgeu.INFO,
    tlt.INFO,
    tlti.INFO,
    tltiu.INFO,
    tltu.INFO,
    tne.INFO,
    tnei.INFO
  });
}
