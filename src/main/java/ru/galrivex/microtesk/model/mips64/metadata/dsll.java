/*
 * Builds the dsll metadata once and hands out the same object afterwards. The outer class lists rd
 * (written), rt (read) and sa, in that order. Its constructor attaches the nested instruction_dsll
 * under "#root", so getting dsll also builds that nested object if it does not exist yet.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dsll: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dsll extends MetaOperation {
  private static dsll instance = null;

  /**
   * The first call runs the private constructor, and every later call returns the cached instance.
   */
  public static dsll get() {
    if (null == instance) {
      instance = new dsll();
    }
    return instance;
  }

  private dsll() {
    super("dsll", "dsll", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // sa is typed Type.CARD(5) and has no mode, so it holds 0 to 31 and is not a register.
    addArgument(new MetaArgument("sa", Type.CARD(5)));
    addShortcut("#root", instruction_dsll.get());
  }

  private static final class instruction_dsll extends MetaOperation {
    private static instruction_dsll instance = null;

    public static instruction_dsll get() {
      if (null == instance) {
        instance = new instruction_dsll();
      }
      return instance;
    }

    private instruction_dsll() {
      super("dsll", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}
