/*
 * Defines mtc0 metadata as a lazily built singleton, with a nested operation attached as its
 * "#root" shortcut. Both list rt, a REG input, followed by cs, an RCOP0 argument in
 * ArgumentMode.OUT.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class mtc0 extends MetaOperation {
  public static mtc0 get() {
    if (null == instance) {
      instance = new mtc0();
    }
    return instance;
  }
  private static mtc0 instance = null;
  private mtc0() {
    super("mtc0", "mtc0", false, false, false, false, false, false, 0);
    // The order is rt and then cs. Each MetaArgument is added in sequence, so swapping these two
    // lines changes the argument order that both objects declare.
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.OUT));
    addShortcut("#root", instruction_mtc0.get());
  }
  private static final class instruction_mtc0 extends MetaOperation {
    public static instruction_mtc0 get() {
      if (null == instance) {
        instance = new instruction_mtc0();
      }
      return instance;
    }
    private static instruction_mtc0 instance = null;
    private instruction_mtc0() {
      // Matches the outer arguments, with "instruction" as the name and the first three flags set
      // to true.
      super("mtc0", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.OUT));
    }
  }
}
