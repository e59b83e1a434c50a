/*
 * Supplies the idiv_m16 metadata as a single shared object: seg_ovrd of type RSEG16 and op1 of
 * type MOFFS, both IN arguments, with 16 as the final constructor value and a "#root" shortcut to
 * a nested copy.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class idiv_m16 extends MetaOperation {

  private static idiv_m16 instance = null;

  public static idiv_m16 get() {
    if (null == instance) instance = new idiv_m16();
    return instance;
  }

  private idiv_m16() {
    // The flag values and arguments are the same as div_m16's; only the two name strings tell
    // these two operations apart.
    super("idiv_m16", "idiv_m16", false, false, false, false, true, false, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_idiv_m16.get());
  }

  private static final class instruction_idiv_m16 extends MetaOperation {

    private static instruction_idiv_m16 instance = null;

    public static instruction_idiv_m16 get() {
      if (null == instance) instance = new instruction_idiv_m16();
      return instance;
    }

    private instruction_idiv_m16() {
      super("idiv_m16", "instruction", true, true, true, false, true, false, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
