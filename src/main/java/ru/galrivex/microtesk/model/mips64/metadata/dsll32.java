/*
 * Builds the dsll32 metadata lazily as a singleton: rd is written, rt is read, and sa is an
 * unsigned 5-bit field. The argument list matches dsll's name for name, so sa still tops out at 31
 * here and only the operation name differs. The constructor links the nested instruction_dsll32
 * under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dsll32: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dsll32 extends MetaOperation {
  private static dsll32 instance = null;

  public static dsll32 get() {
    if (null == instance) {
      instance = new dsll32();
    }
    return instance;
  }

  private dsll32() {
    // The outer object passes false for its first three flags, while instruction_dsll32 passes
    // true for them; the last three flags and the trailing 0 match.
    super("dsll32", "dsll32", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("sa", Type.CARD(5)));
    addShortcut("#root", instruction_dsll32.get());
  }

  private static final class instruction_dsll32 extends MetaOperation {
    private static instruction_dsll32 instance = null;

    public static instruction_dsll32 get() {
      if (null == instance) {
        instance = new instruction_dsll32();
      }
      return instance;
    }

    private instruction_dsll32() {
      super("dsll32", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}
