/*
 * Builds metadata for pop_rseg, with one written argument dst of type RSEG16, and a "#root" link
 * to a nested object declaring that argument again. Both singletons are made lazily, the nested
 * one inside the outer constructor.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class pop_rseg extends MetaOperation {

  private static pop_rseg instance = null;

  public static pop_rseg get() {
    if (null == instance) instance = new pop_rseg();
    return instance;
  }

  private pop_rseg() {
    super("pop_rseg", "pop_rseg", false, false, false, false, false, false, 0);
    // The nested constructor adds the same dst argument with the same type and OUT mode.
    addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));

    addShortcut("#root", instruction_pop_rseg.get());
  }

  private static final class instruction_pop_rseg extends MetaOperation {

    private static instruction_pop_rseg instance = null;

    public static instruction_pop_rseg get() {
      if (null == instance) instance = new instruction_pop_rseg();
      return instance;
    }

    private instruction_pop_rseg() {
      super("pop_rseg", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
    }
  }
}
