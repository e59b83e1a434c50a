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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.FR;

/**
 * Operation for the fcvt.d.s mnemonic. It widens the single-precision value in the low 32 bits of
 * rs1 into a FLOAT64 in rd.
 */
public final class fcvt_d_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_d_s", fcvt_d_s.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", FR.INFO);
      // The shortcut lets the same arguments build a full instruction directly under "#root".
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Both operands are FR here. A map entry of another mode type fails this cast with
      // ClassCastException.
      final FR rd = (FR) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      return new fcvt_d_s(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_d_s", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final FR rd = (FR) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      return new instruction(new fcvt_d_s(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final FR rs1;

  public fcvt_d_s(FR rd, FR rs1) {
    assert FR.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    return String.format("fcvt.d.s %s, %s", rd.syntax(tv), rs1.syntax(tv));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    // The opcode is shared with the other conversions. Funct7 0100001 with a zero 5-bit field
    // selects this operation, and the rounding field is fixed at 0.
    return String.format("0100001%5s%5s%3s%5s1010011",
        "00000",
        rs1.image(tv),
        
        Data.valueOf(Type.CARD(3), 0).toString(), rd.image(tv));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;

    // Only bits 31..0 of rs1 are read, before rd is cleared, so rd may name the same register.
    // temp_fps carries them as FLOAT32 into the widening step.
    tv.temp_fps.access().store(Data.cast(
        TypeDefs.FLOAT32,
        rs1.access(pe, tv).bitField(31, 0).load()));

    // rd is cleared next. If FR is wider than 64 bits, the bits above 63 are left at zero.
    rd.access(pe, tv).store(Data.valueOf(TypeDefs.XWORD, 0));
    
    // The widened value fills exactly bits 63..0 of rd.
    rd.access(pe, tv).bitField(63, 0).store(
        Data.floatToFloat(TypeDefs.FLOAT64, tv.temp_fps.access().load()));
  }
}
