/*
 * Describes drotr as a lazily built singleton. rd is written (OUT) and rt is read (IN), both of
 * type R.get(), and sa is a CARD(5) field with values 0 to 31 and no mode. A nested instruction
 * singleton with the same three arguments is linked under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for drotr: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class drotr extends MetaOperation {
  private static drotr instance = null;

  public static drotr get() {
    if (null == instance) {
      instance = new drotr();
    }
    return instance;
  }

  private drotr() {
    super("drotr", "drotr", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // sa is a plain field, unlike the two register operands, so changing its width means editing
    // CARD(5) in both constructors.
    addArgument(new MetaArgument("sa", Type.CARD(5)));
    // The nested singleton is created here on the first drotr.get().
    addShortcut("#root", instruction_drotr.get());
  }

  private static final class instruction_drotr extends MetaOperation {
    private static instruction_drotr instance = null;

    public static instruction_drotr get() {
      if (null == instance) {
        instance = new instruction_drotr();
      }
      return instance;
    }

    private instruction_drotr() {
      super("drotr", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}
