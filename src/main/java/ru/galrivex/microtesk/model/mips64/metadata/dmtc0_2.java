package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmtc0_2: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmtc0_2 extends MetaOperation {
  private static dmtc0_2 instance = null;

  public static dmtc0_2 get() {
    if (null == instance) {
      instance = new dmtc0_2();
    }
    return instance;
  }

  private dmtc0_2() {
    super("dmtc0_2", "dmtc0_2", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rd", Type.CARD(5)));
    addShortcut("#root", instruction_dmtc0_2.get());
  }

  private static final class instruction_dmtc0_2 extends MetaOperation {
    private static instruction_dmtc0_2 instance = null;

    public static instruction_dmtc0_2 get() {
      if (null == instance) {
        instance = new instruction_dmtc0_2();
      }
      return instance;
    }

    private instruction_dmtc0_2() {
      super("dmtc0_2", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rd", Type.CARD(5)));
    }
  }
}
