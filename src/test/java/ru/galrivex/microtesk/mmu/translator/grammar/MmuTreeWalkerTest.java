/*
 * Runs the MMU translator's front end over source text and checks what comes out. A lexer, parser
 * and tree walker share one symbol table. The parser builds a tree, and the walker turns that tree
 * into an Ir whose addresses, buffers, segments and statements the tests inspect. translate stops
 * after parsing if the parser reported errors. Otherwise it returns the walker's errors together
 * with its Ir. The last test edits a parsed tree before walking it, to see how the walker reports
 * a node that is not there.
 */
package ru.galrivex.microtesk.mmu.translator.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.CommonTreeNodeStream;
import org.junit.Test;

import ru.galrivex.microtesk.mmu.translator.ir.Buffer;
import ru.galrivex.microtesk.mmu.translator.ir.Ir;
import ru.galrivex.microtesk.mmu.translator.ir.Segment;
import ru.galrivex.microtesk.mmu.translator.ir.Stmt;
import ru.galrivex.microtesk.translator.antlrex.Preprocessor;
import ru.galrivex.microtesk.translator.antlrex.symbols.SymbolTable;

public final class MmuTreeWalkerTest {
  /**
   * Pairs the error messages with the Ir; ir is null when parsing failed, so a test must see an
   * empty error list before reaching into it.
   */
  private static final class Result {
    private final List<String> errors;
    private final Ir ir;

    private Result(final List<String> errors, final Ir ir) {
      this.errors = errors;
      this.ir = ir;
    }
  }

  private static Result translate(final String text) throws RecognitionException {
    final ANTLRStringStream chars = new ANTLRStringStream(text);
    // Error messages start with this stream name, as reportsAMisspeltDeclarationWithItsLine
    // checks; the last test leaves its stream unnamed and its message starts with "<mmu>" instead.
    chars.name = "test.mmu";

    // The one SymbolTable is handed to the lexer, the parser and the walker, so all three work on
    // the same declarations.
    final SymbolTable symbols = new SymbolTable();
    final MmuLexer lexer = new MmuLexer(chars, new Preprocessor(), symbols);
    final CommonTokenStream tokens = new CommonTokenStream(lexer);

    final MmuParser parser = new MmuParser(tokens);
    parser.assignSymbols(symbols);
    final CommonTree tree = parser.startRule().getTree();
    // On parse errors the walker never runs, so a tree from a failed parse is never walked and the
    // result carries no Ir.
    if (!parser.getErrors().isEmpty()) {
      return new Result(parser.getErrors(), null);
    }

    final CommonTreeNodeStream nodes = new CommonTreeNodeStream(tree);
    // Links the node stream to the token stream the tree was built from; the last test walks
    // without this link.
    nodes.setTokenStream(tokens);
    final MmuTreeWalker walker = new MmuTreeWalker(nodes);
    walker.assignSymbols(symbols);
    walker.startRule();
    return new Result(walker.getErrors(), walker.getIr());
  }

  @Test
  public void walksAnMmuIntoItsIr() throws RecognitionException {
    // WAYS is a let constant used as the buffer's ways, sets is written as the expression 2 ** 6,
    // and the read body mixes an assignment with an if that raises an exception.
    final String text =
        "let WAYS = 4\n"
      + "address VA(value: 64)\n"
      + "address PA(value: 40)\n"
      + "segment USEG(va: VA) = (pa: PA)\n"
      + "  range = (0, 0x7fffffff)\n"
      + "  read = { pa.value = va.value<39..0>; }\n"
      + "memory buffer L1(pa: PA)\n"
      + "  ways = WAYS\n"
      + "  sets = 2 ** 6\n"
      + "  entry = (tag: 28, data: 64)\n"
      + "  index = pa.value<11..6>\n"
      + "  match = tag == pa.value<39..12>\n"
      + "  policy = LRU\n"
      + "mmu M(va: VA) = (data: 64)\n"
      + "  var pa: PA;\n"
      + "  var line: L1;\n"
      + "  read = {\n"
      + "    pa = USEG(va);\n"
      + "    if L1(pa).hit then\n"
      + "      line = L1(pa);\n"
      + "      data = line.data;\n"
      + "    else\n"
      + "      exception(\"miss\");\n"
      + "    endif;\n"
      + "  }\n";

    final Result result = translate(text);
    assertEquals(List.of(), result.errors);

    assertEquals(64, result.ir.getAddresses().get("VA").getBitSize());
    assertEquals(40, result.ir.getAddresses().get("PA").getBitSize());

    final Buffer buffer = result.ir.getBuffers().get("L1");
    // ways comes from the constant WAYS (4), and sets from evaluating 2 ** 6 (64).
    assertEquals(BigInteger.valueOf(4), buffer.getWays());
    assertEquals(BigInteger.valueOf(64), buffer.getSets());
    // The entry is the sum of its fields: tag 28 + data 64 = 92 bits.
    assertEquals(92, buffer.getEntry().getBitSize());
    // The index pa.value<11..6> spans bits 11 down to 6, which is 6 bits.
    assertEquals(6, buffer.getIndex().getDataType().getSize());
    assertEquals(List.of("memory"), buffer.getQualifiers());
    assertEquals(List.of("LRU"), buffer.getPolicy());

    final Segment segment = result.ir.getSegments().get("USEG");
    assertEquals(BigInteger.valueOf(0x7fffffffL), segment.getTo());

    final List<Stmt> read = result.ir.getMemories().get("M").getAttributes().get("read").getStmts();
    // The var declarations add no statements, so pa = USEG(va) comes first as ASSIGN and the
    // if/else comes second as IF.
    assertEquals(Stmt.Kind.ASSIGN, read.get(0).getKind());
    assertEquals(Stmt.Kind.IF, read.get(1).getKind());
  }

  @Test
  public void aVariableWhoseBitFieldIsAssignedIsNoLongerItsConstant()
      throws RecognitionException {
    // x is set to 5 and then has its low four bits overwritten, so x is no longer known to hold 5;
    // if it were still treated as that constant, the last statement would print as "data = 5"
    // instead of "data = x".
    final Result result = translate(
        "address VA(value: 32)\n"
      + "mmu M(va: VA) = (data: 32)\n"
      + "  var x: 32;\n"
      + "  read = {\n"
      + "    x = 5;\n"
      + "    x<3..0> = va.value<3..0>;\n"
      + "    data = x;\n"
      + "  }\n");
    assertEquals(List.of(), result.errors);

    final List<Stmt> read = result.ir.getMemories().get("M").getAttributes().get("read").getStmts();
    assertEquals("data = x", read.get(2).toString());
  }

  @Test
  public void reportsAMisspeltDeclarationWithItsLine() throws RecognitionException {
    final Result result = translate("address VA(value: 64)\nadress PA(value: 40)\n");
    assertTrue(result.errors.toString(), result.errors.get(0).startsWith("test.mmu 2:"));
  }

  @Test
  public void reportsAnUndeclaredNameWithItsLine() throws RecognitionException {
    final Result result = translate(
        "address VA(value: 64)\nbuffer B(va: VA)\n  ways = 1 sets = 1 entry = (x: 8)\n"
      + "  index = 0 match = y == 0\n");
    assertEquals(result.errors.toString(), 1, result.errors.size());
    assertTrue(result.errors.get(0), result.errors.get(0).startsWith("test.mmu 4:"));
    assertTrue(result.errors.get(0), result.errors.get(0).contains("y is not declared"));
  }

  @Test
  public void namesAMissingHighNumberedNodeInItsError() throws RecognitionException {
    // Builds the tree without translate, so it can be edited before the walker sees it.
    final SymbolTable symbols = new SymbolTable();
    final MmuLexer lexer = new MmuLexer(new ANTLRStringStream(
        "address VA(value: 32)\nop load(va: VA) action = { }\n"), new Preprocessor(), symbols);
    final MmuParser parser = new MmuParser(new CommonTokenStream(lexer));
    parser.assignSymbols(symbols);
    final CommonTree tree = parser.startRule().getTree();
    assertEquals(List.of(), parser.getErrors());

    // The operation's body, a SEQUENCE node (token type 195), is cut.
    final CommonTree operation = (CommonTree) tree.getChild(1);
    // Checking the type of the removed child confirms that the cut took the operation's body and
    // not some other child.
    assertEquals(MmuTreeWalker.SEQUENCE, ((CommonTree) operation.deleteChild(4)).getType());

    // The walker reaches the end of the operation's children (UP) where it expects the body. It
    // reports this at 2:16 under "<mmu>", since this char stream has no name.
    final MmuTreeWalker walker = new MmuTreeWalker(new CommonTreeNodeStream(tree));
    walker.assignSymbols(symbols);
    walker.startRule();
    assertEquals(
        List.of("<mmu> 2:16 mismatched tree node: UP expecting SEQUENCE"), walker.getErrors());
  }
}
