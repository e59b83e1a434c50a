/*
 * Metadata of bne as a singleton created on first use, with input registers rs and rt and an input
 * offset typed BRANCH_OFFSET. The nested "instruction" variant is registered under "#root". bne is
 * a member of Operations.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of bne, a conditional branch.
 */
public final class bne extends MetaOperation {
  private static bne instance = null;

  public static bne get() {
    if (null == instance)
      instance = new bne();
    return instance;
  }

  private bne() {
    // Apart from the names, these constructor values and the argument list are identical to beq.
    super("bne", "bne", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));

    // Because instruction_bne.get() is called here, the first bne.get() also creates the nested
    // singleton.
    addShortcut("#root", instruction_bne.get());
  }

  private static final class instruction_bne extends MetaOperation {
    private static instruction_bne instance = null;

    public static instruction_bne get() {
      if (null == instance)
        instance = new instruction_bne();
      return instance;
    }

    private instruction_bne() {
      // Keeps the arguments identical to the outer bne; only the second name and the first boolean
      // change.
      super("bne", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}
