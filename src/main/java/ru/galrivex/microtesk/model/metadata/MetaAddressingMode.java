/*
 * Holds the fixed properties of an addressing mode and the arguments it takes, keyed by argument
 * name. Everything except the argument map is set in the constructor. Subclasses fill the map
 * through addArgument, and readers get a read-only view of it in insertion order.
 */
package ru.galrivex.microtesk.model.metadata;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.data.Type;

/**
 * Metadata of an addressing mode: its value type, its arguments and what it does.
 */
public class MetaAddressingMode implements MetaData {
  private final String name;
  private final Type dataType;
  /**
   * Only the eight-argument constructor can set this; the seven-argument one always passes false.
   */
  private final boolean isLabel;
  private final boolean canThrowException;
  private final boolean isMemoryReference;
  private final boolean isLoad;
  private final boolean isStore;
  /**
   * Stored as given; the constructor checks no range for it.
   */
  private final int blockSize;
  /**
   * Insertion-ordered, so getArguments lists arguments in the order they were added. Adding a
   * second argument with the same name replaces the first but keeps its original position.
   */
  private final Map<String, MetaArgument> arguments = new LinkedHashMap<>();

  public MetaAddressingMode(
      final String name,
      final Type dataType,
      final boolean isLabel,
      final boolean canThrowException,
      final boolean isMemoryReference,
      final boolean isLoad,
      final boolean isStore,
      final int blockSize) {
    // Only the name is checked; dataType may be null and the flags and blockSize are stored
    // unchecked.
    InvariantChecks.checkNotNull(name);

    this.name = name;
    this.dataType = dataType;
    this.isLabel = isLabel;
    this.canThrowException = canThrowException;
    this.isMemoryReference = isMemoryReference;
    this.isLoad = isLoad;
    this.isStore = isStore;
    this.blockSize = blockSize;
  }

  /**
   * A mode that is not a label.
   */
  public MetaAddressingMode(
      final String name,
      final Type dataType,
      final boolean canThrowException,
      final boolean isMemoryReference,
      final boolean isLoad,
      final boolean isStore,
      final int blockSize) {
    this(name, dataType, false, canThrowException, isMemoryReference, isLoad, isStore, blockSize);
  }

  protected final void addArgument(final MetaArgument argument) {
    InvariantChecks.checkNotNull(argument);
    arguments.put(argument.getName(), argument);
  }

  @Override
  public final String getName() {
    return name;
  }

  public final Type getDataType() {
    return dataType;
  }

  public final boolean isLabel() {
    return isLabel;
  }

  public final boolean canThrowException() {
    return canThrowException;
  }

  public final boolean isMemoryReference() {
    return isMemoryReference;
  }

  public final boolean isLoad() {
    return isLoad;
  }

  public final boolean isStore() {
    return isStore;
  }

  public final int getBlockSize() {
    return blockSize;
  }

  /**
   * The view wraps the live map, so arguments added later by a subclass show up in a view taken
   * earlier.
   */
  public final Map<String, MetaArgument> getArguments() {
    return Collections.unmodifiableMap(arguments);
  }
}
