/*
 * Describes dmuhu_reg as a lazily created singleton with three R.get() operands: rd written (OUT),
 * then rs and rt read (IN). After adding them, the constructor attaches under "#root" a nested
 * singleton that repeats the same arguments. The nested singleton uses the group name
 * "instruction" and sets its first three flags to true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmuhu_reg: its arguments, with the access mode of each register, and the flags of
 * the operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmuhu_reg extends MetaOperation {
  private static dmuhu_reg instance = null;

  /**
   * Creates the object on the first call, which also builds the nested form, and returns that
   * object from then on.
   */
  public static dmuhu_reg get() {
    if (null == instance) {
      instance = new dmuhu_reg();
    }
    return instance;
  }

  private dmuhu_reg() {
    super("dmuhu_reg", "dmuhu_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dmuhu_reg.get());
  }

  private static final class instruction_dmuhu_reg extends MetaOperation {
    private static instruction_dmuhu_reg instance = null;

    public static instruction_dmuhu_reg get() {
      if (null == instance) {
        instance = new instruction_dmuhu_reg();
      }
      return instance;
    }

    private instruction_dmuhu_reg() {
      super("dmuhu_reg", "instruction", true, true, true, false, false, false, 0);
      // Any change to these arguments must also be made in the outer constructor.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
