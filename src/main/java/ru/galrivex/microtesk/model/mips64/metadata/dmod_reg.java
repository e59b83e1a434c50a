/*
 * Describes dmod_reg as a lazily built singleton whose constructor declares three R.get() operands
 * in this order: rd as written (OUT), then rs and rt as read (IN). It then attaches a nested
 * singleton under "#root". That nested form uses the group name "instruction", sets its first
 * three flags to true and repeats the same arguments.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmod_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmod_reg extends MetaOperation {
  private static dmod_reg instance = null;

  public static dmod_reg get() {
    if (null == instance) {
      instance = new dmod_reg();
    }
    return instance;
  }

  private dmod_reg() {
    super("dmod_reg", "dmod_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // Added after the arguments. This get() call creates the nested instance during the first
    // dmod_reg.get().
    addShortcut("#root", instruction_dmod_reg.get());
  }

  private static final class instruction_dmod_reg extends MetaOperation {
    private static instruction_dmod_reg instance = null;

    public static instruction_dmod_reg get() {
      if (null == instance) {
        instance = new instruction_dmod_reg();
      }
      return instance;
    }

    private instruction_dmod_reg() {
      super("dmod_reg", "instruction", true, true, true, false, false, false, 0);
      // Keep rd, rs and rt, and their modes, in step with the outer constructor.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
