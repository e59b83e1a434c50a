/*
 * Builds an OP-kind group LoadStoreRegister over two operations, str_postindex and ldr_postindex,
 * in that order. The first get() call constructs it, and every later call returns the cached
 * instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class LoadStoreRegister extends MetaGroup {
  private static LoadStoreRegister instance = null;

  public static LoadStoreRegister get() {
    if (null == instance)
      instance = new LoadStoreRegister();
    return instance;
  }

  private LoadStoreRegister() {
    super(MetaGroup.Kind.OP, "LoadStoreRegister", new MetaData[]{str_postindex.get(), ldr_postindex.get()});
  }
}
