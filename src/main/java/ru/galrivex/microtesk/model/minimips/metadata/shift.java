/*
 * Collects sllv, srav and srlv into an OP-kind group named "shift", held as a lazily built
 * singleton.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class shift extends MetaGroup {
  public static shift get() {
    if (null == instance) {
      instance = new shift();
    }
    return instance;
  }
  private static shift instance = null;
  private shift() {
    // The array fixes the member order as sllv, srav, srlv, and each member's get() is called at
    // this point.
    super(MetaGroup.Kind.OP, "shift", new MetaData[] {
      sllv.get(), srav.get(), srlv.get()
    });
  }
}
