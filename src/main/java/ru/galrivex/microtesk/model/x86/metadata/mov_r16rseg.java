/*
 * Describes a mov from an RSEG16 register into an R16 register. It is a lazily created wrapper
 * plus a nested "instruction" descriptor that the wrapper registers as "#root". The nested
 * instance is built inside the wrapper's constructor, through the nested class's own get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_r16rseg extends MetaOperation {

  private static mov_r16rseg instance = null;

  public static mov_r16rseg get() {
    if (null == instance) instance = new mov_r16rseg();
    return instance;
  }

  private mov_r16rseg() {
    super("mov_r16rseg", "mov_r16rseg", false, false, false, false, false, false, 0);
    // This is the reverse of mov_rsegr16: here R16 is the OUT dst and RSEG16 is the IN src. The
    // nested descriptor repeats this order.
    addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_mov_r16rseg.get());
  }

  private static final class instruction_mov_r16rseg extends MetaOperation {

    private static instruction_mov_r16rseg instance = null;

    public static instruction_mov_r16rseg get() {
      if (null == instance) instance = new instruction_mov_r16rseg();
      return instance;
    }

    private instruction_mov_r16rseg() {
      super("mov_r16rseg", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));
    }
  }
}
