package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JS extends MetaOperation
{
  private static JS instance = null;

  /**
   * Creates the instance on the first call; later calls return the same object.
   */
  public static JS get()
  {
    if (null == instance)
      instance = new JS();

    return instance;
  }

  private JS()
  {
    super("JS", "JS", false, false, false, false, false, false, 0);

    addArgument( new MetaArgument("rel", TypeDefs.SBYTE));

    // Building JS also builds the nested x86 variant, registered under "#root" with the same "rel"
    // argument.
    addShortcut("#root", x86_JS.get());
  }

  private static final class x86_JS extends MetaOperation
  {
    private static x86_JS instance = null;

    public static x86_JS get()
    {
      if (null == instance)
        instance = new x86_JS();

      return instance;
    }

    private x86_JS()
    {
      super("JS", "x86", true, true, false, false, false, false, 0);

      addArgument( new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
