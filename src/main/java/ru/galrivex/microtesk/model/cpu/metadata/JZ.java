/*
 * Singleton metadata for JZ, which takes an input operand named source from the OPRNDL group and a
 * target of type INDEX, as J does.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class JZ extends MetaOperation
{
  private static JZ instance = null;

  public static JZ get()
  {
    if(null == instance)
      instance = new JZ();

    return instance;
  }

  private JZ()
  {
    super("JZ", "JZ", true, true, true, false, false, false, 0);
    // Calling OPRNDL.get() here creates MEM and REG first if they do not exist yet.
    addArgument(new MetaArgument("source", OPRNDL.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("target", TypeDefs.INDEX));
  }
}
