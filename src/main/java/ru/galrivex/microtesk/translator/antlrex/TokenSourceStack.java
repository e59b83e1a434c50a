package ru.galrivex.microtesk.translator.antlrex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Function;

import org.antlr.runtime.ANTLRFileStream;
import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenSource;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The tokens of a text, where an included file or an expanded macro inserts the tokens of its
 * own text: each is read by a lexer of its own until it ends, then the including text goes on.
 */
public final class TokenSourceStack implements TokenSource, TokenSourceIncluder {
  private final Function<CharStream, TokenSource> lexers;
  private final Deque<TokenSource> sources = new ArrayDeque<>();

  /**
   * @param lexers makes a lexer (sharing the preprocessor) for a text.
   * @param text the text to start with.
   */
  public TokenSourceStack(final Function<CharStream, TokenSource> lexers, final CharStream text) {
    InvariantChecks.checkNotNull(lexers);
    InvariantChecks.checkNotNull(text);
    this.lexers = lexers;
    this.sources.push(lexers.apply(text));
  }

  @Override
  public Token nextToken() {
    Token token = sources.peek().nextToken();
    while (token.getType() == Token.EOF && sources.size() > 1) {
      sources.pop();
      token = sources.peek().nextToken();
    }
    return token;
  }

  @Override
  public String getSourceName() {
    return sources.peek().getSourceName();
  }

  /**
   * Reads a file named relative to the directory of the text that includes it.
   */
  @Override
  public void includeTokensFrom(final String fileName) {
    InvariantChecks.checkNotNull(fileName);
    final String current = getSourceName();
    final File file = new File(fileName).isAbsolute() || null == current
        ? new File(fileName) : new File(new File(current).getAbsoluteFile().getParentFile(), fileName);

    try {
      sources.push(lexers.apply(new ANTLRFileStream(file.getPath())));
    } catch (final IOException e) {
      throw new IllegalStateException("Cannot read the included file " + file, e);
    }
  }

  @Override
  public void includeTokensFromString(final String text) {
    InvariantChecks.checkNotNull(text);
    final ANTLRStringStream stream = new ANTLRStringStream(text);
    stream.name = getSourceName();
    sources.push(lexers.apply(stream));
  }
}
