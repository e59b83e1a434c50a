/*
 * Describes sltiu with the same argument layout as slti: output rt, input rs and an immediate imm
 * of type TypeDefs.SHORT. A nested operation under "#root" holds an identical list.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Metadata of sltiu.
 */
public final class sltiu extends MetaOperation {
  private static sltiu instance = null;

  /**
   * The first call constructs the object, and later calls return the stored one.
   */
  public static sltiu get() {
    if (null == instance)
      instance = new sltiu();
    return instance;
  }

  private sltiu() {
    // Only the names differ from the super call in slti, and the flags are the same.
    super("sltiu", "sltiu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    // imm is built with the two-argument constructor, so no ArgumentMode is passed.
    addArgument(new MetaArgument("imm", TypeDefs.SHORT));

    addShortcut("#root", instruction_sltiu.get());
  }

  private static final class instruction_sltiu extends MetaOperation {
    private static instruction_sltiu instance = null;

    public static instruction_sltiu get() {
      if (null == instance)
        instance = new instruction_sltiu();
      return instance;
    }

    private instruction_sltiu() {
      // Uses the name "instruction" with the first flag set.
      super("sltiu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", TypeDefs.SHORT));
    }
  }
}
