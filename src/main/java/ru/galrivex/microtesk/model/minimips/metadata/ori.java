/*
 * Describes ori: rt receives the result, rs is read, and imm is an immediate of type
 * TypeDefs.SHORT. A nested operation under "#root" repeats these three arguments.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Metadata of ori.
 */
public final class ori extends MetaOperation {
  private static ori instance = null;

  public static ori get() {
    // Builds on the first call, then returns the same object.
    if (null == instance)
      instance = new ori();
    return instance;
  }

  private ori() {
    super("ori", "ori", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    // imm gets no ArgumentMode, unlike the two register arguments, and the output here is rt, not
    // rd as in or.
    addArgument(new MetaArgument("imm", TypeDefs.SHORT));

    addShortcut("#root", instruction_ori.get());
  }

  private static final class instruction_ori extends MetaOperation {
    private static instruction_ori instance = null;

    public static instruction_ori get() {
      if (null == instance)
        instance = new instruction_ori();
      return instance;
    }

    private instruction_ori() {
      // Sets the first flag, which the outer call leaves false.
      super("ori", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", TypeDefs.SHORT));
    }
  }
}
