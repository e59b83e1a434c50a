/*
 * Groups the modes REL16_LABEL and IMM16 under the name "REL16" as a Kind.MODE group. Building
 * this singleton also builds both members, left to right, through their get() calls.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class REL16 extends MetaGroup {
  private static REL16 instance = null;

  public static REL16 get() {
    if (null == instance) {
      instance = new REL16();
    }

    return instance;
  }

  private REL16() {
    super(
        Kind.MODE,
        "REL16",
        new MetaData[] {
          REL16_LABEL.get(),
          IMM16.get()
        }
    );
  }
}
