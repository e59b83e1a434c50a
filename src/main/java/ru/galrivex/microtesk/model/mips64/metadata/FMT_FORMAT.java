/*
 * Groups the S, D and PS format modes under the MODE-kind group "FMT_FORMAT". Obtaining the group
 * through get() also creates each member through its own get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class FMT_FORMAT extends MetaGroup 
{
  private static FMT_FORMAT instance = null;

  public static FMT_FORMAT get()
  {
    if(null == instance)
      instance = new FMT_FORMAT();

    return instance;
  }

  private FMT_FORMAT() 
  {
    super(MetaGroup.Kind.MODE, "FMT_FORMAT",
      FMT_FORMAT_S.get(),
      FMT_FORMAT_D.get(),
      FMT_FORMAT_PS.get());
  }
}
