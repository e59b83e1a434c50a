package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class R extends MetaAddressingMode
{
  private static R instance = null;

  public static R get()
  {
    if (null == instance)
      instance = new R();
    return instance;
  }

  private R()
  {
    super("R",
          TypeDefs.DWORD,
          false,
          false,
          false,
          false,
          0);
    addArgument(new MetaArgument("i",
      Type.CARD(5)));
  }
}
