/*
 * Builds the beq metadata singleton on first use, with two input registers rs and rt and an input
 * offset of type BRANCH_OFFSET. A nested "instruction" variant serves as its "#root" shortcut. Of
 * the groups defined here, only Operations lists it.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of beq, a conditional branch.
 */
public final class beq extends MetaOperation {
  private static beq instance = null;

  public static beq get() {
    if (null == instance)
      instance = new beq();
    return instance;
  }

  private beq() {
    // The second and third booleans are true, as in bne. jalr sets only the second, and the other
    // operations here set neither.
    super("beq", "beq", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_beq.get());
  }

  private static final class instruction_beq extends MetaOperation {
    private static instruction_beq instance = null;

    public static instruction_beq get() {
      if (null == instance)
        instance = new instruction_beq();
      return instance;
    }

    private instruction_beq() {
      // Same arguments as the outer beq, and the offset keeps its IN mode in both forms.
      super("beq", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}
