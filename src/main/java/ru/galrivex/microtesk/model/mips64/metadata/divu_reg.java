/*
 * Describes divu_reg as metadata with three register operands, all taken from R.get(): rd,
 * written, then rs and rt, read. Its private constructor runs on the first call to get(). That
 * constructor adds the operands and links the nested instruction form under "#root". The nested
 * form is also created once, and its argument list repeats the outer one exactly; only its second
 * name and leading flags differ.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for divu_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class divu_reg extends MetaOperation {
  private static divu_reg instance = null;

  /**
   * Checks the stored field and builds the instance only if none exists, so each caller receives
   * the same object.
   */
  public static divu_reg get() {
    if (null == instance) {
      instance = new divu_reg();
    }
    return instance;
  }

  private divu_reg() {
    super("divu_reg", "divu_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_divu_reg.get());
  }

  private static final class instruction_divu_reg extends MetaOperation {
    private static instruction_divu_reg instance = null;

    public static instruction_divu_reg get() {
      if (null == instance) {
        instance = new instruction_divu_reg();
      }
      return instance;
    }

    private instruction_divu_reg() {
      // The names, types and modes below must line up with the outer list, entry by entry.
      super("divu_reg", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
