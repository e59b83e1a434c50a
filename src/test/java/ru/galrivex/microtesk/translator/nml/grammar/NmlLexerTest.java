/*
 * Feeds nML text to NmlLexer and compares the tokens with expected lists, each token rendered as
 * its NmlLexer constant name, a colon and its text. The lexer shares a Preprocessor and
 * SymbolTable, so directives act while tokens are read. For #include, a TokenSourceStack makes a
 * new lexer for each character stream, and the preprocessor is pointed back at that stack.
 */
package ru.galrivex.microtesk.translator.nml.grammar;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.microtesk.translator.antlrex.Preprocessor;
import ru.galrivex.microtesk.translator.antlrex.TokenSourceStack;
import ru.galrivex.microtesk.translator.antlrex.symbols.SymbolTable;

public final class NmlLexerTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  /**
   * Each call gets a new Preprocessor and SymbolTable, so macros do not carry over between tests.
   */
  private static List<String> lex(final String text) {
    return lex(new NmlLexer(new ANTLRStringStream(text), new Preprocessor(), new SymbolTable()));
  }

  private static List<String> lex(final TokenSource lexer) {
    final List<String> tokens = new ArrayList<>();
    // The loop reads until EOF and takes no limit, so a lexer that never yields EOF would hang the
    // test.
    for (Token token = lexer.nextToken(); token.getType() != Token.EOF; token = lexer.nextToken()) {
      // Only default-channel tokens are kept. The expected lists hold nothing for the // comment
      // or the line breaks.
      if (token.getChannel() == Token.DEFAULT_CHANNEL) {
        tokens.add(NmlLexerTest.name(token.getType()) + ":" + token.getText());
      }
    }
    return tokens;
  }

  /**
   * Maps a token type back to a name by scanning NmlLexer's public int fields. The first matching
   * field found wins, and an unmatched type comes back as its number in text.
   */
  private static String name(final int type) {
    for (final java.lang.reflect.Field field : NmlLexer.class.getFields()) {
      try {
        if (field.getType() == int.class && field.getInt(null) == type) {
          return field.getName();
        }
      } catch (final IllegalAccessException e) {
        // The checked exception is rethrown unchecked so that the test fails.
        throw new IllegalStateException(e);
      }
    }
    return String.valueOf(type);
  }

  @Test
  public void lexesKeywordsNamesLiteralsAndOperators() {
    // The expectations show that 0x20 gives HEX_CONST with text 20 and 0b101 gives
    // BINARY_CONST:101, so prefixes are dropped. Quotes leave the string's text. A single < or >
    // around the bit range lexes as a BROCKET token, while << is one LEFT_SHIFT.
    final String text =
        "let SIZE = 0x20 // size\n"
      + "reg GPR[32, card(SIZE)]\n"
      + "op add(rd: R) action = { rd<7..0> = \"ok\" :: 0b101 << 2; }";

    assertEquals(List.of(
        "LET:let", "ID:SIZE", "ASSIGN:=", "HEX_CONST:20",
        "REG:reg", "ID:GPR", "LEFT_HOOK:[", "CARD_CONST:32", "COMMA:,", "CARD:card",
        "LEFT_PARENTH:(", "ID:SIZE", "RIGHT_PARENTH:)", "RIGHT_HOOK:]",
        "OP:op", "ID:add", "LEFT_PARENTH:(", "ID:rd", "COLON::", "ID:R", "RIGHT_PARENTH:)",
        "ACTION:action", "ASSIGN:=", "LEFT_BRACE:{", "ID:rd", "LEFT_BROCKET:<", "CARD_CONST:7",
        "DOUBLE_DOT:..", "CARD_CONST:0", "RIGHT_BROCKET:>", "ASSIGN:=", "STRING_CONST:ok",
        "DOUBLE_COLON:::", "BINARY_CONST:101", "LEFT_SHIFT:<<", "CARD_CONST:2", "SEMI:;",
        "RIGHT_BRACE:}"),
        lex(text));
  }

  @Test
  public void skipsTheBranchesThePreprocessorHides() {
    // WIDE is defined, so only the #ifdef branch survives; the #else and #ifndef branches and the
    // directive lines themselves give no tokens.
    final String text =
        "#define WIDE\n"
      + "#ifdef WIDE\n"
      + "mem M[64]\n"
      + "#else\n"
      + "mem M[32]\n"
      + "#endif\n"
      + "#ifndef WIDE\n"
      + "var T[1]\n"
      + "#endif\n";

    assertEquals(List.of("MEM:mem", "ID:M", "LEFT_HOOK:[", "CARD_CONST:64", "RIGHT_HOOK:]"),
        lex(text));
  }

  @Test
  public void expandsMacrosAndIncludesFiles() throws IOException {
    // regs.nml is created in the temporary root, beside the main.nml name given to the stream
    // below, so the bare name in #include can be found next to it.
    Files.writeString(folder.newFile("regs.nml").toPath(), "mem M[8]\n");
    final ANTLRStringStream text = new ANTLRStringStream(
        "#define SIZE 32\n"
      + "reg R[SIZE]\n"
      + "#include \"regs.nml\"\n"
      + "var V[1]\n");
    text.name = new File(folder.getRoot(), "main.nml").getPath();

    final Preprocessor pp = new Preprocessor();
    final SymbolTable symbols = new SymbolTable();
    // Every lexer the stack builds shares pp and symbols, so SIZE defined in main.nml stays known
    // after the include.
    final TokenSourceStack tokens =
        new TokenSourceStack(chars -> new NmlLexer(chars, pp, symbols), text);
    // The includer is set after construction because the stack's lexers already capture pp, and pp
    // needs the stack in return.
    pp.setIncluder(tokens);

    // SIZE expands to CARD_CONST:32. The included file's tokens take the place of the #include
    // line, and lexing then resumes with var V[1].
    assertEquals(List.of(
        "REG:reg", "ID:R", "LEFT_HOOK:[", "CARD_CONST:32", "RIGHT_HOOK:]",
        "MEM:mem", "ID:M", "LEFT_HOOK:[", "CARD_CONST:8", "RIGHT_HOOK:]",
        "VAR:var", "ID:V", "LEFT_HOOK:[", "CARD_CONST:1", "RIGHT_HOOK:]"),
        lex(tokens));
  }
}
