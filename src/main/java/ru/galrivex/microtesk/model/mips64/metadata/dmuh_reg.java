/*
 * Holds the metadata for dmuh_reg in a singleton that get() builds on first use. The constructor
 * declares rd as OUT and rs and rt as IN, all of type R.get(), in that order, then links a nested
 * singleton under "#root". That nested form takes the group name "instruction", sets its first
 * three flags to true and lists the same arguments.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmuh_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmuh_reg extends MetaOperation {
  private static dmuh_reg instance = null;

  /**
   * Later calls skip construction and return the first instance, so the arguments are not added
   * twice.
   */
  public static dmuh_reg get() {
    if (null == instance) {
      instance = new dmuh_reg();
    }
    return instance;
  }

  private dmuh_reg() {
    super("dmuh_reg", "dmuh_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dmuh_reg.get());
  }

  private static final class instruction_dmuh_reg extends MetaOperation {
    private static instruction_dmuh_reg instance = null;

    public static instruction_dmuh_reg get() {
      if (null == instance) {
        instance = new instruction_dmuh_reg();
      }
      return instance;
    }

    private instruction_dmuh_reg() {
      super("dmuh_reg", "instruction", true, true, true, false, false, false, 0);
      // Must match the outer argument list in order and modes.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
