/*
 * Metadata for sh_global2, a lazily built singleton with no shortcut. It registers rd, delta, an
 * imm operand and rt.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sh_global2 extends MetaOperation
{
  private static sh_global2 instance = null;

  public static sh_global2 get()
  {
    if (null == instance)
      instance = new sh_global2();
    return instance;
  }

  private sh_global2()
  {
    super("sh_global2", "sh_global2", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.IN));
    // delta is registered with ArgumentMode.NA here, where sh_global registers it as IN.
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.NA));
    // imm uses Type.INT(32), unlike the CARD types that the other imm operands use, and it has no
    // mode.
    addArgument(new MetaArgument("imm", Type.INT(32)));
    addArgument(new MetaArgument("rt", X.get(), ArgumentMode.OUT));
  }
}
