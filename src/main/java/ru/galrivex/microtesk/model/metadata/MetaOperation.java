/*
 * Holds the fixed properties of an operation together with two maps that subclasses fill after
 * construction. One holds its arguments by name, the other its shortcut operations by context
 * name. Both keep insertion order. Arguments are exposed as a read-only view, while shortcuts are
 * looked up one context at a time.
 */
package ru.galrivex.microtesk.model.metadata;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Metadata of an operation: its arguments, what it does, and its shortcuts (the operations that
 * stand for it in other contexts, such as the root one).
 */
public class MetaOperation implements MetaData {
  private final String name;
  private final String typeName;
  private final boolean isRoot;
  private final boolean isBranch;
  private final boolean isConditionalBranch;
  private final boolean canThrowException;
  private final boolean isLoad;
  private final boolean isStore;
  private final int blockSize;
  private final Map<String, MetaArgument> arguments = new LinkedHashMap<>();
  /**
   * One operation per context; adding another for the same context replaces the earlier one.
   */
  private final Map<String, MetaOperation> shortcuts = new LinkedHashMap<>();

  public MetaOperation(
      final String name,
      final String typeName,
      final boolean isRoot,
      final boolean isBranch,
      final boolean isConditionalBranch,
      final boolean canThrowException,
      final boolean isLoad,
      final boolean isStore,
      final int blockSize) {
    // Only the two names are checked; the flags and blockSize are stored as given.
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(typeName);

    this.name = name;
    this.typeName = typeName;
    this.isRoot = isRoot;
    // The branch flags are independent: nothing forces isBranch to be set when isConditionalBranch
    // is.
    this.isBranch = isBranch;
    this.isConditionalBranch = isConditionalBranch;
    this.canThrowException = canThrowException;
    this.isLoad = isLoad;
    this.isStore = isStore;
    this.blockSize = blockSize;
  }

  protected final void addArgument(final MetaArgument argument) {
    InvariantChecks.checkNotNull(argument);
    arguments.put(argument.getName(), argument);
  }

  protected final void addShortcut(final String context, final MetaOperation operation) {
    InvariantChecks.checkNotNull(context);
    InvariantChecks.checkNotNull(operation);
    shortcuts.put(context, operation);
  }

  @Override
  public final String getName() {
    return name;
  }

  public final String getTypeName() {
    return typeName;
  }

  public final boolean isRoot() {
    return isRoot;
  }

  public final boolean isBranch() {
    return isBranch;
  }

  public final boolean isConditionalBranch() {
    return isConditionalBranch;
  }

  public final boolean canThrowException() {
    return canThrowException;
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
   * A live read-only view, so arguments a subclass adds later show through it.
   */
  public final Map<String, MetaArgument> getArguments() {
    return Collections.unmodifiableMap(arguments);
  }

  /**
   * Returns null for a context with no shortcut. This includes a null context, since addShortcut
   * never stores a null key.
   */
  public final MetaOperation getShortcut(final String context) {
    return shortcuts.get(context);
  }
}
