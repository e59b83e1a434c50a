/*
 * Models a compressed 16-bit doubleword store. It checks the operand limits, prints assembly text,
 * builds a 16-character encoding, and runs by handing the work to the full-width sd op. Info
 * declares the arguments and builds the op from a name-to-primitive map. Its shortcut builds the
 * same op already wrapped in instruction16. syntax, image and action each call init first, so the
 * operand checks run before any text, encoding or state change is produced.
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

public final class c_sd extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd  {
    Info() {
      super(IsaPrimitiveKind.OP, "c_sd", c_sd.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("offset", Type.CARD(8));

      // The shortcut declares the same three arguments as Info. In the "#root" context it yields
      // an instruction16 that holds a c_sd, in one step.
      addShortcut(
        new Info_instruction16(),
        new String[] {"#root"}
      );
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rs2    = (X   ) getArgument("rs2"   , args);
      final X    rs1    = (X   ) getArgument("rs1"   , args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new c_sd(rs2, rs1, offset);
    }
  }


  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd  {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_sd", instruction16.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("offset", Type.CARD(8));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rs2    = (X   ) getArgument("rs2"   , args);
      final X    rs1    = (X   ) getArgument("rs1"   , args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction16(
        new c_sd(rs2, rs1, offset)
            );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X    rs2;
  public final X    rs1;
  public final Immediate offset;

  /**
   * Arguments are registered under the same names and in the same order that Info declares them.
   */
  public c_sd(final X    rs2, final X    rs1, final Immediate offset) {
    this.rs2    = rs2;
    this.rs1    = rs1;
    this.offset = offset;
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("offset", offset);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    // Bits 4..3 of the register index must be 01, which holds only for indices 8 to 15. x9 (01001)
    // passes and x17 (10001) fails. Because of this, image can encode each register by its low
    // three bits alone.
    Execution.assertion(rs2.i.access().bitField(4,3).load().equals(Data.valueOf(Type.CARD(2), 1)),"C.SD: Only registers x8-x15 are allowed!");
    Execution.assertion(rs1.i.access().bitField(4,3).load().equals(Data.valueOf(Type.CARD(2), 1)),"C.SD: Only registers x8-x15 are allowed!");
    // The offset must be a multiple of 8, because image and action both drop its low three bits.
    // 40 passes and 44 fails.
    Execution.assertion(offset.access().bitField(2,0).load().equals(Data.valueOf(Type.CARD(3), 0)),"C.SD: offset<2..0> != 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    return String.format("c.sd %s, %d(%s)", rs2.text(TEMP_VARS), offset.access().load().bigIntegerValue(), rs1.text(TEMP_VARS));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // Between the fixed 111 and 00, the fields go from the left as offset bits 5..3, rs1 bits
    // 2..0, offset bits 7..6 and rs2 bits 2..0, for 3+3+3+2+3+2 = 16 characters. Offset 40
    // (00101000) gives 101 and 00.
    return String.format("111%3s%3s%2s%3s00", offset.access().bitField(5,3).load().toString(), rs1.i.access().bitField(2,0).load().toString(), offset.access().bitField(7,6).load().toString(), rs2.i.access().bitField(2,0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE PE = (PE) procElem;
    final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // Offset bits 7..3 are zero-extended to 12 bits and shifted left by 3, which rebuilds the byte
    // offset: 40 gives 5, then 40 again. sd then stores rs2 using rs1 as the base.
    new sd(rs2, rs1, new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().bitField(7,3).load()).shiftLeft(Data.valueOf(Type.CARD(12), 3)))).execute(PE, TEMP_VARS);
  }
}
