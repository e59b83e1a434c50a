/*
 * Builds an OP-kind group ExceptionReturnOp that holds the single operation eret. The first get()
 * call constructs it, and every later call returns the cached instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ExceptionReturnOp extends MetaGroup {
  private static ExceptionReturnOp instance = null;

  public static ExceptionReturnOp get() {
    if (null == instance)
      instance = new ExceptionReturnOp();
    return instance;
  }

  private ExceptionReturnOp() {
    super(MetaGroup.Kind.OP, "ExceptionReturnOp", new MetaData[]{eret.get()});
  }
}
