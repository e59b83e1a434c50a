/*
 * Lazily creates and caches the OP-kind group arithmi, which holds addi and addiu and sits inside
 * alui.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class arithmi extends MetaGroup
{
  private static arithmi instance = null;
  public static arithmi get()
  {
    if(null == instance)
      instance = new arithmi();

    return instance;
  }

  private arithmi()
  {
    // Only two members are listed here, so the immediate group has no subtraction entries.
    super(MetaGroup.Kind.OP, "arithmi", new MetaData[] {
      addi.get(),
      addiu.get()
      });
  }
}
