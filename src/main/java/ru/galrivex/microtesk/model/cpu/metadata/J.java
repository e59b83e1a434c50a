/*
 * Singleton metadata for the J operation, which takes a single argument, target, of type INDEX
 * (the type PC uses). It declares that argument directly rather than through a "#root" shortcut.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class J extends MetaOperation
{
  private static J instance = null;

  public static J get()
  {
    if(null == instance)
      instance = new J();

    return instance;
  }

  private J()
  {
    super("J", "J", true, true, false, false, false, false, 0);
    addArgument(new MetaArgument("target", TypeDefs.INDEX));
  }
}
