/*
 * Metadata singleton for SLTI: rt is written and rs is read through mode R, and imm is a plain
 * TypeDefs.SHORT value. SLT differs by taking a register rt as its second input.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of SLTI.
 */
public final class SLTI extends MetaOperation {
  private static SLTI instance = null;

  public static SLTI get() {
    // get() constructs the object once and returns it on each later call.
    if (null == instance)
      instance = new SLTI();
    return instance;
  }

  private SLTI() {
    super("SLTI", "SLTI", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", TypeDefs.SHORT));
  }
}
