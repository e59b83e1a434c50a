/*
 * Declares jmp_short with one "rel" argument of TypeDefs.SBYTE and a nested instruction-level copy
 * under "#root". get() creates it on the first call and returns it afterwards. The jmp group is
 * one caller.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jmp_short extends MetaOperation {

  private static jmp_short instance = null;

  public static jmp_short get() {
    if (null == instance) instance = new jmp_short();
    return instance;
  }

  private jmp_short() {
    super("jmp_short", "jmp_short", false, true, false, false, false, false, 0);
    // "rel" is SBYTE here, as in the conditional jumps, where jmp_long uses SWORD.
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

    // The nested copy is built during this call, and its "rel" must stay SBYTE too.
    addShortcut("#root", instruction_jmp_short.get());
  }

  private static final class instruction_jmp_short extends MetaOperation {

    private static instruction_jmp_short instance = null;

    public static instruction_jmp_short get() {
      if (null == instance) instance = new instruction_jmp_short();
      return instance;
    }

    private instruction_jmp_short() {
      super("jmp_short", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
