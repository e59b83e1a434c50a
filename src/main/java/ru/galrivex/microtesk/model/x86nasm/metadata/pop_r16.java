/*
 * Sets up metadata for pop_r16 with a single output argument dst of type R16 and a "#root"
 * shortcut to a private nested object with the same argument. The outer get() creates the object
 * lazily, and its constructor creates the nested one.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class pop_r16 extends MetaOperation {

  private static pop_r16 instance = null;

  public static pop_r16 get() {
    if (null == instance) instance = new pop_r16();
    return instance;
  }

  private pop_r16() {
    super("pop_r16", "pop_r16", false, false, false, false, false, false, 0);
    // dst is OUT only; this operation declares no input argument.
    addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.OUT));

    addShortcut("#root", instruction_pop_r16.get());
  }

  private static final class instruction_pop_r16 extends MetaOperation {

    private static instruction_pop_r16 instance = null;

    public static instruction_pop_r16 get() {
      if (null == instance) instance = new instruction_pop_r16();
      return instance;
    }

    private instruction_pop_r16() {
      super("pop_r16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.OUT));
    }
  }
}
