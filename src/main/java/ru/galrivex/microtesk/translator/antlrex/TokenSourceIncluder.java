package ru.galrivex.microtesk.translator.antlrex;

/**
 * Takes the tokens that follow from another text: an included file or the body of a macro.
 */
public interface TokenSourceIncluder {
  void includeTokensFrom(String fileName);

  void includeTokensFromString(String text);
}
