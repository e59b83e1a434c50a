/*
 * Tracks the preprocessor state that the lexers update as they meet directives. A stack of blocks
 * records, for each open #ifdef or #ifndef, whether the text around it was hidden and whether its
 * current branch is shown. isHidden reads only the top block and tells the lexer to skip text.
 * Defines, undefs and includes take effect only in visible text. File inclusion and macro
 * expansion hand text to the includer, so setIncluder must come before either, or they throw
 * IllegalStateException.
 */
package ru.galrivex.microtesk.translator.antlrex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The state of the preprocessor directives met by a lexer: the defined names with their text,
 * the nesting of {@code #ifdef}/{@code #ifndef}, {@code #else}, {@code #endif} blocks (whose
 * hidden branches the lexers skip), and the includer that takes included files and expanded
 * macros.
 */
public final class Preprocessor {
  private final Map<String, String> defines = new HashMap<>();
  private final Deque<Block> blocks = new ArrayDeque<>();
  /**
   * Stays null until setIncluder is called; getIncluder refuses to return it while null.
   */
  private TokenSourceIncluder includer = null;

  public void setIncluder(final TokenSourceIncluder includer) {
    InvariantChecks.checkNotNull(includer);
    this.includer = includer;
  }

  private static final class Block {
    private final boolean outerHidden;
    private boolean shown;

    private Block(final boolean outerHidden, final boolean shown) {
      this.outerHidden = outerHidden;
      this.shown = shown;
    }
  }

  public boolean isHidden() {
    // Suppose A is undefined and B is defined. "#ifdef A" pushes Block(false, false), which is
    // hidden. A nested "#ifdef B" then pushes Block(true, true), which is still hidden because its
    // outer text was.
    return !blocks.isEmpty() && (blocks.peek().outerHidden || !blocks.peek().shown);
  }

  public boolean isDefined(final String name) {
    return defines.containsKey(name);
  }

  public void onDefine(final String name, final String text) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(text);
    // A #define inside a hidden branch leaves the defines untouched.
    if (!isHidden()) {
      defines.put(name, text);
    }
  }

  public void onUndef(final String name) {
    if (!isHidden()) {
      defines.remove(name);
    }
  }

  public void onIfdef(final String name) {
    // A block opens even in hidden text, so each later #endif still closes its own #ifdef.
    openBlock(isDefined(name));
  }

  public void onIfndef(final String name) {
    openBlock(!isDefined(name));
  }

  public void onElse() {
    checkOpenBlock("#else");
    // Flips the branch; a second #else on the same block flips it back.
    blocks.peek().shown = !blocks.peek().shown;
  }

  public void onEndif() {
    checkOpenBlock("#endif");
    blocks.pop();
  }

  public void includeTokensFromFile(final String fileName) {
    InvariantChecks.checkNotNull(fileName);
    if (!isHidden()) {
      getIncluder().includeTokensFrom(fileName);
    }
  }

  public void expand(final String name) {
    InvariantChecks.checkNotNull(name);
    getIncluder().includeTokensFromString(defines.get(name));
  }

  private void openBlock(final boolean condition) {
    // isHidden is read before the push, so it reports the state of the enclosing text.
    blocks.push(new Block(isHidden(), condition));
  }

  private void checkOpenBlock(final String directive) {
    if (blocks.isEmpty()) {
      // An #else or #endif with no open block is an error rather than an empty-stack failure.
      throw new IllegalStateException(directive + " without #ifdef or #ifndef.");
    }
  }

  private TokenSourceIncluder getIncluder() {
    if (null == includer) {
      throw new IllegalStateException("No token source takes included text.");
    }
    return includer;
  }
}
