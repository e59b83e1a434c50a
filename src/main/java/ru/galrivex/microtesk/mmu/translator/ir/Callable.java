/*
 * Holds one function of the MMU IR: its name, parameters, return type, locals and body statements.
 * The constructor rejects a null name, parameter map, local map or body. It keeps the maps and the
 * list behind unmodifiable views, so nothing can be changed through this object.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A function: its parameters, its return type ({@code null} for none), its local variables and
 * its body.
 */
public final class Callable {
  private final String name;
  private final Map<String, Variable> parameters;
  /**
   * Null for a function that returns nothing; unlike the other fields it is not checked.
   */
  private final Type retType;
  private final Map<String, Variable> locals;
  private final List<Stmt> body;

  public Callable(
      final String name,
      final Map<String, Variable> parameters,
      final Type retType,
      final Map<String, Variable> locals,
      final List<Stmt> body) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(parameters);
    InvariantChecks.checkNotNull(locals);
    InvariantChecks.checkNotNull(body);

    this.name = name;
    this.parameters = Collections.unmodifiableMap(parameters);
    this.retType = retType;
    this.locals = Collections.unmodifiableMap(locals);
    this.body = Collections.unmodifiableList(body);
  }

  public String getName() {
    return name;
  }

  public Map<String, Variable> getParameters() {
    return parameters;
  }

  public Type getRetType() {
    return retType;
  }

  @Override
  public String toString() {
    // Parameters and locals print by their values, e.g. function f([x: card(32)]): card(32) [t:
    // card(8)] followed by the body list.
    return String.format("function %s(%s): %s %s %s",
        name, parameters.values(), retType, locals.values(), body);
  }
}
