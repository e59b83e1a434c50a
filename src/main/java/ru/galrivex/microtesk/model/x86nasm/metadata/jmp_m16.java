/*
 * Describes jmp_m16 as an outer singleton and a nested instruction singleton, linked by the
 * "#root" shortcut. Both declare the same two inputs in the same order: a segment override typed
 * by RSEG16 and a "rel" operand typed by MOFFS. Like the mov_m16 operations in this package, which
 * also take seg_ovrd and a MOFFS operand, it passes 16 as the final constructor value.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jmp_m16 extends MetaOperation {

  private static jmp_m16 instance = null;

  /**
   * Built on the first call and reused after that.
   */
  public static jmp_m16 get() {
    if (null == instance) instance = new jmp_m16();
    return instance;
  }

  private jmp_m16() {
    super("jmp_m16", "jmp_m16", false, true, false, false, true, false, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rel", MOFFS.get(), ArgumentMode.IN));

    // Links the outer descriptor to its instruction form; the nested get() runs here, so both
    // singletons are built together.
    addShortcut("#root", instruction_jmp_m16.get());
  }

  private static final class instruction_jmp_m16 extends MetaOperation {

    private static instruction_jmp_m16 instance = null;

    public static instruction_jmp_m16 get() {
      if (null == instance) instance = new instruction_jmp_m16();
      return instance;
    }

    private instruction_jmp_m16() {
      // Keeps the outer's true fifth flag and 16, and changes the first and third flags to true.
      super("jmp_m16", "instruction", true, true, true, false, true, false, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rel", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
