package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for wsbh: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class wsbh extends MetaOperation {
  private static wsbh instance = null;

  public static wsbh get() {
    if (null == instance) {
      instance = new wsbh();
    }
    return instance;
  }

  private wsbh() {
    super("wsbh", "wsbh", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_wsbh.get());
  }

  private static final class instruction_wsbh extends MetaOperation {
    private static instruction_wsbh instance = null;

    public static instruction_wsbh get() {
      if (null == instance) {
        instance = new instruction_wsbh();
      }
      return instance;
    }

    private instruction_wsbh() {
      super("wsbh", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
