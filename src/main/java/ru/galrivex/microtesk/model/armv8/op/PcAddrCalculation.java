/*
 * Defines an OP primitive named PcAddrCalculation that stands for either adrp or adr, combining
 * their `INFO` descriptors in an or-group.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class PcAddrCalculation extends IsaPrimitive {

  public static final String NAME = "PcAddrCalculation";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new PcAddrCalculation();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
        new IsaPrimitiveInfo[] {adrp.INFO, adr.INFO});
  }

  /**
   * Private constructor, so the only instance is the one created in the static block.
   */
  private PcAddrCalculation() {
  }

}
