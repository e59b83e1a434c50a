/*
 * Provides the mulu_reg metadata: rd is marked OUT and rs and rt are marked IN, all with the same
 * R type. A private nested singleton repeats these arguments and is hung under "#root". The outer
 * get() creates that nested object during its first call, through the constructor. The argument
 * layout is the same as mul_reg's.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for mulu_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class mulu_reg extends MetaOperation {
  /**
   * The one mulu_reg object. It is set on the first get() and reused afterwards.
   */
  private static mulu_reg instance = null;

  public static mulu_reg get() {
    if (null == instance) {
      instance = new mulu_reg();
    }
    return instance;
  }

  private mulu_reg() {
    // The name appears twice and every flag is false, unlike the nested entry, which passes
    // "instruction" with three true flags.
    super("mulu_reg", "mulu_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_mulu_reg.get());
  }

  private static final class instruction_mulu_reg extends MetaOperation {
    private static instruction_mulu_reg instance = null;

    public static instruction_mulu_reg get() {
      if (null == instance) {
        instance = new instruction_mulu_reg();
      }
      return instance;
    }

    private instruction_mulu_reg() {
      super("mulu_reg", "instruction", true, true, true, false, false, false, 0);
      // These three lines must track the outer constructor's arguments exactly, in order and in
      // mode.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
