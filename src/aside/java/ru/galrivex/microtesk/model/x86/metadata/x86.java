/*
 * Describes the x86 operation with one argument, a, taken from operations.get() in mode NA, and
 * hands out one shared descriptor.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class x86 extends MetaOperation
{
  private static x86 instance = null;
  /**
   * Builds the descriptor on the first call; later calls return that same object.
   */
  public static x86 get() {
    if( null == instance )
      instance = new x86();
    return instance;
  }
  private x86() {
    super("x86",
        "x86",
        true, false, false, false, false, false, 0
        );
    addArgument(new MetaArgument("a",
        operations.get( ), ArgumentMode.NA
        ));
    }
  }
