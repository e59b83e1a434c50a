/*
 * Models the compressed register-register subtract, which writes its result into its first
 * operand. It limits both registers to x8 through x15, prints assembly text, builds a 16-character
 * encoding, and runs through the full-width sub op. Info and its instruction16 shortcut take rd
 * and rs2, and the shortcut returns the op wrapped in instruction16. syntax, image and action each
 * call init first, so a register outside the range fails the check before any output.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_sub extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd  {
    Info() {
      super(IsaPrimitiveKind.OP, "c_sub", c_sub.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);

      addShortcut(
        new Info_instruction16(),
        new String[] {"#root"}
      );
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rd  = (X   ) getArgument("rd" , args);
      final X    rs2 = (X   ) getArgument("rs2", args);
      return new c_sub(rd, rs2);
    }
  }


  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd  {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_sub", instruction16.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rd    = (X   ) getArgument("rd"   , args);
      final X    rs2   = (X   ) getArgument("rs2"  , args);
      return new instruction16(
        new c_sub(rd, rs2)
            );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X    rd;
  public final X    rs2;

  public c_sub(final X    rd, final X    rs2) {
    this.rd  = rd;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs2", rs2);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    // Bits 4..3 of the index must be 01, which holds only for indices 8 to 15. x8 (01000) passes
    // and x5 (00101) fails. image relies on this, because it keeps only bits 2..0 of each
    // register.
    Execution.assertion(rd.i.access().bitField(4,3).load().equals(Data.valueOf(Type.CARD(2), 1)),"C.SUB: 16-bit opcode: only registers x8-x15 are allowed!");
    Execution.assertion(rs2.i.access().bitField(4,3).load().equals(Data.valueOf(Type.CARD(2), 1)),"C.SUB: 16-bit opcode: only registers x8-x15 are allowed!");
  }

  public String syntax(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    return String.format("c.sub %s, %s", rd.text(TEMP_VARS), rs2.text(TEMP_VARS));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // The layout is the fixed 100011, rd bits 2..0, 00, rs2 bits 2..0, then 01, for 16 characters.
    // For rd x8 (01000) and rs2 x15 (01111), the result is 100011 000 00 111 01.
    return String.format("100011%3s00%3s01", rd.i.access().bitField(2,0).load().toString(), rs2.i.access().bitField(2,0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE PE = (PE) procElem;
    final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // rd is passed as the destination and the first source, with rs2 as the second source, so the
    // result replaces rd's old value.
    new sub(rd, rd, rs2).execute(PE, TEMP_VARS);
  }
}
