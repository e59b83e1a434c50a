package ru.galrivex.microtesk.model.metadata;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;

/**
 * An argument of a mode or an operation: an immediate of a type, or a mode, an operation or a
 * group of them, with the way it is used.
 */
public final class MetaArgument implements MetaData {
  private final String name;
  private final Type type;
  private final MetaData kind;
  private final ArgumentMode mode;

  public MetaArgument(final String name, final Type type) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(type);

    this.name = name;
    this.type = type;
    this.kind = null;
    this.mode = ArgumentMode.IN;
  }

  public MetaArgument(final String name, final MetaData kind, final ArgumentMode mode) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(kind);
    InvariantChecks.checkNotNull(mode);

    this.name = name;
    this.type = null;
    this.kind = kind;
    this.mode = mode;
  }

  @Override
  public String getName() {
    return name;
  }

  public Type getType() {
    return type;
  }

  public MetaData getKind() {
    return kind;
  }

  public ArgumentMode getMode() {
    return mode;
  }
}
