/*
 * Gathers registers, memories, modes and operations into four insertion-ordered maps keyed by
 * name, and build hands those same maps to a MetaModel. Groups are flattened: addMode and
 * addOperation on a MetaGroup recurse into nested groups and register only the leaves. A later
 * entry with the same name replaces the earlier one but keeps its place in the order.
 */
package ru.galrivex.microtesk.model.metadata;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.data.Type;

/**
 * Collects the metadata of a model and builds its {@link MetaModel}.
 */
public class MetaModelBuilder {
  private final Map<String, MetaLocationStore> registers = new LinkedHashMap<>();
  private final Map<String, MetaLocationStore> memories = new LinkedHashMap<>();
  private final Map<String, MetaAddressingMode> modes = new LinkedHashMap<>();
  private final Map<String, MetaOperation> operations = new LinkedHashMap<>();

  /**
   * Name and type are not checked here; MetaLocationStore's constructor rejects null for either.
   */
  public final void addRegister(final String name, final Type type, final long count) {
    registers.put(name, new MetaLocationStore(name, type, BigInteger.valueOf(count)));
  }

  public final void addMemory(final String name, final Type type, final long count) {
    memories.put(name, new MetaLocationStore(name, type, BigInteger.valueOf(count)));
  }

  public final void addMode(final MetaAddressingMode mode) {
    InvariantChecks.checkNotNull(mode);
    modes.put(mode.getName(), mode);
  }

  public final void addOperation(final MetaOperation operation) {
    InvariantChecks.checkNotNull(operation);
    operations.put(operation.getName(), operation);
  }

  /**
   * Registers the modes a group holds, those of its nested groups too.
   */
  public final void addMode(final MetaGroup group) {
    InvariantChecks.checkNotNull(group);
    for (final MetaData item : group.getItems()) {
      // Each non-group item is cast to MetaAddressingMode, so an operation inside a group passed
      // here throws ClassCastException.
      if (item instanceof MetaGroup) {
        addMode((MetaGroup) item);
      } else {
        addMode((MetaAddressingMode) item);
      }
    }
  }

  /**
   * Registers the operations a group holds, those of its nested groups too.
   */
  public final void addOperation(final MetaGroup group) {
    InvariantChecks.checkNotNull(group);
    for (final MetaData item : group.getItems()) {
      if (item instanceof MetaGroup) {
        addOperation((MetaGroup) item);
      } else {
        addOperation((MetaOperation) item);
      }
    }
  }

  /**
   * No copy is taken, so build can be called again and every MetaModel sees the builder's current
   * maps.
   */
  public final MetaModel build() {
    return new MetaModel(registers, memories, modes, operations);
  }
}
