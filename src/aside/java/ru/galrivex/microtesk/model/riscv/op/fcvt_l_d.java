/*
 * Passes bits 63..0 of an FR operand through Data.floatToInt to a 64-bit INT and stores the result
 * in an X operand. Info builds the bare op from the arguments rd and rs1, and its "#root" shortcut
 * Info_instruction builds it wrapped in an instruction. syntax gives the fcvt.l.d text and image
 * gives the bit string. action does the conversion in a single store and uses no temporaries.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_l_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_l_d", fcvt_l_d.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      return new fcvt_l_d(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_l_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The X and FR casts fail with a ClassCastException if the map holds another kind under rd
      // or rs1.
      final X rd = (X) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      return new instruction(new fcvt_l_d(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final FR rs1;

  public fcvt_l_d(X rd, FR rs1) {
    assert X.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    return String.format("fcvt.l.d %s, %s", rd.syntax(tv), rs1.syntax(tv));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    // Funct7 1100001 with field 00010 selects this op. The rounding field is always the 3-bit CARD
    // value 0, and action reads no rounding input.
    return String.format("1100001%5s%5s%3s%5s1010011",
        "00010",
        rs1.image(tv),
        
        Data.valueOf(Type.CARD(3), 0).toString(), rd.image(tv));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    
    // Only bits 63..0 of rs1 are read, so any FR bits above 63 are ignored. The INT(64) result is
    // stored to the whole of rd without a clearing step.
    rd.access(pe, tv).store(Data.floatToInt(Type.INT(64), rs1.access(pe, tv).bitField(63, 0).load()));
  }
}
