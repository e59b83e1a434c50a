/*
 * Defines metadata for j as a lazily created singleton, with a nested operation bound as its
 * "#root" shortcut. Both take one argument, addr, typed TypeDefs.JUMP_IMM and given no
 * ArgumentMode.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class j extends MetaOperation {
  public static j get() {
    if (null == instance) {
      instance = new j();
    }
    return instance;
  }
  private static j instance = null;
  private j() {
    super("j", "j", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("addr", TypeDefs.JUMP_IMM));
    // The nested singleton is created here on the first call to j.get().
    addShortcut("#root", instruction_j.get());
  }
  private static final class instruction_j extends MetaOperation {
    public static instruction_j get() {
      if (null == instance) {
        instance = new instruction_j();
      }
      return instance;
    }
    private static instruction_j instance = null;
    private instruction_j() {
      // Differs from the outer call only in the name "instruction" and the first three flags being
      // true.
      super("j", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("addr", TypeDefs.JUMP_IMM));
    }
  }
}
