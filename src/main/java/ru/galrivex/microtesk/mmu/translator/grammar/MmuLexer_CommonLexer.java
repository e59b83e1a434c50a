package ru.galrivex.microtesk.mmu.translator.grammar;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.RecognizerSharedState;

import ru.galrivex.microtesk.translator.antlrex.CommonLexer;

/**
 * The common tokens of the MMU language, typed as {@link MmuLexer}'s.
 */
public class MmuLexer_CommonLexer extends CommonLexer {
  public MmuLexer_CommonLexer(
      final CharStream input, final RecognizerSharedState state, final MmuLexer gMmuLexer) {
    super(input, state, gMmuLexer);
  }
}
