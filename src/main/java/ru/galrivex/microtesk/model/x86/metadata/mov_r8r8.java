/*
 * Declares a two-argument operation whose dst and src both come from R8.get(), with dst marked OUT
 * and src marked IN. A private nested operation named "instruction" carries the same arguments and
 * is registered as the "#root" shortcut. Both classes create their single instance on the first
 * get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_r8r8 extends MetaOperation {

  private static mov_r8r8 instance = null;

  public static mov_r8r8 get() {
    if (null == instance) instance = new mov_r8r8();
    return instance;
  }

  private mov_r8r8() {
    // The trailing false and 0 match the nested call. Only the second string and the first three
    // flags differ between the two.
    super("mov_r8r8", "mov_r8r8", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("src", R8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_mov_r8r8.get());
  }

  private static final class instruction_mov_r8r8 extends MetaOperation {

    private static instruction_mov_r8r8 instance = null;

    public static instruction_mov_r8r8 get() {
      if (null == instance) instance = new instruction_mov_r8r8();
      return instance;
    }

    private instruction_mov_r8r8() {
      super("mov_r8r8", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", R8.get(), ArgumentMode.IN));
    }
  }
}
