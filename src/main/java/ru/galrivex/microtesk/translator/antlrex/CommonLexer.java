/*
 * A hand-written tokenizer that a language's generated lexer extends. mTokens picks a rule from
 * one or two characters of lookahead, and each rule consumes its characters and sets the token's
 * type and channel through setType. Token type numbers are not fixed here: they are looked up by
 * reflection as public static int fields of the delegator's class and cached, so a token that the
 * delegator does not declare is never produced. A Preprocessor, when set, receives directives,
 * expands defined names and causes tokens of an inactive block to be skipped.
 */
package ru.galrivex.microtesk.translator.antlrex;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.translator.antlrex.symbols.SymbolTable;

/**
 * The tokens that the description languages share: white space and comments (hidden),
 * punctuation and operators, the common keywords, names, string and number literals, and the
 * preprocessor directives. A language's lexer delegates to its subclass whatever its own keywords
 * do not match; the token types are those of that lexer, found by token name among its constants.
 */
public abstract class CommonLexer extends Lexer {
  /**
   * Maps a word to a token name; a word becomes a keyword only if the delegator also declares that
   * token name.
   */
  private static final Map<String, String> KEYWORDS = new LinkedHashMap<>();
  static {
    final String[][] keywords = {
      {"if", "IF"}, {"then", "THEN"}, {"else", "ELSE"}, {"elif", "ELSEIF"}, {"endif", "ENDIF"},
      {"coerce", "COERCE"}, {"cast", "CAST"}, {"format", "FORMAT"}, {"trace", "TRACE"},
      {"exception", "EXCEPTION"}, {"mark", "MARK"}, {"assert", "ASSERT"},
      {"unpredicted", "UNPREDICTED"}, {"undefined", "UNDEFINED"},
      {"function", "FUNCTION"}, {"return", "RETURN"}, {"shared", "SHARED"},
      {"revision", "REVISION"}, {"sign_extend", "SIGN_EXTEND"}, {"zero_extend", "ZERO_EXTEND"},
      {"int_to_float", "INT_TO_FLOAT"}, {"float_to_int", "FLOAT_TO_INT"},
      {"float_to_float", "FLOAT_TO_FLOAT"}, {"is_nan", "IS_NAN"},
      {"is_signaling_nan", "IS_SIGN_NAN"}, {"is_type", "IS_TYPE"}, {"sizeof", "SIZE_OF"},
      {"typeof", "TYPE_OF"}, {"sqrt", "SQRT"}, {"round", "ROUND"}
    };
    for (final String[] keyword : keywords) {
      KEYWORDS.put(keyword[0], keyword[1]);
    }
  }

  /** Operators and punctuation, longer ones first. */
  private static final String[][] OPERATORS = {
    {"<<<", "ROTATE_LEFT"}, {">>>", "ROTATE_RIGHT"}, {"**", "DOUBLE_STAR"},
    {"<<", "LEFT_SHIFT"}, {">>", "RIGHT_SHIFT"}, {"<=", "LEQ"}, {">=", "GEQ"}, {"==", "EQ"},
    {"!=", "NEQ"}, {"&&", "AND"}, {"||", "OR"}, {"..", "DOUBLE_DOT"}, {"::", "DOUBLE_COLON"},
    {"(", "LEFT_PARENTH"}, {")", "RIGHT_PARENTH"}, {"{", "LEFT_BRACE"}, {"}", "RIGHT_BRACE"},
    {"[", "LEFT_HOOK"}, {"]", "RIGHT_HOOK"}, {":", "COLON"}, {";", "SEMI"}, {",", "COMMA"},
    {".", "DOT"}, {"#", "SHARP"}, {"=", "ASSIGN"}, {"+", "PLUS"}, {"-", "MINUS"}, {"*", "MUL"},
    {"/", "DIV"}, {"%", "REM"}, {"<", "LEFT_BROCKET"}, {">", "RIGHT_BROCKET"}, {"!", "NOT"},
    {"~", "TILDE"}, {"&", "AMPER"}, {"^", "UP_ARROW"}, {"|", "VERT_BAR"}
  };

  /**
   * The class whose public static int fields give the token type numbers; it is the delegator's
   * class, not this one.
   */
  private final Class<?> tokenTypes;
  /**
   * Cache of name lookups; only successful lookups are stored, so a missing name is looked up
   * again each time.
   */
  private final Map<String, Integer> types = new HashMap<>();
  /**
   * Stays null until setPreprocessor is called; without it a directive throws
   * IllegalStateException, while names and other tokens are read as usual.
   */
  private Preprocessor pp = null;

  protected CommonLexer(
      final CharStream input, final RecognizerSharedState state, final Lexer delegator) {
    super(input, state);
    InvariantChecks.checkNotNull(delegator);
    this.tokenTypes = delegator.getClass();
  }

  public void setPreprocessor(final Preprocessor pp) {
    InvariantChecks.checkNotNull(pp);
    this.pp = pp;
  }

  /**
   * Reserves the common keywords, so that no declaration takes their names.
   */
  public void setSymbols(final SymbolTable symbols) {
    InvariantChecks.checkNotNull(symbols);
    for (final String keyword : KEYWORDS.keySet()) {
      if (isToken(KEYWORDS.get(keyword))) {
        symbols.defineReserved(keyword);
      }
    }
  }

  @Override
  public void mTokens() throws RecognitionException {
    final int c = input.LA(1);
    if (c == ' ' || c == '\t') {
      mWHITESPACE();
    } else if (c == '\r' || c == '\n') {
      mNEWLINE();
    } else if (c == '/' && input.LA(2) == '/') {
      // The line ending is left in the stream, so a NEWLINE token follows the comment.
      while (input.LA(1) != '\n' && input.LA(1) != '\r' && input.LA(1) != CharStream.EOF) {
        input.consume();
      }
      setType("SINGLE_COMMENT", true);
    } else if (c == '/' && input.LA(2) == '*') {
      match("/*");
      while (!(input.LA(1) == '*' && input.LA(2) == '/')) {
        if (input.LA(1) == CharStream.EOF) {
          // An unterminated block comment fails here instead of reading past the end.
          throw new MismatchedTokenException('*', input);
        }
        input.consume();
      }
      match("*/");
      setType("MULTI_COMMENT", true);
    } else if (c == '#' && isLetter(input.LA(2)) && isToken("PP_DEFINE")) {
      mDirective();
    } else if (c == '"') {
      mSTRING_CONST();
    } else if (isDigit(c)) {
      mNumber();
    } else if (isLetter(c)) {
      mID();
    } else {
      mOperator();
    }
  }

  public void mWHITESPACE() throws RecognitionException {
    while (input.LA(1) == ' ' || input.LA(1) == '\t') {
      input.consume();
    }
    setType("WHITESPACE", true);
  }

  public void mNEWLINE() throws RecognitionException {
    // Reads \r\n, a lone \r or a lone \n as one NEWLINE token.
    if (input.LA(1) == '\r') {
      input.consume();
    }
    if (input.LA(1) == '\n') {
      input.consume();
    }
    setType("NEWLINE", true);
  }

  private void mID() throws RecognitionException {
    final String name = readName();
    final String keyword = KEYWORDS.get(name);

    // A defined macro name takes precedence over keywords and plain names, but not inside a block
    // the preprocessor hides.
    if (null != pp && !pp.isHidden() && pp.isDefined(name)) {
      setType("PP_EXPAND", true);
      pp.expand(name);
    } else if (null != keyword && isToken(keyword)) {
      setType(keyword, false);
    } else {
      setType("ID", false);
    }
  }

  private void mSTRING_CONST() throws RecognitionException {
    match('"');
    final StringBuilder text = new StringBuilder();
    while (input.LA(1) != '"') {
      final int c = input.LA(1);
      // There are no escape sequences: a string ends at the next quote and may not span lines, and
      // the token text leaves out both quotes.
      if (c == CharStream.EOF || c == '\n' || c == '\r') {
        throw new MismatchedTokenException('"', input);
      }
      text.append((char) c);
      input.consume();
    }
    match('"');
    setText(text.toString());
    setType("STRING_CONST", false);
  }

  private void mNumber() throws RecognitionException {
    // Only lowercase b and x count as prefixes. For example, 0x1F gives HEX_CONST with text 1F,
    // and 0b102 gives BINARY_CONST 10 followed by a separate CARD_CONST 2.
    if (input.LA(1) == '0' && (input.LA(2) == 'b' || input.LA(2) == 'x')) {
      final boolean binary = input.LA(2) == 'b';
      input.consume();
      input.consume();

      final StringBuilder digits = new StringBuilder();
      while (binary ? input.LA(1) == '0' || input.LA(1) == '1' : isHexDigit(input.LA(1))) {
        digits.append((char) input.LA(1));
        input.consume();
      }

      if (digits.length() == 0) {
        // A bare prefix such as 0x with no digits after it is rejected.
        throw new NoViableAltException("number", 0, 0, input);
      }

      // The token text keeps only the digits, without the prefix.
      setText(digits.toString());
      setType(binary ? "BINARY_CONST" : "HEX_CONST", false);
    } else {
      // Decimal digits keep their full text, so 007 is a CARD_CONST with text 007.
      while (isDigit(input.LA(1))) {
        input.consume();
      }
      setType("CARD_CONST", false);
    }
  }

  private void mOperator() throws RecognitionException {
    // Longer operators come first in the table and the first match wins: <<< is read whole, and
    // <<= gives LEFT_SHIFT followed by ASSIGN.
    for (final String[] operator : OPERATORS) {
      if (lookingAt(operator[0])) {
        match(operator[0]);
        setType(operator[1], false);
        return;
      }
    }
    throw new NoViableAltException("", 0, 0, input);
  }

  /**
   * {@code #define NAME text}, {@code #undef NAME}, {@code #ifdef NAME}, {@code #ifndef NAME},
   * {@code #else}, {@code #endif} and {@code #include "file"}: handed to the preprocessor and
   * left on the hidden channel. A {@code #} followed by any other word is a {@code SHARP}.
   */
  private void mDirective() throws RecognitionException {
    // The mark lets an unknown directive word be given back, so that only the # is consumed.
    final int mark = input.mark();
    match('#');
    final String directive = readName();

    switch (directive) {
      case "define":
        skipBlanks();
        final String name = readName();
        final StringBuilder text = new StringBuilder();
        while (input.LA(1) != '\n' && input.LA(1) != '\r' && input.LA(1) != CharStream.EOF) {
          text.append((char) input.LA(1));
          input.consume();
        }
        // The macro text is the rest of the line with blanks trimmed at both ends: #define W 32
        // defines W as 32.
        checkPreprocessor().onDefine(name, text.toString().trim());
        setType("PP_DEFINE", true);
        break;
      case "undef":
        skipBlanks();
        checkPreprocessor().onUndef(readName());
        setType("PP_UNDEF", true);
        break;
      case "ifdef":
        skipBlanks();
        checkPreprocessor().onIfdef(readName());
        setType("PP_IFDEF", true);
        break;
      case "ifndef":
        skipBlanks();
        checkPreprocessor().onIfndef(readName());
        setType("PP_IFNDEF", true);
        break;
      case "else":
        checkPreprocessor().onElse();
        setType("PP_ELSE", true);
        break;
      case "endif":
        checkPreprocessor().onEndif();
        setType("PP_ENDIF", true);
        break;
      case "include":
        skipBlanks();
        mSTRING_CONST();
        // getText returns the file name without quotes, because mSTRING_CONST has set the token
        // text.
        checkPreprocessor().includeTokensFromFile(getText());
        setType("PP_INCLUDE", true);
        break;
      default:
        // Rewinding and then matching # alone leaves the word to be read as the next token.
        input.rewind(mark);
        match('#');
        setType("SHARP", false);
        return;
    }
    // Every recognized directive releases the mark taken at the start.
    input.release(mark);
  }

  private Preprocessor checkPreprocessor() {
    if (null == pp) {
      throw new IllegalStateException("No preprocessor for the directive.");
    }
    return pp;
  }

  private String readName() throws RecognitionException {
    // A name starts with a letter or underscore and continues with letters, digits and
    // underscores; anything else at the start is an error.
    if (!isLetter(input.LA(1))) {
      throw new NoViableAltException("name", 0, 0, input);
    }
    final StringBuilder name = new StringBuilder();
    while (isLetter(input.LA(1)) || isDigit(input.LA(1))) {
      name.append((char) input.LA(1));
      input.consume();
    }
    return name.toString();
  }

  private void skipBlanks() {
    while (input.LA(1) == ' ' || input.LA(1) == '\t') {
      input.consume();
    }
  }

  private boolean lookingAt(final String text) {
    for (int index = 0; index < text.length(); index++) {
      // Lookahead past the end is EOF, which equals no character, so text that runs past the end
      // does not match.
      if (input.LA(index + 1) != text.charAt(index)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Sets the type of the token being read; a hidden one goes to the hidden channel, and while
   * the preprocessor hides a block, every token but the directives is skipped.
   */
  private void setType(final String name, final boolean hidden) {
    state.type = getType(name);
    state.channel = hidden ? Token.HIDDEN_CHANNEL : Token.DEFAULT_CHANNEL;

    // Hidden tokens, directives among them, are never skipped, so directives still reach the
    // preprocessor inside an inactive block.
    if (!hidden && null != pp && pp.isHidden()) {
      skip();
    }
  }

  private boolean isToken(final String name) {
    try {
      // Only tests for presence: getType throws IllegalArgumentException for a name that the
      // delegator lacks.
      getType(name);
      return true;
    } catch (final IllegalArgumentException e) {
      return false;
    }
  }

  private int getType(final String name) {
    final Integer type = types.get(name);
    if (null != type) {
      return type;
    }

    try {
      // getField finds only public fields, inherited ones included, and getInt(null) reads a
      // static field.
      final int value = tokenTypes.getField(name).getInt(null);
      types.put(name, value);
      return value;
    } catch (final ReflectiveOperationException e) {
      throw new IllegalArgumentException("No token type " + name + " in " + tokenTypes, e);
    }
  }

  private static boolean isLetter(final int c) {
    return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c == '_';
  }

  private static boolean isDigit(final int c) {
    return c >= '0' && c <= '9';
  }

  private static boolean isHexDigit(final int c) {
    return isDigit(c) || c >= 'a' && c <= 'f' || c >= 'A' && c <= 'F';
  }
}
