/*
 * Declares j metadata as a singleton MetaOperation built on the first get() call, with a single
 * offset argument of Type.CARD(20) and no register arguments. When the outer constructor runs, it
 * links a nested singleton with the same argument under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class j extends MetaOperation {
  private static j instance = null;

  public static j get() {
    if (null == instance) {
      instance = new j();
    }
    return instance;
  }

  private j() {
      super("j", "j", false, true, false, false, false, false, 0);
      this.addArgument(new MetaArgument("offset", Type.CARD(20)));
      addShortcut("#root", instruction_j.get());
  }

  private final static class instruction_j extends MetaOperation {
    private static instruction_j instance = null;

    public static instruction_j get() {
      if (null == instance) {
        instance = new instruction_j();
      }
      return instance;
    }

    private instruction_j() {
        // The second boolean is true in both forms, and only the first boolean and the second name
        // change here.
        super("j", "instruction", true, true, false, false, false, false, 0);
        this.addArgument(new MetaArgument("offset", Type.CARD(20)));
    }

  }

}
