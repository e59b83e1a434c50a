package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JO extends MetaOperation
{
  private static JO instance = null;

  /**
   * Creates the instance on the first call; later calls return the same object.
   */
  public static JO get()
  {
    if (null == instance)
      instance = new JO();

    return instance;
  }

  private JO()
  {
    super("JO", "JO", false, false, false, false, false, false, 0);

    addArgument( new MetaArgument("rel", TypeDefs.SBYTE));

    // Building JO also builds the nested x86 variant, registered under "#root" with the same "rel"
    // argument.
    addShortcut("#root", x86_JO.get());
  }

  private static final class x86_JO extends MetaOperation
  {
    private static x86_JO instance = null;

    public static x86_JO get()
    {
      if (null == instance)
        instance = new x86_JO();

      return instance;
    }

    private x86_JO()
    {
      super("JO", "x86", true, true, false, false, false, false, 0);

      addArgument( new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
