/*
 * Extends the ANTLR parser so that errors are collected rather than printed. The runtime's error
 * reporting builds a header with getErrorHeader and a text with getErrorMessage, then passes the
 * result to emitErrorMessage, which stores it. Semantic errors raised by declare travel the same
 * path through reportError, so getErrors returns both kinds in the order they were found.
 * Declarations and lookups go to one symbol table, which assignSymbols can replace before parsing
 * so that several parsers share it.
 */
package ru.galrivex.microtesk.translator.antlrex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.translator.antlrex.symbols.Symbol;
import ru.galrivex.microtesk.translator.antlrex.symbols.SymbolTable;
import ru.galrivex.microtesk.translator.antlrex.symbols.Where;

/**
 * What the parsers of the description languages share: the symbol table of the names they
 * declare, and the errors they report, each with the unit, line and position it was found at.
 */
public abstract class ParserBase extends Parser {
  /**
   * Grows for the parser's whole life and is never cleared; callers see it only through a
   * read-only view.
   */
  private final List<String> errors = new ArrayList<>();
  /**
   * A fresh table unless assignSymbols replaces it.
   */
  private SymbolTable symbols = new SymbolTable();

  public ParserBase(final TokenStream input, final RecognizerSharedState state) {
    super(input, state);
  }

  public final void assignSymbols(final SymbolTable symbols) {
    InvariantChecks.checkNotNull(symbols);
    this.symbols = symbols;
  }

  public final List<String> getErrors() {
    return Collections.unmodifiableList(errors);
  }

  @Override
  public final String getErrorHeader(final RecognitionException e) {
    return String.format("%s %d:%d", getUnitName(), e.line, e.charPositionInLine);
  }

  @Override
  public final String getErrorMessage(final RecognitionException e, final String[] tokenNames) {
    // A semantic error already carries its own wording; syntax errors keep the runtime's wording.
    return e instanceof SemanticException ? e.getMessage() : super.getErrorMessage(e, tokenNames);
  }

  @Override
  public final void emitErrorMessage(final String message) {
    errors.add(message);
  }

  protected final Where where(final Token token) {
    return new Where(getUnitName(), token.getLine(), token.getCharPositionInLine());
  }

  private String getUnitName() {
    final String name = getSourceName();
    // Input read from a string or stream may have no source name.
    return null != name ? name : "<input>";
  }

  /**
   * Declares a name in the current scope, reporting a second declaration of it as an error.
   */
  protected final void declare(final Token id, final Enum<?> kind, final boolean scope) {
    final Symbol symbol = new Symbol(id.getText(), kind, where(id));
    try {
      // Throws when the name is a keyword or is already in the current scope.
      symbols.define(symbol);
    } catch (final IllegalStateException e) {
      // The error is recorded and parsing goes on; the failed symbol is not added to the table.
      reportError(new SemanticException(where(id), e.getMessage()));
    }
    // The scope is opened even when the definition failed, so the scope still nests under the same
    // symbol.
    if (scope) {
      symbols.push(symbol);
    }
  }

  protected final boolean isDeclaredAs(final Token id, final Enum<?> kind) {
    // A null token gives false. Resolution looks outward from the current scope, so a name of this
    // kind from an enclosing scope also counts.
    final Symbol symbol = null != id ? symbols.resolve(id.getText()) : null;
    return null != symbol && symbol.getKind() == kind;
  }
}
