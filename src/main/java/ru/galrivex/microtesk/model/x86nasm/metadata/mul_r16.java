/*
 * Sets up metadata for mul_r16, which takes one argument, op1 of type R16, as input only, and
 * links under "#root" a nested object with that same argument. The outer get() lazily builds the
 * object and, through its constructor, the nested one.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mul_r16 extends MetaOperation {

  private static mul_r16 instance = null;

  public static mul_r16 get() {
    if (null == instance) instance = new mul_r16();
    return instance;
  }

  private mul_r16() {
    super("mul_r16", "mul_r16", false, false, false, false, false, false, 0);
    // op1 is declared IN here and in the nested class, so this operation lists no output argument.
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_mul_r16.get());
  }

  private static final class instruction_mul_r16 extends MetaOperation {

    private static instruction_mul_r16 instance = null;

    public static instruction_mul_r16 get() {
      if (null == instance) instance = new instruction_mul_r16();
      return instance;
    }

    private instruction_mul_r16() {
      super("mul_r16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.IN));
    }
  }
}
