package ru.galrivex.microtesk.translator.nml.grammar;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.RecognizerSharedState;

import ru.galrivex.microtesk.translator.antlrex.CommonLexer;

/**
 * The common tokens of Sim-nML, typed as {@link SimnMLLexer}'s; the words that are not tokens of
 * Sim-nML are names.
 */
public class SimnMLLexer_CommonLexer extends CommonLexer {
  public SimnMLLexer_CommonLexer(
      final CharStream input, final RecognizerSharedState state, final SimnMLLexer gSimnMLLexer) {
    super(input, state, gSimnMLLexer);
  }
}
