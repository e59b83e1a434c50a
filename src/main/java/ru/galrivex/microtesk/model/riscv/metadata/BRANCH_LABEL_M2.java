/*
 * Metadata for the BRANCH_LABEL_M2 addressing mode. Its type is Type.CARD(12), and it takes two
 * WORD-typed arguments. One instance is created on the first get() call and shared after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class BRANCH_LABEL_M2 extends MetaAddressingMode {
  private static BRANCH_LABEL_M2 instance = null;

  public static BRANCH_LABEL_M2 get() {
    if(null == instance) {
      instance = new BRANCH_LABEL_M2();
    }

    return instance;
  }

  private BRANCH_LABEL_M2() {
    super("BRANCH_LABEL_M2", Type.CARD(12), true, false, false, false, false, 0);

    // The arguments are added in this order, so target comes first and current second.
    addArgument(new MetaArgument("target", TypeDefs.WORD));
    addArgument(new MetaArgument("current", TypeDefs.WORD));
  }
}
