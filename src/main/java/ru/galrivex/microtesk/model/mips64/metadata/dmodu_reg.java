/*
 * Gives dmodu_reg its metadata through a singleton that get() creates on first use. The
 * constructor adds rd as OUT and rs and rt as IN, all of type R.get(), then registers the nested
 * instruction singleton under "#root". That nested form passes "instruction" as its group name,
 * sets its first three flags to true and declares the same three arguments.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmodu_reg: its arguments, with the access mode of each register, and the flags of
 * the operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmodu_reg extends MetaOperation {
  private static dmodu_reg instance = null;

  /**
   * The constructor runs only on the first call, and the nested form is created with it.
   */
  public static dmodu_reg get() {
    if (null == instance) {
      instance = new dmodu_reg();
    }
    return instance;
  }

  private dmodu_reg() {
    super("dmodu_reg", "dmodu_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dmodu_reg.get());
  }

  private static final class instruction_dmodu_reg extends MetaOperation {
    private static instruction_dmodu_reg instance = null;

    public static instruction_dmodu_reg get() {
      if (null == instance) {
        instance = new instruction_dmodu_reg();
      }
      return instance;
    }

    private instruction_dmodu_reg() {
      super("dmodu_reg", "instruction", true, true, true, false, false, false, 0);
      // Same order and modes as the outer list, so both forms agree.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
