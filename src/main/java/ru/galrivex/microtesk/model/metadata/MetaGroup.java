/*
 * Holds a kind tag and a fixed, non-empty list of member metadata. MetaModelBuilder walks that
 * list recursively to register the modes or operations inside.
 */
package ru.galrivex.microtesk.model.metadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A named group of modes or of operations (or of other such groups).
 */
public class MetaGroup implements MetaData {
  public enum Kind {
    MODE,
    OP
  }

  private final Kind kind;
  private final String name;
  private final List<MetaData> items;

  public MetaGroup(final Kind kind, final String name, final MetaData... items) {
    InvariantChecks.checkNotNull(kind);
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotEmpty(items);

    this.kind = kind;
    this.name = name;
    // Arrays.asList wraps the caller's array without copying, so later writes to that array show
    // through getItems.
    this.items = Arrays.asList(items);
  }

  public final Kind getKind() {
    return kind;
  }

  @Override
  public final String getName() {
    return name;
  }

  public final List<MetaData> getItems() {
    return Collections.unmodifiableList(items);
  }
}
