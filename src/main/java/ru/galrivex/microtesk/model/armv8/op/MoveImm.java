/*
 * Groups ten move-immediate operation variants, 64-bit and 32-bit forms of five kinds, under one
 * OR descriptor named MoveImm. A MoveImm argument can then be filled by any of them.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class MoveImm extends IsaPrimitive {
  public final static String NAME = "MoveImm";

  public final static IsaPrimitiveInfoOr INFO;

  static {
    new MoveImm();
    // The array order is the order in which the alternatives are listed to the OR descriptor.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
          movz.INFO,
          movz_32.INFO,

          movk.INFO,
          movk_32.INFO,

          movn.INFO,
          movn_32.INFO,

          mov_inv_wide_imm.INFO,
          mov_inv_wide_imm_32.INFO,

          mov_wide_imm.INFO,
          mov_wide_imm_32.INFO,
      });
  }

  /**
   * The private constructor keeps instances from being created outside this class.
   */
  private MoveImm() {}
}
