/*
 * Models the compressed logical shift-right-by-immediate on a single register. It limits rd to x8
 * through x15, rejects a zero shift, prints assembly text, builds a 16-character encoding, and
 * runs through the full-width srli op with rd as both source and destination. Info and its
 * instruction16 shortcut take rd and a 6-bit shift amount, and the shortcut wraps the op in
 * instruction16. syntax, image and action each call init before their own work.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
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

public final class c_srli extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd  {
    Info() {
      super(IsaPrimitiveKind.OP, "c_srli", c_srli.class, null);

      addArgument("rd", X.INFO);
      addArgument("shamt", Type.CARD(6));

      addShortcut(
        new Info_instruction16(),
        new String[] {"#root"}
      );
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rd    = (X   ) getArgument("rd"   , args);
      final Immediate shamt = (Immediate) getArgument("shamt", args);
      return new c_srli(rd, shamt);
    }
  }


  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd  {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_srli", instruction16.class, null);

      addArgument("rd", X.INFO);
      addArgument("shamt", Type.CARD(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rd    = (X   ) getArgument("rd"   , args);
      final Immediate shamt = (Immediate) getArgument("shamt", args);
      return new instruction16(
        new c_srli(rd, shamt)
            );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X    rd;
  public final Immediate shamt;

  public c_srli(final X    rd, final Immediate shamt) {
    this.rd    = rd;
    this.shamt = shamt;
    addArgument("rd", rd);
    addArgument("shamt", shamt);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    // Bits 4..3 of rd's index must be 01, which holds only for indices 8 to 15. x15 (01111) passes
    // and x16 (10000) fails. This allows image to keep only bits 2..0.
    Execution.assertion(rd.i.access().bitField(4,3).load().equals(Data.valueOf(Type.CARD(2), 1)),"C.SRLI: 16-bit opcode: only registers x8-x15 are allowed!");
    // A zero shift fails the check, so only amounts 1 to 63 reach image or action.
    Execution.assertion(!shamt.access().load().equals(Data.valueOf(Type.CARD(6), 0)),"c.srli(RV64C): shamt == 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    return String.format("c.srli %s, %d", rd.text(TEMP_VARS), shamt.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // The layout is 100, shift bit 5, 00, rd bits 2..0, shift bits 4..0, then 01. The 00 after
    // shift bit 5 is what tells this encoding apart from c_srai's 01. For x9 (01001) and a shift
    // of 40 (101000), the result is 100 1 00 001 01000 01.
    return String.format("100%1s00%3s%5s01", shamt.access().bitField(5,5).load().toString(), rd.i.access().bitField(2,0).load().toString(), shamt.access().bitField(4,0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE PE = (PE) procElem;
    final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // rd is passed as both destination and source, so the shifted value replaces the register's
    // old contents.
    new srli(rd, rd, shamt).execute(PE, TEMP_VARS);
  }
}
