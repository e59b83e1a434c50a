/*
 * Declares a one-argument operation whose dst comes from RSEG16.get() and is marked OUT. A private
 * nested "instruction" operation repeats that argument and is stored as the "#root" shortcut. Both
 * are lazily built singletons, created on the first get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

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
    // The fifth flag is true with value 8, the same as pop_r16.
    super("pop_rseg", "pop_rseg", false, false, false, false, true, false, 8);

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
      super("pop_rseg", "instruction", true, true, true, false, true, false, 8);

      addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
    }
  }
}
