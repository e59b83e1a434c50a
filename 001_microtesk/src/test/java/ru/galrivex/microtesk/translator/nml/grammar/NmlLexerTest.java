package ru.galrivex.microtesk.translator.nml.grammar;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.Token;
import org.junit.Test;

import ru.galrivex.microtesk.translator.antlrex.Preprocessor;
import ru.galrivex.microtesk.translator.antlrex.symbols.SymbolTable;

public final class NmlLexerTest {
  private static List<String> lex(final String text) {
    final NmlLexer lexer =
        new NmlLexer(new ANTLRStringStream(text), new Preprocessor(), new SymbolTable());
    final List<String> tokens = new ArrayList<>();
    for (Token token = lexer.nextToken(); token.getType() != Token.EOF; token = lexer.nextToken()) {
      if (token.getChannel() == Token.DEFAULT_CHANNEL) {
        tokens.add(NmlLexerTest.name(token.getType()) + ":" + token.getText());
      }
    }
    return tokens;
  }

  private static String name(final int type) {
    for (final java.lang.reflect.Field field : NmlLexer.class.getFields()) {
      try {
        if (field.getType() == int.class && field.getInt(null) == type) {
          return field.getName();
        }
      } catch (final IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return String.valueOf(type);
  }

  @Test
  public void lexesKeywordsNamesLiteralsAndOperators() {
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
}
