/*
 * Describes slti: rt is written, rs is read, and imm has type TypeDefs.SHORT. An outer operation
 * and a nested one under "#root" carry the same three arguments.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Metadata of slti.
 */
public final class slti extends MetaOperation {
  private static slti instance = null;

  /**
   * Builds the object once, on first use, then returns it on every call.
   */
  public static slti get() {
    if (null == instance)
      instance = new slti();
    return instance;
  }

  private slti() {
    super("slti", "slti", false, false, false, false, false, false, 0);
    // The output is rt, not rd as in slt, and imm carries no ArgumentMode.
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", TypeDefs.SHORT));

    // The nested instance is made here if this is its first use.
    addShortcut("#root", instruction_slti.get());
  }

  private static final class instruction_slti extends MetaOperation {
    private static instruction_slti instance = null;

    public static instruction_slti get() {
      if (null == instance)
        instance = new instruction_slti();
      return instance;
    }

    private instruction_slti() {
      super("slti", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", TypeDefs.SHORT));
    }
  }
}
