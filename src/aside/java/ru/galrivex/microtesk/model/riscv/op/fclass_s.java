/*
 * Classifies the low 32 bits of an FR operand as a single-precision value and writes a one-hot
 * class mask into an X operand. Info builds the op from the named arguments rd and rs1. Its
 * shortcut Info_instruction builds the same op wrapped in an instruction. syntax and image render
 * the assembly text and the bit string. action does the work through the TempVars temporaries
 * temp_fps, sign_bit, exponent and precision, and overwrites them on every run.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fclass_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fclass_s", fclass_s.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
      // The shortcut is registered under "#root" and reads the same two argument names, so both
      // factories take the same argument map.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The results of getArgument are cast to X and FR, so a map that holds another kind under
      // either name fails here with a ClassCastException.
      final X rd = (X) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      return new fclass_s(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fclass_s", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      return new instruction(new fclass_s(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final FR rs1;

  public fclass_s(X rd, FR rs1) {
    // These checks run only when Java assertions are enabled. Otherwise any operand is accepted as
    // given.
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
    return String.format("fclass.s %s, %s", rd.syntax(tv), rs1.syntax(tv));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    // The fields are funct7, a fixed 00000 field, rs1, funct3 001, rd and the opcode. Each %5s
    // pads a shorter operand image with leading spaces.
    return String.format("1110000%5s%5s%3s%5s1010011", "00000", rs1.image(tv), "001", rd.image(tv));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;

    tv.temp_fps.access().store(Data.cast(
        TypeDefs.FLOAT32,
        rs1.access(pe, tv).bitField(31, 0).load()));

    // The signaling-NaN test comes first because a signaling NaN is also a NaN. Otherwise it would
    // take the quiet-NaN (bit 9) branch.
    if (tv.temp_fps.access().load().isSignalingNan()) {
      rd.access(pe, tv).store(Data.valueOf(TypeDefs.XWORD, 1 << 8));
    } else if (tv.temp_fps.access().load().isNan()) {
      rd.access(pe, tv).store(Data.valueOf(TypeDefs.XWORD, 1 << 9));
    } else {
      // A non-NaN value sets one bit by sign and kind: bits 0..3 for negative infinity, normal,
      // subnormal and zero, bits 4..7 for positive zero, subnormal, normal and infinity.
      tv.sign_bit.access().store(rs1.access(pe, tv).bitField(31, 31).load());
      tv.exponent.access().store(rs1.access(pe, tv).bitField(30, 23).load());
      tv.precision.access().store(rs1.access(pe, tv).bitField(22, 0).load());
      // NaNs are out already, so exponent 255 is an infinity here.
      final int kind;
      if (tv.exponent.access().load().equals(Data.valueOf(Type.CARD(8), 255))) {
        kind = 3;
      } else if (!tv.exponent.access().load().equals(Data.valueOf(Type.CARD(8), 0))) {
        kind = 2;
      } else if (!tv.precision.access().load().equals(Data.valueOf(Type.CARD(23), 0))) {
        kind = 1;
      } else {
        kind = 0;
      }
      // Example: 0xBF800000 (-1.0) has sign 1 and exponent 127, so kind is 2 and 1 << (3 - 2)
      // stores 2. 0x7F800000 has sign 0 and exponent 255, so kind is 3 and 1 << 7 stores 128.
      rd.access(pe, tv).store(Data.valueOf(TypeDefs.XWORD,
          tv.sign_bit.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? 1 << (3 - kind) : 1 << (4 + kind)));
    }
  }
}
