/*
 * Lazily creates and caches the OP-kind group bitwisei, made of andi, ori and xori, which alui
 * includes next to arithmi.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class bitwisei extends MetaGroup
{
  private static bitwisei instance = null;
  public static bitwisei get()
  {
    if(null == instance)
      instance = new bitwisei();

    return instance;
  }

  private bitwisei()
  {
    // The three members mirror and, or and xor in bitwise, each in its immediate form.
    super(MetaGroup.Kind.OP, "bitwisei", new MetaData[] {
      andi.get(),
      ori.get(),
      xori.get()
      });
  }
}
