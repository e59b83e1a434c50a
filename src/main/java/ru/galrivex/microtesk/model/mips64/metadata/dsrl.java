/*
 * Supplies the dsrl metadata: rd is written, rt is read, and sa is a Type.CARD(5) field that
 * allows values 0 to 31. The object is created on the first get call and then reused. Its
 * constructor ends by linking instruction_dsrl as "#root", which declares the same three
 * arguments.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dsrl: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dsrl extends MetaOperation {
  private static dsrl instance = null;

  public static dsrl get() {
    if (null == instance) {
      instance = new dsrl();
    }
    return instance;
  }

  private dsrl() {
    super("dsrl", "dsrl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // sa carries no ArgumentMode, unlike the two register arguments.
    addArgument(new MetaArgument("sa", Type.CARD(5)));
    addShortcut("#root", instruction_dsrl.get());
  }

  private static final class instruction_dsrl extends MetaOperation {
    private static instruction_dsrl instance = null;

    public static instruction_dsrl get() {
      if (null == instance) {
        instance = new instruction_dsrl();
      }
      return instance;
    }

    private instruction_dsrl() {
      super("dsrl", "instruction", true, true, true, false, false, false, 0);
      // The argument order must stay rd, rt, sa to match the outer dsrl list.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}
