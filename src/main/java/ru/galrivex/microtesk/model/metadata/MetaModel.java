/*
 * Read-only face over four name-keyed maps handed in by MetaModelBuilder.build. Each collection
 * getter returns an unmodifiable view of one map's values. getOperation looks an operation up by
 * name and returns null when none is registered under it.
 */
package ru.galrivex.microtesk.model.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * The metadata of a model: its registers, memories, modes and operations, each in the order
 * they were registered.
 */
public final class MetaModel {
  private final Map<String, MetaLocationStore> registers;
  private final Map<String, MetaLocationStore> memories;
  private final Map<String, MetaAddressingMode> modes;
  private final Map<String, MetaOperation> operations;

  /**
   * Package-private, and it keeps the maps as given. An instance therefore shares them with the
   * builder that made it, and registrations made after build also appear here.
   */
  MetaModel(
      final Map<String, MetaLocationStore> registers,
      final Map<String, MetaLocationStore> memories,
      final Map<String, MetaAddressingMode> modes,
      final Map<String, MetaOperation> operations) {
    this.registers = registers;
    this.memories = memories;
    this.modes = modes;
    this.operations = operations;
  }

  public Collection<MetaLocationStore> getRegisters() {
    return Collections.unmodifiableCollection(registers.values());
  }

  public Collection<MetaLocationStore> getMemoryStores() {
    return Collections.unmodifiableCollection(memories.values());
  }

  public Collection<MetaAddressingMode> getAddressingModes() {
    return Collections.unmodifiableCollection(modes.values());
  }

  public Collection<MetaOperation> getOperations() {
    return Collections.unmodifiableCollection(operations.values());
  }

  public MetaOperation getOperation(final String name) {
    return operations.get(name);
  }
}
