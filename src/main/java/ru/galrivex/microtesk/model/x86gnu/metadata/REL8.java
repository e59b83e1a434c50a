/*
 * Groups the REL8_LABEL and IMM8 descriptors under the name REL8 as a MODE-kind group; building it
 * fetches, and so creates, both singletons.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class REL8 extends MetaGroup {
  private static REL8 instance = null;

  public static REL8 get() {
    if (null == instance) {
      instance = new REL8();
    }

    return instance;
  }

  private REL8() {
    super(
        Kind.MODE,
        "REL8",
        new MetaData[] {
          REL8_LABEL.get(),
          IMM8.get()
        }
    );
  }
}
