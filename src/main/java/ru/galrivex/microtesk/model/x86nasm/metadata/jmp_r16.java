/*
 * Describes jmp_r16 as two lazily built singletons. The outer operation reaches its nested
 * instruction form through "#root", and both declare one input "rel" whose type comes from R16,
 * not from a relative-offset descriptor.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jmp_r16 extends MetaOperation {

  private static jmp_r16 instance = null;

  /**
   * Returns the cached instance and builds it only when none exists yet.
   */
  public static jmp_r16 get() {
    if (null == instance) instance = new jmp_r16();
    return instance;
  }

  private jmp_r16() {
    super("jmp_r16", "jmp_r16", false, true, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", R16.get(), ArgumentMode.IN));

    // The nested singleton is created here, during construction of the outer one.
    addShortcut("#root", instruction_jmp_r16.get());
  }

  private static final class instruction_jmp_r16 extends MetaOperation {

    private static instruction_jmp_r16 instance = null;

    public static instruction_jmp_r16 get() {
      if (null == instance) instance = new instruction_jmp_r16();
      return instance;
    }

    private instruction_jmp_r16() {
      super("jmp_r16", "instruction", true, true, true, false, false, false, 0);
      // Matches the outer argument, so both levels agree on the single R16 input.
      addArgument(new MetaArgument("rel", R16.get(), ArgumentMode.IN));
    }
  }
}
