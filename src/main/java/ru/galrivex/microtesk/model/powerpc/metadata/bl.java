/*
 * Describes bl as metadata: an outer MetaOperation with one input operand LI whose type comes from
 * LI_REL.get(), and a nested instruction-level operation, reached by the "#root" shortcut, that
 * declares the same operand.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bl extends MetaOperation
{
  private static bl instance = null;

  /**
   * Creates the object only on the first call; later calls return it unchanged.
   */
  public static bl get()
  {
    if (null == instance)
    {
      instance = new bl();
    }

    return instance;
  }

  private static final class instruction_bl extends MetaOperation
  {
    private static instruction_bl instance = null;

    public static instruction_bl get()
    {
      if (null == instance)
      {
        instance = new instruction_bl();
      }

      return instance;
    }

    private instruction_bl()
    {
      super("bl", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("LI", LI_REL.get(), ArgumentMode.IN));
    }
  }

  private bl()
  {
    super("bl", "bl", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("LI", LI_REL.get(), ArgumentMode.IN));

    // The first bl.get() therefore also constructs instruction_bl.
    addShortcut("#root", instruction_bl.get());
  }
}
