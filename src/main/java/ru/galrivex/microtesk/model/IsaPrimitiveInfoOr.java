package ru.galrivex.microtesk.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A group of primitive descriptions: a primitive of the group is any of its alternatives.
 */
public class IsaPrimitiveInfoOr extends IsaPrimitiveInfo {
  private final List<IsaPrimitiveInfo> items;

  public IsaPrimitiveInfoOr(
      final IsaPrimitiveKind kind,
      final String name,
      final IsaPrimitiveInfo... items) {
    super(kind, name, items.length > 0 ? items[0].getType() : null);
    InvariantChecks.checkNotEmpty(items);
    this.items = Arrays.asList(items);
  }

  public final List<IsaPrimitiveInfo> getItems() {
    return Collections.unmodifiableList(items);
  }

  @Override
  public boolean isSupported(final IsaPrimitive primitive) {
    for (final IsaPrimitiveInfo item : items) {
      if (item.isSupported(primitive)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A group is abstract: its primitives are created by its alternatives.
   */
  @Override
  public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
    throw new UnsupportedOperationException(getName() + " is a group");
  }
}
