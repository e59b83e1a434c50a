/*
 * Models a three-register operation whose action loads two X operands, combines them with xor and
 * stores the result in a third. A static descriptor declares the operand names rd, rs1 and rs2. It
 * builds either the bare operation or, through a shortcut keyed "#root", the same operation
 * wrapped in an instruction. Each instance renders itself as assembly text in syntax, and in image
 * as fixed bit characters around its operand images.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class xor extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "xor",
          xor.class,
          (String[])null);
      addArgument("rd",X.INFO);
      addArgument("rs1",X.INFO);
      addArgument("rs2",X.INFO);
      // The shortcut descriptor declares the same three argument names, so an args map built for
      // one descriptor also works for the other.
      addShortcut(new Info_instruction(),"#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Arguments are fetched by the names declared above and cast to X; a map holding another
      // kind of primitive under one of these names fails at the cast.
      final X rd = (X)getArgument("rd",args);
      final X rs1 = (X)getArgument("rs1",args);
      final X rs2 = (X)getArgument("rs2",args);
      return (IsaPrimitive)new xor(rd,rs1,rs2);
    }
  }


  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
          IsaPrimitiveKind.OP,
          "xor",
          instruction.class,
          (String[])null);
      addArgument("rd",X.INFO);
      addArgument("rs1",X.INFO);
      addArgument("rs2",X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd",args);
      final X rs1 = (X)getArgument("rs1",args);
      final X rs2 = (X)getArgument("rs2",args);
      return (IsaPrimitive)new instruction(
        new xor(rd,rs1,rs2));
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = (IsaPrimitiveInfoAnd)new Info();
  public final X rd;
  public final X rs1;
  public final X rs2;
  public xor(final X rd, 
  final X rs1, 
  final X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    // Registers the operands under the same names and in the same order as the descriptor does.
    addArgument("rd",rd);
    addArgument("rs1",rs1);
    addArgument("rs2",rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("xor %s, %s, %s",
      rd.text(vars),rs1.text(vars),rs2.text(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // Fixed characters surround the operand images in the order rs2, rs1, rd, so the result is
    // seventeen fixed characters (7 + 3 + 7) plus the three images.
    return String.format("0000000%s%s100%s0110011",
      rs2.image(vars),rs1.image(vars),rd.image(vars)
    );
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Both sources are loaded before the store runs, so rd may name the same register as rs1 or
    // rs2 and the old values still feed the xor.
    rd.access(pe, vars).store(rs1.access(pe, vars).load().xor(rs2.access(pe, vars).load()));
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

}
