package ru.galrivex.microtesk.translator.antlrex.symbols;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A declared name: its kind (an enum of the language, or {@link #RESERVED} for a keyword), where
 * it is declared and, for a name that opens a scope, the scope of its members.
 */
public final class Symbol {
  public static final String RESERVED = "RESERVED";

  private final String name;
  private final Object kind;
  private final Where where;
  private SymbolTable.Scope innerScope;

  public Symbol(final String name, final Object kind, final Where where) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(kind);
    this.name = name;
    this.kind = kind;
    this.where = where;
    this.innerScope = null;
  }

  public String getName() {
    return name;
  }

  public Object getKind() {
    return kind;
  }

  public Where getWhere() {
    return where;
  }

  void setInnerScope(final SymbolTable.Scope scope) {
    this.innerScope = scope;
  }

  @Override
  public String toString() {
    return String.format("%s (%s)", name, kind);
  }
}
