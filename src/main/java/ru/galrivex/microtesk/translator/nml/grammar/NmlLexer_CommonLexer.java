package ru.galrivex.microtesk.translator.nml.grammar;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.RecognizerSharedState;

import ru.galrivex.microtesk.translator.antlrex.CommonLexer;

/**
 * The common tokens of the nML language, typed as {@link NmlLexer}'s.
 */
public class NmlLexer_CommonLexer extends CommonLexer {
  public NmlLexer_CommonLexer(
      final CharStream input, final RecognizerSharedState state, final NmlLexer gNmlLexer) {
    super(input, state, gNmlLexer);
  }
}
