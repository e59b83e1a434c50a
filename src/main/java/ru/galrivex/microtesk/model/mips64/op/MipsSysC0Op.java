/*
 * Collects eighteen operation descriptors into one IsaPrimitiveInfoOr of kind OP named
 * MipsSysC0Op, which MipsSysOp then lists as one of its nested members.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsSysC0Op extends IsaPrimitive {
  public static final String NAME = "MipsSysC0Op";

  private MipsSysC0Op() {
  }

  /**
   * Entries with numeric suffixes, such as di2 or mfc0_3, are listed as primitives separate from
   * their base names.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsSysC0Op", new IsaPrimitiveInfo[] {
    di.INFO,
    di2.INFO,
    ei.INFO,
    ei2.INFO,
    eret.INFO,
    dmfc0.INFO,
    dmfc0_2.INFO,
    dmtc0.INFO,
    dmtc0_2.INFO,
    mfc0.INFO,
    mfc0_2.INFO,
    mfc0_3.INFO,
    mtc0.INFO,
    mtc0_2.INFO,
    mtc0_3.INFO,
    tlbwr.INFO,
    tlbp.INFO,
    tlbr.INFO
  });
}
