/*
 * Groups six operation metadata objects under the name bXzalc with kind OP. The group is a lazy
 * singleton, and its constructor calls each member's get() in the listed order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

// GROUP: bXzalc
public final class bXzalc extends MetaGroup
{
  private static bXzalc instance = null;
  public static bXzalc get()
  {
    if(null == instance)
      instance = new bXzalc();

    return instance;
  }

  private bXzalc()
  {
    // The trailing comma after bnezalc.get() is legal Java and adds no seventh element.
    super(MetaGroup.Kind.OP, "bXzalc", new MetaData[] {
      blezalc.get(),
      bgezalc.get(),
      bgtzalc.get(),
      bltzalc.get(),
      beqzalc.get(),
      bnezalc.get(),
});

  }

}
