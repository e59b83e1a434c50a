/*
 * Describes operation "lwu" through an outer metadata object and a nested instruction_lwu attached
 * as its "#root" shortcut. Both declare rt as OUT, an offset of TypeDefs.SHORT and base as IN.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class lwu extends MetaOperation {
  private static lwu instance = null;

  public static lwu get() {
    if (null == lwu.instance) lwu.instance = new lwu();
    return lwu.instance;
  }

  private lwu() {
    // Unlike lbu, lh and lhu, the first flag is false here and a nested operation is registered.
    super("lwu", "lwu", false, false, false, true, true, false, 64);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));


    addShortcut("#root", instruction_lwu.get());
  }

  private final static class instruction_lwu extends MetaOperation {
    private static instruction_lwu instance = null;

    public static instruction_lwu get() {
      if (null == instruction_lwu.instance) instruction_lwu.instance = new instruction_lwu();
      return instruction_lwu.instance;
    }

    private instruction_lwu() {
      // Only the second name and the first three flags differ from the outer call above.
      super("lwu", "instruction", true, true, true, true, true, false, 64);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    }
  }
}
