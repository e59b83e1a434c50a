/*
 * Describes jmp_long as a pair of lazily built singletons, an outer operation and a nested
 * instruction form. Each declares a single input "rel" typed by REL16, and the outer one reaches
 * the nested one through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jmp_long extends MetaOperation {

  private static jmp_long instance = null;

  /**
   * Creates the instance on the first call and returns the cached one afterwards.
   */
  public static jmp_long get() {
    if (null == instance) instance = new jmp_long();
    return instance;
  }

  private jmp_long() {
    super("jmp_long", "jmp_long", false, true, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL16.get(), ArgumentMode.IN));

    // Calling get() here forces the nested singleton to be built while the outer one is still
    // being constructed.
    addShortcut("#root", instruction_jmp_long.get());
  }

  private static final class instruction_jmp_long extends MetaOperation {

    private static instruction_jmp_long instance = null;

    public static instruction_jmp_long get() {
      if (null == instance) instance = new instruction_jmp_long();
      return instance;
    }

    private instruction_jmp_long() {
      // Unlike the outer call, this passes true for the first and third flags and "instruction" as
      // the second string.
      super("jmp_long", "instruction", true, true, true, false, false, false, 0);
      // Repeats the outer argument declaration so that both levels describe the same "rel"
      // operand.
      addArgument(new MetaArgument("rel", REL16.get(), ArgumentMode.IN));
    }
  }
}
