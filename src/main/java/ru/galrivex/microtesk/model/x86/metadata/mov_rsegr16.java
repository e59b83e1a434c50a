/*
 * Declares a two-argument operation with dst taken from RSEG16.get() and marked OUT, and src taken
 * from R16.get() and marked IN. A private nested "instruction" operation with the same arguments
 * is attached as the "#root" shortcut. Both classes are singletons built lazily by get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_rsegr16 extends MetaOperation {

  private static mov_rsegr16 instance = null;

  public static mov_rsegr16 get() {
    if (null == instance) instance = new mov_rsegr16();
    return instance;
  }

  private mov_rsegr16() {
    super("mov_rsegr16", "mov_rsegr16", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("src", R16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_mov_rsegr16.get());
  }

  private static final class instruction_mov_rsegr16 extends MetaOperation {

    private static instruction_mov_rsegr16 instance = null;

    public static instruction_mov_rsegr16 get() {
      if (null == instance) instance = new instruction_mov_rsegr16();
      return instance;
    }

    private instruction_mov_rsegr16() {
      // This argument list is declared separately from the outer constructor's list and matches it
      // one for one, so editing one list does not change the other.
      super("mov_rsegr16", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", R16.get(), ArgumentMode.IN));
    }
  }
}
