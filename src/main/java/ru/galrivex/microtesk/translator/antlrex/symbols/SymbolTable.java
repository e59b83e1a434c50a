package ru.galrivex.microtesk.translator.antlrex.symbols;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Declared names by scope. The global scope holds the reserved keywords and the top-level
 * declarations; a declaration that opens a scope (a struct, a buffer, a function) holds its
 * members. A name is resolved in the current scope first, then outwards.
 */
public final class SymbolTable {
  public static final class Scope {
    private final Scope outer;
    private final Symbol owner;
    private final Map<String, Symbol> symbols = new LinkedHashMap<>();

    private Scope(final Scope outer, final Symbol owner) {
      this.outer = outer;
      this.owner = owner;
    }

    public Scope getOuter() {
      return outer;
    }

    public Symbol resolve(final String name) {
      final Symbol symbol = symbols.get(name);
      if (null != symbol || null == outer) {
        return symbol;
      }
      return outer.resolve(name);
    }

    public Symbol resolveMember(final String name) {
      return symbols.get(name);
    }
  }

  private final Scope global = new Scope(null, null);
  private Scope scope = global;

  public void defineReserved(final String name) {
    InvariantChecks.checkNotNull(name);
    global.symbols.put(name, new Symbol(name, Symbol.RESERVED, null));
  }

  /**
   * Declares a symbol in the current scope.
   *
   * @throws IllegalStateException if the name is already declared there or is a keyword.
   */
  public void define(final Symbol symbol) {
    InvariantChecks.checkNotNull(symbol);
    final Symbol reserved = global.resolveMember(symbol.getName());
    if (null != reserved && Symbol.RESERVED.equals(reserved.getKind())) {
      throw new IllegalStateException(
          String.format("'%s' is a reserved keyword.", symbol.getName()));
    }

    final Symbol existing = scope.resolveMember(symbol.getName());
    if (null != existing) {
      throw new IllegalStateException(String.format("'%s' is already defined%s.",
          symbol.getName(), null != existing.getWhere() ? " at " + existing.getWhere() : ""));
    }

    scope.symbols.put(symbol.getName(), symbol);
  }

  public Symbol resolve(final String name) {
    InvariantChecks.checkNotNull(name);
    return scope.resolve(name);
  }

  /**
   * Opens a scope for the members of the given symbol (or an unnamed one for {@code null}).
   */
  public void push(final Symbol owner) {
    final Scope inner = new Scope(scope, owner);
    if (null != owner) {
      owner.setInnerScope(inner);
    }
    scope = inner;
  }

  public void pop() {
    if (global == scope) {
      throw new IllegalStateException("No scope to close.");
    }
    scope = scope.getOuter();
  }

  public Scope peek() {
    return scope;
  }
}
