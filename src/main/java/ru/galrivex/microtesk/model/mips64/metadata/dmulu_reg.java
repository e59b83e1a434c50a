/*
 * Describes dmulu_reg as a lazily built singleton whose constructor registers rd as written (OUT)
 * and rs and rt as read (IN), all of type R.get(). It then links a nested singleton under "#root".
 * That nested singleton passes "instruction" as its group name, sets its first three flags to true
 * and carries the same arguments in the same order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmulu_reg: its arguments, with the access mode of each register, and the flags of
 * the operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmulu_reg extends MetaOperation {
  private static dmulu_reg instance = null;

  /**
   * The instance is built once, on the first call, and reused by every later call.
   */
  public static dmulu_reg get() {
    if (null == instance) {
      instance = new dmulu_reg();
    }
    return instance;
  }

  private dmulu_reg() {
    super("dmulu_reg", "dmulu_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dmulu_reg.get());
  }

  private static final class instruction_dmulu_reg extends MetaOperation {
    private static instruction_dmulu_reg instance = null;

    public static instruction_dmulu_reg get() {
      if (null == instance) {
        instance = new instruction_dmulu_reg();
      }
      return instance;
    }

    private instruction_dmulu_reg() {
      super("dmulu_reg", "instruction", true, true, true, false, false, false, 0);
      // Keep these three arguments identical to the outer declaration.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
