/*
 * Builds one shared mod_reg metadata object on the first get() call, and its constructor calls the
 * nested form's get(), so both objects exist once the outer one does. Both forms declare rd as OUT
 * and then rs and rt as IN, in that order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for mod_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class mod_reg extends MetaOperation {
  private static mod_reg instance = null;

  public static mod_reg get() {
    if (null == instance) {
      instance = new mod_reg();
    }
    return instance;
  }

  private mod_reg() {
    // Every flag is false and the size is 0; the nested form differs only in setting its first
    // three flags true.
    super("mod_reg", "mod_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_mod_reg.get());
  }

  private static final class instruction_mod_reg extends MetaOperation {
    private static instruction_mod_reg instance = null;

    public static instruction_mod_reg get() {
      if (null == instance) {
        instance = new instruction_mod_reg();
      }
      return instance;
    }

    private instruction_mod_reg() {
      super("mod_reg", "instruction", true, true, true, false, false, false, 0);
      // These are the same three arguments as the outer list, so add, remove or reorder them in
      // both places together.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
