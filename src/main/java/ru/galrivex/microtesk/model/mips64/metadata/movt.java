/*
 * Declares movt's operand list twice: once in the outer operation and once in a nested operation
 * tagged "instruction". Each is created on its first get() and cached in a static field. The outer
 * constructor calls the nested get(), so the first movt.get() builds both objects.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for movt: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class movt extends MetaOperation {
  private static movt instance = null;

  public static movt get() {
    if (null == instance) {
      instance = new movt();
    }
    return instance;
  }

  private movt() {
    super("movt", "movt", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // cc uses Type.CARD(3) with no ArgumentMode, and the whole list matches movf's apart from the
    // operation name.
    addArgument(new MetaArgument("cc", Type.CARD(3)));
    addShortcut("#root", instruction_movt.get());
  }

  private static final class instruction_movt extends MetaOperation {
    private static instruction_movt instance = null;

    public static instruction_movt get() {
      if (null == instance) {
        instance = new instruction_movt();
      }
      return instance;
    }

    private instruction_movt() {
      // This form differs from the outer one only in the "instruction" tag and the first three
      // flags being true, so keep the rd, rs, cc list in step with the outer list.
      super("movt", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("cc", Type.CARD(3)));
    }
  }
}
