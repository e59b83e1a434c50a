/*
 * Holds a processing element's state as storages and labels, each registered by name, plus the
 * Factory that Model uses to make elements. Subclasses register storages with addStorage and
 * labels with addLabel, and they implement copy; lookups go through getStorage.
 */
package ru.galrivex.microtesk.model;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.memory.Label;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.model.memory.MemoryDevice;

/**
 * The state of a processing element: its storages, registered by name.
 */
public abstract class ProcessingElement {
  public interface Factory<T extends ProcessingElement> {
    T create();
  }

  private final Map<String, Memory> storageMap = new LinkedHashMap<>();
  private final Map<String, Label> labelMap = new LinkedHashMap<>();

  protected ProcessingElement() {}

  /**
   * Only checks that other is not null: no storages or labels are carried over here.
   */
  protected ProcessingElement(final ProcessingElement other) {
    InvariantChecks.checkNotNull(other);
  }

  protected final void addStorage(final Memory storage) {
    InvariantChecks.checkNotNull(storage);
    // A storage whose name is already registered replaces the earlier one.
    storageMap.put(storage.getName(), storage);
  }

  protected final void addLabel(final Label label) {
    InvariantChecks.checkNotNull(label);
    labelMap.put(label.getName(), label);
  }

  /**
   * A copy of the state. A child shares the memory with its parent.
   */
  public abstract ProcessingElement copy(boolean isChild);

  public final Memory getStorage(final String name) {
    InvariantChecks.checkNotNull(name);
    final Memory storage = storageMap.get(name);
    // An unknown name throws IllegalArgumentException instead of returning null, unlike
    // Model.getMode.
    if (null == storage) {
      throw new IllegalArgumentException("No such storage: " + name);
    }
    return storage;
  }

  public final MemoryDevice getMemoryDevice(final String name) {
    return getStorage(name).asMemoryDevice();
  }
}
