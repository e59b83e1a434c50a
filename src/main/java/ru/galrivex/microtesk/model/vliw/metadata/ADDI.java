/*
 * Describes ADDI as a singleton with output R rt, input R rs and a SHORT immediate imm;
 * DecoderADDI builds its operation with operands in this same order.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of ADDI, which raises an overflow exception.
 */
public final class ADDI extends MetaOperation {
  private static ADDI instance = null;

  public static ADDI get() {
    if (null == instance)
      instance = new ADDI();
    return instance;
  }

  private ADDI() {
    super("ADDI", "ADDI", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // The immediate is given a type, not a mode, and no argument mode.
    addArgument(new MetaArgument("imm", TypeDefs.SHORT));
  }
}
