/*
 * Registers jal metadata as a lazily built singleton whose constructor also creates a nested
 * operation and attaches it under "#root". The single argument on both is addr, typed
 * TypeDefs.JUMP_IMM.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class jal extends MetaOperation {
  public static jal get() {
    if (null == instance) {
      instance = new jal();
    }
    return instance;
  }
  private static jal instance = null;
  private jal() {
    super("jal", "jal", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("addr", TypeDefs.JUMP_IMM));
    // The nested instruction_jal is built at this call, during construction of the outer jal.
    addShortcut("#root", instruction_jal.get());
  }
  private static final class instruction_jal extends MetaOperation {
    public static instruction_jal get() {
      if (null == instance) {
        instance = new instruction_jal();
      }
      return instance;
    }
    private static instruction_jal instance = null;
    private instruction_jal() {
      // Uses the same argument list as jal, with "instruction" as the second name and the first
      // three flags set to true.
      super("jal", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("addr", TypeDefs.JUMP_IMM));
    }
  }
}
