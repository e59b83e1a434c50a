package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JP extends MetaOperation
{
  private static JP instance = null;

  /**
   * Creates the instance on the first call; later calls return the same object.
   */
  public static JP get()
  {
    if (null == instance)
      instance = new JP();

    return instance;
  }

  private JP()
  {
    super("JP", "JP", false, false, false, false, false, false, 0);

    addArgument( new MetaArgument("rel", TypeDefs.SBYTE));

    // Building JP also builds the nested x86 variant, registered under "#root" with the same "rel"
    // argument.
    addShortcut("#root", x86_JP.get());
  }

  private static final class x86_JP extends MetaOperation
  {
    private static x86_JP instance = null;

    public static x86_JP get()
    {
      if (null == instance)
        instance = new x86_JP();

      return instance;
    }

    private x86_JP()
    {
      super("JP", "x86", true, true, false, false, false, false, 0);

      addArgument( new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
