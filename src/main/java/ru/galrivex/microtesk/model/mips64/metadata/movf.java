/*
 * Declares movf's operand list twice: once in the outer operation and once in a nested operation
 * tagged "instruction". Each is created lazily by its own get() and cached in a static field. The
 * outer constructor calls the nested get(), so the first movf.get() builds both objects.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for movf: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class movf extends MetaOperation {
  private static movf instance = null;

  public static movf get() {
    if (null == instance) {
      instance = new movf();
    }
    return instance;
  }

  private movf() {
    super("movf", "movf", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // cc uses Type.CARD(3) and gets no ArgumentMode, unlike rd and rs.
    addArgument(new MetaArgument("cc", Type.CARD(3)));
    addShortcut("#root", instruction_movf.get());
  }

  private static final class instruction_movf extends MetaOperation {
    private static instruction_movf instance = null;

    public static instruction_movf get() {
      if (null == instance) {
        instance = new instruction_movf();
      }
      return instance;
    }

    private instruction_movf() {
      // This form differs from the outer one only in the "instruction" tag and the first three
      // flags being true, so keep the rd, rs, cc list in step with the outer list.
      super("movf", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("cc", Type.CARD(3)));
    }
  }
}
