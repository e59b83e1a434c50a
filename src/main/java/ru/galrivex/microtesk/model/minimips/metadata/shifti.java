/*
 * Gathers sll, sra and srl into an OP-kind group named "shifti", held as a lazily created
 * singleton.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class shifti extends MetaGroup {
  public static shifti get() {
    if (null == instance) {
      instance = new shifti();
    }
    return instance;
  }
  private static shifti instance = null;
  private shifti() {
    // The members are obtained through their own get() methods at construction, in the order sll,
    // sra, srl.
    super(MetaGroup.Kind.OP, "shifti", new MetaData[] {
      sll.get(), sra.get(), srl.get()
    });
  }
}
