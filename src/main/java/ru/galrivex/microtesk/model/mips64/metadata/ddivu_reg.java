/*
 * Captures the operands of ddivu_reg: one register written (rd) and two registers read (rs, then
 * rt). The outer metadata object is created lazily. During construction it pulls in the equally
 * lazy nested instruction form under "#root". Both objects declare the same three arguments. They
 * differ only in the second name passed to super and in the first three boolean flags, which are
 * false outside and true inside.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for ddivu_reg: its arguments, with the access mode of each register, and the flags of
 * the operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class ddivu_reg extends MetaOperation {
  private static ddivu_reg instance = null;

  /**
   * The first call constructs the object. Later calls skip the branch and return the stored
   * instance unchanged.
   */
  public static ddivu_reg get() {
    if (null == instance) {
      instance = new ddivu_reg();
    }
    return instance;
  }

  private ddivu_reg() {
    super("ddivu_reg", "ddivu_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_ddivu_reg.get());
  }

  private static final class instruction_ddivu_reg extends MetaOperation {
    private static instruction_ddivu_reg instance = null;

    public static instruction_ddivu_reg get() {
      if (null == instance) {
        instance = new instruction_ddivu_reg();
      }
      return instance;
    }

    private instruction_ddivu_reg() {
      // If an operand is added or reordered in the outer constructor, this list needs the same
      // change, since nothing here copies it across.
      super("ddivu_reg", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
