/*
 * Describes xori: rt is written, rs is read, and imm is an immediate of type TypeDefs.SHORT. An
 * outer operation and a nested one under "#root" hold this same list.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Metadata of xori.
 */
public final class xori extends MetaOperation {
  private static xori instance = null;

  public static xori get() {
    // Constructs the object on the first call, then returns the stored one.
    if (null == instance)
      instance = new xori();
    return instance;
  }

  private xori() {
    super("xori", "xori", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    // imm is passed without an ArgumentMode, unlike rt and rs.
    addArgument(new MetaArgument("imm", TypeDefs.SHORT));

    // Builds the nested singleton on first use.
    addShortcut("#root", instruction_xori.get());
  }

  private static final class instruction_xori extends MetaOperation {
    private static instruction_xori instance = null;

    public static instruction_xori get() {
      if (null == instance)
        instance = new instruction_xori();
      return instance;
    }

    private instruction_xori() {
      // Only the name and the first flag differ.
      super("xori", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", TypeDefs.SHORT));
    }
  }
}
