/*
 * Describes bla as metadata: an outer MetaOperation with one input operand LI typed by
 * LI_ABS.get(), plus a nested instruction-level operation under the "#root" shortcut carrying the
 * same operand; it mirrors bl except for that operand type.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bla extends MetaOperation
{
  private static bla instance = null;

  public static bla get()
  {
    if (null == instance)
    {
      instance = new bla();
    }

    return instance;
  }

  private static final class instruction_bla extends MetaOperation
  {
    private static instruction_bla instance = null;

    public static instruction_bla get()
    {
      if (null == instance)
      {
        instance = new instruction_bla();
      }

      return instance;
    }

    private instruction_bla()
    {
      // The second argument "instruction" and the flags true, true, true set this apart from the
      // outer operation's all-false call.
      super("bla", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("LI", LI_ABS.get(), ArgumentMode.IN));
    }
  }

  private bla()
  {
    super("bla", "bla", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("LI", LI_ABS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_bla.get());
  }
}
