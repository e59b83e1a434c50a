/*
 * Translates one MMU specification file in two passes that share a single symbol table. The lexer
 * and parser turn the file into a syntax tree, then a tree walker turns that tree into the IR.
 * Each pass collects its errors, and they are logged after the pass ends. The walk runs only if
 * parsing reported nothing, and the IR is logged only when both passes succeed. The boolean result
 * tells whether translation succeeded; I/O and recognition exceptions are logged with the file
 * name and give false.
 */
package ru.galrivex.microtesk.mmu.translator;

import java.io.IOException;
import java.util.List;

import org.antlr.runtime.ANTLRFileStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.CommonTreeNodeStream;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.mmu.translator.grammar.MmuLexer;
import ru.galrivex.microtesk.mmu.translator.grammar.MmuParser;
import ru.galrivex.microtesk.mmu.translator.grammar.MmuTreeWalker;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.translator.antlrex.Preprocessor;
import ru.galrivex.microtesk.translator.antlrex.symbols.SymbolTable;

/**
 * Runs the MMU front end on a specification file: lexes, parses and walks it into the IR, which it
 * prints, or reports the errors found with their positions.
 */
public final class MmuTranslator {
  private MmuTranslator() {}

  public static boolean translate(final Options options, final String fileName) {
    InvariantChecks.checkNotNull(options);
    InvariantChecks.checkNotNull(fileName);

    Logger.message("Translating the MMU specification: %s", fileName);
    try {
      final SymbolTable symbols = new SymbolTable();
      final MmuLexer lexer = new MmuLexer(new ANTLRFileStream(fileName), new Preprocessor(), symbols);
      final CommonTokenStream tokens = new CommonTokenStream(lexer);

      final MmuParser parser = new MmuParser(tokens);
      // The same table goes to the lexer, the parser and the walker, so names declared while
      // parsing still resolve during the walk.
      parser.assignSymbols(symbols);
      final CommonTree tree = parser.startRule().getTree();
      if (!reportErrors(parser.getErrors())) {
        return false;
      }

      final CommonTreeNodeStream nodes = new CommonTreeNodeStream(tree);
      // The walker reads the token stream's source name to label its errors; without it, positions
      // are reported against "<mmu>".
      nodes.setTokenStream(tokens);
      final MmuTreeWalker walker = new MmuTreeWalker(nodes);
      walker.assignSymbols(symbols);
      walker.startRule();
      if (!reportErrors(walker.getErrors())) {
        return false;
      }

      Logger.message("%s", walker.getIr());
      return true;
    } catch (final IOException | RecognitionException e) {
      Logger.error("%s: %s", fileName, e.getMessage());
      return false;
    }
  }

  private static boolean reportErrors(final List<String> errors) {
    for (final String error : errors) {
      Logger.error("%s", error);
    }
    // True only when the list is empty, so the caller stops after the first pass that reported
    // anything.
    return errors.isEmpty();
  }
}
