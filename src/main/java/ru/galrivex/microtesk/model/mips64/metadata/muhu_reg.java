/*
 * Holds the muhu_reg metadata as a lazily built singleton that lists rd as output and rs and rt as
 * inputs. A private nested singleton repeats those arguments and is registered under "#root", so a
 * caller that follows the shortcut sees the same register list. Its layout matches muh_reg.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for muhu_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class muhu_reg extends MetaOperation {
  /**
   * The only muhu_reg object, created by the first get() call and returned on every call after
   * that.
   */
  private static muhu_reg instance = null;

  public static muhu_reg get() {
    if (null == instance) {
      instance = new muhu_reg();
    }
    return instance;
  }

  private muhu_reg() {
    // All six flags are false here, while the nested instruction entry sets its first three to
    // true.
    super("muhu_reg", "muhu_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_muhu_reg.get());
  }

  private static final class instruction_muhu_reg extends MetaOperation {
    private static instruction_muhu_reg instance = null;

    public static instruction_muhu_reg get() {
      if (null == instance) {
        instance = new instruction_muhu_reg();
      }
      return instance;
    }

    private instruction_muhu_reg() {
      super("muhu_reg", "instruction", true, true, true, false, false, false, 0);
      // This list must stay equal to the outer one, argument for argument, because both objects
      // describe the same operands.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
