/*
 * Gathers lr_d, sc_d and the amo*_d operations into an OP-kind IsaPrimitiveInfoOr named rv64a. Its
 * alternatives are each operation's own INFO descriptor, read once during class initialization.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rv64a extends IsaPrimitive {
  public static final String NAME = "rv64a";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new rv64a();
    // Reading each member's INFO here initializes that member class first if it has not run yet,
    // so those descriptors are built before this one.
    INFO = new IsaPrimitiveInfoOr(
        IsaPrimitiveKind.OP,
        "rv64a",
        new IsaPrimitiveInfo[] {lr_d.INFO, sc_d.INFO, amoswap_d.INFO, amoadd_d.INFO, amoand_d.INFO,
            amoor_d.INFO, amoxor_d.INFO, amomin_d.INFO, amomax_d.INFO, amominu_d.INFO,
            amomaxu_d.INFO});
  }

  private rv64a() {}
}
