/*
 * Models the compressed shift-left-by-immediate, which shifts a register in place. It rejects
 * register 0 and a zero shift, prints assembly text, builds a 16-character encoding, and runs
 * through the full-width slli op with rd as both source and destination. Info and its
 * instruction16 shortcut take rd and a 6-bit shift amount, and the shortcut returns the op wrapped
 * in instruction16. syntax, image and action each call init first.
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

public final class c_slli extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd  {
    Info() {
      super(IsaPrimitiveKind.OP, "c_slli", c_slli.class, null);

      addArgument("rd", X.INFO);
      // Six bits allow shift amounts 0 to 63. init rules out 0, which leaves 1 to 63.
      addArgument("shamt", Type.CARD(6));

      addShortcut(
        new Info_instruction16(),
        new String[] {"#root"}
      );
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rd    = (X   ) getArgument("rd"   , args);
      final Immediate shamt = (Immediate) getArgument("shamt", args);
      return new c_slli(rd, shamt);
    }
  }


  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd  {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_slli", instruction16.class, null);

      addArgument("rd", X.INFO);
      addArgument("shamt", Type.CARD(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rd    = (X   ) getArgument("rd"   , args);
      final Immediate shamt = (Immediate) getArgument("shamt", args);
      return new instruction16(
        new c_slli(rd, shamt)
            );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X    rd;
  public final Immediate shamt;

  public c_slli(final X    rd, final Immediate shamt) {
    this.rd    = rd;
    this.shamt = shamt;
    addArgument("rd", rd);
    addArgument("shamt", shamt);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    // rd only has to be nonzero, so any of x1 to x31 is accepted. This is why image writes rd
    // through its own image rather than through three low bits.
    Execution.assertion(!rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)),"c.slli: rd == 0");
    Execution.assertion(!shamt.access().load().equals(Data.valueOf(Type.CARD(6), 0)),"c.slli(RV64C): shamt == 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    return String.format("c.slli %s, %d", rd.text(TEMP_VARS), shamt.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // Shift bit 5 is placed apart from bits 4..0, with rd's image between them, and the whole is
    // framed by 000 and 10. A shift of 33 (100001) gives 1 and 00001.
    return String.format("000%1s%5s%5s10", shamt.access().bitField(5,5).load().toString(), rd.image(TEMP_VARS), shamt.access().bitField(4,0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE PE = (PE) procElem;
    final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // rd is passed for both register operands, so the value is shifted and written back into the
    // same register.
    new slli(rd, rd, shamt).execute(PE, TEMP_VARS);
  }
}
