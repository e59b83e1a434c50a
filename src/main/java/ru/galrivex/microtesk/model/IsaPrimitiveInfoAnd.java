package ru.galrivex.microtesk.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.data.Type;

/**
 * Describes a concrete mode or operation: its arguments (each a primitive description or an
 * immediate type) and its shortcuts, the descriptions that build the same primitive inside the
 * named contexts.
 */
public abstract class IsaPrimitiveInfoAnd extends IsaPrimitiveInfo {
  private final Class<?> primitiveClass;
  private final Map<String, Object> arguments = new LinkedHashMap<>();
  private final Map<String, IsaPrimitiveInfoAnd> shortcuts = new LinkedHashMap<>();

  public IsaPrimitiveInfoAnd(
      final IsaPrimitiveKind kind,
      final String name,
      final Class<?> primitiveClass,
      final Type type) {
    super(kind, name, type);
    InvariantChecks.checkNotNull(primitiveClass);
    this.primitiveClass = primitiveClass;
  }

  protected final void addArgument(final String name, final IsaPrimitiveInfo info) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(info);
    arguments.put(name, info);
  }

  protected final void addArgument(final String name, final Type type) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(type);
    arguments.put(name, type);
  }

  protected final void addShortcut(final IsaPrimitiveInfoAnd info, final String... contexts) {
    InvariantChecks.checkNotNull(info);
    for (final String context : contexts) {
      shortcuts.put(context, info);
    }
  }

  /**
   * Names of the arguments in declaration order, each with its description or immediate type.
   */
  public final Map<String, Object> getArguments() {
    return Collections.unmodifiableMap(arguments);
  }

  public final IsaPrimitiveInfoAnd getShortcut(final String context) {
    return shortcuts.get(context);
  }

  @Override
  public final boolean isSupported(final IsaPrimitive primitive) {
    return primitiveClass.isInstance(primitive);
  }

  /**
   * Takes the named argument and checks that it fits its declaration.
   */
  @SuppressWarnings("unchecked")
  protected final <T extends IsaPrimitive> T getArgument(
      final String name, final Map<String, IsaPrimitive> args) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(args);

    final IsaPrimitive arg = args.get(name);
    if (null == arg) {
      throw new IllegalArgumentException(
          String.format("%s: argument %s is not specified", getName(), name));
    }

    final Object declared = arguments.get(name);
    final boolean matches = declared instanceof IsaPrimitiveInfo
        ? ((IsaPrimitiveInfo) declared).isSupported(arg)
        : arg instanceof Immediate;
    if (!matches) {
      throw new IllegalArgumentException(
          String.format("%s: argument %s is not a %s", getName(), name, declared));
    }

    return (T) arg;
  }
}
