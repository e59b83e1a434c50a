/*
 * Lazily builds and caches an OP-kind group named alui, which nests the immediate-operand groups
 * arithmi and bitwisei.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class alui extends MetaGroup
{
  private static alui instance = null;
  public static alui get()
  {
    if(null == instance)
      instance = new alui();

    return instance;
  }

  private alui()
  {
    // arithmi and bitwisei are themselves groups, so alui is two levels above operations such as
    // addi and andi.
    super(MetaGroup.Kind.OP, "alui", new MetaData[]{
      arithmi.get(),
      bitwisei.get()
      });
  }
}
