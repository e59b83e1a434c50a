/*
 * Gives dmul_reg its metadata through a singleton created on the first get(). The constructor adds
 * rd as OUT and rs and rt as IN, all of type R.get(), then registers under "#root" a nested
 * singleton declaring the same three arguments. That nested singleton takes the group name
 * "instruction" and sets its first three flags to true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmul_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmul_reg extends MetaOperation {
  private static dmul_reg instance = null;

  public static dmul_reg get() {
    if (null == instance) {
      instance = new dmul_reg();
    }
    return instance;
  }

  private dmul_reg() {
    super("dmul_reg", "dmul_reg", false, false, false, false, false, false, 0);
    // Argument order is rd, rs, rt, and the nested constructor repeats exactly this order.
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // This get() call builds the nested singleton during the first outer construction.
    addShortcut("#root", instruction_dmul_reg.get());
  }

  private static final class instruction_dmul_reg extends MetaOperation {
    private static instruction_dmul_reg instance = null;

    public static instruction_dmul_reg get() {
      if (null == instance) {
        instance = new instruction_dmul_reg();
      }
      return instance;
    }

    private instruction_dmul_reg() {
      super("dmul_reg", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
