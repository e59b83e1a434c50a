/*
 * Lazily builds a single shared modu_reg metadata object whose constructor also creates, through
 * its get(), the nested instruction form and registers it under "#root". Both forms list rd as
 * OUT, then rs and rt as IN. Apart from the names, this file matches mod_reg.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for modu_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class modu_reg extends MetaOperation {
  private static modu_reg instance = null;

  public static modu_reg get() {
    if (null == instance) {
      instance = new modu_reg();
    }
    return instance;
  }

  private modu_reg() {
    // All six flags are false and the size is 0; instruction_modu_reg repeats the arguments but
    // sets its first three flags true.
    super("modu_reg", "modu_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_modu_reg.get());
  }

  private static final class instruction_modu_reg extends MetaOperation {
    private static instruction_modu_reg instance = null;

    public static instruction_modu_reg get() {
      if (null == instance) {
        instance = new instruction_modu_reg();
      }
      return instance;
    }

    private instruction_modu_reg() {
      super("modu_reg", "instruction", true, true, true, false, false, false, 0);
      // Changing the order, types or modes here without changing the outer list would make the two
      // forms disagree.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
