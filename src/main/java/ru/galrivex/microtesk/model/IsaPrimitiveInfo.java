package ru.galrivex.microtesk.model;

import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.data.Type;

/**
 * Describes a kind of primitive and creates its instances from named arguments.
 */
public abstract class IsaPrimitiveInfo {
  private final IsaPrimitiveKind kind;
  private final String name;
  private final Type type;

  protected IsaPrimitiveInfo(final IsaPrimitiveKind kind, final String name, final Type type) {
    InvariantChecks.checkNotNull(kind);
    InvariantChecks.checkNotNull(name);

    this.kind = kind;
    this.name = name;
    this.type = type;
  }

  public final IsaPrimitiveKind getKind() {
    return kind;
  }

  public final String getName() {
    return name;
  }

  public final Type getType() {
    return type;
  }

  /**
   * Whether the primitive is one that this description (or one of its alternatives) creates.
   */
  public abstract boolean isSupported(IsaPrimitive primitive);

  public abstract IsaPrimitive create(Map<String, IsaPrimitive> args);

  @Override
  public String toString() {
    return name;
  }
}
